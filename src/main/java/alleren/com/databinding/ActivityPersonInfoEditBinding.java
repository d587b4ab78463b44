/*
 * Binds activity_person_info_edit, a LinearLayout root with an EditText and a tip TextView, and
 * exposes both as public final fields. bind looks up et_edit and then tv_tip, and throws naming
 * the first one that is missing.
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

public final class ActivityPersonInfoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEdit;

  @NonNull
  public final TextView tvTip;

  private ActivityPersonInfoEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etEdit,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.etEdit = etEdit;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToParent false, the root gets layout parameters from parent
    // but stays detached, and the caller adds it itself.
    View root = inflater.inflate(R.layout.activity_person_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // et_edit is checked first, so when both ids are absent the message names et_edit only.
      id = R.id.et_edit;
      EditText etEdit = ViewBindings.findChildViewById(rootView, id);
      if (etEdit == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Both lookups have succeeded at this point, but the root must still be a LinearLayout for
      // the cast to pass.
      return new ActivityPersonInfoEditBinding((LinearLayout) rootView, etEdit, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
