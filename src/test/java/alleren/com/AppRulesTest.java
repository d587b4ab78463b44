/*
 * Checks the rules the app jobs depend on: a forced update can't be dismissed, checking with no
 * newer version only says the app is up to date, and order pushes open the order's detail page
 * only for the logged-in user they name. A push is given either as an AppPush extra on
 * HomeActivity or as a notification opened while HomeActivity is the base of the running task. For
 * WeChat answers, -2 makes the app start PayCancelService with the payment's id, which marks the
 * payment cancelled on the server, while -1 only shows a toast. The changed seed is restored in
 * finally.
 */
package alleren.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.belrovio.util.JsonUtil;
import com.belrovio.util.SafeUtil;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import alleren.com.bean.AppPush;
import alleren.com.service.JPushMessService;
import alleren.com.service.PayCancelService;
import alleren.com.ui.activity.AppAboutActivity;
import alleren.com.ui.activity.HomeActivity;
import alleren.com.ui.activity.OrderDetailActivity;
import alleren.com.wxapi.WXPayEntryActivity;
import cn.jpush.android.api.NotificationMessage;

/** The rules the app jobs rest on: forced updates, the up-to-date check, push ownership, WeChat's other answers. */
public class AppRulesTest extends AppJobTestBase {

    @Test
    public void forcedUpdateCannotBePutOff() throws Exception {
        Map<String, Object> published = serverSeed("app");
        published.put("version", 2);
        // must_update 1 together with a newer version should make the offer forced.
        published.put("must_update", 1);
        try {
            openHome();
            run();
            AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertTrue(offer.isShowing());
            assertTrue(texts(offer.getWindow().getDecorView()).contains("此版本为强制更新"));
            // Any visibility other than VISIBLE passes, so a GONE or INVISIBLE put-off button both
            // count.
            assertTrue(offer.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility() != View.VISIBLE);
            // Not cancelable, so the back key cannot close the offer either.
            assertFalse(shadowOf(offer).isCancelable());
        } finally {
            // Restoring version 1 and must_update 0 keeps the other tests from seeing an offer.
            published.put("version", 1);
            published.put("must_update", 0);
        }
    }

    @Test
    public void checkWithoutNewerVersionSaysLatest() throws Exception {
        AppAboutActivity about = openAbout();
        // With the seed at version 1, the server reports nothing newer.
        about.findViewById(R.id.rl_check_version).performClick();
        run();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        // No showing dialog means the check's progress dialog was closed too, not only that no
        // offer appeared.
        assertTrue("no offer, progress closed", showingDialogs().isEmpty());
    }

    /** Order pushes act only for the logged-in user they name: handed on by the splash, or opened in the foreground. */
    @Test
    public void pushActsOnlyForItsUser() throws Exception {
        // me is the logged-in user's id that a push must name to act.
        String me = login();
        String key = app.getString(R.string.key_push_message);
        // A push for another user id, handed to home as the splash would, must start no order
        // page.
        launch(new Intent(app, HomeActivity.class).putExtra(key, orderPush("9999", "8001")));
        assertNull(started(OrderDetailActivity.class));
        // screen() keeps the controller so the activity can be paused and resumed below.
        ActivityController<? extends Activity> home = screen(new Intent(app, HomeActivity.class).putExtra(key, orderPush(me, "8002")));
        assertEquals("8002", started(OrderDetailActivity.class).getBundleExtra("bundle").getString("orderId"));
        // Resuming again must not act on the same push a second time.
        home.pause().resume();
        assertNull("the push acts once", started(OrderDetailActivity.class));

        // A running task based on HomeActivity makes the app look open, so an opened notification
        // goes straight to the order page instead of through the splash.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.numActivities = 1;
        task.baseActivity = new ComponentName(app, HomeActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        JPushMessService service = Robolectric.setupService(JPushMessService.class);
        service.onNotifyMessageOpened(service, notification("9999", "8003"));
        assertNull(started(OrderDetailActivity.class));
        service.onNotifyMessageOpened(service, notification(me, "8004"));
        assertEquals("8004", started(OrderDetailActivity.class).getBundleExtra("bundle").getString("orderId"));
    }

    /**
     * The user id and the order id (data2) are encrypted with encryptData, as the app expects to
     * read them from a push.
     */
    private static NotificationMessage notification(String userId, String orderId) throws Exception {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = new JSONObject().put("title", "订单已创建").put("pushType", "订单").put("data1", "订单")
                .put("userId", SafeUtil.encryptData(userId)).put("data2", SafeUtil.encryptData(orderId)).toString();
        return message;
    }

    private static AppPush orderPush(String userId, String orderId) throws Exception {
        // The same JSON parsed as an AppPush, so the extra and the notification carry identical
        // fields.
        return JsonUtil.fromJson(notification(userId, orderId).notificationExtras, AppPush.class);
    }

    /** Only errCode 0 is a success: a cancel is reported to the server, an error only told. */
    @Test
    public void weChatCancelIsReportedAndErrorIsNoSuccess() throws Exception {
        login();
        String payId = payVideoCourseByWeChat();
        PayResp cancel = new PayResp();
        // -2 is the cancel code.
        cancel.errCode = -2;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(cancel);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertNull(started(OrderDetailActivity.class));
        // The report intent carries the payment's id, checked against the one from the pay
        // request.
        Intent report = startedService(PayCancelService.class);
        assertEquals(payId, report.getStringExtra("payId"));
        // The started service is only queued, so it is created and given the intent here, with
        // flags 0 and start id 1.
        Robolectric.buildService(PayCancelService.class, report).create().startCommand(0, 1);
        run();
        assertTrue(serverTable("payments").stream()
                .anyMatch(p -> payId.equals(p.get("payId")) && "cancelled".equals(p.get("status"))));

        PayResp error = new PayResp();
        // -1 is an error: a toast only, with no cancel report, and the entry screen finishes.
        error.errCode = -1;
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        entry.onResp(error);
        assertEquals("支付异常，请重试", ShadowToast.getTextOfLatestToast());
        assertNull(startedService(PayCancelService.class));
        assertTrue(entry.isFinishing());
    }
}
