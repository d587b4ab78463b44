/*
 * Binds the views of the activity_group_apple layout to typed fields. inflate builds the view tree
 * from the layout, and bind looks up the seven child views by id and hands them to the private
 * constructor. The result exposes those views as final fields. bind fails with a
 * NullPointerException naming the first id it cannot find, so a layout that drops or renames one
 * of these ids breaks at bind time rather than at first use.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

/**
 * Holds the views of activity_group_apple. All seven fields are non-null after construction.
 */
public final class ActivityGroupAppleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final Spinner city;

  @NonNull
  public final TextView discount;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView select;

  @NonNull
  public final TextView total;

  private ActivityGroupAppleBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull Spinner city, @NonNull TextView discount, @NonNull RecyclerView listView,
      @NonNull TextView pay, @NonNull TextView select, @NonNull TextView total) {
    this.rootView = rootView;
    this.back = back;
    this.city = city;
    this.discount = discount;
    this.listView = listView;
    this.pay = pay;
    this.select = select;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupAppleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so the caller adds getRoot() to its own
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupAppleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build the root's layout params from
    // parent and leaves the adding to the step below. attachToParent true needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_group_apple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupAppleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Views are looked up in a fixed order: back, city, discount, listView, pay, select, total.
    // The first null breaks out with id still set to that view's id, so only the first missing
    // view is reported. Example: a layout without city finds back, sets id to R.id.city, breaks,
    // and throws with that resource's name, such as "<package>:id/city".
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.city;
      Spinner city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast needs the layout's root to be a
      // LinearLayout.
      return new ActivityGroupAppleBinding((LinearLayout) rootView, back, city, discount, listView,
          pay, select, total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
