package com.belrovio.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 已打开Activity的堆栈：找当前Activity、关闭Activity、退出应用
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityManager() {
    }

    public static ActivityManager getActivityManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 当前（最后加入的）Activity，堆栈为空时返回null
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 关闭当前Activity
     */
    public void finishActivity() {
        finishActivity(currentActivity());
    }

    /**
     * 从堆栈移除并关闭activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 退出应用：关闭所有Activity
     */
    public void appExit(Context context) {
        finishAllActivity();
    }
}
