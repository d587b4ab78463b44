/*
 * Turns the talent_item layout into typed references. inflate parses the layout and passes its top
 * view to bind. bind looks up eight required descendants by ID in a fixed order and, only when all
 * are found, stores them with the RelativeLayout root in a new object whose fields are all final.
 * A missing ID ends binding with a NullPointerException that names the first absent view, so no
 * half-filled instance is ever built.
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

public final class TalentItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout center;

    @NonNull
    public final ImageView contact;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView subjectName;

    @NonNull
    public final TextView tag;

    @NonNull
    public final ImageView userHead;

    @NonNull
    public final TextView userName;

    @NonNull
    public final TextView workYear;

    private TalentItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout center,
            @NonNull ImageView contact, @NonNull TextView status, @NonNull TextView subjectName,
            @NonNull TextView tag, @NonNull ImageView userHead, @NonNull TextView userName,
            @NonNull TextView workYear) {
        this.rootView = rootView;
        this.center = center;
        this.contact = contact;
        this.status = status;
        this.subjectName = subjectName;
        this.tag = tag;
        this.userHead = userHead;
        this.userName = userName;
        this.workYear = workYear;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TalentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TalentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent, when given, only supplies layout params,
        // and attaching is done by hand below, because LayoutInflater returns the parent instead
        // of the layout's top view when it attaches.
        View root = inflater.inflate(R.layout.talent_item, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TalentItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a break leaves the labelled block it still holds
        // the ID that was not found.
        int id;
        missingId: {
            id = R.id.center;
            LinearLayout center = ViewBindings.findChildViewById(rootView, id);
            if (center == null) {
                break missingId;
            }

            id = R.id.contact;
            ImageView contact = ViewBindings.findChildViewById(rootView, id);
            if (contact == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.subject_name;
            TextView subjectName = ViewBindings.findChildViewById(rootView, id);
            if (subjectName == null) {
                break missingId;
            }

            id = R.id.tag;
            TextView tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }

            id = R.id.user_head;
            ImageView userHead = ViewBindings.findChildViewById(rootView, id);
            if (userHead == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.work_year;
            TextView workYear = ViewBindings.findChildViewById(rootView, id);
            if (workYear == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the cast throws ClassCastException if
            // the given view is not a RelativeLayout.
            return new TalentItemBinding((RelativeLayout) rootView, center, contact, status,
                    subjectName, tag, userHead, userName, workYear);
        }
        // Example: if contact and tag are both absent, the break after the contact lookup fires
        // first, so the message ends with the resource name of R.id.contact, in the form
        // package:id/contact.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
