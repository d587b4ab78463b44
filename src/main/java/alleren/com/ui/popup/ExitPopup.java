/*
 * A centered two-button confirmation dialog. The constructor inflates the layout and routes both
 * buttons to onClick, which forwards to OnOkClickListener. The listener must be set before any
 * tap. The dialog never dismisses itself, so the listener decides when it closes.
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
 * 居中显示的退出Dialog
 */
public class ExitPopup extends Dialog implements View.OnClickListener {

    private OnOkClickListener okClickListener;
    private TextView tv_ok, tv_cancel, tv_content, tv_title;


    public TextView getTv_title() {
        return tv_title;
    }

    public TextView getTv_content() {
        return tv_content;
    }

    public void setTv_content(TextView tv_content) {
        this.tv_content = tv_content;
    }

    public TextView getTv_ok() {
        return tv_ok;
    }

    public TextView getTv_cancel() {
        return tv_cancel;
    }

    /**
     * Swaps only the stored reference; the view in the layout keeps its text and click routing.
     */
    public void setTv_ok(TextView tv_ok) {
        this.tv_ok = tv_ok;
    }

    public void setOkClickListener(OnOkClickListener okClickListener) {
        this.okClickListener = okClickListener;
    }

    /**
     * The public constructor always applies the Custom_Progress style.
     */
    public ExitPopup(Context context) {
        this(context, R.style.Custom_Progress);
    }

    private ExitPopup(Context context, int defStyleRes) {
        super(context, defStyleRes);
        View view = View.inflate(context, R.layout.popup_exit, null);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_ok.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        setContentView(view);

        // The back key can cancel the dialog, but with no cancel listener installed, that path
        // never calls OnOkClickListener.cancel().
        setCancelable(true);
        setOnCancelListener(null);
        // Gravity is written into the window attributes and then re-applied with setAttributes so
        // the window picks up the change.
        if (getWindow() != null) {
            getWindow().getAttributes().gravity = Gravity.CENTER;
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            getWindow().setAttributes(lp);
        }
    }

    @Override
    public void onClick(View v) {
        // Only tv_ok and tv_cancel are registered, so the else branch is the cancel path.
        if (v.getId() == R.id.tv_ok) {
            okClickListener.okClick();
        } else {
            okClickListener.cancel();
        }
    }

    public interface OnOkClickListener {
        void okClick();

        void cancel();
    }

    public void showPopupWindow() {
        show();
    }
}
