/*
 * Wraps the home screen layout so its views can be used as typed, non-null fields instead of
 * repeated id lookups. A caller either inflates the layout through one of the inflate methods or
 * passes an already inflated root to bind. Both paths end in bind, which looks up every required
 * view under the root and hands them all to the private constructor at once. The resulting object
 * holds only final references, so it never changes after creation. If any view is absent, bind
 * throws before any object exists, so a caller never receives a partly filled binding.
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

import com.youth.banner.Banner;
import com.zhy.autolayout.AutoRelativeLayout;

import alleren.com.R;

/**
 * Implements ViewBinding, so code that works with any binding can reach the layout's top view
 * through getRoot without knowing this class.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Comes from the View passed to bind, cast to LinearLayout there, so the layout's top element
   * must be a LinearLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every field below, this is assigned once in the constructor from a lookup that bind has
   * already checked for null, so callers can use it without null checks.
   */
  @NonNull
  public final TextView btnDoTest;

  @NonNull
  public final TextView btnTestRank;

  @NonNull
  public final View doLine;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Holds a view of the third-party Banner type; the lookup in bind casts to this type, so the
   * view with this id must be a Banner or a subclass of it.
   */
  @NonNull
  public final Banner ivBanner;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout llChang;

  @NonNull
  public final LinearLayout llChudian;

  @NonNull
  public final LinearLayout llDoVip;

  @NonNull
  public final LinearLayout llGrade;

  @NonNull
  public final LinearLayout llHuo;

  @NonNull
  public final LinearLayout llItem01;

  @NonNull
  public final LinearLayout llItem03;

  @NonNull
  public final LinearLayout llMineScore;

  @NonNull
  public final LinearLayout llOrderPractice;

  @NonNull
  public final LinearLayout llRank;

  @NonNull
  public final LinearLayout llReciteModel;

  @NonNull
  public final LinearLayout llSimulateRank;

  @NonNull
  public final LinearLayout llSpecialPractice;

  @NonNull
  public final LinearLayout llTestDoc;

  @NonNull
  public final LinearLayout llTestMock;

  @NonNull
  public final LinearLayout llTestSearch;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout llXin;

  @NonNull
  public final RelativeLayout rlCommon;

  @NonNull
  public final RelativeLayout rlDo;

  /**
   * Typed as the third-party AutoRelativeLayout rather than RelativeLayout, so the layout must
   * declare that exact class (or a subclass) under this id.
   */
  @NonNull
  public final AutoRelativeLayout rlMessage;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvChina;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommon;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDo;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvZiCe;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDoTest,
      @NonNull TextView btnTestRank, @NonNull View doLine, @NonNull ImageView ivArrow,
      @NonNull Banner ivBanner, @NonNull ImageView ivUser, @NonNull LinearLayout llChang,
      @NonNull LinearLayout llChudian, @NonNull LinearLayout llDoVip, @NonNull LinearLayout llGrade,
      @NonNull LinearLayout llHuo, @NonNull LinearLayout llItem01, @NonNull LinearLayout llItem03,
      @NonNull LinearLayout llMineScore, @NonNull LinearLayout llOrderPractice,
      @NonNull LinearLayout llRank, @NonNull LinearLayout llReciteModel,
      @NonNull LinearLayout llSimulateRank, @NonNull LinearLayout llSpecialPractice,
      @NonNull LinearLayout llTestDoc, @NonNull LinearLayout llTestMock,
      @NonNull LinearLayout llTestSearch, @NonNull LinearLayout llVideo,
      @NonNull LinearLayout llXin, @NonNull RelativeLayout rlCommon, @NonNull RelativeLayout rlDo,
      @NonNull AutoRelativeLayout rlMessage, @NonNull TextView tvBuy, @NonNull TextView tvChina,
      @NonNull TextView tvComment, @NonNull TextView tvCommon, @NonNull TextView tvCount,
      @NonNull TextView tvDo, @NonNull TextView tvMessage, @NonNull TextView tvProvince,
      @NonNull TextView tvSubject, @NonNull TextView tvSwitch, @NonNull TextView tvZiCe) {
    // Plain field copies in any order; no view is touched or configured here.
    this.rootView = rootView;
    this.btnDoTest = btnDoTest;
    this.btnTestRank = btnTestRank;
    this.doLine = doLine;
    this.ivArrow = ivArrow;
    this.ivBanner = ivBanner;
    this.ivUser = ivUser;
    this.llChang = llChang;
    this.llChudian = llChudian;
    this.llDoVip = llDoVip;
    this.llGrade = llGrade;
    this.llHuo = llHuo;
    this.llItem01 = llItem01;
    this.llItem03 = llItem03;
    this.llMineScore = llMineScore;
    this.llOrderPractice = llOrderPractice;
    this.llRank = llRank;
    this.llReciteModel = llReciteModel;
    this.llSimulateRank = llSimulateRank;
    this.llSpecialPractice = llSpecialPractice;
    this.llTestDoc = llTestDoc;
    this.llTestMock = llTestMock;
    this.llTestSearch = llTestSearch;
    this.llVideo = llVideo;
    this.llXin = llXin;
    this.rlCommon = rlCommon;
    this.rlDo = rlDo;
    this.rlMessage = rlMessage;
    this.tvBuy = tvBuy;
    this.tvChina = tvChina;
    this.tvComment = tvComment;
    this.tvCommon = tvCommon;
    this.tvCount = tvCount;
    this.tvDo = tvDo;
    this.tvMessage = tvMessage;
    this.tvProvince = tvProvince;
    this.tvSubject = tvSubject;
    this.tvSwitch = tvSwitch;
    this.tvZiCe = tvZiCe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always asks the inflater not to attach, because with attaching it would return the parent
    // instead of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so the lookups see the same tree whether or not
    // the root was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Every failed check breaks out of this labeled block, which skips the return at its end and
    // falls through to the error code after it.
    missingId: {
      id = R.id.btnDoTest;
      // The lookup returns its result typed by the variable it is assigned to, so a view with this
      // id but of another class causes a ClassCastException here rather than a null.
      TextView btnDoTest = ViewBindings.findChildViewById(rootView, id);
      if (btnDoTest == null) {
        break missingId;
      }

      id = R.id.btnTestRank;
      TextView btnTestRank = ViewBindings.findChildViewById(rootView, id);
      if (btnTestRank == null) {
        break missingId;
      }

      id = R.id.doLine;
      // Typed as plain View, so any kind of view is accepted under this id.
      View doLine = ViewBindings.findChildViewById(rootView, id);
      if (doLine == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      Banner ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      // Ids written with underscores map to camel-case names here, for example ll_item_01 to
      // llItem01, so renaming an id in the layout changes both the R.id constant and the field.
      id = R.id.ll_chang;
      LinearLayout llChang = ViewBindings.findChildViewById(rootView, id);
      if (llChang == null) {
        break missingId;
      }

      id = R.id.ll_chudian;
      LinearLayout llChudian = ViewBindings.findChildViewById(rootView, id);
      if (llChudian == null) {
        break missingId;
      }

      id = R.id.llDoVip;
      LinearLayout llDoVip = ViewBindings.findChildViewById(rootView, id);
      if (llDoVip == null) {
        break missingId;
      }

      id = R.id.ll_grade;
      LinearLayout llGrade = ViewBindings.findChildViewById(rootView, id);
      if (llGrade == null) {
        break missingId;
      }

      id = R.id.ll_huo;
      LinearLayout llHuo = ViewBindings.findChildViewById(rootView, id);
      if (llHuo == null) {
        break missingId;
      }

      id = R.id.ll_item_01;
      LinearLayout llItem01 = ViewBindings.findChildViewById(rootView, id);
      if (llItem01 == null) {
        break missingId;
      }

      id = R.id.ll_item_03;
      LinearLayout llItem03 = ViewBindings.findChildViewById(rootView, id);
      if (llItem03 == null) {
        break missingId;
      }

      id = R.id.ll_mine_score;
      LinearLayout llMineScore = ViewBindings.findChildViewById(rootView, id);
      if (llMineScore == null) {
        break missingId;
      }

      id = R.id.ll_order_practice;
      LinearLayout llOrderPractice = ViewBindings.findChildViewById(rootView, id);
      if (llOrderPractice == null) {
        break missingId;
      }

      id = R.id.ll_rank;
      LinearLayout llRank = ViewBindings.findChildViewById(rootView, id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.ll_recite_model;
      LinearLayout llReciteModel = ViewBindings.findChildViewById(rootView, id);
      if (llReciteModel == null) {
        break missingId;
      }

      id = R.id.ll_simulate_rank;
      LinearLayout llSimulateRank = ViewBindings.findChildViewById(rootView, id);
      if (llSimulateRank == null) {
        break missingId;
      }

      id = R.id.ll_special_practice;
      LinearLayout llSpecialPractice = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialPractice == null) {
        break missingId;
      }

      id = R.id.ll_test_doc;
      LinearLayout llTestDoc = ViewBindings.findChildViewById(rootView, id);
      if (llTestDoc == null) {
        break missingId;
      }

      id = R.id.ll_test_mock;
      LinearLayout llTestMock = ViewBindings.findChildViewById(rootView, id);
      if (llTestMock == null) {
        break missingId;
      }

      id = R.id.ll_test_search;
      LinearLayout llTestSearch = ViewBindings.findChildViewById(rootView, id);
      if (llTestSearch == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.ll_xin;
      LinearLayout llXin = ViewBindings.findChildViewById(rootView, id);
      if (llXin == null) {
        break missingId;
      }

      id = R.id.rlCommon;
      RelativeLayout rlCommon = ViewBindings.findChildViewById(rootView, id);
      if (rlCommon == null) {
        break missingId;
      }

      id = R.id.rlDo;
      RelativeLayout rlDo = ViewBindings.findChildViewById(rootView, id);
      if (rlDo == null) {
        break missingId;
      }

      id = R.id.rl_message;
      AutoRelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvChina;
      TextView tvChina = ViewBindings.findChildViewById(rootView, id);
      if (tvChina == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommon;
      TextView tvCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvCommon == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDo;
      TextView tvDo = ViewBindings.findChildViewById(rootView, id);
      if (tvDo == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvProvince;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tvSwitch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tvZiCe;
      TextView tvZiCe = ViewBindings.findChildViewById(rootView, id);
      if (tvZiCe == null) {
        break missingId;
      }

      // Reached only when no lookup came back null; the cast of rootView is where a root that is
      // not a LinearLayout fails.
      return new FragmentHomeBinding((LinearLayout) rootView, btnDoTest, btnTestRank, doLine,
          ivArrow, ivBanner, ivUser, llChang, llChudian, llDoVip, llGrade, llHuo, llItem01,
          llItem03, llMineScore, llOrderPractice, llRank, llReciteModel, llSimulateRank,
          llSpecialPractice, llTestDoc, llTestMock, llTestSearch, llVideo, llXin, rlCommon, rlDo,
          rlMessage, tvBuy, tvChina, tvComment, tvCommon, tvCount, tvDo, tvMessage, tvProvince,
          tvSubject, tvSwitch, tvZiCe);
    }
    // The id still holds the one that failed, because each lookup stores it before searching;
    // getResourceName turns it into the readable form package:id/entry, such as one ending in
    // id/tvBuy.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers of inflate or bind
    // never get a binding whose fields might be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
