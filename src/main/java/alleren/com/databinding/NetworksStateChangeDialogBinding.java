/*
 * Binds a dialog layout with a RelativeLayout root to six children: two LinearLayouts, two
 * Switches and two TextViews. inflate builds the view tree and passes its root to bind, which
 * resolves each child by id in declaration order. A complete set yields the binding, and the first
 * absent id aborts with a NullPointerException naming it. Fields are final, so a binding always
 * refers to the views of the one tree it was built from.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class NetworksStateChangeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNetWorks;

  @NonNull
  public final LinearLayout llWiFi;

  /**
   * Typed as the framework android.widget.Switch; the generic lookup casts to it on assignment, so
   * a view of another class under this id throws ClassCastException.
   */
  @NonNull
  public final Switch switch1;

  @NonNull
  public final Switch switch2;

  @NonNull
  public final TextView tvDismiss;

  /**
   * Bound to R.id.tv_title; the underscore id becomes the camel-case field name, unlike tvDismiss,
   * whose id already matches.
   */
  @NonNull
  public final TextView tvTitle;

  private NetworksStateChangeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNetWorks, @NonNull LinearLayout llWiFi, @NonNull Switch switch1,
      @NonNull Switch switch2, @NonNull TextView tvDismiss, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llNetWorks = llNetWorks;
    this.llWiFi = llWiFi;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.tvDismiss = tvDismiss;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworksStateChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworksStateChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params at inflation; attaching happens in the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.networks_state_change_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworksStateChangeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so breaking out leaves the id of the view just sought for
    // the error below.
    missingId: {
      id = R.id.llNetWorks;
      LinearLayout llNetWorks = ViewBindings.findChildViewById(rootView, id);
      if (llNetWorks == null) {
        break missingId;
      }

      id = R.id.llWiFi;
      LinearLayout llWiFi = ViewBindings.findChildViewById(rootView, id);
      if (llWiFi == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch2;
      Switch switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.tvDismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NetworksStateChangeDialogBinding((RelativeLayout) rootView, llNetWorks, llWiFi,
          switch1, switch2, tvDismiss, tvTitle);
    }
    // If, say, llWiFi is absent, id equals R.id.llWiFi and getResourceName turns it into the name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
