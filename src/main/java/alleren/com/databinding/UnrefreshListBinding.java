/*
 * Wraps an inflated unrefresh_list layout whose root is itself the list, so no child lookup is
 * needed. Both inflate methods build the view tree and hand its root to bind, which casts that
 * root once and stores it twice, as the root view and as listView.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import alleren.com.R;

/**
 * A view binding for the {@code unrefresh_list} layout resource file.
 */
public final class UnrefreshListBinding implements ViewBinding {
  /** The root view of this binding. */
  @NonNull
  private final ListView rootView;

  /** The root list view of the {@code unrefresh_list} layout file. */
  @NonNull
  public final ListView listView;

  private UnrefreshListBinding(@NonNull ListView rootView, @NonNull ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @NonNull
  @Override
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static UnrefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnrefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent only for layout params; attaching
    // happens next when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.unrefresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnrefreshListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ListView android_id_list = (ListView) rootView;

    return new UnrefreshListBinding((ListView) rootView, android_id_list);
  }
}
