/*
 * Shows a prompt asking whether to play over mobile data, with a play button and an optional back
 * button. Whether it is visible is decided only once, when the view is built, from the active
 * network at that moment.
 */
package alleren.com.ui.fragment.coursevideo.video.status;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import alleren.com.databinding.ViewVideoPhoneDataBinding;

/**
 * 使用移动网络时的提示页：确认使用流量播放或返回；非移动网络时不显示
 */
public class VideoPhoneDataLayout extends FrameLayout {

    private final ViewVideoPhoneDataBinding binding;

    public VideoPhoneDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewVideoPhoneDataBinding.inflate(LayoutInflater.from(context), this, true);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // True only for a connected network of mobile type; no network, a disconnected one or
        // Wi-Fi all leave the prompt hidden.
        boolean mobile = info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
        setVisibility(mobile ? VISIBLE : GONE);
        // By default, tapping play only hides the prompt.
        binding.playBtn.setOnClickListener(v -> hide());
    }

    public void setBackListener(OnClickListener listener) {
        binding.backBtn.setOnClickListener(listener);
    }

    public void setDataPlayListener(OnClickListener listener) {
        // A View holds one click listener, so this replaces the default hide action; the given
        // listener must hide the prompt itself if that is wanted.
        binding.playBtn.setOnClickListener(listener);
    }

    public void needBackBtn(boolean need) {
        binding.backBtn.setVisibility(need ? VISIBLE : GONE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
