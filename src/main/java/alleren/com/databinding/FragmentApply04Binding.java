/*
 * Binds the fragment_apply04 layout to a CheckBox and a CustomWebView under a LinearLayout root.
 * It uses the same ids and lookup order as FragmentApply02Binding but casts the root to
 * LinearLayout rather than RelativeLayout. bind builds the binding only when both children exist;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;
import alleren.com.ui.fragment.apply.CustomWebView;

public final class FragmentApply04Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cBox;

  @NonNull
  public final CustomWebView webView;

  private FragmentApply04Binding(@NonNull LinearLayout rootView, @NonNull CheckBox cBox,
      @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.cBox = cBox;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApply04Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApply04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the returned view is the layout's root. Attaching to parent
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_apply04, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApply04Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // c_box is looked up first and webView second, so a layout missing both reports c_box.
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

      // A root that is not a LinearLayout fails at this cast with a ClassCastException, even when
      // both children were found.
      return new FragmentApply04Binding((LinearLayout) rootView, cBox, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
