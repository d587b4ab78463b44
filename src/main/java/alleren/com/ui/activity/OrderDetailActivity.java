/*
 * Shows the details of a single order, lets the user act on it according to its progress state,
 * and keeps other screens in step. getData reads the order id from the launching intent and calls
 * doOrder to query the order. The decrypted MixOrder then goes to configState, which sets the text
 * fields and binds the action buttons, and to showGoodsDetail, which fills the goods card. Cancel,
 * delete, pay and the broadcast receiver all end by querying again or closing the screen. The
 * isBroadcast flag decides whether refresh broadcasts reach the order-list screens.
 */
package alleren.com.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.belrovio.callback.JSONCallback;
import com.belrovio.util.BroadcastUtil;
import com.belrovio.util.DateUtil;
import com.belrovio.util.IntentUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.MapUtils;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import pay.PayCallBack;
import pay.PayDetailFragment;
import pay.PayInfoItem;

import alleren.com.R;
import alleren.com.bean.HttpResultBean;
import alleren.com.bean.InstitutionBean;
import alleren.com.bean.MixOrder;
import alleren.com.custominterface.CommonCallBack;
import alleren.com.custominterface.OnButtonClick;
import alleren.com.service.LoginService;
import alleren.com.task.AliPayTask;
import alleren.com.task.IntentTask;
import alleren.com.task.UserJSMondth;
import alleren.com.task.WxPayTask;
import alleren.com.ui.popup.CommonDialog;
import alleren.com.util.ApiKit;
import alleren.com.util.CommonUtil;

public class OrderDetailActivity extends com.belrovio.ui.activity.BaseActivity{
    /**
     * Action names for doOrder. Each is RSA-encrypted and sent as data3, and each selects a branch
     * in the success handler.
     */
    private static final String USER_QUERY_ORDER = "userQueryOrder"; //查询某个订单
    private static final String USER_DELETE_ORDER = "userDeleteOrder"; //删除订单
    private static final String USER_UNDO_ORDER = "userUndoOrder"; //取消订单
    private TextView tvProgress;
    private TextView tvUsedTime;
    private TextView tvOrderState;
    private TextView tvOrderType;
    private TextView tvTruePayState, tvTruePayMoney;
    private RelativeLayout service_infor;
    private LinearLayout llReceiveTime;
    private LinearLayout llPayTime;
    private LinearLayout llCompleteTime;
    private LinearLayout llPayWay;
    private TextView tvServiceOrderNum;
    private TextView tvServiceCreateTime;
    private TextView tvServiceReceiveTime;
    private TextView tvServicePayTime;
    private TextView tvServiceCompleteTime;
    private TextView tvPayTradeNumber;
    private TextView tvPayWay;
    /**
     * Three generic action buttons. configState sets their labels and visibility from the order's
     * progress state, and its click listeners route to cancel, pay, progress, delete or appraise.
     */
    private TextView text1, text2, text3;
    /**
     * Set as a side effect of the VIP-upgrade checks in configState and showGoodsDetail. It holds
     * the goods info's isVip value.
     */
    private String isVip;
    private TextView tvShare;
    private TextView tvShareDetail;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_service_order_infor;
    }

    /**
     * Read from the launching bundle in getData. doOrder and scanProgress send it encrypted, and
     * the payment calls send it as-is.
     */
    private String orderId; //订单Id

    @Override
    protected void initView() {
        tvProgress = (TextView) findViewById(R.id.tv_service_progress);
        tvUsedTime = (TextView) findViewById(R.id.tv_used_time);
        tvOrderState = (TextView) findViewById(R.id.tv_order_state);
        tvOrderType = (TextView) findViewById(R.id.order_type);
        tvTruePayState = (TextView) findView(R.id.tvTruePaySate);
        tvTruePayMoney = (TextView) findView(R.id.tvTruePayMoney);
        service_infor = (RelativeLayout) findView(R.id.service_infor);
        llReceiveTime = (LinearLayout) findViewById(R.id.ll_receive_time);
        llPayTime = (LinearLayout) findViewById(R.id.ll_pay_time);
        llCompleteTime = (LinearLayout) findViewById(R.id.ll_complete_time);
        llPayWay = (LinearLayout) findView(R.id.ll_pay_way);
        tvServiceOrderNum = (TextView) findViewById(R.id.tv_service_order_num);
        tvServiceCreateTime = (TextView) findViewById(R.id.tv_service_create_time);
        tvServiceReceiveTime = (TextView) findViewById(R.id.tv_receive_time);
        tvServicePayTime = (TextView) findViewById(R.id.tv_service_pay_time);
        tvServiceCompleteTime = (TextView) findViewById(R.id.tv_service_complete_time);
        tvPayTradeNumber=(TextView) findView(R.id.tvPayTradeNumber);
        tvPayWay=(TextView) findView(R.id.tvPayWay);
        text1= (TextView) findViewById(R.id.text1);
        text2= (TextView) findViewById(R.id.text2);
        text3= (TextView) findViewById(R.id.text3);
        tvShare = (TextView) findViewById(R.id.tvShare);
        tvShareDetail= (TextView) findViewById(R.id.tvShareDetail);
    }

    /**
     * Read from the launching bundle in getData, defaulting to false. sendUpdateBroadcast checks
     * it, so order-list screens are told to refresh only when the caller asked for that.
     */
    private boolean isBroadcast; //是否发送广播，默认不发送

    /**
     * cardName is the label shown for the order: the goods name for a 试题卡 order, otherwise the
     * order type. configState and payOrder both recompute it. oType is set only in payOrder, so
     * until a payment is started it is null and the receiver takes its else branch.
     */
    private String cardName,oType;

    @Override
    protected void getData() {
        //接受广播
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sendUpdateBroadcast(getString(R.string.action_update_order_list_all));
                sendUpdateBroadcast(getString(R.string.action_update_order_unPay));
                sendUpdateBroadcast(getString(R.string.action_update_order_servicing));
                if ("推广经理".equals(oType)||"区域合伙人".equals(oType)){
                    Intent intents = new Intent(activity, LoginService.class);
                    activity.startService(intents);
                }else {
                    BroadcastUtil.sendDataChangeBroadcast(activity, new Intent(getString(R.string.action_update_test_home_fragment)));
                }

                doOrder(USER_QUERY_ORDER);
                jTotal(true,"微信");
            }
        };
        BroadcastUtil.registerDataChangeReceiver(activity, receiver, getString(R.string.action_update_order_detail));
        // The launcher must put a bundle under the key "bundle". Without it, getBundleExtra
        // returns null and the next line throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        orderId = bundle.getString("orderId");
        isBroadcast = bundle.getBoolean("isBroadcast", false);
        // The dialog is dismissed in both callbacks of doOrder, so it closes whether the query
        // succeeds or fails.
        loadDialog.show();
        doOrder(USER_QUERY_ORDER);
    }

    /**
     * Posts the user id, the encrypted order id and the encrypted action to the order endpoint.
     * Every callback first dismisses the load dialog. A transport error closes the screen only for
     * a query, since nothing can be shown then. A state code other than 200 shows the server
     * message and changes nothing else.
     */
    private void doOrder(final String doType) {
        OkHttpUtils.post()
                .url(ApiKit.getInstance().orderDo())
                .addParams("data1", PreferenceUtil.getString("userId"))
                .addParams("data2", SafeUtil.rsaEncrypt(orderId))
                .addParams("data3", SafeUtil.rsaEncrypt(doType))
                .build()
                .execute(new JSONCallback<HttpResultBean>(HttpResultBean.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadDialog.dismiss();
                        if (doType.equals(USER_QUERY_ORDER)) {
                            finish();
                        }
                        ToastUtil.show(R.string.summit_fail);

                    }

                    @Override
                    public void onResponse(HttpResultBean response, int id) {
                        loadDialog.dismiss();
                        if (response.getStateCode() == 200) {
                            switch (doType) {
                                case USER_QUERY_ORDER:
                                    String orderString = SafeUtil.decryptData(response.getData());
                                    // The decrypted payload is parsed into a MixOrder. If the
                                    // payload is empty, the screen cannot render, so it shows a
                                    // toast and closes.
                                    if (!TextUtils.isEmpty(orderString)) {
                                        MixOrder mixOrder = JsonUtil.fromJson(orderString, MixOrder.class);
                                        String serviceUserId = mixOrder.getServiceUserId();
                                        // The service-provider panel is filled by a second request
                                        // only when the order carries a provider id. Otherwise the
                                        // panel is hidden.
                                        if (!TextUtils.isEmpty(serviceUserId)) {
                                            selectServiceUserInfo(serviceUserId);
                                        } else {
                                            service_infor.setVisibility(View.GONE);
                                        }
                                        // configState runs before showGoodsDetail. Both evaluate
                                        // the same VIP-upgrade condition, so the visibility of
                                        // tvShare ends up the same either way.
                                        configState(mixOrder);
                                        showGoodsDetail(mixOrder);
                                    } else {
                                        ToastUtil.show("解析失败，请稍后重试");
                                        finish();
                                    }
                                    break;
                                case USER_UNDO_ORDER: //取消订单
                                    // After a cancel succeeds, the all-orders and unpaid lists are
                                    // refreshed, and the order is queried again so this screen
                                    // redraws in its new state.
                                    sendUpdateBroadcast(getString(R.string.action_update_order_list_all));
                                    sendUpdateBroadcast(getString(R.string.action_update_order_unPay));
                                    doOrder(USER_QUERY_ORDER);
                                    break;
                                case USER_DELETE_ORDER: //删除订单
                                    // After a delete succeeds, the all-orders and completed lists
                                    // are refreshed, and the screen closes because the order no
                                    // longer exists for the user.
                                    sendUpdateBroadcast(getString(R.string.action_update_order_list_all));
                                    sendUpdateBroadcast(getString(R.string.action_update_order_list_completed));
                                    finish();
                                    break;
                            }
                        } else {
                            ToastUtil.show(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Fills the goods card from the order. The image URL and title come from the "image" and
     * "name" keys of the goods info string, which is parsed with "=" and ";" as separators.
     */
    private void showGoodsDetail(MixOrder mixOrder) {
        ImageView ivCover = (ImageView) findViewById(R.id.iv_cover);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvContent = (TextView) findViewById(R.id.tv_content); //商品属性
        HtmlTextView tvPrice = (HtmlTextView) findView(R.id.tv_price);
        tvContent.setText(mixOrder.getGoodsAttribute());
        String goodsInfo = mixOrder.getGoodsInfo();
        Map<String, String> goodsInfoMap = MapUtils.parseKeyAndValueToMap(goodsInfo, "=", ";", true);
        String imageUrl = goodsInfoMap.get("image");
        CommonUtil.loadImage(ivCover, imageUrl, R.mipmap.loading_image);
        tvTitle.setText(goodsInfoMap.get("name"));
        // Renders three HTML lines: the price actually paid, the original price struck through in
        // grey, and the quantity. For example, a paid price of 99, an original price of 199 and a
        // count of 1 give "99元", a struck "199元" and "x1".
        tvPrice.setHtml("<span>" + mixOrder.getTruePayPrice() + "元</span>"+"<br/><s style=\"color:#7F7F7F\">"+mixOrder.getOriginalPrice()+"元</s>"+"<br/><span style=\"color:#7F7F7F\">x" + mixOrder.getGoodsCount() + "</span>");
        // The upgrade button appears only when all four checks pass: isVip is present and equals
        // "0", the order is 交易完成, and its type is 报名. In every other case the button is hidden.
        if (!TextUtils.isEmpty(isVip=goodsInfoMap.get("isVip"))&&"0".equals(isVip)&&"交易完成".equals(mixOrder.getOrderProgressState())&&"报名".equals(mixOrder.getOrderType())){
            tvShare.setText("升级VIP班");
            tvShare.setVisibility(View.VISIBLE);
        }else {
            tvShare.setVisibility(View.GONE);
        }
        findViewById(R.id.rl_goods_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Integer codes for the four known progress strings. Any other string maps to -1 in
     * configState, and then none of the state branches change the views.
     */
    private static final int NOT_PAY = 0;
    private static final int IN_SERVICE = 1;
    private static final int ORDER_CLOSE = 2;
    private static final int IN_ORDER_RECEIVE = 3;

    /**
     * Fills the order text fields and binds every action button for the given order. Optional rows
     * such as pay time, trade number and complete time are shown only when their value is
     * non-empty. The click listeners read the order's progress state when clicked, not when bound.
     */
    private void configState(final MixOrder mixOrder) {
        int payState;
        String goodsInfo = mixOrder.getGoodsInfo();
        Map<String, String> goodsInfoMap = MapUtils.parseKeyAndValueToMap(goodsInfo, "=", ";", true);
        // For example, a 试题卡 order shows its goods name as the type, while any other order, such
        // as one of type 报名, shows 报名 itself.
        cardName = "试题卡".equals(mixOrder.getOrderType()) ? goodsInfoMap.get("name") : mixOrder.getOrderType();
        tvOrderType.setText(cardName);
        // The default label is "实付款". The NOT_PAY and ORDER_CLOSE branches below overwrite it with
        // "需付款" or "未付款".
        tvTruePayState.setText("实付款");
        tvTruePayMoney.setText(mixOrder.getTruePayPrice()+"元");
        tvServiceCreateTime.setText(mixOrder.getCreateTime());
        tvServiceOrderNum.setText(mixOrder.getOrderId());
        String payedTime = mixOrder.getPayedTime();
        if (!TextUtils.isEmpty(payedTime)) {
            llPayTime.setVisibility(View.VISIBLE);
            tvServicePayTime.setText(payedTime);
        } else {
            llPayTime.setVisibility(View.GONE);
        }
        String payTradeNumber = mixOrder.getPayTradeNumber();
        if (!TextUtils.isEmpty(payTradeNumber)) {
            llPayWay.setVisibility(View.VISIBLE);
            // The label is prefixed with the pay way. For example, a pay way of 支付宝 gives
            // "支付宝交易号:".
            tvPayWay.setText(mixOrder.getPayWay()+"交易号:");
            tvPayTradeNumber.setText(payTradeNumber);
        } else {
            llPayWay.setVisibility(View.GONE);
        }
        String receiveOrderTime = mixOrder.getReceiveOrderTime();
        // This row is only hidden when empty. When a value is present, only its text is set, and
        // the row keeps the visibility it already has.
        if (!TextUtils.isEmpty(receiveOrderTime)) {
            tvServiceReceiveTime.setText(receiveOrderTime);
        } else {
            llReceiveTime.setVisibility(View.GONE);
        }
        String completeTime = mixOrder.getCompleteTime();
        if (!TextUtils.isEmpty(completeTime)) {
            llCompleteTime.setVisibility(View.VISIBLE);
            tvServiceCompleteTime.setText(completeTime);
        } else {
            llCompleteTime.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(isVip=goodsInfoMap.get("isVip"))&&"0".equals(isVip)&&"交易完成".equals(mixOrder.getOrderProgressState())&&"报名".equals(mixOrder.getOrderType())){
            tvShare.setText("升级VIP班");
            tvShare.setVisibility(View.VISIBLE);
        }else {
            tvShare.setVisibility(View.GONE);
        }
        //如果已过订单关闭时间，待付款的订单自动关闭
        if (!(DateUtil.compareTime(DateUtil.getPreTime(mixOrder.getCreateTime(), "30")))) {
            if (mixOrder.getOrderProgressState().equals("待付款")) {
                mixOrder.setOrderProgressState("交易关闭");
            }
        }
        // For example, "进行中" becomes IN_SERVICE. text1 then reads 查看进度, text2 is hidden, and a tap
        // on text1 reaches scanProgress through the listener below.
        switch (mixOrder.getOrderProgressState()) {
            case "待付款":
                payState = NOT_PAY;
                break;
            case "进行中":
                payState = IN_SERVICE;
                break;
            case "交易关闭":
                payState = ORDER_CLOSE;
                break;
            case "交易完成":
                payState = IN_ORDER_RECEIVE;
                break;
            default:
                payState = -1;
                break;
        }
        switch (payState) {
            case NOT_PAY:
                tvUsedTime.setVisibility(View.VISIBLE);
                // The closing time shown is the same value the expiry check above computes from
                // the creation time and "30".
                tvUsedTime.setText("订单关闭时间：" + DateUtil.getPreTime(mixOrder.getCreateTime(), "30"));
                tvProgress.setText("等待付款...");
                tvOrderState.setText("待付款");
                tvTruePayState.setText("需付款");
                text1.setText("取消订单");
                text2.setText("付款");
                text3.setVisibility(View.GONE);
                break;
            case IN_SERVICE:
                tvUsedTime.setVisibility(View.GONE);
                tvProgress.setText("服务进行中...");
                tvOrderState.setText("进行中");
                text1.setText("查看进度");
                text2.setVisibility(View.GONE);
                text3.setVisibility(View.GONE);
                break;
            case ORDER_CLOSE:
                tvUsedTime.setVisibility(View.GONE);
                tvProgress.setText("交易关闭");
                tvOrderState.setText("交易关闭");
                tvTruePayState.setText("未付款");
                text1.setText("删除订单");
                text2.setVisibility(View.GONE);
                text3.setVisibility(View.GONE);
                break;
            case IN_ORDER_RECEIVE:
                tvUsedTime.setVisibility(View.GONE);
                tvProgress.setText("交易完成...");
                tvOrderState.setText("等待您的评价");
                text1.setText("删除订单");
                text2.setText("查看进度");
                text3.setVisibility(View.GONE);
                text3.setText("评价");
                break;
        }
        // Dispatches on the state string rather than payState, using the same strings as the first
        // switch. States outside these four do nothing on tap.
        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mixOrder.getOrderProgressState()) {
                    case "待付款":
                        cancelOrder();
                        break;
                    case "进行中":
                        scanProgress();
                        break;
                    case "交易关闭":
                    case "交易完成":
                        deleteOrder();
                        break;
                }
            }
        });
        // text2 is visible and acts only for pending orders, where it pays, and for completed
        // orders, where it shows progress. Its listener ignores other states.
        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mixOrder.getOrderProgressState()) {
                    case "待付款":
                        payOrder(mixOrder);
                        break;
                    case "交易完成":
                        scanProgress();
                        break;
                }
            }
        });
        text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appraiseOrder();
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addVIP(mixOrder);
            }
        });
        // Stores the order id under bargain_order_id, then opens the bargain-detail web page. Its
        // data parameter is the URL-encoded encrypted order id, a ";", and the URL-encoded
        // "userId;1". For example, user id u1 yields "u1;1" before encoding.
        tvShareDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtil.putString("bargain_order_id",mixOrder.getOrderId());
                String url = ApiKit.getInstance().bargainDetail() + "?data=" + SafeUtil.urlEncode(SafeUtil.encryptData(mixOrder.getOrderId())) + ";" + SafeUtil.urlEncode(PreferenceUtil.getString("userId")+";1");
                IntentTask.getInstance().jumpUserWebActivity(OrderDetailActivity.this.activity, url, "砍价详情", true, true, true);
            }
        });
    }

    /**
     * Opens WebFileActivity on an upgrade page whose query carries the order id and deviceType=0.
     * The page title is passed alongside in the same bundle.
     */
    private void addVIP(MixOrder mixOrder) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "报名-升级VIP班");
        bundle.putString("url", "http://www.app.example/wx/institution/apply/updateVipView?id="+
                mixOrder.getOrderId() + "&deviceType=0");
        IntentUtil.getInstance().jumpActivity(activity,WebFileActivity.class,true,bundle);
    }

    /**
     * Asks the user to share the given library id to WeChat friends or to Moments. Each dialog
     * button calls UserJSMondth.showShare with the matching platform name.
     */
    private void show0Buy(final String libraryId) {
        CommonDialog.getDialog(activity, "温馨提示", "分享到微信好友或朋友圈，邀请好友帮您砍价，砍价时间结束后支付砍价后的金额或者免费领取试题卡。", "微信好友", "微信朋友圈", new OnButtonClick() {
            @Override
            public void button01ClickListener() {
                UserJSMondth.showShare(activity, Wechat.NAME, libraryId);
            }

            @Override
            public void button02ClickListener() {
                UserJSMondth.showShare(activity, WechatMoments.NAME, libraryId);
            }
        });
    }

    /**
     * The first button only closes the dialog. The second opens the bargain-rule page in the user
     * web activity.
     */
    private void showBargainBack() {
        CommonDialog.getDialog(activity, "砍价返现", "分享到微信好友或朋友圈，邀请好友帮您砍价，砍价时间结束后可申请提现，好友砍多少就可提现多少。", "关闭", "返现规则", new OnButtonClick() {
            @Override
            public void button01ClickListener() {

            }

            @Override
            public void button02ClickListener() {
                IntentTask.getInstance().jumpUserWebActivity(activity, ApiKit.getInstance().bargainRule(), "砍价返现", true, true, true);
            }
        });
    }

    /**
     * Confirms before deleting. Only the second button sends USER_DELETE_ORDER, and doOrder then
     * refreshes the lists and closes the screen.
     */
    private void deleteOrder() {
        CommonDialog.getDialog(activity, "删除订单提示：", "订单删除后将不再显示，确认删除吗？", "取消", "确定", new
                OnButtonClick() {
                    @Override
                    public void button01ClickListener() {
                    }

                    @Override
                    public void button02ClickListener() {
                        doOrder(USER_DELETE_ORDER);
                    }
                });
    }

    @Override
    protected void setData() {
        setCenterTitle(getString(R.string.title_order_detail));
        backClick();
        rightButton().setVisibility(View.GONE);
    }

    /**
     * Loads the service provider for the order and fills its panel. A state code other than 200
     * hides the panel, while a transport error leaves it as it is.
     */
    private void selectServiceUserInfo(String userId) {
        OkHttpUtils.post()
                .url(ApiKit.getInstance().institutionInfo())
                .addParams("data1", SafeUtil.rsaEncrypt(userId))
                .build()
                .execute(new JSONCallback<HttpResultBean>(HttpResultBean.class) {
                    @Override
                    public void onResponse(HttpResultBean response, int id) {
                        if (response.getStateCode() == 200) {
                            String decryptData = SafeUtil.decryptData(response.getData());
                            final InstitutionBean institutionBean = JsonUtil.fromJson(decryptData, InstitutionBean.class);
                            if (institutionBean!=null){
                                ImageView ivServiceHead = (ImageView) findViewById(R.id.iv_service_head);
                                String institutionKey13 = institutionBean.getInstitutionKey13();
                                // The head image is loaded only when the value is non-empty.
                                // Otherwise the view keeps its layout image.
                                if (!TextUtils.isEmpty(institutionKey13)) {
                                    CommonUtil.loadUserImage(ivServiceHead, institutionKey13, R.mipmap.user_head_person);
                                }
                                TextView tvServiceName = (TextView) findViewById(R.id.tv_service_name);
                                tvServiceName.setText(institutionBean.getInstitutionName());
                                TextView tvServiceTelephone = (TextView) findViewById(R.id.tv_service_telephone);
                                tvServiceTelephone.setText("地址：" + institutionBean.getInstitutionKey5());
                                findView(R.id.tvServicePhone).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The number is read when the button is tapped. If the
                                        // provider has none, the app's own service number from
                                        // resources is dialled instead.
                                        String servicePhone = institutionBean.getInstitutionKey4();
                                        if (!TextUtils.isEmpty(servicePhone)) {
                                            IntentTask.getInstance().callPhone(activity, servicePhone);
                                        } else {
                                            IntentTask.getInstance().callPhone(activity, getString(R.string.service_phone));
                                        }
                                    }
                                });
                            }
                        } else {
                            service_infor.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    private void appraiseOrder() {
        ToastUtil.show("努力开发中");
    }

    /**
     * Opens the order-progress page. The URL carries the URL-encoded user id and the URL-encoded
     * RSA-encrypted order id.
     */
    private void scanProgress() {
        IntentTask.getInstance().jumpUserWebActivity(activity, ApiKit.getInstance().orderProgress() + "?" +
                "data1=" + SafeUtil.urlEncode(PreferenceUtil.getString("userId")) + "&data2=" + SafeUtil.urlEncode(SafeUtil.rsaEncrypt(orderId)), "服务进度", false, false, true);
    }

    /**
     * The amount to pay, parsed in payOrder from the order's paid price. The WeChat branch
     * converts it to cents.
     */
    private double money;

    /**
     * Sets oType and cardName, then shows the pay sheet with two rows: the pay item name and the
     * total. Double.parseDouble throws if the price string is not a number. Both pay callbacks
     * read money and cardName when they run.
     */
    private void payOrder(MixOrder order) {
        oType=order.getOrderType();
        money = Double.parseDouble(order.getTruePayPrice());
        Map<String, String> goodsInfoMap = MapUtils.parseKeyAndValueToMap(order.getGoodsInfo(), "=", ";", true);
        ArrayList<PayInfoItem> payInfoItemList = new ArrayList<>();
        PayInfoItem payInfoItem = new PayInfoItem();
        payInfoItem.setKeyString("支付项目");
        cardName = "试题卡".equals(oType) ? goodsInfoMap.get("name") : oType;
        payInfoItem.setValueString(cardName);
        payInfoItemList.add(payInfoItem);

        PayInfoItem payInfoItem02 = new PayInfoItem();
        payInfoItem02.setKeyString("总计费用");
        payInfoItem02.setValueString(order.getTruePayPrice()+"元");
        payInfoItemList.add(payInfoItem02);

        final PayDetailFragment payDetailFragment = PayDetailFragment.getInstance(payInfoItemList, "订单支付", false);
        payDetailFragment.show(getSupportFragmentManager(), "payDetailFragment");
        payDetailFragment.setPayCallBack(new PayCallBack() {
            @Override
            public void aliPay() {
                AliPayTask.goToAliPay(activity, money, "购买"+cardName, orderId, order.getOrderType()
                        , new CommonCallBack() {
                    @Override
                    public void success(String... str) {
                        // On Alipay success, this does the same refresh as the broadcast receiver:
                        // update the lists, start LoginService or refresh home depending on the
                        // order type, then query the order again.
                        sendUpdateBroadcast(getString(R.string.action_update_order_list_all));
                        sendUpdateBroadcast(getString(R.string.action_update_order_unPay));
                        sendUpdateBroadcast(getString(R.string.action_update_order_servicing));
                        if ("推广经理".equals(order.getOrderType())||"区域合伙人".equals(order.getOrderType())){
                            Intent intent = new Intent(activity, LoginService.class);
                            activity.startService(intent);
                        }else {
                            BroadcastUtil.sendDataChangeBroadcast(activity, new Intent(getString(R.string.action_update_test_home_fragment)));
                        }
                        doOrder(USER_QUERY_ORDER);
                        jTotal(true,"支付宝");

                    }

                    @Override
                    public void fail(int code, String errorString) {
                        ToastUtil.show(errorString);
                        jTotal(false,"支付宝");
                    }
                });
            }

            @Override
            public void wxPay() {
                // The WeChat branch runs only when WeChat is installed. Otherwise it shows a toast
                // and starts no payment.
                if (WxPayTask.isInstallWX(activity)) {
                    PreferenceUtil.putString("wxPreference", "lookBean", orderId);
                    // WeChat takes the amount in whole cents, rounded to the nearest cent. For
                    // example, money 12.5 becomes 1250. The order id is written to
                    // preferences just before, because control leaves the app here.
                    WxPayTask.goToWXPay(activity, (int) Math.round(money * 100), "购买"+cardName, orderId, order.getOrderType(), "servicePay");
                } else {
                    ToastUtil.show(getString(R.string.no_wx));
                }
            }

            @Override
            public void forgetPayPass() {

            }

            @Override
            public void passComplete(String psdString) {

            }
        });
    }
    /**
     * Writes the pay type under "payType" into the map returned by CommonUtil.getTotalMap. For
     * example, it writes "支付宝" after an Alipay result and "微信" when the receiver fires.
     */
    private void jTotal(boolean isSuccess,String payType){
        CommonUtil.getTotalMap().put("payType",payType);
    }

    /**
     * Every list-refresh broadcast in this class goes through here, so isBroadcast alone decides
     * whether any are sent.
     */
    private void sendUpdateBroadcast(String action) {
        if (isBroadcast) {
            BroadcastUtil.sendDataChangeBroadcast(activity, new Intent(action));
        }
    }

    /**
     * Confirms before cancelling. Only the second button sends USER_UNDO_ORDER, after which
     * doOrder re-queries the order and the screen redraws.
     */
    private void cancelOrder() {
        CommonDialog.getDialog(activity, "取消订单提示：", "订单取消后将无法恢复，确认取消吗？", "取消", "确定", new OnButtonClick() {
            @Override
            public void button01ClickListener() {

            }

            @Override
            public void button02ClickListener() {
                doOrder(USER_UNDO_ORDER);
            }
        });
    }

    /**
     * Created and registered in getData. onDestroy unregisters it.
     */
    private BroadcastReceiver receiver;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in getData, so order-detail events stop reaching
        // this activity after it is destroyed.
        BroadcastUtil.unregisterReceiver(activity, receiver);
    }
}
