/*
 * Turns the test_item layout into typed references. bind finds a TextView with ID pricedisplay and
 * a plain View with ID root below the LinearLayout top view, and stores both with it. The first
 * absent ID ends binding with a NullPointerException naming it.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class TestItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView pricedisplay;

    /**
     * This is the child with id R.id.root, not the layout root. getRoot returns rootView, which is
     * a different view.
     */
    @NonNull
    public final View root;

    private TestItemBinding(@NonNull LinearLayout rootView, @NonNull TextView pricedisplay,
            @NonNull View root) {
        this.rootView = rootView;
        this.pricedisplay = pricedisplay;
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TestItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TestItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This local root is the inflated top view passed to bind, not the root field, which bind
        // fills from R.id.root.
        View root = inflater.inflate(R.layout.test_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.pricedisplay;
            TextView pricedisplay = ViewBindings.findChildViewById(rootView, id);
            if (pricedisplay == null) {
                break missingId;
            }

            id = R.id.root;
            // The search begins at the top view's children, so an ID of root on the top element
            // itself would not match, and binding would fail here.
            View root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            // Reached only when both views exist; the cast throws ClassCastException if the given
            // view is not a LinearLayout.
            return new TestItemBinding((LinearLayout) rootView, pricedisplay, root);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
