/*
 * Holds typed references to the views of the item_comment layout: four TextViews, an ImageView, a
 * RelativeLayout and an IconCountView, all under a LinearLayout root. inflate builds the layout
 * and hands its root to bind, and bind alone wraps a view that already exists. bind resolves the
 * seven children by ID in field-name order and builds the instance only when every lookup
 * succeeds, so no public field is ever null. The first child not found ends bind with a
 * NullPointerException naming its resource.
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
import alleren.com.ui.comment.iconcountview.IconCountView;

public final class ItemCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView commentnum;

    @NonNull
    public final TextView context;

    @NonNull
    public final ImageView head;

    /**
     * Found by ID below the root, unlike the LinearLayout roots that other bindings reuse as a
     * field; it is never the same object as getRoot.
     */
    @NonNull
    public final RelativeLayout lyRoot;

    @NonNull
    public final TextView phone;

    /**
     * Typed as the project's IconCountView, so a layout view of another class under praise_view3
     * fails with ClassCastException at the lookup.
     */
    @NonNull
    public final IconCountView praiseView3;

    @NonNull
    public final TextView time;

    /**
     * Private, so bind is the only way to create an instance.
     */
    private ItemCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView commentnum,
            @NonNull TextView context, @NonNull ImageView head, @NonNull RelativeLayout lyRoot,
            @NonNull TextView phone, @NonNull IconCountView praiseView3, @NonNull TextView time) {
        this.rootView = rootView;
        this.commentnum = commentnum;
        this.context = context;
        this.head = head;
        this.lyRoot = lyRoot;
        this.phone = phone;
        this.praiseView3 = praiseView3;
        this.time = time;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; attaching happens through addView
        // below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentBinding bind(@NonNull View rootView) {
        // On a missing child view, break out and report its resource name.
        int id;
        missingId: {
            // Every step sets id before searching so that the failure branch can name the lookup
            // that broke out.
            id = R.id.commentnum;
            TextView commentnum = ViewBindings.findChildViewById(rootView, id);
            if (commentnum == null) {
                break missingId;
            }

            id = R.id.context;
            TextView context = ViewBindings.findChildViewById(rootView, id);
            if (context == null) {
                break missingId;
            }

            id = R.id.head;
            ImageView head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }

            // The layout ID uses an underscore while the field is camelCase, so a failure here
            // reports ly_root rather than lyRoot.
            id = R.id.ly_root;
            RelativeLayout lyRoot = ViewBindings.findChildViewById(rootView, id);
            if (lyRoot == null) {
                break missingId;
            }

            id = R.id.phone;
            TextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.praise_view3;
            IconCountView praiseView3 = ViewBindings.findChildViewById(rootView, id);
            if (praiseView3 == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout at the top of item_comment; a root of another
            // type throws ClassCastException after all seven lookups pass.
            return new ItemCommentBinding((LinearLayout) rootView, commentnum, context, head, lyRoot,
                    phone, praiseView3, time);
        }
        // id holds the first missing ID; for example, if phone is absent, praise_view3 and time
        // are never searched and phone is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
