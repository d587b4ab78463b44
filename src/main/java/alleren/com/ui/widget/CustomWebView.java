/*
 * Each constructor passes the caller's context through getFixedContext, so the WebView is built on
 * a context derived from it with a new default Configuration instead of on the caller's context
 * itself.
 */
package alleren.com.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomWebView extends WebView {

    public CustomWebView(Context context, AttributeSet attr, int defStyle) {
        super(getFixedContext(context), attr, defStyle);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public CustomWebView(Context context) {
        super(getFixedContext(context));
    }

    /**
     * The returned context is a new one created from the argument, and the argument must not be
     * null.
     */
    public static Context getFixedContext(Context context) {
        return context.createConfigurationContext(new Configuration());
    }
}
