// Stand-in for lodz AndroidKtUtils' ToastUtils (library not served): short toasts.
package com.lodz.android.core.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showShort(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
