package com.belrovio.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.belrovio.CommonApplication;

/**
 * 短提示，可在任意线程调用
 */
public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(int resId) {
        show(ResUtil.getString(resId));
    }

    public static void show(final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(CommonApplication.getContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(CommonApplication.getContext(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
