/*
 * Binds the fragment_person_pay_account layout, whose root must be a LinearLayout, exposing one
 * RelativeLayout and two TextViews found by id. inflate builds the view tree and passes its root
 * to bind. bind finds the three views in order and builds the binding only if all of them exist;
 * otherwise it throws a NullPointerException that names the first missing id.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class FragmentPersonPayAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlAliPay;

    @NonNull
    public final TextView tvAliPay;

    @NonNull
    public final TextView tvBundlePay;

    private FragmentPersonPayAccountBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlAliPay, @NonNull TextView tvAliPay,
            @NonNull TextView tvBundlePay) {
        this.rootView = rootView;
        this.rlAliPay = rlAliPay;
        this.tvAliPay = tvAliPay;
        this.tvBundlePay = tvBundlePay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPersonPayAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. Inflation always passes false, so the returned
     * view is the layout root, which is then added to parent by hand.
     */
    @NonNull
    public static FragmentPersonPayAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_person_pay_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPersonPayAccountBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // Breaking this labeled block skips the return and falls through to the throw, with id
        // naming the view that failed. For example, if tvAliPay is absent, id is R.id.tvAliPay and
        // the rlAliPay already found is discarded.
        missingId: {
            id = R.id.rlAliPay;
            RelativeLayout rlAliPay = ViewBindings.findChildViewById(rootView, id);
            if (rlAliPay == null) {
                break missingId;
            }

            id = R.id.tvAliPay;
            TextView tvAliPay = ViewBindings.findChildViewById(rootView, id);
            if (tvAliPay == null) {
                break missingId;
            }

            id = R.id.tvBundlePay;
            TextView tvBundlePay = ViewBindings.findChildViewById(rootView, id);
            if (tvBundlePay == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout here, so a root of another type throws
            // ClassCastException even though all three lookups passed.
            return new FragmentPersonPayAccountBinding((LinearLayout) rootView, rlAliPay, tvAliPay,
                    tvBundlePay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
