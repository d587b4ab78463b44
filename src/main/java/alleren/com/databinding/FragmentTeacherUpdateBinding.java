/*
 * Wraps the views of the fragment_teacher_update layout so callers reach them through typed final
 * fields instead of repeated id lookups. Both inflate overloads end in bind, which looks up each
 * required child of the root by id, stops at the first one absent and throws, or else passes all
 * of them to the private constructor. A caller therefore gets either an object whose fields are
 * all non-null or an exception, and uses getRoot to place the layout.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class FragmentTeacherUpdateBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept apart from the child fields and returned by getRoot; bind
   * casts it to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final RadioButton rbFuXun;

  @NonNull
  public final RadioButton rbHuanZheng;

  @NonNull
  public final RadioButton rgChuXun;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSummit;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has been
   * checked for null.
   */
  private FragmentTeacherUpdateBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull View line, @NonNull LinearLayout llUpdate, @NonNull RadioButton rbFuXun,
      @NonNull RadioButton rbHuanZheng, @NonNull RadioButton rgChuXun, @NonNull RadioGroup rgType,
      @NonNull Spinner spinner, @NonNull TextView tvContent, @NonNull TextView tvSelect,
      @NonNull TextView tvSummit, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.line = line;
    this.llUpdate = llUpdate;
    this.rbFuXun = rbFuXun;
    this.rbHuanZheng = rbHuanZheng;
    this.rgChuXun = rgChuXun;
    this.rgType = rgType;
    this.spinner = spinner;
    this.tvContent = tvContent;
    this.tvSelect = tvSelect;
    this.tvSummit = tvSummit;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater would otherwise return the parent rather
    // than the inflated layout, and bind needs the layout's own root; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_teacher_update, parent, false);
    // Attaching is done by hand instead, so parent must be non-null whenever attachToParent is
    // true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each successful lookup falls through to the next; the first null breaks out of this labeled
    // block with id still holding that view's id, so only the first missing view in this order is
    // reported.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.rb_fu_xun;
      RadioButton rbFuXun = ViewBindings.findChildViewById(rootView, id);
      if (rbFuXun == null) {
        break missingId;
      }

      id = R.id.rb_huan_zheng;
      RadioButton rbHuanZheng = ViewBindings.findChildViewById(rootView, id);
      if (rbHuanZheng == null) {
        break missingId;
      }

      id = R.id.rg_chu_xun;
      RadioButton rgChuXun = ViewBindings.findChildViewById(rootView, id);
      if (rgChuXun == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_summit;
      TextView tvSummit = ViewBindings.findChildViewById(rootView, id);
      if (tvSummit == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new FragmentTeacherUpdateBinding((LinearLayout) rootView, etContent, line, llUpdate,
          rbFuXun, rbHuanZheng, rgChuXun, rgType, spinner, tvContent, tvSelect, tvSummit, tvTip);
    }
    // For example, if every view up to ll_update is found but rb_fu_xun is not, id is
    // R.id.rb_fu_xun and getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
