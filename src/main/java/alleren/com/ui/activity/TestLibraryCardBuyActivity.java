/*
 * Lists the question-card plans for the current subject and takes the user from picking a plan to
 * paying for it. getData reads the intent extras and fetches the plan list into modelList and the
 * ListView. A row click stores the chosen plan, its id, name, discount tip and final price in
 * fields that the buy, order and payment steps read later, so a row must be clicked before buying.
 * Buying first checks for an unpaid order, then opens a pay sheet, creates an order and hands the
 * trade number to WxPayTask or AliPayTask. A finish broadcast or the AliPayTask success callback
 * ends the screen through payedFinishActivity.
 */
package alleren.com.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.belrovio.adapter.CommonAdapter;
import com.belrovio.adapter.ViewHolder;
import com.belrovio.callback.JSONCallback;
import com.belrovio.logger.Logger;
import com.belrovio.ui.activity.BaseActivity;
import com.belrovio.util.BroadcastUtil;
import com.belrovio.util.DateUtil;
import com.belrovio.util.IntentUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.ListUtils;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import pay.PayCallBack;
import pay.PayDetailFragment;
import pay.PayInfoItem;

import alleren.com.R;
import alleren.com.bean.ExamSubjectBean;
import alleren.com.bean.HttpResultBean;
import alleren.com.bean.MixOrder;
import alleren.com.bean.QuestionSelectMode;
import alleren.com.custominterface.CommonCallBack;
import alleren.com.custominterface.OnButtonClick;
import alleren.com.task.AliPayTask;
import alleren.com.task.IntentTask;
import alleren.com.task.WxPayTask;
import alleren.com.ui.popup.CommonDialog;
import alleren.com.util.ApiKit;
import alleren.com.util.CommonUtil;
import alleren.com.util.ExamUtil;

/**
 * 试题卡购买
 */
public class TestLibraryCardBuyActivity extends BaseActivity {
    private String subjectName;
    /**
     * modelId stays 0 until a row is clicked, and the buy button treats 0 as "nothing selected";
     * buyType comes from the "type" extra (default 0) and decides what goToWX saves.
     */
    private int subjectId, buyType, modelId;
    private ListView listView;
    /**
     * Price actually charged, set on each row click with the same rule the adapter uses to display
     * prices.
     */
    private double money;
    /**
     * Chooses how payedFinishActivity reports a finished purchase: a broadcast when true, an
     * activity result when false.
     */
    private boolean isSend;
    private List<QuestionSelectMode> modelList = new ArrayList<>();
    /**
     * Any broadcast with the finish action counts as a completed wx payment; it is registered in
     * initView and unregistered in onDestroy.
     */
    private BroadcastReceiver receiver;
    private View btnVideo;
    /**
     * Last clicked plan; createLibraryCard reads it directly, which is reached only after modelId
     * became non-zero from this same object.
     */
    private QuestionSelectMode selectMode;
    /**
     * libraryId holds the trade number of the order being paid and is returned as the
     * "searchChanceId" result.
     */
    private String cardName, discountTip, libraryId;
    /**
     * Subject bean from the "lookBean" extra or, failing that, from ExamUtil; goToWX serializes it
     * when buyType is 0.
     */
    private ExamSubjectBean bean;
    /**
     * Action code sent to orderDo to cancel a pending order, and the only case doOrder's switch
     * handles.
     */
    private static final String USER_UNDO_ORDER = "userUndoOrder";
    private TextView tvBuyTip;

    @Override
    protected void initView() {
        subjectId = ExamUtil.getInstance().getSubjectId();
        subjectName = PreferenceUtil.getString("subject_name_key");
        // The wx flow reports completion only through this broadcast, so it finishes the screen
        // and records "微信" as the pay way.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                payedFinishActivity();
                jTotal(true, "微信");
            }
        };
        tvBuyTip = (TextView) findView(R.id.tvBuyTip);
        // Registered before any payment starts, so the completion broadcast cannot arrive while no
        // receiver exists.
        BroadcastUtil.registerDataChangeReceiver(activity, receiver, getString(R.string.action_finish_library_card_activity));
        listView = (ListView) findView(R.id.listView);
        // Single choice mode lets the list mark the one selected row.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        findView(R.id.tvBuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks checkUnPayOrder, and with it the use of selectMode, until a plan has been
                // chosen.
                if (0 == modelId) {
                    ToastUtil.show("请选择要购买的试题卡");
                } else {
                    checkUnPayOrder();
                }
            }
        });
        btnVideo = findView(R.id.btnVideo);
        btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a course-detail web page whose path includes the current subject id.
                IntentTask.getInstance().jumpUserWebActivity(activity,
                        "http://www.exam-app.example/images/video/" + ExamUtil.getInstance().getSubjectId() + "_buy_detail.html",
                        "课程详情", false, false, true);
            }
        });
    }

    @Override
    protected void getData() {
        // The extra takes priority; the fallback asks ExamUtil for the current subject with
        // argument 3.
        bean = getIntent().getParcelableExtra("lookBean");
        if (null == bean) {
            bean = ExamUtil.getInstance().getCurrentSubject(3);
        }
        buyType = getIntent().getIntExtra("type", 0);
        isSend = getIntent().getBooleanExtra("isSend", false);
        // The list stays empty until the plan request answers, so the buy button keeps refusing
        // until then.
        getModelList();
    }

    /**
     * Asks the server whether the user already has an unpaid order for the selected plan, sending
     * the plain user id with the RSA-encrypted plan id and the "user_unPay" marker. State 200
     * means one exists: its decrypted id goes to showTipDialog. Any other state opens the pay
     * sheet. A network error or a null body shows a toast and closes the activity.
     */
    private void checkUnPayOrder() {
        loadDialog.show();
        OkHttpUtils.post().url(ApiKit.getInstance().goodsOrder())
                .addParams("data1", PreferenceUtil.getString("userId"))
                .addParams("data2", SafeUtil.rsaEncrypt(modelId + ""))
                .addParams("data3", SafeUtil.rsaEncrypt("user_unPay"))
                .build().execute(new JSONCallback<HttpResultBean>(HttpResultBean.class) {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadDialog.dismiss();
                ToastUtil.show(R.string.summit_fail);
                finish();
            }

            @Override
            public void onResponse(HttpResultBean bean, int id) {
                loadDialog.dismiss();
                if (null != bean) {
                    if (200 == bean.getStateCode()) {
                        String orderId = SafeUtil.decryptData(bean.getData());
                        showTipDialog(orderId);
                    } else {
                        payService();
                    }
                } else {
                    ToastUtil.show(R.string.summit_fail);
                    finish();
                }
            }
        });
    }

    /**
     * The first button cancels the pending order through doOrder; the second opens
     * OrderDetailActivity with the order id and isBroadcast false.
     */
    private void showTipDialog(final String orderId) {
        CommonDialog.getDialog(activity, "购买提示：", "您有待付款的试题卡订单，请选择继续支付购买或者取消此订单然后重新购买", "取消订单", "查看详情", new OnButtonClick() {
            @Override
            public void button01ClickListener() {
                doOrder(orderId, USER_UNDO_ORDER);
            }

            @Override
            public void button02ClickListener() {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                bundle.putBoolean("isBroadcast", false);
                IntentUtil.getInstance().jumpActivity(activity, OrderDetailActivity.class, true, bundle);
            }
        });
    }

    /**
     * Sends an action on an existing order, with the order id and action both RSA-encrypted.
     * Unlike checkUnPayOrder, a failure here only shows a toast and keeps the screen open. After a
     * successful cancel, the user must press buy again to start a new order.
     */
    private void doOrder(String orderId, final String type) {
        loadDialog.show();
        OkHttpUtils.post().url(ApiKit.getInstance().orderDo())
                .addParams("data1", PreferenceUtil.getString("userId"))
                .addParams("data2", SafeUtil.rsaEncrypt(orderId))
                .addParams("data3", SafeUtil.rsaEncrypt(type))
                .build().execute(new JSONCallback<HttpResultBean>(HttpResultBean.class) {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadDialog.dismiss();
                ToastUtil.show(R.string.summit_fail);
            }

            @Override
            public void onResponse(HttpResultBean bean, int id) {
                loadDialog.dismiss();
                if (null == bean) {
                    ToastUtil.show(R.string.summit_fail);
                    return;
                }
                if (200 == bean.getStateCode()) {
                    switch (type) {
                        case USER_UNDO_ORDER:
                            ToastUtil.show("订单取消成功，请重新购买");
                            break;
                    }
                } else {
                    ToastUtil.show(bean.getMessage());
                }
            }
        });
    }

    /**
     * Fetches the plans for subjectId, sent as "int3", and parses the response as a JSON array.
     * modelList is cleared and refilled rather than appended. The adapter is set only when the
     * result has rows, and the loading dialog is closed on every path.
     */
    private void getModelList() {
        loadDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("int3", String.valueOf(subjectId));
        OkHttpUtils.post().url(ApiKit.getInstance().getModeList())
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show(R.string.tip_submit_fail);
                loadDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.getDefaultLogger().e(response);
                if (!TextUtils.isEmpty(response)) {
                    // Row positions in the click listener index this same list, so it must stay in
                    // the adapter's order.
                    List<QuestionSelectMode> list = JsonUtil.fromJson(response, new TypeToken<ArrayList<QuestionSelectMode>>() {
                    });
                    modelList.clear();
                    modelList.addAll(list);
                    if (!ListUtils.isEmpty(modelList)) {
                        getModelAdapter(modelList);
                    }
                } else {
                    ToastUtil.show(R.string.tip_submit_fail);
                }
                loadDialog.dismiss();
            }
        });
    }

    /**
     * Binds each plan to a row. model_data9 picks the title style: "1" adds a red special-offer
     * tag only when the original price is 15 or less, "2" adds a red recommended tag, and "3"
     * shows the plain name. The struck-through field shows model_data6.
     */
    private void getModelAdapter(List<QuestionSelectMode> modelList) {
        CommonAdapter<QuestionSelectMode> adapter = new CommonAdapter<QuestionSelectMode>(activity, modelList, R.layout.item_list_card_model) {
            @Override
            public void convert(ViewHolder holder, QuestionSelectMode modeAll, int position) {
                Logger.getDefaultLogger().e(position + modeAll.getModel_data10());
                TextView tvSubject = (TextView) holder.getView(R.id.tv_subject);
                if ("1".equals(modeAll.getModel_data9())) {
                    if (modeAll.getOriginal_price() <= 15) {
                        tvSubject.setText(Html.fromHtml(modeAll.getModel_data10() + "(<font color=\"#FF0000\">活动期,特价题卡</font>)"));
                    }else {
                        holder.setText(R.id.tv_subject, modeAll.getModel_data10());
                    }
                } else if ("2".equals(modeAll.getModel_data9())) {
                    tvSubject.setText(Html.fromHtml(modeAll.getModel_data10() + "(<font color=\"#FF0000\">推荐购买</font>)"));
                } else if ("3".equals(modeAll.getModel_data9())) {
                    holder.setText(R.id.tv_subject, modeAll.getModel_data10());
                }
                holder.setText(R.id.tv_describe, modeAll.getInfo_detail());
                TextView tvDiscount = (TextView) holder.getView(R.id.tv_discount);
                tvDiscount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvDiscount.setText(modeAll.getModel_data6());
                // A discount of 1 or less is a multiplier, otherwise an amount subtracted:
                // original 100 with 0.8 shows "80.0元", and original 100 with 20 also shows
                // "80.0元".
                if (modeAll.getDiscount_price() <= 1) {
                    holder.setText(R.id.tv_price, modeAll.getOriginal_price() * modeAll.getDiscount_price() + "元");
                } else {
                    holder.setText(R.id.tv_price, modeAll.getOriginal_price() - modeAll.getDiscount_price() + "元");
                }
            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    protected void setData() {
        backClick();
        setCenterTitle(subjectName + "--课程题库购买");
        rightButton().setText("用户评价");
        rightButton().setTextColor(Color.parseColor("#1B82D2"));
        rightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTask.getInstance().jumpUserWebActivity(activity,
                        ApiKit.getInstance().commentPage(), "用户评价", false, false, false);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the first row reveals tvBuyTipTitle, and no branch hides it again.
                if (0==position) {
                    findView(R.id.tvBuyTipTitle).setVisibility(View.VISIBLE);
                }
                selectMode = modelList.get(position);
                // The video button is hidden for type "1" and shown for "2" and "3"; other values
                // leave it as it was.
                if ("1".equals(selectMode.getModel_data9())) {
                    btnVideo.setVisibility(View.GONE);
                } else if ("2".equals(selectMode.getModel_data9())) {
                    btnVideo.setVisibility(View.VISIBLE);
                } else if ("3".equals(selectMode.getModel_data9())) {
                    btnVideo.setVisibility(View.VISIBLE);
                }
                cardName = selectMode.getModel_data10();
                modelId = selectMode.getId();
                discountTip = selectMode.getModel_data8();
                // Same rule as the displayed price, so the amount charged matches the row: 50 with
                // 0.9 gives 45.0, and 50 with 5 gives 45.0.
                if (selectMode.getDiscount_price() <= 1) {
                    money = selectMode.getOriginal_price() * selectMode.getDiscount_price();
                } else {
                    money = selectMode.getOriginal_price() - selectMode.getDiscount_price();
                }
                tvBuyTip.setText("1、在‘个人中心’，点击‘我的题卡’进行评论。");
            }
        });
    }

    /**
     * Shows the pay sheet with three rows: item name (subject plus card name), total cost and the
     * discount tip from model_data8. Only the wxPay and aliPay callbacks act, and each leads to
     * createLibraryCard with "wx" or "ali"; the password callbacks do nothing.
     */
    private void payService() {
        ArrayList<PayInfoItem> payList = new ArrayList<>();
        PayInfoItem infoItem1 = new PayInfoItem();
        infoItem1.setKeyString("支付项目");
        infoItem1.setValueString(subjectName + cardName);
        payList.add(infoItem1);
        PayInfoItem infoItem2 = new PayInfoItem();
        infoItem2.setKeyString("总计费用");
        // Double concatenation, so 45 is shown as "45.0元".
        infoItem2.setValueString(money + "元");
        Logger.getDefaultLogger().e(money + "");
        payList.add(infoItem2);
        PayInfoItem infoItem3 = new PayInfoItem();
        infoItem3.setKeyString("是否优惠");
        infoItem3.setValueString(discountTip);
        payList.add(infoItem3);
        PayDetailFragment fragment = PayDetailFragment.getInstance(payList, "购买" + cardName, false);
        fragment.show(getSupportFragmentManager(), "payDetailFragment");
        fragment.setPayCallBack(new PayCallBack() {
            @Override
            public void passComplete(String payInputPass) {

            }

            @Override
            public void forgetPayPass() {

            }

            @Override
            public void wxPay() {
                createLibraryCard("wx");
            }

            @Override
            public void aliPay() {
                createLibraryCard("ali");
            }
        });
    }


    /**
     * Builds a one-item order for the selected plan, with device type 0, no coupon and no
     * transport cost. It posts the order as RSA-encrypted JSON under "keyWord". On state 200 the
     * decoded data is the trade number, which goes to the payment task named by type; a type other
     * than "ali" or "wx" does nothing.
     */
    private void createLibraryCard(final String type) {
        MixOrder order = new MixOrder();
        order.setUserId(CommonUtil.getEntryString(PreferenceUtil.getString("aes_user_id"), 1));
        order.setDeviceType(0);
        order.setGoodsCount(1);
        order.setGoodsId(selectMode.getId() + "");
        order.setTruePayPrice(money + "");
        order.setOriginalPrice(selectMode.getOriginal_price() + "");
        order.setDiscountCoupon("");
        order.setGoodsAttribute(selectMode.getInfo_detail());
        String cardName0 = subjectName + selectMode.getModel_data10();
        String image = "http://www.exam-app.example/images/android/card/shitigoumai.png";
        // Semicolon-separated key=value pairs: subject "Math", card "Gold", subjectId 3, parentId
        // 5 and modelId 12 give "name=MathGold;image=...;subjectId=3;parentId=5;modelId=12".
        order.setGoodsInfo("name=" + cardName0 + ";image=" + image + ";subjectId=" + subjectId + ";parentId=" + PreferenceUtil.getInt("parentId") + ";modelId=" + modelId);
        order.setTransportMoney("0");
        order.setOrderType("试题卡");
        order.setServiceUserId(SafeUtil.rsaEncrypt(getString(R.string.defaul_institution_id)));
        order.setOrderData1("0");
        order.setOrderData4("0");
        // Derived by DateUtil.getCustomDay from the current date string and an offset of 7.
        order.setOrderData5(DateUtil.getCustomDay(DateUtil.getStringDate(), 7));
        order.setOrderData6("0");
        order.setOrderData7("0");
        order.setOrderData8("1");
        String json = JsonUtil.toJson(order);
        Logger.getDefaultLogger().e(json);
        OkHttpUtils.post().url(ApiKit.getInstance().orderCreate())
                .addParams("keyWord", SafeUtil.rsaEncrypt(json))
                .build().execute(new JSONCallback<HttpResultBean>(HttpResultBean.class) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show(R.string.summit_fail);
            }

            @Override
            public void onResponse(HttpResultBean bean, int id) {
                if (null != bean) {
                    if (200 == bean.getStateCode()) {
                        String outTradeNo = CommonUtil.getEntryString(bean.getData(), 1);
                        // An empty decoded trade number is treated as a parse failure, and no
                        // payment starts.
                        if (!TextUtils.isEmpty(outTradeNo)) {
                            if (type.equals("ali")) {
                                goToAli(outTradeNo);
                            } else if (type.equals("wx")) {
                                goToWX(outTradeNo);
                            }
                        } else {
                            ToastUtil.show("解析数据失败，请重试");
                        }
                    } else {
                        ToastUtil.show(bean.getMessage());
                    }
                } else {
                    ToastUtil.show(R.string.summit_fail);
                }
            }
        });
    }

    /**
     * Stores the trade number and, under "wxPreference", the buy type and either the subject
     * bean's JSON (buyType 0) or the trade number. It then starts the wx payment. Completion
     * arrives later through the registered receiver, not here.
     */
    private void goToWX(String outTradeNo) {
        this.libraryId = outTradeNo;
        if (WxPayTask.isInstallWX(activity)) {
            PreferenceUtil.putLong("wxPreference", "type", buyType);
            if (buyType == 0) {
                PreferenceUtil.putString("wxPreference", "lookBean", JsonUtil.toJson(bean));
            } else {
                PreferenceUtil.putString("wxPreference", "lookBean", outTradeNo);
            }
            // amount in fen
            WxPayTask.goToWXPay(activity, (int) Math.round(money * 100), "购买" + cardName, outTradeNo, "试题卡", "buyLibrary");
        } else {
            // Without the app installed nothing is stored beyond libraryId, and the screen stays
            // open.
            ToastUtil.show(getString(R.string.no_wx));
        }
    }

    /**
     * Passes the price in yuan as a double. Success closes the screen like the wx broadcast does;
     * failure records the pay way, shows the error text and keeps the screen open so the user can
     * try again.
     */
    private void goToAli(String outTradeNo) {
        this.libraryId = outTradeNo;
        AliPayTask.goToAliPay(activity, money, "购买" + cardName, outTradeNo, "试题卡", new CommonCallBack() {
            @Override
            public void success(String... strings) {
                payedFinishActivity();
                jTotal(true, "支付宝");
            }

            @Override
            public void fail(int errId, String errInfo) {
                jTotal(false, "支付宝");
                ToastUtil.show(errInfo);
            }
        });
    }

    /**
     * Records the pay way under "payType" in CommonUtil's total map, replacing any earlier value.
     */
    private void jTotal(boolean isSuccess, String payWay) {
        CommonUtil.getTotalMap().put("payType", payWay);
    }

    /**
     * With isSend the test home fragment is told to update by broadcast; otherwise the caller gets
     * RESULT_OK with the trade number as "searchChanceId". The activity closes in both cases.
     */
    private void payedFinishActivity() {
        if (isSend) {
            BroadcastUtil.sendDataChangeBroadcast(activity, new Intent(getString(R.string.action_update_test_home_fragment)));
        } else {
            setResult(Activity.RESULT_OK, new Intent().putExtra("searchChanceId", libraryId));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the receiver does not outlive the activity.
        BroadcastUtil.unregisterReceiver(activity, receiver);
    }

    @Override
    protected int getLayoutId(Bundle bundle) {
        return R.layout.activity_test_library_card_buy;
    }
}
