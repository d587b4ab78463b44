/*
 * Binds the activity_setting_pay_pass layout: two EditText inputs, three ImageViews and a
 * TextView, all looked up under a LinearLayout root. The inflate overloads lead into bind, which
 * resolves the six ids in a fixed order. bind builds the binding only once every id is found;
 * otherwise it throws a NullPointerException carrying the resource name of the first id it could
 * not find.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class ActivitySettingPayPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding holds only references. Reading or changing the text of etPass and etPassNew is
   * done through these fields by whatever holds the binding.
   */
  @NonNull
  public final EditText etPass;

  @NonNull
  public final EditText etPassNew;

  @NonNull
  public final ImageView iconClear;

  @NonNull
  public final ImageView iconClearNew;

  @NonNull
  public final ImageView iconPass;

  @NonNull
  public final TextView tvSummit;

  /**
   * Private; instances come only from bind, after all six references have been checked as
   * non-null.
   */
  private ActivitySettingPayPassBinding(@NonNull LinearLayout rootView, @NonNull EditText etPass,
      @NonNull EditText etPassNew, @NonNull ImageView iconClear, @NonNull ImageView iconClearNew,
      @NonNull ImageView iconPass, @NonNull TextView tvSummit) {
    this.rootView = rootView;
    this.etPass = etPass;
    this.etPassNew = etPassNew;
    this.iconClear = iconClear;
    this.iconClearNew = iconClearNew;
    this.iconPass = iconPass;
    this.tvSummit = tvSummit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPayPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPayPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_pay_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPayPassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order matters for the error message: et_pass is checked first and tv_summit last, so if
      // et_pass_new and icon_pass are both absent the message names et_pass_new.
      id = R.id.et_pass;
      EditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.et_pass_new;
      EditText etPassNew = ViewBindings.findChildViewById(rootView, id);
      if (etPassNew == null) {
        break missingId;
      }

      id = R.id.icon_clear;
      ImageView iconClear = ViewBindings.findChildViewById(rootView, id);
      if (iconClear == null) {
        break missingId;
      }

      id = R.id.icon_clear_new;
      ImageView iconClearNew = ViewBindings.findChildViewById(rootView, id);
      if (iconClearNew == null) {
        break missingId;
      }

      id = R.id.icon_pass;
      ImageView iconPass = ViewBindings.findChildViewById(rootView, id);
      if (iconPass == null) {
        break missingId;
      }

      id = R.id.tv_summit;
      TextView tvSummit = ViewBindings.findChildViewById(rootView, id);
      if (tvSummit == null) {
        break missingId;
      }

      // Every lookup succeeded. The cast requires the top element of the layout to be a
      // LinearLayout, otherwise ClassCastException is thrown here.
      return new ActivitySettingPayPassBinding((LinearLayout) rootView, etPass, etPassNew,
          iconClear, iconClearNew, iconPass, tvSummit);
    }
    // Reached only through a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
