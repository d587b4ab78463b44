/*
 * Static actions, each taking the hosting WebView or an Activity, that a web page can trigger:
 * sharing, viewing a talent record behind a stored level and expiry check, file download, page
 * navigation, and several payment flows. Most actions look up the foreground Activity through
 * ActivityManager at the moment they run rather than using the WebView's context. The payment
 * flows show a PayDetailFragment whose callback hands the amount to AliPayTask or WxPayTask. For
 * video courses the server must first create an order, and the returned id is then paid. State is
 * shared only through PreferenceUtil keys (userId, user_data2, user_data5, subject_name_key,
 * wxPreference) and broadcasts.
 */
package alleren.com.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.belrovio.callback.JSONCallback;
import com.belrovio.logger.Logger;
import com.belrovio.ui.view.CustomProgress;
import com.belrovio.util.ActivityManager;
import com.belrovio.util.BroadcastUtil;
import com.belrovio.util.CountDownTimer;
import com.belrovio.util.DateUtil;
import com.belrovio.util.ExtraUtil;
import com.belrovio.util.IntentUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.RandomUtils;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;
import com.mob.MobSDK;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import pay.PayCallBack;
import pay.PayDetailFragment;
import pay.PayInfoItem;

import alleren.com.R;
import alleren.com.bean.HttpResultBean;
import alleren.com.bean.MixOrder;
import alleren.com.bean.RetStringResult;
import alleren.com.bean.TalentLibraryBean;
import alleren.com.custominterface.CommonCallBack;
import alleren.com.custominterface.OnButtonClick;
import alleren.com.ui.activity.CommonFragmentActivity;
import alleren.com.ui.activity.CustomWebActivity;
import alleren.com.ui.activity.PersonIntegralRecordActivity;
import alleren.com.ui.activity.PersonLibraryCardListActivity;
import alleren.com.ui.activity.SCVideoActivity;
import alleren.com.ui.activity.SetOrResetPayPassActivity;
import alleren.com.ui.popup.CommonDialog;
import alleren.com.util.ApiKit;
import alleren.com.util.CommonUtil;
import alleren.com.util.ExamUtil;

public class UserJSMondth {

    public static void homeShare(final WebView webView, String url, String use) {
        // Any url whose text does not begin with "http" is replaced by the fixed store page. Since
        // "https" also begins with "http", secure links are kept as given.
        if (!url.startsWith("http")){
            url = "http://a.app.qq.com/o/simple.jsp?pkgname=alleren.com";
        }
        OnekeyShare oks = new OnekeyShare();

        // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
        oks.setTitle("特种作业、特种设备作业原题，轻松备考，一次取证");
        // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
        oks.setTitleUrl("");
        // text是分享文本，所有平台都需要这个字段
        oks.setText("特种作业、特种设备作业原题，轻松备考，一次取证");
        // imageUrl是图片的网络路径，新浪微博、人人网、QQ空间和Linked-In支持此字段
        oks.setImageUrl("http://www.exam-portal.example/exam-portal/images/logo.png");

        // url在微信、微博，Facebook等平台中使用
        oks.setUrl(url);
        // All three listener methods are empty, so whether the share completes, fails or is
        // cancelled is not reported anywhere.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform plat, int action,
                                   HashMap<String, Object> res) {
            }


            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // 启动分享GUI
        oks.show(MobSDK.getContext());
    }

    /**
     * Shows a talent record's name and card number, but only when the stored level is accepted and
     * its validity time has not passed. Otherwise tipBuy offers to apply for access, and no
     * request is made.
     */
    public static void showDetail(WebView webView, final int id) {
        Logger.getDefaultLogger().e("人才库id："+id);
        // Captured before the request, so the response handler's strings, clipboard copy and
        // startActivity all use this Activity even if another one is in front when the reply
        // arrives.
        final Activity activity = ActivityManager.getActivityManager().currentActivity();
        String user_item = PreferenceUtil.getString("user_data2");//拿这个判断当前是多少级代理
        // Three gates, each ending in tipBuy and return: no stored level; a decrypted level other
        // than the two accepted names; or an accepted level whose user_data5 time is empty or
        // rejected by DateUtil.compareTime.
        if (!TextUtils.isEmpty(user_item)) {
            user_item = SafeUtil.decryptData(user_item);
            if (!"销售经理".equals(user_item) && !"区域合作伙伴".equals(user_item)) {
                tipBuy();
                return;
            } else { //定级（销售经理和区域合作商）,需要判断权限时间是否过期
                String time = PreferenceUtil.getString("user_data5");
                //为空，或者是过期了
                if (TextUtils.isEmpty(time) || !DateUtil.compareTime(time)) {
                    tipBuy();
                    return;
                }
            }
        } else {
            tipBuy();
            return;
        }
        // The record id is RSA-encrypted as key2, while the plain stored userId goes as key1.
        // Inside the callbacks the int parameter named id is the request id and hides the record
        // id.
        OkHttpUtils.post().url(ApiKit.getInstance().talentDetail())
                .addParams("key2", SafeUtil.rsaEncrypt(String.valueOf(id)))
                .addParams("key1", PreferenceUtil.getString("userId"))
                .build()
                .execute(new JSONCallback<RetStringResult>(RetStringResult.class) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network or parse error only shows a toast; no dialog is opened.
                        ToastUtil.show(R.string.tip_submit_fail);
                    }

                    @Override
                    public void onResponse(RetStringResult response, int id) {
                        if (response != null) {
                            if (response.isOk()) {
                                // A successful reply carries the record as encrypted JSON in its
                                // message. An empty result after decryption falls to the toast
                                // below rather than being parsed.
                                String data = SafeUtil.decryptData(response.getMessage());
                                if (!TextUtils.isEmpty(data)){
                                    Logger.getDefaultLogger().e("人才库信息:" +data);
                                    final TalentLibraryBean t = JsonUtil.fromJson(data, TalentLibraryBean.class);
                                    // The dialog text is two lines, the name and then the card
                                    // number.
                                    String tip = "姓名:" + t.getUser_name()+
                                            "\n证号:"+ t.getCard_number();
                                    t.getUser_phone();

                                    String payType1 = "查询真伪";
                                    String payType2 = "拨打电话";
                                    // The number dialled by the second button is the service phone
                                    // from resources, not the phone number in the record.
                                    final String phone = activity.getString(R.string.service_phone);
                                    // The dialog is attached to whichever Activity is current when
                                    // the response arrives, which may differ from the captured
                                    // activity.
                                    CommonDialog.getDialog(ActivityManager.getActivityManager().currentActivity(), "用户资料", tip, payType1, payType2, new OnButtonClick() {
                                        @Override
                                        public void button01ClickListener() {
                                            // Every "T" in the card number is removed before the
                                            // name is appended. For example, card "T0012" with
                                            // name "AB" copies "0012AB", ready to paste into the
                                            // query page opened next.
                                            CommonUtil.copyTo(activity, t.getCard_number().replace("T","") + t.getUser_name());
                                            ToastUtil.show("已复制,去粘贴查询");
                                            Intent intent = new Intent(activity, CustomWebActivity.class);
                                            intent.putExtra("webPath", "http://cx.saws.org.cn/");
                                            intent.putExtra("title","正确查询");
                                            intent.putExtra("isHasMore",true);
                                            activity.startActivity(intent);
                                        }

                                        @Override
                                        public void button02ClickListener() {
                                            IntentTask.getInstance().callPhone(activity, phone);
                                        }
                                    });
                                }else {
                                    ToastUtil.show("处理失败，请联系客服");
                                }
                            } else {
                                // A failed reply whose message mentions expired permission reuses
                                // the purchase prompt; any other failure shows the server message
                                // as it is.
                                if (response.getMessage().contains("权限过期")){
                                    tipBuy();
                                }else {
                                    ToastUtil.show(response.getMessage());
                                }
                            }
                        } else {
                            ToastUtil.show("查看失败");
                        }
                    }
                });
    }

    /**
     * Prompt shown when the user lacks access; only its second button acts.
     */
    private static void tipBuy(){
        String payType1 = "关闭";
        String payType2 = "开通权限";
        CommonDialog.getDialog(ActivityManager.getActivityManager().currentActivity(), "温馨提示", "非合作者，无权限查看详细资料，请开通权限。", payType1, payType2, new OnButtonClick() {
            @Override
            public void button02ClickListener() {
                // Without a stored userId, the login screen is opened instead of the application
                // form.
                if (TextUtils.isEmpty(PreferenceUtil.getString("userId"))) {
                    UserTask.getInstance().jumpLoginActivity(ActivityManager.getActivityManager().currentActivity());
                    return;
                }
                // Opens the cooperation application form through CommonFragmentActivity, using the
                // same fragmentName and title bundle keys as openFragment and enterTalent.
                Bundle bundle = new Bundle();
                bundle.putString("fragmentName", "AddUsFragment");
                bundle.putString("title", "合作申请");
                IntentUtil.getInstance().jumpActivity(ActivityManager.getActivityManager().currentActivity(), CommonFragmentActivity.class, false, bundle);
            }

            @Override
            public void button01ClickListener() {
            }
        });
    }


    /**
     * Steps back through the WebView's own history first. The hosting Activity is closed only when
     * there is no earlier page.
     */
    public static void finishWeb(WebView webView){
        if (webView.canGoBack()) {
            webView.goBack();
        }else {
            ActivityManager.getActivityManager().finishActivity();
        }
    }

    public static void reloadWeb(final WebView webView) {
        // The refresh is sent when this timer finishes, 1000 ms after start. Nothing happens on
        // ticks, so the page is not reloaded in the same call that asked for it.
        new CountDownTimer(1000,1000){
            @Override
            public void onFinish() {
                // The WebView is not reloaded directly; a broadcast with the update-web action is
                // sent, and receivers of that action do the refresh.
                BroadcastUtil.sendDataChangeBroadcast(webView.getContext(), new Intent(webView.getContext().getString(R.string.action_update_web)));
            }

            @Override
            public void onTick(long millisUntilFinished) {

            }
        }.start();
    }

    public static void openQQ(WebView webView){
        // The QQ account opened comes from the service_qq string resource, not from the page.
        ExtraUtil.jumpQQ(ActivityManager.getActivityManager().currentActivity(), webView.getContext().getResources().getString(R.string.service_qq));
    }

    public static void callPhone(WebView webView,String phone){
        // The number comes straight from the page and is passed through unchanged.
        IntentTask.getInstance().callPhone(webView.getContext(),phone);
    }

    /**
     * 下载文件
     * @param path  文件路径
     */
    public static void downFile(final WebView webView, final String path){
        // An empty or null path only shows a toast; otherwise a progress view stays up until the
        // request succeeds or fails.
        if (!TextUtils.isEmpty(path)) {
            final CustomProgress customProgress = new CustomProgress(webView.getContext());
            customProgress.show();
            Logger.getDefaultLogger().e("路径：" + path);
            // The name keeps its leading slash: ".../docs/a.pdf" gives "/a.pdf", which is appended
            // to the target folder. A path without "/" makes lastIndexOf return -1, which
            // substring rejects with an exception.
            final String name = path.substring(path.lastIndexOf("/"));
            // Files are written into a fixed folder under the external storage root.
            OkHttpUtils.get().url(path).build().execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath()+"/考证资料",name) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On failure the progress view is closed and the user is offered the raw path
                    // to copy and open in a browser.
                    call.cancel();
                    customProgress.dismiss();
                    Logger.getDefaultLogger().e(e.toString());
                    // The second button copies the path to the clipboard; the first does nothing.
                    CommonDialog.getDialog(ActivityManager.getActivityManager().currentActivity(), "下载提示", "文件下载失败，请在手机浏览器中输入："
                            +path+",自行下载", "取消", "复制网址", new OnButtonClick() {
                        @Override
                        public void button01ClickListener() {

                        }

                        @Override
                        public void button02ClickListener() {
                            CommonUtil.copyTo(webView.getContext(), path);
                            ToastUtil.show("已经复制完毕，请打开浏览器粘贴即可");
                        }
                    });
                }

                @Override
                public void onResponse(File response, int id) {
                    customProgress.dismiss();
                    // The success dialog only reports the saved location; both of its buttons are
                    // empty.
                    if (response != null) {
                        CommonDialog.getDialog(ActivityManager.getActivityManager().currentActivity(), "下载提示", "文件已经下载到SD卡>考证资料>"
                                + name, "关闭", "确认", new OnButtonClick() {
                            @Override
                            public void button01ClickListener() {

                            }

                            @Override
                            public void button02ClickListener() {

                            }
                        });
                    }
                }
            });

        }else {
            ToastUtil.show("文件路径空，无法下载");
        }
    }

    /**
     * 支付尾款
     * @param orderId   订单号
     * @param endMoney  尾款金额
     */
    public static void endMoneyPay(WebView webView,final String orderId, final String endMoney) {
        // The cast requires the current Activity to be a FragmentActivity, because the payment
        // sheet is shown through its support fragment manager.
        final FragmentActivity activity = (FragmentActivity) ActivityManager.getActivityManager().currentActivity();
        ArrayList<PayInfoItem> infoItems = new ArrayList<>();
        PayInfoItem orderInfo = new PayInfoItem();
        orderInfo.setKeyString("订单号");
        orderInfo.setValueString(orderId);
        infoItems.add(orderInfo);

        PayInfoItem infoItem = new PayInfoItem();
        infoItem.setKeyString("尾款费用");
        infoItem.setValueString( endMoney + "元");
        infoItems.add(infoItem);

        // Two rows are shown: the order number as given and the balance with a yuan suffix.
        // endMoney must be numeric text, because both pay paths parse it with Double.parseDouble.
        final PayDetailFragment payDetailFragment = PayDetailFragment.getInstance(infoItems,"订单尾款",false);
        payDetailFragment.show(activity.getSupportFragmentManager(),"payDetailFragment");
        payDetailFragment.setPayCallBack(new PayCallBack() {

            @Override
            public void passComplete(String s) {

            }

            @Override
            public void aliPay() {
                // Alipay gets the balance in yuan as a double and a new trade number made from the
                // current millisecond time and RandomUtils.getRandomNumbers(6), not the order id
                // itself.
                AliPayTask.goToAliPay(activity,Double.parseDouble(endMoney),"订单尾款",System.currentTimeMillis() + RandomUtils.getRandomNumbers(6),"订单尾款", new CommonCallBack() {
                    @Override
                    public void success(String... res) {
                        // After payment the service-progress page is opened. userId is
                        // URL-encoded, and orderId is RSA-encrypted and then URL-encoded, so both
                        // survive as query values.
                        IntentTask.getInstance().jumpUserWebActivity(activity, ApiKit.getInstance().orderProgress()
                                        + "?data1=" + SafeUtil.urlEncode(PreferenceUtil.getString("userId"))
                                        + "&data2=" + SafeUtil.urlEncode(SafeUtil.rsaEncrypt(orderId))
                                ,"服务进度",false,false,true);
                    }

                    @Override
                    public void fail(int code, String errorMsg) {
                        ToastUtil.show(errorMsg);
                    }
                });
            }

            @Override
            public void wxPay() {
                if (WxPayTask.isInstallWX(activity)){
                    // The order id is stored under wxPreference/orderIdEndMoney before launching.
                    // goToWXPay takes no result callback, so this stored value is the only link to
                    // the order left behind.
                    PreferenceUtil.putString("wxPreference","orderIdEndMoney",orderId);
                    // The amount is sent in fen (hundredths of a yuan) and rounded rather than
                    // truncated: "19.99" gives 1998.9999999999998, and Math.round makes that 1999.
                    WxPayTask.goToWXPay(activity,(int) Math.round(Double.parseDouble(endMoney)*100),"订单尾款",System.currentTimeMillis() + RandomUtils.getRandomNumbers(6),"订单尾款","orderEndMoney");
                }else {
                    ToastUtil.show(activity.getString(R.string.no_wx));
                }
            }

            @Override
            public void forgetPayPass() {
                // The forget-password action opens the screen for setting or resetting the payment
                // password.
                IntentTask.getInstance().jumpActivity(activity, SetOrResetPayPassActivity.class);
            }
        });
    }

    /**
     * 跳转到人才库卡片
     */
    public static void jumpCardActivity(WebView webView){
        Context context = webView.getContext();
        // A logged-in user goes to the card list; anyone else is sent to login first.
        if (UserTask.getInstance().isLogin()) {
            context.startActivity(new Intent(context, PersonLibraryCardListActivity.class));
        } else {
            UserTask.getInstance().jumpLoginActivity(ActivityManager.getActivityManager().currentActivity());
        }
    }

    /**
     * 打开网页
     * @param url   要加载的地址
     * @param type  打开方式，1 与其他值使用不同的页面参数
     */
    public static void openWeb(WebView webView, String url, int type){
        // Type 1 passes true for the first and last flags of jumpUserWebActivity; every other
        // value passes false for all three.
        if (type == 1){
            IntentTask.getInstance().jumpUserWebActivity(webView.getContext(),url,"",true,false,true);
        }else {
            IntentTask.getInstance().jumpUserWebActivity(webView.getContext(),url,"",false,false,false);
        }

    }

    /**
     * 打开碎片
     * @param fragmentName  碎片名字
     * @param title 标题
     * @param type  碎片类型
     */
    public static void openFragment(WebView webView, String fragmentName, String title, int type){
        // The bundle carries the fragment name, title and type for CommonFragmentActivity. No
        // check is made that the named fragment exists.
        Bundle bundle = new Bundle();
        bundle.putString("fragmentName",fragmentName);
        bundle.putString("title",title);
        bundle.putInt("type",type);
        IntentUtil.getInstance().jumpActivity(ActivityManager.getActivityManager().currentActivity(), CommonFragmentActivity.class, false, bundle);
    }

    /**
     * 显示图片
     * @param url   图片地址
     * @param type  类型
     */
    public static void showImage(WebView webView, String url,int type){
        // The url and type are forwarded unchanged to the image viewer in the current Activity.
        IntentTask.getInstance().jumpImageActivity(ActivityManager.getActivityManager().currentActivity(),url,type);
    }

    public static void bargainShare(final Activity activity, final String orderId) {

        // Two-button picker; each button calls showShare with a fixed platform name, so the share
        // goes straight to that platform.
        CommonDialog.getImageDialog(activity
                , "邀请砍价分享到:"
                , R.drawable.ssdk_oks_classic_wechat
                , R.drawable.ssdk_oks_classic_wechatmoments
                , "微信"
                , "朋友圈"
                , new OnButtonClick() {
                    @Override
                    public void button01ClickListener() {//微信好友
                        showShare(activity, Wechat.NAME, orderId);
                    }

                    @Override
                    public void button02ClickListener() {//朋友圈
                        showShare(activity, WechatMoments.NAME, orderId);
                    }
                });
    }


    /**
     * 分享
     *
     * @param platform  分享平台，为空时由用户选择
     */
    public static void showShare(Activity activity, String platform, String orderId) {
        //不要找错链接了
        String link = ApiKit.getInstance().bargainAuth(orderId);
        OnekeyShare oks = new OnekeyShare();
        // A null platform skips setPlatform.
        if (platform != null) {
            oks.setPlatform(platform);
        }

        // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
        oks.setTitle("快来帮我砍下价，我在学考通题库购买试题卡返现");
        // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
        oks.setTitleUrl("");
        // text是分享文本，所有平台都需要这个字段
        oks.setText("砍多少就返现多少，还有机会免费领取权威的安监局、质监局、资格证、消防员题库，上本科拿学历、来考证");
        // imageUrl是图片的网络路径，新浪微博、人人网、QQ空间和Linked-In支持此字段
        oks.setImageUrl("http://file07.zk71.com/File/CorpProductImages/2014/07/21/0_jianzaoshiguakao_0002_20140721152826.jpg");


        // url在微信、微博，Facebook等平台中使用
        oks.setUrl(link);
        // As in homeShare, every share outcome is ignored.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform plat, int action,
                                   HashMap<String, Object> res) {
            }


            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // 启动分享GUI
        oks.show(MobSDK.getContext());
    }

    /**
     * 支付
     */
    public static void goPay(final WebView webView, String orderId, final String price, final String type){
       // The page sends the order id encrypted. It is decrypted once here, and the plain id is
       // shown and used as the trade number for both payment paths.
       final String cOrderId = SafeUtil.decryptData(orderId);
        final FragmentActivity activity = (FragmentActivity) ActivityManager.getActivityManager().currentActivity();
        ArrayList<PayInfoItem> infoItems = new ArrayList<>();
        PayInfoItem orderInfo = new PayInfoItem();
        orderInfo.setKeyString("订单号");
        orderInfo.setValueString(cOrderId);
        infoItems.add(orderInfo);

        PayInfoItem infoItem = new PayInfoItem();
        // The fee label and sheet title are built from type, e.g. type "X" gives rows "X费用" and
        // title "X支付".
        infoItem.setKeyString(type + "费用");
        infoItem.setValueString( price + "元");
        infoItems.add(infoItem);

        final PayDetailFragment payDetailFragment = PayDetailFragment.getInstance(infoItems,type+"支付",false);
        payDetailFragment.show(activity.getSupportFragmentManager(),"payDetailFragment");
        payDetailFragment.setPayCallBack(new PayCallBack() {

            @Override
            public void passComplete(String s) {

            }

            @Override
            public void aliPay() {
                // Unlike endMoneyPay, the decrypted order id itself is the Alipay trade number,
                // and price is parsed as yuan.
                AliPayTask.goToAliPay(activity, Double.parseDouble(price), type + "支付", cOrderId, type, new CommonCallBack() {
                    @Override
                    public void success(String... res) {
                        // A successful payment broadcasts four order-list actions (all, unpaid, in
                        // service, detail) so those screens can refresh, then reloads this
                        // WebView.
                        BroadcastUtil.sendDataChangeBroadcast(activity, new Intent(activity.getString(R.string.action_update_order_list_all)));
                        BroadcastUtil.sendDataChangeBroadcast(activity, new Intent(activity.getString(R.string.action_update_order_unPay)));
                        BroadcastUtil.sendDataChangeBroadcast(activity, new Intent(activity.getString(R.string.action_update_order_servicing)));
                        BroadcastUtil.sendDataChangeBroadcast(activity, new Intent(activity.getString(R.string.action_update_order_detail)));
                        webView.reload();
                    }

                    @Override
                    public void fail(int code, String errorMsg) {
                        ToastUtil.show(errorMsg);
                    }
                });
            }

            @Override
            public void wxPay() {
                if (WxPayTask.isInstallWX(activity)){
                    // The amount is converted to fen with rounding, e.g. "9.9" gives 990. The
                    // "orderBargain" tag is passed, but no order id is written to preferences.
                    WxPayTask.goToWXPay(activity, (int) Math.round(Double.parseDouble(price) * 100), type+"支付", cOrderId, type, "orderBargain");
                }else {
                    ToastUtil.show(activity.getString(R.string.no_wx));
                }
            }

            @Override
            public void forgetPayPass() {
                IntentTask.getInstance().jumpActivity(activity, SetOrResetPayPassActivity.class);
            }
        });
    }

    /**
     * 积分列表
     * @param webView
     */
    public static void integralDetailList(WebView webView) {

        // Opens the points record screen in the current Activity.
        IntentUtil.getInstance().jumpActivity(ActivityManager.getActivityManager().currentActivity(), PersonIntegralRecordActivity.class, false);
    }



    /**
     * 视频播放
     *
     * @param webView
     * @param url
     */
    public static void playVideo(WebView webView, String url) {
        Intent intent = new Intent(webView.getContext(), SCVideoActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the WebView's context is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The page gives a relative path, which is appended to the base video address, e.g. base +
        // "a.mp4".
        intent.putExtra("webPath", ApiKit.getInstance().getBaseVideo() + url);
        webView.getContext().startActivity(intent);
    }

    /**
     * 开始公共考试
     *
     * @param webView
     */
    public static void publicLibrary(WebView webView, String title, int id) {
        // The stored phone and user id are kept encrypted, so both are decrypted before being
        // handed to the exam screen.
        ExamUtil.getInstance().jumpCommonExam(ActivityManager.getActivityManager().currentActivity(),
                title, id, SafeUtil.decryptData(PreferenceUtil.getString("userPhone")),
                SafeUtil.decryptData(PreferenceUtil.getString("aes_user_id")));
    }

    /**
     * 进入人才页面(登录后)
     *
     * @param webView
     */
    public static void enterTalent(WebView webView) {
        // Without a stored userId, the user goes to login and the talent page is not opened.
        if (TextUtils.isEmpty(PreferenceUtil.getString("userId"))) {
            UserTask.getInstance().jumpLoginActivity(ActivityManager.getActivityManager().currentActivity());
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", webView.getContext().getString(R.string.enter_talent));
        bundle.putString("fragmentName", webView.getContext().getString(R.string.enter_talent_fragment));
        IntentUtil.getInstance().jumpActivity(ActivityManager.getActivityManager().currentActivity(), CommonFragmentActivity.class, false, bundle);

    }

    /**
     * 购买视频课程
     * @param webView
     * @param orignMoney
     * @param payMoney
     * @param allModule
     */
    public static void buyTestDo(WebView webView, double orignMoney, double payMoney, String allModule) {
        // Shows the course purchase sheet. Neither pay button pays directly; both first create a
        // server order through createLibraryCard.
        final FragmentActivity activity = (FragmentActivity) ActivityManager.getActivityManager().currentActivity();
        ArrayList<PayInfoItem> infoItems = new ArrayList<>();
        PayInfoItem item1 = new PayInfoItem();
        item1.setKeyString("支付项目");
        item1.setValueString(PreferenceUtil.getString("subject_name_key") + "-教学视频课程");
        infoItems.add(item1);

        PayInfoItem item2 = new PayInfoItem();
        item2.setKeyString("总计费用");
        // Only payMoney is displayed; orignMoney is used only as the order's original price.
        item2.setValueString(payMoney + "元");
        infoItems.add(item2);

        PayInfoItem item3 = new PayInfoItem();
        item3.setKeyString("是否优惠");
        item3.setValueString("已优惠");
        infoItems.add(item3);

        // The discount row is fixed text and is shown whatever the two prices are.
        final PayDetailFragment payDetailFragment = PayDetailFragment.getInstance(infoItems,"购买教学视频课程",false);
        payDetailFragment.show(activity.getSupportFragmentManager(),"payDetailFragment");
        payDetailFragment.setPayCallBack(new PayCallBack() {

            @Override
            public void passComplete(String password) {

            }

            @Override
            public void aliPay() {
                // The first argument, "ali" or "wx", is the only thing that decides which payment
                // runs once the order exists.
                createLibraryCard("ali", orignMoney,payMoney,allModule);
            }

            @Override
            public void wxPay() {
                createLibraryCard("wx", orignMoney, payMoney, allModule);
            }

            @Override
            public void forgetPayPass() {

            }
        });
    }

    /**
     * 创建视频课程订单
     */
    private static void createLibraryCard(final String type, double orignMoney, final double payMoney, final String allModule){
        // Builds the order body sent to orderCreate; on success it chains into goToAli or goToWX
        // with the server's order id.
        MixOrder mixOrder = new MixOrder();
        // The user id comes from the stored aes_user_id after CommonUtil.getEntryString(..., 1),
        // the same helper used below to read the response data.
        mixOrder.setUserId(CommonUtil.getEntryString(PreferenceUtil.getString("aes_user_id"),1));
        mixOrder.setDeviceType(0);
        mixOrder.setGoodsCount(1);
        mixOrder.setGoodsId("");
        // Prices are sent as Java's default double text: 29.9 becomes "29.9" and 30 becomes
        // "30.0".
        mixOrder.setTruePayPrice(payMoney + "");
        mixOrder.setOriginalPrice(orignMoney + "");
        mixOrder.setDiscountCoupon("");
        mixOrder.setGoodsAttribute(allModule);
        // The goods info is a semicolon-separated key=value string with the subject name, cover
        // image, and current subject and parent subject ids from ExamUtil.
        mixOrder.setGoodsInfo("name=" + PreferenceUtil.getString("subject_name_key") + "教学视频课程;image=http://www.exam-portal.example/images/android/card/test_course_bg.jpg;subjectId="
                + ExamUtil.getInstance().getSubjectId() + ";parentId=" + ExamUtil.getInstance().getParentSubjectId() + ";");
        mixOrder.setTransportMoney("0");
        mixOrder.setOrderType("视频课");
        // The service user is the default institution id from resources, RSA-encrypted.
        mixOrder.setServiceUserId(SafeUtil.rsaEncrypt(ActivityManager.getActivityManager().currentActivity().getString(R.string.defaul_institution_id)));
        mixOrder.setOrderData1("0");
        mixOrder.setOrderData4("0");
        //有效时间：当前日期往后 7 天
        mixOrder.setOrderData5(DateUtil.getCustomDay(DateUtil.getStringDate(), 7));
        mixOrder.setOrderData6("0");
        mixOrder.setOrderData7("0");
        mixOrder.setOrderData8("0");

        // The whole order is serialised to JSON, then RSA-encrypted as the single keyWord
        // parameter.
        String cOrderStr = JsonUtil.toJson(mixOrder);//组建加密订单
        // The toast appears before the request starts.
        ToastUtil.show("正在创建订单，请不要重复点击");
        OkHttpUtils.post().url(ApiKit.getInstance().orderCreate())
                .addParams("keyWord",SafeUtil.rsaEncrypt(cOrderStr))
                .build().execute(new JSONCallback<HttpResultBean>(HttpResultBean.class) {

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show(R.string.summit_fail);
            }

            @Override
            public void onResponse(HttpResultBean response, int id) {
                if (response != null) {
                    // Only stateCode 200 counts as success; any other code shows the server
                    // message.
                    if (response.getStateCode() == 200) {
                        // The order id comes from the response data. An empty result stops the
                        // flow with a toast, so no payment starts.
                        String s = CommonUtil.getEntryString(response.getData(), 1);
                        if (!TextUtils.isEmpty(s)) {
                            // A type other than "ali" or "wx" creates the order but starts no
                            // payment.
                            if (type.equals("ali")) {
                                goToAli(s, payMoney);
                            } else if (type.equals("wx")) {
                                goToWX(s, payMoney);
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

    private static void goToWX(final String orderId, final double mixPrice){
        final FragmentActivity activity = (FragmentActivity) ActivityManager.getActivityManager().currentActivity();
        if (WxPayTask.isInstallWX(activity)) {
            // The order id is saved under wxPreference/lookBean before WeChat opens, because the
            // WeChat call takes no result callback here.
            PreferenceUtil.putString("wxPreference", "lookBean", orderId);
            // The price is converted to fen with rounding, e.g. 29.9 gives 2990, and the
            // "buyVideo" tag is passed along.
            WxPayTask.goToWXPay(activity, (int) Math.round(mixPrice * 100), "购买视频课", orderId, "视频课","buyVideo");
        } else {
            ToastUtil.show(activity.getString(R.string.no_wx));
        }
    }


    private static void goToAli(final String orderId, final double mixPrice){
        final FragmentActivity activity = (FragmentActivity) ActivityManager.getActivityManager().currentActivity();
        // Alipay takes the price in yuan. On success the test home screen is told to refresh and
        // the current Activity is finished. On failure the Activity stays open and shows the
        // error.
        AliPayTask.goToAliPay(activity, mixPrice, "购买视频课", orderId, "视频课", new CommonCallBack() {
            @Override
            public void success(String... res) {
                BroadcastUtil.sendDataChangeBroadcast(activity, new Intent(activity.getString(R.string.action_update_test_home_fragment)));
                activity.finish();
            }

            @Override
            public void fail(int code, String errorMsg) {
                ToastUtil.show(errorMsg);
            }
        });
    }

    /**
     * 选择教材科目章节
     */
    public static void selectSubject(WebView webView, int chapterId, int subjectId, String subjectName) {
        Activity activity = ActivityManager.getActivityManager().currentActivity();
        /**
         * 记录科目名称和id
         */
        Intent intent = new Intent(activity.getString(R.string.action_update_teacher_fragment));
        // Receivers of the teacher-fragment update action get the chosen subject id and name in
        // these extras.
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("subject_name_key", subjectName);
        BroadcastUtil.sendDataChangeBroadcast(activity, intent);
        // The current Activity closes right after the broadcast, returning the user to the screen
        // that receives the selection.
        activity.finish();
    }

}
