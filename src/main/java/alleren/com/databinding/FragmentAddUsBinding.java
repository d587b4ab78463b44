/*
 * Binds the views of the fragment_add_us layout, whose root is a BounceScrollView, to typed final
 * fields. Callers either inflate the layout through one of the inflate methods or pass an already
 * inflated root to bind, and both paths end in bind. bind looks up ten child views by id in a
 * fixed order. Either every lookup succeeds and the private constructor stores all of them, or the
 * first missing id stops the search and is reported in a NullPointerException. Once built, the
 * binding only holds view references and keeps no other state.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrovio.ui.view.BounceScrollView;

import alleren.com.R;

public final class FragmentAddUsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the given view to
   * BounceScrollView, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final BounceScrollView rootView;

  @NonNull
  public final TextView btnLook;

  @NonNull
  public final TextView btnSummit;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rb01;

  @NonNull
  public final RadioButton rb02;

  @NonNull
  public final RadioButton rb03;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvService;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so each
   * public field is set once and is never null.
   */
  private FragmentAddUsBinding(@NonNull BounceScrollView rootView, @NonNull TextView btnLook,
      @NonNull TextView btnSummit, @NonNull CheckBox cbAgree, @NonNull LinearLayout llService,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rb01, @NonNull RadioButton rb02,
      @NonNull RadioButton rb03, @NonNull TextView tvDetail, @NonNull TextView tvService) {
    this.rootView = rootView;
    this.btnLook = btnLook;
    this.btnSummit = btnSummit;
    this.cbAgree = cbAgree;
    this.llService = llService;
    this.radioGroup = radioGroup;
    this.rb01 = rb01;
    this.rb02 = rb02;
    this.rb03 = rb03;
    this.tvDetail = tvDetail;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public BounceScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root gets layout parameters suited to it.
   * Attaching inside the inflater would make it return the parent, so the root is added by hand
   * and bind always receives the layout's own root.
   */
  @NonNull
  public static FragmentAddUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is searched for beneath rootView by ViewBindings.findChildViewById. The order of the
   * lookups decides which id is reported when several views are absent.
   */
  @NonNull
  public static FragmentAddUsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // id is reassigned before every lookup, so on break it names the view just found missing. For
    // example, if btnLook and btnSummit are found but cb_agree is not, the block is left at the
    // third lookup with id equal to R.id.cb_agree.
    missingId: {
      id = R.id.btnLook;
      TextView btnLook = ViewBindings.findChildViewById(rootView, id);
      if (btnLook == null) {
        break missingId;
      }

      id = R.id.btnSummit;
      TextView btnSummit = ViewBindings.findChildViewById(rootView, id);
      if (btnSummit == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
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

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      return new FragmentAddUsBinding((BounceScrollView) rootView, btnLook, btnSummit, cbAgree,
          llService, radioGroup, rb01, rb02, rb03, tvDetail, tvService);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads like
    // "Missing required view with ID: <package>:id/cb_agree" rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
