/*
 * Shows one tab of the signed-in user's orders, filtered by a progress label passed in the
 * fragment arguments, on top of a base list fragment that loads, parses and binds rows. getPath
 * and setParams build the request, and parseNetData checks the state code, decrypts the data field
 * and turns it into MixOrder objects. The adapter binds each row and wires its buttons by progress
 * state to dialogs, the pay sheet, WeChat sharing or the detail screen. Cancel and delete go
 * through doOrder, which posts to the order endpoint and then broadcasts so sibling tabs reload.
 * Each tab registers receivers for its own update actions in getAdapter and unregisters them in
 * onDestroyView.
 */
package alleren.com.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.belrovio.adapter.CommonAdapter;
import com.belrovio.adapter.ViewHolder;
import com.belrovio.callback.JSONCallback;
import com.belrovio.logger.Logger;
import com.belrovio.ui.fragment.BaseListFragment;
import com.belrovio.util.BroadcastUtil;
import com.belrovio.util.DateUtil;
import com.belrovio.util.IntentUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.MapUtils;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import pay.PayCallBack;
import pay.PayDetailFragment;
import pay.PayInfoItem;

import alleren.com.R;
import alleren.com.bean.HttpResultBean;
import alleren.com.bean.MixOrder;
import alleren.com.custominterface.CommonCallBack;
import alleren.com.custominterface.OnButtonClick;
import alleren.com.service.LoginService;
import alleren.com.task.AliPayTask;
import alleren.com.task.IntentTask;
import alleren.com.task.UserJSMondth;
import alleren.com.task.WxPayTask;
import alleren.com.ui.activity.OrderDetailActivity;
import alleren.com.ui.popup.CommonDialog;
import alleren.com.util.ApiKit;
import alleren.com.util.CommonUtil;

/**
 * 类描述：订单列表
 */
public class OrderListFragment extends BaseListFragment<MixOrder> {
    /**
     * Tab label read from the arguments in getAdapter. It is sent encrypted by setParams, chooses
     * which receiver is registered, and decides which sibling tab doOrder notifies. It is null
     * until getAdapter has run.
     */
    private String orderProgress;
    /**
     * Receivers are created only for the tab that matches orderProgress; the others stay null, and
     * onDestroyView relies on that.
     */
    private BroadcastReceiver updateAllReceiver;
    private BroadcastReceiver updateCompletedReceiver;
    private BroadcastReceiver updateServicingReceiver;
    private BroadcastReceiver updateUnPayReceiver;
    /**
     * Registered only on the 待付款 tab. On the paid action it notifies the 全部 and 进行中 tabs before
     * reloading itself.
     */
    private BroadcastReceiver updateOrderListReceiver;

    /**
     * Action codes that doOrder sends RSA-encrypted as data3 and then matches again in its
     * response switch.
     */
    private static final String USER_DELETE_ORDER = "userDeleteOrder";
    private static final String USER_UNDO_ORDER = "userUndoOrder";
    /**
     * Both fields are written by payOrder for the order being paid. updateOrderListReceiver reads
     * oType, so it holds the type from the latest payOrder call, or null if none has run.
     */
    private String cardName;
    private String oType;

    /**
     * Builds a new fragment that carries the label under "orderProgress". Only the four labels
     * handled in getAdapter's switch get a broadcast receiver.
     */
    public OrderListFragment getInstance(String string) {
        OrderListFragment f = new OrderListFragment();
        Bundle b = new Bundle();
        b.putString("orderProgress", string);
        f.setArguments(b);
        return f;
    }

    @Override
    protected int setContentView() {
        return R.layout.common_refresh_list;
    }

    @Override
    protected List<MixOrder> parseNetData(String result) {
        // Logs the raw body at error level, then returns null when it doesn't parse, the state
        // code isn't 200 or data is empty. Otherwise the data field is decrypted with SafeUtil and
        // parsed as an ArrayList of MixOrder through a Gson TypeToken.
        Logger.getDefaultLogger().e(result);
        HttpResultBean resultBean = JsonUtil.fromJson(result, HttpResultBean.class);
        if (resultBean != null && resultBean.getStateCode() == 200) {
            String data = resultBean.getData();
            if (!TextUtils.isEmpty(data)) {
                String decryptData = SafeUtil.decryptData(data);
                return JsonUtil.fromJson(decryptData, new TypeToken<ArrayList<MixOrder>>() {
                });
            }
        }
        return null;
    }

    @Override
    protected List<MixOrder> getLocalList() {
        // Returns null, so this fragment supplies no local list of its own.
        return null;
    }

    @Override
    protected String getPath() {
        return ApiKit.getInstance().orderPersonal();
    }

    @Override
    protected void setParams() {
        // The stored user id goes in plain form, while the tab label and the fixed role "user" are
        // RSA-encrypted. map is inherited from the base list fragment.
        map.put("data1", PreferenceUtil.getString("userId"));
        map.put("data2", SafeUtil.rsaEncrypt(orderProgress));
        map.put("data3", SafeUtil.rsaEncrypt("user"));
    }

    @Override
    protected CommonAdapter<MixOrder> getAdapter() {
        // Read here, so setParams and doOrder see the label only after the adapter has been built.
        // A missing argument leaves it null, and the string switch below then throws
        // NullPointerException.
        orderProgress = getArguments().getString("orderProgress");
        listView.setDividerHeight(20);
        //注册广播
        switch (orderProgress) {
            case "全部":
                updateAllReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        onRefresh();
                    }
                };
                // Each case registers one receiver on its own action, so a broadcast to that
                // action reloads only the matching tab. A label outside the four cases registers
                // nothing and leaves every receiver null.
                BroadcastUtil.registerDataChangeReceiver(activity, updateAllReceiver, getString(R.string.action_update_order_list_all));
                break;
            case "交易完成":
                updateCompletedReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        onRefresh();
                    }
                };
                BroadcastUtil.registerDataChangeReceiver(activity, updateCompletedReceiver, getString(R.string.action_update_order_list_completed));
                break;
            case "进行中":
                updateServicingReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        onRefresh();
                    }
                };
                BroadcastUtil.registerDataChangeReceiver(activity, updateServicingReceiver, getString(R.string.action_update_order_servicing));
                break;
            case "待付款":
                updateUnPayReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        onRefresh();
                    }
                };
                // Besides reloading, this receiver fans out to the 全部 and 进行中 tabs. For order
                // types "推广经理" and "区域合伙人" it starts LoginService; for any other type, or a null
                // oType, it broadcasts to the test home fragment.
                updateOrderListReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        BroadcastUtil.sendDataChangeBroadcast(activity, new Intent(getString(R.string.action_update_order_list_all)));
                        BroadcastUtil.sendDataChangeBroadcast(activity, new Intent(getString(R.string.action_update_order_servicing)));
                        if ("推广经理".equals(oType) || "区域合伙人".equals(oType)) {
                            Intent intent1 = new Intent(activity, LoginService.class);
                            activity.startService(intent1);
                        } else {
                            BroadcastUtil.sendDataChangeBroadcast(activity,new Intent(getString(R.string.action_update_test_home_fragment)));
                        }
                        onRefresh();
                    }
                };
                BroadcastUtil.registerDataChangeReceiver(activity, updateOrderListReceiver, getString(R.string.action_update_order_list_payed));
                // The unPay action only reloads this tab, while the payed action runs the wider
                // fan-out above.
                BroadcastUtil.registerDataChangeReceiver(activity, updateUnPayReceiver, getString(R.string.action_update_order_unPay));
                break;
        }
        return new CommonAdapter<MixOrder>(activity, list, R.layout.item_order_list) {
            @Override
            public void convert(ViewHolder holder, MixOrder t, int position) {
                //商品信息
                Map<String, String> goodsInfoMap = MapUtils.parseKeyAndValueToMap(t.getGoodsInfo(), "=", ";", true);
                // goodsInfo is split with "=" and ";" as separators. The row reads the "image" and
                // "name" keys, and a missing key yields null for the image URL or the title.
                CommonUtil.loadImage((ImageView) holder.getView(R.id.iv_cover), goodsInfoMap.get("image"), R.mipmap.loading_image);
                holder.setText(R.id.tv_title, goodsInfoMap.get("name"));
                holder.setText(R.id.tv_content, t.getGoodsAttribute());
                HtmlTextView htmlTextView = (HtmlTextView) holder.getView(R.id.tv_price);
                // The price cell is HTML on three lines. For a paid price of 9.9, an original
                // price of 19.9 and a count of 2, it shows "9.9元", then a grey struck-through
                // "19.9元", then a grey "x2".
                htmlTextView.setHtml("<span>" + t.getTruePayPrice() + "元</span>" + "<br/>" +
                        "<s style=\"color:#7F7F7F\">" + t.getOriginalPrice() + "元</s>" + "<br/>" +
                        "<span style=\"color:#7F7F7F\">" + "x" + t.getGoodsCount() + "</span>");

                holder.getView(R.id.rl_goods_details).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jumpOrderDetail(t.getOrderId());
                    }
                });

                // For 试题卡 orders the type label shows the goods name rather than the type string.
                if ("试题卡".equals(t.getOrderType())) {
                    holder.setText(R.id.order_type, goodsInfoMap.get("name"));
                } else {
                    holder.setText(R.id.order_type, t.getOrderType());
                }

                TextView text1 = (TextView) holder.getView(R.id.text1);
                TextView text2 = (TextView) holder.getView(R.id.text2);
                TextView text3 = (TextView) holder.getView(R.id.text3);
                TextView tvState = (TextView) holder.getView(R.id.tv_order_state);
                TextView tvShare = (TextView) holder.getView(R.id.tvShare);
                TextView tvShareDetail = (TextView) holder.getView(R.id.tvShareDetail);
                // When DateUtil.compareTime returns false for the time derived from createTime
                // with "30", a 待付款 order is rewritten to 交易关闭 on the model object itself. The
                // switch below and the later click handlers then all follow the closed branch. A
                // null progress state throws NullPointerException here.
                if (!DateUtil.compareTime(DateUtil.getPreTime(t.getCreateTime(), "30")) && t.getOrderProgressState().equals("待付款")) {
                    t.setOrderProgressState("交易关闭");
                }

                // Views in this row are updated only where a branch sets them. The share views
                // are hidden first and shown again only by the completed case below.
                tvShare.setVisibility(View.GONE);
                tvShareDetail.setVisibility(View.GONE);
                // text1 is the primary action, and its label changes with the state. text2 is
                // shown only for 待付款 (付款) and 交易完成 (查看进度). text3 is hidden in each of the four
                // cases.
                switch (t.getOrderProgressState()) {
                    case "待付款":
                        tvState.setText("待付款");
                        text1.setText("取消订单");
                        text2.setText("付款");
                        text2.setVisibility(View.VISIBLE);
                        text3.setVisibility(View.GONE);
                        if ("1".equals(t.getOrderData4())) {
                            tvShare.setVisibility(View.GONE);
                            tvShareDetail.setVisibility(View.GONE);
                        }
                        break;
                    case "进行中":
                        tvState.setText("进行中");
                        text1.setText("查看详情");
                        text2.setVisibility(View.GONE);
                        text3.setVisibility(View.GONE);
                        if ("1".equals(t.getOrderData4())) {
                            tvShare.setVisibility(View.GONE);
                            tvShareDetail.setVisibility(View.GONE);
                        }
                        break;
                    case "交易完成":
                        tvState.setText("交易成功");
                        text1.setText("删除订单");
                        text2.setVisibility(View.VISIBLE);
                        text2.setText("查看进度");
                        text3.setVisibility(View.GONE);
                        text3.setText("评价");
                        // The share and bargain-detail views become visible only for a completed
                        // 试题卡 order whose orderData4 is "1".
                        if ("试题卡".equals(t.getOrderType()) && "1".equals(t.getOrderData4())) {
                            tvShare.setVisibility(View.VISIBLE);
                            tvShareDetail.setVisibility(View.VISIBLE);
                        } else {
                            tvShare.setVisibility(View.GONE);
                            tvShareDetail.setVisibility(View.GONE);
                        }
                        break;

                    case "交易关闭":
                        tvState.setText("交易关闭");
                        text1.setText("删除订单");
                        text2.setVisibility(View.GONE);
                        text3.setVisibility(View.GONE);
                        if ("1".equals(t.getOrderData4())) {
                            tvShare.setVisibility(View.GONE);
                            tvShareDetail.setVisibility(View.GONE);
                        }
                        break;
                }
                // Listeners are attached on every bind, even while the view is hidden, and they
                // capture this row's order.
                tvShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        show0Buy(t.getOrderId());
                    }
                });
                tvShareDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PreferenceUtil.putString("bargain_order_id", t.getOrderId());
                        // The order id is encrypted and URL-encoded, and ";" is appended. Then
                        // userId + ";1" is URL-encoded, so a user id "u1" adds the encoded form of
                        // "u1;1". The order id is also saved under "bargain_order_id" before the
                        // web page opens.
                        String url = ApiKit.getInstance().bargainDetail() + "?data=" + SafeUtil.urlEncode(SafeUtil.encryptData(t.getOrderId())) + ";" + SafeUtil.urlEncode(PreferenceUtil.getString("userId") + ";1");
                        IntentTask.getInstance().jumpUserWebActivity(getActivity(), url, "砍价详情", true, true, true);
                    }
                });
                text1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dispatches on the state at click time, which may be the 交易关闭 rewrite
                        // from above. Completed and closed orders share the delete path.
                        switch (t.getOrderProgressState()) {
                            case "待付款":
                                cancelOrder(t.getOrderId());
                                break;
                            case "进行中":
                                jumpOrderDetail(t.getOrderId());
                                break;
                            case "交易完成":
                            case "交易关闭":
                                deleteOrder(t.getOrderId());
                                break;
                        }
                    }
                });
                text2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only 待付款 (pay) and 交易完成 (view details) have an action. Any other state
                        // makes the click do nothing.
                        switch (t.getOrderProgressState()) {
                            case "待付款":
                                payOrder(t);
                                break;
                            case "交易完成":
                                jumpOrderDetail(t.getOrderId());
                                break;
                        }
                    }
                });
                text3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // text3 is hidden by every bound state, and appraiseOrder only shows a
                        // toast.
                        appraiseOrder();
                    }
                });
            }
        };
    }

    /**
     * Asks which WeChat target to share to. Both buttons pass the order id, received here as
     * libraryId, to UserJSMondth.showShare with the matching ShareSDK platform name.
     */
    private void show0Buy(final String libraryId) {
        String title = "温馨提示";
        String text = "分享到微信好友或朋友圈，邀请好友帮您砍价返现，砍价时间结束后可申请提现，砍多少就可提现多少。";
        String button1 = "微信好友";
        String button2 = "微信朋友圈";
        CommonDialog.getDialog(activity, title, text, button1, button2, new OnButtonClick() {
            @Override
            public void button01ClickListener() {
                UserJSMondth.showShare(getActivity(), Wechat.NAME, libraryId);
            }

            @Override
            public void button02ClickListener() {
                UserJSMondth.showShare(getActivity(), WechatMoments.NAME, libraryId);
            }
        });
    }

    /**
     * Opens OrderDetailActivity with the order id and isBroadcast set to true. It is used by the
     * goods area, 查看详情 and 查看进度.
     */
    private void jumpOrderDetail(String orderId) {
        //跳转到订单详情
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putBoolean("isBroadcast", true);
        IntentUtil.getInstance().jumpActivity(activity, OrderDetailActivity.class, false, bundle);
    }

    private void appraiseOrder() {
        ToastUtil.show("加速开发中");
    }

    private void payOrder(final MixOrder mixOrder) {
        // Records the type and display name in fields, because updateOrderListReceiver later reads
        // oType when the paid broadcast arrives. For 试题卡 the display name is the goods name;
        // otherwise it is the type itself.
        oType = mixOrder.getOrderType();
        Map<String, String> goodsInfoMap = MapUtils.parseKeyAndValueToMap(mixOrder.getGoodsInfo(), "=", ";", true);
        cardName = "试题卡".equals(oType) ? goodsInfoMap.get("name") : oType;
        // A price that isn't numeric throws NumberFormatException here, before any sheet is shown.
        // A null price throws NullPointerException.
        final double money = Double.parseDouble(mixOrder.getTruePayPrice());
        final String orderId = mixOrder.getOrderId();
        ArrayList<PayInfoItem> payInfoItems = new ArrayList<>();
        PayInfoItem item1 = new PayInfoItem();
        item1.setKeyString("支付项目");
        item1.setValueString(cardName);
        payInfoItems.add(item1);
        PayInfoItem item2 = new PayInfoItem();
        item2.setKeyString("总计费用");
        item2.setValueString(mixOrder.getTruePayPrice() + "元");
        payInfoItems.add(item2);
        // The sheet lists the item and total rows. The user's choice comes back through the
        // PayCallBack set right after show.
        PayDetailFragment payDetailFragment = PayDetailFragment.getInstance(payInfoItems, "订单支付", false);
        payDetailFragment.show(getFragmentManager(), "payDetailFragment");
        payDetailFragment.setPayCallBack(new PayCallBack() {
            @Override
            public void aliPay() {
                // On Alipay success this repeats the fan-out of updateOrderListReceiver, but it
                // takes the type from the captured order rather than the oType field, and then
                // reloads this tab. On failure the message is shown as a toast.
                AliPayTask.goToAliPay(activity, money, "购买" + cardName, orderId, mixOrder.getOrderType(), new CommonCallBack() {
                    @Override
                    public void success(String... params) {
                        BroadcastUtil.sendDataChangeBroadcast(activity, new Intent(getString(R.string.action_update_order_list_all)));
                        BroadcastUtil.sendDataChangeBroadcast(activity, new Intent(getString(R.string.action_update_order_servicing)));
                        if ("推广经理".equals(mixOrder.getOrderType()) || "区域合伙人".equals(mixOrder.getOrderType())) {
                            Intent intent = new Intent(activity, LoginService.class);
                            activity.startService(intent);
                        } else {
                            BroadcastUtil.sendDataChangeBroadcast(activity,new Intent(getString(R.string.action_update_test_home_fragment)));
                        }
                        onRefresh();
                    }

                    @Override
                    public void fail(int errorCode, String msg) {
                        ToastUtil.show(msg);
                    }
                });
            }

            @Override
            public void wxPay() {
                // The order id is stored under "lookBean" in the "wxPreference" store before
                // WeChat is launched. No callback is passed, so nothing in this method reloads the
                // list after a WeChat payment.
                if (WxPayTask.isInstallWX(activity)) {
                    PreferenceUtil.putString("wxPreference", "lookBean", orderId);
                    // The amount is scaled by 100 and rounded before the int cast, so 12.34
                    // becomes 1234. Rounding also absorbs float error, for example 0.1 * 100 gives
                    // 10.000000000000002, which rounds to 10.
                    WxPayTask.goToWXPay(activity, (int) Math.round(money * 100), "购买" + cardName, orderId, mixOrder.getOrderType(), "serviceListPay");
                } else {
                    ToastUtil.show(getString(R.string.no_wx));
                }
            }

            // Neither password callback does anything in this fragment.
            @Override
            public void forgetPayPass() {

            }

            @Override
            public void passComplete(String passWord) {

            }
        });
    }

    /**
     * The first button only closes the dialog. The second opens the bargain rule page in the user
     * web activity.
     */
    private void showBargainBack() {
        String title = "砍价返现";
        String text = "分享到微信好友或朋友圈，邀请好友帮您砍价，砍价时间结束后可申请提现，好友砍多少就可提现多少。";
        String button1 = "关闭";
        String button2 = "返现规则";
        CommonDialog.getDialog(activity, title, text, button1, button2, new OnButtonClick() {
            @Override
            public void button01ClickListener() {
            }

            @Override
            public void button02ClickListener() {
                IntentTask.getInstance().jumpUserWebActivity(activity, ApiKit.getInstance().bargainRule(), "砍价返现", true, true, true);
            }
        });
    }

    private void deleteOrder(final String orderId) {
        String title = "删除订单提示：";
        String message = "订单删除后将不再显示，确认删除吗？";
        // Only the second button (确定) proceeds to doOrder with the delete code; 取消 just closes the
        // dialog.
        CommonDialog.getDialog(activity, title, message, "取消", "确定", new OnButtonClick() {
            @Override
            public void button01ClickListener() {

            }

            @Override
            public void button02ClickListener() {
                doOrder(USER_DELETE_ORDER, orderId);
            }
        });
    }


    private void cancelOrder(final String orderId) {
        String title = "取消订单提示：";
        String message = "订单取消后将无法恢复，确认取消吗？";
        // Same confirm pattern as deleteOrder, but it sends the undo code used for 待付款 orders.
        CommonDialog.getDialog(activity, title, message, "取消", "确定", new OnButtonClick() {
            @Override
            public void button01ClickListener() {

            }

            @Override
            public void button02ClickListener() {
                doOrder(USER_UNDO_ORDER, orderId);
            }
        });
    }

    private void doOrder(final String doType, String orderId) {
        // The guard keeps an already visible loader from being shown a second time.
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }

        String url = ApiKit.getInstance().orderDo();
        // The user id goes in plain form; the order id and the action code are RSA-encrypted,
        // matching the field layout of setParams.
        OkHttpUtils.post().url(url)
                .addParams("data1", PreferenceUtil.getString("userId"))
                .addParams("data2", SafeUtil.rsaEncrypt(orderId))
                .addParams("data3", SafeUtil.rsaEncrypt(doType))
                .build()
                .execute(new JSONCallback<HttpResultBean>(HttpResultBean.class) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        loadDialog.dismiss();
                        ToastUtil.show(R.string.summit_fail);
                    }

                    @Override
                    public void onResponse(HttpResultBean resultBean, int i) {
                        loadDialog.dismiss();
                        // Only a 200 state code counts as success. Any other code shows the server
                        // message, and a network error shows the submit-failed string.
                        if (resultBean.getStateCode() == 200) {
                            switch (doType) {
                                case USER_DELETE_ORDER:
                                    // A tab other than 全部 notifies 全部. The 全部 tab instead notifies
                                    // 交易完成 after a delete and 待付款 after a cancel. For example,
                                    // deleting from the 交易关闭 tab sends the all-list action.
                                    if (!orderProgress.equals("全部")) {
                                        BroadcastUtil.sendDataChangeBroadcast(activity, new Intent(getString(R.string.action_update_order_list_all)));
                                    } else {
                                        BroadcastUtil.sendDataChangeBroadcast(activity, new Intent(getString(R.string.action_update_order_list_completed)));
                                    }
                                    // The loader is shown again just before onRefresh reloads this
                                    // tab.
                                    loadDialog.show();
                                    onRefresh();
                                    break;
                                case USER_UNDO_ORDER:
                                    if (!orderProgress.equals("全部")) {
                                        BroadcastUtil.sendDataChangeBroadcast(activity, new Intent(getString(R.string.action_update_order_list_all)));
                                    } else {
                                        BroadcastUtil.sendDataChangeBroadcast(activity, new Intent(getString(R.string.action_update_order_unPay)));
                                    }
                                    loadDialog.show();
                                    onRefresh();
                                    break;
                            }
                        } else {
                            ToastUtil.show(resultBean.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Only receivers registered by getAdapter are non-null, so the checks unregister only
        // those this tab created.
        super.onDestroyView();
        if (updateAllReceiver != null) {
            BroadcastUtil.unregisterReceiver(activity, updateAllReceiver);
        }

        if (updateCompletedReceiver != null) {
            BroadcastUtil.unregisterReceiver(activity, updateCompletedReceiver);
        }

        if (updateServicingReceiver != null) {
            BroadcastUtil.unregisterReceiver(activity, updateServicingReceiver);
        }

        if (updateUnPayReceiver != null) {
            BroadcastUtil.unregisterReceiver(activity, updateUnPayReceiver);
        }

        if (updateOrderListReceiver != null) {
            BroadcastUtil.unregisterReceiver(activity, updateOrderListReceiver);
        }
    }

    @Override
    protected int getLoadType() {
        // Load mode value that the base list fragment reads.
        return 1;
    }
}
