package alleren.com.ui.comment.iconcountview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The count slot of {@link IconCountView}. The screens show the like count in their own text
 * view, so nothing writes to this one.
 */
public class CountView extends AppCompatTextView {

    public CountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
