/*
 * Launches Android screens and the phone dialer through one lazily created shared instance. Each
 * jumpActivity variant builds an explicit intent to the target class, may attach a Bundle under
 * the "bundle" key, starts it either plainly or for a result, and finishes the calling activity
 * when isEnd is true. CallPhone first asks checkIntent whether any installed activity can handle
 * the dial intent, and only then starts it.
 */
package com.belrovio.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

public class IntentUtil {

    /**
     * The JVM initializes this nested class only on the first getInstance call, so the single
     * instance is created lazily and only once, with no explicit locking.
     */
    private static class IntentHolder {
        private static final IntentUtil intentTask = new IntentUtil();
    }

    private IntentUtil() {
    }

    public static IntentUtil getInstance() {
        return IntentHolder.intentTask;
    }

    public void jumpActivity(Activity startActivity, Class endActivity, boolean isEnd) {
        Intent intent = new Intent();
        intent.setClass(startActivity, endActivity);
        startActivity.startActivity(intent);
        // Finishing after startActivity means the new screen is already launched, and the caller
        // leaves the back stack.
        if (isEnd) {
            startActivity.finish();
        }
    }

    public void CallPhone(Context context, String phone) {
        Intent intentPhone = new Intent();
        intentPhone.setAction(Intent.ACTION_DIAL);
        intentPhone.setData(Uri.parse("tel:" + phone));
        // ACTION_DIAL only opens the dialer with the number filled in. Checking first avoids the
        // ActivityNotFoundException that startActivity throws when no dialer exists; in that case
        // a toast shows the number instead.
        boolean call = IntentUtil.getInstance().checkIntent(context, intentPhone);
        if (call) {
            context.startActivity(intentPhone);
        } else {
            ToastUtil.show("调取手机拨号失败，请手动拨号：" + phone);
        }
    }

    public void jumpActivity(Activity startActivity, Class endActivity, boolean isEnd, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(startActivity, endActivity);
        if (bundle == null) {
            startActivity.startActivity(intent);
        } else {
            intent.putExtra("bundle", bundle);
            // The request code travels inside the bundle under "code", and -1 means a plain start.
            // For example, a bundle holding code 3 leads to startActivityForResult(intent, 3).
            int code = bundle.getInt("code", -1);
            if (code == -1) {
                startActivity.startActivity(intent);
            } else {
                startActivity.startActivityForResult(intent, code);
            }
        }
        if (isEnd) {
            startActivity.finish();
        }
    }

    public void jumpActivityForResult(Activity startActivity, Class endActivity, boolean isEnd, int code) {
        Intent intent = new Intent();
        intent.setClass(startActivity, endActivity);
        startActivity.startActivityForResult(intent, code);
        if (isEnd) {
            startActivity.finish();
        }
    }

    public void jumpActivityForResult(Activity startActivity, Class endActivity, boolean isEnd, Bundle bundle, int code) {
        Intent intent = new Intent();
        intent.setClass(startActivity, endActivity);
        intent.putExtra("bundle", bundle);
        startActivity.startActivityForResult(intent, code);
        if (isEnd) {
            startActivity.finish();
        }
    }

    /**
     * queryIntentActivities with flags 0 lists the activities that can handle the intent, so any
     * match counts as launchable.
     */
    public boolean checkIntent(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(
                intent, 0);
        if (resolveInfo.size() > 0) {
            return true;
        } else {
            return false;
        }
    }
}
