/*
 * Holds typed references to the five views of the activity_videolist layout, whose root is a
 * LinearLayout. The inflate methods inflate the layout and pass its root to bind. bind looks up
 * back, chours, list, name and total in that order and builds the object only when all are
 * present. The first missing id ends the lookups with a NullPointerException naming it.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class ActivityVideolistBinding implements ViewBinding {
  /**
   * This is the layout root itself; getRoot returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here back is a TextView, so the view under this id must be a TextView for the lookup to work.
   */
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView chours;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView total;

  /**
   * The constructor is private; instances come only from bind, after all five views are found.
   */
  private ActivityVideolistBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull TextView chours, @NonNull ListView list, @NonNull TextView name,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.back = back;
    this.chours = chours;
    this.list = list;
    this.name = name;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideolistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the root view, not the parent, is returned. Attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_videolist, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideolistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labelled block. The return inside it runs only when every
    // view was found.
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was missing.
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.chours;
      TextView chours = ViewBindings.findChildViewById(rootView, id);
      if (chours == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other type throws ClassCastException here.
      return new ActivityVideolistBinding((LinearLayout) rootView, back, chours, list, name, total);
    }
    // getResourceName gives the failing id's package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
