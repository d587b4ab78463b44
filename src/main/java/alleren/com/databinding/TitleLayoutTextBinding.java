package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

/**
 * A view binding for the {@code title_layout_text} layout resource file.
 */
public final class TitleLayoutTextBinding implements ViewBinding {
  /** The root view of this binding. */
  @NonNull
  private final RelativeLayout rootView;

  /** {@code @+id/back} in the {@code title_layout_text} layout file. */
  @NonNull
  public final ImageButton back;

  /** {@code @+id/btn_right} in the {@code title_layout_text} layout file. */
  @NonNull
  public final TextView btnRight;

  /** {@code @+id/title} in the {@code title_layout_text} layout file. */
  @NonNull
  public final TextView title;

  /** {@code @+id/titleLine} in the {@code title_layout_text} layout file. */
  @NonNull
  public final View titleLine;

  /**
   * Only bind calls this, after every view was found, so no field of a built binding is null.
   */
  private TitleLayoutTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull TextView btnRight, @NonNull TextView title, @NonNull View titleLine) {
    this.rootView = rootView;
    this.back = back;
    this.btnRight = btnRight;
    this.title = title;
    this.titleLine = titleLine;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleLayoutTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleLayoutTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately so that bind
    // always gets the layout's own root, not the parent. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.title_layout_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleLayoutTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order. When several views are missing, only the first one checked is
    // named.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLine;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException.
      return new TitleLayoutTextBinding((RelativeLayout) rootView, back, btnRight, title,
          titleLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
