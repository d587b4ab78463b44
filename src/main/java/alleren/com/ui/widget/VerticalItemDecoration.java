/*
 * Gives every item the same spacing on each side, converting the dp values to pixels on each call.
 * Consecutive items therefore sit top plus bottom apart.
 */
package alleren.com.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing around every item of a vertical list, given in dp: left, right, top, bottom.
 */
public class VerticalItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int right;
    private final int top;
    private final int bottom;

    /**
     * The constructor takes left, right, top, bottom, which is not the order outRect.set expects.
     */
    public VerticalItemDecoration(int left, int right, int top, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
            @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The cast truncates: 8 dp at density 3.0 gives 24 px, and 5 dp at 1.5 gives 7.5,
        // truncated to 7.
        float density = view.getResources().getDisplayMetrics().density;
        // Rect.set takes left, top, right, bottom, hence the reordering of the fields.
        outRect.set((int) (left * density), (int) (top * density), (int) (right * density),
                (int) (bottom * density));
    }
}
