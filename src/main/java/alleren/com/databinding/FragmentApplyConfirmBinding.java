/*
 * Binds the fragment_apply_confirm layout, rooted in a LinearLayout, to twenty-one typed fields:
 * eleven TextViews, three ImageViews, five RelativeLayouts and two RadioButtons. Both inflate
 * methods lead into bind, which checks the children one id at a time in declaration order. bind
 * stops at the first absent id and throws a NullPointerException with that id's resource name.
 * Only a complete set reaches the private constructor, so no field of a built binding is null. The
 * class sets no text and registers no listeners; it only holds the references.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class FragmentApplyConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * rbalipay and rbwxpay are separate fields, and this class puts them in no RadioGroup. Any link
   * between their checked states comes from the layout or from calling code.
   */
  @NonNull
  public final RadioButton rbalipay;

  @NonNull
  public final RadioButton rbwxpay;

  @NonNull
  public final TextView redBagMoney;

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
   * Typed as RelativeLayout, matching the view bind requires under R.id.tv_discount, so text
   * cannot be set on it directly as on a TextView.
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
   * The root and twenty-one views arrive in the same order bind looks them up, and each is stored
   * unchanged in its field.
   */
  private FragmentApplyConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView applyFee,
      @NonNull TextView cardId, @NonNull TextView createTime, @NonNull TextView examArea,
      @NonNull TextView examType, @NonNull ImageView icAli, @NonNull ImageView icWx,
      @NonNull RelativeLayout left, @NonNull RadioButton rbalipay, @NonNull RadioButton rbwxpay,
      @NonNull TextView redBagMoney, @NonNull RelativeLayout rlAliPay,
      @NonNull RelativeLayout rlRedBag, @NonNull RelativeLayout rlWxPay,
      @NonNull TextView subjectName, @NonNull TextView totalPrice,
      @NonNull RelativeLayout tvDiscount, @NonNull TextView userCompany,
      @NonNull ImageView userHead, @NonNull TextView userName, @NonNull TextView userPhone) {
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout parameters from a parent and is
   * attached nowhere.
   */
  @NonNull
  public static FragmentApplyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root. With
    // attachToParent true, the root is then added to parent, and the binding still wraps the root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_apply_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that carries all twenty-one ids beneath it, whether it was inflated here or
   * elsewhere.
   */
  @NonNull
  public static FragmentApplyConfirmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // id always holds the last id tried, so on break it is the failing one. For example, if
    // apply_fee through rl_aliPay are present but rlRedBag is absent, twelve lookups succeed and
    // the thirteenth returns null. The exception then names rlRedBag, even if later views such as
    // user_phone are missing too.
    missingId: {
      id = R.id.apply_fee;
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

      // Reached only when all twenty-one lookups returned views. The cast then requires the root
      // itself to be a LinearLayout.
      return new FragmentApplyConfirmBinding((LinearLayout) rootView, applyFee, cardId, createTime,
          examArea, examType, icAli, icWx, left, rbalipay, rbwxpay, redBagMoney, rlAliPay,
          rlRedBag, rlWxPay, subjectName, totalPrice, tvDiscount, userCompany, userHead, userName,
          userPhone);
    }
    // getResourceName gives the full name, so for the example above the message reads "Missing
    // required view with ID: <package>:id/rlRedBag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
