/*
 * Turns the test_a_course layout into typed references. inflate parses it, and bind finds two
 * required descendants, an ExpandableListView and a CommonRefreshLayout, and stores them with the
 * LinearLayout root. The first absent ID stops binding with a NullPointerException naming it.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.CommonRefreshLayout;

import alleren.com.R;

public final class TestACourseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * R.id.list is one shared constant: here it must be an ExpandableListView, while
     * TestACommentBinding expects a ListView under the same ID. Each bind searches only its own
     * tree, so the two layouts do not clash.
     */
    @NonNull
    public final ExpandableListView list;

    @NonNull
    public final CommonRefreshLayout ref;

    private TestACourseBinding(@NonNull LinearLayout rootView, @NonNull ExpandableListView list,
            @NonNull CommonRefreshLayout ref) {
        this.rootView = rootView;
        this.list = list;
        this.ref = ref;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TestACourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TestACourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the LinearLayout root itself; attaching below
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.test_a_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestACourseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.list;
            ExpandableListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.ref;
            CommonRefreshLayout ref = ViewBindings.findChildViewById(rootView, id);
            if (ref == null) {
                break missingId;
            }

            // Reached only when both views are found; the cast throws ClassCastException if the
            // given view is not a LinearLayout.
            return new TestACourseBinding((LinearLayout) rootView, list, ref);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
