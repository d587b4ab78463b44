/*
 * A title bar that inflates its layout into itself and fills the title and right-hand text from
 * XML attributes. One click handler serves two children: the back icon finishes the hosting
 * Activity, and the right text calls the OnRightClick listener if one is set. The listener can be
 * set at any time after construction, and right clicks before that are ignored.
 */
package alleren.com.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import alleren.com.R;

public class TitleView extends RelativeLayout implements View.OnClickListener {
    /**
     * The context must be an Activity for the back icon to work, because onClick casts it.
     */
    Context mContext;
    int colorText;
    String textTitle;
    String textRight;
    OnRightClick onRightClick;
    TextView mTitle;
    TextView RightText;
    ImageView mBack;

    public void setOnRightClick(OnRightClick onrightclick) {
        onRightClick = onrightclick;
    }

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Inflating with this as root attaches the layout's views to this view, so the
        // findViewById calls below find them inside it.
        LayoutInflater.from(context).inflate(R.layout.title_view, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTitle);
        // The right text is black when the attribute is absent.
        colorText = typedArray.getColor(R.styleable.MyTitle_rightTextColor, Color.BLACK);
        textTitle = typedArray.getString(R.styleable.MyTitle_titleText);
        textRight = typedArray.getString(R.styleable.MyTitle_rightText);
        // All values are read before recycle, and the TypedArray must not be touched after it.
        typedArray.recycle();
        mTitle = findViewById(R.id.titletext);
        // A missing attribute leaves whatever text the layout already defines.
        if (textTitle != null)
            mTitle.setText(textTitle);
        RightText = findViewById(R.id.right);
        RightText.setTextColor(colorText);
        if (textRight != null)
            RightText.setText(textRight);
        RightText.setOnClickListener(this);
        mBack = findViewById(R.id.ivBack);
        mBack.setOnClickListener(this);

    }

    public void rightVisibility(boolean show) {
        // GONE also removes the view's space from the layout, so it does more than hide the text.
        RightText.setVisibility(show ? VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            ((Activity) mContext).finish();
        } else if (id == R.id.right) {
            if (onRightClick != null)
                onRightClick.RightClick();
        }
    }

    public interface OnRightClick {
        void RightClick();
    }
}
