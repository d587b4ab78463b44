package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.CommonRefreshLayout;

import alleren.com.R;

/**
 * A view binding for the {@code video_list} layout resource file.
 */
public final class VideoListBinding implements ViewBinding {
  /** The root view of this binding. */
  @NonNull
  private final CommonRefreshLayout rootView;

  /** {@code @+id/list} in the {@code video_list} layout file. */
  @NonNull
  public final ExpandableListView list;

  /** The same root view. */
  @NonNull
  public final CommonRefreshLayout ref;

  /**
   * rootView and ref always hold the same object, so both fields read the same refresh layout.
   */
  private VideoListBinding(@NonNull CommonRefreshLayout rootView,
      @NonNull ExpandableListView list, @NonNull CommonRefreshLayout ref) {
    this.rootView = rootView;
    this.list = list;
    this.ref = ref;
  }

  @NonNull
  @Override
  public CommonRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching by hand keeps bind working on the layout's
    // root.
    View root = inflater.inflate(R.layout.video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    // Only list is looked up. The refresh layout is the root itself, so it cannot be missing.
    missingId: {
      id = R.id.list;
      ExpandableListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // This cast runs only after list was found. A root that is not a CommonRefreshLayout then
      // throws ClassCastException.
      CommonRefreshLayout ref = (CommonRefreshLayout) rootView;

      return new VideoListBinding((CommonRefreshLayout) rootView, list, ref);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
