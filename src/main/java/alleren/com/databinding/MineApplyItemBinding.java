/*
 * Binds a list-item layout with a RelativeLayout root to eight child views found by id: five
 * TextViews, two RelativeLayouts and one ImageView. Both inflate overloads funnel into bind, which
 * looks up the children in a fixed order and stops at the first one missing. Every field is final
 * and set once in the private constructor, so bind is the only way an instance is made.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class MineApplyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bg;

  @NonNull
  public final TextView classtype;

  @NonNull
  public final TextView comment;

  @NonNull
  public final RelativeLayout fun;

  @NonNull
  public final ImageView head;

  /**
   * A child RelativeLayout with id R.id.root, distinct from rootView, which is the layout's own
   * root returned by getRoot().
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView subjectName;

  @NonNull
  public final TextView viceSubjectName;

  private MineApplyItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView bg,
      @NonNull TextView classtype, @NonNull TextView comment, @NonNull RelativeLayout fun,
      @NonNull ImageView head, @NonNull RelativeLayout root, @NonNull TextView subjectName,
      @NonNull TextView viceSubjectName) {
    this.rootView = rootView;
    this.bg = bg;
    this.classtype = classtype;
    this.comment = comment;
    this.fun = fun;
    this.head = head;
    this.root = root;
    this.subjectName = subjectName;
    this.viceSubjectName = viceSubjectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineApplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineApplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives the root the parent's layout params; if
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.mine_apply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineApplyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records the id before searching so that a break leaves the failing id in id; the
    // lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.bg;
      TextView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.classtype;
      TextView classtype = ViewBindings.findChildViewById(rootView, id);
      if (classtype == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.fun;
      RelativeLayout fun = ViewBindings.findChildViewById(rootView, id);
      if (fun == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // Field names are the ids in camel case: subject_name becomes subjectName and
      // vice_subject_name becomes viceSubjectName.
      id = R.id.subject_name;
      TextView subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.vice_subject_name;
      TextView viceSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (viceSubjectName == null) {
        break missingId;
      }

      return new MineApplyItemBinding((RelativeLayout) rootView, bg, classtype, comment, fun, head,
          root, subjectName, viceSubjectName);
    }
    // Example: if bg and classtype are found but comment is absent, id equals R.id.comment here
    // and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
