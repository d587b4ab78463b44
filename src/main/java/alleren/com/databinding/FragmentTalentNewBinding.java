/*
 * Binds the fragment_talent_new layout, whose root must be a LinearLayout, holding final
 * references to two VerticalBannerView instances, a RecyclerView, three TextViews and a
 * CommonRefreshLayout. The inflate pair turn the layout resource into a view tree and pass its
 * root to bind. bind looks each view up by id and calls the private constructor only when all
 * seven are found. If any one is absent, bind throws a NullPointerException naming the first
 * missing id, so no partial binding is ever returned.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.CommonRefreshLayout;

import alleren.com.R;
import alleren.com.ui.fragment.talent.banner.base.VerticalBannerView;

public final class FragmentTalentNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * banner and banner1 share the VerticalBannerView type, so only the constructor's argument
     * order keeps them apart; swapping those arguments would compile and tie each field to the
     * other id.
     */
    @NonNull
    public final VerticalBannerView banner;

    @NonNull
    public final VerticalBannerView banner1;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView talent;

    @NonNull
    public final TextView tvCha;

    @NonNull
    public final TextView tvEnter;

    @NonNull
    public final CommonRefreshLayout xRefreshView;

    /**
     * Private so that only bind creates instances, after all seven lookups succeed.
     */
    private FragmentTalentNewBinding(@NonNull LinearLayout rootView,
            @NonNull VerticalBannerView banner, @NonNull VerticalBannerView banner1,
            @NonNull RecyclerView list, @NonNull TextView talent, @NonNull TextView tvCha,
            @NonNull TextView tvEnter, @NonNull CommonRefreshLayout xRefreshView) {
        this.rootView = rootView;
        this.banner = banner;
        this.banner1 = banner1;
        this.list = list;
        this.talent = talent;
        this.tvCha = tvCha;
        this.tvEnter = tvEnter;
        this.xRefreshView = xRefreshView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTalentNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned view is the layout root rather than parent.
     * parent must be non-null when attachToParent is true, because it then receives addView.
     */
    @NonNull
    public static FragmentTalentNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_talent_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTalentNewBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // Lookups run in field order; the first null breaks out with id naming that view. For
        // example, a layout without list fails with id R.id.list even if later views exist.
        missingId: {
            id = R.id.banner;
            VerticalBannerView banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.banner1;
            VerticalBannerView banner1 = ViewBindings.findChildViewById(rootView, id);
            if (banner1 == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.talent;
            TextView talent = ViewBindings.findChildViewById(rootView, id);
            if (talent == null) {
                break missingId;
            }

            id = R.id.tvCha;
            TextView tvCha = ViewBindings.findChildViewById(rootView, id);
            if (tvCha == null) {
                break missingId;
            }

            id = R.id.tvEnter;
            TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
            if (tvEnter == null) {
                break missingId;
            }

            id = R.id.xRefreshView;
            // The declared type forces the view with id xRefreshView to be a CommonRefreshLayout;
            // another class there throws ClassCastException at this assignment rather than a
            // NullPointerException.
            CommonRefreshLayout xRefreshView = ViewBindings.findChildViewById(rootView, id);
            if (xRefreshView == null) {
                break missingId;
            }

            // The root cast runs last, so a root that is not a LinearLayout fails only after every
            // child lookup has succeeded.
            return new FragmentTalentNewBinding((LinearLayout) rootView, banner, banner1, list,
                    talent, tvCha, tvEnter, xRefreshView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
