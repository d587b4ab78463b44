// Stand-in for AnyLayer's AnimatorHelper (library not served): slide-in and slide-out animators from the bottom edge.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimatorHelper {

    public static Animator createBottomInAnim(View target) {
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, target.getHeight(), 0);
    }

    public static Animator createBottomOutAnim(View target) {
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, target.getTranslationY(), target.getHeight());
    }
}
