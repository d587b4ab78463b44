// Stand-in for XhsEmoticonsKeyboard's XhsEmoticonsKeyBoard (library not served): a plain LinearLayout holding what its layout puts in it, without an emoticon panel.
package sj.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class XhsEmoticonsKeyBoard extends LinearLayout {

    public XhsEmoticonsKeyBoard(Context context) {
        super(context);
    }

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
