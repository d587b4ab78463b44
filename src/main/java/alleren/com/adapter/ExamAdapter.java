/*
 * Shows one exam question per ViewPager page for the hosting ExamActivity and scores the answers
 * given on it. instantiateItem builds each page from a TestQuestionBean: the title, an optional
 * image or video, up to five options A–E, the right answer with its parse text, and a comment
 * area. The user's choice is written back into the same bean (testData6 holds the selection,
 * testData9 holds the right or wrong flag, testData11 becomes "1" once answered). Counts and score
 * are pushed to the activity, so a rebuilt page comes back in its answered state. setPrimaryItem
 * records the shown page in currentPosition and currentView, which the comment broadcast,
 * commentList and showParse(int) read.
 */
package alleren.com.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.belrovio.CommonApplication;
import com.belrovio.adapter.CommonAdapter;
import com.belrovio.adapter.ViewHolder;
import com.belrovio.interfaces.CommonBack;
import com.belrovio.logger.Logger;
import com.belrovio.ui.view.CheckedRelativeLayout;
import com.belrovio.ui.view.ProgressWebView;
import com.belrovio.ui.view.ScrollListView;
import com.belrovio.util.BroadcastUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.util.glide.GlideUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import alleren.com.CommentUtil;
import alleren.com.ModelUserUtil;
import alleren.com.bean.CommentBean;
import alleren.com.bean.RetStringResult;
import alleren.com.bean.TestQuestionBean;
import alleren.com.controller.activity.ExamActivity;
import alleren.com.util.ExamUtil;
import alleren.com.view.dialog.DialogVideo;
import alleren.com.view.dialog.DialogYuan;
import alleren.modelquestion.R;

/**
 * @Description :练习试题适配器
 */
public class ExamAdapter extends PagerAdapter {

    private final LayoutInflater inflater;
    /**
     * Shared with the caller and mutated in place: answer state is stored in these beans rather
     * than in the views.
     */
    private ArrayList<TestQuestionBean> list;
    /**
     * The value "exam_recite" selects recite mode, where answers are shown and no option can be
     * picked; any other value is answer mode.
     */
    private String examType;
    private ExamActivity activity;
    /**
     * Only the value "2" adds a chapter line in front of each title.
     */
    private final String libraryType;
    /**
     * Optional background image URL for every page; an empty value leaves the layout's own
     * background.
     */
    private final String bgImage;
    /**
     * Stays -1 until setPrimaryItem first runs, so code reading it must run after a page has been
     * shown.
     */
    private int currentPosition = -1;
    /**
     * Root view of the page that setPrimaryItem last reported; comment results and showParse(int)
     * draw into this view.
     */
    private View currentView;

    /**
     * Registers the receiver before any page exists. Java runs the receiver field initializer
     * before this body, so the object registered here is not null.
     */
    public ExamAdapter(ExamActivity activity, ArrayList<TestQuestionBean> list, String examType, String libraryType, String bgImage) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.list = list;
        this.examType = examType;
        this.libraryType = libraryType;
        this.bgImage = bgImage;
        BroadcastUtil.registerDataChangeReceiver(activity, receiver, "update_exam_comment");
    }

    /**
     * Reloads comments for the shown question whenever "update_exam_comment" is broadcast. It
     * expects setPrimaryItem to have run first: with currentPosition still -1, list.get would
     * throw.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            commentList(currentPosition);
        }
    };

    /**
     * Returns the same receiver instance that the constructor registered.
     */
    public BroadcastReceiver getReceiver() {
        return receiver;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Updates the shown page only when the position changes, so repeated calls for the same page
     * keep the first view reference.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (currentPosition != position) {
            this.currentPosition = position;
            this.currentView = (View) object;
        }
    }

    /**
     * Builds a page fully from its bean each time, so the view reflects whatever testData6 and
     * testData11 hold at that moment. The page is inflated with no parent and is attached to the
     * container at the end of the method.
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final View view = inflater.inflate(R.layout.item_test_library_reply, null);
        // Loads the background asynchronously with the application context and applies it as the
        // page background once it is ready. A null resource leaves the background unchanged.
        if (!TextUtils.isEmpty(bgImage)) {
            Glide.with(CommonApplication.getContext())
                    .load(bgImage)
                    .placeholder(R.mipmap.loading_image)
                    .error(R.mipmap.loading_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            if (resource != null) {
                                view.setBackground(resource);
                            }
                        }
                    });
        }
        // Reads the bean by position, so position must lie within list's bounds.
        final TestQuestionBean testQuestionBean = list.get(position);
        Log.e("TAG", "instantiateItem: " + testQuestionBean.getId());
        /*
        1.单选题
        2.判断题
        3.多选题
        4.问答题*/
        final String testQuestionType = testQuestionBean.getTestQuestionType();
        // The chapter text is prefixed only for library type "2" and a non-empty chapter; the
        // <br/> puts the question on the next line.
        String chapters = testQuestionBean.getTestChapters();//章节
        String preTitle = "";
        if ("2".equals(libraryType) && !TextUtils.isEmpty(chapters)) {
            preTitle = "章节：" + chapters + "<br/>";
        }
        HtmlTextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_confirm_answer = view.findViewById(R.id.tv_confirm_answer);
        // Each known type prepends a coloured type tag and replaces every "sign" in the question
        // text with "%". Only type "3" shows the confirm button. Any other type string leaves the
        // title unset and the confirm button as the layout defines it. A null type makes the
        // switch throw NullPointerException.
        switch (testQuestionType) {
            case "1"://单选题
                tv_title.setHtml(preTitle + " <font color=\"#0099ff\">【<b>单选题</b>】</font>" + testQuestionBean.getTestQuestion().replace("sign", "%"), new HtmlHttpImageGetter(tv_title, 200, 300));
                tv_confirm_answer.setVisibility(View.GONE);
                break;
            case "2"://判断题
                tv_title.setHtml(preTitle + " <font color=\"#0099ff\">【<b>判断题</b>】</font>" + testQuestionBean.getTestQuestion().replace("sign", "%"), new HtmlHttpImageGetter(tv_title, 200, 300));
                tv_confirm_answer.setVisibility(View.GONE);
                break;
            case "3"://多选题
                tv_title.setHtml(preTitle + " <font color=\"#0099ff\">【<b>多选题</b>】</font>" + testQuestionBean.getTestQuestion().replace("sign", "%"), new HtmlHttpImageGetter(tv_title, 200, 300));
                tv_confirm_answer.setVisibility(View.VISIBLE);
                break;
            case "4"://问答题
                tv_title.setHtml(preTitle + " <font color=\"#0099ff\">【<b>问答题</b>】</font>" + testQuestionBean.getTestQuestion().replace("sign", "%"), new HtmlHttpImageGetter(tv_title, 200, 300));
                tv_confirm_answer.setVisibility(View.GONE);
                break;
        }

        ImageView iv_question = view.findViewById(R.id.iv_question);
        // The same field holds either a picture or a video path; the choice below is made by
        // substring test only.
        final String qImagePath = testQuestionBean.getTestQuestionImage();
        if (!TextUtils.isEmpty(qImagePath)) {
            iv_question.setVisibility(View.VISIBLE);
            // A path containing ".mp4", ".avi" or ".m3u8" anywhere is treated as video. It shows a
            // fixed play thumbnail and opens a video dialog on tap instead of displaying the file.
            if (qImagePath.contains(".mp4") || qImagePath.contains(".avi") || qImagePath.contains(".m3u8")) {
                GlideUtil.loadImage(iv_question, "http://media.example/images/file/test_img/play_video.jpg", R.mipmap.loading_image);
                iv_question.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap creates a new dialog. The video is raised above other surfaces
                        // while playing and muted once prepared. The completion listener lowers it
                        // again, and the repeat button restarts it and raises it back.
                        final DialogVideo dialogVideo = new DialogVideo(activity);
                        final VideoView videoView = dialogVideo.getVideoView();
                        videoView.setZOrderOnTop(true);
                        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mediaPlayer) {
                                mediaPlayer.setVolume(0, 0);
                            }
                        });
                        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                videoView.setZOrderOnTop(false);
                            }
                        });
                        videoView.setVideoURI(Uri.parse(qImagePath));
                        videoView.start();
                        dialogVideo.getCloseView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogVideo.dismiss();
                            }
                        });

                        dialogVideo.getRepeatView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                videoView.start();
                                videoView.setZOrderOnTop(true);
                            }
                        });

                        // The alternative player closes the video dialog and opens a web-view
                        // dialog on an embed URL built from the file name.
                        dialogVideo.getYuanView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogVideo.dismiss();
                                final DialogYuan dialogYuan = new DialogYuan(activity);
                                dialogYuan.getCloseView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The web view is destroyed before the dialog closes, so a
                                        // closed dialog cannot reuse it.
                                        dialogYuan.getYuanView().destroy();
                                        dialogYuan.dismiss();
                                    }
                                });
                                ProgressWebView yuanView = dialogYuan.getYuanView();
                                // Takes the text after the last "/" and always drops its last five
                                // characters. For example, ".../abc123.m3u8" gives "abc123".
                                String videoId = qImagePath.substring(qImagePath.lastIndexOf("/") + 1, qImagePath.length() - 5);
                                Logger.getDefaultLogger().e("http://player.youku.com/embed/" + videoId);
                                yuanView.loadUrl("http://player.youku.com/embed/" + videoId);
                                dialogYuan.show();
                            }
                        });
                        dialogVideo.show();
                    }
                });
            } else {
                // Non-video paths load as an ordinary image with the loading placeholder.
                GlideUtil.loadImage(iv_question, qImagePath, R.mipmap.loading_image);
                iv_question.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        } else {
            // With no path the image view is hidden entirely.
            iv_question.setVisibility(View.GONE);
        }

        // Options A–E follow one pattern: an empty text hides the whole row, and "sign" is
        // replaced with "%". Text containing "img" is rendered as HTML with images. Otherwise
        // every "<" becomes "&lt;" so angle brackets show as literal text rather than tags.
        HtmlTextView tv_answerA_content = view.findViewById(R.id.tv_answerA_content);
        CheckedRelativeLayout rl_answerA = view.findViewById(R.id.rl_answerA);
        if (!TextUtils.isEmpty(testQuestionBean.getTestAnswer1())) {
            if (testQuestionBean.getTestAnswer1().contains("img")) {
                tv_answerA_content.setHtml(testQuestionBean.getTestAnswer1().replace("sign", "%"), new HtmlHttpImageGetter(tv_answerA_content, 300, 200));
            } else {
                String replace = testQuestionBean.getTestAnswer1().replace("sign", "%");
                tv_answerA_content.setHtml(replace.replace("<", "&lt;"), new HtmlHttpImageGetter(tv_answerA_content));
            }
        } else {
            rl_answerA.setVisibility(View.GONE);
        }

        // Same handling as option A, for the second answer field.
        HtmlTextView tv_answerB_content = view.findViewById(R.id.tv_answerB_content);
        CheckedRelativeLayout rl_answerB = view.findViewById(R.id.rl_answerB);
        if (!TextUtils.isEmpty(testQuestionBean.getTestAnswer2())) {
            if (testQuestionBean.getTestAnswer2().contains("img")) {
                tv_answerB_content.setHtml(testQuestionBean.getTestAnswer2().replace("sign", "%"), new HtmlHttpImageGetter(tv_answerB_content, 300, 200));
            } else {
                String replace = testQuestionBean.getTestAnswer2().replace("sign", "%");
                tv_answerB_content.setHtml(replace.replace("<", "&lt;"), new HtmlHttpImageGetter(tv_answerB_content));
            }
        } else {
            rl_answerB.setVisibility(View.GONE);
        }

        // Same handling as option A, for the third answer field.
        HtmlTextView tv_answerC_content = view.findViewById(R.id.tv_answerC_content);
        CheckedRelativeLayout rl_answerC = view.findViewById(R.id.rl_answerC);
        if (!TextUtils.isEmpty(testQuestionBean.getTestAnswer3())) {
            if (testQuestionBean.getTestAnswer3().contains("img")) {
                tv_answerC_content.setHtml(testQuestionBean.getTestAnswer3().replace("sign", "%"), new HtmlHttpImageGetter(tv_answerC_content, 300, 200));
            } else {
                String replace = testQuestionBean.getTestAnswer3().replace("sign", "%");
                tv_answerC_content.setHtml(replace.replace("<", "&lt;"), new HtmlHttpImageGetter(tv_answerC_content));
            }
        } else {
            rl_answerC.setVisibility(View.GONE);
        }

        // Same handling as option A, for the fourth answer field.
        HtmlTextView tv_answerD_content = view.findViewById(R.id.tv_answerD_content);
        CheckedRelativeLayout rl_answerD = view.findViewById(R.id.rl_answerD);
        if (!TextUtils.isEmpty(testQuestionBean.getTestAnswer4())) {
            if (testQuestionBean.getTestAnswer4().contains("img")) {
                tv_answerD_content.setHtml(testQuestionBean.getTestAnswer4().replace("sign", "%"), new HtmlHttpImageGetter(tv_answerD_content, 300, 200));
            } else {
                String replace = testQuestionBean.getTestAnswer4().replace("sign", "%");
                tv_answerD_content.setHtml(replace.replace("<", "&lt;"), new HtmlHttpImageGetter(tv_answerD_content));
            }
        } else {
            rl_answerD.setVisibility(View.GONE);
        }

        // Option E takes its text from testData30 rather than from a fifth answer field.
        HtmlTextView tv_answerE_content = view.findViewById(R.id.tv_answerE_content);
        CheckedRelativeLayout rl_answerE = view.findViewById(R.id.rl_answerE);
        if (!TextUtils.isEmpty(testQuestionBean.getTestData30())) {
            if (testQuestionBean.getTestData30().contains("img")) {
                tv_answerE_content.setHtml(testQuestionBean.getTestData30().replace("sign", "%"), new HtmlHttpImageGetter(tv_answerE_content, 300, 200));
            } else {
                String replace = testQuestionBean.getTestData30().replace("sign", "%");
                tv_answerE_content.setHtml(replace.replace("<", "&lt;"), new HtmlHttpImageGetter(tv_answerE_content));
            }
        } else {
            rl_answerE.setVisibility(View.GONE);
        }

        RelativeLayout rl_answer = view.findViewById(R.id.rl_answer);
        TextView tv_answer = view.findViewById(R.id.tv_answer);
        // The display answer is a lookup in CommonApplication.mapAnswer keyed by the stored value
        // minus its last two characters. The result is trimmed. Without a match the page shows
        // "暂无答案", which contains none of the letters A–E, so no option will be marked as right
        // later.
        String testRightAnswer = testQuestionBean.getTestRightAnswer();
        String rightAnswerStr = "暂无答案";
        if (!TextUtils.isEmpty(testRightAnswer)) {
            // A stored value shorter than two characters makes substring throw
            // StringIndexOutOfBoundsException.
            String substring = testRightAnswer.substring(0, testRightAnswer.length() - 2);
            String mapStr = CommonApplication.mapAnswer.get(substring);
            if (!TextUtils.isEmpty(mapStr) && mapStr != null) {
                rightAnswerStr = mapStr.trim();
            }
        }
        // Later code compares option letters against this string with contains and with exact
        // equality, so its letters and their order matter.
        final String finalRightAnswer = rightAnswerStr;
        tv_answer.setText(finalRightAnswer);
        TextView tv_parsing = view.findViewById(R.id.tv_parsing);
        String testQuestionParse = testQuestionBean.getTestQuestionParse();
        // Falls back to fixed placeholder text when the bean has no parse.
        tv_parsing.setText(TextUtils.isEmpty(testQuestionParse) ? "暂无解析" : testQuestionParse);

        final LinearLayout ll_comment = view.findViewById(R.id.ll_comment);
        String testData11 = testQuestionBean.getTestData11(); //是否显示解析
        // testData11 is set to "1" by setUserAnswer, so a page rebuilt after answering shows the
        // answer and comments again.
        if ("1".equals(testData11)) {
            rl_answer.setVisibility(View.VISIBLE);
            ll_comment.setVisibility(View.VISIBLE);
        } else {
            rl_answer.setVisibility(View.GONE);
            ll_comment.setVisibility(View.GONE);
        }
        final TextView tv_answerA = view.findViewById(R.id.tv_answerA);
        final TextView tv_answerB = view.findViewById(R.id.tv_answerB);
        final TextView tv_answerC = view.findViewById(R.id.tv_answerC);
        final TextView tv_answerD = view.findViewById(R.id.tv_answerD);
        final TextView tv_answerE = view.findViewById(R.id.tv_answerE);
        final View finalView = view;
        // Recite mode marks the right options, disables every row and shows the parse; no click
        // listeners are attached.
        if ("exam_recite".equals(examType)) {//传入背题模式
            //显示答案
            showRightAnswer(finalRightAnswer, tv_answerA, tv_answerA_content, tv_answerB, tv_answerB_content, tv_answerC, tv_answerC_content, tv_answerD, tv_answerD_content, tv_answerE, tv_answerE_content);
            //设置选项不可用
            setChecked(rl_answerA, rl_answerB, rl_answerC, rl_answerD, rl_answerE);
            //显示解析
            showParse(rl_answer, ll_comment, position);
            //隐藏确定答案
            tv_confirm_answer.setVisibility(View.GONE);
        } else {
            //0.获取用户选择情况
            String testData6 = testQuestionBean.getTestData6();
            // The literal string "null" is treated as no answer. Any other non-empty value
            // restores the answered state and skips attaching the option click listeners, except
            // for a multiple-choice selection that has not been confirmed yet.
            boolean unconfirmedMore = "3".equals(testQuestionType) && !"1".equals(testData11);
            // unconfirmedMore reads testData11, which setUserAnswer sets to "1" on confirm. A
            // multiple-choice page with picks but no confirm therefore falls to the answer branch,
            // where its picks are restored.
            if (!TextUtils.isEmpty(testData6) && !"null".equals(testData6 + "") && !unconfirmedMore) {//如果用户答题了，同时显示用户答题情况选项
                setAnswerResult(position, testData6, finalRightAnswer,
                        tv_answerA, tv_answerA_content, tv_answerB, tv_answerB_content, tv_answerC, tv_answerC_content, tv_answerD, tv_answerD_content, tv_answerE, tv_answerE_content,
                        rl_answerA, rl_answerB, rl_answerC, rl_answerD, rl_answerE,
                        rl_answer, ll_comment, tv_confirm_answer);
            } else {//答题模式

                // Each row sends its own letter to checkSelect. Once setChecked disables the rows,
                // touch clicks no longer reach these listeners.
                rl_answerA.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        checkSelect(position, "A", finalRightAnswer, tv_answerA, tv_answerA_content, tv_answerB, tv_answerB_content, tv_answerC, tv_answerC_content, tv_answerD, tv_answerD_content, tv_answerE, tv_answerE_content, rl_answerA, rl_answerB, rl_answerC, rl_answerD, rl_answerE, rl_answer, ll_comment);
                    }
                });
                rl_answerB.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        checkSelect(position, "B", finalRightAnswer, tv_answerA, tv_answerA_content, tv_answerB, tv_answerB_content, tv_answerC, tv_answerC_content, tv_answerD, tv_answerD_content, tv_answerE, tv_answerE_content, rl_answerA, rl_answerB, rl_answerC, rl_answerD, rl_answerE, rl_answer, ll_comment);
                    }
                });
                rl_answerC.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        checkSelect(position, "C", finalRightAnswer, tv_answerA, tv_answerA_content, tv_answerB, tv_answerB_content, tv_answerC, tv_answerC_content, tv_answerD, tv_answerD_content, tv_answerE, tv_answerE_content, rl_answerA, rl_answerB, rl_answerC, rl_answerD, rl_answerE, rl_answer, ll_comment);
                    }
                });
                rl_answerD.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        checkSelect(position, "D", finalRightAnswer, tv_answerA, tv_answerA_content, tv_answerB, tv_answerB_content, tv_answerC, tv_answerC_content, tv_answerD, tv_answerD_content, tv_answerE, tv_answerE_content, rl_answerA, rl_answerB, rl_answerC, rl_answerD, rl_answerE, rl_answer, ll_comment);
                    }
                });
                rl_answerE.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        checkSelect(position, "E", finalRightAnswer, tv_answerA, tv_answerA_content, tv_answerB, tv_answerB_content, tv_answerC, tv_answerC_content, tv_answerD, tv_answerD_content, tv_answerE, tv_answerE_content, rl_answerA, rl_answerB, rl_answerC, rl_answerD, rl_answerE, rl_answer, ll_comment);
                    }
                });


                // Only multiple choice needs restored picks and a confirm handler; the other types
                // finish in checkSelect on the first tap.
                if ("3".equals(testQuestionType)) {
                    // Restores the unconfirmed selection so the rows stay in step with testData6.
                    if (!TextUtils.isEmpty(testData6)) {
                        // setMoreSelect toggles the row's checked state, so each letter found in
                        // testData6 is applied exactly once.
                        if (testData6.contains("A")) setMoreSelect(tv_answerA, tv_answerA_content, rl_answerA);
                        if (testData6.contains("B")) setMoreSelect(tv_answerB, tv_answerB_content, rl_answerB);
                        if (testData6.contains("C")) setMoreSelect(tv_answerC, tv_answerC_content, rl_answerC);
                        if (testData6.contains("D")) setMoreSelect(tv_answerD, tv_answerD_content, rl_answerD);
                        if (testData6.contains("E")) setMoreSelect(tv_answerE, tv_answerE_content, rl_answerE);
                    }
                    // Confirm finalises the current selection read from the bean, not from the
                    // views.
                    tv_confirm_answer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String data6 = list.get(position).getTestData6();
                            // An empty selection is stored as "-1". That value contains no option
                            // letter, so no row is marked as picked, and it never equals a right
                            // answer, so it is scored as wrong.
                            if (TextUtils.isEmpty(data6)) {
                                list.get(position).setTestData6("-1");
                            }
                            // Marking comes before scoring; setUserAnswer may move the activity to
                            // the next page when the answer is right.
                            setAnswerResult(position, list.get(position).getTestData6(), finalRightAnswer,
                                    tv_answerA, tv_answerA_content, tv_answerB, tv_answerB_content, tv_answerC, tv_answerC_content, tv_answerD, tv_answerD_content, tv_answerE, tv_answerE_content,
                                    rl_answerA, rl_answerB, rl_answerC, rl_answerD, rl_answerE,
                                    rl_answer, ll_comment, tv_confirm_answer);
                            setUserAnswer(list.get(position).getTestData6(), finalRightAnswer, position);
                        }
                    });
                }
            }
        }

        // The tv_comment view opens the comment-writing screen for this question's testId.
        finalView.findViewById(R.id.tv_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseComment(list.get(position).getTestId());
            }
        });
        // The tv_release view reloads the comment list for this page's position.
        finalView.findViewById(R.id.tv_release).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentList(position);
            }
        });

        // The returned view is the key object for this page; isViewFromObject compares it by
        // identity.
        container.addView(finalView);
        return finalView;
    }

    /**
     * position chooses which question's comments are fetched, but the results are always drawn
     * into currentView, the page last made primary. The tip is shown and the list hidden on every
     * non-success path: empty response, parse failure or not-ok result, empty data, empty list, or
     * fail.
     */
    private void commentList(int position) {
        Logger.getDefaultLogger().e("位置：" + position);
        CommentUtil.getInstance().commentList(ModelUserUtil.getInstance().rsaAppId(), list.get(position).getTestId(), new CommonBack() {
            @Override
            public void success(String... args) {
                if (!TextUtils.isEmpty(args[0])) {
                    // args[0] is a JSON envelope whose data field is itself a JSON array of
                    // CommentBean.
                    RetStringResult retStringResult = JsonUtil.fromJson(args[0], RetStringResult.class);
                    if (retStringResult != null && retStringResult.isOk()) {
                        String data = retStringResult.getData();
                        if (!TextUtils.isEmpty(data)) {
                            List<CommentBean> commentBeans = JsonUtil.fromJson(data, new TypeToken<ArrayList<CommentBean>>() {
                            });
                            if (commentBeans != null && commentBeans.size() > 0) {
                                Logger.getDefaultLogger().e(JsonUtil.toJson(commentBeans));
                                ScrollListView listView = currentView.findViewById(R.id.commentListView);
                                currentView.findViewById(R.id.tv_tip).setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                                CommonAdapter commonAdapter = getCommentAdapter(commentBeans);
                                listView.setAdapter(commonAdapter);
                            } else {
                                currentView.findViewById(R.id.tv_tip).setVisibility(View.VISIBLE);
                                currentView.findViewById(R.id.commentListView).setVisibility(View.GONE);
                            }
                        } else {
                            currentView.findViewById(R.id.tv_tip).setVisibility(View.VISIBLE);
                            currentView.findViewById(R.id.commentListView).setVisibility(View.GONE);
                        }
                    } else {
                        currentView.findViewById(R.id.tv_tip).setVisibility(View.VISIBLE);
                        currentView.findViewById(R.id.commentListView).setVisibility(View.GONE);
                    }
                } else {
                    currentView.findViewById(R.id.tv_tip).setVisibility(View.VISIBLE);
                    currentView.findViewById(R.id.commentListView).setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(String s) {
                currentView.findViewById(R.id.tv_tip).setVisibility(View.VISIBLE);
                currentView.findViewById(R.id.commentListView).setVisibility(View.GONE);
            }
        });

    }

    /**
     * Opens the reply screen with the id of the comment being answered and the user being replied
     * to.
     */
    private void releaseReply(int commentId, String userId) {
        Logger.getDefaultLogger().e("被回复者：" + userId);
        Bundle bundle = new Bundle();
        bundle.putInt("commentId", commentId);
        bundle.putString("replyUserId", userId);
        ExamUtil.getInstance().jumpFragment(activity, "ReplyReleaseFragment", false, 200, bundle);
    }

    /**
     * Builds one row per comment with content, nickname, time and round avatar. Tapping the
     * content replies to that comment's author. Each row nests its replies in a second list with
     * no dividers.
     */
    private CommonAdapter<CommentBean> getCommentAdapter(List<CommentBean> commentBeans) {
        return new CommonAdapter<CommentBean>(activity, commentBeans, R.layout.item_list_comment) {
            @Override
            public void convert(ViewHolder viewHolder, final CommentBean item, int position) {
                viewHolder.setText(R.id.tvContent, item.getContent());
                viewHolder.setText(R.id.tvNick, item.getUserNick());
                viewHolder.setText(R.id.tvTime, item.getReleaseTime());
                viewHolder.setCircleImage(R.id.ivHeader, item.getUserImg());
                ScrollListView replyListView = (ScrollListView) viewHolder.getView(R.id.replyListView);
                replyListView.setDividerHeight(0);
                viewHolder.getView(R.id.tvContent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        releaseReply(item.getId(), item.getUserId());
                    }
                });
                List<CommentBean.ReplyBean> replyList = item.getReplyList();
                replyListView.setAdapter(getReplyAdapter(replyList));
            }
        };
    }

    /**
     * Tapping a reply starts another reply in the same comment thread, addressed to that reply's
     * author. Self-replies, where userId equals replyUserId, show as "nick：content"; others show
     * as "nick回复replyNick：content" with both names in blue.
     */
    private CommonAdapter<CommentBean.ReplyBean> getReplyAdapter(List<CommentBean.ReplyBean> replyBeans) {
        return new CommonAdapter<CommentBean.ReplyBean>(activity, replyBeans, R.layout.item_list_reply) {
            @Override
            public void convert(ViewHolder viewHolder, final CommentBean.ReplyBean item, int position) {
                TextView tvReply = (TextView) viewHolder.getView(R.id.tvReply);
                tvReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        releaseReply(item.getCommentId(), item.getUserId());
                    }
                });
                if (item.getUserId().equals(item.getReplyUserId())) {
                    tvReply.setText(Html.fromHtml("<font color=\"#0079FF\">" + item.getUserNick() + "</font>：" + item.getContent()));
                } else {
                    tvReply.setText(Html.fromHtml("<font color=\"#0079FF\">" + item.getUserNick() + "</font>回复<font color=\"#0079FF\">" + item.getReplyNick() + "</font>：" + item.getContent()));
                }
            }
        };
    }

    /**
     * The question's testId is passed under the key "productId" to the comment-writing screen.
     */
    private void releaseComment(String productId) {
        Bundle bundle = new Bundle();
        bundle.putString("productId", productId);
        ExamUtil.getInstance().jumpFragment(activity, "CommentReleaseFragment", false, 200, bundle);
    }

    /**
     * Marks the user's picks green when right and red when wrong, then marks every right option
     * green, locks the rows and shows the parse. For example, right answer "AC" and picks "AB"
     * give A green, B red, C green, and D and E untouched.
     */
    private void setAnswerResult(int position, String testData6, String finalRightAnswer,
                                 TextView tv_answerA, HtmlTextView tv_answerA_content, TextView tv_answerB, HtmlTextView tv_answerB_content,
                                 TextView tv_answerC, HtmlTextView tv_answerC_content, TextView tv_answerD, HtmlTextView tv_answerD_content,
                                 TextView tv_answerE, HtmlTextView tv_answerE_content, CheckedRelativeLayout rl_answerA,
                                 CheckedRelativeLayout rl_answerB, CheckedRelativeLayout rl_answerC, CheckedRelativeLayout rl_answerD,
                                 CheckedRelativeLayout rl_answerE, RelativeLayout rl_answer, LinearLayout ll_comment,
                                 TextView tv_confirm_answer) {
        //设置用户选择状态
        setUserSelectState(testData6, finalRightAnswer, tv_answerA, tv_answerA_content, tv_answerB, tv_answerB_content, tv_answerC, tv_answerC_content, tv_answerD, tv_answerD_content, tv_answerE, tv_answerE_content);
        //设置正确答案显示状态
        showRightAnswer(finalRightAnswer, tv_answerA, tv_answerA_content, tv_answerB, tv_answerB_content, tv_answerC, tv_answerC_content, tv_answerD, tv_answerD_content, tv_answerE, tv_answerE_content);
        //设置选项不可用
        setChecked(rl_answerA, rl_answerB, rl_answerC, rl_answerD, rl_answerE);
        //显示解析
        showParse(rl_answer, ll_comment, position);
        //隐藏确定答案
        tv_confirm_answer.setVisibility(View.GONE);
    }

    /**
     * Toggles the answer area and comments of the page last made primary, so it depends on
     * setPrimaryItem having run.
     */
    public void showParse(int visibility) {
        currentView.findViewById(R.id.rl_answer).setVisibility(visibility);
        currentView.findViewById(R.id.ll_comment).setVisibility(visibility);
    }

    /**
     * Always shows both areas; position is not read.
     */
    private void showParse(RelativeLayout rl_answer, LinearLayout ll_comment, int position) {
        rl_answer.setVisibility(View.VISIBLE);
        ll_comment.setVisibility(View.VISIBLE);
    }

    /**
     * Treats "null", "NULL" and empty as no selection.
     */
    private void checkSelect(int position, String answer, String finalRightAnswer,
                             TextView tv_answerA, HtmlTextView tv_answerA_content, TextView tv_answerB, HtmlTextView tv_answerB_content,
                             TextView tv_answerC, HtmlTextView tv_answerC_content, TextView tv_answerD, HtmlTextView tv_answerD_content,
                             TextView tv_answerE, HtmlTextView tv_answerE_content, CheckedRelativeLayout rl_answerA,
                             CheckedRelativeLayout rl_answerB, CheckedRelativeLayout rl_answerC, CheckedRelativeLayout rl_answerD,
                             CheckedRelativeLayout rl_answerE, RelativeLayout rl_answer, LinearLayout ll_comment) {

        String userTestData6 = list.get(position).getTestData6();
        if ("null".equals(userTestData6) || TextUtils.isEmpty(userTestData6) || "NULL".equals(userTestData6)) {
            userTestData6 = "";
        }
        // Single-choice, true/false and question types finish on the first tap. They mark the
        // result, lock the rows, score it, and then store the letter as testData6.
        if (!"3".equals(list.get(position).getTestQuestionType())) {
            //设置用户选择状态
            setUserSelectState(answer, finalRightAnswer, tv_answerA, tv_answerA_content, tv_answerB, tv_answerB_content, tv_answerC, tv_answerC_content, tv_answerD, tv_answerD_content, tv_answerE, tv_answerE_content);
            //设置正确答案显示状态
            showRightAnswer(finalRightAnswer, tv_answerA, tv_answerA_content, tv_answerB, tv_answerB_content, tv_answerC, tv_answerC_content, tv_answerD, tv_answerD_content, tv_answerE, tv_answerE_content);
            //设置选项不可用
            setChecked(rl_answerA, rl_answerB, rl_answerC, rl_answerD, rl_answerE);
            //显示解析
            showParse(rl_answer, ll_comment, position);
            setUserAnswer(answer, finalRightAnswer, position);
            //记录用户答案
            list.get(position).setTestData6(answer.toUpperCase());
        } else {
            // Multiple choice toggles the letter in the stored selection. For example, "AC" plus a
            // tap on "C" gives "A", and "A" plus "B" gives "AB". The string then passes through
            // StringUtils.charSort, because setUserAnswer later requires exact equality with the
            // right answer.
            if (!TextUtils.isEmpty(userTestData6) && userTestData6.contains(answer)) {
                userTestData6 = userTestData6.replace(answer, "");
            } else {
                userTestData6 = userTestData6 + answer;
            }
            String charSort = StringUtils.charSort(userTestData6);
            list.get(position).setTestData6(charSort.toUpperCase());
            // Only the tapped row's look is toggled; the other rows keep their state.
            if ("A".equals(answer)) {
                setMoreSelect(tv_answerA, tv_answerA_content, rl_answerA);
            } else if ("B".equals(answer)) {
                setMoreSelect(tv_answerB, tv_answerB_content, rl_answerB);
            } else if ("C".equals(answer)) {
                setMoreSelect(tv_answerC, tv_answerC_content, rl_answerC);
            } else if ("D".equals(answer)) {
                setMoreSelect(tv_answerD, tv_answerD_content, rl_answerD);
            } else if ("E".equals(answer)) {
                setMoreSelect(tv_answerE, tv_answerE_content, rl_answerE);
            }
        }
    }

    /**
     * Scores by exact string equality, so picks "BA" do not match a right answer "AB". A right
     * answer adds testData1 to the score, defaulting to 1.0 when empty. For example, a score of 10
     * with testData1 "2.5" becomes 12.5; a non-numeric value makes parseDouble throw. Only a right
     * answer moves on to the next page.
     */
    private void setUserAnswer(String answer, String finalRightAnswer, int position) {
        Logger.getDefaultLogger().e(answer + "/" + finalRightAnswer);
        if (answer.equals(finalRightAnswer)) {
            list.get(position).setTestData9("1");
            int rightCount = activity.getRightCount() + 1;
            activity.setRightCount(rightCount);
            String score = list.get(position).getTestData1();
            if (TextUtils.isEmpty(score)) {
                score = "1.0";
            }
            double scoreDo = Double.parseDouble(score);
            activity.setScore(activity.getScore() + scoreDo);
            activity.setRightView();
            activity.jumpNextView();
        } else {
            list.get(position).setTestData9("-1");
            int wrongCount = activity.getWrongCount() + 1;
            activity.setWrongCount(wrongCount);
            activity.setWrongView();
        }
        // Both outcomes mark the question answered, which makes a rebuilt page restore its
        // answered state, and enable the activity's parse button.
        list.get(position).setTestData11("1");
        activity.setParseBtn(true);
    }

    /**
     * Checks each letter A–E independently, so a selection string can mark several rows.
     */
    private void setUserSelectState(String userSelect, String finalRightAnswer,
                                    TextView tv_answerA, HtmlTextView tv_answerA_content, TextView tv_answerB, HtmlTextView tv_answerB_content,
                                    TextView tv_answerC, HtmlTextView tv_answerC_content, TextView tv_answerD, HtmlTextView tv_answerD_content,
                                    TextView tv_answerE, HtmlTextView tv_answerE_content) {
        if (userSelect.contains("A")) {
            setAnswerContent(userSelect, finalRightAnswer, "A", tv_answerA, tv_answerA_content);
        }
        if (userSelect.contains("B")) {
            setAnswerContent(userSelect, finalRightAnswer, "B", tv_answerB, tv_answerB_content);
        }
        if (userSelect.contains("C")) {
            setAnswerContent(userSelect, finalRightAnswer, "C", tv_answerC, tv_answerC_content);
        }
        if (userSelect.contains("D")) {
            setAnswerContent(userSelect, finalRightAnswer, "D", tv_answerD, tv_answerD_content);
        }
        if (userSelect.contains("E")) {
            setAnswerContent(userSelect, finalRightAnswer, "E", tv_answerE, tv_answerE_content);
        }
    }

    /**
     * Marks every option whose letter appears in the right answer, including ones the user did not
     * pick.
     */
    private void showRightAnswer(String finalRightAnswer, TextView tv_answerA, HtmlTextView tv_answerA_content, TextView tv_answerB,
                                 HtmlTextView tv_answerB_content, TextView tv_answerC, HtmlTextView tv_answerC_content, TextView tv_answerD,
                                 HtmlTextView tv_answerD_content, TextView tv_answerE, HtmlTextView tv_answerE_content) {
        if (finalRightAnswer.contains("A")) {
            setRightAnswer(tv_answerA, tv_answerA_content);
        }
        if (finalRightAnswer.contains("B")) {
            setRightAnswer(tv_answerB, tv_answerB_content);
        }
        if (finalRightAnswer.contains("C")) {
            setRightAnswer(tv_answerC, tv_answerC_content);
        }
        if (finalRightAnswer.contains("D")) {
            setRightAnswer(tv_answerD, tv_answerD_content);
        }
        if (finalRightAnswer.contains("E")) {
            setRightAnswer(tv_answerE, tv_answerE_content);
        }
    }

    /**
     * Disabling, rather than removing listeners, is what stops further picks on these rows.
     */
    private void setChecked(CheckedRelativeLayout rl_answerA, CheckedRelativeLayout rl_answerB, CheckedRelativeLayout rl_answerC, CheckedRelativeLayout rl_answerD, CheckedRelativeLayout rl_answerE) {
        rl_answerA.setEnabled(false);
        rl_answerB.setEnabled(false);
        rl_answerC.setEnabled(false);
        rl_answerD.setEnabled(false);
        rl_answerE.setEnabled(false);
    }

    /**
     * A picked option is right only if the right answer also contains its letter; otherwise it is
     * shown as wrong.
     */
    private void setAnswerContent(String userSelect, String finalRightAnswer, String select, TextView tv_answerA, HtmlTextView tv_answerA_content) {
        if (userSelect.contains(select) && finalRightAnswer.contains(select)) {//正确
            setRightAnswer(tv_answerA, tv_answerA_content);
        } else {
            setErrorAnswer(tv_answerA, tv_answerA_content);
        }
    }

    /**
     * Clears the option letter so the right-answer icon replaces it, and colours the option text
     * green.
     */
    private void setRightAnswer(TextView tv_answer, HtmlTextView tv_answer_content) {
        tv_answer.setText("");
        tv_answer.setBackgroundResource(R.mipmap.ic_answer_currect);
        tv_answer_content.setTextColor(Color.parseColor("#6BBD3D"));
    }

    /**
     * Clears the option letter so the wrong-answer icon replaces it, and colours the option text
     * orange.
     */
    private void setErrorAnswer(TextView tv_answer, HtmlTextView tv_answer_content) {
        tv_answer.setText("");
        tv_answer.setBackgroundResource(R.mipmap.ic_answer_wrong);
        tv_answer_content.setTextColor(Color.parseColor("#FF5500"));
    }

    /**
     * Flips the row between unchecked (plain circle, black text) and checked (green circle, white
     * letter, green text). The row's checked flag is the only record of its look.
     */
    private void setMoreSelect(TextView tv_answer, HtmlTextView tv_answer_content, CheckedRelativeLayout rl_answer) {
        if (rl_answer.isChecked()) {
            tv_answer.setBackgroundResource(R.drawable.answer_circle_shape);
            tv_answer_content.setTextColor(Color.parseColor("#000000"));
            tv_answer.setTextColor(Color.parseColor("#000000"));
            rl_answer.setChecked(false);
        } else {
            tv_answer.setBackgroundResource(R.drawable.answer_circle_shape_green);
            tv_answer_content.setTextColor(Color.parseColor("#6BBD3D"));
            tv_answer.setTextColor(Color.parseColor("#FFFFFF"));
            rl_answer.setChecked(true);
        }
    }

    /**
     * Pages are matched by identity with the view returned from instantiateItem.
     */
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * Only detaches the view; the receiver stays registered and the bean keeps its answer state.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Returning POSITION_NONE makes every notifyDataSetChanged rebuild all pages, so they re-read
     * the current bean state.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
