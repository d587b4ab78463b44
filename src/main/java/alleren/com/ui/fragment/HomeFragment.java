/*
 * Drives the home tab of an exam-practice app. It loads the chosen subject, asks the server for
 * the user's question-card status, practice statistics and card offers, and shows a banner.
 * Library and common-subject buttons go through one gate chain before navigating: card, then
 * checkCard, then tip, then checkdbandCard or publicCard. Along the way canDo checks login and
 * subject, doBuy checks the bought card, and the subject's local question database is checked. The
 * network callbacks write the shared fields cardInfo, isBuy, subjectId, pid and examType, and the
 * click handlers read them. lazyLoad must run first because it assigns the views and registers the
 * receivers that onDestroyView removes.
 */
package alleren.com.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belrovio.adapter.CommonAdapter;
import com.belrovio.adapter.ViewHolder;
import com.belrovio.callback.JSONCallback;
import com.belrovio.interfaces.OnClickBack;
import com.belrovio.interfaces.OnOkCancelListener;
import com.belrovio.logger.Logger;
import com.belrovio.ui.view.CustomProgress;
import com.belrovio.ui.view.ScrollListView;
import com.belrovio.util.BroadcastUtil;
import com.belrovio.util.DateUtil;
import com.belrovio.util.DialogUtil;
import com.belrovio.util.IntentUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.RandomUtils;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

import alleren.com.R;
import alleren.com.bean.AppSplashBean;
import alleren.com.bean.ExamSubjectBean;
import alleren.com.bean.HttpResultBean;
import alleren.com.bean.QuestionSelectMode;
import alleren.com.bean.RetStringResult;
import alleren.com.bean.UserCardInfo;
import alleren.com.custominterface.CommonCallBack;
import alleren.com.presenter.SubjectPresenter;
import alleren.com.presenter.view.ISubjectView;
import alleren.com.task.CommonTask;
import alleren.com.task.GlideImageLoader;
import alleren.com.task.IntentTask;
import alleren.com.task.UserTask;
import alleren.com.ui.activity.CommonFragmentActivity;
import alleren.com.ui.activity.CustomWebActivity;
import alleren.com.ui.activity.HomeActivity;
import alleren.com.ui.activity.TestLibraryCardBuyActivity;
import alleren.com.ui.activity.TestLibraryCardBuyNewActivity;
import alleren.com.ui.activity.TestLibraryDoMockActivity;
import alleren.com.ui.activity.TestLibrarySearchActivity;
import alleren.com.ui.popup.CommonDialog;
import alleren.com.util.ApiKit;
import alleren.com.util.CommonUtil;
import alleren.com.util.ExamUtil;

/**
 * Home screen fragment. As an ISubjectView it lets SubjectPresenter drive the shared loading
 * dialog and the confirm dialogs, and as a View.OnClickListener it handles the fixed-id header and
 * card views in one switch.
 */
public class HomeFragment extends com.belrovio.ui.fragment.BaseFragment implements View.OnClickListener,ISubjectView {

    private TextView tvSwitch,tvMessage,login;
    /**
     * Last card status parsed from a checkStudent reply, by either checkCard or checkStudent,
     * whichever replied last. It is null until the first reply whose data parses. doBuy,
     * jumpSearchActivity, jumpBuyLibrary and the card-row clicks read it.
     */
    private UserCardInfo cardInfo;
    /**
     * isBuy is true only when the last parsed card reports isBuy "1". isFree is set by getCardList
     * when the card-mode reply message is "0"; the ivBuy click then shows freeReason instead of
     * opening the buy screen.
     */
    private boolean isBuy,isFree;
    /**
     * msgType keeps the last non-empty status message. parentSubjectName is taken from the level-2
     * subject in getData and passed on to the search screen. freeReason is the data text of a free
     * card-mode reply.
     */
    private String msgType,parentSubjectName="",freeReason;
    /**
     * Level-3 current subject from ExamUtil.getCurrentSubject(3), refreshed by getData and
     * onResumeLook. tip uses its id and name in the warning text, and jumpBuyLibrary passes it as
     * lookBean.
     */
    private ExamSubjectBean subBean;
    /**
     * Copied from ExamUtil in getData. Request parameters, the local database file name and canDo
     * all use this cached value rather than re-reading ExamUtil.
     */
    private int subjectId;
    /**
     * parentid is set in getData to the level-2 subject id and sent by card(). pid is overwritten
     * by checkCard, checkStudent and record with their first argument, and jumpCompetitionActivity
     * resends whatever value it holds last.
     */
    int pid,parentid;
    /**
     * Borrowed from HomeActivity in setContentView, so this fragment must be hosted by
     * HomeActivity, and every show or dismiss here also affects the activity's dialog.
     */
    private CustomProgress loadDialog;
    private RadioButton rb01,rbLibrary01,rbLibrary02,rbLibrary03,rbLibrary04,rbLibraryOrder,course;
    private RadioGroup rgNav,rgCommon;
    /**
     * Built once in getPopupWindow and reused for every review popup; bottomView is its inflated
     * content.
     */
    private PopupWindow photoWindow;
    private View bottomView;
    private ScrollListView cardListView;
    private TextView tv01,tv02,tv03,tv04,tv05,tv06;
    private ImageView ivCardFree,ivBuy,ivHead;
    private TextView total_num,pass_num,average;
    private RelativeLayout statistics;
    private LinearLayout llLibrary;
    /**
     * Created at the start of lazyLoad; checkdbandCard asks it to download a subject's question
     * library when none is found locally.
     */
    private SubjectPresenter mSubjectPresenter;

    /**
     * Registered in lazyLoad for the action named by the string resource. onResumeLook resets tab
     * visibility and the status text from preferences, then getData reloads subject, card status,
     * statistics and card list.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context mContext, Intent mIntent) {
            onResumeLook();
            getData();
        }
    };

    /**
     * The subject list is not shown on this screen, so presenter refreshes are ignored.
     */
    @Override
    public void refreshAdapter(List<ExamSubjectBean> mDatas) {

    }

    @Override
    public void showLoadingView() {
        loadDialog.show();
    }

    @Override
    public void closeLoadingView() {
        loadDialog.dismiss();
    }

    @Override
    public void showDialogSure(String title, String content, String txtSure, boolean isSure, OnClickBack listener) {
        // Forwards presenter confirmations to the shared dialog helper on the host activity.
        DialogUtil.getInstance().showDialogSure(activity,title,content,txtSure,isSure,listener);
    }


    // 当前所选题库类型，由 rgNav 切换
    private int examType = 1;
    // 监听考试的选择
    private View.OnClickListener libraryListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            card(v);
        }
    };

    /**
     * Both listeners only call card(); which screen opens is decided later from the clicked view's
     * id and examType.
     */
    private View.OnClickListener commonListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            card(v);
        }
    };
    /**
     * Entry for every library and common-subject click. A missing stored userId goes to login;
     * otherwise the server check runs with the level-2 id cached by getData and the current
     * subjectId, and its reply decides what tip shows.
     */
    public void card(View v) {
        if(TextUtils.isEmpty(PreferenceUtil.getString("userId"))){
            UserTask.getInstance().jumpLoginActivity(activity);
            return;
        }
        showLoadingView();
        checkCard(v,parentid,subjectId);
    }

    /**
     * Same request as checkStudent, but the reply decides whether tip warns first instead of
     * updating the header. With a 200 reply and a parsed card but an empty message, no tip is
     * called, so the click ends with the dialog closed and nothing opened.
     */
    private void checkCard(final View v,int pid,int subjectId) {
        this.pid=pid;
        Map<String,String> map=new HashMap<>();
        map.put("key1",PreferenceUtil.getString("userPhoneRsa"));
        map.put("int1",String.valueOf(pid));
        map.put("int2",String.valueOf(subjectId));
        loadDialog.show();
        OkHttpUtils.post().url(ApiKit.getInstance().checkStudent()).params(map).build().execute(new JSONCallback<HttpResultBean>(HttpResultBean.class) {
            @Override
            public void onError(Call call, Exception e, int i) {
                    // A network failure only hides the dialog; no tip is shown and the click has
                    // no further effect.
                    loadDialog.dismiss();
            }

            @Override
            public void onResponse(HttpResultBean response, int i) {
                if(response!=null){
                    if(response.getStateCode()==200){
                        // Overwrites the shared cardInfo, so doBuy and the later screens see this
                        // reply's card.
                        cardInfo=JsonUtil.fromJson(response.getData(),UserCardInfo.class);
                        loadDialog.dismiss();
                        if(cardInfo!=null){
                            isBuy="1".equals(cardInfo.getIsBuy());
                            String tipMsg=response.getMessage();
                            if(!TextUtils.isEmpty(tipMsg)){
                                msgType=tipMsg;
                                //'0'过期，'-1'没有题卡
                                if("0".equals(tipMsg)){
                                    tip(false,v);
                                }else if("-1".equals(tipMsg)){
                                    tip(false,v);
                                }else if(tipMsg.contains("免费")){
                                    tip(false,v);
                                }else{
                                    //examType 为 2、3 时需要校验实操卡
                                    if(examType==2||examType==3){
                                        // For practical and common tabs a normal entry needs a
                                        // bought card of type "2". Example: examType 2, isBuy
                                        // true, card type "1" gives tip(false). On the theory tab
                                        // any other message counts as normal.
                                        if(isBuy&&"2".equals(cardInfo.getCardType())){
                                            tip(true,v);
                                        }else{
                                            tip(false,v);
                                        }
                                    }else{
                                        tip(true,v);
                                    }
                                }
                            }
                        }else{
                            tip(false,v);
                        }
                    }else{
                        loadDialog.dismiss();
                        tip(false,v);
                    }
                }else{
                    loadDialog.dismiss();
                    tip(false,v);
                }
            }
        });
    }

    /**
     * isNormal false shows a two-button warning whose OK still continues, so the warning never
     * blocks entry. Practical (2) continues to checkdbandCard and common (3) to publicCard; cancel
     * does nothing. The theory tab shows the subject, phone and a free-question limit before
     * checkdbandCard.
     */
    public void tip(boolean isNormal, final View v) {
        if(examType==3||examType==2){
            if(!isNormal){
                DialogUtil.getInstance().showDialogTwo(activity, "提示", "报名免费赠送实操题卡和公共科目题卡","前往报名" , "取消", new OnOkCancelListener() {
                    @Override
                    public void okClick() {
                        if(examType==2){
                            checkdbandCard(v);
                        }else{
                            publicCard(v);
                        }
                    }

                    @Override
                    public void cancelClick() {

                    }
                });

            }else{
                if(examType==2){
                    checkdbandCard(v);
                }else{
                    publicCard(v);
                }
            }
        }else{
            if(!isNormal){
                // Needs subBean set by getData or onResumeLook. The 100-question limit in this
                // text is the same 100 that jumpCompetitionActivity passes as mix_position for
                // users without a bought card.
                DialogUtil.getInstance().showDialogTwo(activity, "提示", "当前科目："+subBean.getSubjectId()+subBean.getSubjectName()+"\n\n当前登录账号："+ UserTask.getInstance().getUseroPhone()+"\n\n未购买题卡或者科目选择错误\n\n将只能学习前100道免费试题",  "确定", "取消", new OnOkCancelListener() {
                    @Override
                    public void okClick() {
                        checkdbandCard(v);
                    }

                    @Override
                    public void cancelClick() {

                    }
                });

            }else{
                checkdbandCard(v);
            }
        }
    }

    /**
     * Handles the four rgCommon buttons. All need canDo and a bought type-2 card, otherwise
     * jumpApply. The first button opens the common exam for electric shock handling; the others
     * open web pages on bandaging, CPR and fire extinguishers.
     */
    public void publicCard(View v) {
        int id = v.getId();
        if(canDo()){
            if(doBuy()) {
                if (id == R.id.rbCommon01) {
                    if (canDo()) {
                        if (doBuy()) {
                            // Phone and user id are stored encrypted and decrypted just before
                            // being handed to the exam screen.
                            ExamUtil.getInstance().jumpCommonExam(activity, "触电应急处理", 10, SafeUtil.decryptData(PreferenceUtil.getString("userPhone")), SafeUtil.decryptData(PreferenceUtil.getString("aes_user_id")));
                        } else {
                            ToastUtil.show(getResources().getString(R.string.tip_buy_do));
                            jumpApply();
                        }
                    }
                } else if (id == R.id.rbCommon02) {
                    IntentTask.getInstance().jumpUserWebActivity(activity, "http://www.exam-portal.example/images/video/common-baoza.html", "创伤包扎", false, false, true);

                } else if (id == R.id.rbCommon03) {
                    IntentTask.getInstance().jumpUserWebActivity(activity, "http://www.exam-portal.example/images/video/common-xinfeifusu.html", "心肺复苏", false, false, true);

                } else if (id == R.id.rbCommon04) {
                    IntentTask.getInstance().jumpUserWebActivity(activity, "http://www.exam-portal.example/images/video/common-miehuoqi.html", "灭火器", false, false, true);

                }
            }else{
                jumpApply();
            }
        }
    }

    /**
     * Opens the library screens only when the subject's questions exist on the device. The file is
     * app data /databases/ plus subjectId plus ".db". Example: subjectId 12 checks 12.db and, if
     * absent, zeroes the "12down-library-time" preference and starts a download. The click then
     * ends, so the user taps again once the download finishes.
     */
    public void checkdbandCard(View v) {
        if(TextUtils.isEmpty(PreferenceUtil.getString("userId"))){
            UserTask.getInstance().jumpLoginActivity(activity);
            return;
        }

        boolean isOpenLearn = false;
        File file = new File(activity.getFilesDir().getParent() + "/databases/" + subjectId + ".db");
        if (file.exists()) {
            // Counts rows of the testquestionbean table through LitePal; zero rows is handled like
            // a missing file. A null cursor leaves isOpenLearn false without starting a download.
            Cursor cursor = DataSupport.findBySQL("SELECT * FROM testquestionbean");
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    isOpenLearn = true;
                } else {
                    isOpenLearn = false;
                    PreferenceUtil.putLong(subjectId + "down-library-time", 0);
                    mSubjectPresenter.downLibrary(activity,subjectId);
                }
                cursor.close();
            }
        } else {
            isOpenLearn = false;
            PreferenceUtil.putLong(subjectId + "down-library-time", 0);
            mSubjectPresenter.downLibrary(activity,subjectId);
        }

        // Stops here whenever a download was started or no cursor came back.
        if (!isOpenLearn) {
            return;
        }
        int id = v.getId();
        // On the theory tab recite opens with library "1" without a card check; other tabs need a
        // bought type-2 card and use library "2".
        if (id == R.id.rbLibrary01) {//理论学习
            if (examType == 1) {
                jumpCompetitionActivity("exam_recite", "1");
            } else {
                if (canDo()) {
                    if (doBuy()) {
                        jumpCompetitionActivity("exam_recite", "2");
                    } else {
                        jumpApply();
                    }
                }
            }
        } else if (id == R.id.rbLibrary02) {//实操视频
            // Practical video needs a bought type-2 card. The request sends the encrypted
            // institution id, the stored phone as it is kept in preferences, and the subject id.
            // An "ok" reply carries the encrypted video URL in its message.
            if (canDo()) {
                if (doBuy()) {
                    String mPhone = PreferenceUtil.getString("userPhone");
                    // With no stored phone the click ends silently.
                    if (TextUtils.isEmpty(mPhone)) {
                        return;
                    }
                    Map<String, String> mParams = new HashMap<>();
                    mParams.put("key1", SafeUtil.encryptData(ExamUtil.getInstance().getInstitutionId()));
                    mParams.put("key2", mPhone);
                    mParams.put("sId", String.valueOf(subjectId));
                    OkHttpUtils.post().url(ApiKit.getInstance().doVideo()).params(mParams).build().execute(new JSONCallback<RetStringResult>(RetStringResult.class) {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            ToastUtil.show(R.string.tip_submit_fail);
                        }

                        @Override
                        public void onResponse(RetStringResult response, int i) {
                            if (response != null) {
                                if ("ok".equals(response.getState())) {
                                    String url = SafeUtil.decryptData(response.getMessage());
                                    if (!TextUtils.isEmpty(url)) {
                                        IntentTask.getInstance().jumpUserWebActivity(activity, url, "实操视频", false, false, true);
                                    } else {
                                        // An "ok" reply whose decrypted URL is empty means no
                                        // video yet, so only a toast is shown.
                                        ToastUtil.show("视频录制中,敬请期待！");
                                    }
                                } else {
                                    ToastUtil.show(response.getMessage());
                                }
                            } else {
                                ToastUtil.show(R.string.tip_submit_fail);
                            }

                        }
                    });

                } else {
                    jumpApply();
                }
            }
        } else if (id == R.id.rbLibrary03) {//组卷考试模拟考试
            // Theory tab opens the test with library "1". Elsewhere, a bought card whose
            // institution id equals ExamUtil's and whose subject is not 84 opens the in-app mock
            // screen, and anything else goes to ExamUtil.jumpDoExam. doBuy being true guarantees
            // cardInfo is non-null here.
            if (examType == 1) {
                jumpCompetitionActivity("exam_test", "1");
            } else {
                if (canDo()) {
                    if (doBuy()) {
                        if(ExamUtil.getInstance().getInstitutionId().equals(cardInfo.getInstitutionId())&&subjectId!=84) {
                            IntentUtil.getInstance().jumpActivity(activity, TestLibraryDoMockActivity.class, false, null);
                        }else {
                            ExamUtil.getInstance().jumpDoExam(activity,SafeUtil.decryptData(PreferenceUtil.getString("aes_user_id")),SafeUtil.decryptData(PreferenceUtil.getString("userPhone")));
                        }
                    } else {
                        jumpApply();
                    }

                }
            }
        } else if (id == R.id.rbLibrary04) {//复习
            // The current tab number is passed through as the library type of every review option.
            showPopType(String.valueOf(examType));
        } else if (id == R.id.rbLibraryOrder) {//顺序练题
            // Order practice always uses library "1"; the tab listener shows this button only on
            // the theory tab.
            jumpCompetitionActivity("exam_order","1");
        }
    }

    /**
     * Sends a logged-in user to the apply tab of HomeActivity's bottom navigation by selecting
     * that item; canDo has already redirected anyone without a subject.
     */
    private void jumpApply() {
        if(canDo()){
            if (UserTask.getInstance().isLogin()) {//已登录，跳转报名
                HomeActivity homeAct = (HomeActivity) activity;
                homeAct.getNavView().setSelectedItemId(R.id.navigation_apply);
            } else {
                UserTask.getInstance().jumpLoginActivity(activity);
            }
        }
    }

    @Override
    protected int setContentView() {
        // Runs before the layout is inflated, so loadDialog is available to every later method,
        // including presenter callbacks.
        loadDialog = ((HomeActivity) activity).loadDialog;
        return R.layout.fragment_home_new;
    }

    @Override
    protected void lazyLoad() {
        // The presenter is built first because checkdbandCard and the ISubjectView callbacks rely
        // on it.
        mSubjectPresenter = new SubjectPresenter(this);
        mSubjectPresenter.initSubjectView();
        tvSwitch = (TextView) findView(R.id.tvSwitch);
        tvSwitch.setOnClickListener(this);
        findView(R.id.ivSearch).setOnClickListener(this);
        ivBuy = (ImageView) findView(R.id.ivBuy);
        ivHead = (ImageView) findView(R.id.iv_head);
        ivHead.setOnClickListener(this);
        // The random six-digit parameter makes each load a distinct URL; the mipmap is the
        // placeholder.
        CommonUtil.loadImage(ivBuy, "http://www.exam-portal.example/images/android/card/home_small_banner_free.png?random=" + RandomUtils.getRandomNumbers(6), R.mipmap.home_small_banner);
        ivBuy.setOnClickListener(this);
        rgNav = (RadioGroup) findView(R.id.rgNav);
        rb01 = (RadioButton) findView(R.id.rb01);
        // The check happens before the listener is attached below, so it does not fire. examType
        // keeps its initial 1, which matches the first tab.
        rb01.setChecked(true);
        // The listener touches rbLibrary02, course, llLibrary, statistics and rgCommon, which are
        // assigned further down. It works because it only runs on later tab changes, after
        // lazyLoad has finished.
        rgNav.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb02) {
                    examType = 2;
                    rbLibrary02.setVisibility(View.VISIBLE);
                    rbLibraryOrder.setVisibility(View.GONE);
                    course.setVisibility(View.GONE);
                    llLibrary.setVisibility(View.VISIBLE);
                    statistics.setVisibility(View.GONE);
                    rgCommon.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb03) {
                    examType = 3;
                    rbLibrary02.setVisibility(View.VISIBLE);
                    rbLibraryOrder.setVisibility(View.GONE);
                    course.setVisibility(View.GONE);
                    llLibrary.setVisibility(View.GONE);
                    rgCommon.setVisibility(View.VISIBLE);
                } else {
                    examType = 1;
                    rbLibrary02.setVisibility(View.GONE);
                    rbLibraryOrder.setVisibility(View.VISIBLE);
                    course.setVisibility(View.VISIBLE);
                    llLibrary.setVisibility(View.VISIBLE);
                    statistics.setVisibility(View.VISIBLE);
                    rgCommon.setVisibility(View.GONE);
                }
            }
        });
        // All four common buttons share commonListener, so they go through card() and, on the
        // common tab, end in publicCard.
        rgCommon = (RadioGroup) findView(R.id.rgCommon);
        findView(R.id.rbCommon01).setOnClickListener(commonListener);
        findView(R.id.rbCommon02).setOnClickListener(commonListener);
        findView(R.id.rbCommon03).setOnClickListener(commonListener);
        findView(R.id.rbCommon04).setOnClickListener(commonListener);
        llLibrary = (LinearLayout) findView(R.id.llLibrary);
        statistics = (RelativeLayout) findView(R.id.statistics);
        rbLibrary01 = (RadioButton) findView(R.id.rbLibrary01);
        rbLibrary01.setOnClickListener(libraryListener);
        course = (RadioButton) findView(R.id.course);
        course.setOnClickListener(this);
        rbLibrary02 = (RadioButton) findView(R.id.rbLibrary02);
        rbLibrary02.setOnClickListener(libraryListener);
        rbLibrary03 = (RadioButton) findView(R.id.rbLibrary03);
        rbLibrary03.setOnClickListener(libraryListener);
        rbLibrary04 = (RadioButton) findView(R.id.rbLibrary04);
        rbLibrary04.setOnClickListener(libraryListener);
        rbLibraryOrder = (RadioButton) findView(R.id.rbLibraryOrder);
        rbLibraryOrder.setOnClickListener(libraryListener);
        tvMessage = (TextView) findView(R.id.tvMessage);
        cardListView = (ScrollListView) findView(R.id.cardListView);
        ivCardFree = (ImageView) findView(R.id.ivCardFree);
        login = (TextView) findView(R.id.login);
        total_num = (TextView) findView(R.id.total_num);
        pass_num = (TextView) findView(R.id.pass_num);
        average = (TextView) findView(R.id.average);
        login.setOnClickListener(this);
        statistics.setOnClickListener(this);
        CommonUtil.loadImage(ivCardFree, "http://www.exam-portal.example/images/android/card/card_0free.png?random=" + RandomUtils.getRandomNumbers(6), R.mipmap.card_free);
        ivCardFree.setOnClickListener(this);
        // getData itself calls getCardList when a subject is loaded, so a logged-in start sends
        // the card-mode request twice.
        getData();
        getCardList();
        // Both receivers are unregistered in onDestroyView.
        BroadcastUtil.registerDataChangeReceiver(activity, updateReceiver, getString(R.string.action_update_test_home_fragment));
        BroadcastUtil.registerDataChangeReceiver(activity, studyReceiver, "update_study_total");
    }

    // 更新学习统计
    private BroadcastReceiver studyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context mContext, Intent mIntent) {
            // The extra holds three ';'-separated fields: a time value passed to DateUtil.getMS,
            // the total count and the passed count; any other field count is ignored. Example
            // "600;20;16" shows 20次 and 16次, a score of 16/20.0*100 = 80, and the middle tip
            // because 16 lies in 15..24.
            String mTime = mIntent.getStringExtra("study_total");
            String[] arrTime = mTime.split(";");
            if (arrTime.length == 3) {
                int mStudyTime = Integer.parseInt(arrTime[0]);
                ((TextView)findView(R.id.tvTimeLength)).setText(DateUtil.getMS(mStudyTime));
                ((TextView)findView(R.id.tvTotalCount)).setText(arrTime[1] + "次");
                ((TextView)findView(R.id.tvOkCount)).setText(arrTime[2] + "次");
                TextView percentView = (TextView)findView(R.id.tvScore);
                int mTotalScore = Integer.parseInt(arrTime[1]);
                int mOkScore = Integer.parseInt(arrTime[2]);
                // Multiplying by 1.0 makes the division floating point, so 16/20 gives 0.8 rather
                // than integer 0.
                percentView.setText(CommonUtil.getTwoLittle(mOkScore / (mTotalScore * 1.0) * 100) + "");
                TextView tipView = (TextView) findView(R.id.tvExamTip);
                // The thresholds compare the passed count, not the rate.
                if(mOkScore < 15) {
                    tipView.setText("再好好努力 多模拟练习");
                } else if(mOkScore < 25) {
                    tipView.setText("可以参加考试 答题要仔细");
                } else {
                    tipView.setText("做的很棒 可以参加考试");
                }
            }
        }
    };

    /**
     * Needs login and a positive subject id; otherwise the header resets to a not-logged-in state
     * and the banner loads with no institution tag. A logged-in user without a level-3 subject is
     * sent to subject selection with request 200, which onActivityResult handles.
     */
    private void getData() {
        subjectId = ExamUtil.getInstance().getSubjectId();
        if (subjectId > 0) {
            if (UserTask.getInstance().isLogin()) {
                login.setText(PreferenceUtil.getString("userNick"));
                CommonUtil.loadUserImage(ivHead, PreferenceUtil.getString("userImage"), R.mipmap.user_head_person);
                // enter_time is written only the first time and kept afterwards.
                if (TextUtils.isEmpty(PreferenceUtil.getString("enter_time"))) {
                    PreferenceUtil.putString("enter_time", DateUtil.getStringDate());
                }
                subBean = ExamUtil.getInstance().getCurrentSubject(3);
                if (subBean != null) {
                    // Made non-cancelable so the user waits for the status and statistics requests
                    // it covers.
                    loadDialog.show();
                    loadDialog.setCancelable(false);
                    ExamSubjectBean examBean = ExamUtil.getInstance().getCurrentSubject(2);
                    // The level-2 subject is read without a null check, so a level-3 subject is
                    // expected to have one.
                    parentSubjectName = examBean.getSubjectName();
                    tvSwitch.setText(subBean.getSubjectName() + " ▼");
                    parentid = examBean.getSubjectId();
                    checkStudent(examBean.getSubjectId(),subjectId,null);
                    record(examBean.getSubjectId(),subjectId);
                    getCardList();
                } else {
                    ExamUtil.getInstance().jumpFragment(activity, "fragment_select_subject", false, 200, null);
                }
            } else {
                tvSwitch.setText("选择科目 ▼");
                ivHead.setImageResource(R.mipmap.user_head_person);
                login.setText("未登录");
                setBanner(null);
            }
        } else {
            tvSwitch.setText("选择科目 ▼");
            ivHead.setImageResource(R.mipmap.user_head_person);
            login.setText("未登录");
            setBanner(null);
        }
    }

    /**
     * Fetches the card offers for the cached subjectId. A reply message "0" means the library is
     * free and only the free image shows; otherwise the data is a JSON list of QuestionSelectMode
     * bound as image rows. The dialog is dismissed after every response branch and on error.
     */
    private void getCardList() {
        Map<String,String> map=new HashMap<>();
        map.put("int3",String.valueOf(subjectId));

        OkHttpUtils.post().url(ApiKit.getInstance().getModeListNew()).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtil.show("获取题卡模式服务异常，请稍后重试"+e.toString());
                loadDialog.dismiss();
            }

            @Override
            public void onResponse(String s, int i) {
                    if (!TextUtils.isEmpty(s)) {
                        RetStringResult result = JsonUtil.fromJson(s,RetStringResult.class);
                        if (result.isOk()) {
                            if (TextUtils.isEmpty(PreferenceUtil.getString("userId"))) {
                                // Logged-out users are forced onto the paid branch, so they see
                                // the card list rather than the free image.
                                result.setMessage("1");
                            }
                            if ("0".equals(result.getMessage())) {//如果是免费题卡
                                isFree = true;
                                freeReason=result.getData();
                                cardListView.setVisibility(View.GONE);
                                ivCardFree.setVisibility(View.VISIBLE);
                                CommonUtil.loadImage(ivBuy, "http://www.card-assets.example/images/android/card/home_small_banner_free.png?random=" + RandomUtils.getRandomNumbers(6), R.mipmap.home_small_banner);
                            } else {
                                isFree = false;
                                cardListView.setVisibility(View.VISIBLE);
                                ivCardFree.setVisibility(View.GONE);
                                CommonUtil.loadImage(ivBuy, "http://www.card-assets.example/images/android/card/home_small_banner_fee.png?random=" + RandomUtils.getRandomNumbers(6), R.mipmap.home_small_banner);

                                TypeToken<ArrayList<QuestionSelectMode>> listType = new TypeToken<ArrayList<QuestionSelectMode>>() {
                                };
                                final List<QuestionSelectMode> list = JsonUtil.fromJson(result.getData(), listType);
                                CommonAdapter<QuestionSelectMode> adapter = new CommonAdapter<QuestionSelectMode>(activity, list, R.layout.item_card_image) {
                                    @Override
                                    public void convert(ViewHolder holder, final QuestionSelectMode item, final int position) {
                                        final ImageView ivCard = holder.getView(R.id.ivItemCard);
                                        // The image name comes from the row position: position 0
                                        // loads card_00.png and position 1 loads card_01.png. The
                                        // tag records which URL the view currently wants.
                                        final String url="http://www.exam-portal.example/images/android/card/card_0" + position + ".png?v=" + RandomUtils.getRandomNumbers(6);
                                        ivCard.setTag(url);
                                        OkHttpUtils.get().url(url).build().execute(new BitmapCallback() {
                                            @Override
                                            public void onResponse(Bitmap response, int id) {
                                                // If the view has since been bound to a different
                                                // URL, the late bitmap is dropped and the tagged URL
                                                // is loaded instead, so rows never show another
                                                // row's card.
                                                if(url.equals(ivCard.getTag())){
                                                    ivCard.setImageBitmap(response);
                                                }else{
                                                    CommonUtil.loadImage(ivCard,ivCard.getTag()+"", R.mipmap.loading_image);
                                                }
                                            }

                                            @Override
                                            public void onError(Call call, Exception e, int id) {

                                            }
                                        });
                                        // Card clicks open the new buy screen with request code
                                        // 100; isSend has a paid card reload Home by broadcast.
                                        ivCard.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (canDo()) {
                                                    Intent it = new Intent(activity, TestLibraryCardBuyNewActivity.class);
                                                    it.putExtra("lookBean", item);
                                                    it.putExtra("bean", cardInfo);
                                                    it.putExtra("isSend", true);
                                                    it.putExtra("type", 0);
                                                    // Request 100 comes back to onActivityResult, which
                                                    // reloads the screen on result code -2.
                                                    startActivityForResult(it, 100);
                                                }
                                            }
                                        });
                                    }
                                };
                                cardListView.setAdapter(adapter);
                            }
                        } else {
                            ToastUtil.show("获取题卡模式服务异常，请稍后重试!");
                        }
                    } else {
                        ToastUtil.show("获取题卡模式服务异常，请稍后重试");
                    }
                loadDialog.dismiss();
            }
        });
    }

    /**
     * Status check used for the header. The optional callback gets isBuy as "true" or "false" with
     * code 200 before the header text is built, and it runs only when the card data parses. Every
     * failure goes through finishPager, so callers never hear about errors.
     */
    private void checkStudent(int pid,int subjectId,final StringCallback callback) {
        this.pid=pid;
        Map<String,String> map=new HashMap<>();
        map.put("key1",PreferenceUtil.getString("userPhoneRsa"));
        map.put("int1",String.valueOf(pid));
        map.put("int2",String.valueOf(subjectId));
        loadDialog.show();
        OkHttpUtils.post().url(ApiKit.getInstance().checkStudent()).params(map).build().execute(new JSONCallback<HttpResultBean>(HttpResultBean.class) {
            @Override
            public void onError(Call call, Exception e, int i) {
                finishPager(getString(R.string.tip_submit_fail));
            }

            @Override
            public void onResponse(HttpResultBean response, int i) {
                if(response!=null){
                    if(response.getStateCode()==200){
                        cardInfo=JsonUtil.fromJson(response.getData(),UserCardInfo.class);
                        loadDialog.dismiss();
                        if(cardInfo!=null){
                            isBuy="1".equals(cardInfo.getIsBuy());
                            if(callback!=null){
                                // jumpCompetitionActivity depends on this call; when the reply
                                // fails or does not parse, no navigation happens.
                                callback.onResponse(String.valueOf(isBuy),200);
                            }
                            String tipMsg=response.getMessage();
                            if(!TextUtils.isEmpty(tipMsg)){
                                msgType=tipMsg;
                                //'0'过期，'-1'没有题卡
                                if("0".equals(tipMsg)){
                                    tvMessage.setText("题卡已经过期，立即前往购买");
                                }else if("-1".equals(tipMsg)){
                                    tvMessage.setText("还没有题卡");
                                }else if(tipMsg.contains("免费")){
                                    tvMessage.setText(tipMsg);
                                }else{
                                    // Example: message X with a bought type-2 card shows 理论X plus
                                    // a line saying the practical card is open; otherwise only
                                    // 理论X.
                                    String pt=tipMsg;
                                    if(isBuy&&"2".equals(cardInfo.getCardType())){
                                        pt="理论"+tipMsg+"\n实操题卡已开通";
                                    }else{
                                        pt="理论"+tipMsg;
                                    }
                                    tvMessage.setText(pt);
                                }
                                // Saved only for non-empty messages; onResumeLook restores the
                                // header text from this key.
                                PreferenceUtil.putString("homeCardMessage",tvMessage.getText().toString());
                            }
                            // Person type "1" loads the banner set tagged with the card's
                            // institution id; everyone else gets the default set.
                            if("1".equals(cardInfo.getPersonType())){
                                setBanner(cardInfo.getInstitutionId());
                            }else{
                                setBanner(null);
                            }
                        }else{
                            finishPager(getString(R.string.tip_parse_error));
                        }
                    }else{
                        finishPager(getString(R.string.tip_no_data));
                    }
                }else{
                    finishPager(getString(R.string.tip_parse_error));
                }

            }
        });
    }

    /**
     * Loads practice statistics for the user, level-2 and subject ids. The data is a JSON object
     * read with fastjson, and each of total, pass and avg updates its view only when present, so
     * missing keys keep the previous text.
     */
    private void record(int pid,int subjectId){
        this.pid=pid;
        Map<String,String> map=new HashMap<>();
        map.put("uid", PreferenceUtil.getString("userPhoneRsa"));
        map.put("pid",String.valueOf(pid));
        map.put("sid",String.valueOf(subjectId));
        loadDialog.show();
        OkHttpUtils.post().url(ApiKit.getInstance().appRecords()).params(map).build().execute(new JSONCallback<RetStringResult>(RetStringResult.class) {
            @Override
            public void onError(Call call, Exception e, int i) {
                finishPager(getString(R.string.tip_submit_fail));
            }

            @Override
            public void onResponse(RetStringResult response, int i) {
                Logger.getDefaultLogger().e("练习情况1："+ JsonUtil.toJson(response));
                if(response.isOk()){
                    JSONObject jsonObject=JSONObject.parseObject(response.getData());
                    if(jsonObject.getString("total")!=null){
                        total_num.setText(jsonObject.getString("total")+"次");
                    }
                    if(jsonObject.getString("pass")!=null){
                        pass_num.setText(jsonObject.getString("pass")+"次");
                    }
                    if(jsonObject.getString("avg")!=null){
                        average.setText(jsonObject.getString("avg")+"分");
                    }
                }else{
                    ToastUtil.show(response.getMessage());
                }
            }
        });
    }

    /**
     * Shared failure path for the status and statistics requests: hide the dialog, then show the
     * message.
     */
    private void finishPager(String msg){
        loadDialog.dismiss();
        ToastUtil.show(msg);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Practical search needs a bought type-2 card; otherwise a toast and the apply tab.
            case R.id.btnDoTest:
                if(canDo()){
                    if(doBuy()){
                        Bundle bundle = new Bundle();
                        bundle.putString("title", PreferenceUtil.getString("subject_name_key") + "—实操搜索");
                        bundle.putString("fragmentName", "TestDoSearchFragment");
                        bundle.putInt("subjectId", subjectId);
                        IntentUtil.getInstance().jumpActivity(activity, CommonFragmentActivity.class, false, bundle);
                    }else{
                        ToastUtil.show(getResources().getString(R.string.tip_buy_do));
                        jumpApply();
                    }
                }
                break;
            case  R.id.course:
                HomeActivity homeAct = (HomeActivity) activity;
                homeAct.getNavView().setSelectedItemId(R.id.navigation_course);
                break;
            // While the library is free the click only explains why; otherwise it opens the older
            // buy screen.
            case R.id.ivBuy://购买题卡
                if(canDo()){
                    if(isFree){
                        if(!TextUtils.isEmpty(freeReason)){
                            ToastUtil.show(freeReason);
                        }else{
                            ToastUtil.show("题库限时免费了，赶快学习吧。");
                        }
                    }else{
                        jumpBuyLibrary();
                    }
                }
                break;
            case R.id.ivCardFree:
                if(!TextUtils.isEmpty(freeReason)){
                    ToastUtil.show(freeReason);
                }else{
                    ToastUtil.show("题库限时免费了，赶快学习吧。");
                }
                break;
            case R.id.ivSearch://查找试题
                if(canDo()){
                    jumpSearchActivity();
                }
                break;
            case R.id.login:
            // A stored userId opens the profile tab of the bottom navigation; otherwise login.
            case R.id.iv_head:
                if (!TextUtils.isEmpty(PreferenceUtil.getString("userId"))) {
                    HomeActivity homeActivity = (HomeActivity) activity;
                    homeActivity.getNavView().setSelectedItemId(R.id.navigation_wode);
                } else {
                    UserTask.getInstance().jumpLoginActivity(activity);
                }
                break;
            case R.id.ll_rank:
                if(canDo()){
                    ExamUtil.getInstance().jumpFragment(activity, "fragment_exam_rank", false, 0, null);
                }
                break;
            case R.id.statistics:
                if(canDo()){
                    ExamUtil.getInstance().jumpExamRecordActivity(activity,SafeUtil.decryptData(PreferenceUtil.getString("userPhone")));
                }
                break;
            case R.id.ll_simulate_rank:
                if(canDo()){
                    if(doBuy()){
                        jumpCompetitionActivity("exam_order","2");
                    }else{
                        ToastUtil.show(getResources().getString(R.string.tip_buy_do));
                        jumpApply();
                    }
                }
                break;
            case R.id.ll_grade:
                if(canDo()){
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "成绩统计");
                    bundle.putString("fragmentName", "TestGradeStatisticsFragment");
                    IntentUtil.getInstance().jumpActivity(activity, CommonFragmentActivity.class, false, bundle);
                }
                break;
            case R.id.ll_test_doc:
                IntentTask.getInstance().jumpUserWebActivity(activity,"http://www.exam-portal.example/app/ajj-steps/test_steps.html","考试流程",false,false,true);
                break;
            // Subject selection uses request 200, handled in onActivityResult.
            case R.id.tvSwitch:
                if(!TextUtils.isEmpty(PreferenceUtil.getString("userId"))){
                    ExamUtil.getInstance().jumpFragment(activity,"fragment_select_subject", false, 200, null);
                }else{
                    UserTask.getInstance().jumpLoginActivity(activity);
                }
                break;
            default:
                break;
        }

    }

    /**
     * True only when a card has been parsed, its type is "2" and isBuy is set. Example: a bought
     * card of type "1" returns false.
     */
    private boolean doBuy(){
        boolean flag=false;
        if(cardInfo!=null){
            String type=cardInfo.getCardType();
            if(!TextUtils.isEmpty(type)){
                if("2".equals(type)&&isBuy){
                    flag=true;
                }
            }
        }
        return flag;
    }

    /**
     * Opens CustomWebActivity with the page path, the title and isHasMore set to true.
     */
    private void jumpCustomWebActivity(String title, String htmlFileName) {
        Intent intent = new Intent(activity, CustomWebActivity.class);
        intent.putExtra("webPath", htmlFileName);
        intent.putExtra("title", title);
        intent.putExtra("isHasMore",true);
        activity.startActivity(intent);
    }

    /**
     * Gate for most actions, with the redirect as a side effect. Logged in, subjectId above 0 and
     * a level-1 subject present returns true. Logged in but no subject opens subject selection
     * with request 200, and not logged in opens login; both return false.
     */
    private boolean canDo() {
        if (UserTask.getInstance().isLogin()) {
            if (subjectId > 0) {
                ExamSubjectBean subBean = ExamUtil.getInstance().getCurrentSubject(1);
                if (subBean != null) {
                    return true;
                }
            }
            ExamUtil.getInstance().jumpFragment(activity, "fragment_select_subject", false, 200, null);
            return false;
        }
        UserTask.getInstance().jumpLoginActivity(activity);
        return false;
    }

    /**
     * Passes the current card and parent subject name; the result comes back as request 100.
     */
    private void jumpSearchActivity() {
        Intent intent = new Intent(activity, TestLibrarySearchActivity.class);
        intent.putExtra("bean", cardInfo);
        intent.putExtra("parentSubjectName", parentSubjectName);
        startActivityForResult(intent, 100);
    }

    /**
     * Older buy screen, opened from the header banner; card rows open
     * TestLibraryCardBuyNewActivity with the same extras.
     */
    private void jumpBuyLibrary() {
        if(canDo()){
            Intent it = new Intent(activity, TestLibraryCardBuyActivity.class);
            it.putExtra("lookBean", subBean);
            it.putExtra("bean", cardInfo);
            it.putExtra("isSend", true);
            it.putExtra("type", 0);
            startActivityForResult(it, 100);
        }
    }

    /**
     * Each of the six review options maps to an exam_type key with the given library type.
     * Listeners are set again on every call, replacing the previous ones, and each closes the
     * popup after starting navigation.
     */
    private void showPopType(final String libraryType) {
        getPopupWindow("我的错题", "收藏的题", "单选题", "判断题(正确选项)", "判断题(错误选项)", "多选题");
        tv01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpCompetitionActivity("exam_error",libraryType);
                photoWindow.dismiss();
            }
        });
        tv02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpCompetitionActivity("exam_collect",libraryType);
                photoWindow.dismiss();
            }
        });
        tv03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpCompetitionActivity("exam_radio",libraryType);
                photoWindow.dismiss();
            }
        });
        tv04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpCompetitionActivity("exam_judge_right",libraryType);
                photoWindow.dismiss();
            }
        });
        tv05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpCompetitionActivity("exam_judge_error",libraryType);
                photoWindow.dismiss();
            }
        });
        tv06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpCompetitionActivity("exam_checkbox",libraryType);
                photoWindow.dismiss();
            }
        });
    }

    /**
     * The parameter examType shadows the tab field and is the exam_type key. The status is checked
     * again before each launch, so the buy state used is the server's latest.
     */
    private void jumpCompetitionActivity(final String examType, final String libraryType) {
        if(canDo()){
            checkStudent(pid, subjectId, new StringCallback() {
                @Override
                public void onResponse(String s, int i) {
                    boolean isBuy = Boolean.parseBoolean(s);
                    Bundle bundle = new Bundle();
                    bundle.putString("exam_type", examType);
                    bundle.putString("user_phone", SafeUtil.decryptData(PreferenceUtil.getString("userPhone")));
                    bundle.putString("user_id", SafeUtil.decryptData(PreferenceUtil.getString("aes_user_id")));
                    bundle.putString("library_type", libraryType);
                    if (!isBuy) {
                        // Without a bought card the exam opens limited to 100 questions, and an
                        // "action_buy" broadcast from it opens the buy screen.
                        bundle.putInt("mix_position", 100);
                        // Each non-buyer entry unregisters the receiver held in this field and
                        // assigns a new one. onDestroyView unregisters the last.
                        if (buyReceiver != null) {
                            BroadcastUtil.unregisterReceiver(activity, buyReceiver);
                        }
                        buyReceiver = new BroadcastReceiver() {
                            @Override
                            public void onReceive(Context context, Intent intent) {
                                jumpBuyLibrary();
                            }
                        };
                        BroadcastUtil.registerDataChangeReceiver(activity, buyReceiver, "action_buy");
                    }
                    ExamUtil.getInstance().jumpExamActivity(activity, bundle);
                }

                @Override
                public void onError(Call call, Exception e, int i) {

                }
            });
        }
    }

    /**
     * Replaced on each non-buyer exam entry and unregistered in onDestroyView.
     */
    private BroadcastReceiver buyReceiver;

    /**
     * Inflates and builds the popup once and shows it only if not already showing. The six text
     * views are found and relabelled on every call, and tv00 only closes the popup.
     */
    private void getPopupWindow(String temp01, String temp02, String temp03, String temp04, String temp05, String temp06) {
        if (bottomView == null) {
            bottomView = View.inflate(activity, R.layout.popup_test_practice, null);
            photoWindow = CommonDialog.getPopupWindow(bottomView, R.style.bottomPopup, Gravity.BOTTOM);
        }
        if (!photoWindow.isShowing()) {
            photoWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
        TextView tv00 = (TextView) bottomView.findViewById(R.id.tv00);
        tv01 = (TextView) bottomView.findViewById(R.id.tv01);
        tv01.setText(temp01);
        tv02 = (TextView) bottomView.findViewById(R.id.tv02);
        tv02.setText(temp02);
        tv03 = (TextView) bottomView.findViewById(R.id.tv03);
        tv03.setText(temp03);
        tv04 = (TextView) bottomView.findViewById(R.id.tv04);
        tv04.setText(temp04);
        tv05 = (TextView) bottomView.findViewById(R.id.tv05);
        tv05.setText(temp05);
        tv06 = (TextView) bottomView.findViewById(R.id.tv06);
        tv06.setText(temp06);
        tv00.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoWindow.dismiss();
            }
        });
    }

    /**
     * Sends VideoFragmentUpdate first. The tab bar is hidden unless the level-1 subject is missing
     * or has id 10001; for a hidden bar, 10008 shows the video button and any other id shows order
     * practice. The header text is then restored from homeCardMessage.
     */
    public void onResumeLook() {
        BroadcastUtil.sendDataChangeBroadcast(activity, new Intent("VideoFragmentUpdate"));
        ExamSubjectBean subBean = ExamUtil.getInstance().getCurrentSubject(1);
        if (subBean != null && subBean.getSubjectId() != 10001) {
            rgNav.setVisibility(View.GONE);
            if (subBean.getSubjectId() != 10008) {
                rbLibrary02.setVisibility(View.GONE);
                rbLibraryOrder.setVisibility(View.VISIBLE);
            } else {
                rbLibrary02.setVisibility(View.VISIBLE);
                rbLibraryOrder.setVisibility(View.GONE);
            }
        } else {
            rgNav.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(PreferenceUtil.getString("userId"))) {
            String ms = PreferenceUtil.getString("homeCardMessage");
            // A later reply that fails to parse leaves cardInfo null while isBuy keeps its value.
            if (isBuy && cardInfo != null && "2".equals(cardInfo.getCardType())) {
                // The practical line is added only once; a saved message already containing 实操 is
                // left unchanged.
                if(!TextUtils.isEmpty(ms) && !ms.contains("实操")) {
                    ms = ms + "\n实操题卡已开通";
                }
            }
            tvMessage.setText(ms);
            // A logged-in user without a subject is sent to selection; otherwise subBean is
            // refreshed for tip and the buy screen.
            if(ExamUtil.getInstance().getSubjectId() <= 0) {
                ExamUtil.getInstance().jumpFragment(activity, "fragment_select_subject", false, 200, null);
            } else {
                this.subBean= ExamUtil.getInstance().getCurrentSubject(3);
            }
        } else {
            tvMessage.setText("还没有登录");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code -2 from the buy or search screens (100) or subject selection (200)
        // reloads the screen. The visibility rules repeat onResumeLook but use the department id.
        if (resultCode == -2 && (requestCode == 100 || requestCode == 200)) {
            int departId = ExamUtil.getInstance().getDepartmentId();
            if (departId == 10001) {
                rgNav.setVisibility(View.VISIBLE);
                // Unlike the first check in lazyLoad, the listener is attached by now. Checking
                // rb01 here runs it, which resets examType to 1 and the library views for the first tab.
                rb01.setChecked(true);
                rbLibrary02.setVisibility(View.GONE);
                rbLibraryOrder.setVisibility(View.VISIBLE);
            } else {
                // If rb01 is already checked the group reports no change, but examType is then
                // already 1.
                rb01.setChecked(true);
                rgNav.setVisibility(View.GONE);
                if (departId != 10008) {
                    rbLibrary02.setVisibility(View.GONE);
                    rbLibraryOrder.setVisibility(View.VISIBLE);
                } else {
                    rbLibrary02.setVisibility(View.VISIBLE);
                    rbLibraryOrder.setVisibility(View.GONE);
                }
            }
            // Reloads subject, status, statistics and card list for the new choice.
            getData();
        }
    }

    /**
     * Loads up to the banner set for this fragment's class name and the given tag; 5 is passed to
     * loadBanner. s[0] is a JSON list of AppSplashBean, and failures are ignored, so the banner
     * keeps its previous state.
     */
    private void setBanner(String tag) {
        CommonTask.getInstance().loadBanner(activity, getClass().getSimpleName(), tag, 5, new CommonCallBack() {
            @Override
            public void success(String... s) {
                List<String> imageList = new ArrayList<>();
                List<String> titleList = new ArrayList<>();
                TypeToken<ArrayList<AppSplashBean>> listType = new TypeToken<ArrayList<AppSplashBean>>() {
                };
                final List<AppSplashBean> splashList = JsonUtil.fromJson(s[0], listType);
                Logger.getDefaultLogger().e(JsonUtil.toJson(splashList));
                for (int i = 0; i < splashList.size(); i++) {
                    AppSplashBean bean = splashList.get(i);
                    String url = bean.getImageUrl();
                    // Relative image paths get the site's Android image base prepended; "/a.png"
                    // becomes base plus "/a.png".
                    if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                        imageList.add(url);
                    } else {
                        imageList.add("http://www.exam-portal.example/images/android" + url);
                    }
                    titleList.add(bean.getData5());
                }
                Banner banner = (Banner) findView(R.id.ivBanner);
                banner.setBannerStyle(2);
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(imageList);
                banner.setBannerAnimation(Transformer.Default);
                banner.isAutoPlay(true);
                // Slides advance every 5 seconds, and five pages are kept off-screen.
                banner.setDelayTime(5 * 1000);
                banner.setIndicatorGravity(7);
                banner.setOffscreenPageLimit(5);
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Positions line up with splashList because imageList was built in the
                        // same order. Beans without a web URL open the image viewer, and the
                        // others open their page titled with data5.
                        AppSplashBean bean = splashList.get(position);
                        String htmlUrl = bean.getWebUrl();
                        if (TextUtils.isEmpty(htmlUrl)) {
                            String imageUrl = imageList.get(position);
                            IntentTask.getInstance().jumpImageActivity(activity, imageUrl, 0);
                        } else {
                            IntentTask.getInstance().jumpUserWebActivity(getActivity(), htmlUrl, bean.getData5(), false, false, true);
                        }
                    }
                });
                banner.start();
            }

            @Override
            public void fail(int code, String msg) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the three receivers registered in lazyLoad and jumpCompetitionActivity;
        // buyReceiver exists only after a non-buyer exam entry.
        if (updateReceiver != null) {
            BroadcastUtil.unregisterReceiver(activity, updateReceiver);
        }
        if (buyReceiver != null) {
            BroadcastUtil.unregisterReceiver(activity, buyReceiver);
        }
        if(studyReceiver != null) {
            BroadcastUtil.unregisterReceiver(activity, studyReceiver);
        }
    }

    @Override
    public void onDestroy() {
        // Closes the shared dialog so it does not outlive this fragment's pending requests.
        loadDialog.dismiss();
        super.onDestroy();
    }
}
