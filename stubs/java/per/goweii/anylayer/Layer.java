// Stand-in for AnyLayer's Layer (library not served): a layer that can be shown, dismissed and searched for views, with its callback interfaces.
package per.goweii.anylayer;

import android.animation.Animator;
import android.view.View;

public abstract class Layer {

    public abstract void show();

    public abstract void dismiss();

    /** A view of the content, or null before the layer is first shown. */
    public abstract <V extends View> V getView(int id);

    public interface AnimatorCreator {
        Animator createInAnimator(View target);

        Animator createOutAnimator(View target);
    }

    public interface DataBinder {
        void bindData(Layer layer);
    }

    public interface OnClickListener {
        void onClick(Layer layer, View v);
    }
}
