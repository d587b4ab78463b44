/*
 * Holds typed references to the fourteen views of the activity_user_login layout, whose root is a
 * LinearLayout. The inflate methods inflate the layout, optionally attach it to a parent, and pass
 * the root to bind. bind finds each view by id in a fixed order and builds the object only if
 * every lookup succeeds. Otherwise it throws a NullPointerException naming the first missing id.
 * Fields are final, so one instance always refers to one view tree.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class ActivityUserLoginBinding implements ViewBinding {
  /**
   * This is the layout root itself; getRoot returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's type is the class bind expects to find under that id, not what the name suggests.
   * btnLogin is a TextView and tvWX is a Button, so the layout must declare those classes under
   * these ids.
   */
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView iconClear;

  @NonNull
  public final ImageView iconClearPass;

  @NonNull
  public final ImageView iconPass;

  @NonNull
  public final ImageView iconUser;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final TextView tvFindPass;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSecretService;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final Button tvWX;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private ActivityUserLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogin,
      @NonNull CheckBox cbAgree, @NonNull EditText etPass, @NonNull EditText etPhone,
      @NonNull ImageView iconClear, @NonNull ImageView iconClearPass, @NonNull ImageView iconPass,
      @NonNull ImageView iconUser, @NonNull LinearLayout llService, @NonNull TextView tvFindPass,
      @NonNull TextView tvRegister, @NonNull TextView tvSecretService, @NonNull TextView tvService,
      @NonNull Button tvWX) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbAgree = cbAgree;
    this.etPass = etPass;
    this.etPhone = etPhone;
    this.iconClear = iconClear;
    this.iconClearPass = iconClearPass;
    this.iconPass = iconPass;
    this.iconUser = iconUser;
    this.llService = llService;
    this.tvFindPass = tvFindPass;
    this.tvRegister = tvRegister;
    this.tvSecretService = tvSecretService;
    this.tvService = tvService;
    this.tvWX = tvWX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root each call; that root is what gets passed to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_* attributes have no container to be applied
    // to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the root view rather than the parent.
    // The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_user_login, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labelled block. The return inside it is reached only
    // when all fourteen views were found.
    missingId: {
      // id is assigned before each lookup so that, on a break, it holds the id that was missing.
      // Lookups stop at the first failure, so only one missing id is reported even if later ones
      // are also absent.
      id = R.id.btn_login;
      // findChildViewById returns null rather than throwing when nothing under the root has this
      // id, and that null triggers the break.
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_pass;
      EditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.icon_clear;
      ImageView iconClear = ViewBindings.findChildViewById(rootView, id);
      if (iconClear == null) {
        break missingId;
      }

      id = R.id.icon_clear_pass;
      ImageView iconClearPass = ViewBindings.findChildViewById(rootView, id);
      if (iconClearPass == null) {
        break missingId;
      }

      id = R.id.icon_pass;
      ImageView iconPass = ViewBindings.findChildViewById(rootView, id);
      if (iconPass == null) {
        break missingId;
      }

      id = R.id.icon_user;
      ImageView iconUser = ViewBindings.findChildViewById(rootView, id);
      if (iconUser == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.tv_findPass;
      TextView tvFindPass = ViewBindings.findChildViewById(rootView, id);
      if (tvFindPass == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_secret_service;
      TextView tvSecretService = ViewBindings.findChildViewById(rootView, id);
      if (tvSecretService == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvWX;
      Button tvWX = ViewBindings.findChildViewById(rootView, id);
      if (tvWX == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivityUserLoginBinding((LinearLayout) rootView, btnLogin, cbAgree, etPass,
          etPhone, iconClear, iconClearPass, iconPass, iconUser, llService, tvFindPass, tvRegister,
          tvSecretService, tvService, tvWX);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never gets an object with an unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
