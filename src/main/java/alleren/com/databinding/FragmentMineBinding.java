/*
 * Gives typed access to the views of the fragment_mine layout. Both inflate overloads inflate that
 * layout and hand its root to bind, which looks up each required child by id in a fixed order and
 * builds the binding through the private constructor. bind stops at the first id it cannot find
 * and throws a NullPointerException naming that id, so a binding that is returned has every field
 * set. The root must be a LinearLayout, because bind casts it to one. Instances hold only final
 * view references, and getRoot returns the same root view on each call.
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

import alleren.com.R;

public final class FragmentMineBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot; it is typed as LinearLayout because bind
     * casts the inflated root to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below holds the view that bind found under its id; all are final and set
     * once by the private constructor, so callers can read them without null checks.
     */
    @NonNull
    public final RelativeLayout etXueLi;

    @NonNull
    public final RelativeLayout hzsq;

    @NonNull
    public final ImageView ivBaoming;

    @NonNull
    public final ImageView ivCard;

    @NonNull
    public final ImageView ivDingDan;

    @NonNull
    public final ImageView ivHeZuo;

    /**
     * Bound from the id iv_head, not ivHead, so looking for an id named ivHead in the layout finds
     * nothing.
     */
    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ImageView ivMsg;

    @NonNull
    public final ImageView ivQianBao;

    @NonNull
    public final ImageView ivRenCaiKu;

    @NonNull
    public final ImageView ivSet;

    @NonNull
    public final ImageView ivShouQuan;

    @NonNull
    public final ImageView ivTuiGuang;

    @NonNull
    public final ImageView ivXueXi;

    @NonNull
    public final ImageView ivXuyeYuan;

    @NonNull
    public final ImageView ivYouHui;

    @NonNull
    public final ImageView ivrealmimage;

    @NonNull
    public final ImageView ivtanbao;

    @NonNull
    public final ImageView ivxueli;

    @NonNull
    public final RelativeLayout kzbm;

    /**
     * Declared as LinearLayout, unlike the RelativeLayout fields around it, so the view with this
     * id in the layout must be a LinearLayout or a subclass of it.
     */
    @NonNull
    public final LinearLayout llHead;

    @NonNull
    public final RelativeLayout rck;
    @NonNull
    public final RelativeLayout realname;
    @NonNull
    public final RelativeLayout tanbao;

    /**
     * Bound from the id tv_account; tvNick below is bound from tv_nick, while tvTag keeps the same
     * spelling as its id.
     */
    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final RelativeLayout wddd;

    @NonNull
    public final RelativeLayout wdqb;

    @NonNull
    public final RelativeLayout wdsy;

    @NonNull
    public final RelativeLayout wdtgm;

    @NonNull
    public final RelativeLayout wdtk;

    /**
     * Also a LinearLayout rather than a RelativeLayout, so the matching view in the layout must
     * keep that type.
     */
    @NonNull
    public final LinearLayout wdxy;

    @NonNull
    public final RelativeLayout xxjl;

    @NonNull
    public final RelativeLayout yhj;

    /**
     * Private, so only bind can create an instance, and only after every lookup has succeeded.
     * Many parameters share a type, so the argument order in bind must match this list exactly:
     * swapping two RelativeLayout arguments would still compile but would wire the fields to the
     * wrong views.
     */
    private FragmentMineBinding(@NonNull LinearLayout rootView,
                                @NonNull RelativeLayout etXueLi, @NonNull RelativeLayout hzsq,
                                @NonNull ImageView ivBaoming, @NonNull ImageView ivCard,
                                @NonNull ImageView ivDingDan, @NonNull ImageView ivHeZuo,
                                @NonNull ImageView ivHead, @NonNull ImageView ivMsg, @NonNull ImageView ivQianBao,
                                @NonNull ImageView ivRenCaiKu, @NonNull ImageView ivSet, @NonNull ImageView ivShouQuan,
                                @NonNull ImageView ivTuiGuang, @NonNull ImageView ivXueXi, @NonNull ImageView ivXuyeYuan,
                                @NonNull ImageView ivYouHui, @NonNull ImageView ivrealmimage, @NonNull ImageView ivtanbao, @NonNull ImageView ivxueli, @NonNull RelativeLayout kzbm, @NonNull LinearLayout llHead,
                                @NonNull RelativeLayout rck, @NonNull RelativeLayout realname, @NonNull RelativeLayout tanbao,
                                @NonNull TextView tvAccount, @NonNull TextView tvNick, @NonNull TextView tvTag,
                                @NonNull RelativeLayout wddd, @NonNull RelativeLayout wdqb, @NonNull RelativeLayout wdsy,
                                @NonNull RelativeLayout wdtgm, @NonNull RelativeLayout wdtk, @NonNull LinearLayout wdxy,
                                @NonNull RelativeLayout xxjl, @NonNull RelativeLayout yhj
    ) {
        this.rootView = rootView;
        this.etXueLi = etXueLi;
        this.hzsq = hzsq;
        this.ivBaoming = ivBaoming;
        this.ivCard = ivCard;
        this.ivDingDan = ivDingDan;
        this.ivHeZuo = ivHeZuo;
        this.ivHead = ivHead;
        this.ivMsg = ivMsg;
        this.ivQianBao = ivQianBao;
        this.ivRenCaiKu = ivRenCaiKu;
        this.ivSet = ivSet;
        this.ivShouQuan = ivShouQuan;
        this.ivTuiGuang = ivTuiGuang;
        this.ivXueXi = ivXueXi;
        this.ivXuyeYuan = ivXuyeYuan;
        this.ivYouHui = ivYouHui;
        this.ivrealmimage = ivrealmimage;
        this.ivtanbao = ivtanbao;
        this.ivxueli = ivxueli;
        this.kzbm = kzbm;
        this.llHead = llHead;
        this.rck = rck;
        this.realname = realname;
        this.tanbao = tanbao;
        this.tvAccount = tvAccount;
        this.tvNick = tvNick;
        this.tvTag = tvTag;
        this.wddd = wddd;
        this.wdqb = wdqb;
        this.wdsy = wdsy;
        this.wdtgm = wdtgm;
        this.wdtk = wdtk;
        this.wdxy = wdxy;
        this.xxjl = xxjl;
        this.yhj = yhj;
    }

    /**
     * Returns the same root on every call, narrowed from View to LinearLayout so callers need no
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params from a container and is not attached;
     * the caller must add it to a view tree itself.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attachToParent is true. Attaching during
        // inflation would make inflate return the parent instead of the layout's own top view, and
        // bind would then search and cast the wrong view; the parent only supplies layout params
        // here.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attach, so if a view is missing the exception is thrown with the root
        // already added to parent.
        return bind(root);
    }

    /**
     * Performs no inflation; it accepts any view tree built from this layout, such as one inflated
     * elsewhere, and fails if a required id is absent.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the code after the block can read the last id that
        // was tried.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below it; reaching the
        // return inside the block means every lookup succeeded.
        missingId:
        {
            // Lookups run in field order and stop at the first null. For example, if ivMsg were
            // absent, id would hold R.id.ivMsg when the break runs, and the ids after it would
            // never be searched.
            id = R.id.etXueLi;
            // findChildViewById searches the root's descendants and returns an unchecked generic,
            // so a view of another type under this id throws ClassCastException on this assignment
            // rather than producing null.
            RelativeLayout etXueLi = ViewBindings.findChildViewById(rootView, id);
            if (etXueLi == null) {
                break missingId;
            }

            id = R.id.hzsq;
            RelativeLayout hzsq = ViewBindings.findChildViewById(rootView, id);
            if (hzsq == null) {
                break missingId;
            }

            id = R.id.ivBaoming;
            ImageView ivBaoming = ViewBindings.findChildViewById(rootView, id);
            if (ivBaoming == null) {
                break missingId;
            }

            id = R.id.ivCard;
            ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
            if (ivCard == null) {
                break missingId;
            }

            id = R.id.ivDingDan;
            ImageView ivDingDan = ViewBindings.findChildViewById(rootView, id);
            if (ivDingDan == null) {
                break missingId;
            }

            id = R.id.ivHeZuo;
            ImageView ivHeZuo = ViewBindings.findChildViewById(rootView, id);
            if (ivHeZuo == null) {
                break missingId;
            }

            // The id spelling iv_head differs from the field name ivHead, and this is the only
            // place that links the two.
            id = R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ivMsg;
            ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
            if (ivMsg == null) {
                break missingId;
            }

            id = R.id.ivQianBao;
            ImageView ivQianBao = ViewBindings.findChildViewById(rootView, id);
            if (ivQianBao == null) {
                break missingId;
            }

            id = R.id.ivRenCaiKu;
            ImageView ivRenCaiKu = ViewBindings.findChildViewById(rootView, id);
            if (ivRenCaiKu == null) {
                break missingId;
            }

            id = R.id.ivSet;
            ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
            if (ivSet == null) {
                break missingId;
            }

            id = R.id.ivShouQuan;
            ImageView ivShouQuan = ViewBindings.findChildViewById(rootView, id);
            if (ivShouQuan == null) {
                break missingId;
            }

            id = R.id.ivTuiGuang;
            ImageView ivTuiGuang = ViewBindings.findChildViewById(rootView, id);
            if (ivTuiGuang == null) {
                break missingId;
            }

            id = R.id.ivXueXi;
            ImageView ivXueXi = ViewBindings.findChildViewById(rootView, id);
            if (ivXueXi == null) {
                break missingId;
            }

            id = R.id.ivXuyeYuan;
            ImageView ivXuyeYuan = ViewBindings.findChildViewById(rootView, id);
            if (ivXuyeYuan == null) {
                break missingId;
            }

            id = R.id.ivYouHui;
            ImageView ivYouHui = ViewBindings.findChildViewById(rootView, id);
            if (ivYouHui == null) {
                break missingId;
            }
            id = R.id.ivrealmimage;
            ImageView ivrealmimage = ViewBindings.findChildViewById(rootView, id);
            if (ivrealmimage == null) {
                break missingId;
            }
            id = R.id.ivtanbao;
            ImageView ivtanbao = ViewBindings.findChildViewById(rootView, id);
            if (ivtanbao == null) {
                break missingId;
            }
            id = R.id.ivxueli;
            ImageView ivxueli = ViewBindings.findChildViewById(rootView, id);
            if (ivxueli == null) {
                break missingId;
            }

            id = R.id.kzbm;
            RelativeLayout kzbm = ViewBindings.findChildViewById(rootView, id);
            if (kzbm == null) {
                break missingId;
            }

            id = R.id.llHead;
            LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
            if (llHead == null) {
                break missingId;
            }

            id = R.id.rck;
            RelativeLayout rck = ViewBindings.findChildViewById(rootView, id);
            if (rck == null) {
                break missingId;
            }
            id = R.id.realname;
            RelativeLayout realname = ViewBindings.findChildViewById(rootView, id);
            if (realname == null) {
                break missingId;
            }

            id = R.id.tanbao;
            RelativeLayout tanbao = ViewBindings.findChildViewById(rootView, id);
            if (tanbao == null) {
                break missingId;
            }

            // The ids tv_account and tv_nick are snake case, while their fields tvAccount and
            // tvNick are camel case.
            id = R.id.tv_account;
            TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            TextView tvNick = ViewBindings.findChildViewById(rootView, id);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.tvTag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.wddd;
            RelativeLayout wddd = ViewBindings.findChildViewById(rootView, id);
            if (wddd == null) {
                break missingId;
            }

            id = R.id.wdqb;
            RelativeLayout wdqb = ViewBindings.findChildViewById(rootView, id);
            if (wdqb == null) {
                break missingId;
            }

            id = R.id.wdsy;
            RelativeLayout wdsy = ViewBindings.findChildViewById(rootView, id);
            if (wdsy == null) {
                break missingId;
            }

            id = R.id.wdtgm;
            RelativeLayout wdtgm = ViewBindings.findChildViewById(rootView, id);
            if (wdtgm == null) {
                break missingId;
            }

            id = R.id.wdtk;
            RelativeLayout wdtk = ViewBindings.findChildViewById(rootView, id);
            if (wdtk == null) {
                break missingId;
            }

            id = R.id.wdxy;
            LinearLayout wdxy = ViewBindings.findChildViewById(rootView, id);
            if (wdxy == null) {
                break missingId;
            }

            id = R.id.xxjl;
            RelativeLayout xxjl = ViewBindings.findChildViewById(rootView, id);
            if (xxjl == null) {
                break missingId;
            }

            id = R.id.yhj;
            RelativeLayout yhj = ViewBindings.findChildViewById(rootView, id);
            if (yhj == null) {
                break missingId;
            }

            // Every local is non-null at this point. The cast throws ClassCastException if the
            // root of the layout is not a LinearLayout.
            return new FragmentMineBinding((LinearLayout) rootView, etXueLi, hzsq, ivBaoming,
                    ivCard, ivDingDan, ivHeZuo, ivHead, ivMsg, ivQianBao, ivRenCaiKu, ivSet, ivShouQuan,
                    ivTuiGuang, ivXueXi, ivXuyeYuan, ivYouHui, ivrealmimage, ivtanbao, ivxueli, kzbm, llHead, rck,
                    realname, tanbao, tvAccount, tvNick, tvTag, wddd, wdqb, wdsy, wdtgm, wdtk, wdxy, xxjl, yhj);
        }
        // getResourceName turns the int id into its full package:type/entry name, so the message
        // says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
