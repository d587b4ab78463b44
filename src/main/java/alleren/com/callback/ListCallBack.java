/*
 * Generic callback reporting either a list of results or a failure message.
 */
package alleren.com.callback;

import java.util.List;

public interface ListCallBack<T> {
   void success(List<T> list);
   void fail(String msg);
}
