/*
 * Binds the all-subject layout. inflate builds the view from R.layout.activity_all_subject, and
 * bind pulls ten child views into final fields alongside the LinearLayout root, among them a
 * RecyclerView and a CommonRefreshLayout. Both inflate overloads end in bind, which can also be
 * used on an existing view. A missing child stops bind with an exception.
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

import com.common.CommonRefreshLayout;

import alleren.com.R;

public final class ActivityAllSubjectBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts the given view to LinearLayout, so that must be the
   * layout's root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gqz;

  /**
   * gqzView and zsbView are bound as plain View, so callers get no widget-specific methods on
   * them.
   */
  @NonNull
  public final View gqzView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView subjectList;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView titles;

  @NonNull
  public final CommonRefreshLayout xRefreshView;

  @NonNull
  public final LinearLayout zsb;

  @NonNull
  public final View zsbView;

  private ActivityAllSubjectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout gqz,
      @NonNull View gqzView, @NonNull ImageView ivBack, @NonNull RecyclerView subjectList,
      @NonNull LinearLayout tabLayout, @NonNull TextView tip, @NonNull TextView titles,
      @NonNull CommonRefreshLayout xRefreshView, @NonNull LinearLayout zsb, @NonNull View zsbView) {
    this.rootView = rootView;
    this.gqz = gqz;
    this.gqzView = gqzView;
    this.ivBack = ivBack;
    this.subjectList = subjectList;
    this.tabLayout = tabLayout;
    this.tip = tip;
    this.titles = titles;
    this.xRefreshView = xRefreshView;
    this.zsb = zsb;
    this.zsbView = zsbView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent is dereferenced, so it must be supplied; the default
    // overload passes null and false.
    View root = inflater.inflate(R.layout.activity_all_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllSubjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup so that, after a break out of this block, it identifies
    // the view that was not found.
    missingId: {
      id = R.id.gqz;
      LinearLayout gqz = ViewBindings.findChildViewById(rootView, id);
      if (gqz == null) {
        break missingId;
      }

      id = R.id.gqzView;
      View gqzView = ViewBindings.findChildViewById(rootView, id);
      if (gqzView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.subject_list;
      RecyclerView subjectList = ViewBindings.findChildViewById(rootView, id);
      if (subjectList == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.titles;
      TextView titles = ViewBindings.findChildViewById(rootView, id);
      if (titles == null) {
        break missingId;
      }

      id = R.id.xRefreshView;
      // Custom widget types are found by id alone and cast on assignment, so a view of another
      // type under this id would fail with a ClassCastException.
      CommonRefreshLayout xRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (xRefreshView == null) {
        break missingId;
      }

      id = R.id.zsb;
      LinearLayout zsb = ViewBindings.findChildViewById(rootView, id);
      if (zsb == null) {
        break missingId;
      }

      id = R.id.zsbView;
      View zsbView = ViewBindings.findChildViewById(rootView, id);
      if (zsbView == null) {
        break missingId;
      }

      // Reached only once all ten views are non-null.
      return new ActivityAllSubjectBinding((LinearLayout) rootView, gqz, gqzView, ivBack,
          subjectList, tabLayout, tip, titles, xRefreshView, zsb, zsbView);
    }
    // Turns the last id tried into its resource name, for example one ending in id/zsbView, for
    // the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
