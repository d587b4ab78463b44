/*
 * Wraps the fragment_balance_crash layout, whose root is a LinearLayout, in an object holding
 * direct references to ten child views, so callers need no repeated id lookups. Both inflate
 * overloads end in bind, which resolves every child by id in a fixed order. It then either builds
 * the instance through the private constructor or throws, naming the first id it could not find.
 * The fields are final and set once, so a binding always refers to the views that bind found.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class FragmentBalanceCrashBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etTrueName;

    @NonNull
    public final ImageView ivPay;

    @NonNull
    public final RelativeLayout rlAliPay;

    @NonNull
    public final RelativeLayout rlTrueName;

    @NonNull
    public final TextView tvAliPay;

    @NonNull
    public final TextView tvBalanceTip;

    @NonNull
    public final TextView tvBundlePay;

    @NonNull
    public final EditText tvMoney;

    @NonNull
    public final TextView tvMoneyText;

    @NonNull
    public final TextView tvTrueName;

    /**
     * Private so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private FragmentBalanceCrashBinding(@NonNull LinearLayout rootView, @NonNull EditText etTrueName,
            @NonNull ImageView ivPay, @NonNull RelativeLayout rlAliPay, @NonNull RelativeLayout rlTrueName,
            @NonNull TextView tvAliPay, @NonNull TextView tvBalanceTip, @NonNull TextView tvBundlePay,
            @NonNull EditText tvMoney, @NonNull TextView tvMoneyText, @NonNull TextView tvTrueName) {
        this.rootView = rootView;
        this.etTrueName = etTrueName;
        this.ivPay = ivPay;
        this.rlAliPay = rlAliPay;
        this.rlTrueName = rlTrueName;
        this.tvAliPay = tvAliPay;
        this.tvBalanceTip = tvBalanceTip;
        this.tvBundlePay = tvBundlePay;
        this.tvMoney = tvMoney;
        this.tvMoneyText = tvMoneyText;
        this.tvTrueName = tvTrueName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBalanceCrashBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the returned root is detached, and the caller must
        // place getRoot() into a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBalanceCrashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params suited to it.
        // Attaching here would make inflate return the parent instead of the layout root, so
        // attaching is done separately below and bind always receives the layout root.
        View root = inflater.inflate(R.layout.fragment_balance_crash, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBalanceCrashBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before searching, so breaking out of this labeled block leaves
        // id holding the first missing view; for example, if etTrueName is found but ivPay is not,
        // the exception names the ivPay id and no later id is checked.
        missingId: {
            id = R.id.etTrueName;
            EditText etTrueName = ViewBindings.findChildViewById(rootView, id);
            if (etTrueName == null) {
                break missingId;
            }

            id = R.id.ivPay;
            ImageView ivPay = ViewBindings.findChildViewById(rootView, id);
            if (ivPay == null) {
                break missingId;
            }

            id = R.id.rlAliPay;
            RelativeLayout rlAliPay = ViewBindings.findChildViewById(rootView, id);
            if (rlAliPay == null) {
                break missingId;
            }

            id = R.id.rlTrueName;
            RelativeLayout rlTrueName = ViewBindings.findChildViewById(rootView, id);
            if (rlTrueName == null) {
                break missingId;
            }

            id = R.id.tvAliPay;
            TextView tvAliPay = ViewBindings.findChildViewById(rootView, id);
            if (tvAliPay == null) {
                break missingId;
            }

            id = R.id.tvBalanceTip;
            TextView tvBalanceTip = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceTip == null) {
                break missingId;
            }

            id = R.id.tvBundlePay;
            TextView tvBundlePay = ViewBindings.findChildViewById(rootView, id);
            if (tvBundlePay == null) {
                break missingId;
            }

            id = R.id.tvMoney;
            EditText tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tvMoneyText;
            TextView tvMoneyText = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyText == null) {
                break missingId;
            }

            id = R.id.tvTrueName;
            TextView tvTrueName = ViewBindings.findChildViewById(rootView, id);
            if (tvTrueName == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new FragmentBalanceCrashBinding((LinearLayout) rootView, etTrueName, ivPay, rlAliPay, rlTrueName,
                    tvAliPay, tvBalanceTip, tvBundlePay, tvMoney, tvMoneyText, tvTrueName);
        }
        // getResourceName turns the numeric id into its readable package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
