/*
 * Binds a course_itme layout to a RelativeLayout root and five children: the addtime, isshow,
 * playcount and text TextViews and the preview ImageView. inflate builds the view tree and passes
 * it to bind. bind resolves the children one after another and throws at the first absent one, so
 * no binding is created with a missing view.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class CourseItmeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addtime;

  @NonNull
  public final TextView isshow;

  @NonNull
  public final TextView playcount;

  /**
   * The only non-text child. Its lookup fails with ClassCastException if the view with
   * R.id.preview is not an ImageView.
   */
  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView text;

  private CourseItmeBinding(@NonNull RelativeLayout rootView, @NonNull TextView addtime,
      @NonNull TextView isshow, @NonNull TextView playcount, @NonNull ImageView preview,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.addtime = addtime;
    this.isshow = isshow;
    this.playcount = playcount;
    this.preview = preview;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItmeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent for layout params only. The root is attached by addView when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static CourseItmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_itme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run alphabetically by id name: addtime, isshow, playcount, preview, text. For example,
   * if isshow and text are both missing, addtime succeeds, the isshow lookup returns null, and the
   * message names isshow.
   */
  @NonNull
  public static CourseItmeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.addtime;
      TextView addtime = ViewBindings.findChildViewById(rootView, id);
      if (addtime == null) {
        break missingId;
      }

      id = R.id.isshow;
      TextView isshow = ViewBindings.findChildViewById(rootView, id);
      if (isshow == null) {
        break missingId;
      }

      id = R.id.playcount;
      TextView playcount = ViewBindings.findChildViewById(rootView, id);
      if (playcount == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only once all five children are found; the root cast fails for anything but a
      // RelativeLayout.
      return new CourseItmeBinding((RelativeLayout) rootView, addtime, isshow, playcount, preview,
          text);
    }
    // id holds the lookup that returned null, and getResourceName converts it into the text of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
