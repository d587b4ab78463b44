/*
 * Callback that hands a single int position back to the listener.
 */
package alleren.com.callback;

public interface ClickPositionBack {
   void backPosition(int position);
}
