/*
 * Wraps the activity_scvideo layout, exposing its RelativeLayout root and three required children:
 * a MediaView, a FrameLayout and a VideoPhoneDataLayout. Both inflate overloads pass the new view
 * to bind, which looks up each id in order and either returns a complete binding or throws for the
 * first absent one.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;
import alleren.com.ui.fragment.coursevideo.video.status.VideoPhoneDataLayout;
import alleren.com.ui.fragment.coursevideo.video.view.MediaView;

/**
 * Layout binding for the {@code R.layout.activity_scvideo} view.
 */
public final class ActivityScvideoBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final MediaView mediaView;
    /**
     * A child view whose id is root; it is not the layout root, which is rootView and is returned
     * by getRoot.
     */
    public final FrameLayout root;
    public final VideoPhoneDataLayout videoPhoneDataLayout;

    private ActivityScvideoBinding(RelativeLayout rootView, MediaView mediaView, FrameLayout root,
            VideoPhoneDataLayout videoPhoneDataLayout) {
        this.rootView = rootView;
        this.mediaView = mediaView;
        this.root = root;
        this.videoPhoneDataLayout = videoPhoneDataLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityScvideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityScvideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // This local root is the whole inflated layout, unrelated to the root field; attachToRoot
        // false makes inflate return it rather than the parent.
        View root = inflater.inflate(R.layout.activity_scvideo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityScvideoBinding bind(View rootView) {
        // Holds the last id looked up, so a break leaves the first missing view's id for the
        // message below.
        int id;
        missingId: {
            id = R.id.media_view;
            MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) {
                break missingId;
            }
            id = R.id.root;
            FrameLayout root = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }
            id = R.id.video_phone_data_layout;
            VideoPhoneDataLayout videoPhoneDataLayout = (VideoPhoneDataLayout) ViewBindings.findChildViewById(rootView, id);
            if (videoPhoneDataLayout == null) {
                break missingId;
            }
            // The layout root must be a RelativeLayout or this cast throws ClassCastException.
            return new ActivityScvideoBinding((RelativeLayout) rootView, mediaView, root,
                    videoPhoneDataLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
