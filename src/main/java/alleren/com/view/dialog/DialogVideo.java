/*
 * Shows a dialog with a VideoView and three text controls from the dialog_exam_video layout. Each
 * constructor inflates and sets that layout right away, so the getters return real views as soon
 * as the dialog exists. Starting playback and handling clicks are left to the caller, which
 * reaches the views through those getters.
 */
package alleren.com.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import alleren.modelquestion.R;

public class DialogVideo extends Dialog {

    private TextView closeView ;
    private TextView yuanView ;
    private TextView repeatView ;
    private VideoView videoView ;

    public DialogVideo(Context context) {
        super(context);
        initView();
    }

    public DialogVideo(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    protected DialogVideo(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    /**
     * The layout is inflated with no parent and passed to setContentView, which lets the dialog
     * window supply the layout parameters. It runs after super in every constructor because
     * getContext depends on the dialog being built.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_exam_video, null) ;
        repeatView = view.findViewById(R.id.tv_repeat) ;
        closeView = view.findViewById(R.id.tv_close) ;
        videoView = view.findViewById(R.id.videoView) ;
        yuanView = view.findViewById(R.id.tv_yuan) ;
        setContentView(view);
    }

    public VideoView getVideoView() {
        return videoView;
    }

    public TextView getRepeatView() {
        return repeatView;
    }

    public TextView getCloseView() {
        return closeView;
    }

    public TextView getYuanView() {
        return yuanView;
    }
}
