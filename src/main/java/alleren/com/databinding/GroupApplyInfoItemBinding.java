/*
 * Binds the group_apply_info_item layout, whose LinearLayout root holds five TextViews and three
 * ImageViews, to typed final fields. inflate produces the view tree, optionally adds it to a
 * parent, and passes its root to bind; bind resolves the eight children by id, throwing at the
 * first absent one, and otherwise constructs the binding. When a parent is passed with
 * attachToParent false, the parent only supplies layout params and the caller decides when to add
 * the root.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class GroupApplyInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardIdNum;

  @NonNull
  public final ImageView cardNegative;

  @NonNull
  public final ImageView cardPositive;

  @NonNull
  public final TextView classtype;

  @NonNull
  public final ImageView head;

  @NonNull
  public final TextView subjectName;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPhone;

  private GroupApplyInfoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cardIdNum,
      @NonNull ImageView cardNegative, @NonNull ImageView cardPositive,
      @NonNull TextView classtype, @NonNull ImageView head, @NonNull TextView subjectName,
      @NonNull TextView userName, @NonNull TextView userPhone) {
    this.rootView = rootView;
    this.cardIdNum = cardIdNum;
    this.cardNegative = cardNegative;
    this.cardPositive = cardPositive;
    this.classtype = classtype;
    this.head = head;
    this.subjectName = subjectName;
    this.userName = userName;
    this.userPhone = userPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static GroupApplyInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupApplyInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent instead of
    // the item root that bind expects.
    View root = inflater.inflate(R.layout.group_apply_info_item, parent, false);
    // Manual attach; with attachToParent true a null parent throws a NullPointerException here
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupApplyInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order of lookups decides which id is reported when several are missing: only the first
    // one checked.
    missingId: {
      id = R.id.cardIdNum;
      TextView cardIdNum = ViewBindings.findChildViewById(rootView, id);
      if (cardIdNum == null) {
        break missingId;
      }

      id = R.id.cardNegative;
      ImageView cardNegative = ViewBindings.findChildViewById(rootView, id);
      if (cardNegative == null) {
        break missingId;
      }

      id = R.id.cardPositive;
      ImageView cardPositive = ViewBindings.findChildViewById(rootView, id);
      if (cardPositive == null) {
        break missingId;
      }

      id = R.id.classtype;
      TextView classtype = ViewBindings.findChildViewById(rootView, id);
      if (classtype == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.subject_name;
      TextView subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_phone;
      TextView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      // The cast requires the item's top element to be a LinearLayout; otherwise a
      // ClassCastException is thrown, not the missing-view error.
      return new GroupApplyInfoItemBinding((LinearLayout) rootView, cardIdNum, cardNegative,
          cardPositive, classtype, head, subjectName, userName, userPhone);
    }
    // Example: cardIdNum, cardNegative, cardPositive, classtype and head are found but
    // subject_name is absent, so id is R.id.subject_name and its resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
