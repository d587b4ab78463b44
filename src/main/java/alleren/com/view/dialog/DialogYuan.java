/*
 * Shows a dialog built from the dialog_yuan layout, holding a close label and a ProgressWebView.
 * Each constructor inflates the layout immediately. The getters hand both views to the caller,
 * which loads the content and wires up the close action.
 */
package alleren.com.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belrovio.ui.view.ProgressWebView;

import alleren.modelquestion.R;

public class DialogYuan extends Dialog {

    private TextView closeView ;
    private ProgressWebView yuanView ;


    public DialogYuan(Context context) {
        super(context);
        initView();
    }

    public DialogYuan(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    protected DialogYuan(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    /**
     * The layout is inflated with no parent and then set as content, so both fields are filled
     * before any getter can run.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_yuan, null) ;
        closeView = view.findViewById(R.id.tv_close) ;
        yuanView = view.findViewById(R.id.yuanView) ;
        setContentView(view);
    }

    public ProgressWebView getYuanView() {
        return yuanView;
    }

    public TextView getCloseView() {
        return closeView;
    }
}
