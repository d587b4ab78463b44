/*
 * Binds the activity_test_library_card_buy layout: a LinearLayout root with two Buttons, a
 * ScrollListView and two TextViews. The inflate methods inflate that layout and pass its root to
 * bind. bind finds all five children by id before the private constructor stores them in final
 * fields. A layout missing any one of them throws at bind time with the missing id's resource
 * name.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrovio.ui.view.ScrollListView;

import alleren.com.R;

public final class ActivityTestLibraryCardBuyBinding implements ViewBinding {
  /**
   * The root LinearLayout, returned by getRoot; the five view fields point into it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnVideo;

  /**
   * Typed as the library's ScrollListView. The view under R.id.listView in this layout must be
   * that class, while ActivityTaskPacketRecordBinding expects a plain ListView under the same id.
   */
  @NonNull
  public final ScrollListView listView;

  /**
   * Declared as a Button despite its tv prefix; the view under R.id.tvBuy must be a Button or a
   * subclass.
   */
  @NonNull
  public final Button tvBuy;

  @NonNull
  public final TextView tvBuyTip;

  @NonNull
  public final TextView tvBuyTipTitle;

  private ActivityTestLibraryCardBuyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnVideo, @NonNull ScrollListView listView, @NonNull Button tvBuy,
      @NonNull TextView tvBuyTip, @NonNull TextView tvBuyTipTitle) {
    this.rootView = rootView;
    this.btnVideo = btnVideo;
    this.listView = listView;
    this.tvBuy = tvBuy;
    this.tvBuyTip = tvBuyTip;
    this.tvBuyTipTitle = tvBuyTipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestLibraryCardBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestLibraryCardBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets layout params because attachToRoot is false. The addView below does the
    // attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test_library_card_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestLibraryCardBuyBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Order is btnVideo, listView, tvBuy, tvBuyTip, tvBuyTipTitle. Only the first absent one is
    // named, so missing listView and tvBuy reports listView.
    missingId: {
      id = R.id.btnVideo;
      Button btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.listView;
      ScrollListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      Button tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvBuyTip;
      TextView tvBuyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTip == null) {
        break missingId;
      }

      id = R.id.tvBuyTipTitle;
      TextView tvBuyTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTipTitle == null) {
        break missingId;
      }

      return new ActivityTestLibraryCardBuyBinding((LinearLayout) rootView, btnVideo, listView,
          tvBuy, tvBuyTip, tvBuyTipTitle);
    }
    // Turns the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
