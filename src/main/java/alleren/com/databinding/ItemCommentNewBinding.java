/*
 * Holds typed references to the twenty child views of the item_comment_new layout under a
 * LinearLayout root. Most views come in matching pairs, a plain one and one prefixed official,
 * such as content and officialcontent or images and officialimages, while city, reply, star and
 * official have no counterpart. inflate builds the layout and passes its root to bind, which looks
 * up every child by ID in field-name order and calls the private constructor only when all twenty
 * are found. The first missing view ends bind with a NullPointerException naming its resource, so
 * a returned instance has no null fields.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;
import alleren.com.ui.comment.iconcountview.IconCountView;
import alleren.com.ui.widget.StarBarView;

public final class ItemCommentNewBinding implements ViewBinding {
    /**
     * The LinearLayout root returned by getRoot; no public field aliases it, since every field is
     * found by ID below it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView city;

    @NonNull
    public final TextView commentnum;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView head;

    /**
     * Only bound here; this class sets no adapter or layout manager on either RecyclerView.
     */
    @NonNull
    public final RecyclerView images;

    @NonNull
    public final TextView name;

    /**
     * A LinearLayout found by ID that shares its name with the official prefix; its code here is
     * only a lookup, like the other fields.
     */
    @NonNull
    public final LinearLayout official;

    @NonNull
    public final TextView officialcommentnum;

    @NonNull
    public final TextView officialcontent;

    @NonNull
    public final ImageView officialhead;

    @NonNull
    public final RecyclerView officialimages;

    @NonNull
    public final TextView officialname;

    @NonNull
    public final IconCountView officialpraiseView3;

    @NonNull
    public final LinearLayout officialstarroot;

    @NonNull
    public final TextView officialtime;

    @NonNull
    public final IconCountView praiseView3;

    @NonNull
    public final TextView reply;

    /**
     * The only StarBarView in this binding; officialstarroot has no StarBarView counterpart here.
     */
    @NonNull
    public final StarBarView star;

    @NonNull
    public final LinearLayout starroot;

    @NonNull
    public final TextView time;

    /**
     * Private, so bind is its only caller; the parameter order matches the lookup order below,
     * sorted by field name.
     */
    private ItemCommentNewBinding(@NonNull LinearLayout rootView, @NonNull TextView city,
            @NonNull TextView commentnum, @NonNull TextView content, @NonNull ImageView head,
            @NonNull RecyclerView images, @NonNull TextView name, @NonNull LinearLayout official,
            @NonNull TextView officialcommentnum, @NonNull TextView officialcontent,
            @NonNull ImageView officialhead, @NonNull RecyclerView officialimages,
            @NonNull TextView officialname, @NonNull IconCountView officialpraiseView3,
            @NonNull LinearLayout officialstarroot, @NonNull TextView officialtime,
            @NonNull IconCountView praiseView3, @NonNull TextView reply, @NonNull StarBarView star,
            @NonNull LinearLayout starroot, @NonNull TextView time) {
        this.rootView = rootView;
        this.city = city;
        this.commentnum = commentnum;
        this.content = content;
        this.head = head;
        this.images = images;
        this.name = name;
        this.official = official;
        this.officialcommentnum = officialcommentnum;
        this.officialcontent = officialcontent;
        this.officialhead = officialhead;
        this.officialimages = officialimages;
        this.officialname = officialname;
        this.officialpraiseView3 = officialpraiseView3;
        this.officialstarroot = officialstarroot;
        this.officialtime = officialtime;
        this.praiseView3 = praiseView3;
        this.reply = reply;
        this.star = star;
        this.starroot = starroot;
        this.time = time;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentNewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are not applied until some caller adds the
        // view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; attaching is done by addView below, which needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_comment_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentNewBinding bind(@NonNull View rootView) {
        // On a missing child view, break out and report its resource name.
        int id;
        missingId: {
            // Every step sets id first so that the failure branch names the lookup that broke out
            // rather than an earlier one.
            id = R.id.city;
            TextView city = ViewBindings.findChildViewById(rootView, id);
            if (city == null) {
                break missingId;
            }

            id = R.id.commentnum;
            TextView commentnum = ViewBindings.findChildViewById(rootView, id);
            if (commentnum == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.head;
            ImageView head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }

            id = R.id.images;
            // Typed as RecyclerView, so a view of another class under this ID throws
            // ClassCastException at the assignment instead of breaking out.
            RecyclerView images = ViewBindings.findChildViewById(rootView, id);
            if (images == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.official;
            LinearLayout official = ViewBindings.findChildViewById(rootView, id);
            if (official == null) {
                break missingId;
            }

            id = R.id.officialcommentnum;
            TextView officialcommentnum = ViewBindings.findChildViewById(rootView, id);
            if (officialcommentnum == null) {
                break missingId;
            }

            id = R.id.officialcontent;
            TextView officialcontent = ViewBindings.findChildViewById(rootView, id);
            if (officialcontent == null) {
                break missingId;
            }

            id = R.id.officialhead;
            ImageView officialhead = ViewBindings.findChildViewById(rootView, id);
            if (officialhead == null) {
                break missingId;
            }

            id = R.id.officialimages;
            RecyclerView officialimages = ViewBindings.findChildViewById(rootView, id);
            if (officialimages == null) {
                break missingId;
            }

            id = R.id.officialname;
            TextView officialname = ViewBindings.findChildViewById(rootView, id);
            if (officialname == null) {
                break missingId;
            }

            // The ID uses an underscore while the field is camelCase, so a failure here reports
            // officialpraise_view3.
            id = R.id.officialpraise_view3;
            IconCountView officialpraiseView3 = ViewBindings.findChildViewById(rootView, id);
            if (officialpraiseView3 == null) {
                break missingId;
            }

            id = R.id.officialstarroot;
            LinearLayout officialstarroot = ViewBindings.findChildViewById(rootView, id);
            if (officialstarroot == null) {
                break missingId;
            }

            id = R.id.officialtime;
            TextView officialtime = ViewBindings.findChildViewById(rootView, id);
            if (officialtime == null) {
                break missingId;
            }

            // The plain counterpart of the lookup above; both IconCountViews must exist for bind
            // to succeed.
            id = R.id.praise_view3;
            IconCountView praiseView3 = ViewBindings.findChildViewById(rootView, id);
            if (praiseView3 == null) {
                break missingId;
            }

            id = R.id.reply;
            TextView reply = ViewBindings.findChildViewById(rootView, id);
            if (reply == null) {
                break missingId;
            }

            id = R.id.star;
            StarBarView star = ViewBindings.findChildViewById(rootView, id);
            if (star == null) {
                break missingId;
            }

            id = R.id.starroot;
            LinearLayout starroot = ViewBindings.findChildViewById(rootView, id);
            if (starroot == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout at the top of item_comment_new; a root of
            // another type throws ClassCastException only after all twenty lookups pass.
            return new ItemCommentNewBinding((LinearLayout) rootView, city, commentnum, content,
                    head, images, name, official, officialcommentnum, officialcontent,
                    officialhead, officialimages, officialname, officialpraiseView3,
                    officialstarroot, officialtime, praiseView3, reply, star, starroot, time);
        }
        // Reached only by a break, so id holds the first ID not found; for example, if star is
        // missing, starroot and time are never searched, and the message names star even if those
        // later views are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
