/*
 * Builds its view in code: a vertical, centred box with a default spinner above a short white
 * text. Construction doesn't show it; the caller shows and dismisses it, and since no cancelable
 * flag is set the back key can close it.
 */
package com.belrovio.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The modal loading dialog: a spinner and a short text on a dark rounded box over a dimmed screen.
 */
public class CustomProgress extends Dialog {

    public CustomProgress(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // At density 2.0 the padding is 40 pixels and the minimum width 220, so the box doesn't
        // shrink to the text width.
        int pad = (int) (20 * dp);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth((int) (110 * dp));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * dp);
        box.setBackground(background);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setPadding(0, (int) (10 * dp), 0, 0);
        box.addView(text);
        setContentView(box);
        Window window = getWindow();
        if (window != null) {
            // Clears the default window background so only the rounded box shows; its colour's
            // 0xCC alpha makes it about 80 percent opaque.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
