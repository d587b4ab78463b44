/*
 * Binds the activity_mine_packet_record layout, rooted in a LinearLayout, to an object exposing a
 * ListView, a CommonRefreshLayout and a plain View. inflate builds the tree and delegates to bind.
 * bind resolves the three children in order and throws, naming the first id it cannot find.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.CommonRefreshLayout;

import alleren.com.R;

public final class ActivityMinePacketRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so whatever view class sits under content_line passes this lookup without
   * a ClassCastException.
   */
  @NonNull
  public final View contentLine;

  @NonNull
  public final ListView listView;

  @NonNull
  public final CommonRefreshLayout xRefreshView;

  private ActivityMinePacketRecordBinding(@NonNull LinearLayout rootView,
      @NonNull View contentLine, @NonNull ListView listView,
      @NonNull CommonRefreshLayout xRefreshView) {
    this.rootView = rootView;
    this.contentLine = contentLine;
    this.listView = listView;
    this.xRefreshView = xRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMinePacketRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMinePacketRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; with attachToParent true the explicit addView
    // does it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine_packet_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMinePacketRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_line;
      View contentLine = ViewBindings.findChildViewById(rootView, id);
      if (contentLine == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.xRefreshView;
      // The generic lookup casts to CommonRefreshLayout on assignment, so a different class under
      // xRefreshView fails here with a ClassCastException rather than the missing-view exception.
      CommonRefreshLayout xRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (xRefreshView == null) {
        break missingId;
      }

      return new ActivityMinePacketRecordBinding((LinearLayout) rootView, contentLine, listView,
          xRefreshView);
    }
    // Reached only through a break; id then holds the first unresolved id, e.g. R.id.listView when
    // content_line exists but listView does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
