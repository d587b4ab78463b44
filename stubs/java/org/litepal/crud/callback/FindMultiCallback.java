// Stand-in for LitePal 1.x (not served by any registry): gets the rows found, on the main thread.
package org.litepal.crud.callback;

import java.util.List;

public interface FindMultiCallback {
    <T> void onFinish(List<T> t);
}
