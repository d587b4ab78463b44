package com.belrovio.util;

/**
 * 倒计时：start()开始，每intervalMillis调用onTick，结束时调用onFinish；计时交给android.os.CountDownTimer。
 * start()返回本对象，可写成 timer = new CountDownTimer(..){..}.start()。
 */
public abstract class CountDownTimer {

    private final android.os.CountDownTimer timer;

    public CountDownTimer(long millisInFuture, long intervalMillis) {
        timer = new android.os.CountDownTimer(millisInFuture, intervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                CountDownTimer.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                CountDownTimer.this.onFinish();
            }
        };
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public CountDownTimer start() {
        timer.start();
        return this;
    }

    public void cancel() {
        timer.cancel();
    }
}
