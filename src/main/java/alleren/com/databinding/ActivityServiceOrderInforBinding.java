/*
 * Binds the activity_service_order_infor layout to typed fields, so callers reach its views
 * without looking ids up themselves. Callers either use an inflate overload, which inflates the
 * layout and hands its root to bind, or call bind directly on a root they already have. bind looks
 * up each of the 32 required child ids in a fixed order. It then either builds the binding around
 * the LinearLayout root or throws, naming the first id it could not find. The instance holds only
 * final references, so it reflects the view tree as it was when it was bound.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import alleren.com.R;

public final class ActivityServiceOrderInforBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. bind casts the root it is given to LinearLayout before
   * storing it here, so a layout whose top element has another type fails in bind, not later in
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and non-null once the constructor returns, because bind
   * builds the object only after each lookup has succeeded; callers can use them without null
   * checks.
   */
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivServiceHead;

  @NonNull
  public final LinearLayout llCompleteTime;

  @NonNull
  public final LinearLayout llPayTime;

  @NonNull
  public final LinearLayout llPayWay;

  @NonNull
  public final LinearLayout llReceiveTime;

  @NonNull
  public final TextView orderType;

  @NonNull
  public final RelativeLayout rlGoodsDetails;

  @NonNull
  public final RelativeLayout serviceInfor;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvPayTradeNumber;

  @NonNull
  public final TextView tvPayWay;

  /**
   * Unlike its neighbours, this field has the htmltextview library's HtmlTextView type. The layout
   * element with id tv_price must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final HtmlTextView tvPrice;

  @NonNull
  public final TextView tvReceiveTime;

  @NonNull
  public final TextView tvServiceCompleteTime;

  @NonNull
  public final TextView tvServiceCreateTime;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvServiceOrderNum;

  @NonNull
  public final TextView tvServicePayTime;

  @NonNull
  public final TextView tvServicePhone;

  @NonNull
  public final TextView tvServiceProgress;

  @NonNull
  public final TextView tvServiceTelephone;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShareDetail;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTruePayMoney;

  @NonNull
  public final TextView tvTruePaySate;

  @NonNull
  public final TextView tvUsedTime;

  /**
   * Private, so the only way to get an instance is through bind, which ensures every argument was
   * found first; the constructor just stores the references and does no checking of its own.
   */
  private ActivityServiceOrderInforBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivServiceHead, @NonNull LinearLayout llCompleteTime,
      @NonNull LinearLayout llPayTime, @NonNull LinearLayout llPayWay,
      @NonNull LinearLayout llReceiveTime, @NonNull TextView orderType,
      @NonNull RelativeLayout rlGoodsDetails, @NonNull RelativeLayout serviceInfor,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView tvContent, @NonNull TextView tvOrderState,
      @NonNull TextView tvPayTradeNumber, @NonNull TextView tvPayWay, @NonNull HtmlTextView tvPrice,
      @NonNull TextView tvReceiveTime, @NonNull TextView tvServiceCompleteTime,
      @NonNull TextView tvServiceCreateTime, @NonNull TextView tvServiceName,
      @NonNull TextView tvServiceOrderNum, @NonNull TextView tvServicePayTime,
      @NonNull TextView tvServicePhone, @NonNull TextView tvServiceProgress,
      @NonNull TextView tvServiceTelephone, @NonNull TextView tvShare,
      @NonNull TextView tvShareDetail, @NonNull TextView tvTitle, @NonNull TextView tvTruePayMoney,
      @NonNull TextView tvTruePaySate, @NonNull TextView tvUsedTime) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivServiceHead = ivServiceHead;
    this.llCompleteTime = llCompleteTime;
    this.llPayTime = llPayTime;
    this.llPayWay = llPayWay;
    this.llReceiveTime = llReceiveTime;
    this.orderType = orderType;
    this.rlGoodsDetails = rlGoodsDetails;
    this.serviceInfor = serviceInfor;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.tvContent = tvContent;
    this.tvOrderState = tvOrderState;
    this.tvPayTradeNumber = tvPayTradeNumber;
    this.tvPayWay = tvPayWay;
    this.tvPrice = tvPrice;
    this.tvReceiveTime = tvReceiveTime;
    this.tvServiceCompleteTime = tvServiceCompleteTime;
    this.tvServiceCreateTime = tvServiceCreateTime;
    this.tvServiceName = tvServiceName;
    this.tvServiceOrderNum = tvServiceOrderNum;
    this.tvServicePayTime = tvServicePayTime;
    this.tvServicePhone = tvServicePhone;
    this.tvServiceProgress = tvServiceProgress;
    this.tvServiceTelephone = tvServiceTelephone;
    this.tvShare = tvShare;
    this.tvShareDetail = tvShareDetail;
    this.tvTitle = tvTitle;
    this.tvTruePayMoney = tvTruePayMoney;
    this.tvTruePaySate = tvTruePaySate;
    this.tvUsedTime = tvUsedTime;
  }

  /**
   * Returns the same LinearLayout on every call; this is the view to show or add to a hierarchy,
   * while the other fields point into its subtree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached view: with a null parent and attachToParent false, the root gets no
   * layout params from a parent and is not added anywhere.
   */
  @NonNull
  public static ActivityServiceOrderInforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then lets bind resolve the child views, so a missing id shows
   * up as an exception from this call rather than later.
   */
  @NonNull
  public static ActivityServiceOrderInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater use the parent to build the root's layout params
    // without attaching it, so attachment happens at most once, in the step below.
    View root = inflater.inflate(R.layout.activity_service_order_infor, parent, false);
    // A caller that passes true must also pass a non-null parent, because the parent is
    // dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. It must be a LinearLayout and contain every required id
   * beneath it, or this method throws.
   */
  @NonNull
  public static ActivityServiceOrderInforBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent the exception names only
      // the earliest one. For example, with both iv_cover and tv_title missing, id still holds
      // R.id.iv_cover when the block is left.
      id = R.id.iv_cover;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id. Its generic return type means the declared local type acts as a checked cast, so a
      // view of the wrong class throws ClassCastException rather than returning null.
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_service_head;
      ImageView ivServiceHead = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceHead == null) {
        break missingId;
      }

      id = R.id.ll_complete_time;
      LinearLayout llCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteTime == null) {
        break missingId;
      }

      id = R.id.ll_pay_time;
      LinearLayout llPayTime = ViewBindings.findChildViewById(rootView, id);
      if (llPayTime == null) {
        break missingId;
      }

      id = R.id.ll_pay_way;
      LinearLayout llPayWay = ViewBindings.findChildViewById(rootView, id);
      if (llPayWay == null) {
        break missingId;
      }

      id = R.id.ll_receive_time;
      LinearLayout llReceiveTime = ViewBindings.findChildViewById(rootView, id);
      if (llReceiveTime == null) {
        break missingId;
      }

      id = R.id.order_type;
      TextView orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.rl_goods_details;
      RelativeLayout rlGoodsDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsDetails == null) {
        break missingId;
      }

      id = R.id.service_infor;
      RelativeLayout serviceInfor = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfor == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tvPayTradeNumber;
      TextView tvPayTradeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTradeNumber == null) {
        break missingId;
      }

      id = R.id.tvPayWay;
      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      HtmlTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_receive_time;
      TextView tvReceiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveTime == null) {
        break missingId;
      }

      id = R.id.tv_service_complete_time;
      TextView tvServiceCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCompleteTime == null) {
        break missingId;
      }

      id = R.id.tv_service_create_time;
      TextView tvServiceCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_service_order_num;
      TextView tvServiceOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_service_pay_time;
      TextView tvServicePayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePayTime == null) {
        break missingId;
      }

      id = R.id.tvServicePhone;
      TextView tvServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePhone == null) {
        break missingId;
      }

      id = R.id.tv_service_progress;
      TextView tvServiceProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceProgress == null) {
        break missingId;
      }

      id = R.id.tv_service_telephone;
      TextView tvServiceTelephone = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTelephone == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvShareDetail;
      TextView tvShareDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTruePayMoney;
      TextView tvTruePayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTruePayMoney == null) {
        break missingId;
      }

      id = R.id.tvTruePaySate;
      TextView tvTruePaySate = ViewBindings.findChildViewById(rootView, id);
      if (tvTruePaySate == null) {
        break missingId;
      }

      id = R.id.tv_used_time;
      TextView tvUsedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedTime == null) {
        break missingId;
      }

      // Reached only after all 32 lookups returned non-null. Casting rootView to LinearLayout
      // throws ClassCastException if the top element of the layout has a different type.
      return new ActivityServiceOrderInforBinding((LinearLayout) rootView, ivCover, ivServiceHead,
          llCompleteTime, llPayTime, llPayWay, llReceiveTime, orderType, rlGoodsDetails,
          serviceInfor, text1, text2, text3, tvContent, tvOrderState, tvPayTradeNumber, tvPayWay,
          tvPrice, tvReceiveTime, tvServiceCompleteTime, tvServiceCreateTime, tvServiceName,
          tvServiceOrderNum, tvServicePayTime, tvServicePhone, tvServiceProgress,
          tvServiceTelephone, tvShare, tvShareDetail, tvTitle, tvTruePayMoney, tvTruePaySate,
          tvUsedTime);
    }
    // Reached only through a break, so id is the integer of the view that was not found;
    // getResourceName turns it into a package:type/name string for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here even though nothing was dereferenced, so callers
    // catching it should read the message to learn which view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
