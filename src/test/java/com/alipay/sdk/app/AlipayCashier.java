package com.alipay.sdk.app;

import java.util.function.Function;

/** Test-only: sets how the Alipay stand-in answers (the app's code never does). */
public final class AlipayCashier {

    private AlipayCashier() {
    }

    public static void answers(Function<String, String> cashier) {
        PayTask.cashier = cashier;
    }

    public static void unpaid() {
        PayTask.cashier = orderInfo -> "6001";
    }
}
