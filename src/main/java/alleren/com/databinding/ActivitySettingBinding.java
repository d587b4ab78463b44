/*
 * Binds the activity_setting layout to an object holding its LinearLayout root and two required
 * RelativeLayout children. inflate creates the view tree and passes it to bind. bind resolves
 * rl_pass_login, then rl_pass_setting, and throws before any object is built if either is not
 * found, naming the first one absent.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlPassLogin;

  @NonNull
  public final RelativeLayout rlPassSetting;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlPassLogin, @NonNull RelativeLayout rlPassSetting) {
    this.rootView = rootView;
    this.rlPassLogin = rlPassLogin;
    this.rlPassSetting = rlPassSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the optional addView below is the only place the root gets
    // attached.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rl_pass_login;
      RelativeLayout rlPassLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlPassLogin == null) {
        break missingId;
      }

      id = R.id.rl_pass_setting;
      RelativeLayout rlPassSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlPassSetting == null) {
        break missingId;
      }

      // Both fields are non-null here, because any null lookup breaks out of the block before
      // construction.
      return new ActivitySettingBinding((LinearLayout) rootView, rlPassLogin, rlPassSetting);
    }
    // id still holds whichever of the two ids failed, because it is reassigned before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
