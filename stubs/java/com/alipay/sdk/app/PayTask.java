// Stand-in for the Alipay SDK (billing, not rebuilt): every payment answers unpaid (6001, cancelled); only a test may
// put a paying cashier in its place, by code that lies among the tests alone.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class PayTask {

    /** Answers a payment's order string with its resultStatus. Nothing outside the tests replaces it. */
    static Function<String, String> cashier = orderInfo -> "6001";

    public PayTask(Activity activity) {
    }

    /** The result map (resultStatus, result, memo) of the payment. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = cashier.apply(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "9000".equals(status) ? "" : "payment cancelled: no Alipay client here");
        return result;
    }
}
