/*
 * Binds the layout R.layout.fragment_apply_confirm_new to typed references to 21 of its child
 * views plus its root. Both inflate overloads build the view tree from that layout and pass its
 * root to bind. bind can also be called directly on a tree that was inflated elsewhere. bind looks
 * up each child by ID and hands the results to the private constructor. The instance holds nothing
 * but these final references, all pointing into the one tree given to bind, so a freshly inflated
 * tree needs a new binding.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class FragmentApplyConfirmNewBinding implements ViewBinding {
  /**
   * Top-level view of the layout, typed as RelativeLayout because bind casts the root to that
   * class; exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and set once by the constructor from the view bind found
   * under the matching R.id. bind throws before construction if any lookup fails, so none of these
   * fields holds null.
   */
  @NonNull
  public final TextView applyFee;

  @NonNull
  public final TextView cardId;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView examArea;

  @NonNull
  public final TextView examType;

  @NonNull
  public final ImageView icAli;

  @NonNull
  public final ImageView icWx;

  @NonNull
  public final RelativeLayout left;

  @NonNull
  public final RadioButton rbalipay;

  @NonNull
  public final RadioButton rbwxpay;

  @NonNull
  public final TextView redBagMoney;

  /**
   * Field names do not always follow the ID spelling: this one comes from R.id.rl_aliPay and
   * rlWxPay from R.id.rl_wxPay, while rlRedBag comes from R.id.rlRedBag. Search the layout XML by
   * the ID used in bind, not by the field name.
   */
  @NonNull
  public final RelativeLayout rlAliPay;

  @NonNull
  public final RelativeLayout rlRedBag;

  @NonNull
  public final RelativeLayout rlWxPay;

  @NonNull
  public final TextView subjectName;

  @NonNull
  public final TextView totalPrice;

  /**
   * Holds a RelativeLayout, because that is the type bind requests for R.id.tv_discount, so use it
   * as a container rather than as text.
   */
  @NonNull
  public final RelativeLayout tvDiscount;

  @NonNull
  public final TextView userCompany;

  @NonNull
  public final ImageView userHead;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPhone;

  /**
   * Private and called only from bind, so an instance exists only once every view has been looked
   * up in the same tree; the references are stored without further checks.
   */
  private FragmentApplyConfirmNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView applyFee, @NonNull TextView cardId, @NonNull TextView createTime,
      @NonNull TextView examArea, @NonNull TextView examType, @NonNull ImageView icAli,
      @NonNull ImageView icWx, @NonNull RelativeLayout left, @NonNull RadioButton rbalipay,
      @NonNull RadioButton rbwxpay, @NonNull TextView redBagMoney, @NonNull RelativeLayout rlAliPay,
      @NonNull RelativeLayout rlRedBag, @NonNull RelativeLayout rlWxPay,
      @NonNull TextView subjectName, @NonNull TextView totalPrice, @NonNull RelativeLayout tvDiscount,
      @NonNull TextView userCompany, @NonNull ImageView userHead, @NonNull TextView userName,
      @NonNull TextView userPhone) {
    this.rootView = rootView;
    this.applyFee = applyFee;
    this.cardId = cardId;
    this.createTime = createTime;
    this.examArea = examArea;
    this.examType = examType;
    this.icAli = icAli;
    this.icWx = icWx;
    this.left = left;
    this.rbalipay = rbalipay;
    this.rbwxpay = rbwxpay;
    this.redBagMoney = redBagMoney;
    this.rlAliPay = rlAliPay;
    this.rlRedBag = rlRedBag;
    this.rlWxPay = rlWxPay;
    this.subjectName = subjectName;
    this.totalPrice = totalPrice;
    this.tvDiscount = tvDiscount;
    this.userCompany = userCompany;
    this.userHead = userHead;
    this.userName = userName;
    this.userPhone = userPhone;
  }

  /**
   * Returns the exact view passed to bind. After inflate(inflater, parent, true) it is already a
   * child of parent; otherwise the caller has to add it to a hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyConfirmNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are not turned into LayoutParams until
    // the view is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyConfirmNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // without attaching. With true, inflate would return parent instead of the layout's own root,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_apply_confirm_new, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyConfirmNewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by resource name.
    int id;
    // The first null lookup breaks out of this labeled block with id still set, skipping the
    // constructor. Lookups run in the order written, so only the first missing view is reported.
    // For example, if R.id.rbwxpay is absent, the nine lookups before it succeed, the tenth
    // returns null, and control jumps to the throw with id equal to R.id.rbwxpay.
    missingId: {
      id = R.id.apply_fee;
      // The result is cast to the local variable's type, so a view of another class under this ID
      // fails here with ClassCastException rather than being reported as missing.
      TextView applyFee = ViewBindings.findChildViewById(rootView, id);
      if (applyFee == null) {
        break missingId;
      }

      id = R.id.card_id;
      TextView cardId = ViewBindings.findChildViewById(rootView, id);
      if (cardId == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.exam_area;
      TextView examArea = ViewBindings.findChildViewById(rootView, id);
      if (examArea == null) {
        break missingId;
      }

      id = R.id.exam_type;
      TextView examType = ViewBindings.findChildViewById(rootView, id);
      if (examType == null) {
        break missingId;
      }

      id = R.id.ic_ali;
      ImageView icAli = ViewBindings.findChildViewById(rootView, id);
      if (icAli == null) {
        break missingId;
      }

      id = R.id.ic_wx;
      ImageView icWx = ViewBindings.findChildViewById(rootView, id);
      if (icWx == null) {
        break missingId;
      }

      id = R.id.left;
      RelativeLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.rbalipay;
      RadioButton rbalipay = ViewBindings.findChildViewById(rootView, id);
      if (rbalipay == null) {
        break missingId;
      }

      id = R.id.rbwxpay;
      RadioButton rbwxpay = ViewBindings.findChildViewById(rootView, id);
      if (rbwxpay == null) {
        break missingId;
      }

      id = R.id.redBagMoney;
      TextView redBagMoney = ViewBindings.findChildViewById(rootView, id);
      if (redBagMoney == null) {
        break missingId;
      }

      id = R.id.rl_aliPay;
      RelativeLayout rlAliPay = ViewBindings.findChildViewById(rootView, id);
      if (rlAliPay == null) {
        break missingId;
      }

      id = R.id.rlRedBag;
      RelativeLayout rlRedBag = ViewBindings.findChildViewById(rootView, id);
      if (rlRedBag == null) {
        break missingId;
      }

      id = R.id.rl_wxPay;
      RelativeLayout rlWxPay = ViewBindings.findChildViewById(rootView, id);
      if (rlWxPay == null) {
        break missingId;
      }

      id = R.id.subject_name;
      TextView subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      RelativeLayout tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.user_company;
      TextView userCompany = ViewBindings.findChildViewById(rootView, id);
      if (userCompany == null) {
        break missingId;
      }

      id = R.id.user_head;
      ImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_phone;
      TextView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      // Reached only when all 21 lookups return non-null; the cast then requires the root itself
      // to be a RelativeLayout.
      return new FragmentApplyConfirmNewBinding((RelativeLayout) rootView, applyFee, cardId,
          createTime, examArea, examType, icAli, icWx, left, rbalipay, rbwxpay, redBagMoney,
          rlAliPay, rlRedBag, rlWxPay, subjectName, totalPrice, tvDiscount, userCompany, userHead,
          userName, userPhone);
    }
    // getResourceName yields the package:type/entry form, so the message names the ID as written
    // in the XML, for example ending in id/rbwxpay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
