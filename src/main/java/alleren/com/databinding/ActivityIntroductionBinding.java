/*
 * Binds the back text and the WebView of the activity_introduction layout to final fields. inflate
 * creates the view tree, and bind finds both children by id and passes them to the private
 * constructor. A layout without either id makes bind throw a NullPointerException that names it.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

/**
 * Holds the views of activity_introduction. Both fields are non-null after construction.
 */
public final class ActivityIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final WebView webView;

  private ActivityIntroductionBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.back = back;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens in the next step.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroductionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // back is checked before webView, so when both are missing only back's id ends up in the
    // exception message.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root of activity_introduction to be a LinearLayout.
      return new ActivityIntroductionBinding((LinearLayout) rootView, back, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
