/*
 * Binds the activity_deposit_result layout: a LinearLayout root and five TextViews. The inflate
 * overloads create the tree and delegate to bind. bind finds each TextView by id in declaration
 * order and hands them to the private constructor, or throws naming the first id it cannot find.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

/**
 * Instances come only from bind, since the constructor is private; each instance holds references
 * to views in one inflated tree.
 */
public final class ActivityDepositResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoMoney;

  @NonNull
  public final TextView tvMixMoney;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPayType;

  private ActivityDepositResultBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInfo,
      @NonNull TextView tvInfoMoney, @NonNull TextView tvMixMoney, @NonNull TextView tvMoney,
      @NonNull TextView tvPayType) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
    this.tvInfoMoney = tvInfoMoney;
    this.tvMixMoney = tvMixMoney;
    this.tvMoney = tvMoney;
    this.tvPayType = tvPayType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no layout params from a container, and addView supplies
    // defaults if the caller later adds it without params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_deposit_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to the error below.
    int id;
    missingId: {
      // Order matters only for the error: if both tvMixMoney and tvPayType are absent, tvMixMoney
      // is named because it is checked first.
      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvInfoMoney;
      TextView tvInfoMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMoney == null) {
        break missingId;
      }

      id = R.id.tvMixMoney;
      TextView tvMixMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMixMoney == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      // Every argument here is non-null, since each null result leaves the block before this
      // point.
      return new ActivityDepositResultBinding((LinearLayout) rootView, tvInfo, tvInfoMoney,
          tvMixMoney, tvMoney, tvPayType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
