/*
 * Binds the activity_suggest layout to typed fields, so callers never call findViewById
 * themselves. Either inflate method builds the view tree and hands it to bind. bind looks up two
 * EditText and two TextView children by id, in a fixed order, and only then calls the private
 * constructor. Each field is therefore set once and is non-null for the life of the object.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class ActivitySuggestBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received. getRoot returns this same instance, so it is the view to
   * pass to setContentView or to add to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvSummit;

  @NonNull
  public final TextView tvTip;

  private ActivitySuggestBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull EditText etPhone, @NonNull TextView tvSummit, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etPhone = etPhone;
    this.tvSummit = tvSummit;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater fit the root's layout params to it, while false stops it
    // from attaching; attaching happens below only on request. Calling with attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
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

      return new ActivitySuggestBinding((LinearLayout) rootView, etContent, etPhone, tvSummit,
          tvTip);
    }
    // id still holds the constant that failed. For example, if et_content is found but et_phone is
    // not, the message names the et_phone entry, and the already found et_content is dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
