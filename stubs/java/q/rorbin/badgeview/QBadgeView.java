// Stand-in for BadgeView's QBadgeView (library not served): a small red count badge laid over a target view, which it wraps in a FrameLayout.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class QBadgeView extends TextView {

    public QBadgeView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(9 * density);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setMinWidth(Math.round(18 * density));
        setMinHeight(Math.round(18 * density));
        setPadding(Math.round(4 * density), 0, Math.round(4 * density), 0);
        setVisibility(GONE);
    }

    /** Puts target and this badge together in a FrameLayout where target stood; the badge's parent is that FrameLayout. */
    public QBadgeView bindTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout box = new FrameLayout(getContext());
        box.addView(target, new FrameLayout.LayoutParams(-1, -1));
        box.addView(this, new FrameLayout.LayoutParams(-2, -2, Gravity.END | Gravity.TOP));
        parent.addView(box, index, params);
        return this;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = gravity;
        setLayoutParams(params);
        return this;
    }

    /** Shows the number (over 99 as "99+"); 0 or less hides the badge. */
    public QBadgeView setBadgeNumber(int number) {
        setText(number > 99 ? "99+" : String.valueOf(number));
        setVisibility(number > 0 ? VISIBLE : GONE);
        return this;
    }
}
