/*
 * Shows a title, a scrollable selectable message and a single confirm view inflated from
 * dialog_sure; callers fetch the confirm view and attach their own click handling.
 */
package com.belrovio.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belrovio.R;

public class DialogSure extends Dialog {

    private TextView sureView ;
    private TextView titleView ;
    private TextView mTvContent;// 显示信息

    public DialogSure(Context context) {
        super(context);
        // Only this constructor, and the three-argument one that chains to it, inflate the layout;
        // the theme and cancelable constructors leave the view fields null.
        initView();
    }

    public DialogSure(Context context, int theme) {
        super(context, theme);
    }

    protected DialogSure(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    private void initView(){
        // Inflated with no parent, so the root's layout params are dropped and the dialog window
        // decides its size.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sure, null);
        sureView = view.findViewById(R.id.tv_sure);
        titleView = view.findViewById(R.id.tv_title);
        titleView.setTextIsSelectable(true);
        mTvContent=view.findViewById(R.id.tv_content);
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        mTvContent.setTextIsSelectable(true);
        setContentView(view);
    }
    public DialogSure(Context context,String title,String content) {
        // Chaining to the one-argument constructor builds the views first, so the setText calls
        // below have targets.
        this(context);
        mTvContent.setText(content);
        titleView.setText(title);
    }
    /**
     * The dialog sets no click listener on this view; dismissing on tap is up to the caller.
     */
    public TextView getSureTextView() {
        return sureView;
    }
    }
