/*
 * A WebView whose three constructors all pass the incoming context through getFixedContext before
 * the superclass sees it.
 */
package alleren.com.ui.fragment.apply;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomWebView extends WebView {
    public CustomWebView(Context context) {
        super(getFixedContext(context));
    }

    public CustomWebView(Context context, AttributeSet attributeSet) {
        super(getFixedContext(context), attributeSet);
    }

    public CustomWebView(Context context, AttributeSet attributeSet, int i) {
        super(getFixedContext(context), attributeSet, i);
    }

    public static Context getFixedContext(Context context) {
        // Below API level 23 the context is replaced by one built from an empty Configuration;
        // from 23 up the given context passes through unchanged.
        if (Build.VERSION.SDK_INT < 23) {
            context = context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
