/*
 * A centered single-button notice: the constructor inflates the layout and wires tv_ok. Because
 * the dialog cannot be cancelled, that tap is the only way to dismiss it. Callers set the message
 * through getTv_content() and then call showPopupWindow().
 */
package alleren.com.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import alleren.com.R;

/**
 * 居中显示的提示Dialog
 */
public class TipPopup extends Dialog implements View.OnClickListener {

    private TextView tv_ok, tv_content;

    public TextView getTv_content() {
        return tv_content;
    }

    /**
     * Swaps only the stored reference; the view shown in the layout stays the same.
     */
    public void setTv_content(TextView tv_content) {
        this.tv_content = tv_content;
    }

    public TextView getTv_ok() {
        return tv_ok;
    }

    public void setTv_ok(TextView tv_ok) {
        this.tv_ok = tv_ok;
    }

    public TipPopup(Context context) {
        this(context, R.style.Custom_Progress);
    }

    private TipPopup(Context context, int defStyleRes) {
        super(context, defStyleRes);
        View view = View.inflate(context, R.layout.popup_tips, null);
        tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_ok.setOnClickListener(this);
        setContentView(view);

        // Neither the back key nor outside taps close this dialog.
        setCancelable(false);
        setOnCancelListener(null);
        if (getWindow() != null) {
            getWindow().getAttributes().gravity = Gravity.CENTER;
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            getWindow().setAttributes(lp);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ok) {
            // The dialog closes only here; the tap reports nothing to the caller.
            this.dismiss();
        }
    }

    public void showPopupWindow() {
        show();
    }

}
