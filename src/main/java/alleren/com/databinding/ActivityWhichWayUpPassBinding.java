/*
 * Wraps the view tree of the activity_which_way_up_pass layout: a root LinearLayout plus two
 * RelativeLayouts and a TextView found under it. Both inflate overloads end in bind, which is the
 * only way to build an instance. bind either finds all three child views or throws, so each public
 * field is non-null once an object exists.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class ActivityWhichWayUpPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlForget;

  @NonNull
  public final RelativeLayout rlRemember;

  @NonNull
  public final TextView tip;

  private ActivityWhichWayUpPassBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlForget, @NonNull RelativeLayout rlRemember, @NonNull TextView tip) {
    this.rootView = rootView;
    this.rlForget = rlForget;
    this.rlRemember = rlRemember;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhichWayUpPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes get no container to turn them
    // into layout params, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhichWayUpPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can be applied. Attaching is left
    // to the next step, so the returned view is always the layout's root and never the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.activity_which_way_up_pass, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here, despite the @Nullable annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhichWayUpPassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rl_forget;
      RelativeLayout rlForget = ViewBindings.findChildViewById(rootView, id);
      if (rlForget == null) {
        break missingId;
      }

      id = R.id.rl_remember;
      RelativeLayout rlRemember = ViewBindings.findChildViewById(rootView, id);
      if (rlRemember == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // Assumes the bound root is a LinearLayout; any other root type throws ClassCastException.
      return new ActivityWhichWayUpPassBinding((LinearLayout) rootView, rlForget, rlRemember, tip);
    }
    // If rl_forget and tip are both missing, id still holds R.id.rl_forget when the block is left,
    // so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
