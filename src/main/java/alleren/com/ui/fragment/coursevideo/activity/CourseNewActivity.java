/*
 * Plays one lesson video of a course, lists the course's chapters and lessons in an expandable
 * list, and reports study progress to a server. getData reads the launch extras and either loads
 * the video at once or first goes through face verification; setData loads the chapter tree, and
 * initVideoView fetches a lesson's video record, picks a resume point and a source URL, then hands
 * it to the player. The player callbacks registered in Listener drive the loading overlay, the
 * resume seek, source switching, local progress saving and a mid-video face check. upClasshours
 * posts the current position whenever playback pauses, completes, stalls or changes lesson. The
 * static mActivity lets other code reach the running instance, and FaceStop restarts or resumes
 * playback after a face check.
 */
package alleren.com.ui.fragment.coursevideo.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrovio.interfaces.OnClickBack;
import com.belrovio.interfaces.OnOkCancelListener;
import com.belrovio.util.DateUtil;
import com.belrovio.util.DialogUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import alleren.com.R;
import alleren.com.bean.ExamSubjectBean;
import alleren.com.presenter.view.ISubjectView;
import alleren.com.task.UserTask;
import alleren.com.ui.activity.BaseActivity;
import alleren.com.ui.fragment.coursevideo.VideoFragment;
import alleren.com.ui.fragment.coursevideo.adapter.CourseExpandAdapter;
import alleren.com.ui.fragment.coursevideo.bean.AllCourse;
import alleren.com.ui.fragment.coursevideo.bean.ChapterBean;
import alleren.com.ui.fragment.coursevideo.bean.VideoBean;
import alleren.com.ui.fragment.coursevideo.widgets.MmediaController;
import alleren.com.ui.fragment.coursevideo.widgets.VideoViewNew;
import alleren.com.ui.fragment.face.FaceVerifyActivity;
import alleren.com.util.ApiKit;

public class CourseNewActivity extends BaseActivity implements ISubjectView, View.OnClickListener {

    /**
     * Set in initView and cleared in onDestroy only while it still points to this instance, so an
     * older instance's teardown cannot wipe a newer one.
     */
    public static CourseNewActivity mActivity;
    /**
     * Chapter records: those whose parent id equals the id of the first record in the course
     * response.
     */
    ArrayList<AllCourse.DataBean> chapter = new ArrayList<>();
    ExpandableListView listView;
    /**
     * One group per chapter, each holding its lessons; only ever appended to.
     */
    ArrayList<ChapterBean> fgroups = new ArrayList<>();
    CourseExpandAdapter courseExpandAdapter;
    TextView title;
    TextView playcount;
    TextView studyTime;
    TextView videotime;
    TextView back;
    TextView free;
    VideoViewNew mVideoView;
    ArrayList<AllCourse.DataBean> subsection;
    View add;
    /**
     * Holds the id of the first course record, while courseId holds the lesson currently loaded.
     */
    String CourseId;
    /**
     * Resume position in seconds; onPrepared multiplies it by 1000 to seek.
     */
    int lastPlayTime;
    /**
     * Set when an unfinished lesson is prepared and again in onRestart; onPause reports progress
     * only once it is non-null.
     */
    String starttime;
    String videoId;
    String courseId;
    String aLiVideoUrl;
    /**
     * URL from the video record; switchvideo prefers it whenever it contains "m3u8".
     */
    String m3u8url;
    View loding;
    View lottie;
    View play;
    /**
     * A value of 1 marks the lesson as finished: progress is not reported and the player starts
     * near zero.
     */
    int isPass;
    ContentResolver mContentResolver;
    RelativeLayout playerParent;
    MmediaController mmediaController;
    /**
     * Buffering-start events (701) seen since the last buffering end (702).
     */
    int count = 0;
    Timer timer = new Timer();
    boolean istimer = false;
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    initVideoView(courseId);
                    LodingDialog().dismiss();
                    timer.cancel();
                }
            });
        }
    };
    int needFace = 0; //0不需要人脸，1需要人脸
    /**
     * Playback position in ms after which the mid-video face check fires; computed in onPrepared
     * and left at 0 otherwise.
     */
    int mfasetime = 0;
    /**
     * Becomes true on the second FaceStop call and stops OnFace from pausing for any further face
     * check.
     */
    boolean faceStoppedAgain = false;
    boolean hasFaceStopped = false;

    @Override
    protected void initView() {
        mActivity = this;
        setContentView(R.layout.activity_course);
        listView = (ExpandableListView) findViewById(R.id.list);
        loding = findView(R.id.loding);
        play = findView(R.id.play);
        play.setOnClickListener(this);
        lottie = findView(R.id.lottie);
        playerParent = (RelativeLayout) findViewById(R.id.playp);
        mVideoView = (VideoViewNew) findViewById(R.id.video_view2);
        title = (TextView) findViewById(R.id.title);
        back = (TextView) findView(R.id.back);
        back.setOnClickListener(this);
        free = (TextView) findView(R.id.isfree);
        videotime = (TextView) findView(R.id.timer);
        playcount = (TextView) findView(R.id.playcount);
        studyTime = (TextView) findView(R.id.date);
        mmediaController = new MmediaController(this).setPlayerParent(playerParent).setPlayer(mVideoView).build();
    }

    @Override
    protected void getData() {
        Bundle bundle = getIntent().getExtras();
        // The adapter wraps fgroups itself, so groups added in setData are the ones it shows.
        courseExpandAdapter = new CourseExpandAdapter(fgroups, mActivity);
        listView.setAdapter(courseExpandAdapter);
        courseId = bundle.getString("courseId");
        title.setText(bundle.getString("name"));
        // courseId must be a numeric string, or Integer.valueOf throws NumberFormatException; this
        // highlights the opening lesson.
        courseExpandAdapter.setPos(Integer.valueOf(courseId).intValue());
        playcount.setText(bundle.getString("playnum"));
        videotime.setText(DateUtil.timeConversion(bundle.getInt("videotime")));
        // Any isfree value other than 1 shows the paid label; otherwise the layout's own text
        // stays.
        if (bundle.getInt("isfree") != 1) {
            free.setText("收费");
        }
        studyTime.setText(bundle.getString("addtime"));
        needFace = bundle.getInt("needFace");
        // Must be assigned before setLockPatternEnabled, which writes through this resolver.
        mContentResolver = getContentResolver();

        // Writes 0 under the system lock-pattern setting key.
        setLockPatternEnabled(false);
        IntentFace();
        Listener();
    }

    //人脸操作逻辑
    public void IntentFace() {
        // Three cases: no face needed loads the video now; face needed and VideoFragment.isFace ==
        // 1 opens a face comparison with "one", so the video waits for FaceStop; otherwise a
        // dialog offers face capture, and both of its buttons finish this screen.
        if (needFace == 1) {
            if (VideoFragment.isFace == 1) {
                Intent intent = new Intent(mActivity, FaceVerifyActivity.class);
                intent.putExtra("type", "人脸对比");
                intent.putExtra("facecount", "one"); //one只检测一次人脸，two检测两次人脸
                startActivity(intent);
            } else {
                DialogUtil.getInstance().showDialogTwo(mActivity, "提示", "检测到未进行人脸采集", "前往采集", null, new OnOkCancelListener() {
                    @Override
                    public void okClick() {
                        Intent intent = new Intent(mActivity, FaceVerifyActivity.class);
                        intent.putExtra("type", "人脸采集-1");
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void cancelClick() {
                        finish();
                    }
                });
            }
        } else {
            initVideoView(courseId);
        }
    }

    //如果检测到当前人脸是同一个人。
    public void FaceStop(String facecount) {
        // "one" is the first check, so the lesson is loaded from scratch; any other value resumes
        // the player paused by OnFace. After an initial check, the first mid-video check that
        // returns here sets faceStoppedAgain and ends further checks.
        if (facecount.equals("one")) { //检测一次人脸 开始播放视频
            initVideoView(courseId);
        } else {
            mVideoView.start(); //重新检测是开始视频
        }
        if (hasFaceStopped) {
            faceStoppedAgain = true;
        }
        hasFaceStopped = true;
    }

    public void setLockPatternEnabled(boolean enabled) {
        setBoolean(Settings.System.LOCK_PATTERN_ENABLED, enabled);
    }

    private void setBoolean(String systemSettingKey, boolean enabled) {
        // Stores the boolean as 1 or 0 under the given key.
        Settings.System.putInt(mContentResolver,
                systemSettingKey, enabled ? 1 : 0);
    }

    //接口回调
    @Override
    public void refreshAdapter(List<ExamSubjectBean> data) {
    }

    /**
     * ISubjectView callbacks, left empty here.
     */
    @Override
    public void showDialogSure(String title, String message, String sureText, boolean singleButton, OnClickBack callBack) {
    }

    @Override
    protected void setData() {
        //获取课程列表
        HashMap<String, String> getCourse = new HashMap<>();
        getCourse.put("courseId", courseId);
        getCourse.put("userId", UserTask.getInstance().getUserId());
        // The request is asynchronous; the child-click listener below is registered before the
        // response arrives.
        OkHttpUtils.post().url(ApiKit.getInstance().getCourse()).params(getCourse).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtil.show("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response, int i) {

                AllCourse allCourse = AllCourse.objectFromData(response);
                // Missing or empty data leaves the list empty and CourseId unset.
                if (allCourse.getData() == null || allCourse.getData().isEmpty()) return;
                CourseId = String.valueOf(allCourse.getData().get(0).getId());

                int temp = 0;
                //获取章节
                int id = 0;

                // The temp guard takes the root id from the first record only. Example: records
                // {id 5, pid 0}, {id 7, pid 5}, {id 8, pid 5}, {id 9, pid 7} give root 5, chapters
                // 7 and 8, and lesson 9 under chapter 7.
                for (AllCourse.DataBean datas : allCourse.getData()) {
                    if (temp == 0) {
                        id = datas.getId();
                        temp++;
                    }
                    if (datas.getPId() == id) {
                        chapter.add(datas);
                    }
                }
                //获取章节下相对应的小节
                for (AllCourse.DataBean data : chapter) {
                    int ks = data.getId();
                    // A fresh list for each chapter, so each ChapterBean keeps its own lessons;
                    // the field ends up holding the last chapter's lessons.
                    subsection = new ArrayList<>();
                    for (AllCourse.DataBean data1 : allCourse.getData()) {

                        if (data1.getPId() == ks) {
                            subsection.add(data1);
                        }
                    }
                    fgroups.add(new ChapterBean(data, subsection));
                }

                courseExpandAdapter.addData(fgroups);
            }
        });
        //点击子list
        courseExpandAdapter.setOnChildItemClickListener(new CourseExpandAdapter.OnChildItemClickListener() {
            @Override
            public void OnChildItemClick(AllCourse.DataBean dataBean, int pos) {
                // Progress is posted before pausing and loading, because upClasshours reads the
                // position and videoId of the lesson still loaded.
                courseExpandAdapter.setPos(dataBean.getId());
                upClasshours();
                mVideoView.pause();
                initVideoView(String.valueOf(dataBean.getId()));
            }
        });
    }

    //返回
    @Override
    public void onBackPressed() {
        // In landscape, back only returns to portrait; in any other orientation the screen closes.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
        // Any requested orientation other than landscape counts as portrait, and the bars and
        // controller are set to match.
        boolean portrait = getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        isStatusBarHide(portrait);
        mmediaController.switchOrientation(portrait);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean portrait = getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        isStatusBarHide(portrait);
        mmediaController.switchOrientation(portrait);
    }

    private void isStatusBarHide(boolean portrait) {
        // Landscape hides the status and navigation bars in sticky immersive mode; portrait makes
        // them visible again.
        if (!portrait) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        } else {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    //获取ALI播放url
    public void ALURL(String aLiVideoId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("aLiVideoId", aLiVideoId);
        // If isOk is false or the request fails, no source is set and the buffering overlay shown
        // by initVideoView stays up; a JSON error hides it and shows a toast.
        OkHttpUtils.post().url(ApiKit.getInstance().getaLiYunVideoUrl()).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
            }

            @Override
            public void onResponse(String response, int i) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean isOk = jsonObject.getBoolean("isOk");
                    if (isOk) {
                        aLiVideoUrl = jsonObject.getString("url");
                        switchvideo(0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    isVisibility(3);
                    ToastUtil.show("视频加载失败");
                }
            }
        });
    }

    public void switchvideo(int temp) {
        // temp 1 switches to aLiVideoUrl and resumes from the later of the current position and
        // the saved one. Example: player at 95000 ms gives 95 s, saved 120000 ms gives 120 s, so
        // lastPlayTime becomes 120 and onPrepared seeks to 120000; a saved 60000 keeps 95.
        if (temp == 1) { //如果m3u8播放卡顿才走ALI Url
            if (aLiVideoUrl != null) {
                lastPlayTime = mVideoView.getCurrentPosition() / 1000;
                int i = PreferenceUtil.getInt(courseId) / 1000; //获取本地记录看到的时间 并转换为秒
                if (i == 0 || i <= lastPlayTime) {//如果本地记录等于0或者小于已经切换了的时间。

                } else {
                    lastPlayTime = i;
                }
                mVideoView.setVideoURI(Uri.parse(aLiVideoUrl));
            }
            // The switch leaves m3u8url untouched and does nothing when aLiVideoUrl is null.
            return;
        }
        // A URL containing "m3u8" wins even when aLiVideoUrl is set; otherwise aLiVideoUrl is
        // used, falling back to m3u8url.
        if (m3u8url.contains("m3u8")) {
            mVideoView.setVideoURI(Uri.parse(m3u8url));
        } else {
            mVideoView.setVideoURI(Uri.parse(aLiVideoUrl != null ? aLiVideoUrl : m3u8url));
        }
    }

    //初始化视频
    private void initVideoView(final String courseId) {
        // Shows the buffering overlay and resets last, so local progress saving restarts for the
        // new lesson.
        isVisibility(0);
        last = 0;
        //获取视频
        HashMap<String, String> getVideo = new HashMap<>();
        getVideo.put("courseId", courseId);
        getVideo.put("userId", UserTask.getInstance().getUserId());
        OkHttpUtils.post().url(ApiKit.getInstance().getVideo()).params(getVideo).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                isVisibility(3);
                ToastUtil.show("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response, int i) {
                VideoBean videoBean = VideoBean.objectFromData(response);
                videoId = String.valueOf(videoBean.getCoursevideo().getId());
                isPass = videoBean.getCoursevideo().getIsPass();
                // The resume point is the larger of the server's seconds and the local saved ms
                // divided by 1000. Example: local 300000 ms gives 300 s against a server 250, so
                // 300; a local 0 keeps the server value.
                int i1 = PreferenceUtil.getInt(courseId) / 1000; //获取本地记录看到的时间 并转换为秒
                lastPlayTime = videoBean.getCoursevideo().getLastPlayTime();
                if (i1 == 0 || i1 <= lastPlayTime) {//如果本地记录等于0或者小于数据库记录的时间。

                } else {
                    lastPlayTime = i1;
                }

                title.setText(videoBean.getCoursevideo().getVideoTitle());
                String aLiVideoId = videoBean.getCoursevideo().getALiVideoId();
                m3u8url = videoBean.getCoursevideo().getVideoUrl();
                // Cleared so a previous lesson's URL is not used by switchvideo or by the stall
                // and error handlers, which check it for null.
                aLiVideoUrl = null;
                // With an id the source waits for the ALURL response; without one it is chosen
                // right away.
                if (aLiVideoId != null) {
                    ALURL(aLiVideoId);
                } else {
                    switchvideo(0);
                }
                // The parameter shadows the field; the field moves to the new lesson only on a
                // response, so local saves, completion highlighting and reloads use it from here
                // on.
                CourseNewActivity.this.courseId = courseId;
            }
        });
    }

    public void Listener() {
        //监听
        mVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                isVisibility(3);
                if (VideoFragment.isFace == 1 && needFace == 1) {
                    // The check point sits halfway through what is left to watch. Example:
                    // duration 1200000 ms and lastPlayTime 200 s leave 1000000 ms; half is 500000,
                    // plus 200000 gives 700000 ms.
                    mfasetime = mVideoView.getDuration() - lastPlayTime * 1000; //获取剩余时间
                    mfasetime = mfasetime / 2 + lastPlayTime * 1000;
                    Log.e("TAG", "onPrepared: 总时长：" + mVideoView.getDuration() / 1000 / 60);
                    Log.e("TAG", "onPrepared: 已观看：" + (lastPlayTime / 60));
                    Log.e("TAG", "onPrepared: 剩余时间：" + (mVideoView.getDuration() - lastPlayTime * 1000) / 1000 / 60);
                    Log.e("TAG", "onPrepared: 检测时间：" + (mfasetime / 2 + lastPlayTime * 1000) / 1000 / 60);
                }
                // An unfinished lesson seeks to the resume point, or to 100 ms when there is none,
                // and records the start time sent with progress; a finished lesson always seeks to
                // 100 ms and records no start time.
                if (isPass != 1) {
                    if (lastPlayTime == 0)
                        mVideoView.seekTo(100);
                    else
                        mVideoView.seekTo(lastPlayTime * 1000);
                    starttime = DateUtil.currentTimeMillis();
                    mmediaController.isopen(false);
                    if (lastPlayTime != 0)
                        ToastUtil.show("继续上次观看时间");
                } else {
                    mVideoView.seekTo(100);
                    mmediaController.isopen(false);
                    ToastUtil.show("当前小节视频学习完毕，可自由观看进度");
                }
            }
        });

        /**监听视频播放完成*/
        mVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                // Posts the final position, then re-highlights the current lesson.
                upClasshours();
                courseExpandAdapter.setPos(Integer.parseInt(courseId));
            }
        });
        //出错监听
        mVideoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                Log.e("TAG", "onError: ");
                Log.e("TAG", "onError: what" + i);
                Log.e("TAG", "onError: extra" + i1);
                // Logs the what and extra codes and may offer a source switch.
                NotErr();
                return false;
            }
        });
        //信息监听
        mVideoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
                switch (i) {
                    // Per their own comments: 3 hides the overlay, 701 and 702 mark buffering
                    // start and end, and 804 reloads the lesson.
                    case 3: //开始渲染则消失缓冲动画
                        isVisibility(3);
                        break;
                    case 701: //如果视频在展示时就卡了一下，则展示缓冲动画
                        count++;
                        isVisibility(0);
                        // The second stall reports progress, but only when past the resume point,
                        // so the server never gets a position earlier than the one the lesson
                        // resumed from.
                        if (count == 2 && mVideoView.getCurrentPosition() > lastPlayTime * 1000) { //第二次卡顿时更新学时
                            upClasshours();
                        }
                        // The 50th stall since the last buffering end offers a switch, only when
                        // another source exists and the current URI lacks "mp4".
                        if (count == 50 && aLiVideoUrl != null && !mVideoView.getUri().toString().contains("mp4")) { //卡顿次数过多时提示切换视频源
                            DialogUtil.getInstance().showDialogTwo(mActivity, "提示", "检测到当前网速卡顿，是否切换视频源", "确定", "取消", new OnOkCancelListener() {
                                @Override
                                public void okClick() {
                                    switchvideo(1);
                                }

                                @Override
                                public void cancelClick() {
                                }
                            });
                        }
                        break;
                    case 702: //缓冲完毕
                        count = 0;
                        break;
                    case 804: //视频解析失败
                        Log.e("", "onInfo: 视频解析失败，将重新解析播放");
                        ToastUtil.show("视频解析失败，将重新解析播放");
                        // Posts progress, then reloads the same lesson from scratch.
                        upClasshours();
                        initVideoView(courseId);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        /**播放进度回调：记录本地进度，需要时再次进行人脸检测*/
        mVideoView.setOnFaceCheck(new VideoViewNew.OnFaceCheck() {
            @Override
            public void OnFace() {

                // Saves the position in ms under the lesson id when it has moved more than 10 past
                // the last save; readers divide by 1000.
                if (mVideoView.getCurrentPosition() - last > 10) {
                    last = mVideoView.getCurrentPosition();
                    PreferenceUtil.putInt(courseId, mVideoView.getCurrentPosition());
                }
                if (CourseNewActivity.this.needFace == 1 && CourseNewActivity.this.faceStoppedAgain == false) {
                    // Fires once playback passes mfasetime and that point lies beyond 180000 ms
                    // (three minutes); when mfasetime is 0 it never fires. Progress is posted and
                    // the player paused before the face screen opens.
                    if (mVideoView.getCurrentPosition() > mfasetime && mfasetime > 180000) { //超出半已观看的时间 且大于三分钟
                        upClasshours();
                        mVideoView.pause();
                        Intent intent = new Intent(mActivity, FaceVerifyActivity.class);
                        intent.putExtra("type", "人脸对比");
                        intent.putExtra("facecount", "two"); //one只检测一次人脸，two检测两次人脸
                        mActivity.startActivity(intent);
                    }
                }
            }
        });

        mmediaController.setOnISpaly(new MmediaController.OnISpaly() {
            @Override
            public void isplay(boolean isplay) {
                // A true flag posts progress and shows the play-button overlay; false hides the
                // overlay.
                if (isplay)
                    upClasshours();
                isVisibility(isplay ? 1 : 3);
            }
        });


    }

    public void NotErr() {
        // Acts only on non-mp4 URIs with another source available; isShow stops repeated errors
        // from stacking dialogs, and both buttons clear it.
        if (!mVideoView.getUri().toString().contains("mp4")) { //判断是否为MP4如果视频格式不正确则弹框重新缓冲
            if (aLiVideoUrl != null && !isShow) {
                if (mVideoView.getCurrentPosition() > lastPlayTime * 1000) {
                    upClasshours();
                }
                isShow = true;
                DialogUtil.getInstance().showDialogTwo(mActivity, "提示", "视频播放失败，是否切换视频源", "确定", "取消", new OnOkCancelListener() {
                    @Override
                    public void okClick() {
                        isShow = false;
                        switchvideo(1);
                    }

                    @Override
                    public void cancelClick() {
                        isShow = false;
                    }
                });
            }
        }
    }

    boolean isShow = false;

    /**
     * 0 shows loading and the animation, 1 shows loading and the play button, and any other value
     * hides all three; callers use 3 for that.
     */
    public void isVisibility(int i) {
        switch (i) {
            case 0: //正在缓冲显示
                loding.setVisibility(View.VISIBLE);
                lottie.setVisibility(View.VISIBLE);
                play.setVisibility(View.GONE);
                break;
            case 1: //显示播放按钮
                loding.setVisibility(View.VISIBLE);
                play.setVisibility(View.VISIBLE);
                lottie.setVisibility(View.GONE);
                break;
            default: //全部消失
                loding.setVisibility(View.GONE);
                lottie.setVisibility(View.GONE);
                play.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Position in ms of the last local save; reset to 0 in initVideoView.
     */
    int last = 0;

    /**
     * 更新学时
     */
    private void upClasshours() {
        // Skips when there is no player, when the duration is under 1 (nothing prepared) and for
        // finished lessons. The position goes as whole seconds, so 95600 ms is sent as "95"; the
        // response and errors are ignored.
        if (mVideoView == null)
            return;
        if (mVideoView.getDuration() < 1)
            return;
        if (isPass != 1) {
            HashMap<String, String> params = new HashMap<>();
            params.put("videoId", videoId);
            params.put("userId", UserTask.getInstance().getUserId());
            params.put("studyTime", mVideoView.getCurrentPosition() / 1000 + "");
            params.put("startTime", starttime);
            params.put("type", "app");
            OkHttpUtils.post().url("http://www.course-site.example/mixAdmin/period/videoPeriod").params(params).build().execute(new Callback() {
                @Override
                public Object parseNetworkResponse(Response response, int i) throws Exception {
                    return null;
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                }

                @Override
                public void onResponse(Object o, int i) {

                }
            });
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // A non-null starttime means something has played, so progress is posted before pausing.
        if (starttime != null) {
            upClasshours();
            mVideoView.pause();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Starts a new session time for the next report, then resumes playback.
        starttime = DateUtil.currentTimeMillis();
        mVideoView.start();
    }

    //视频销毁
    @Override
    protected void onDestroy() {
        // Cancels the timer and stops playback before the base teardown.
        timer.cancel();
        mVideoView.stopPlayback();
        if (mActivity == this) mActivity = null;
        super.onDestroy();
    }

    @Override
    public void showLoadingView() {
        loadDialog.show();
    }

    @Override
    public void closeLoadingView() {
        loadDialog.dismiss();
    }

    DialogLayer builder;

    public DialogLayer LodingDialog() {
        // Built once on first use and reused afterwards.
        if (builder == null)
            builder = AnyLayer.dialog(activity)
                    .backgroundDimAmount(0.5f)
                    .cancelableOnTouchOutside(false)
                    .contentView(R.layout.loding_dialog);

        return builder;
    }

    @Override
    public void onClick(View v) {
        // Only back and play are registered; play hides the overlay and clicks the controller's
        // own play control.
        if (v.getId() == R.id.back) {
            onBackPressed();
        } else {
            isVisibility(3);
            mmediaController.stop$play.performClick();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course;
    }

}
