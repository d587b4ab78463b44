/*
 * Extends the system VideoView so callers can attach IMediaPlayer-style listeners, and keeps the
 * last URI set. It runs a main-thread tick once a second while attached, and calls OnFaceCheck
 * only while the video plays. The tick starts on attach and stops on detach. Each listener setter
 * wraps the caller's listener in an adapter for the system MediaPlayer callback.
 */
package alleren.com.ui.fragment.coursevideo.widgets;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.VideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 课程视频播放器（系统VideoView），以IMediaPlayer的监听回调；播放中每秒回调一次OnFaceCheck
 */
public class VideoViewNew extends VideoView {

    /** 播放中的定时回调，用于记录进度和人脸检测计时 */
    public interface OnFaceCheck {
        void OnFace();
    }

    private static final int FACE_CHECK_MS = 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Last URI passed to setVideoURI, or null before any was set.
     */
    private Uri mUri;
    private OnFaceCheck mOnFaceCheck;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // The tick keeps running while paused but calls back only during playback, so the
            // callback counts only time spent playing.
            if (mOnFaceCheck != null && isPlaying()) {
                mOnFaceCheck.OnFace();
            }
            mHandler.postDelayed(this, FACE_CHECK_MS);
        }
    };

    public VideoViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVideoURI(Uri uri) {
        mUri = uri;
        super.setVideoURI(uri);
    }

    public Uri getUri() {
        return mUri;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        // These setters overload rather than override the system ones, and always pass null as the
        // IMediaPlayer argument, so listeners must not use that argument.
        super.setOnPreparedListener(mp -> listener.onPrepared(null));
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        super.setOnCompletionListener(mp -> listener.onCompletion(null));
    }

    /** 返回值同系统VideoView：false时另弹出系统的播放失败提示 */
    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        // The system callback receives the listener's own return value.
        super.setOnErrorListener((mp, what, extra) -> listener.onError(null, what, extra));
    }

    /** what与MediaPlayer相同：3开始渲染，701开始缓冲，702缓冲结束 */
    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        super.setOnInfoListener((mp, what, extra) -> listener.onInfo(null, what, extra));
    }

    public void setOnFaceCheck(OnFaceCheck onFaceCheck) {
        mOnFaceCheck = onFaceCheck;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before posting keeps a single one-second loop running if the view is attached
        // again.
        mHandler.removeCallbacks(mTick);
        mHandler.post(mTick);
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
