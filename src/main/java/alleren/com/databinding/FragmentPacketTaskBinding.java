/*
 * Binds the fragment_packet_task layout, which has a LinearLayout root, to three typed views: a
 * Banner, a MarqueeView and a ViewPager. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each view by id in that order and throws a NullPointerException
 * naming the first id it cannot find, so the private constructor runs only after all three lookups
 * succeed.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belrovio.ui.view.MarqueeView;
import com.youth.banner.Banner;

import alleren.com.R;

public final class FragmentPacketTaskBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Banner ivBanner;

    @NonNull
    public final MarqueeView marqueeView;

    @NonNull
    public final ViewPager redViewPager;

    private FragmentPacketTaskBinding(@NonNull LinearLayout rootView, @NonNull Banner ivBanner,
                                      @NonNull MarqueeView marqueeView, @NonNull ViewPager redViewPager) {
        this.rootView = rootView;
        this.ivBanner = ivBanner;
        this.marqueeView = marqueeView;
        this.redViewPager = redViewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPacketTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPacketTaskBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that root is the layout's own top view; attaching
        // here would return parent instead. Adding the view to parent below then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_packet_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPacketTaskBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.ivBanner;
            // The view under this id must be a Banner or a subclass of it, otherwise the
            // assignment throws ClassCastException; the same holds for MarqueeView and ViewPager
            // below.
            Banner ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.marqueeView;
            MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
            if (marqueeView == null) {
                break missingId;
            }

            id = R.id.redViewPager;
            ViewPager redViewPager = ViewBindings.findChildViewById(rootView, id);
            if (redViewPager == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root of the layout is not a
            // LinearLayout.
            return new FragmentPacketTaskBinding((LinearLayout) rootView, ivBanner, marqueeView,
                    redViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
