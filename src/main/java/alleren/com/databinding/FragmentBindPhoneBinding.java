/*
 * Holds typed references to eleven child views of the fragment_bind_phone layout, under a
 * LinearLayout root: two buttons, three text fields, five images and a nested LinearLayout.
 * Instances come only through inflate or bind. inflate creates the tree and passes its root to
 * bind, which looks up each view in a fixed order and builds the object only when all are present.
 * A missing view ends the lookup at once and raises a NullPointerException naming its id.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class FragmentBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnGetCode;

  /**
   * Looked up under the id et_pass; iconPass and llPass are likewise found under icon_pass and
   * ll_pass, so field names and layout ids do not match letter for letter.
   */
  @NonNull
  public final EditText etPass;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSMSCode;

  @NonNull
  public final ImageView iconPass;

  @NonNull
  public final ImageView ivClearPass;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final ImageView ivClearSMS;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout llPass;

  private FragmentBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnFinish,
      @NonNull Button btnGetCode, @NonNull EditText etPass, @NonNull EditText etPhone,
      @NonNull EditText etSMSCode, @NonNull ImageView iconPass, @NonNull ImageView ivClearPass,
      @NonNull ImageView ivClearPhone, @NonNull ImageView ivClearSMS, @NonNull ImageView ivPhone,
      @NonNull LinearLayout llPass) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnGetCode = btnGetCode;
    this.etPass = etPass;
    this.etPhone = etPhone;
    this.etSMSCode = etSMSCode;
    this.iconPass = iconPass;
    this.ivClearPass = ivClearPass;
    this.ivClearPhone = ivClearPhone;
    this.ivClearSMS = ivClearSMS;
    this.ivPhone = ivPhone;
    this.llPass = llPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching afterwards keeps the inflated root,
    // not the parent, as the value passed to bind. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so leaving this block keeps the id that failed; for example,
    // if btnFinish and btnGetCode are found but the et_pass view is not, id still holds
    // R.id.et_pass, the message names that resource, and the later lookups are skipped.
    missingId: {
      id = R.id.btnFinish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btnGetCode;
      Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.et_pass;
      EditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etSMSCode;
      EditText etSMSCode = ViewBindings.findChildViewById(rootView, id);
      if (etSMSCode == null) {
        break missingId;
      }

      id = R.id.icon_pass;
      ImageView iconPass = ViewBindings.findChildViewById(rootView, id);
      if (iconPass == null) {
        break missingId;
      }

      id = R.id.ivClearPass;
      ImageView ivClearPass = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPass == null) {
        break missingId;
      }

      id = R.id.ivClearPhone;
      ImageView ivClearPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPhone == null) {
        break missingId;
      }

      id = R.id.ivClearSMS;
      ImageView ivClearSMS = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSMS == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ll_pass;
      LinearLayout llPass = ViewBindings.findChildViewById(rootView, id);
      if (llPass == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown.
      return new FragmentBindPhoneBinding((LinearLayout) rootView, btnFinish, btnGetCode, etPass,
          etPhone, etSMSCode, iconPass, ivClearPass, ivClearPhone, ivClearSMS, ivPhone, llPass);
    }
    // The numeric id is turned into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
