/*
 * Holds typed references to the views of the activity_test_library_reply layout, whose root is a
 * LinearLayout. Both inflate methods end in bind, and a caller that already has the inflated root
 * can call bind directly. bind looks up eighteen descendant views by id in a fixed order and
 * builds the object only when every one is found. The first absent id stops the lookups and raises
 * a NullPointerException that names it. After construction every field stays fixed for the life of
 * the object.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrovio.ui.view.ViewPagerCompat;

import sj.keyboard.XhsEmoticonsKeyBoard;

import alleren.com.R;
import alleren.com.view.AnticlockwiseView;
import alleren.com.view.UpPanel.SlidingUpPanelLayout;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * concrete layout type.
 */
public final class ActivityTestLibraryReplyBinding implements ViewBinding {
  /**
   * This is the inflated layout root itself. It is kept private and exposed only through getRoot,
   * which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds one descendant of the root, found by its id in bind. None can be null,
   * because bind throws before it reaches the constructor if any lookup fails.
   */
  @NonNull
  public final ImageView answerRight;

  @NonNull
  public final ImageView answerWrong;

  @NonNull
  public final AnticlockwiseView avTime;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final RadioButton btnRight;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final XhsEmoticonsKeyBoard ekBar;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final TextView questionNum;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final TextView totalNum;

  @NonNull
  public final TextView tvAnswerRight;

  @NonNull
  public final TextView tvAnswerWrong;

  @NonNull
  public final CheckedTextView tvCollectTest;

  @NonNull
  public final TextView tvSummit;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ViewPagerCompat viewPager;

  /**
   * The constructor is private, so an instance can only come from bind, which has already checked
   * every argument for null.
   */
  private ActivityTestLibraryReplyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView answerRight, @NonNull ImageView answerWrong,
      @NonNull AnticlockwiseView avTime, @NonNull ImageButton back, @NonNull RadioButton btnRight,
      @NonNull LinearLayout dragView, @NonNull XhsEmoticonsKeyBoard ekBar,
      @NonNull RecyclerView gridView, @NonNull LinearLayout llCard, @NonNull TextView questionNum,
      @NonNull SlidingUpPanelLayout slidingLayout, @NonNull TextView totalNum,
      @NonNull TextView tvAnswerRight, @NonNull TextView tvAnswerWrong,
      @NonNull CheckedTextView tvCollectTest, @NonNull TextView tvSummit, @NonNull TextView tvTip,
      @NonNull ViewPagerCompat viewPager) {
    this.rootView = rootView;
    this.answerRight = answerRight;
    this.answerWrong = answerWrong;
    this.avTime = avTime;
    this.back = back;
    this.btnRight = btnRight;
    this.dragView = dragView;
    this.ekBar = ekBar;
    this.gridView = gridView;
    this.llCard = llCard;
    this.questionNum = questionNum;
    this.slidingLayout = slidingLayout;
    this.totalNum = totalNum;
    this.tvAnswerRight = tvAnswerRight;
    this.tvAnswerWrong = tvAnswerWrong;
    this.tvCollectTest = tvCollectTest;
    this.tvSummit = tvSummit;
    this.tvTip = tvTip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call. This is the view to pass to setContentView or to add to
    // a container.
    return rootView;
  }

  @NonNull
  public static ActivityTestLibraryReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from. Any layout_*
    // attributes on the root element are therefore dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestLibraryReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. attachToRoot is
    // always false here, so the inflater returns the layout root rather than the parent; any
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_test_library_reply, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so they share bind's lookups and its failure behaviour.
    return bind(root);
  }

  @NonNull
  public static ActivityTestLibraryReplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labelled block to the error code after it. The return
    // at the end of the block is reached only when all eighteen views were found.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that was not found.
      // Lookups stop at the first absence, so only one missing id is ever reported, even if later
      // ones are absent too.
      id = R.id.answer_right;
      // findChildViewById searches beneath the root and returns null rather than throwing when
      // nothing matches. That null is what drives the break.
      ImageView answerRight = ViewBindings.findChildViewById(rootView, id);
      if (answerRight == null) {
        break missingId;
      }

      id = R.id.answer_wrong;
      ImageView answerWrong = ViewBindings.findChildViewById(rootView, id);
      if (answerWrong == null) {
        break missingId;
      }

      id = R.id.av_time;
      AnticlockwiseView avTime = ViewBindings.findChildViewById(rootView, id);
      if (avTime == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_right;
      RadioButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.dragView;
      LinearLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.ek_bar;
      XhsEmoticonsKeyBoard ekBar = ViewBindings.findChildViewById(rootView, id);
      if (ekBar == null) {
        break missingId;
      }

      id = R.id.gridView;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.question_num;
      TextView questionNum = ViewBindings.findChildViewById(rootView, id);
      if (questionNum == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.total_num;
      TextView totalNum = ViewBindings.findChildViewById(rootView, id);
      if (totalNum == null) {
        break missingId;
      }

      id = R.id.tv_answer_right;
      TextView tvAnswerRight = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerRight == null) {
        break missingId;
      }

      id = R.id.tv_answer_wrong;
      TextView tvAnswerWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerWrong == null) {
        break missingId;
      }

      id = R.id.tv_collect_test;
      CheckedTextView tvCollectTest = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectTest == null) {
        break missingId;
      }

      id = R.id.tv_summit;
      TextView tvSummit = ViewBindings.findChildViewById(rootView, id);
      if (tvSummit == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPagerCompat viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. A root of any other type fails here with a
      // ClassCastException instead of the missing-view error.
      return new ActivityTestLibraryReplyBinding((LinearLayout) rootView, answerRight, answerWrong,
          avTime, back, btnRight, dragView, ekBar, gridView, llCard, questionNum, slidingLayout,
          totalNum, tvAnswerRight, tvAnswerWrong, tvCollectTest, tvSummit, tvTip, viewPager);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
