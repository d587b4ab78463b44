/*
 * Holds typed references to the eight views of the activity_test_question_search layout, whose
 * root is a LinearLayout. The inflate methods inflate that layout and hand the root to bind. bind
 * finds each view by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find, so a returned object always has all fields set.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class ActivityTestQuestionSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView iconClear;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSubject;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it passes only
   * views it has already found.
   */
  private ActivityTestQuestionSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView iconClear, @NonNull ListView listView,
      @NonNull TextView tvCount, @NonNull TextView tvDescribe, @NonNull TextView tvResult,
      @NonNull TextView tvSearch, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.iconClear = iconClear;
    this.listView = listView;
    this.tvCount = tvCount;
    this.tvDescribe = tvDescribe;
    this.tvResult = tvResult;
    this.tvSearch = tvSearch;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestQuestionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes get no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestQuestionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the root view itself is returned. The parent only supplies
    // layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_test_question_search, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestQuestionSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks to the error code after this block. The return inside it runs only
    // when all eight views were found.
    missingId: {
      // id is updated before each lookup so that, when a break happens, it names the view that was
      // missing.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.icon_clear;
      ImageView iconClear = ViewBindings.findChildViewById(rootView, id);
      if (iconClear == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root; any other root type throws ClassCastException here.
      return new ActivityTestQuestionSearchBinding((LinearLayout) rootView, etSearch, iconClear,
          listView, tvCount, tvDescribe, tvResult, tvSearch, tvSubject);
    }
    // Converts the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
