/*
 * Binds the popup_test_practice layout: a LinearLayout root holding seven TextViews, tv00 through
 * tv06. inflate produces the tree and passes it to bind. bind tries the ids from tv00 to tv06 and
 * constructs the holder only when every one is present. The first absent id stops the search and
 * is named in a thrown NullPointerException.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
public final class PopupTestPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv00;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv04;

  @NonNull
  public final TextView tv05;

  @NonNull
  public final TextView tv06;

  /**
   * The seven TextView parameters share one type, so their order must match the field order tv00
   * to tv06. A swap would compile and bind the wrong views.
   */
  private PopupTestPracticeBinding(@NonNull LinearLayout rootView, @NonNull TextView tv00,
      @NonNull TextView tv01, @NonNull TextView tv02, @NonNull TextView tv03,
      @NonNull TextView tv04, @NonNull TextView tv05, @NonNull TextView tv06) {
    this.rootView = rootView;
    this.tv00 = tv00;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.tv05 = tv05;
    this.tv06 = tv06;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTestPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false, so the returned root carries no layout params from a
    // parent and is not in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTestPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // parent, when given, only supplies layout params here. The attach step is done by the addView
    // below, so bind receives the inflated root.
    View root = inflater.inflate(R.layout.popup_test_practice, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTestPracticeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks it up and breaks on null. For example, with tv00 to tv03 present
    // and tv04 missing, four lookups succeed and the break leaves id at R.id.tv04.
    missingId: {
      id = R.id.tv00;
      TextView tv00 = ViewBindings.findChildViewById(rootView, id);
      if (tv00 == null) {
        break missingId;
      }

      id = R.id.tv01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv02;
      TextView tv02 = ViewBindings.findChildViewById(rootView, id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv03;
      TextView tv03 = ViewBindings.findChildViewById(rootView, id);
      if (tv03 == null) {
        break missingId;
      }

      id = R.id.tv04;
      TextView tv04 = ViewBindings.findChildViewById(rootView, id);
      if (tv04 == null) {
        break missingId;
      }

      id = R.id.tv05;
      TextView tv05 = ViewBindings.findChildViewById(rootView, id);
      if (tv05 == null) {
        break missingId;
      }

      id = R.id.tv06;
      TextView tv06 = ViewBindings.findChildViewById(rootView, id);
      if (tv06 == null) {
        break missingId;
      }

      return new PopupTestPracticeBinding((LinearLayout) rootView, tv00, tv01, tv02, tv03, tv04,
          tv05, tv06);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
