/*
 * Wraps the views of the dialog_phone_view layout, a LinearLayout root holding one RecyclerView,
 * so callers reach them as typed fields instead of by id lookups. Either inflate overload creates
 * the layout and hands it to bind, which finds the RecyclerView, casts the root and builds the
 * binding. bind can also be called directly on a view tree inflated elsewhere. A missing child
 * surfaces at once as a NullPointerException naming the id.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

/**
 * A view binding class for the layout layout/dialog_phone_view.xml.
 */
public final class DialogPhoneViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listView;

  private DialogPhoneViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching the root; attaching
    // happens only below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_phone_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new DialogPhoneViewBinding((LinearLayout) rootView, listView);
    }
    // Reached only by breaking out of the block, so id still holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
