/*
 * Shows a screen that offers up to three paid membership options, fetched from the joinCost
 * endpoint, as radio buttons; the chosen index is kept in type. Submitting either dials a phone
 * number, when the option's money is "0", or, once the agreement box is ticked, opens a pay-detail
 * dialog. The dialog's WeChat or Alipay choice creates an RSA-encrypted order on the server, then
 * hands the returned order id to the matching payment task. finishPage closes the activity after a
 * successful Alipay payment or when the registered broadcast arrives. The list field must be
 * filled by the network response before any option-dependent method runs.
 */
package alleren.com.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belrovio.callback.JSONCallback;
import com.belrovio.logger.Logger;
import com.belrovio.ui.view.CustomProgress;
import com.belrovio.util.BroadcastUtil;
import com.belrovio.util.DateUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.ListUtils;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import pay.PayCallBack;
import pay.PayDetailFragment;
import pay.PayInfoItem;

import alleren.com.R;
import alleren.com.bean.HttpResultBean;
import alleren.com.bean.MixOrder;
import alleren.com.bean.RetStringResult;
import alleren.com.bean.VipCostBean;
import alleren.com.custominterface.CommonCallBack;
import alleren.com.service.LoginService;
import alleren.com.task.AliPayTask;
import alleren.com.task.IntentTask;
import alleren.com.task.WxPayTask;
import alleren.com.ui.activity.CommonFragmentActivity;
import alleren.com.util.ApiKit;
import alleren.com.util.CommonUtil;

public class AddUsFragment extends com.belrovio.ui.fragment.BaseFragment implements View.OnClickListener {
    /**
     * Taken from the host activity in setContentView, so this fragment must be hosted by a
     * CommonFragmentActivity or the cast there throws ClassCastException.
     */
    private CustomProgress loadDialog;
    private TextView btnSummit, tvDetail;
    private View llService;
    private RadioButton rb01, rb02, rb03;
    private CheckBox cbAgree;
    /**
     * Index into list of the selected option, 0 to 2, kept in step with the radio buttons and read
     * by onClick for every action.
     */
    private int type = 0;
    /**
     * Any broadcast for the action registered in lazyLoad closes the page through finishPage.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finishPage();
        }
    };
    /**
     * Cost options from the server; initContent and onClick index into it, so they depend on
     * getData having filled it.
     */
    private List<VipCostBean> list = new ArrayList<>();

    public AddUsFragment() {
    }

    @Override
    protected int setContentView() {
        // The dialog is shared with the activity rather than created here, so showing or
        // dismissing it affects the activity's indicator.
        loadDialog = ((CommonFragmentActivity) getActivity()).loadDialog;
        return R.layout.fragment_add_us;
    }

    @Override
    protected void lazyLoad() {
        // Registered before views are bound; the matching unregister is in onDestroy.
        BroadcastUtil.registerDataChangeReceiver(activity, receiver, getString(R.string.action_update_add_us_fragment));
        findView(R.id.btnLook).setOnClickListener(this);
        findView(R.id.tv_service).setOnClickListener(this);
        llService = findView(R.id.ll_service);
        btnSummit = (TextView) findView(R.id.btnSummit);
        btnSummit.setOnClickListener(this);
        tvDetail = (TextView) findView(R.id.tvDetail);
        cbAgree = (CheckBox) findView(R.id.cb_agree);
        rb01 = (RadioButton) findView(R.id.rb01);
        rb02 = (RadioButton) findView(R.id.rb02);
        rb03 = (RadioButton) findView(R.id.rb03);
        // Checked before the group's listener is attached, so no onCheckedChanged fires now; type
        // stays 0 and initContent is not called while list is still empty.
        rb01.setChecked(true);
        // Asynchronous: the response handler fills the detail text and button label for index 0
        // itself, since no radio change has happened yet.
        getData();

        RadioGroup radioGroup = (RadioGroup) findView(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // type is updated before initContent so a later submit or agreement click uses the
                // same option the screen now shows.
                switch (checkedId) {
                    case R.id.rb01:
                        type = 0;
                        initContent(0);
                        break;
                    case R.id.rb02:
                        type = 1;
                        initContent(1);
                        break;
                    case R.id.rb03:
                        type = 2;
                        initContent(2);
                        break;
                }
            }
        });
    }

    /**
     * Redraws the screen for one option: the service agreement row appears only when data4 is
     * non-empty, because the tv_service click opens data4 as the agreement page.
     */
    private void initContent(int index) {
        if (!TextUtils.isEmpty(list.get(index).getData4())) {
            llService.setVisibility(View.VISIBLE);
        } else {
            llService.setVisibility(View.GONE);
        }
        btnSummit.setText(list.get(index).getData2());
        // Html.fromHtml renders the summary's markup into styled text instead of showing raw tags.
        tvDetail.setText(Html.fromHtml(list.get(index).getPreferential_summaty()));
    }

    private void getData() {
        loadDialog.show();
        // Posts with no parameters; JSONCallback converts the body into a RetStringResult before
        // onResponse runs.
        OkHttpUtils.post().url(ApiKit.getInstance().joinCost()).build().execute(new JSONCallback<RetStringResult>(RetStringResult.class) {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadDialog.dismiss();
                ToastUtil.show(R.string.tip_submit_fail);
                // Without the option list nothing on the screen works, so a network failure closes
                // the whole activity.
                activity.finish();
            }

            @Override
            public void onResponse(RetStringResult response, int id) {
                loadDialog.dismiss();
                if (response != null) {
                    if (response.isOk()) {
                        TypeToken type = new TypeToken<ArrayList<VipCostBean>>() {
                        };
                        // The message field carries the options as a JSON array string, which is
                        // parsed a second time into VipCostBean objects.
                        List result = JsonUtil.fromJson(response.getMessage(), type);
                        if (!ListUtils.isEmpty(result)) {
                            // Appended to whatever list already holds; radio positions 0 to 2 map
                            // directly onto list positions.
                            list.addAll(result);
                            tvDetail.setText(Html.fromHtml(list.get(0).getPreferential_summaty()));
                            btnSummit.setText(list.get(0).getData2());

                            // Example: a two-item response labels rb01 and rb02 and hides rb03. A
                            // size above three matches no case and leaves all button labels as
                            // laid out.
                            switch (list.size()) {
                                case 1:
                                    rb01.setText(list.get(0).getContent());
                                    rb02.setVisibility(View.GONE);
                                    rb03.setVisibility(View.GONE);
                                    break;
                                case 2:
                                    rb01.setText(list.get(0).getContent());
                                    rb02.setText(list.get(1).getContent());
                                    rb03.setVisibility(View.GONE);
                                    break;
                                case 3:
                                    rb01.setText(list.get(0).getContent());
                                    rb02.setText(list.get(1).getContent());
                                    rb03.setText(list.get(2).getContent());
                                    break;
                            }
                        } else {
                            ToastUtil.show(R.string.tip_submit_fail);
                            activity.finish();
                        }
                    } else {
                        // A response with isOk false only shows the server message; unlike the
                        // other failure branches, the activity stays open.
                        ToastUtil.show(response.getMessage());
                    }
                } else {
                    ToastUtil.show(R.string.tip_submit_fail);
                    activity.finish();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLook:
                IntentTask.getInstance().jumpUserWebActivity(getActivity(), "http://www.app.example/app/doc/hezuo_doc.html", "合作申请", false, true, true);
                break;
            case R.id.btnSummit:
                // An option with money "0" is handled by a phone call instead of payment; the
                // return skips the agreement check.
                if ("0".equals(list.get(type).getMoney())) {
                    IntentTask.getInstance().callPhone(activity, "13800000000");
                    return;
                }
                if (cbAgree.isChecked()) {
                    // parseInt requires whole-number text: "1999" becomes 1999, while text like
                    // "19.9" throws NumberFormatException. The subject prefixes 申请成为 to the option
                    // name, and the plain name becomes the order type.
                    payService(Integer.parseInt(list.get(type).getMoney()), "申请成为" + list.get(type).getContent(), list.get(type).getContent());
                } else {
                    ToastUtil.show(getString(R.string.tip_service));
                }
                break;
            case R.id.tv_service:
                // Opens the selected option's data4 URL, the same value initContent tests before
                // showing this row.
                IntentTask.getInstance().jumpUserWebActivity(activity, list.get(type).getData4(), "服务协议", false, false, true);
                break;
        }
    }

    /**
     * Builds the two display rows for the pay dialog, the item name and the total, for example
     * 1999 shown as 1999元. The dialog's WeChat and Alipay callbacks route to createOrder with a
     * payType of "wx" or "ali". The password callbacks are empty.
     */
    private void payService(final int money, final String subject, final String orderType) {
        // This local list shadows the field of the same name; it only holds the dialog rows.
        ArrayList<PayInfoItem> list = new ArrayList<>();
        PayInfoItem jobName = new PayInfoItem();
        jobName.setKeyString("支付项目");
        jobName.setValueString(subject);
        list.add(jobName);
        PayInfoItem payPrice = new PayInfoItem();
        payPrice.setKeyString("总计费用");
        payPrice.setValueString(money + "元");
        list.add(payPrice);
        PayDetailFragment payDetailFragment = PayDetailFragment.getInstance(list, subject, false);
        payDetailFragment.show(getActivity().getSupportFragmentManager(), "payDetailFragment");
        payDetailFragment.setPayCallBack(new PayCallBack() {
            @Override
            public void forgetPayPass() {

            }

            @Override
            public void wxPay() {
                createOrder("wx", money, subject, orderType);
            }

            @Override
            public void aliPay() {
                createOrder("ali", money, subject, orderType);
            }

            @Override
            public void passComplete(String s) {

            }
        });
    }

    private void createOrder(final String payType, final int price, final String subject, final String orderType) {

        MixOrder mixOrder = new MixOrder();
        // The stored user id is passed through CommonUtil.getEntryString before it is put on the
        // order.
        String userId = CommonUtil.getEntryString(PreferenceUtil.getString("aes_user_id"), 1);
        mixOrder.setUserId(userId);
        mixOrder.setDeviceType(0);
        mixOrder.setGoodsCount(1);
        // Paid and original price are the same whole-yuan amount as text, since no coupon is
        // applied.
        mixOrder.setTruePayPrice(price + "");
        mixOrder.setOriginalPrice(price + "");
        mixOrder.setDiscountCoupon("");
        mixOrder.setGoodsAttribute(subject);
        mixOrder.setGoodsInfo("name=" + subject + ";image=" + "http://www.app.example/images/android/card/hezuo.jpg" + ";");
        mixOrder.setTransportMoney("0");
        mixOrder.setOrderType(orderType);
        // The service user id is the institution id from resources, RSA-encrypted by SafeUtil
        // before it is put on the order.
        String serviceId = SafeUtil.rsaEncrypt(getString(R.string.defaul_institution_id));
        mixOrder.setServiceUserId(serviceId);
        mixOrder.setOrderData1("0");
        mixOrder.setOrderData4("0");
        // Date seven days after today, as computed by DateUtil from the current date string.
        mixOrder.setOrderData5(DateUtil.getCustomDay(DateUtil.getStringDate(), 7));
        mixOrder.setOrderData6("0");
        mixOrder.setOrderData7("0");
        mixOrder.setOrderData8("0");

        // The whole order is serialized to JSON, logged, then RSA-encrypted and sent as the single
        // keyWord parameter.
        String orderJson = JsonUtil.toJson(mixOrder);
        Logger.getDefaultLogger().e(orderJson);
        String encrypt = SafeUtil.rsaEncrypt(orderJson);
        OkHttpUtils.post().url(ApiKit.getInstance().orderCreate()).addParams("keyWord", encrypt).build().execute(new JSONCallback<HttpResultBean>(HttpResultBean.class) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show(R.string.summit_fail);
            }

            @Override
            public void onResponse(HttpResultBean response, int id) {
                if (response != null) {
                    // Only stateCode 200 counts as success; its data carries the order id, which
                    // again goes through getEntryString before use.
                    if (response.getStateCode() == 200) {
                        String orderId = CommonUtil.getEntryString(response.getData(), 1);
                        // An empty order id shows a toast. payType is only "wx" or "ali" here
                        // because payService passes nothing else.
                        if (!TextUtils.isEmpty(orderId)) {
                            if (payType.equals("ali")) {
                                goToAli(orderId, price, subject, orderType);
                            } else if (payType.equals("wx")) {
                                goToWX(orderId, price, subject, orderType);
                            }
                        } else
                            ToastUtil.show("解析数据失败，请重试");
                    } else
                        ToastUtil.show(response.getMessage());
                } else {
                    ToastUtil.show(R.string.summit_fail);
                }
            }
        });
    }

    private void goToWX(String orderId, int money, String subject, String orderType) {
        boolean install = WxPayTask.isInstallWX(activity);
        if (install) {
            // The amount is multiplied by 100 for WeChat, while the Alipay call gets the plain
            // amount; for example 1999 becomes 199900. No success callback is attached here, so
            // closing the page after WeChat relies on finishPage being triggered elsewhere, such
            // as by the receiver.
            WxPayTask.goToWXPay(activity, money * 100, subject, orderId, orderType, "payAdd");
        } else {
            ToastUtil.show(getString(R.string.no_wx));
        }
    }

    private void goToAli(String orderId, int money, String subject, String orderType) {
        // Success closes the page through finishPage, and failure only shows the message, leaving
        // the user on this screen to retry.
        AliPayTask.goToAliPay(activity, money, subject, orderId, orderType, new CommonCallBack() {
            @Override
            public void success(String... result) {
                finishPage();
            }

            @Override
            public void fail(int errorCode, String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * Acts only when the loginType preference is non-empty; otherwise nothing happens and the page
     * stays open. It shows a success toast, starts LoginService, then finishes the activity.
     */
    private void finishPage() {
        if (!TextUtils.isEmpty(PreferenceUtil.getString("loginType"))) {
            ToastUtil.show("支付成功");
            Intent service = new Intent(activity, LoginService.class);
            activity.startService(service);
            // new Handler() binds to the calling thread's looper, and the finish runs 2000 ms
            // later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            }, 2000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in lazyLoad, so the receiver no longer fires after the
        // fragment is destroyed.
        if (receiver != null) {
            BroadcastUtil.unregisterReceiver(activity, receiver);
        }
    }

}
