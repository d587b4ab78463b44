/*
 * Wraps the fragment_person_center layout, whose root must be a FrameLayout, in one object holding
 * a final reference to the root and to each of 29 views found inside it. The two inflate methods
 * turn the layout resource into a view tree and hand its root to bind. bind looks up each required
 * view by id in a fixed order and calls the private constructor only after all of them are found,
 * so every instance has all fields set. A layout lacking one of the ids makes bind throw a
 * NullPointerException naming that id. Instances share no state, and each successful bind builds a
 * new binding over the views it is given.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.zhy.autolayout.AutoRelativeLayout;

import alleren.com.R;

/**
 * Every field is final and set once by the private constructor, so a binding stays tied to the
 * view tree it was built from; a new tree needs a new call to inflate or bind.
 */
public final class FragmentPersonCenterBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot; it is the same object passed to bind, cast there
     * from View to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as plain View, so any view class under id anchor satisfies bind; a caller that needs a
     * subclass has to cast.
     */
    @NonNull
    public final View anchor;

    @NonNull
    public final ImageView image;

    /**
     * Field names are camel-case forms of the ids, so this one is found under R.id.iv_head, while
     * ids already in camel case, such as rlTodayMoney, keep their spelling.
     */
    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final LinearLayout llApply;

    /**
     * The lookup result is assigned to an AutoRelativeLayout local in bind, so the view with id
     * ll_title must be that class or a subclass, or bind fails there with a ClassCastException
     * rather than the missing-view error.
     */
    @NonNull
    public final AutoRelativeLayout llTitle;

    @NonNull
    public final TextView rlCityFriend;

    @NonNull
    public final TextView rlMineIncomePay;

    @NonNull
    public final TextView rlMineRedPackage;

    /**
     * An ImageButton, unlike the TextViews around it, so TextView methods such as setText are not
     * available on it.
     */
    @NonNull
    public final ImageButton rlSetting;

    @NonNull
    public final TextView rlTestCard;

    @NonNull
    public final TextView rlTodayMoney;

    /**
     * Typed as the library's ObservableScrollView, so a plain ScrollView under id scroll makes
     * bind throw ClassCastException.
     */
    @NonNull
    public final ObservableScrollView scroll;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvAboutApp;

    @NonNull
    public final TextView tvApply;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvEnterTalent;

    @NonNull
    public final TextView tvList;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvPersonTalent;

    @NonNull
    public final TextView tvServicePhone;

    @NonNull
    public final TextView tvSet;

    @NonNull
    public final TextView tvSetPass;

    @NonNull
    public final TextView tvShareFriend;

    @NonNull
    public final TextView tvTask;

    @NonNull
    public final TextView tvTeacherList;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWaitingPay;

    /**
     * Private so instances come only from bind, after every lookup has succeeded. Most parameters
     * share the TextView type, so a swapped pair would still compile; the call in bind must keep
     * this parameter order.
     */
    private FragmentPersonCenterBinding(@NonNull FrameLayout rootView, @NonNull View anchor,
            @NonNull ImageView image, @NonNull ImageView ivHead, @NonNull LinearLayout llApply,
            @NonNull AutoRelativeLayout llTitle, @NonNull TextView rlCityFriend,
            @NonNull TextView rlMineIncomePay, @NonNull TextView rlMineRedPackage,
            @NonNull ImageButton rlSetting, @NonNull TextView rlTestCard,
            @NonNull TextView rlTodayMoney, @NonNull ObservableScrollView scroll,
            @NonNull TextView title, @NonNull TextView tvAboutApp, @NonNull TextView tvApply,
            @NonNull TextView tvCode, @NonNull TextView tvComplete, @NonNull TextView tvEnterTalent,
            @NonNull TextView tvList, @NonNull TextView tvNick, @NonNull TextView tvPersonTalent,
            @NonNull TextView tvServicePhone, @NonNull TextView tvSet, @NonNull TextView tvSetPass,
            @NonNull TextView tvShareFriend, @NonNull TextView tvTask,
            @NonNull TextView tvTeacherList, @NonNull TextView tvTitle,
            @NonNull TextView tvWaitingPay) {
        this.rootView = rootView;
        this.anchor = anchor;
        this.image = image;
        this.ivHead = ivHead;
        this.llApply = llApply;
        this.llTitle = llTitle;
        this.rlCityFriend = rlCityFriend;
        this.rlMineIncomePay = rlMineIncomePay;
        this.rlMineRedPackage = rlMineRedPackage;
        this.rlSetting = rlSetting;
        this.rlTestCard = rlTestCard;
        this.rlTodayMoney = rlTodayMoney;
        this.scroll = scroll;
        this.title = title;
        this.tvAboutApp = tvAboutApp;
        this.tvApply = tvApply;
        this.tvCode = tvCode;
        this.tvComplete = tvComplete;
        this.tvEnterTalent = tvEnterTalent;
        this.tvList = tvList;
        this.tvNick = tvNick;
        this.tvPersonTalent = tvPersonTalent;
        this.tvServicePhone = tvServicePhone;
        this.tvSet = tvSet;
        this.tvSetPass = tvSetPass;
        this.tvShareFriend = tvShareFriend;
        this.tvTask = tvTask;
        this.tvTeacherList = tvTeacherList;
        this.tvTitle = tvTitle;
        this.tvWaitingPay = tvWaitingPay;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout, so callers can use FrameLayout methods
     * without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so nothing is attached and layout params declared on the
     * root in XML are not applied; the caller adds getRoot() to a container itself.
     */
    @NonNull
    public static FragmentPersonCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching: parent still supplies layout
        // params, and the call returns the layout's own root rather than parent, which is what
        // bind needs.
        View root = inflater.inflate(R.layout.fragment_person_center, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true. The root is added before
            // bind runs, so if a view is missing it stays attached to parent when bind throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds the required ids, not only one built by inflate. The root
     * itself must be a FrameLayout, or the cast at the end throws ClassCastException after all
     * lookups have passed.
     */
    @NonNull
    public static FragmentPersonCenterBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // A failed lookup breaks past the return to the throw below, with id still naming that
        // view. For example, if anchor is found but image is not, id is R.id.image and the message
        // names image.
        missingId: {
            // Lookups run in field order, so when several views are missing only the first in this
            // sequence is reported.
            id = R.id.anchor;
            View anchor = ViewBindings.findChildViewById(rootView, id);
            if (anchor == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.llApply;
            LinearLayout llApply = ViewBindings.findChildViewById(rootView, id);
            if (llApply == null) {
                break missingId;
            }

            id = R.id.ll_title;
            AutoRelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.rl_city_friend;
            TextView rlCityFriend = ViewBindings.findChildViewById(rootView, id);
            if (rlCityFriend == null) {
                break missingId;
            }

            id = R.id.rl_mine_income_pay;
            TextView rlMineIncomePay = ViewBindings.findChildViewById(rootView, id);
            if (rlMineIncomePay == null) {
                break missingId;
            }

            id = R.id.rl_mine_red_package;
            TextView rlMineRedPackage = ViewBindings.findChildViewById(rootView, id);
            if (rlMineRedPackage == null) {
                break missingId;
            }

            id = R.id.rl_setting;
            ImageButton rlSetting = ViewBindings.findChildViewById(rootView, id);
            if (rlSetting == null) {
                break missingId;
            }

            id = R.id.rl_test_card;
            TextView rlTestCard = ViewBindings.findChildViewById(rootView, id);
            if (rlTestCard == null) {
                break missingId;
            }

            id = R.id.rlTodayMoney;
            TextView rlTodayMoney = ViewBindings.findChildViewById(rootView, id);
            if (rlTodayMoney == null) {
                break missingId;
            }

            id = R.id.scroll;
            ObservableScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvAboutApp;
            TextView tvAboutApp = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutApp == null) {
                break missingId;
            }

            id = R.id.tvApply;
            TextView tvApply = ViewBindings.findChildViewById(rootView, id);
            if (tvApply == null) {
                break missingId;
            }

            id = R.id.tvCode;
            TextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tvComplete;
            TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tvEnterTalent;
            TextView tvEnterTalent = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterTalent == null) {
                break missingId;
            }

            id = R.id.tvList;
            TextView tvList = ViewBindings.findChildViewById(rootView, id);
            if (tvList == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            TextView tvNick = ViewBindings.findChildViewById(rootView, id);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.tvPersonTalent;
            TextView tvPersonTalent = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonTalent == null) {
                break missingId;
            }

            id = R.id.tv_service_phone;
            TextView tvServicePhone = ViewBindings.findChildViewById(rootView, id);
            if (tvServicePhone == null) {
                break missingId;
            }

            id = R.id.tvSet;
            TextView tvSet = ViewBindings.findChildViewById(rootView, id);
            if (tvSet == null) {
                break missingId;
            }

            id = R.id.tvSetPass;
            TextView tvSetPass = ViewBindings.findChildViewById(rootView, id);
            if (tvSetPass == null) {
                break missingId;
            }

            id = R.id.tvShareFriend;
            TextView tvShareFriend = ViewBindings.findChildViewById(rootView, id);
            if (tvShareFriend == null) {
                break missingId;
            }

            id = R.id.tvTask;
            TextView tvTask = ViewBindings.findChildViewById(rootView, id);
            if (tvTask == null) {
                break missingId;
            }

            id = R.id.tvTeacherList;
            TextView tvTeacherList = ViewBindings.findChildViewById(rootView, id);
            if (tvTeacherList == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvWaitingPay;
            TextView tvWaitingPay = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitingPay == null) {
                break missingId;
            }

            // Reached only when all 29 lookups returned non-null, and this is the only place
            // rootView is cast to FrameLayout.
            return new FragmentPersonCenterBinding((FrameLayout) rootView, anchor, image, ivHead,
                    llApply, llTitle, rlCityFriend, rlMineIncomePay, rlMineRedPackage, rlSetting,
                    rlTestCard, rlTodayMoney, scroll, title, tvAboutApp, tvApply, tvCode,
                    tvComplete, tvEnterTalent, tvList, tvNick, tvPersonTalent, tvServicePhone, tvSet,
                    tvSetPass, tvShareFriend, tvTask, tvTeacherList, tvTitle, tvWaitingPay);
        }
        // Runs only after a break. getResourceName turns id into its package:type/name form, so if
        // ivHead is absent the name ends in id/iv_head.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so no caller ever holds a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
