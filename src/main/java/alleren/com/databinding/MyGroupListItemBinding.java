/*
 * Binds a list-item layout whose RelativeLayout root holds five TextViews and one ImageView, found
 * by id. Both inflate overloads inflate the layout and hand the root to bind. bind checks the ids
 * in the order apply, head, info, price, subject_name, subject_nameapply and either returns a
 * binding with all six or throws a NullPointerException naming the first id not found. getRoot
 * returns the same root that was passed to bind.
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

public final class MyGroupListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView apply;

  @NonNull
  public final ImageView head;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView subjectName;

  /**
   * Bound to R.id.subject_nameapply, a separate id from the subject_name used for subjectName.
   */
  @NonNull
  public final TextView subjectNameapply;

  private MyGroupListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView apply,
      @NonNull ImageView head, @NonNull TextView info, @NonNull TextView price,
      @NonNull TextView subjectName, @NonNull TextView subjectNameapply) {
    this.rootView = rootView;
    this.apply = apply;
    this.head = head;
    this.info = info;
    this.price = price;
    this.subjectName = subjectName;
    this.subjectNameapply = subjectNameapply;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching uses parent only for layout params;
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.my_group_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyGroupListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup assigns id first, so a break leaves the id of the missing view in id for the
    // message below.
    missingId: {
      id = R.id.apply;
      TextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Field names follow the ids with underscores turned into camel case, so subject_name maps
      // to subjectName.
      id = R.id.subject_name;
      TextView subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.subject_nameapply;
      TextView subjectNameapply = ViewBindings.findChildViewById(rootView, id);
      if (subjectNameapply == null) {
        break missingId;
      }

      return new MyGroupListItemBinding((RelativeLayout) rootView, apply, head, info, price,
          subjectName, subjectNameapply);
    }
    // Example: a layout lacking only price passes the first three lookups and breaks at the
    // fourth, so the message names R.id.price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
