/*
 * Binds the activity_test_library_card_buy_new layout: a LinearLayout root with the Button tvBuy
 * and the TextViews tvBuyTip and tvBuyTipTitle. The inflate methods build the tree and pass it to
 * bind. bind finds the three children by id in order, then constructs the object. bind uses the
 * same three ids as ActivityTestLibraryCardBuyBinding without btnVideo and listView.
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

import alleren.com.R;

public final class ActivityTestLibraryCardBuyNewBinding implements ViewBinding {
  /**
   * The bound root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Button although named like a text view; the view under R.id.tvBuy must be a Button.
   */
  @NonNull
  public final Button tvBuy;

  @NonNull
  public final TextView tvBuyTip;

  @NonNull
  public final TextView tvBuyTipTitle;

  private ActivityTestLibraryCardBuyNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button tvBuy, @NonNull TextView tvBuyTip, @NonNull TextView tvBuyTipTitle) {
    this.rootView = rootView;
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
  public static ActivityTestLibraryCardBuyNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root's placement is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestLibraryCardBuyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater only read layout params from parent; the addView below
    // attaches when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_test_library_card_buy_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestLibraryCardBuyNewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // bind checks only these three ids and the root type. A tree built from another layout passes
    // too if it has a LinearLayout root and these ids with matching view types.
    missingId: {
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

      return new ActivityTestLibraryCardBuyNewBinding((LinearLayout) rootView, tvBuy, tvBuyTip,
          tvBuyTipTitle);
    }
    // The int id of the first missing view becomes a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
