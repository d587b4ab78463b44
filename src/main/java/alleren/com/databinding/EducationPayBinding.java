/*
 * Binds the education_pay layout, whose RelativeLayout root holds ten named children: eight
 * TextViews, an ImageView back and a nested RelativeLayout top_bar. Either inflate overload builds
 * the tree and passes its root to bind. bind looks up each child by id in a fixed sequence and
 * builds the binding only when all ten are found. The first missing id ends the sequence and is
 * reported by resource name in a NullPointerException, so a layout that lacks one of these ids
 * fails at bind time rather than later, when a field is used.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

/**
 * A view binding class for the layout layout/education_pay.xml.
 */
public final class EducationPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aliPay;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView education;

  @NonNull
  public final TextView inputCode;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView price1;

  @NonNull
  public final TextView school;

  /**
   * topBar is itself a RelativeLayout inside the root; the two fields share a type but refer to
   * different views.
   */
  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView wxPay;

  /**
   * Private so every instance passes through bind, where each of the ten children has already been
   * checked for null.
   */
  private EducationPayBinding(@NonNull RelativeLayout rootView, @NonNull TextView aliPay,
      @NonNull ImageView back, @NonNull TextView education, @NonNull TextView inputCode,
      @NonNull TextView pay, @NonNull TextView price, @NonNull TextView price1,
      @NonNull TextView school, @NonNull RelativeLayout topBar, @NonNull TextView wxPay) {
    this.rootView = rootView;
    this.aliPay = aliPay;
    this.back = back;
    this.education = education;
    this.inputCode = inputCode;
    this.pay = pay;
    this.price = price;
    this.price1 = price1;
    this.school = school;
    this.topBar = topBar;
    this.wxPay = wxPay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; the addView below attaches the root only when attachToParent is true,
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.education_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The sequence is ali_pay, back, education, input_code, pay, price, price1, school, top_bar,
      // wx_pay; a layout lacking both price1 and wx_pay reports price1, the seventh lookup.
      id = R.id.ali_pay;
      TextView aliPay = ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.education;
      TextView education = ViewBindings.findChildViewById(rootView, id);
      if (education == null) {
        break missingId;
      }

      id = R.id.input_code;
      TextView inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price1;
      TextView price1 = ViewBindings.findChildViewById(rootView, id);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.school;
      TextView school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.wx_pay;
      TextView wxPay = ViewBindings.findChildViewById(rootView, id);
      if (wxPay == null) {
        break missingId;
      }

      // Eight arguments share the TextView type, so the compiler would not catch two of them
      // swapped; the order must match the constructor's parameters.
      return new EducationPayBinding((RelativeLayout) rootView, aliPay, back, education, inputCode,
          pay, price, price1, school, topBar, wxPay);
    }
    // id is the last value assigned before the break, which is the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
