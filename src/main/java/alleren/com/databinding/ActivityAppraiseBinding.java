/*
 * Binds the appraise layout. inflate creates it from R.layout.activity_appraise, and bind resolves
 * eight child views into final fields next to the LinearLayout root, among them an EditText, a
 * RecyclerView and a StarBarView. bind either returns a complete binding or throws when a view is
 * missing, so every public field is non-null after construction.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;
import alleren.com.ui.widget.StarBarView;

public final class ActivityAppraiseBinding implements ViewBinding {
  /**
   * Returned by getRoot; the view given to bind is cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText content;

  @NonNull
  public final RecyclerView images;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final StarBarView star;

  @NonNull
  public final TextView starttext;

  @NonNull
  public final TextView subjectName;

  @NonNull
  public final TextView tvNext;

  /**
   * Only bind calls this, and only after each argument has been found.
   */
  private ActivityAppraiseBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull EditText content, @NonNull RecyclerView images, @NonNull ImageView selectImage,
      @NonNull StarBarView star, @NonNull TextView starttext, @NonNull TextView subjectName,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.back = back;
    this.content = content;
    this.images = images;
    this.selectImage = selectImage;
    this.star = star;
    this.starttext = starttext;
    this.subjectName = subjectName;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but never attaches the view. Attaching is
    // done by addView only when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_appraise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppraiseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Before each search, id is set to the wanted view, so when a lookup returns null the break
    // leaves the failing id ready for the message below.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.images;
      RecyclerView images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.select_image;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.star;
      // StarBarView is looked up like the platform widgets, and the result is cast to it on
      // assignment.
      StarBarView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.starttext;
      TextView starttext = ViewBindings.findChildViewById(rootView, id);
      if (starttext == null) {
        break missingId;
      }

      id = R.id.subject_name;
      TextView subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // All eight views were found, so the binding is built with them in field order.
      return new ActivityAppraiseBinding((LinearLayout) rootView, back, content, images,
          selectImage, star, starttext, subjectName, tvNext);
    }
    // Example: without R.id.tv_next, the message becomes "Missing required view with ID: "
    // followed by a name ending in id/tv_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
