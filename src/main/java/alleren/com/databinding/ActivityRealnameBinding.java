/*
 * Binds the activity_realname layout, exposing its root LinearLayout, twenty single views and one
 * included sub-layout wrapped as an ActivityRealname2Binding. The inflate overloads hand the new
 * view to bind, which fetches every required id in a fixed order and stops at the first that is
 * absent. The sub-layout is bound through ActivityRealname2Binding.bind, so its own five children
 * are also required before this binding can exist.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

/**
 * Layout binding for the {@code R.layout.activity_realname} view.
 */
public final class ActivityRealnameBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText address;
    public final Button btn;
    public final EditText cardIdNum;
    public final ImageView cardNegative;
    public final EditText fazhengjiguan;
    public final ImageView ivBack;
    public final ImageView ivPick;
    public final LinearLayout line1;
    public final LinearLayout line2;
    public final LinearLayout llAge;
    public final LinearLayout llNation;
    public final LinearLayout llPage1;
    public final LinearLayout llSex;
    public final ScrollView realname1;
    /**
     * Holds a nested binding rather than a View; the included view itself is reached through
     * realname2.getRoot().
     */
    public final ActivityRealname2Binding realname2;
    public final TextView userAge;
    public final ImageView userHead;
    public final EditText userName;
    public final TextView userNation;
    public final TextView userSex;
    public final EditText youxiaoqi;

    /**
     * Private, so instances only come from bind, which passes a non-null value for every argument.
     */
    private ActivityRealnameBinding(LinearLayout rootView, EditText address, Button btn,
            EditText cardIdNum, ImageView cardNegative, EditText fazhengjiguan, ImageView ivBack,
            ImageView ivPick, LinearLayout line1, LinearLayout line2, LinearLayout llAge,
            LinearLayout llNation, LinearLayout llPage1, LinearLayout llSex, ScrollView realname1,
            ActivityRealname2Binding realname2, TextView userAge, ImageView userHead,
            EditText userName, TextView userNation, TextView userSex, EditText youxiaoqi) {
        this.rootView = rootView;
        this.address = address;
        this.btn = btn;
        this.cardIdNum = cardIdNum;
        this.cardNegative = cardNegative;
        this.fazhengjiguan = fazhengjiguan;
        this.ivBack = ivBack;
        this.ivPick = ivPick;
        this.line1 = line1;
        this.line2 = line2;
        this.llAge = llAge;
        this.llNation = llNation;
        this.llPage1 = llPage1;
        this.llSex = llSex;
        this.realname1 = realname1;
        this.realname2 = realname2;
        this.userAge = userAge;
        this.userHead = userHead;
        this.userName = userName;
        this.userNation = userNation;
        this.userSex = userSex;
        this.youxiaoqi = youxiaoqi;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityRealnameBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    public static ActivityRealnameBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root rather than the parent, which
        // is what bind expects; attachment, when asked for, is done by hand below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_realname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRealnameBinding bind(View rootView) {
        // Updated before each lookup, so when one fails the value left here is the first missing
        // id, which the message below reports.
        int id;
        missingId: {
            id = R.id.address;
            EditText address = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }
            id = R.id.btn;
            Button btn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }
            id = R.id.cardIdNum;
            EditText cardIdNum = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (cardIdNum == null) {
                break missingId;
            }
            id = R.id.cardNegative;
            ImageView cardNegative = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cardNegative == null) {
                break missingId;
            }
            id = R.id.fazhengjiguan;
            EditText fazhengjiguan = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (fazhengjiguan == null) {
                break missingId;
            }
            id = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.ivPick;
            ImageView ivPick = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPick == null) {
                break missingId;
            }
            id = R.id.line1;
            LinearLayout line1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }
            id = R.id.line2;
            LinearLayout line2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }
            id = R.id.ll_age;
            LinearLayout llAge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAge == null) {
                break missingId;
            }
            id = R.id.ll_nation;
            LinearLayout llNation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llNation == null) {
                break missingId;
            }
            id = R.id.llPage1;
            LinearLayout llPage1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPage1 == null) {
                break missingId;
            }
            id = R.id.ll_sex;
            LinearLayout llSex = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSex == null) {
                break missingId;
            }
            id = R.id.realname1;
            ScrollView realname1 = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (realname1 == null) {
                break missingId;
            }
            id = R.id.realname2;
            // Fetched as a plain View because this id marks the root of the included layout, which
            // is handed whole to the nested bind.
            View realname2 = ViewBindings.findChildViewById(rootView, id);
            if (realname2 == null) {
                break missingId;
            }
            // If the included layout lacks one of its own ids, the nested bind throws its own
            // NullPointerException naming that inner id, and a non-LinearLayout root there throws
            // ClassCastException; either leaves this method directly, not through the break.
            // Because this runs before userAge is fetched, an inner failure is reported ahead of
            // any later missing outer id.
            ActivityRealname2Binding binding_realname2 = ActivityRealname2Binding.bind(realname2);
            id = R.id.userAge;
            TextView userAge = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userAge == null) {
                break missingId;
            }
            id = R.id.userHead;
            ImageView userHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (userHead == null) {
                break missingId;
            }
            id = R.id.userName;
            EditText userName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }
            id = R.id.userNation;
            TextView userNation = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userNation == null) {
                break missingId;
            }
            id = R.id.userSex;
            TextView userSex = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userSex == null) {
                break missingId;
            }
            id = R.id.youxiaoqi;
            EditText youxiaoqi = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (youxiaoqi == null) {
                break missingId;
            }
            // Arguments must follow the constructor's parameter order exactly, since several share
            // a type and a swap would still compile; the cast requires the layout root to be a
            // LinearLayout.
            return new ActivityRealnameBinding((LinearLayout) rootView, address, btn, cardIdNum,
                    cardNegative, fazhengjiguan, ivBack, ivPick, line1, line2, llAge, llNation,
                    llPage1, llSex, realname1, binding_realname2, userAge, userHead, userName,
                    userNation, userSex, youxiaoqi);
        }
        // Reached only after a break; getResourceName turns the failing id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
