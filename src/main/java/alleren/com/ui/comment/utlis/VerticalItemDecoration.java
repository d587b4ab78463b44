package alleren.com.ui.comment.utlis;

/**
 * The same spacing as {@link alleren.com.ui.widget.VerticalItemDecoration}, under the name the
 * comment screens import.
 */
public class VerticalItemDecoration extends alleren.com.ui.widget.VerticalItemDecoration {

    public VerticalItemDecoration(int left, int right, int top, int bottom) {
        super(left, right, top, bottom);
    }
}
