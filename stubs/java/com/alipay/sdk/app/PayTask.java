// Stand-in for the Alipay SDK (billing, not rebuilt): every payment answers unpaid (6001, cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** The result map (resultStatus, result, memo) of a payment that was not made. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "payment cancelled: no Alipay client here");
        return result;
    }
}
