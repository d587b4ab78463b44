// Stand-in for html-textview's HtmlTextView (library not served): a TextView that shows HTML as styled text via Html.fromHtml.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class HtmlTextView extends TextView {

    private boolean dontConsumeNonUrlClicks = true;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** With true (the default) touches pass on to the parent; links are not clickable here, so every touch is a non-url one. */
    public void setDontConsumeNonUrlClicks(boolean dontConsumeNonUrlClicks) {
        this.dontConsumeNonUrlClicks = dontConsumeNonUrlClicks;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event) && !dontConsumeNonUrlClicks;
    }

    public void setHtml(String html) {
        setHtml(html, null);
    }

    /** Shows the HTML; {@code <img>} sources are asked of imageGetter (none shown without one). */
    public void setHtml(String html, Html.ImageGetter imageGetter) {
        setText(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null));
    }
}
