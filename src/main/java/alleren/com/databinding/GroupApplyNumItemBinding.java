/*
 * Exposes the views of the group_apply_num_item layout, a RelativeLayout holding two ImageViews
 * and four TextViews, through final fields. Both inflate overloads inflate the layout and delegate
 * to bind, which checks each child by id and either throws for the first absent one or builds the
 * binding.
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

public final class GroupApplyNumItemBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to it, so this layout's top element must
   * be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final TextView classtype;

  @NonNull
  public final ImageView less;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView onlynum;

  @NonNull
  public final TextView price;

  private GroupApplyNumItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView add,
      @NonNull TextView classtype, @NonNull ImageView less, @NonNull TextView num,
      @NonNull TextView onlynum, @NonNull TextView price) {
    this.rootView = rootView;
    this.add = add;
    this.classtype = classtype;
    this.less = less;
    this.num = num;
    this.onlynum = onlynum;
    this.price = price;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, the view a caller places in its container.
    return rootView;
  }

  @NonNull
  public static GroupApplyNumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupApplyNumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not parent; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.group_apply_num_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupApplyNumItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from any lookup breaks to the throw below with id set to that view's id; views after
    // it are not looked up.
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.classtype;
      TextView classtype = ViewBindings.findChildViewById(rootView, id);
      if (classtype == null) {
        break missingId;
      }

      id = R.id.less;
      ImageView less = ViewBindings.findChildViewById(rootView, id);
      if (less == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.onlynum;
      TextView onlynum = ViewBindings.findChildViewById(rootView, id);
      if (onlynum == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new GroupApplyNumItemBinding((RelativeLayout) rootView, add, classtype, less, num,
          onlynum, price);
    }
    // If add, classtype and less exist but num is missing, id is R.id.num and the exception
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
