/*
 * Shows the player's top bar with a back button and title, and in full screen also a row with the
 * clock, the network type and a battery gauge. setFullScreen shows or hides that row and refreshes
 * it at once. After that, the row changes only when a caller invokes updateInfo again. Time,
 * network and battery are read fresh from the system on each refresh.
 */
package alleren.com.ui.fragment.coursevideo.video.menu;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.belrovio.util.DateUtil;

import java.util.Date;

import alleren.com.R;
import alleren.com.databinding.ViewVideoTopMenuBinding;

/**
 * 顶部菜单：返回、标题；全屏时另显示时间、网络类型和电量
 */
public class VideoTopMenuLayout extends LinearLayout {

    private final ViewVideoTopMenuBinding binding;
    /**
     * The ClipDrawable shows a share of the green fill from the start edge in proportion to its
     * level, where 0 is empty and 10000 is full; updateInfo sets that level from the battery
     * charge.
     */
    private final ClipDrawable mBattery = new ClipDrawable(new ColorDrawable(Color.parseColor("#4CAF50")), Gravity.START, ClipDrawable.HORIZONTAL);
    private boolean isFullScreen = false;

    public VideoTopMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewVideoTopMenuBinding.inflate(LayoutInflater.from(context), this, true);
        binding.batteryImg.setImageDrawable(mBattery);
        binding.settingBtn.setVisibility(GONE);
        // Starting in the non-fullscreen state hides the info row, and updateInfo then returns at
        // once, so nothing is read from the system until full screen is set.
        setFullScreen(false);
    }

    public void setOnBackListener(OnClickListener listener) {
        binding.backBtn.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        binding.titleTv.setText(title);
    }

    public void setFullScreen(boolean isFull) {
        isFullScreen = isFull;
        binding.infoLayout.setVisibility(isFull ? VISIBLE : GONE);
        updateInfo();
    }

    /** 刷新时间、网络类型和电量（仅全屏时显示） */
    public void updateInfo() {
        // The info row is hidden outside full screen, so the system lookups below are skipped.
        if (!isFullScreen) {
            return;
        }
        binding.timeTv.setText(DateUtil.formatDateByFormat(new Date(), "HH:mm"));
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one that is not connected, shows the "none" text; Wi-Fi shows its
        // own text; every other connected type is labelled mobile.
        binding.networkTypeTv.setText(info == null || !info.isConnected() ? R.string.video_network_none
                : info.getType() == ConnectivityManager.TYPE_WIFI ? R.string.video_network_wifi : R.string.video_network_mobile);
        // Passing a null receiver only returns the last sticky battery broadcast and registers
        // nothing, so nothing needs unregistering; the result can be null, and then the gauge
        // keeps its old level.
        Intent battery = getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // Maps the charge to the 0 to 10000 level range, e.g. level 45 with scale 100 gives
            // 4500, about half-width; Math.max stops a zero scale from dividing by zero.
            mBattery.setLevel(battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 10000 / Math.max(scale, 1));
        }
    }
}
