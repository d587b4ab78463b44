/*
 * Gives typed access to the view_video_top_menu layout: a LinearLayout root holding back and
 * settings buttons, title, time and network type texts, a battery image and an info container.
 * inflate builds the view tree and delegates to bind, which resolves the seven children one by one
 * in a fixed order and stops at the first one that is absent. The instance holds only references
 * and no other state, so binding the same root again gives another holder over the same views.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class ViewVideoTopMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView batteryImg;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView networkTypeTv;

  @NonNull
  public final ImageView settingBtn;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * The constructor is private, so instances come only from bind, which passes every child only
   * after checking it is non-null.
   */
  private ViewVideoTopMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView batteryImg, @NonNull LinearLayout infoLayout,
      @NonNull TextView networkTypeTv, @NonNull ImageView settingBtn, @NonNull TextView timeTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.batteryImg = batteryImg;
    this.infoLayout = infoLayout;
    this.networkTypeTv = networkTypeTv;
    this.settingBtn = settingBtn;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; it becomes the real parent only through the
    // addView call below.
    View root = inflater.inflate(R.layout.view_video_top_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoTopMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order written here, and if several children are missing, only the first
    // in this order reaches the exception. For example, a root lacking both info_layout and
    // title_tv reports info_layout.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.battery_img;
      ImageView batteryImg = ViewBindings.findChildViewById(rootView, id);
      if (batteryImg == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.network_type_tv;
      TextView networkTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (networkTypeTv == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      ImageView settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must receive the top menu's own root view, not a
      // container that holds it.
      return new ViewVideoTopMenuBinding((LinearLayout) rootView, backBtn, batteryImg, infoLayout,
          networkTypeTv, settingBtn, timeTv, titleTv);
    }
    // getResourceName gives the full name, for example "alleren.com:id/time_tv", so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
