/*
 * Binds the activity_check_sms_code layout: a LinearLayout root holding an EditText etCode, an
 * ImageView iconClear, the TextViews tvPhone and tvSummit, and tvTime, an HtmlTextView from the
 * htmltextview library. The inflate methods produce the view tree. bind then resolves the five
 * children by id in the order they are declared and returns a binding only when all are present.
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

import org.sufficientlysecure.htmltextview.HtmlTextView;

import alleren.com.R;

/**
 * 检验短信验证码的页面的 ViewBinding 类
 */
public final class ActivityCheckSmsCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView iconClear;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSummit;

  /**
   * Typed as HtmlTextView rather than TextView, so the view with id tv_time must be that class or
   * a subclass. A plain TextView there would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final HtmlTextView tvTime;

  private ActivityCheckSmsCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull ImageView iconClear, @NonNull TextView tvPhone, @NonNull TextView tvSummit,
      @NonNull HtmlTextView tvTime) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.iconClear = iconClear;
    this.tvPhone = tvPhone;
    this.tvSummit = tvSummit;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. The parent, when given, only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_check_sms_code, parent, false);
    if (attachToParent) {
      // parent is annotated nullable, but this branch dereferences it, so attachToParent true
      // requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckSmsCodeBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookups stop at the first null. id is set just before each search, so after a break it
      // identifies exactly the view that was not found.
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.icon_clear;
      ImageView iconClear = ViewBindings.findChildViewById(rootView, id);
      if (iconClear == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_summit;
      TextView tvSummit = ViewBindings.findChildViewById(rootView, id);
      if (tvSummit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      HtmlTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All five locals are non-null here. rootView must be a LinearLayout or this cast throws,
      // even though every child was found.
      return new ActivityCheckSmsCodeBinding((LinearLayout) rootView, etCode, iconClear, tvPhone,
          tvSummit, tvTime);
    }
    // Example: if tv_phone is missing, et_code and icon_clear have passed, tv_summit and tv_time
    // are never searched, and the message names tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
