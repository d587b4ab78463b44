/*
 * Shows a title, a scrollable selectable message, and confirm and cancel views from dialog_two.
 * Neither button gets a listener here, so callers fetch both and attach handlers themselves,
 * including any dismiss.
 */
package com.belrovio.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrovio.R;

public class DialogTwo extends Dialog {

    private TextView sureView ;
    private TextView cancelView ;
    private TextView titleView ;
    private TextView mTvContent;// 显示信息

    public DialogTwo(Context context) {
        super(context);
        // Only this constructor and the three-argument one build the views; the theme and
        // cancelable constructors leave every view field null.
        initView();
    }

    public DialogTwo(Context context, int theme) {
        super(context, theme);
    }

    protected DialogTwo(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    private void initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_two, null);
        sureView = view.findViewById(R.id.tv_sure);
        cancelView = view.findViewById(R.id.tv_cancel);
        titleView = view.findViewById(R.id.tv_title);
        titleView.setTextIsSelectable(true);
        mTvContent=view.findViewById(R.id.tv_content);
        // Scrolling movement lets a long message scroll inside the TextView's own bounds, and
        // selectable text lets the user copy it.
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        mTvContent.setTextIsSelectable(true);
        // The inflated root has no parent and so no layout params; these make it fill the window
        // width and wrap its height.
        setContentView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
    }
    public DialogTwo(Context context,String title,String content) {
        // Builds the views first so the title and content can be set.
        this(context);
        mTvContent.setText(content);
        titleView.setText(title);
    }
    public TextView getSureTextView() {
        return sureView;
    }
    public TextView getCancelView() {
        return cancelView;
    }
    }
