/*
 * Binds the activity_common_layout tree: a content frame plus a title section whose views are
 * wrapped in their own TitleLayoutImageBinding. The inflate overloads create the tree and call
 * bind. bind checks flContent and then titlie, builds the nested binding, and passes both to the
 * private constructor.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class ActivityCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Holds a nested binding rather than a view, so the title's children are bound by
   * TitleLayoutImageBinding.bind and not by this class.
   */
  @NonNull
  public final TitleLayoutImageBinding titlie;

  private ActivityCommonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull TitleLayoutImageBinding titlie) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.titlie = titlie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params, while attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.activity_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.titlie;
      View titlie = ViewBindings.findChildViewById(rootView, id);
      if (titlie == null) {
        break missingId;
      }
      // Only the presence of the titlie view is checked here; any lookups inside it are left to
      // TitleLayoutImageBinding.bind, and an exception from that call propagates out of this
      // method unchanged.
      TitleLayoutImageBinding binding_titlie = TitleLayoutImageBinding.bind(titlie);

      return new ActivityCommonLayoutBinding((LinearLayout) rootView, flContent, binding_titlie);
    }
    // If titlie is the missing view, id still holds its value from the second lookup, so the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
