/*
 * Keeps the typed digits as the EditText's text and paints them as dots in six boxes. addPassword
 * and deleteLastPassword change the text through setText, onDraw paints from the text's length,
 * and the listener fires when the length reaches six.
 */
package pay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

/**
 * A six-digit pay-password field: six boxes, a dot for each digit typed. Digits come from the
 * on-screen keypad (addPassword, deleteLastPassword), never from the system keyboard; the
 * listener gets the password when the sixth digit is in.
 */
public class PasswordEditText extends EditText {

    private static final int LENGTH = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private PasswordFullListener listener;

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without focus the system keyboard never opens, so the text changes only through
        // addPassword and deleteLastPassword.
        setFocusable(false);
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xFFBBBBBB);
        borderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        dotPaint.setColor(0xFF333333);
    }

    public void setOnPasswordFullListener(PasswordFullListener listener) {
        this.listener = listener;
    }

    public void addPassword(String number) {
        String password = getText().toString();
        // Once six characters are in, further digits are ignored until one is deleted.
        if (password.length() >= LENGTH) {
            return;
        }
        password += number;
        setText(password);
        // The listener fires each time the length reaches exactly six, so deleting a digit and
        // typing it again fires it again.
        if (password.length() == LENGTH && listener != null) {
            listener.passwordFull(password);
        }
    }

    public void deleteLastPassword() {
        String password = getText().toString();
        if (!password.isEmpty()) {
            setText(password.substring(0, password.length() - 1));
        }
    }

    /**
     * super.onDraw is never called, so the text itself is never drawn and only the boxes and dots
     * appear.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = borderPaint.getStrokeWidth();
        // The width less one stroke is split into six cells. For example, width 601 with a 1 px
        // stroke gives cells of 100 px.
        float cell = (getWidth() - stroke) / LENGTH;
        // The border is inset by half the stroke so that its outer half is not clipped at the
        // view's edge.
        box.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        canvas.drawRect(box, borderPaint);
        // Five dividers, at i = 1 to 5, separate the six cells.
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(stroke / 2 + cell * i, 0, stroke / 2 + cell * i, getHeight(), borderPaint);
        }
        // With 100 px cells and a height of 80, the dot radius is 80 / 8 = 10.
        float radius = Math.min(cell, getHeight()) / 8;
        int typed = getText().length();
        for (int i = 0; i < typed; i++) {
            // Dot i is centred in cell i, half a cell past that cell's left divider.
            canvas.drawCircle(stroke / 2 + cell * i + cell / 2, getHeight() / 2f, radius, dotPaint);
        }
    }

    public interface PasswordFullListener {
        void passwordFull(String password);
    }
}
