/*
 * Gives typed access to the fragment_grade_statistics layout, whose root is a RelativeLayout, and
 * to six views under it: a back image, a content LinearLayout and four TextViews. inflate builds
 * the tree and hands its root to bind. bind resolves the six ids one after another and either
 * returns a new instance or throws a NullPointerException with the name of the first id it could
 * not find.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class FragmentGradeStatisticsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvOkCount;

    @NonNull
    public final TextView tvTestCount;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTotalTime;

    private FragmentGradeStatisticsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
            @NonNull LinearLayout llContent, @NonNull TextView tvOkCount, @NonNull TextView tvTestCount,
            @NonNull TextView tvTip, @NonNull TextView tvTotalTime) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llContent = llContent;
        this.tvOkCount = tvOkCount;
        this.tvTestCount = tvTestCount;
        this.tvTip = tvTip;
        this.tvTotalTime = tvTotalTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGradeStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller must add the returned root to
        // a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGradeStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done below rather than by the inflater so that bind receives the layout
        // root and not the parent; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_grade_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGradeStatisticsBinding bind(@NonNull View rootView) {
        int id;
        // Because id is assigned before each lookup, a break leaves it naming the first missing
        // view; for example, if ivBack and llContent exist but tvOkCount does not, the exception
        // reports the tvOkCount id and tvTestCount onward are never looked up.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tvOkCount;
            TextView tvOkCount = ViewBindings.findChildViewById(rootView, id);
            if (tvOkCount == null) {
                break missingId;
            }

            id = R.id.tvTestCount;
            TextView tvTestCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTestCount == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tvTotalTime;
            TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTime == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout, otherwise a
            // ClassCastException is thrown here.
            return new FragmentGradeStatisticsBinding((RelativeLayout) rootView, ivBack, llContent, tvOkCount,
                    tvTestCount, tvTip, tvTotalTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
