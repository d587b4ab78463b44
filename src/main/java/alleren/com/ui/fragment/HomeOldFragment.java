/*
 * Home screen of the exam app. When it first loads it wires every tile, reads the current subject
 * from ExamUtil and, if the user is logged in with a subject chosen, posts to the checkStudent
 * endpoint. The card info that comes back fills subBean-related labels, cardInfo, isBuy and
 * msgType, which the click handlers then read. Clicks pass through canDo (logged in and subject
 * chosen) and often doBuy (practical card bought) before opening practice screens, web pages or
 * the purchase screen. Results with request codes 100 or 200, and the update broadcast, both call
 * getData again. The two receivers registered here are unregistered in onDestroyView.
 */
package alleren.com.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrovio.callback.JSONCallback;
import com.belrovio.logger.Logger;
import com.belrovio.ui.fragment.BaseFragment;
import com.belrovio.ui.view.CustomProgress;
import com.belrovio.util.BroadcastUtil;
import com.belrovio.util.DateUtil;
import com.belrovio.util.DisplayUtil;
import com.belrovio.util.IntentUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.ListUtils;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import alleren.com.R;
import alleren.com.bean.AppSplashBean;
import alleren.com.bean.ExamSubjectBean;
import alleren.com.bean.HttpResultBean;
import alleren.com.bean.RetStringResult;
import alleren.com.bean.UserCardInfo;
import alleren.com.custominterface.CommonCallBack;
import alleren.com.task.CommonTask;
import alleren.com.task.GlideImageLoader;
import alleren.com.task.IntentTask;
import alleren.com.task.UpdateTask;
import alleren.com.task.UserTask;
import alleren.com.ui.activity.CommonFragmentActivity;
import alleren.com.ui.activity.CustomWebActivity;
import alleren.com.ui.activity.HomeActivity;
import alleren.com.ui.activity.PersonHomeActivity;
import alleren.com.ui.activity.PersonLibraryCardListActivity;
import alleren.com.ui.activity.TestLibraryCardBuyActivity;
import alleren.com.ui.activity.TestLibraryDoMockActivity;
import alleren.com.ui.activity.TestLibrarySearchActivity;
import alleren.com.ui.popup.CommonDialog;
import alleren.com.util.ApiKit;
import alleren.com.util.CommonUtil;
import alleren.com.util.ExamUtil;

/**
 * 主界面
 */
public class HomeOldFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Level-3 subject from ExamUtil, set by getData and onResumeLook; sent to the purchase screen
     * as "lookBean" and may be null when no subject is chosen.
     */
    private ExamSubjectBean subBean;
    /**
     * Borrowed from HomeActivity in setContentView rather than created here, so showing or
     * dismissing it affects the host activity's dialog.
     */
    private CustomProgress loadDialog;
    private TextView tvCount, tvSubject, tv01, tv02, tv03, tvMessage, tvSwitch, tvCommon, tvDo;
    // 科目ID
    private int subjectId;
    // 用户头像
    private ImageView ivUser;
    // 科目是否购买
    private boolean isBuy;
    // 题卡包的信息
    private UserCardInfo cardInfo;

    /**
     * The popup and its inflated content view are built once, on the first call to getPopupWindow,
     * and reused after that.
     */
    private PopupWindow photoWindow;
    private View bottomView;
    /**
     * Reloads the server data whenever the update broadcast arrives; registered at the end of
     * lazyLoad and unregistered in onDestroyView.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            getData();
        }
    };

    // 广播通知
    private BroadcastReceiver buyReceiver;
    /**
     * Rows for practical and general items; onResumeLook shows or hides them together with tvDo
     * and tvCommon.
     */
    private View rlCommon, rlDo;
    /**
     * Level-2 subject name set in getData and passed to the search screen; stays empty until
     * getData finds a level-3 subject.
     */
    private String parentSubjectName = "";

    /**
     * The cast means this fragment only works inside HomeActivity. loadDialog must be taken here,
     * before lazyLoad, because getData and checkStudent show it.
     */
    @Override
    protected int setContentView() {
        loadDialog = ((HomeActivity) activity).loadDialog;
        return R.layout.fragment_home;
    }

    /**
     * Binds the click targets, loads data, then registers the update receiver. Views must be found
     * before getData, because it writes to tvCount, tvSubject and tvSwitch.
     */
    @Override
    protected void lazyLoad() {
        findView(R.id.ll_order_practice).setOnClickListener(this);
        findView(R.id.ll_special_practice).setOnClickListener(this);
        findView(R.id.ll_recite_model).setOnClickListener(this);
        findView(R.id.ll_mine_score).setOnClickListener(this);
        findView(R.id.ll_simulate_rank).setOnClickListener(this);
        findView(R.id.ll_test_mock).setOnClickListener(this);
        findView(R.id.ll_test_doc).setOnClickListener(this);
        findView(R.id.ll_video).setOnClickListener(this);

        findView(R.id.rl_message).setOnClickListener(this);
        findView(R.id.tvComment).setOnClickListener(this);
        findView(R.id.tvChina).setOnClickListener(this);
        findView(R.id.tvZiCe).setOnClickListener(this);
        findView(R.id.tvProvince).setOnClickListener(this);

        tvSwitch = (TextView) findView(R.id.tvSwitch);
        tvSwitch.setOnClickListener(this);

        TextView tvBuy = (TextView) findView(R.id.tvBuy);
        Drawable drawable = getResources().getDrawable(R.mipmap.test_buy);
        // Places a 60×60 icon shifted right by a third of the window width. On a 1080-px-wide
        // window the bounds are left 408, top 0, right 468, bottom 60.
        drawable.setBounds(DisplayUtil.getWindowWidth(activity) / 3 + 48, 0, DisplayUtil.getWindowWidth(activity) / 3 + 108, 60);
        tvBuy.setCompoundDrawables(drawable, null, null, null);
        tvBuy.setOnClickListener(this);

        tvCount = (TextView) findView(R.id.tvCount);
        tvCount.setOnClickListener(this);
        tvSubject = (TextView) findView(R.id.tvSubject);
        ivUser = (ImageView) findView(R.id.ivUser);
        ivUser.setOnClickListener(this);
        findView(R.id.btnTestRank).setOnClickListener(this);
        findView(R.id.ll_test_search).setOnClickListener(this);
        findView(R.id.btnDoTest).setOnClickListener(this);
        findView(R.id.ll_rank).setOnClickListener(this);
        findView(R.id.ll_grade).setOnClickListener(this);
        findView(R.id.ll_chudian).setOnClickListener(this);
        findView(R.id.ll_huo).setOnClickListener(this);
        findView(R.id.ll_chang).setOnClickListener(this);
        findView(R.id.ll_xin).setOnClickListener(this);

        tvMessage = (TextView) findView(R.id.tvMessage);
        tvMessage.setOnClickListener(this);

        tvDo = (TextView) findView(R.id.tvDo);
        tvCommon = (TextView) findView(R.id.tvCommon);

        rlCommon = findView(R.id.rlCommon);
        rlDo = findView(R.id.rlDo);

        // Runs once here. Later refreshes come from the broadcast, onActivityResult and
        // onResumeLook.
        getData();
        BroadcastUtil.registerDataChangeReceiver(activity, updateReceiver, getString(R.string.action_update_test_home_fragment));
    }

    /**
     * 服务端获取数据
     */
    private void getData() {
        // Asks the server only when a subject id is stored and the user is logged in. Otherwise it
        // falls through to the placeholder branch.
        subjectId = ExamUtil.getInstance().getSubjectId();
        if (subjectId > 0 && UserTask.getInstance().isLogin()) {

            // Records the first entry time once. Later calls leave the stored value unchanged.
            String time = PreferenceUtil.getString("enter_time");
            if (TextUtils.isEmpty(time)) {
                PreferenceUtil.putString("enter_time", DateUtil.getStringDate());
            }

            // A null level-3 subject means no full selection. The select screen is opened with
            // request code 200, and onActivityResult answers a successful return by running
            // getData again.
            subBean = ExamUtil.getInstance().getCurrentSubject(3);
            if (subBean != null) {
                loadDialog.show();
                loadDialog.setCancelable(false);
                // Label plus the count ExamUtil returns for the "1" argument, the same value
                // jumpCompetitionActivity passes for theory.
                tvCount.setText("理论题数" + ExamUtil.getInstance().getQuestionCount("1"));
                ExamSubjectBean exam = ExamUtil.getInstance().getCurrentSubject(2);
                // The level-2 subject supplies the parent name, shown as "parent-child" in
                // tvSubject.
                parentSubjectName = exam.getSubjectName();
                tvSubject.setText(parentSubjectName + "-" + subBean.getSubjectName());
                tvSwitch.setText("切换科目");
                // Sends the level-2 id and the stored subject id. The reply fills cardInfo and the
                // purchase state.
                checkStudent(exam.getSubjectId(), subjectId);
            } else {
                // 选择科目
                ExamUtil.getInstance().jumpFragment(activity, "fragment_select_subject", false, 200, null);
            }
        } else {
            // Not logged in, or no subject: placeholder labels, and a banner loaded without an
            // institution filter.
            tvCount.setText("理论题数");
            tvSubject.setText("先选科目");
            tvSwitch.setText("选择科目");
            setBanner(null);
        }
    }

    /* 查询学生信息和考试科目 */
    private void checkStudent(final int sId1, final int sId2) {
        // Form fields: key1 is the value stored under userPhoneRsa, int1 the level-2 subject id
        // and int2 the selected subject id.
        Map<String, String> map = new HashMap<>();
        map.put("key1", PreferenceUtil.getString("userPhoneRsa"));
        map.put("int1", String.valueOf(sId1));
        map.put("int2", String.valueOf(sId2));
        loadDialog.show();
        OkHttpUtils.post().url(ApiKit.getInstance().checkStudent()).params(map).build().execute(new JSONCallback<HttpResultBean>(HttpResultBean.class) {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only dismisses the dialog and shows a toast. cardInfo, isBuy
                // and msgType keep their earlier values.
                finishPager(getString(R.string.tip_submit_fail));
            }

            @Override
            public void onResponse(HttpResultBean result, int id) {
                if (result == null) {
                    finishPager(getString(R.string.tip_parse_error));
                    return;
                }
                // Any state code other than 200 is treated as no data. Because of the early
                // return, earlier card state is not cleared.
                if (result.getStateCode() != 200) {
                    finishPager(getString(R.string.tip_no_data));
                    return;
                }
                // The data field is parsed into UserCardInfo. A parse result of null is handled
                // just below, after the dialog is dismissed.
                cardInfo = JsonUtil.fromJson(result.getData(), UserCardInfo.class);
                Logger.getDefaultLogger().e(JsonUtil.toJson(cardInfo));
                loadDialog.dismiss();
                if (cardInfo == null) {
                    finishPager(getString(R.string.tip_parse_error));
                    return;
                }

                // The VIP practical row is shown only when the card's institution id equals the
                // one held by ExamUtil. Mock-exam routing in onClick uses the same comparison.
                String iId = ExamUtil.getInstance().getInstitutionId();
                if (iId.equals(cardInfo.getInstitutionId())) {
                    findView(R.id.llDoVip).setVisibility(View.VISIBLE);
                } else {
                    findView(R.id.llDoVip).setVisibility(View.GONE);
                }

                // Purchased only when isBuy is exactly "1". Any other value, including null,
                // counts as not bought.
                isBuy = "1".equals(cardInfo.getIsBuy());

                // The message field carries the card status. "0" means expired and "-1" means no
                // card; any other text is shown with a theory prefix. For example, a message of
                // "剩余10天" with card type "2" bought becomes "理论剩余10天;实操题卡已开通,搜索不限次数". An empty
                // message leaves msgType and the label unchanged.
                String temp = result.getMessage();
                if (!TextUtils.isEmpty(temp)) {
                    msgType = temp;
                    if ("0".equals(msgType)) {
                        tvMessage.setText("题卡已经过期，立即前往购买");
                    } else {
                        if ("-1".equals(msgType)) {
                            tvMessage.setText("还没有题卡");
                        } else {
                            temp = "理论" + temp;
                            if (isBuy && "2".equals(cardInfo.getCardType())) {
                                temp += ";实操题卡已开通,搜索不限次数";
                            }
                            tvMessage.setText(temp);
                        }
                    }
                    // Cached so that onResumeLook can restore the label without calling the
                    // server.
                    PreferenceUtil.putString("homeCardMessage", tvMessage.getText().toString());
                }
                // Only person type "1" gets a banner filtered by the card's institution. Everyone
                // else gets the unfiltered banner.
                if ("1".equals(cardInfo.getPersonType())) {
                    setBanner(cardInfo.getInstitutionId());
                } else {
                    setBanner(null);
                }
            }
        });
    }

    /**
     * 关闭加载框并提示
     *
     * @param msg 提示信息
     */
    private void finishPager(String msg) {
        loadDialog.dismiss();
        ToastUtil.show(msg);
    }

    /**
     * Starts as "-1", so tapping the message before any server reply opens the purchase path.
     */
    private String msgType = "-1";

    @Override
    public void onClick(View v) {
        // Most paid tiles follow one pattern: canDo redirects if not ready, doBuy checks the
        // practical card, and without a card a toast is shown and the purchase screen opens.
        // jumpBuyLibrary runs canDo again, which already passed at that point.
        switch (v.getId()) {
            case R.id.btnDoTest: // 实操
                if (canDo()) {
                    if (doBuy()) {
                        Bundle bundle = new Bundle();
                        String subjectName = PreferenceUtil.getString("subject_name_key");
                        bundle.putString("title", subjectName + "—实操搜索");
                        bundle.putString("fragmentName", "TestDoSearchFragment");
                        bundle.putInt("subjectId", subjectId);
                        IntentUtil.getInstance().jumpActivity(activity, CommonFragmentActivity.class, false, bundle);
                    } else {
                        ToastUtil.show(getResources().getString(R.string.tip_buy_do));
                        jumpBuyLibrary();
                    }
                }
                break;
            case R.id.btnTestRank: // 首页排行榜
                // No outer canDo check here, because jumpCompetitionActivity runs it itself.
                jumpCompetitionActivity("exam_test", "1");
                break;
            case R.id.ivUser: // 头像
                IntentTask.getInstance().jumpActivity(activity, PersonHomeActivity.class);
                // The transition override must follow the start call to apply to the launch that
                // was just made.
                activity.overridePendingTransition(R.anim.enter_left, R.anim.outer_right);
                break;
            case R.id.ll_chang:
                if (canDo()) {
                    if (doBuy()) {
                        IntentTask.getInstance().jumpUserWebActivity(activity, "http://www.exam-app.example/images/video/common-baoza.html", "创伤包扎", false, false, true);
                    } else {
                        ToastUtil.show(getResources().getString(R.string.tip_buy_do));
                        jumpBuyLibrary();
                    }
                }
                break;
            case R.id.ll_chudian:
                if (canDo()) {
                    if (doBuy()) {
                        // Phone and user id are stored encrypted and decrypted just before being
                        // handed to ExamUtil.
                        String phone = SafeUtil.decryptData(PreferenceUtil.getString("userPhone"));
                        String aesId = SafeUtil.decryptData(PreferenceUtil.getString("aes_user_id"));
                        ExamUtil.getInstance().jumpCommonExam(activity, "触电应急处理", 10, phone, aesId);
                    } else {
                        ToastUtil.show(getResources().getString(R.string.tip_buy_do));
                        jumpBuyLibrary();
                    }
                }
                break;
            case R.id.ll_grade: // 成绩统计
                if (canDo()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "成绩统计");
                    bundle.putString("fragmentName", "TestGradeStatisticsFragment");
                    IntentUtil.getInstance().jumpActivity(activity, CommonFragmentActivity.class, false, bundle);
                }
                break;
            case R.id.ll_test_search: // 搜索
                if (canDo()) {
                    jumpSearchActivity();
                }
                break;
            case R.id.ll_test_doc: // 考试流程
                IntentTask.getInstance().jumpUserWebActivity(activity, "http://www.exam-app.example/app/ajj-steps/test_steps.html", "考试流程", false, false, true);
                break;
            case R.id.ll_test_mock:
                if (canDo()) {
                    if (doBuy()) {
                        // doBuy returning true means cardInfo is non-null here. A matching
                        // institution opens the in-app practical mock unless the subject id is 84;
                        // every other case goes through ExamUtil.jumpDoExam with decrypted
                        // credentials.
                        if (ExamUtil.getInstance().getInstitutionId().equals(cardInfo.getInstitutionId()) && subjectId != 84) {
                            IntentUtil.getInstance().jumpActivity(activity, TestLibraryDoMockActivity.class, false, null);
                        } else {
                            String aesId = SafeUtil.decryptData(PreferenceUtil.getString("aes_user_id"));
                            String phone = SafeUtil.decryptData(PreferenceUtil.getString("userPhone"));
                            ExamUtil.getInstance().jumpDoExam(activity, aesId, phone);
                        }
                    } else {
                        ToastUtil.show("请购买实操题卡");
                        jumpBuyLibrary();
                    }
                }
                break;
            case R.id.ll_rank: // 排行榜
                if (canDo()) {
                    ExamUtil.getInstance().jumpFragment(activity, "fragment_exam_rank", false, 0, null);
                }
                break;
            case R.id.ll_recite_model: // 背题模式
                jumpCompetitionActivity("exam_recite", "1");
                break;
            case R.id.ll_mine_score:
                if (canDo()) {
                    if (doBuy()) {
                        jumpCompetitionActivity("exam_recite", "2");
                    } else {
                        ToastUtil.show(getResources().getString(R.string.tip_buy_do));
                        jumpBuyLibrary();
                    }
                }
                break;
            case R.id.ll_order_practice: // 顺序练习
                jumpCompetitionActivity("exam_order", "1");
                break;

            case R.id.ll_simulate_rank: // 实战模拟
                if (canDo()) {
                    if (doBuy()) {
                        jumpCompetitionActivity("exam_order", "2");
                    } else {
                        ToastUtil.show(getResources().getString(R.string.tip_buy_do));
                        jumpBuyLibrary();
                    }
                }
                break;
            case R.id.ll_special_practice: // 专项练习
                // The popup views are reused, so the three listeners are reassigned on each open.
                // Each listener starts its theory exam type and then closes the popup.
                getPopupWindow("我的错题", "收藏的题", "排除的题");
                tv01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpCompetitionActivity("exam_error", "1");
                        photoWindow.dismiss();
                    }
                });
                tv02.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpCompetitionActivity("exam_collect", "1");
                        photoWindow.dismiss();
                    }
                });
                tv03.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpCompetitionActivity("exam_delete", "1");
                        photoWindow.dismiss();
                    }
                });
                break;
            case R.id.tvProvince:
                // Opens the news list inside the generic fragment host, with no login or subject
                // check.
                Bundle bundle = new Bundle();
                bundle.putString("title", "考证资讯");
                bundle.putString("fragmentName", "NewsListFragment");
                IntentUtil.getInstance().jumpActivity(activity, CommonFragmentActivity.class, false, bundle);
                break;
            case R.id.tvZiCe: // 人才库
                IntentTask.getInstance().jumpUserWebActivity(activity, ApiKit.getInstance().talentLook(), "人才库", false, false, false);
                break;
            case R.id.tvSwitch: // 切换科目
                // Login is checked through the stored userId preference here, not through
                // UserTask.isLogin as canDo does.
                if (!TextUtils.isEmpty(PreferenceUtil.getString("userId"))) {
                    ExamUtil.getInstance().jumpFragment(activity, "fragment_select_subject", false, 200, null);
                } else {
                    UserTask.getInstance().jumpLoginActivity(activity);
                }
                break;
            case R.id.tvComment: // 评价
                IntentTask.getInstance().jumpUserWebActivity(activity, ApiKit.getInstance().commentPage(), "用户评价", false, false, false);
                break;
            case R.id.tvChina: // 证书查询
                // searchUrl starts at its default and is replaced per department in
                // onActivityResult.
                jumpCustomWebActivity("证书查询", searchUrl);
                break;
            case R.id.tvBuy: // 购买
                if (canDo()) {
                    jumpBuyLibrary();
                }
                break;
            case R.id.tvMessage:
                // Expired ("0") and no-card ("-1") both go to the purchase screen. Any other
                // status opens the card list, but only after canDo passes.
                if (!TextUtils.isEmpty(msgType)) {
                    if ("0".equals(msgType)) {
                        jumpBuyLibrary();
                    } else if ("-1".equals(msgType)) {
                        jumpBuyLibrary();
                    } else if (canDo()) {
                        IntentTask.getInstance().jumpActivity(activity, PersonLibraryCardListActivity.class);
                    }
                }
                break;
            case R.id.ll_huo: // 灭火器
                if (canDo()) {
                    if (doBuy()) {
                        IntentTask.getInstance().jumpUserWebActivity(activity, "http://www.exam-app.example/images/video/common-miehuoqi.html", "灭火器", false, false, true);
                    } else {
                        ToastUtil.show(getResources().getString(R.string.tip_buy_do));
                        jumpBuyLibrary();
                    }
                }
                break;
            case R.id.ll_xin:
                if (canDo()) {
                    if (doBuy()) {
                        IntentTask.getInstance().jumpUserWebActivity(activity, "http://www.exam-app.example/images/video/common-xinfeifusu.html", "心肺复苏", false, false, true);
                    } else {
                        ToastUtil.show(getResources().getString(R.string.tip_buy_do));
                        jumpBuyLibrary();
                    }
                }
                break;
            case R.id.ll_video:
                if (canDo()) {
                    if (doBuy()) {
                        // Unlike the other handlers, the stored phone is sent as is, without
                        // decrypting, and the institution id is encrypted before sending. With no
                        // stored phone the tap does nothing.
                        String phone = PreferenceUtil.getString("userPhone");
                        if (TextUtils.isEmpty(phone)) {
                            return;
                        }
                        Map<String, String> map = new HashMap<>();
                        map.put("key1", SafeUtil.encryptData(ExamUtil.getInstance().getInstitutionId()));
                        map.put("key2", phone);
                        map.put("sId", String.valueOf(subjectId));
                        OkHttpUtils.post().url(ApiKit.getInstance().doVideo()).params(map).build().execute(new JSONCallback<RetStringResult>(RetStringResult.class) {

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ToastUtil.show(R.string.tip_submit_fail);
                            }

                            @Override
                            public void onResponse(RetStringResult result, int id) {
                                if (result == null) {
                                    ToastUtil.show(R.string.tip_submit_fail);
                                    return;
                                }
                                // On state "ok" the message is decrypted into the video URL. An
                                // empty URL means the video is not available yet. Any other state
                                // shows the server message as a toast.
                                if ("ok".equals(result.getState())) {
                                    String url = SafeUtil.decryptData(result.getMessage());
                                    if (!TextUtils.isEmpty(url)) {
                                        IntentTask.getInstance().jumpUserWebActivity(activity, url, "实操视频", false, false, true);
                                    } else {
                                        ToastUtil.show("视频录制中,敬请期待！");
                                    }
                                } else {
                                    ToastUtil.show(result.getMessage());
                                }
                            }
                        });
                    } else {
                        ToastUtil.show(getResources().getString(R.string.tip_buy_do));
                        jumpBuyLibrary();
                    }
                }
                break;
        }
    }

    /* 是否购买权限 */
    private boolean doBuy() {
        boolean isBuy = false;
        if (cardInfo != null) {
            String cardType = cardInfo.getCardType();
            if (!TextUtils.isEmpty(cardType) && "2".equals(cardType) && this.isBuy) {
                isBuy = true;
            }
        }
        return isBuy;
    }

    /* 证书查询地址 */
    private String searchUrl = "http://cx.saws.org.cn/";

    /**
     * Opens the custom web screen with the title, the address and the isHasMore flag set to true.
     */
    private void jumpCustomWebActivity(String title, String webPath) {
        Intent intent = new Intent(activity, CustomWebActivity.class);
        intent.putExtra("webPath", webPath);
        intent.putExtra("title", title);
        intent.putExtra("isHasMore", true);
        activity.startActivity(intent);
    }

    /* 是否可以进行考试操作 */
    private boolean canDo() {
        if (UserTask.getInstance().isLogin()) {
            if (subjectId > 0 && ExamUtil.getInstance().getCurrentSubject(1) != null) {
                return true;
            } else {
                // 选择科目
                ExamUtil.getInstance().jumpFragment(activity, "fragment_select_subject", false, 200, null);
            }
        } else {
            UserTask.getInstance().jumpLoginActivity(activity);
        }
        return false;
    }

    /* 跳转到搜索页面 */
    private void jumpSearchActivity() {
        Intent intent = new Intent(activity, TestLibrarySearchActivity.class);
        intent.putExtra("bean", cardInfo);
        intent.putExtra("parentSubjectName", parentSubjectName);
        startActivityForResult(intent, 100);
    }

    /* 跳转到购买页面 */
    private void jumpBuyLibrary() {
        if (canDo()) {
            Intent intent = new Intent(activity, TestLibraryCardBuyActivity.class);
            intent.putExtra("lookBean", subBean);
            intent.putExtra("bean", cardInfo);
            intent.putExtra("type", 0);
            startActivityForResult(intent, 100);
        }
    }

    /**
     * 跳转到对应的考试界面
     *
     * @param examType    考试类型
     * @param libraryType 1：理论 2：实操
     */
    private void jumpCompetitionActivity(String examType, String libraryType) {
        if (canDo()) {
            Bundle bundle = new Bundle();
            bundle.putString("exam_type", examType);
            bundle.putString("user_phone", SafeUtil.decryptData(PreferenceUtil.getString("userPhone")));
            bundle.putString("user_id", SafeUtil.decryptData(PreferenceUtil.getString("aes_user_id")));
            bundle.putString("library_type", libraryType);
            if (!isBuy) {
                bundle.putInt("mix_position", 100);
                if (buyReceiver == null) {
                    buyReceiver = new BroadcastReceiver() {

                        @Override
                        public void onReceive(Context context, Intent intent) {
                            jumpBuyLibrary();
                        }
                    };
                    BroadcastUtil.registerDataChangeReceiver(activity, buyReceiver, "action_buy");
                }
            }
            ExamUtil.getInstance().jumpExamActivity(activity, bundle);
        }
    }

    /* 显示专项练习弹窗 */
    private void getPopupWindow(String str, String str1, String str2) {
        if (bottomView == null) {
            bottomView = View.inflate(activity, R.layout.popup_test_practice, null);
            photoWindow = CommonDialog.getPopupWindow(bottomView, R.style.bottomPopup, Gravity.BOTTOM);
        }
        if (!photoWindow.isShowing()) {
            photoWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
        TextView tvClose = (TextView) bottomView.findViewById(R.id.tv00);
        tv01 = (TextView) bottomView.findViewById(R.id.tv01);
        tv01.setText(str);
        tv02 = (TextView) bottomView.findViewById(R.id.tv02);
        tv02.setText(str1);
        tv03 = (TextView) bottomView.findViewById(R.id.tv03);
        tv03.setText(str2);
        tvClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                photoWindow.dismiss();
            }
        });
    }

    /**
     * Refreshes labels from stored preferences. A level-1 subject id of 10001 or 10008, or no
     * level-1 subject, shows the four practical views; any other id hides them.
     */
    public void onResumeLook() {
        ExamSubjectBean exam = ExamUtil.getInstance().getCurrentSubject(1);
        if (exam != null && exam.getSubjectId() != 10001 && exam.getSubjectId() != 10008) {
            tvDo.setVisibility(View.GONE);
            tvCommon.setVisibility(View.GONE);
            rlDo.setVisibility(View.GONE);
            rlCommon.setVisibility(View.GONE);
        } else {
            rlDo.setVisibility(View.VISIBLE);
            rlCommon.setVisibility(View.VISIBLE);
            tvDo.setVisibility(View.VISIBLE);
            tvCommon.setVisibility(View.VISIBLE);
        }
        // No stored userId means a logged-out state: placeholder text, default avatar, and a login
        // prompt in the message label.
        if (TextUtils.isEmpty(PreferenceUtil.getString("userId"))) {
            tvCount.setText("原题数量");
            tvSubject.setText("先选科目");
            ivUser.setImageResource(R.mipmap.login_icon);
            tvMessage.setText("还没有登录，点我登录");
        } else {
            String msg = PreferenceUtil.getString("homeCardMessage");
            // The cached message gets the practical note appended only when it is not already
            // there. This stops repeated resumes from adding it again.
            if (isBuy && cardInfo != null && "2".equals(cardInfo.getCardType())) {
                if (!TextUtils.isEmpty(msg) && !msg.contains("实操")) {
                    msg += ";实操题卡已开通,搜索不限次数";
                }
            }
            tvMessage.setText(msg);
            if (TextUtils.isEmpty(PreferenceUtil.getString("userImage"))) {
                ivUser.setImageResource(R.mipmap.loading_image);
            } else {
                CommonUtil.loadUserImage(ivUser, PreferenceUtil.getString("userImage"), R.mipmap.loading_image);
            }
            int id = ExamUtil.getInstance().getSubjectId();
            // With no subject id the select screen opens with request code 200. Otherwise the
            // label shows the level-3 subject name.
            if (id <= 0) {
                // 选择科目
                ExamUtil.getInstance().jumpFragment(activity, "fragment_select_subject", false, 200, null);
            } else {
                subBean = ExamUtil.getInstance().getCurrentSubject(3);
                if (subBean != null) {
                    tvSubject.setText(subBean.getSubjectName());
                } else {
                    tvSubject.setText("先选科目");
                }
                // A missing level-3 subject sets the label to "先选科目", and this check then swaps in
                // the stored subject name and calls getData. getData will open the select screen
                // itself if the subject is still missing.
                if ("先选科目".equals(tvSubject.getText().toString())) {
                    tvSubject.setText(PreferenceUtil.getString("subject_name_key"));
                    tvSwitch.setText("切换科目");
                    getData();
                }
            }
        }
    }

    /**
     * Only RESULT_OK results are handled. Codes 100 (search or purchase) and 200 (subject
     * selection) pick a certificate lookup address by department and reload data. Departments not
     * listed keep the previous address. Code 300 runs an update check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100 || requestCode == 200) {
                int deptId = ExamUtil.getInstance().getDepartmentId();
                if (deptId == 10001) {
                    searchUrl = "http://cx.saws.org.cn/";
                } else if (deptId == 10002) {
                    searchUrl = "http://www.cnse.gov.cn/Publicity/Staff";
                } else if (deptId == 10003 || deptId == 10008) {
                    searchUrl = "http://zscx.osta.org.cn/";
                } else if (deptId == 10007) {
                    searchUrl = "http://www.mohurd.gov.cn/";
                }
                getData();
            } else if (requestCode == 300) {
                // 检查更新
                UpdateTask.getInstance().checkUpdate(activity, null, false);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void setBanner(String instituteId) {
        CommonTask.getInstance().loadBanner(activity, getClass().getSimpleName(), instituteId, 5, new CommonCallBack() {

            @Override
            public void success(String... result) {
                // Images and titles are filled in the same order as splashList, so a click
                // position indexes all three lists alike.
                final List<String> images = new ArrayList<>();
                final List<String> titles = new ArrayList<>();
                TypeToken<ArrayList<AppSplashBean>> type = new TypeToken<ArrayList<AppSplashBean>>() {
                };
                final List<AppSplashBean> splashList = JsonUtil.fromJson(result[0], type);
                for (int i = 0; i < splashList.size(); i++) {
                    AppSplashBean bean = splashList.get(i);
                    String path = bean.getImageUrl();
                    // Absolute http(s) paths are used as is; anything else is prefixed with the
                    // app's image base. For example, "/a.png" becomes the base followed by
                    // "/a.png".
                    if (!TextUtils.isEmpty(path) && path.startsWith("http")) {
                        images.add(path);
                    } else {
                        images.add("http://www.exam-app.example/images/android" + path);
                    }
                    titles.add(bean.getData5());

                }
                Banner banner = (Banner) findView(R.id.ivBanner);

                // A title is added for every entry, even a null one, so style 5 (image with title)
                // is chosen whenever at least one entry came back; style 1 only when the list is
                // empty.
                if (!ListUtils.isEmpty(titles)) {
                    banner.setBannerStyle(5);
                    banner.setBannerTitles(titles);
                } else {
                    banner.setBannerStyle(1);
                }
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(images);
                banner.setBannerAnimation(Transformer.Default);
                banner.isAutoPlay(true);
                // Auto-play with a 5000 ms delay, so each slide stays for five seconds.
                banner.setDelayTime(5000);
                banner.setIndicatorGravity(7);
                banner.setOffscreenPageLimit(5);
                banner.setOnBannerListener(new OnBannerListener() {

                    @Override
                    public void OnBannerClick(int position) {
                        // An entry without a web address opens its image in the viewer. Otherwise
                        // its web page opens, titled with data5.
                        AppSplashBean bean = splashList.get(position);
                        String webUrl = bean.getWebUrl();
                        if (TextUtils.isEmpty(webUrl)) {
                            String url = images.get(position);
                            IntentTask.getInstance().jumpImageActivity(activity, url, 0);
                        } else {
                            IntentTask.getInstance().jumpUserWebActivity(getActivity(), webUrl, bean.getData5(), false, false, true);
                        }
                    }
                });
                banner.start();
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Both receivers are removed here. Only buyReceiver is set to null, so
        // jumpCompetitionActivity can register a fresh one; updateReceiver is registered again by
        // lazyLoad.
        super.onDestroyView();
        if (updateReceiver != null) {
            BroadcastUtil.unregisterReceiver(activity, updateReceiver);
        }
        if (buyReceiver != null) {
            BroadcastUtil.unregisterReceiver(activity, buyReceiver);
            buyReceiver = null;
        }
    }
}
