/*
 * Receives WeChat payment results and routes them to the screens that started the payment. The
 * paying code stores a buyType and a tradeString in the wxPreference store beforehand. onResp
 * reads them and, depending on the result, broadcasts refresh actions, opens a page or starts a
 * cancel service, then clears the store and finishes. The activity only relays results: it builds
 * the WeChat API with the app id, hands each incoming intent to it, and the API calls back onResp.
 */
package alleren.com.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belrovio.logger.Logger;
import com.belrovio.util.BroadcastUtil;
import com.belrovio.util.IntentUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import alleren.com.R;
import alleren.com.service.PayCancelService;
import alleren.com.task.IntentTask;
import alleren.com.ui.activity.OrderDetailActivity;
import alleren.com.util.ApiKit;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {


    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // handleIntent parses the intent WeChat launched this activity with and calls onReq or
        // onResp on this handler.
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wxId));
        api.handleIntent(getIntent(), this);


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery when the activity is reused,
        // and handleIntent then dispatches that new result.
        setIntent(intent);
        api.handleIntent(intent, this);

    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

        // 5: 微信支付的回调类型
        if(baseResp.getType() == 5){
            // Both values are read before any branch because the store is cleared at the end of
            // every normal path through this method.
            String buyType = PreferenceUtil.getString("wxPreference", "buyType") ;
            String tradeString = PreferenceUtil.getString("wxPreference","tradeString");
            // Only 0 (success), -1 (error) and -2 (user cancelled) have branches. Any other code
            // just clears the store and finishes.
            switch (baseResp.errCode){
                case 0:
                    ToastUtil.show("支付成功");
                    //根据传值去更新相应页面
                    if(buyType.equals("buyLibrary")){
                        // The types are compared in order. Any type not listed falls through to
                        // the order detail screen.
                        BroadcastUtil.sendDataChangeBroadcast(this,new Intent(getString(R.string.action_finish_library_card_activity))) ;
                    }else if(buyType.equals("releaseHelp")){
                        BroadcastUtil.sendDataChangeBroadcast(this,new Intent("releaseHelp")) ;
                    }else if(buyType.equals("servicePay")){
                        //服务详情的支付
                        BroadcastUtil.sendDataChangeBroadcast(this,new Intent(getString(R.string.action_update_order_detail)));
                    }else if(buyType.equals("serviceListPay")){
                        //订单列表的服务支付
                        BroadcastUtil.sendDataChangeBroadcast(this,new Intent(getString(R.string.action_update_order_list_payed)));
                    }else if(buyType.equals("orderEndMoney")){
                        // For orderEndMoney, a progress web page opens instead of a broadcast
                        // being sent. data1 is the URL-encoded user id, and data2 is the stored
                        // order id, RSA-encrypted and then URL-encoded.
                        IntentTask.getInstance().jumpUserWebActivity(this,
                                ApiKit.getInstance().orderProgress() + "?data1=" + SafeUtil.urlEncode(PreferenceUtil.getString("userId"))
                                        + "&data2=" + SafeUtil.urlEncode(SafeUtil.rsaEncrypt(PreferenceUtil
                                        .getString("wxPreference", "orderIdEndMoney"))), "服务进度", false, false, true);
                    }else if(buyType.equals("orderBargain")){
                        //议价下单
                        BroadcastUtil.sendDataChangeBroadcast(this,new Intent(getString(R.string.action_update_order_detail)));
                        // A bargain order refreshes three places together: the order detail, the
                        // paid order list and the bargain web page.
                        BroadcastUtil.sendDataChangeBroadcast(this,new Intent(getString(R.string.action_update_order_list_payed)));
                        BroadcastUtil.sendDataChangeBroadcast(this,new Intent(getString(R.string.action_update_bargain_web)));
                    }else if(buyType.equals("payAdd")){
                        BroadcastUtil.sendDataChangeBroadcast(this,new Intent(getString(R.string.action_update_add_us_fragment)));
                    }else if(buyType.equals("buyVideo")){
                        // A bought video refreshes both the test home fragment and the buy
                        // fragment.
                        BroadcastUtil.sendDataChangeBroadcast(this,new Intent(getString(R.string.action_update_test_home_fragment)));
                        BroadcastUtil.sendDataChangeBroadcast(this,new Intent(getString(R.string.action_update_test_do_buy_fragment)));
                    }else if(buyType.equals("apply")){
                        //提交入学申请并支付
                        BroadcastUtil.sendDataChangeBroadcast(this,new Intent("student_apply_success"));
                    }else {
                        //跳转订单详情
                        jumpOrderInfoActivity(tradeString);
                    }
                    break;
                case -1:
                    // The error text from WeChat goes only to the log, and the user sees a generic
                    // retry message.
                    Logger.getDefaultLogger().e("微信支付异常" + baseResp.errStr);
                    ToastUtil.show("支付异常，请重试");
                    break;
                case -2://用户取消
                    //启动取消支付服务
                    Intent intentCancel = new Intent(this, PayCancelService.class);
                    // The cancel service is started with the trade string as payId, whatever the
                    // buyType.
                    intentCancel.putExtra("payId", tradeString);
                    startService(intentCancel);

                    ToastUtil.show("支付已取消");

                    // Listed types keep their own screen on cancel, and every other type opens the
                    // order detail.
                    if(buyType.equals("buyLibrary") || buyType.equals("postHelp") || buyType.equals("releaseHelp") ||
                            buyType.equals("servicePay") || buyType.equals("serviceListPay") || buyType.equals("orderEndMoney")
                            || buyType.equals("orderBargain") || buyType.equals("payAdd") || buyType.equals("buyVideo")
                            || buyType.equals("apply")){
                        //无需处理界面
                    }else {
                        jumpOrderInfoActivity(tradeString);
                    }

                    break;
            }
        }else{
            // Responses that are not payment responses only show a toast, but the store is still
            // cleared and the activity still closes.
            ToastUtil.show("支付信息错误");
        }
        // Clearing and finishing run after every branch, so the next payment starts from an empty
        // store and this screen does not stay open.
        PreferenceUtil.clearPreference("wxPreference");
        finish();
    }

    //跳转到订单详情
    private void jumpOrderInfoActivity(String tradeString){

        // The broadcast action is read from wxPreference under the tradeString key, so this must
        // run before onResp clears the store. The order detail screen then opens with tradeString
        // passed as orderId.
        BroadcastUtil.sendDataChangeBroadcast(this,new Intent(PreferenceUtil.getString("wxPreference",tradeString)));

        Bundle bundle = new Bundle();
        bundle.putString("orderId",tradeString);
        IntentUtil.getInstance().jumpActivity(this, OrderDetailActivity.class,true,bundle);
    }
}
