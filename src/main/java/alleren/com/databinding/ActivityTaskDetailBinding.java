/*
 * Binds the activity_task_detail layout: a LinearLayout root with a Button under tv_commit and a
 * ProgressWebView under webView. The inflate methods create the tree and pass it to bind. bind
 * finds both children by id, or throws, before the private constructor stores them.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrovio.ui.view.ProgressWebView;

import alleren.com.R;

public final class ActivityTaskDetailBinding implements ViewBinding {
  /**
   * The inflated root; getRoot hands back this same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button tvCommit;

  /**
   * Typed as the library's ProgressWebView, so the view under R.id.webView must be of that class.
   */
  @NonNull
  public final ProgressWebView webView;

  private ActivityTaskDetailBinding(@NonNull LinearLayout rootView, @NonNull Button tvCommit,
      @NonNull ProgressWebView webView) {
    this.rootView = rootView;
    this.tvCommit = tvCommit;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here, because attaching is left to the explicit
    // addView below. attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // tv_commit is checked before webView. If both are missing, the exception names tv_commit.
    missingId: {
      id = R.id.tv_commit;
      Button tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.webView;
      ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. It is reached only once both children exist.
      return new ActivityTaskDetailBinding((LinearLayout) rootView, tvCommit, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
