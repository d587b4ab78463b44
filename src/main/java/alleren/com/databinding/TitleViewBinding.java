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
 * A view binding for the {@code title_view} layout resource file.
 */
public final class TitleViewBinding implements ViewBinding {
  /** The root view of this binding. */
  @NonNull
  private final RelativeLayout rootView;

  /** {@code @+id/ivBack} in the {@code title_view} layout file. */
  @NonNull
  public final ImageView ivBack;

  /** {@code @+id/right} in the {@code title_view} layout file. */
  @NonNull
  public final TextView right;

  /** {@code @+id/titletext} in the {@code title_view} layout file. */
  @NonNull
  public final TextView titletext;

  /**
   * Reached only from bind once all three views were found, so every field is non-null.
   */
  private TitleViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView right, @NonNull TextView titletext) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.right = right;
    this.titletext = titletext;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Adding it by hand keeps the inflated
    // root, not the parent, as the view passed to bind.
    View root = inflater.inflate(R.layout.title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checked as ivBack, right, then titletext. If ivBack and right are both missing, only ivBack
    // is reported.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.titletext;
      TextView titletext = ViewBindings.findChildViewById(rootView, id);
      if (titletext == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a RelativeLayout.
      return new TitleViewBinding((RelativeLayout) rootView, ivBack, right, titletext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
