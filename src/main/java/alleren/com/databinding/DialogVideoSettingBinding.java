/*
 * Binds the dialog_video_setting layout, a LinearLayout root holding two RadioGroups and eight
 * RadioButtons, each kept as a final non-null field. Inflating creates the tree, and bind resolves
 * all ten children by id before constructing the binding, so a caller never sees a partly filled
 * instance. Which RadioButton belongs to which RadioGroup is decided by the layout, not here; this
 * class only holds references to each view. When any child is absent, bind throws a
 * NullPointerException whose message carries the resource name of the first missing id.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

/**
 * A view binding class for the layout layout/dialog_video_setting.xml.
 */
public final class DialogVideoSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names drop the underscores of the layout ids, so aspect_ratio_16_9_rb becomes
   * aspectRatio169Rb and un_next_rb becomes unNextRb.
   */
  @NonNull
  public final RadioButton aspectRatio169Rb;

  @NonNull
  public final RadioButton aspectRatio43Rb;

  @NonNull
  public final RadioButton aspectRatioDefaultRb;

  @NonNull
  public final RadioButton aspectRatioFullRb;

  /**
   * aspectRatioRg and playTypeRg are the only RadioGroup fields; the other eight children are
   * RadioButtons.
   */
  @NonNull
  public final RadioGroup aspectRatioRg;

  @NonNull
  public final RadioButton autoNextRb;

  @NonNull
  public final RadioButton exitEndRb;

  @NonNull
  public final RadioGroup playTypeRg;

  @NonNull
  public final RadioButton singleCycleRb;

  @NonNull
  public final RadioButton unNextRb;

  /**
   * Private so that instances come only from bind, which has already checked that none of the ten
   * views is null.
   */
  private DialogVideoSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton aspectRatio169Rb, @NonNull RadioButton aspectRatio43Rb,
      @NonNull RadioButton aspectRatioDefaultRb, @NonNull RadioButton aspectRatioFullRb,
      @NonNull RadioGroup aspectRatioRg, @NonNull RadioButton autoNextRb,
      @NonNull RadioButton exitEndRb, @NonNull RadioGroup playTypeRg,
      @NonNull RadioButton singleCycleRb, @NonNull RadioButton unNextRb) {
    this.rootView = rootView;
    this.aspectRatio169Rb = aspectRatio169Rb;
    this.aspectRatio43Rb = aspectRatio43Rb;
    this.aspectRatioDefaultRb = aspectRatioDefaultRb;
    this.aspectRatioFullRb = aspectRatioFullRb;
    this.aspectRatioRg = aspectRatioRg;
    this.autoNextRb = autoNextRb;
    this.exitEndRb = exitEndRb;
    this.playTypeRg = playTypeRg;
    this.singleCycleRb = singleCycleRb;
    this.unNextRb = unNextRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the root joins parent only through the addView call below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_video_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups go in alphabetical order of the ids, from aspect_ratio_16_9_rb to un_next_rb. If
      // aspect_ratio_rg and play_type_rg were both missing, the message names aspect_ratio_rg, the
      // fifth lookup, because the block exits there before play_type_rg, the eighth, is tried.
      id = R.id.aspect_ratio_16_9_rb;
      RadioButton aspectRatio169Rb = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatio169Rb == null) {
        break missingId;
      }

      id = R.id.aspect_ratio_4_3_rb;
      RadioButton aspectRatio43Rb = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatio43Rb == null) {
        break missingId;
      }

      id = R.id.aspect_ratio_default_rb;
      RadioButton aspectRatioDefaultRb = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatioDefaultRb == null) {
        break missingId;
      }

      id = R.id.aspect_ratio_full_rb;
      RadioButton aspectRatioFullRb = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatioFullRb == null) {
        break missingId;
      }

      id = R.id.aspect_ratio_rg;
      RadioGroup aspectRatioRg = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatioRg == null) {
        break missingId;
      }

      id = R.id.auto_next_rb;
      RadioButton autoNextRb = ViewBindings.findChildViewById(rootView, id);
      if (autoNextRb == null) {
        break missingId;
      }

      id = R.id.exit_end_rb;
      RadioButton exitEndRb = ViewBindings.findChildViewById(rootView, id);
      if (exitEndRb == null) {
        break missingId;
      }

      id = R.id.play_type_rg;
      RadioGroup playTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (playTypeRg == null) {
        break missingId;
      }

      id = R.id.single_cycle_rb;
      RadioButton singleCycleRb = ViewBindings.findChildViewById(rootView, id);
      if (singleCycleRb == null) {
        break missingId;
      }

      id = R.id.un_next_rb;
      RadioButton unNextRb = ViewBindings.findChildViewById(rootView, id);
      if (unNextRb == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; many arguments share the
      // RadioButton type, so swapping two would still compile but bind the wrong views.
      return new DialogVideoSettingBinding((LinearLayout) rootView, aspectRatio169Rb, aspectRatio43Rb,
          aspectRatioDefaultRb, aspectRatioFullRb, aspectRatioRg, autoNextRb, exitEndRb, playTypeRg,
          singleCycleRb, unNextRb);
    }
    // Only reached via break, so id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
