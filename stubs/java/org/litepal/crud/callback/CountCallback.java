// Stand-in for LitePal 1.x (not served by any registry): gets the number of rows, on the main thread.
package org.litepal.crud.callback;

public interface CountCallback {
    void onFinish(int count);
}
