/*
 * Gives typed access to the icon_count_view layout: a LinearLayout holding a CountView from the
 * app's iconcountview package and an ImageView. inflate inflates the layout and passes its root to
 * bind, which looks up both children by id and throws if either is absent.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;
import alleren.com.ui.comment.iconcountview.CountView;

public final class IconCountViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * If the view under count_view in the layout is not a CountView, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CountView countView;

  @NonNull
  public final ImageView imageView;

  private IconCountViewBinding(@NonNull LinearLayout rootView, @NonNull CountView countView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.countView = countView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconCountViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; the root is left unattached and gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconCountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icon_count_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconCountViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run count_view then image_view; the first null one ends the block and is the one
    // reported.
    missingId: {
      id = R.id.count_view;
      CountView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new IconCountViewBinding((LinearLayout) rootView, countView, imageView);
    }
    // When count_view is present but image_view is missing, id is R.id.image_view and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
