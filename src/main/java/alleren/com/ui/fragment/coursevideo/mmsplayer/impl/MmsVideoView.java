/*
 * Wraps a platform VideoView in a FrameLayout and exposes a narrow set of playback calls that
 * forward straight to it. The listeners, path, start, pause, seek and position calls all act on
 * that one inner VideoView, and release stops its playback.
 */
package alleren.com.ui.fragment.coursevideo.mmsplayer.impl;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * 播放器控件：居中的系统VideoView（MediaPlayer），画面按视频比例缩放
 */
public class MmsVideoView extends FrameLayout {

    private final VideoView mVideoView;

    public MmsVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new VideoView(context);
        // MATCH_PARENT with centre gravity lets the VideoView fill the frame, while VideoView's
        // own measuring keeps the video's aspect ratio.
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setListeners(MediaPlayer.OnPreparedListener prepared, MediaPlayer.OnCompletionListener completion,
                             MediaPlayer.OnErrorListener error, MediaPlayer.OnInfoListener info) {
        mVideoView.setOnPreparedListener(prepared);
        mVideoView.setOnCompletionListener(completion);
        mVideoView.setOnErrorListener(error);
        mVideoView.setOnInfoListener(info);
    }

    public void setVideoPath(String path) {
        mVideoView.setVideoPath(path);
    }

    public void start() {
        mVideoView.start();
    }

    public void pause() {
        mVideoView.pause();
    }

    public void seekTo(int ms) {
        // The position is in milliseconds.
        mVideoView.seekTo(ms);
    }

    public boolean isPlaying() {
        return mVideoView.isPlaying();
    }

    /** 总时长（毫秒），未准备好时为-1 */
    public long getDuration() {
        // VideoView returns an int; widening it to a long keeps -1 as -1.
        return mVideoView.getDuration();
    }

    public long getCurrentPlayPosition() {
        // Current position in milliseconds, widened from VideoView's int.
        return mVideoView.getCurrentPosition();
    }

    public void release() {
        // stopPlayback stops the player and frees it, so playing again needs a new setVideoPath.
        mVideoView.stopPlayback();
    }
}
