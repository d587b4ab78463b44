/*
 * Holds typed references to the views of the fragment_home_new layout so callers reach them
 * without repeated id lookups. An instance comes either from inflate, which inflates the layout,
 * optionally adds it to a parent and hands the root to bind, or from bind called on a root the
 * caller already has. bind looks up each required child by id in a fixed order and builds the
 * object through the private constructor only when every lookup succeeded. Otherwise it throws,
 * naming the first id it could not find. Once built, the object holds no state beyond its final
 * view fields and the root.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrovio.ui.view.ResizableImageView;
import com.belrovio.ui.view.ScrollListView;
import com.youth.banner.Banner;

import alleren.com.R;

/**
 * Implementing ViewBinding lets generic code handle this binding through getRoot alone, without
 * knowing its fields.
 */
public final class FragmentHomeNewBinding implements ViewBinding {
  /**
   * The outermost view of the layout: the same object given to bind, cast to LinearLayout, and
   * reachable from outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is a view found under the root by id in bind. Only bind calls the private
   * constructor, and it null-checks each lookup first, so no field is null in a constructed
   * binding.
   */
  @NonNull
  public final TextView average;

  @NonNull
  public final ScrollListView cardListView;

  @NonNull
  public final RadioButton course;

  @NonNull
  public final Banner ivBanner;

  @NonNull
  public final ResizableImageView ivBuy;

  @NonNull
  public final ResizableImageView ivCardFree;

  /**
   * Bound from the layout id iv_head rather than a camel-case id, so renaming this field leaves
   * the lookup in bind unchanged, and vice versa.
   */
  @NonNull
  public final ImageView ivHead;

  /**
   * Typed TextView despite its prefix, matching the class of the view with id ivSearch; image-view
   * methods are not available on it.
   */
  @NonNull
  public final TextView ivSearch;

  @NonNull
  public final LinearLayout llLibrary;

  @NonNull
  public final TextView login;

  /**
   * passDes and passNum are bound from the ids pass_des and pass_num.
   */
  @NonNull
  public final TextView passDes;

  @NonNull
  public final TextView passNum;

  /**
   * Bound from pb_cuoti; pbMoni and pbStudy come from pb_moni and pb_study in the same way.
   */
  @NonNull
  public final ProgressBar pbCuoti;

  @NonNull
  public final ProgressBar pbMoni;

  @NonNull
  public final ProgressBar pbStudy;

  @NonNull
  public final RadioButton rb01;

  @NonNull
  public final RadioButton rb02;

  @NonNull
  public final RadioButton rb03;

  @NonNull
  public final RadioButton rbCommon01;

  @NonNull
  public final RadioButton rbCommon02;

  @NonNull
  public final RadioButton rbCommon03;

  @NonNull
  public final RadioButton rbCommon04;

  @NonNull
  public final RadioButton rbLibrary01;

  @NonNull
  public final RadioButton rbLibrary02;

  @NonNull
  public final RadioButton rbLibrary03;

  @NonNull
  public final RadioButton rbLibrary04;

  @NonNull
  public final RadioButton rbLibraryOrder;

  /**
   * The two RadioGroup fields are bound independently of the radio buttons above, so callers can
   * reach a single button directly instead of searching inside its group.
   */
  @NonNull
  public final RadioGroup rgCommon;

  @NonNull
  public final RadioGroup rgNav;

  @NonNull
  public final RelativeLayout statistics;

  /**
   * Bound from the id total_num, whereas the tv fields that follow use camel-case ids identical to
   * their names.
   */
  @NonNull
  public final TextView totalNum;

  @NonNull
  public final TextView tvExamTip;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOkCount;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTimeLength;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Private so that instances come only from bind, which has already checked each argument; the
   * constructor just stores the references it is given.
   */
  private FragmentHomeNewBinding(@NonNull LinearLayout rootView, @NonNull TextView average,
      @NonNull ScrollListView cardListView, @NonNull RadioButton course, @NonNull Banner ivBanner,
      @NonNull ResizableImageView ivBuy, @NonNull ResizableImageView ivCardFree,
      @NonNull ImageView ivHead, @NonNull TextView ivSearch, @NonNull LinearLayout llLibrary,
      @NonNull TextView login, @NonNull TextView passDes, @NonNull TextView passNum,
      @NonNull ProgressBar pbCuoti, @NonNull ProgressBar pbMoni, @NonNull ProgressBar pbStudy,
      @NonNull RadioButton rb01, @NonNull RadioButton rb02, @NonNull RadioButton rb03,
      @NonNull RadioButton rbCommon01, @NonNull RadioButton rbCommon02,
      @NonNull RadioButton rbCommon03, @NonNull RadioButton rbCommon04,
      @NonNull RadioButton rbLibrary01, @NonNull RadioButton rbLibrary02,
      @NonNull RadioButton rbLibrary03, @NonNull RadioButton rbLibrary04,
      @NonNull RadioButton rbLibraryOrder, @NonNull RadioGroup rgCommon, @NonNull RadioGroup rgNav,
      @NonNull RelativeLayout statistics, @NonNull TextView totalNum, @NonNull TextView tvExamTip,
      @NonNull TextView tvMessage, @NonNull TextView tvOkCount, @NonNull TextView tvScore,
      @NonNull TextView tvSwitch, @NonNull TextView tvTimeLength, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.average = average;
    this.cardListView = cardListView;
    this.course = course;
    this.ivBanner = ivBanner;
    this.ivBuy = ivBuy;
    this.ivCardFree = ivCardFree;
    this.ivHead = ivHead;
    this.ivSearch = ivSearch;
    this.llLibrary = llLibrary;
    this.login = login;
    this.passDes = passDes;
    this.passNum = passNum;
    this.pbCuoti = pbCuoti;
    this.pbMoni = pbMoni;
    this.pbStudy = pbStudy;
    this.rb01 = rb01;
    this.rb02 = rb02;
    this.rb03 = rb03;
    this.rbCommon01 = rbCommon01;
    this.rbCommon02 = rbCommon02;
    this.rbCommon03 = rbCommon03;
    this.rbCommon04 = rbCommon04;
    this.rbLibrary01 = rbLibrary01;
    this.rbLibrary02 = rbLibrary02;
    this.rbLibrary03 = rbLibrary03;
    this.rbLibrary04 = rbLibrary04;
    this.rbLibraryOrder = rbLibraryOrder;
    this.rgCommon = rgCommon;
    this.rgNav = rgNav;
    this.statistics = statistics;
    this.totalNum = totalNum;
    this.tvExamTip = tvExamTip;
    this.tvMessage = tvMessage;
    this.tvOkCount = tvOkCount;
    this.tvScore = tvScore;
    this.tvSwitch = tvSwitch;
    this.tvTimeLength = tvTimeLength;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is attached nowhere
    // until the caller adds it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching: with true, LayoutInflater would return the parent instead
    // of the layout root, and bind must receive the layout root. The parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each search so that, whichever check fails, it already holds that
      // view's id when control leaves the block. Checks run in the order written: if both pass_des
      // and tvScore are missing, the exception names pass_des and tvScore goes unreported.
      id = R.id.average;
      // findChildViewById searches the views under the root. Its generic result is cast to the
      // declared local type, so a view carrying this id but of another class throws
      // ClassCastException here rather than reaching the missing-view message.
      TextView average = ViewBindings.findChildViewById(rootView, id);
      if (average == null) {
        break missingId;
      }

      id = R.id.cardListView;
      ScrollListView cardListView = ViewBindings.findChildViewById(rootView, id);
      if (cardListView == null) {
        break missingId;
      }

      id = R.id.course;
      RadioButton course = ViewBindings.findChildViewById(rootView, id);
      if (course == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      Banner ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivBuy;
      ResizableImageView ivBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.ivCardFree;
      ResizableImageView ivCardFree = ViewBindings.findChildViewById(rootView, id);
      if (ivCardFree == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      TextView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llLibrary;
      LinearLayout llLibrary = ViewBindings.findChildViewById(rootView, id);
      if (llLibrary == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.pass_des;
      TextView passDes = ViewBindings.findChildViewById(rootView, id);
      if (passDes == null) {
        break missingId;
      }

      id = R.id.pass_num;
      TextView passNum = ViewBindings.findChildViewById(rootView, id);
      if (passNum == null) {
        break missingId;
      }

      id = R.id.pb_cuoti;
      ProgressBar pbCuoti = ViewBindings.findChildViewById(rootView, id);
      if (pbCuoti == null) {
        break missingId;
      }

      id = R.id.pb_moni;
      ProgressBar pbMoni = ViewBindings.findChildViewById(rootView, id);
      if (pbMoni == null) {
        break missingId;
      }

      id = R.id.pb_study;
      ProgressBar pbStudy = ViewBindings.findChildViewById(rootView, id);
      if (pbStudy == null) {
        break missingId;
      }

      id = R.id.rb01;
      RadioButton rb01 = ViewBindings.findChildViewById(rootView, id);
      if (rb01 == null) {
        break missingId;
      }

      id = R.id.rb02;
      RadioButton rb02 = ViewBindings.findChildViewById(rootView, id);
      if (rb02 == null) {
        break missingId;
      }

      id = R.id.rb03;
      RadioButton rb03 = ViewBindings.findChildViewById(rootView, id);
      if (rb03 == null) {
        break missingId;
      }

      id = R.id.rbCommon01;
      RadioButton rbCommon01 = ViewBindings.findChildViewById(rootView, id);
      if (rbCommon01 == null) {
        break missingId;
      }

      id = R.id.rbCommon02;
      RadioButton rbCommon02 = ViewBindings.findChildViewById(rootView, id);
      if (rbCommon02 == null) {
        break missingId;
      }

      id = R.id.rbCommon03;
      RadioButton rbCommon03 = ViewBindings.findChildViewById(rootView, id);
      if (rbCommon03 == null) {
        break missingId;
      }

      id = R.id.rbCommon04;
      RadioButton rbCommon04 = ViewBindings.findChildViewById(rootView, id);
      if (rbCommon04 == null) {
        break missingId;
      }

      id = R.id.rbLibrary01;
      RadioButton rbLibrary01 = ViewBindings.findChildViewById(rootView, id);
      if (rbLibrary01 == null) {
        break missingId;
      }

      id = R.id.rbLibrary02;
      RadioButton rbLibrary02 = ViewBindings.findChildViewById(rootView, id);
      if (rbLibrary02 == null) {
        break missingId;
      }

      id = R.id.rbLibrary03;
      RadioButton rbLibrary03 = ViewBindings.findChildViewById(rootView, id);
      if (rbLibrary03 == null) {
        break missingId;
      }

      id = R.id.rbLibrary04;
      RadioButton rbLibrary04 = ViewBindings.findChildViewById(rootView, id);
      if (rbLibrary04 == null) {
        break missingId;
      }

      id = R.id.rbLibraryOrder;
      RadioButton rbLibraryOrder = ViewBindings.findChildViewById(rootView, id);
      if (rbLibraryOrder == null) {
        break missingId;
      }

      id = R.id.rgCommon;
      RadioGroup rgCommon = ViewBindings.findChildViewById(rootView, id);
      if (rgCommon == null) {
        break missingId;
      }

      id = R.id.rgNav;
      RadioGroup rgNav = ViewBindings.findChildViewById(rootView, id);
      if (rgNav == null) {
        break missingId;
      }

      id = R.id.statistics;
      RelativeLayout statistics = ViewBindings.findChildViewById(rootView, id);
      if (statistics == null) {
        break missingId;
      }

      id = R.id.total_num;
      TextView totalNum = ViewBindings.findChildViewById(rootView, id);
      if (totalNum == null) {
        break missingId;
      }

      id = R.id.tvExamTip;
      TextView tvExamTip = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTip == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvOkCount;
      TextView tvOkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOkCount == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvSwitch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tvTimeLength;
      TextView tvTimeLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLength == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root must be a LinearLayout or this cast
      // throws. Arguments must follow the constructor's parameter order exactly; many share a
      // type, so swapping two TextViews or RadioButtons would still compile but bind the wrong
      // views.
      return new FragmentHomeNewBinding((LinearLayout) rootView, average, cardListView, course,
          ivBanner, ivBuy, ivCardFree, ivHead, ivSearch, llLibrary, login, passDes, passNum,
          pbCuoti, pbMoni, pbStudy, rb01, rb02, rb03, rbCommon01, rbCommon02, rbCommon03, rbCommon04,
          rbLibrary01, rbLibrary02, rbLibrary03, rbLibrary04, rbLibraryOrder, rgCommon, rgNav,
          statistics, totalNum, tvExamTip, tvMessage, tvOkCount, tvScore, tvSwitch, tvTimeLength,
          tvTotalCount);
    }
    // Converts the numeric id of the first missing view into its resource name, of the form
    // package:id/entry, so the message identifies the absent view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the inflated layout lacks a view this class requires; the failure surfaces as a
    // NullPointerException, not a layout-specific exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
