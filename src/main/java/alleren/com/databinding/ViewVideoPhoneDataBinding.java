/*
 * Connects the view_video_phone_data layout to typed references for its back button image and its
 * play control, which is a LinearLayout. Both inflate overloads inflate the layout and pass the
 * root to bind. bind fetches the two children in order and builds the binding, or throws a
 * NullPointerException with the resource name of the first child it cannot find.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class ViewVideoPhoneDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout playBtn;

  private ViewVideoPhoneDataBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout playBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.playBtn = playBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoPhoneDataBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the root gets no layout params from a container at
    // this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoPhoneDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_video_phone_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoPhoneDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.play_btn;
      LinearLayout playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a FrameLayout, otherwise this
      // cast throws ClassCastException.
      return new ViewVideoPhoneDataBinding((FrameLayout) rootView, backBtn, playBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
