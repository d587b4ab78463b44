/*
 * Builds the whole dialog in code with no layout file: a white rounded panel holding a blue title
 * band, the content text and a row of two equal-width buttons, all sized through one dp factor.
 * The constructor calls show() itself, so creating an instance puts it on screen at once and it
 * has to be built from the UI thread with a live activity.
 */
package com.belrovio.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import alleren.com.custominterface.OnButtonClick;

/**
 * The two-button notice dialog (the new-version prompt): a coloured title band, the text, a left
 * and a right button. It shows itself when built; each button closes it and then calls its
 * listener method (button01 left, button02 right).
 */
public class CommonImgDialog extends Dialog {

    /**
     * Pixels per dp on this display; e.g. at 3.0, px(28) gives 84 pixels.
     */
    private final float dp;

    public CommonImgDialog(Activity activity, String title, String content, String button01Text,
                           String button02Text, final OnButtonClick onButtonClick) {
        super(activity);
        dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, activity.getResources().getDisplayMetrics());
        // Has to come before setContentView; requestWindowFeature throws once content has been
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key and touches outside don't close it; only the two buttons do.
        setCancelable(false);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(rounded(Color.WHITE));

        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, px(28), 0, px(28));
        GradientDrawable band = new GradientDrawable();
        band.setColor(0xFF1E88E5);
        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the band's top corners are rounded, matching the panel beneath.
        band.setCornerRadii(new float[]{8 * dp, 8 * dp, 8 * dp, 8 * dp, 0, 0, 0, 0});
        titleView.setBackground(band);
        root.addView(titleView);

        TextView contentView = new TextView(activity);
        contentView.setText(content);
        contentView.setTextColor(0xFF333333);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setPadding(px(20), px(16), px(20), px(16));
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setPadding(px(12), 0, px(12), px(12));
        buttons.addView(button(activity, button01Text, 0xFFE0E0E0, 0xFF333333, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onButtonClick.button01ClickListener();
            }
        }));
        buttons.addView(button(activity, button02Text, 0xFF1E88E5, Color.WHITE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onButtonClick.button02ClickListener();
            }
        }));
        root.addView(buttons);

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // The default window background would show as a rectangle behind the rounded panel; a
            // transparent one lets the corners show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        show();
    }

    private TextView button(Activity activity, String text, int background, int textColor, View.OnClickListener listener) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(textColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setPadding(0, px(8), 0, px(8));
        button.setBackground(rounded(background));
        button.setOnClickListener(listener);
        // Width 0 with weight 1 splits the row evenly between the two buttons after their 8 dp
        // margins; each is 48 dp tall.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, px(48), 1);
        lp.setMargins(px(8), 0, px(8), 0);
        button.setLayoutParams(lp);
        return button;
    }

    private GradientDrawable rounded(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(8 * dp);
        return drawable;
    }

    private int px(int value) {
        // Truncates toward zero; e.g. 15 dp at density 1.5 gives 22 pixels, not 23.
        return (int) (value * dp);
    }
}
