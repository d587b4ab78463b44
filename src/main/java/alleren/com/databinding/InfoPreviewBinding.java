/*
 * Holds typed references to the views of the info_preview layout, whose root is a CardView holding
 * twelve TextViews and one ImageView. inflate builds the layout and passes its root to bind, and
 * bind can also wrap a view inflated elsewhere. bind looks up all thirteen children in a fixed
 * order and calls the private constructor only when each one is found, so every public field of a
 * returned instance is non-null. A missing child ends bind with a NullPointerException that names
 * it.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class InfoPreviewBinding implements ViewBinding {
    /**
     * The CardView root, returned by getRoot; unlike the LinearLayout-rooted bindings, no public
     * field here points at the root itself.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView applySubject;

    @NonNull
    public final TextView cardIdNum;

    @NonNull
    public final TextView classtype;

    @NonNull
    public final TextView close;

    @NonNull
    public final TextView examArea;

    @NonNull
    public final TextView examType;

    @NonNull
    public final ImageView head;

    @NonNull
    public final TextView next;

    @NonNull
    public final TextView userEducation;

    @NonNull
    public final TextView userName;

    @NonNull
    public final TextView userNation;

    @NonNull
    public final TextView userPhone;

    @NonNull
    public final TextView userSex;

    /**
     * Private, so instances come only from bind; the arguments arrive in the order the lookups
     * run, sorted by field name.
     */
    private InfoPreviewBinding(@NonNull CardView rootView, @NonNull TextView applySubject,
            @NonNull TextView cardIdNum, @NonNull TextView classtype, @NonNull TextView close,
            @NonNull TextView examArea, @NonNull TextView examType, @NonNull ImageView head,
            @NonNull TextView next, @NonNull TextView userEducation, @NonNull TextView userName,
            @NonNull TextView userNation, @NonNull TextView userPhone, @NonNull TextView userSex) {
        this.rootView = rootView;
        this.applySubject = applySubject;
        this.cardIdNum = cardIdNum;
        this.classtype = classtype;
        this.close = close;
        this.examArea = examArea;
        this.examType = examType;
        this.head = head;
        this.next = next;
        this.userEducation = userEducation;
        this.userName = userName;
        this.userNation = userNation;
        this.userPhone = userPhone;
        this.userSex = userSex;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent, so the root's layout_ attributes are not turned into layout
     * parameters until some caller adds it to a container.
     */
    @NonNull
    public static InfoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching is done by the explicit addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.info_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoPreviewBinding bind(@NonNull View rootView) {
        // On a missing child view, break out and report its resource name.
        int id;
        missingId: {
            // Each step sets id before searching so that the failure branch below can report
            // whichever lookup broke out.
            id = R.id.applySubject;
            TextView applySubject = ViewBindings.findChildViewById(rootView, id);
            if (applySubject == null) {
                break missingId;
            }

            id = R.id.cardIdNum;
            TextView cardIdNum = ViewBindings.findChildViewById(rootView, id);
            if (cardIdNum == null) {
                break missingId;
            }

            id = R.id.classtype;
            TextView classtype = ViewBindings.findChildViewById(rootView, id);
            if (classtype == null) {
                break missingId;
            }

            id = R.id.close;
            TextView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.examArea;
            TextView examArea = ViewBindings.findChildViewById(rootView, id);
            if (examArea == null) {
                break missingId;
            }

            id = R.id.examType;
            TextView examType = ViewBindings.findChildViewById(rootView, id);
            if (examType == null) {
                break missingId;
            }

            id = R.id.head;
            // head is the only ImageView in this layout; a view of another class under this ID
            // makes the assignment throw ClassCastException instead of breaking out.
            ImageView head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }

            id = R.id.next;
            TextView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.userEducation;
            TextView userEducation = ViewBindings.findChildViewById(rootView, id);
            if (userEducation == null) {
                break missingId;
            }

            id = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.userNation;
            TextView userNation = ViewBindings.findChildViewById(rootView, id);
            if (userNation == null) {
                break missingId;
            }

            id = R.id.userPhone;
            TextView userPhone = ViewBindings.findChildViewById(rootView, id);
            if (userPhone == null) {
                break missingId;
            }

            id = R.id.userSex;
            TextView userSex = ViewBindings.findChildViewById(rootView, id);
            if (userSex == null) {
                break missingId;
            }

            // The root cast assumes info_preview has a CardView at its top; a root of another type
            // throws ClassCastException only after all thirteen lookups have succeeded.
            return new InfoPreviewBinding((CardView) rootView, applySubject, cardIdNum, classtype,
                    close, examArea, examType, head, next, userEducation, userName, userNation,
                    userPhone, userSex);
        }
        // Reached only by a break, so id is the ID that was not found; for example, a missing
        // examArea stops the search before examType through userSex and the message names
        // examArea.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
