/*
 * Builds a four-row keypad in its constructor, one TextView per entry of KEYS, and routes each tap
 * to the listener. A digit key reports its own text through click, the delete key calls delete,
 * and the blank cell has no click handler. The listener is read at tap time, so it may be set
 * after the layout is inflated.
 */
package pay;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A numeric keypad for the pay password: 1 to 9, 0 and a delete key, in rows of three.
 */
public class CustomerKeyboard extends LinearLayout {

    /**
     * The same constant is the delete key's label, the test for its smaller text size, and the
     * test in the click handler, so changing it changes all three.
     */
    private static final String DELETE = "删除";
    /**
     * The empty entry is a filler cell that keeps 0 under 8. It gets a flat background and no
     * click handler.
     */
    private static final String[][] KEYS = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", DELETE}};
    private CustomerKeyboardClickListener listener;

    public CustomerKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFD0D0D0);
        // 1 dp and 50 dp are converted to pixels for the current density. The int cast drops any
        // fraction, for example 2.625 px becomes 2.
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        for (String[] keys : KEYS) {
            LinearLayout row = new LinearLayout(context);
            for (final String key : keys) {
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextColor(0xFF333333);
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DELETE.equals(key) ? 16 : 22);
                if (key.isEmpty()) {
                    keyView.setBackgroundColor(0xFFE8E8E8);
                } else {
                    StateListDrawable background = new StateListDrawable();
                    // A StateListDrawable uses the first state set that matches, and the empty set
                    // matches every state, so the pressed entry must be added before it.
                    background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(0xFFE8E8E8));
                    background.addState(new int[]{}, new ColorDrawable(0xFFFFFFFF));
                    keyView.setBackground(background);
                    keyView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With no listener set, taps are ignored.
                            if (listener == null) {
                                return;
                            }
                            if (DELETE.equals(key)) {
                                listener.delete();
                            } else {
                                listener.click(key);
                            }
                        }
                    });
                }
                // A width of 0 with weight 1 splits each row into three equal keys, whatever the
                // keypad's width.
                LayoutParams lp = new LayoutParams(0, height, 1);
                // There is no bottom margin, so the gray layout background shows through as lines
                // between keys, 2 × gap wide between neighbours.
                lp.setMargins(gap, gap, gap, 0);
                row.addView(keyView, lp);
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * A later call replaces the earlier listener, and null turns taps off.
     */
    public void setOnCustomerKeyboardClickListener(CustomerKeyboardClickListener listener) {
        this.listener = listener;
    }

    public interface CustomerKeyboardClickListener {
        void click(String number);

        void delete();
    }
}
