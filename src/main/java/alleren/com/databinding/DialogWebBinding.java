/*
 * Binds the dialog_web layout, a RelativeLayout root containing a TextView tvTip and a WebView.
 * The inflate overloads create the tree and pass it to bind, which finds tvTip and then webView.
 * bind returns a binding only when both exist; otherwise it throws a NullPointerException naming
 * the first id that is absent.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

/**
 * A view binding class for the layout layout/dialog_web.xml.
 */
public final class DialogWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final WebView webView;

  private DialogWebBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTip,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.tvTip = tvTip;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation; a true attachToParent adds the root afterward and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvTip;
      // tvTip is checked first, so a layout lacking both views reports tvTip, not webView.
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new DialogWebBinding((RelativeLayout) rootView, tvTip, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
