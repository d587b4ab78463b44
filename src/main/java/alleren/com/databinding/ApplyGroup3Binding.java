/*
 * Binds the apply_group_3 layout: a RelativeLayout root holding a top bar RelativeLayout, a back
 * ImageView, a RecyclerView and seven TextViews. inflate creates the tree from the layout and
 * always finishes in bind. bind resolves the ten children one by one in a fixed order and builds
 * the object only when every lookup succeeds. A missing child ends the process with an exception
 * that names the first absent id. An instance therefore always holds ten non-null child references
 * plus the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class ApplyGroup3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aliPay;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView groupDiscount;

  /**
   * Only the RecyclerView itself is bound here. Its adapter and layout manager are not set
   * anywhere in this class, so the caller must supply them before items can show.
   */
  @NonNull
  public final RecyclerView infoListView;

  @NonNull
  public final TextView inputCode;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView price1;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView wxPay;

  private ApplyGroup3Binding(@NonNull RelativeLayout rootView, @NonNull TextView aliPay,
      @NonNull ImageView back, @NonNull TextView groupDiscount,
      @NonNull RecyclerView infoListView, @NonNull TextView inputCode, @NonNull TextView pay,
      @NonNull TextView price, @NonNull TextView price1, @NonNull RelativeLayout topBar,
      @NonNull TextView wxPay) {
    this.rootView = rootView;
    this.aliPay = aliPay;
    this.back = back;
    this.groupDiscount = groupDiscount;
    this.infoListView = infoListView;
    this.inputCode = inputCode;
    this.pay = pay;
    this.price = price;
    this.price1 = price1;
    this.topBar = topBar;
    this.wxPay = wxPay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyGroup3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyGroup3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root, not the parent, is what bind receives. A
    // non-null parent still gives the root its layout params.
    View root = inflater.inflate(R.layout.apply_group_3, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyGroup3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ali_pay;
      TextView aliPay = ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.group_discount;
      TextView groupDiscount = ViewBindings.findChildViewById(rootView, id);
      if (groupDiscount == null) {
        break missingId;
      }

      id = R.id.infoListView;
      // The result is cast to RecyclerView at the assignment. A view with this id but of another
      // class raises ClassCastException rather than the missing-view exception.
      RecyclerView infoListView = ViewBindings.findChildViewById(rootView, id);
      if (infoListView == null) {
        break missingId;
      }

      id = R.id.input_code;
      TextView inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price1;
      TextView price1 = ViewBindings.findChildViewById(rootView, id);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // top_bar is looked up like any other child, so a nested layout can be found wherever it
      // sits under the root, not only as a direct child.
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.wx_pay;
      TextView wxPay = ViewBindings.findChildViewById(rootView, id);
      if (wxPay == null) {
        break missingId;
      }

      // Argument order must match the constructor. Seven of the arguments are TextViews, so
      // swapping two of them would still compile but would bind the wrong views to the wrong
      // fields.
      return new ApplyGroup3Binding((RelativeLayout) rootView, aliPay, back, groupDiscount,
          infoListView, inputCode, pay, price, price1, topBar, wxPay);
    }
    // If price1 is the only absent view, the eight earlier lookups pass, id is R.id.price1, and
    // that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
