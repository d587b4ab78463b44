/*
 * Inflates or wraps the news_item_layout view tree and keeps typed references to its
 * RelativeLayout root, the RecyclerView newsList and the CommonRefreshLayout xRefreshView. Both
 * inflate overloads end in bind. bind finds each child by id and builds the holder only if all are
 * present; otherwise it throws with the missing id's name.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.CommonRefreshLayout;

import alleren.com.R;

/**
 * A view Binding object that can be used to access elements of the corresponding layout XML
 * file.
 */
@SuppressWarnings("unused")
public final class NewsItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final CommonRefreshLayout xRefreshView;

  private NewsItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView newsList,
      @NonNull CommonRefreshLayout xRefreshView) {
    this.rootView = rootView;
    this.newsList = newsList;
    this.xRefreshView = xRefreshView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.news_item_layout, parent, false);
    // When attachToRoot is true, parent must be non-null. The view is added before bind runs, so
    // it stays attached even if bind then throws.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.newsList;
      RecyclerView newsList = ViewBindings.findChildViewById(rootView, id);
      if (newsList == null) {
        break missingId;
      }

      // If newsList was found but this lookup fails, id still holds R.id.xRefreshView at the
      // break, so the message names xRefreshView.
      id = R.id.xRefreshView;
      CommonRefreshLayout xRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (xRefreshView == null) {
        break missingId;
      }

      return new NewsItemLayoutBinding((RelativeLayout) rootView, newsList, xRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
