/*
 * Binds the fragment_apply02 layout, rooted in a RelativeLayout, to a CheckBox and a
 * CustomWebView. Every path goes through bind, which requires both children by id and throws a
 * NullPointerException naming the first one missing.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;
import alleren.com.ui.fragment.apply.CustomWebView;

public final class FragmentApply02Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cBox;

  /**
   * Typed as the project's CustomWebView, so the view found under R.id.webView must be of that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final CustomWebView webView;

  private FragmentApply02Binding(@NonNull RelativeLayout rootView, @NonNull CheckBox cBox,
      @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.cBox = cBox;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApply02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApply02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so this call returns its root. Attaching, when
    // asked for, is done afterwards with addView.
    View root = inflater.inflate(R.layout.fragment_apply02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApply02Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // c_box is checked before webView, so when both are absent the exception names c_box.
    missingId: {
      id = R.id.c_box;
      CheckBox cBox = ViewBindings.findChildViewById(rootView, id);
      if (cBox == null) {
        break missingId;
      }

      id = R.id.webView;
      CustomWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Both children were found, so only the cast can still fail, and it does so when the root is
      // not a RelativeLayout.
      return new FragmentApply02Binding((RelativeLayout) rootView, cBox, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
