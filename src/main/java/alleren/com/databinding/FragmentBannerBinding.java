/*
 * Binds the fragment_banner layout, a LinearLayout root holding one ProgressWebView, to a typed
 * object. inflate creates the view tree and hands its root to bind. bind looks up the web view by
 * id and throws a NullPointerException naming that id if it is absent.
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

import com.belrovio.ui.view.ProgressWebView;

import alleren.com.R;

public final class FragmentBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressWebView webView;

    private FragmentBannerBinding(@NonNull LinearLayout rootView, @NonNull ProgressWebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and adding afterwards means bind receives the layout root rather
        // than the parent; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.webView;
            ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with another root type fails here with
            // ClassCastException.
            return new FragmentBannerBinding((LinearLayout) rootView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
