/*
 * Binds the activity_set_or_reset_pay_pass layout, exposing two RelativeLayout containers and two
 * TextViews as final fields. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to the given parent, and then call bind. bind checks the four ids in order and
 * either builds the binding around the LinearLayout root or throws, naming the first id it could
 * not find.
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

public final class ActivitySetOrResetPayPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlResettingPass;

  @NonNull
  public final RelativeLayout rlSettingPass;

  @NonNull
  public final TextView tvResettingPass;

  @NonNull
  public final TextView tvSettingPass;

  /**
   * Private; instances come only from bind, after all four references have been found.
   */
  private ActivitySetOrResetPayPassBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlResettingPass, @NonNull RelativeLayout rlSettingPass,
      @NonNull TextView tvResettingPass, @NonNull TextView tvSettingPass) {
    this.rootView = rootView;
    this.rlResettingPass = rlResettingPass;
    this.rlSettingPass = rlSettingPass;
    this.tvResettingPass = tvResettingPass;
    this.tvSettingPass = tvSettingPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetOrResetPayPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetOrResetPayPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens separately below, so a true
    // attachToParent still needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_or_reset_pay_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetOrResetPayPassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked in declaration order, from rl_resetting_pass to tvSettingPass, so if both
      // containers are absent the error names rl_resetting_pass.
      id = R.id.rl_resetting_pass;
      RelativeLayout rlResettingPass = ViewBindings.findChildViewById(rootView, id);
      if (rlResettingPass == null) {
        break missingId;
      }

      id = R.id.rl_setting_pass;
      RelativeLayout rlSettingPass = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingPass == null) {
        break missingId;
      }

      id = R.id.tvResettingPass;
      TextView tvResettingPass = ViewBindings.findChildViewById(rootView, id);
      if (tvResettingPass == null) {
        break missingId;
      }

      id = R.id.tvSettingPass;
      TextView tvSettingPass = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingPass == null) {
        break missingId;
      }

      // All four lookups have succeeded at this point. A root that is not a LinearLayout fails
      // with ClassCastException on this cast instead of the NullPointerException below.
      return new ActivitySetOrResetPayPassBinding((LinearLayout) rootView, rlResettingPass,
          rlSettingPass, tvResettingPass, tvSettingPass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
