/*
 * Lets the user buy one question-bank card. The card in the launching intent supplies the name,
 * discount text and price. Pressing buy opens a pay-detail sheet, and the chosen method ("ali" or
 * "wx") sends an order-create request whose returned order id goes to the matching pay task. The
 * ali path reports the result through a callback, while the wx path ends when a broadcast on the
 * finish-library-card action reaches the receiver registered in initView. Both success paths end
 * in payedFinishActivity, which, depending on the isSend extra, either broadcasts a home refresh
 * or returns the order id as the activity result.
 */
package alleren.com.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrovio.callback.JSONCallback;
import com.belrovio.logger.Logger;
import com.belrovio.util.BroadcastUtil;
import com.belrovio.util.DateUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;

import pay.PayCallBack;
import pay.PayDetailFragment;
import pay.PayInfoItem;

import alleren.com.R;
import alleren.com.bean.HttpResultBean;
import alleren.com.bean.MixOrder;
import alleren.com.bean.QuestionSelectMode;
import alleren.com.custominterface.CommonCallBack;
import alleren.com.task.AliPayTask;
import alleren.com.task.IntentTask;
import alleren.com.task.WxPayTask;
import alleren.com.util.ApiKit;
import alleren.com.util.CommonUtil;
import alleren.com.util.ExamUtil;

public class TestLibraryCardBuyNewActivity extends com.belrovio.ui.activity.BaseActivity {

    /**
     * Card chosen on the previous screen, read from the "lookBean" extra; the price, names and ids
     * used for the order all come from it.
     */
    private QuestionSelectMode selectMode;

    private int subjectId;

    private String subjectName;

    private TextView tvBuyTip;

    /**
     * 课程题库的id
     */
    private int modelId;

    /**
     * 购买类型
     */
    private int buyType;
    /**
     * Order id returned by order creation, set just before a pay task starts so
     * payedFinishActivity can hand it back to the caller.
     */
    private String libraryId;

    /**
     * Any broadcast on the finish-library-card action is taken as a successful wx payment; it is
     * unregistered in onDestroy.
     */
    private BroadcastReceiver receiver;

    /**
     * 展示名称
     */
    private String cardName;

    private String discountTip;

    /**
     * Amount to pay in yuan, derived in getData; sent as the true pay price, passed in yuan to the
     * ali task and converted to cents for the wx task.
     */
    private double money;

    /**
     * 支付完成后是否以广播通知题库首页刷新
     */
    private boolean isSend;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_test_library_card_buy_new;
    }

    @Override
    protected void initView() {
        // Subject id and name come from shared app state, not from the intent, so the title and
        // goods name follow the currently selected subject.
        subjectId = ExamUtil.getInstance().getSubjectId();
        subjectName = PreferenceUtil.getString("subject_name_key");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                payedFinishActivity();
                jTotal(true, "微信");
            }
        };
        tvBuyTip = findView(R.id.tvBuyTip);
        BroadcastUtil.registerDataChangeReceiver(activity, receiver, getString(R.string.action_finish_library_card_activity));
        findView(R.id.tvBuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // modelId stays 0 until getData copies the card id, so a card without a valid id
                // never reaches the pay sheet.
                if (modelId == 0) {
                    ToastUtil.show("请返回选择要购买的试题卡");
                } else {
                    payService();
                }
            }
        });
    }

    @Override
    protected void getData() {
        buyType = getIntent().getIntExtra("type", 0);
        isSend = getIntent().getBooleanExtra("isSend", false);
        // The intent must carry a "lookBean" extra, because the lines below dereference it
        // directly.
        selectMode = getIntent().getParcelableExtra("lookBean");
        cardName = selectMode.getModel_data10();
        modelId = selectMode.getId();
        discountTip = selectMode.getModel_data8();
        // A discount of 1 or less is a rate and a larger one is an amount off: original 100 with
        // discount 0.8 gives 80, and with discount 20 also gives 80.
        if (selectMode.getDiscount_price() <= 1) {
            money = selectMode.getOriginal_price() * selectMode.getDiscount_price();
        } else {
            money = selectMode.getOriginal_price() - selectMode.getDiscount_price();
        }
        // Needs tvBuyTip already found by initView, since it is written here.
        tvBuyTip.setText("1、在‘个人中心’，点击‘我的题卡’进行评论。\n\n2、" + selectMode.getInfo_detail());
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
                IntentTask.getInstance().jumpUserWebActivity(activity, ApiKit.getInstance().commentPage(), "用户评价", false, false, false);
            }
        });
    }

    /**
     * 支付服务
     */
    private void payService() {
        // Three key/value rows for the sheet: item name, total in yuan and the discount text.
        ArrayList<PayInfoItem> mList = new ArrayList<>();
        PayInfoItem payInfoItem = new PayInfoItem();
        payInfoItem.setKeyString("支付项目");
        payInfoItem.setValueString(subjectName + cardName);
        mList.add(payInfoItem);
        PayInfoItem payInfoItems = new PayInfoItem();
        payInfoItems.setKeyString("总计费用");
        payInfoItems.setValueString(money + "元");
        Logger.getDefaultLogger().e("" + money);
        mList.add(payInfoItems);
        PayInfoItem payInfoItemu = new PayInfoItem();
        payInfoItemu.setKeyString("是否优惠");
        payInfoItemu.setValueString(discountTip);
        mList.add(payInfoItemu);
        PayDetailFragment payDetailFragment = PayDetailFragment.getInstance(mList, "购买" + cardName, false);
        payDetailFragment.show(getSupportFragmentManager(), "payDetailFragment");
        payDetailFragment.setPayCallBack(new PayCallBack() {
            @Override
            public void passComplete(String pass) {

            }

            @Override
            public void aliPay() {
                createLibraryCard("ali");
            }

            @Override
            public void wxPay() {
                createLibraryCard("wx");
            }

            @Override
            public void forgetPayPass() {

            }
        });
    }

    private void createLibraryCard(final String payType) {
        MixOrder order = new MixOrder();
        order.setUserId(CommonUtil.getEntryString(PreferenceUtil.getString("aes_user_id"), 1));
        order.setDeviceType(0);
        order.setGoodsCount(1);
        order.setGoodsId(selectMode.getId() + "");
        // 传递的值，单位为元
        order.setTruePayPrice(money + "");
        order.setOriginalPrice(selectMode.getOriginal_price() + "");
        order.setDiscountCoupon("");
        order.setGoodsAttribute(selectMode.getInfo_detail());
        String goodsName = subjectName + selectMode.getModel_data10();
        // Goods info is one semicolon-separated key=value string carrying the name, image,
        // subject, parent and model ids.
        order.setGoodsInfo("name=" + goodsName + ";image=http://www.exam-app.example/images/android/card/shitigoumai.png" +
                ";subjectId=" + subjectId + ";parentId=" + PreferenceUtil.getInt("parentId") + ";modelId=" + modelId);
        order.setTransportMoney("0");
        order.setOrderType("试题卡");
        // 总后台机构 id
        order.setServiceUserId(SafeUtil.rsaEncrypt(getString(R.string.defaul_institution_id)));
        order.setOrderData1("0");
        order.setOrderData4("0");
        // Order data 5 is computed by DateUtil.getCustomDay from today's date string with an
        // offset of 7.
        order.setOrderData5(DateUtil.getCustomDay(DateUtil.getStringDate(), 7));
        order.setOrderData6("0");
        order.setOrderData7("0");
        order.setOrderData8("1");
        // The whole order is serialized to JSON and then RSA-encrypted as a single keyWord form
        // parameter.
        String params = JsonUtil.toJson(order);
        Logger.getDefaultLogger().e(params);
        OkHttpUtils.post()
                .url(ApiKit.getInstance().orderCreate())
                .addParams("keyWord", SafeUtil.rsaEncrypt(params))
                .build()
                .execute(new JSONCallback<HttpResultBean>(HttpResultBean.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.show(R.string.summit_fail);
                    }

                    @Override
                    public void onResponse(HttpResultBean response, int id) {
                        // Payment starts only for a non-null reply with state code 200 and a
                        // non-empty decoded order id; every other case ends in a toast.
                        if (response != null) {
                            if (response.getStateCode() == 200) {
                                String order_id = CommonUtil.getEntryString(response.getData(), 1);
                                if (!TextUtils.isEmpty(order_id)) {
                                    if (payType.equals("ali")) {
                                        goToAli(order_id);
                                    } else if (payType.equals("wx")) {
                                        goToWX(order_id);
                                    }
                                } else {
                                    ToastUtil.show("解析数据失败，请重试");
                                }
                            } else {
                                ToastUtil.show(response.getMessage());
                            }
                        } else {
                            ToastUtil.show(R.string.summit_fail);
                        }

                    }
                });
    }

    private void goToWX(String goodId) {
        libraryId = goodId;
        if (WxPayTask.isInstallWX(activity)) {
            // 支付完成后用于跳转的参数
            PreferenceUtil.putLong("wxPreference", "type", buyType);
            // When buyType is 0, the current subject is saved as JSON; otherwise the order id
            // itself is saved under the same key.
            if (buyType == 0) {
                PreferenceUtil.putString("wxPreference", "lookBean", JsonUtil.toJson(ExamUtil.getInstance().getCurrentSubject(3)));
            } else {
                PreferenceUtil.putString("wxPreference", "lookBean", goodId);
            }
            // 金额换算为分，四舍五入避免浮点误差
            WxPayTask.goToWXPay(activity, (int) Math.round(money * 100), "购买" + cardName, goodId, "试题卡", "buyLibrary");
        } else {
            ToastUtil.show(getString(R.string.no_wx));
        }
    }

    private void goToAli(String goodId) {
        libraryId = goodId;
        // Unlike the wx path, the amount goes to the ali task in yuan, not cents.
        AliPayTask.goToAliPay(activity, money, "购买" + cardName, goodId, "试题卡", new CommonCallBack() {
            @Override
            public void success(String... args) {
                payedFinishActivity();
                jTotal(true, "支付宝");
            }

            @Override
            public void fail(int code, String cause) {
                // On failure, only the pay type is recorded and the screen stays open, so the user
                // can try again.
                jTotal(false, "支付宝");
                ToastUtil.show(cause);
            }
        });
    }

    private void jTotal(boolean success, String payType) {
        // Only the pay type name is written to the shared total map.
        CommonUtil.getTotalMap().put("payType", payType);
    }

    /**
     * 支付成功后关闭当前的页面
     */
    private void payedFinishActivity() {
        // With isSend, the test home screen is told to refresh by broadcast; otherwise the caller
        // receives the order id under "searchChanceId".
        if (isSend) {
            BroadcastUtil.sendDataChangeBroadcast(activity, new Intent(getString(R.string.action_update_test_home_fragment)));
        } else {
            setResult(RESULT_OK, new Intent().putExtra("searchChanceId", libraryId));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the receiver does not outlive the activity.
        BroadcastUtil.unregisterReceiver(activity, receiver);
    }
}
