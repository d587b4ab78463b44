/*
 * Shows the app's standard modal dialogs, a one-button DialogSure and a two-button DialogTwo, with
 * localized defaults for a blank title or button text. Each dialog is non-cancelable, so the back
 * key and outside taps do nothing and a button is the only way out. Callers reach the methods
 * through one lazily created instance held by a nested holder class.
 */
package com.belrovio.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.belrovio.R;
import com.belrovio.interfaces.OnClickBack;
import com.belrovio.interfaces.OnOkCancelListener;
import com.belrovio.ui.dialog.DialogSure;
import com.belrovio.ui.dialog.DialogTwo;

public class DialogUtil {
    private DialogUtil (){}

    /**
     * The holder class is initialized on the first call, and JVM class initialization guarantees
     * one instance without explicit locking.
     */
    public static DialogUtil getInstance() {
        return DialogUtil.ExamHolder.commonTask;
    }

    public void showDialogSure(Activity activity, String title, String content, String buttonText, final boolean finish, final OnClickBack clickBack){
        final DialogSure dialogSure = new DialogSure(activity,
                TextUtils.isEmpty(title)?ResUtil.getString(R.string.text_tip):title,
                content);
        dialogSure.setCancelable(false);
        dialogSure.setCanceledOnTouchOutside(false);
        dialogSure.getSureTextView().setText(TextUtils.isEmpty(buttonText)?ResUtil.getString(R.string.text_close):buttonText);
        dialogSure.getSureTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order on tap: the dialog is dismissed first, then the activity is finished if
                // asked, and clickBack runs last, after finish() has already been requested.
                dialogSure.dismiss();
                if(finish){
                    activity.finish();
                }
                if(clickBack != null){
                    clickBack.click();
                }
            }
        });
        dialogSure.show();
    }

    /**
     * Same behaviour as showDialogSure, but the shown dialog is returned so the caller can keep a
     * reference and dismiss it later.
     */
    public DialogSure showDialog(Activity activity, String title, String content, String buttonText, final boolean finish, final OnClickBack clickBack){
        final DialogSure dialogSure = new DialogSure(activity,
                TextUtils.isEmpty(title)?ResUtil.getString(R.string.text_tip):title,
                content);
        dialogSure.setCancelable(false);
        dialogSure.setCanceledOnTouchOutside(false);
        dialogSure.getSureTextView().setText(TextUtils.isEmpty(buttonText)?ResUtil.getString(R.string.text_close):buttonText);
        dialogSure.getSureTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSure.dismiss();
                if(finish){
                    activity.finish();
                }
                if(clickBack != null){
                    clickBack.click();
                }
            }
        });
        dialogSure.show();
        return dialogSure;
    }

    public void showDialogTwo(Activity activity, String title, String content, String sureText, String cancelText, final OnOkCancelListener listener){
        final DialogTwo dialogTwo = new DialogTwo(activity,
                TextUtils.isEmpty(title)?ResUtil.getString(R.string.text_tip): title,
                content);
        dialogTwo.setCancelable(false);
        dialogTwo.setCanceledOnTouchOutside(false);
        dialogTwo.getSureTextView().setText(TextUtils.isEmpty(sureText)? ResUtil.getString(R.string.label_ok): sureText);
        dialogTwo.getCancelView().setText(TextUtils.isEmpty(cancelText)? ResUtil.getString(R.string.label_cancel): cancelText);
        // Button listeners are attached only when a listener is given; each one dismisses the
        // dialog before calling back.
        if (listener != null) {
            dialogTwo.getSureTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogTwo.dismiss();
                    listener.okClick();
                }
            });
            dialogTwo.getCancelView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogTwo.dismiss();
                    listener.cancelClick();
                }
            });
        }
        dialogTwo.show();
    }

    /**
     * Holds the sole instance; it is created only when getInstance first touches this class.
     */
    private static class ExamHolder {
        private static final DialogUtil commonTask = new DialogUtil();
    }
}
