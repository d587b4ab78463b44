/*
 * Gives typed access to a common_dialog view tree. It holds a RelativeLayout root with title,
 * content, OK and cancel text views; the content view is a DynamicHeightTextView. inflate builds
 * the tree and forwards it to bind. bind looks the four children up and throws when any is
 * missing, so a returned binding always has every field set.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrovio.ui.view.DynamicHeightTextView;

import alleren.com.R;

public final class CommonDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  /**
   * The one custom view type in this binding. It is found by id like the others, but the typed
   * assignment checks its class. A layout whose tv_content is a plain TextView therefore throws
   * ClassCastException in bind.
   */
  @NonNull
  public final DynamicHeightTextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private CommonDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
      @NonNull DynamicHeightTextView tvContent, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. Attachment happens through
   * addView, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order cancel, content, ok, title. For example, if both tv_ok and tv_title
   * are missing, the break happens with id set to R.id.tv_ok, so only tv_ok is named.
   */
  @NonNull
  public static CommonDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      DynamicHeightTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new CommonDialogBinding((RelativeLayout) rootView, tvCancel, tvContent, tvOk, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
