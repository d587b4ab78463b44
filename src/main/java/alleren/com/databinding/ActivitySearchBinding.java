/*
 * Wraps the activity_search layout, exposing its LinearLayout root, a back ImageView and the
 * search_list RecyclerView. Inflation passes through bind, which checks both ids in order and
 * throws naming the first one absent, so a returned binding never holds null.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

/**
 * Layout binding for the {@code R.layout.activity_search} view.
 */
public final class ActivitySearchBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivBack;
    public final RecyclerView searchList;

    private ActivitySearchBinding(LinearLayout rootView, ImageView ivBack,
            RecyclerView searchList) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.searchList = searchList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself for bind; when
        // attachToParent is true the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySearchBinding bind(View rootView) {
        // Records which lookup is in progress so the exception after a break names ivBack or
        // search_list, whichever was missing first.
        int id;
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.search_list;
            RecyclerView searchList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (searchList == null) {
                break missingId;
            }
            // Assumes the layout root is a LinearLayout; another root type throws
            // ClassCastException here.
            return new ActivitySearchBinding((LinearLayout) rootView, ivBack, searchList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
