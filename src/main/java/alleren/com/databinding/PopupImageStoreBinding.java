/*
 * Wraps the popup_image_store layout, exposing a RelativeLayout root, the title TextView and two
 * parallel groups for local and web images, each made of an ImageView, a LinearLayout and a
 * TextView. bind resolves all seven children before constructing, so a returned instance has every
 * field non-null. inflate only creates the tree and delegates to bind. The first missing id, in
 * the order the fields are declared, is reported in a NullPointerException.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

/**
 * A view Binding object that can be used to access elements of the corresponding layout XML
 * file.
 */
@SuppressWarnings("unused")
public final class PopupImageStoreBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot as a RelativeLayout, so callers get the concrete type without
   * casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLocalImage;

  @NonNull
  public final ImageView ivWebImage;

  @NonNull
  public final LinearLayout llLocalImage;

  @NonNull
  public final LinearLayout llWebImage;

  @NonNull
  public final TextView tvLocalImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWebImage;

  /**
   * Arguments are positional and several share a type. Swapping llLocalImage and llWebImage, or
   * any of the three TextViews, would still compile but would attach the wrong views to the
   * fields.
   */
  private PopupImageStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLocalImage, @NonNull ImageView ivWebImage,
      @NonNull LinearLayout llLocalImage, @NonNull LinearLayout llWebImage,
      @NonNull TextView tvLocalImage, @NonNull TextView tvTitle, @NonNull TextView tvWebImage) {
    this.rootView = rootView;
    this.ivLocalImage = ivLocalImage;
    this.ivWebImage = ivWebImage;
    this.llLocalImage = llLocalImage;
    this.llWebImage = llWebImage;
    this.tvLocalImage = tvLocalImage;
    this.tvTitle = tvTitle;
    this.tvWebImage = tvWebImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupImageStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupImageStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.popup_image_store, parent, false);
    // The view is added here only after inflating with attachToRoot false, so the inflater itself
    // never attaches. A true flag with a null parent fails at addView.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupImageStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_local_image;
      ImageView ivLocalImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalImage == null) {
        break missingId;
      }

      id = R.id.iv_web_image;
      ImageView ivWebImage = ViewBindings.findChildViewById(rootView, id);
      if (ivWebImage == null) {
        break missingId;
      }

      id = R.id.ll_local_image;
      LinearLayout llLocalImage = ViewBindings.findChildViewById(rootView, id);
      if (llLocalImage == null) {
        break missingId;
      }

      id = R.id.ll_web_image;
      LinearLayout llWebImage = ViewBindings.findChildViewById(rootView, id);
      if (llWebImage == null) {
        break missingId;
      }

      id = R.id.tv_local_image;
      TextView tvLocalImage = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalImage == null) {
        break missingId;
      }

      // tv_title sits between tv_local_image and tv_web_image in the check order. So if tv_title
      // and tv_web_image are both missing, the message names tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_web_image;
      TextView tvWebImage = ViewBindings.findChildViewById(rootView, id);
      if (tvWebImage == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the bound root to be a
      // RelativeLayout.
      return new PopupImageStoreBinding((RelativeLayout) rootView, ivLocalImage, ivWebImage,
          llLocalImage, llWebImage, tvLocalImage, tvTitle, tvWebImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
