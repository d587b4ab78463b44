/*
 * Holds typed references into the notice layout: a RelativeLayout root, the TextViews agree and
 * title, the ImageView btnClose and the CustomWebView webView. inflate creates the tree from the
 * layout and passes it to bind. bind resolves each id in turn and constructs the holder only once
 * all four are found. A missing view ends binding with a NullPointerException naming its resource.
 */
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
import alleren.com.ui.widget.CustomWebView;

/**
 * A view Binding object that can be used to access elements of the corresponding layout XML
 * file.
 */
@SuppressWarnings("unused")
public final class NoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final CustomWebView webView;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null.
   */
  private NoticeBinding(@NonNull RelativeLayout rootView, @NonNull TextView agree,
      @NonNull ImageView btnClose, @NonNull TextView title, @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.agree = agree;
    this.btnClose = btnClose;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot) {
    // attachToRoot is not forwarded to the inflater. Attaching is done by hand below, so the
    // inflated root itself is the object passed to bind.
    View root = inflater.inflate(R.layout.notice, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // webView is looked up last, so a layout missing both title and webView reports title.
      id = R.id.webView;
      CustomWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root of the notice layout to be a RelativeLayout.
      return new NoticeBinding((RelativeLayout) rootView, agree, btnClose, title, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
