/*
 * Holds typed references to the eleven required children of the activity_check_phone layout and to
 * its LinearLayout root. The children are a CheckBox, two EditTexts (etPhone, etPhoneInviate),
 * four ImageViews, the llService and rlInviate containers, and the tvService and tvSummit
 * TextViews. Both inflate methods inflate that layout and hand the result to bind. bind looks up
 * each child by id in a fixed order and either returns a fully populated binding or throws for the
 * first child that is absent.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

/**
 * 检验当前手机号码的页面的 ViewBinding 类
 */
public final class ActivityCheckPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPhoneInviate;

  @NonNull
  public final ImageView iconClear;

  @NonNull
  public final ImageView iconClearInviate;

  @NonNull
  public final ImageView iconUser;

  @NonNull
  public final ImageView iconUserInviate;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final RelativeLayout rlInviate;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvSummit;

  /**
   * Private, and reached only from bind after every lookup has passed its null check, so each
   * public field is non-null once an instance exists. The arguments are positional and several
   * share a type, so the call in bind must list them in this order.
   */
  private ActivityCheckPhoneBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull EditText etPhone, @NonNull EditText etPhoneInviate, @NonNull ImageView iconClear,
      @NonNull ImageView iconClearInviate, @NonNull ImageView iconUser,
      @NonNull ImageView iconUserInviate, @NonNull LinearLayout llService,
      @NonNull RelativeLayout rlInviate, @NonNull TextView tvService, @NonNull TextView tvSummit) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.etPhone = etPhone;
    this.etPhoneInviate = etPhoneInviate;
    this.iconClear = iconClear;
    this.iconClearInviate = iconClearInviate;
    this.iconUser = iconUser;
    this.iconUserInviate = iconUserInviate;
    this.llService = llService;
    this.rlInviate = rlInviate;
    this.tvService = tvService;
    this.tvSummit = tvSummit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the parent only supplies layout params. Attaching
    // happens below, so a caller passing attachToParent true must also pass a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_check_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckPhoneBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      // Each step assigns id before searching, so a break leaves id pointing at the child that
      // failed. findChildViewById returns null when no view with that id is found below rootView.
      // If a view with the id exists but is not a CheckBox, the assignment throws
      // ClassCastException instead of reaching the error path.
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_phone_inviate;
      EditText etPhoneInviate = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneInviate == null) {
        break missingId;
      }

      id = R.id.icon_clear;
      ImageView iconClear = ViewBindings.findChildViewById(rootView, id);
      if (iconClear == null) {
        break missingId;
      }

      id = R.id.icon_clear_inviate;
      ImageView iconClearInviate = ViewBindings.findChildViewById(rootView, id);
      if (iconClearInviate == null) {
        break missingId;
      }

      id = R.id.icon_user;
      ImageView iconUser = ViewBindings.findChildViewById(rootView, id);
      if (iconUser == null) {
        break missingId;
      }

      id = R.id.icon_user_inviate;
      ImageView iconUserInviate = ViewBindings.findChildViewById(rootView, id);
      if (iconUserInviate == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.rl_inviate;
      RelativeLayout rlInviate = ViewBindings.findChildViewById(rootView, id);
      if (rlInviate == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_summit;
      TextView tvSummit = ViewBindings.findChildViewById(rootView, id);
      if (tvSummit == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all eleven lookups succeed. A
      // differently typed root therefore fails with ClassCastException at this point rather than
      // with the missing-view message.
      return new ActivityCheckPhoneBinding((LinearLayout) rootView, cbAgree, etPhone,
          etPhoneInviate, iconClear, iconClearInviate, iconUser, iconUserInviate, llService,
          rlInviate, tvService, tvSummit);
    }
    // Turns the numeric id into its full resource name, of the form package:type/entry. For
    // example, if tv_service is absent, the ten earlier lookups have passed, tv_summit is never
    // searched, and the message ends with tv_service's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
