/*
 * Inflates or wraps the activity_realname2 layout and exposes its root LinearLayout plus five
 * required child views as final fields. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order and either returns a fully filled binding or throws, so no instance
 * ever holds a null view.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

/**
 * Layout binding for the {@code R.layout.activity_realname2} view.
 */
public final class ActivityRealname2Binding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button btnSubmit;
    public final TextView cardId;
    public final TextView content;
    public final TextView phone;
    public final TextView userName;

    private ActivityRealname2Binding(LinearLayout rootView, Button btnSubmit, TextView cardId,
            TextView content, TextView phone, TextView userName) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.cardId = cardId;
        this.content = content;
        this.phone = phone;
        this.userName = userName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityRealname2Binding inflate(LayoutInflater inflater) {
        // With no parent, the inflater has no container from which to build layout params for the
        // root, so its layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    public static ActivityRealname2Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the inflated view itself instead of the parent, so
        // bind gets the layout root; the parent is still passed so matching layout params are
        // created. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_realname2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRealname2Binding bind(View rootView) {
        // Keeps the id of the latest lookup, so after a break the exception names the first
        // missing view: a layout lacking card_id reports card_id even if user_name is also absent.
        int id;
        missingId: {
            id = R.id.btnSubmit;
            Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }
            id = R.id.card_id;
            TextView cardId = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cardId == null) {
                break missingId;
            }
            id = R.id.content;
            TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.phone;
            TextView phone = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }
            id = R.id.user_name;
            TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }
            // The layout root must be a LinearLayout, otherwise this cast throws
            // ClassCastException.
            return new ActivityRealname2Binding((LinearLayout) rootView, btnSubmit, cardId, content,
                    phone, userName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
