/*
 * Returns the Settings.Secure ANDROID_ID, read once and then served from a volatile cache. The
 * second null check under the class lock stops racing threads from reading it twice; a null result
 * is not cached.
 */
package alleren.com.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceInfoManager {
    private static volatile String cachedAndroidId;

    public static String getAndroidId(Context context) {
        if (cachedAndroidId != null) {
            return cachedAndroidId;
        }
        synchronized (DeviceInfoManager.class) {
            if (cachedAndroidId == null) {
                cachedAndroidId = Settings.Secure.getString(
                        context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
            return cachedAndroidId;
        }
    }
}
