/*
 * Binds the view_video_loading layout to typed fields. inflate turns the layout into a view tree
 * and hands its root to bind. bind looks up the back button and the recycler view by id and wraps
 * them, with the root, in one instance. Callers either inflate fresh or bind a root they already
 * have, and in both cases a missing child stops binding with a NullPointerException that names its
 * id.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class ViewVideoLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewVideoLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBtn,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so that parent only supplies layout params,
    // and the view is added by hand below when asked. A null parent therefore works only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.view_video_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // After a break out of this block, id still holds the last id tried, so it names the child
    // that was not found. The cast at the end requires the root to be a FrameLayout.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewVideoLoadingBinding((FrameLayout) rootView, backBtn, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
