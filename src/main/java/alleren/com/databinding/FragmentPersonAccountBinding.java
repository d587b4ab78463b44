/*
 * Binds the fragment_person_account layout, whose root is an AutoLinearLayout, to its one required
 * TextView, tvBalance. inflate builds the view tree and passes it to bind. bind finds tvBalance by
 * id or throws a NullPointerException naming the missing id.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zhy.autolayout.AutoLinearLayout;

import alleren.com.R;

public final class FragmentPersonAccountBinding implements ViewBinding {
    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final TextView tvBalance;

    private FragmentPersonAccountBinding(@NonNull AutoLinearLayout rootView,
                                         @NonNull TextView tvBalance) {
        this.rootView = rootView;
        this.tvBalance = tvBalance;
    }

    /**
     * Returns the root typed as AutoLinearLayout, so callers get the library type without a cast.
     */
    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPersonAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that root is the layout's own top view; when attachToParent is
        // true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.fragment_person_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPersonAccountBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tvBalance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root of the layout is not an
            // AutoLinearLayout.
            return new FragmentPersonAccountBinding((AutoLinearLayout) rootView, tvBalance);
        }
        // With a single lookup, id can only be R.id.tvBalance at this point, so the message always
        // names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
