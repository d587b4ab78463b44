// Stand-in for LitePal 1.x (not served by any registry): runs a database job in the background, answers listen()'s callback on the main thread.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Jobs run one after another, in the order they were given. A failed job answers onFailure. */
public class AsyncExecutor<R, C> {

    public interface Delivery<R, C> {
        void deliver(C callback, R result);
    }

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "litepal-async");
        thread.setDaemon(true);
        return thread;
    });

    private final Delivery<R, C> delivery;
    private C callback;
    private R result;
    private boolean done;

    public AsyncExecutor(final Callable<R> job, final R onFailure, Delivery<R, C> delivery) {
        this.delivery = delivery;
        WORKER.execute(() -> {
            R r;
            try {
                r = job.call();
            } catch (Exception e) {
                Log.e("LitePal", "database job failed", e);
                r = onFailure;
            }
            synchronized (this) {
                result = r;
                done = true;
            }
            deliver();
        });
    }

    public void listen(C callback) {
        synchronized (this) {
            this.callback = callback;
        }
        deliver();
    }

    private void deliver() {
        final C c;
        final R r;
        synchronized (this) {
            if (!done || callback == null) {
                return;
            }
            c = callback;
            r = result;
            callback = null;
        }
        new Handler(Looper.getMainLooper()).post(() -> delivery.deliver(c, r));
    }
}
