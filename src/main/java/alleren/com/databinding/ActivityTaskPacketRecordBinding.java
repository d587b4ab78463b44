/*
 * Binds the activity_task_packet_record layout, a LinearLayout root holding a ListView, an
 * ImageButton and a CommonRefreshLayout, to three final fields. The inflate methods inflate that
 * layout and pass the root to bind. bind resolves the three children by id in order and builds the
 * object only when none is null. Otherwise it throws, naming the first missing id.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.CommonRefreshLayout;

import alleren.com.R;

public final class ActivityTaskPacketRecordBinding implements ViewBinding {
  /**
   * The root LinearLayout, which getRoot returns. listView, vLeft and xRefreshView are views
   * inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ImageButton vLeft;

  /**
   * Typed as CommonRefreshLayout, so the view under R.id.xRefreshView must be that class. Another
   * type there throws ClassCastException during bind.
   */
  @NonNull
  public final CommonRefreshLayout xRefreshView;

  private ActivityTaskPacketRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listView, @NonNull ImageButton vLeft,
      @NonNull CommonRefreshLayout xRefreshView) {
    this.rootView = rootView;
    this.listView = listView;
    this.vLeft = vLeft;
    this.xRefreshView = xRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskPacketRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskPacketRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater only uses parent for layout params. The manual addView
    // below attaches the root when attachToParent is true, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_task_packet_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskPacketRecordBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Checked in the order listView, vLeft, xRefreshView. A layout missing vLeft and xRefreshView
    // reports vLeft.
    missingId: {
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.vLeft;
      ImageButton vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.xRefreshView;
      CommonRefreshLayout xRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (xRefreshView == null) {
        break missingId;
      }

      return new ActivityTaskPacketRecordBinding((LinearLayout) rootView, listView, vLeft,
          xRefreshView);
    }
    // Converts the failing int id into its resource name so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
