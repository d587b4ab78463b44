// Stand-in for LitePal 1.x (not served by any registry): gets whether every row was saved, on the main thread.
package org.litepal.crud.callback;

public interface SaveCallback {
    void onFinish(boolean success);
}
