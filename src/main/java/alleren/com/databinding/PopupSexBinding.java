/*
 * Binds the popup_sex layout: a LinearLayout root holding three TextViews, tv00, tv01 and tv02.
 * inflate builds the tree and calls bind. bind finds the three ids in numeric order and either
 * returns the holder or throws naming the first absent one.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

/**
 * A view Binding object that can be used to access elements of the corresponding layout XML
 * file.
 */
@SuppressWarnings("unused")
public final class PopupSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv00;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  private PopupSexBinding(@NonNull LinearLayout rootView, @NonNull TextView tv00,
      @NonNull TextView tv01, @NonNull TextView tv02) {
    this.rootView = rootView;
    this.tv00 = tv00;
    this.tv01 = tv01;
    this.tv02 = tv02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot) {
    // The parent supplies layout params even when not attaching. Attaching is handled separately
    // so that bind sees the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.popup_sex, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv00;
      TextView tv00 = ViewBindings.findChildViewById(rootView, id);
      if (tv00 == null) {
        break missingId;
      }

      // With tv00 present and tv01 absent, id is left at R.id.tv01 and tv02 is never searched.
      id = R.id.tv01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv02;
      TextView tv02 = ViewBindings.findChildViewById(rootView, id);
      if (tv02 == null) {
        break missingId;
      }

      return new PopupSexBinding((LinearLayout) rootView, tv00, tv01, tv02);
    }
    // The message is built from the entry name of the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
