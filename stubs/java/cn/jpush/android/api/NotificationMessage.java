// Stand-in for the JPush SDK (a push service, not rebuilt): a notification as the app's message service gets it.
package cn.jpush.android.api;

public class NotificationMessage {
    /** The extras sent with the notification (JSON). */
    public String notificationExtras;
}
