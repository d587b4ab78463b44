/*
 * Caches a list row's inflated view and its children: get returns the holder stored in a recycled
 * row's tag or inflates a new one, and getView looks each child id up once and then serves it from
 * a sparse array. The chainable setters route text and Glide image loads through that cache.
 */
package com.belrovio.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.util.glide.GlideCircleTransform;
import com.bumptech.glide.Glide;

/**
 * 列表行的View缓存，供CommonAdapter使用
 */
public class ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;
    private final View convertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        this.context = context;
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag links the root back to its holder, which is how get recovers it from a recycled
        // convertView; another setTag on the root would break that cast.
        convertView.setTag(this);
    }

    /**
     * 复用convertView中的ViewHolder，没有时新建
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: the caller's target type decides the view class, so a wrong type fails
        // with ClassCastException at the caller's assignment.
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setImageByUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        Glide.with(context).load(url).into(view);
        return this;
    }

    public ViewHolder setCircleImage(int viewId, String url) {
        ImageView view = getView(viewId);
        Glide.with(context).load(url).bitmapTransform(new GlideCircleTransform(context)).into(view);
        return this;
    }
}
