/*
 * Turns the test_a layout into typed references. inflate parses the layout and passes its top view
 * to bind. bind looks up eleven required descendants, among them a ViewPager, a SmartTabLayout and
 * the app's MediaView and VideoPhoneDataLayout, and stores them with the LinearLayout root in an
 * object whose fields are all final. IDs are searched in a fixed order, and the first one absent
 * ends binding with a NullPointerException naming it.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import alleren.com.R;
import alleren.com.ui.fragment.coursevideo.video.status.VideoPhoneDataLayout;
import alleren.com.ui.fragment.coursevideo.video.view.MediaView;

public final class TestABinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView isfree;

    @NonNull
    public final MediaView mediaView;

    @NonNull
    public final TextView playcount;

    @NonNull
    public final TextView timer;

    /**
     * A TextView despite the bar in its name; only TextView methods apply through this field.
     */
    @NonNull
    public final TextView titleBar;

    @NonNull
    public final FrameLayout videoLayout;

    @NonNull
    public final VideoPhoneDataLayout videoPhoneDataLayout;

    @NonNull
    public final ViewPager viewpager;

    @NonNull
    public final SmartTabLayout viewpagertab;

    /**
     * Private; only bind creates instances, after every lookup has succeeded.
     */
    private TestABinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
            @NonNull TextView date, @NonNull TextView isfree, @NonNull MediaView mediaView,
            @NonNull TextView playcount, @NonNull TextView timer, @NonNull TextView titleBar,
            @NonNull FrameLayout videoLayout, @NonNull VideoPhoneDataLayout videoPhoneDataLayout,
            @NonNull ViewPager viewpager, @NonNull SmartTabLayout viewpagertab) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.date = date;
        this.isfree = isfree;
        this.mediaView = mediaView;
        this.playcount = playcount;
        this.timer = timer;
        this.titleBar = titleBar;
        this.videoLayout = videoLayout;
        this.videoPhoneDataLayout = videoPhoneDataLayout;
        this.viewpager = viewpager;
        this.viewpagertab = viewpagertab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TestABinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TestABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so bind receives the layout's own LinearLayout; with
        // true, LayoutInflater would return the parent.
        View root = inflater.inflate(R.layout.test_a, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestABinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, so after a break it identifies the absent view for
        // the message below.
        int id;
        missingId: {
            // Layout IDs with underscores map to camel-case locals and fields, as back_btn maps to
            // backBtn. Renaming an ID in the layout changes the R.id constant this line needs.
            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.isfree;
            TextView isfree = ViewBindings.findChildViewById(rootView, id);
            if (isfree == null) {
                break missingId;
            }

            id = R.id.media_view;
            // Typed as the app's MediaView; a view of another class at media_view makes this
            // lookup throw ClassCastException rather than return null.
            MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) {
                break missingId;
            }

            id = R.id.playcount;
            TextView playcount = ViewBindings.findChildViewById(rootView, id);
            if (playcount == null) {
                break missingId;
            }

            id = R.id.timer;
            TextView timer = ViewBindings.findChildViewById(rootView, id);
            if (timer == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TextView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.video_layout;
            FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missingId;
            }

            id = R.id.video_phone_data_layout;
            VideoPhoneDataLayout videoPhoneDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoPhoneDataLayout == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            id = R.id.viewpagertab;
            SmartTabLayout viewpagertab = ViewBindings.findChildViewById(rootView, id);
            if (viewpagertab == null) {
                break missingId;
            }

            // Reached only when all eleven views exist; the cast throws ClassCastException if the
            // given view is not a LinearLayout.
            return new TestABinding((LinearLayout) rootView, backBtn, date, isfree, mediaView,
                    playcount, timer, titleBar, videoLayout, videoPhoneDataLayout, viewpager,
                    viewpagertab);
        }
        // Example: with date and timer both absent, the date lookup breaks first, so id is
        // R.id.date and the message ends with its resource name, package:id/date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
