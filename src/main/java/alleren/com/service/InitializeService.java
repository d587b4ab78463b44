/*
 * Runs third-party SDK setup off the main thread: start sends an intent with a fixed action, and
 * the IntentService worker calls performInit only for that action.
 */
package alleren.com.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.mob.MobSDK;

public class InitializeService extends IntentService {

    private static final String ACTION_INIT_WHEN_APP_CREATE = "com.app.start";

    private static String TAG = "InitializeService";

    /**
     * The no-argument constructor is the one the system uses; it names the worker thread after
     * TAG.
     */
    public InitializeService() {
        super(TAG);
    }

    public InitializeService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents that are null or carry another action are ignored.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_INIT_WHEN_APP_CREATE.equals(action)) {
                performInit();
            }
        }
    }

    private void performInit() {
        // The JPush options are set before JPushInterface.init, and the authorization flag and the
        // MobSDK setup follow it.
        JPushInterface.setDebugMode(false);
        JCollectionAuth.enableAutoWakeup(this, false);
        JPushInterface.setSmartPushEnable(this, false);
        JPushInterface.init(this);
        JCollectionAuth.setAuth(this, true);
        MobSDK.init(this);
        MobSDK.submitPolicyGrantResult(true);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_INIT_WHEN_APP_CREATE);
        context.startService(intent);
    }

}
