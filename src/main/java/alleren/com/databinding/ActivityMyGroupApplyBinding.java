/*
 * Gives typed access to the activity_my_group_apply layout: a LinearLayout root holding an
 * ImageView named back, a RecyclerView and a tip text view. bind looks up the three by id in turn
 * and returns an instance only when all of them exist. Otherwise it throws a NullPointerException
 * carrying the first missing resource name.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class ActivityMyGroupApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * The listView id must refer to a RecyclerView in this layout, while
   * ActivityMinePacketRecordBinding binds the same id as a ListView; each lookup is scoped to its
   * own root, so the two do not clash.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView tip;

  private ActivityMyGroupApplyBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView listView, @NonNull TextView tip) {
    this.rootView = rootView;
    this.back = back;
    this.listView = listView;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGroupApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGroupApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_group_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGroupApplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.back resolves to an ImageView here but to a TextView in ActivityMinecourseBinding; a
      // wrong class under this id fails with ClassCastException at assignment.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      return new ActivityMyGroupApplyBinding((LinearLayout) rootView, back, listView, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
