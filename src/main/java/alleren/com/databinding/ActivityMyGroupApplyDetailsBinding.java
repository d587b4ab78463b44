/*
 * Exposes the twelve named children of the activity_my_group_apply_details layout, under a
 * LinearLayout root, as public final fields: nine text views, two image views and a RecyclerView.
 * Both inflate overloads end in bind, which checks the ids in the fixed order apply_num, back,
 * head, info, listView, ll_exam_center, oldprice, price, subject_name, time, tvTip, user_phone.
 * The binding is constructed only when all twelve resolve; the first failure ends the search and
 * is reported by resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class ActivityMyGroupApplyDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyNum;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView head;

  @NonNull
  public final TextView info;

  @NonNull
  public final RecyclerView listView;

  /**
   * Bound as a TextView; findChildViewById casts to the declared type, so the view under
   * ll_exam_center must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView llExamCenter;

  @NonNull
  public final TextView oldprice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView subjectName;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView userPhone;

  /**
   * Argument order matches the field order and the order of lookups in bind; adding a view means
   * updating the field, this signature and the constructor call together.
   */
  private ActivityMyGroupApplyDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyNum, @NonNull ImageView back, @NonNull ImageView head,
      @NonNull TextView info, @NonNull RecyclerView listView, @NonNull TextView llExamCenter,
      @NonNull TextView oldprice, @NonNull TextView price, @NonNull TextView subjectName,
      @NonNull TextView time, @NonNull TextView tvTip, @NonNull TextView userPhone) {
    this.rootView = rootView;
    this.applyNum = applyNum;
    this.back = back;
    this.head = head;
    this.info = info;
    this.listView = listView;
    this.llExamCenter = llExamCenter;
    this.oldprice = oldprice;
    this.price = price;
    this.subjectName = subjectName;
    this.time = time;
    this.tvTip = tvTip;
    this.userPhone = userPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGroupApplyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGroupApplyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_group_apply_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGroupApplyDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The search is sequential and stops at the first failure, so a layout missing both time and
    // user_phone reports only time, and user_phone is never looked up.
    missingId: {
      id = R.id.apply_num;
      TextView applyNum = ViewBindings.findChildViewById(rootView, id);
      if (applyNum == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_exam_center;
      TextView llExamCenter = ViewBindings.findChildViewById(rootView, id);
      if (llExamCenter == null) {
        break missingId;
      }

      id = R.id.oldprice;
      TextView oldprice = ViewBindings.findChildViewById(rootView, id);
      if (oldprice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.subject_name;
      TextView subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.user_phone;
      TextView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      // The cast to LinearLayout means a layout whose root is another ViewGroup throws
      // ClassCastException here, after all twelve lookups have succeeded.
      return new ActivityMyGroupApplyDetailsBinding((LinearLayout) rootView, applyNum, back, head,
          info, listView, llExamCenter, oldprice, price, subjectName, time, tvTip, userPhone);
    }
    // The message ends with the package-qualified name, such as "<package>:id/time" for the case
    // above; the exception type is NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
