package alleren.com.ui.comment.iconcountview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import alleren.com.databinding.IconCountViewBinding;

/**
 * A like button: an icon that is grey when not liked and orange when liked. It does not react to
 * taps itself; the screens call {@link #onclick()} once the server has taken the like.
 */
public class IconCountView extends LinearLayout {

    public interface OnSelectedStateChangedListener {
        void select(boolean isSelected);
    }

    private final IconCountViewBinding binding;
    private boolean state;
    private OnSelectedStateChangedListener listener;

    public IconCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = IconCountViewBinding.inflate(LayoutInflater.from(context), this, true);
        showState();
    }

    /**
     * Shows the given state without animation and without telling the listener.
     */
    public void setState(boolean selected) {
        state = selected;
        showState();
    }

    /**
     * Toggles the state with a short bounce of the icon and tells the listener the new state.
     */
    public void onclick() {
        setState(!state);
        binding.imageView.setScaleX(0.6f);
        binding.imageView.setScaleY(0.6f);
        binding.imageView.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        if (listener != null) {
            listener.select(state);
        }
    }

    public void setOnStateChangedListener(OnSelectedStateChangedListener listener) {
        this.listener = listener;
    }

    private void showState() {
        binding.imageView.setBackgroundColor(Color.parseColor(state ? "#FF6600" : "#CCCCCC"));
    }
}
