/*
 * Turns the test_a_comment layout into typed references. inflate parses it, and bind finds the
 * four required descendants (an EditText, a ListView, a CommonRefreshLayout and a TextView) in a
 * fixed order and stores them with the RelativeLayout root. The first absent ID stops binding with
 * a NullPointerException naming it.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.CommonRefreshLayout;

import alleren.com.R;

public final class TestACommentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText content;

    @NonNull
    public final ListView list;

    @NonNull
    public final CommonRefreshLayout ref;

    /**
     * Declared as TextView rather than Button; only the TextView API is reachable through this
     * field.
     */
    @NonNull
    public final TextView submit;

    private TestACommentBinding(@NonNull RelativeLayout rootView, @NonNull EditText content,
            @NonNull ListView list, @NonNull CommonRefreshLayout ref, @NonNull TextView submit) {
        this.rootView = rootView;
        this.content = content;
        this.list = list;
        this.ref = ref;
        this.submit = submit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TestACommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TestACommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout's own RelativeLayout, which bind
        // casts; attaching, when asked, is done below and needs a non-null parent.
        View root = inflater.inflate(R.layout.test_a_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestACommentBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the message below can name the first view not found.
        int id;
        missingId: {
            id = R.id.content;
            EditText content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.list;
            ListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.ref;
            CommonRefreshLayout ref = ViewBindings.findChildViewById(rootView, id);
            if (ref == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            // Reached only when all four views are found; the cast throws ClassCastException for a
            // root that is not a RelativeLayout.
            return new TestACommentBinding((RelativeLayout) rootView, content, list, ref, submit);
        }
        // Example: with list and submit both absent, the list lookup breaks first and the message
        // names package:id/list; submit is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
