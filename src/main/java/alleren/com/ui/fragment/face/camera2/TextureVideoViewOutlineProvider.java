/*
 * Computes a circular outline centred in the view, using the shorter side as its diameter.
 */
package alleren.com.ui.fragment.face.camera2;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips the view to the circle that fits in it.
 */
public class TextureVideoViewOutlineProvider extends ViewOutlineProvider {

    @Override
    public void getOutline(View view, Outline outline) {
        // E.g. a 300 x 200 view gives side 200, left 50, top 0, and an oval from 50,0 to 250,200.
        int side = Math.min(view.getWidth(), view.getHeight());
        int left = (view.getWidth() - side) / 2;
        int top = (view.getHeight() - side) / 2;
        outline.setOval(left, top, left + side, top + side);
    }
}
