/*
 * Binds the activity_subject layout, exposing a TextView and a RecyclerView beneath a LinearLayout
 * root. inflate produces the view tree, and bind looks up name and then subject_list. The binding
 * is built only when both exist; otherwise bind throws with the resource name of the one not
 * found.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class ActivitySubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  /**
   * bind only locates this view; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView subjectList;

  private ActivitySubjectBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull RecyclerView subjectList) {
    this.rootView = rootView;
    this.name = name;
    this.subjectList = subjectList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false keeps the root unattached while still giving it layout params
    // from the parent, when one is given.
    View root = inflater.inflate(R.layout.activity_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.subject_list;
      RecyclerView subjectList = ViewBindings.findChildViewById(rootView, id);
      if (subjectList == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivitySubjectBinding((LinearLayout) rootView, name, subjectList);
    }
    // If name is missing, subject_list is never looked up, so the message names name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
