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
 * A view binding for the {@code user} layout resource file.
 */
public final class UserBinding implements ViewBinding {
  /** The root view of this binding. */
  @NonNull
  private final LinearLayout rootView;

  /** {@code @+id/content} in the {@code user} layout file. */
  @NonNull
  public final TextView content;

  /** {@code @+id/no} in the {@code user} layout file. */
  @NonNull
  public final TextView no;

  /** {@code @+id/yes} in the {@code user} layout file. */
  @NonNull
  public final TextView yes;

  /**
   * Built only by bind after content, no and yes were all found.
   */
  private UserBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView no, @NonNull TextView yes) {
    this.rootView = rootView;
    this.content = content;
    this.no = no;
    this.yes = yes;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching after inflation, not through the inflater, keeps the returned view the layout root
    // that bind expects.
    View root = inflater.inflate(R.layout.user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is content, no, yes. The exception names the first missing one, and later views are
    // not checked.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException here.
      return new UserBinding((LinearLayout) rootView, content, no, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
