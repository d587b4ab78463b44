/*
 * Measures how far a scrollable child view can still scroll toward its top or its bottom, so a
 * drag container can tell whether a drag belongs to the child. The one method branches on
 * ScrollView, AbsListView and RecyclerView. For lists it estimates the height of unseen items by
 * assuming each is as tall as one visible child. A null view, any other view type, a list with no
 * children or a list without an adapter all yield 0.
 */
package alleren.com.view.UpPanel;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 对可以滚动的子试图做处理,以判断能否拖动
 */
public class ScrollableViewHelper {


    /**
     * 获取ScrollableView的滑动偏移值
     */
    public int getScrollableViewScrollPosition(View scrollableView, boolean isSlideToTop) {
        // With isSlideToTop true, the result is the distance already scrolled from the top. With
        // false, it is the distance left before the bottom. A result of 0 means that edge has been
        // reached.
        if (scrollableView == null) return 0;
        if (scrollableView instanceof ScrollView) {
            //ScrollView只需要判断滑动到顶部和底部
            if (isSlideToTop) {
                return scrollableView.getScrollY();
            }else{
                // This is the content's bottom minus the viewport's lower edge. For example, a
                // child bottom of 2000, a height of 800 and a scrollY of 1000 give 2000 - 1800 =
                // 200 pixels left to scroll.
                return ((ScrollView) scrollableView).getChildAt(0).getBottom() - (((ScrollView) scrollableView).getHeight() + ((ScrollView) scrollableView).getScrollY());
            }
        } else if (scrollableView instanceof AbsListView) {
            //AbsListView需要加上getFirstVisiblePosition()/getLastVisiblePosition()这一个条件

            if (((AbsListView) scrollableView).getChildCount() > 0) {
                AbsListView absListView = (AbsListView) scrollableView;
                if (absListView.getAdapter() == null) return 0;
                if (isSlideToTop) {
                    int firstPosition = absListView.getFirstVisiblePosition() ;
                    int firstItemTop = absListView.getChildAt(0).getTop() ;
                    //列表当前项目的高度
                    int currentHeight = firstPosition * absListView.getChildAt(0).getHeight() ;
                    // Items above are counted at the first child's height, and its negative top
                    // adds the part scrolled out of view. For example, position 3, height 100 and
                    // top -40 give 300 + 40 = 340.
                    return currentHeight-firstItemTop;
                } else {
                    int lastPosition = absListView.getLastVisiblePosition() ;
                    int lastItemBottom = absListView.getChildAt(absListView.getChildCount() - 1).getBottom() ;
                    //列表当前项目的高度
                    int currentHeight = (absListView.getAdapter().getCount() - lastPosition - 1) * absListView.getChildAt(absListView.getChildCount() - 1).getHeight() ;
                    // Items below the last visible one are counted at its height, and then the
                    // amount its bottom passes the list's bottom is added. For example, 10 items,
                    // last position 7 and height 100 give 200, plus a bottom of 530 minus 500, so
                    // 230.
                    return currentHeight + lastItemBottom - absListView.getBottom();
                }
            }
        } else if (scrollableView instanceof RecyclerView) {
            RecyclerView recyclerView = ((RecyclerView) scrollableView) ;
            if(recyclerView.getChildCount() > 0){
                // The decorated measures below include item decorations, so dividers and offsets
                // count toward the height and the edges.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager() ;
                if(recyclerView.getAdapter() == null) return 0 ;
                if (isSlideToTop) {
                    View firstItemBottom = recyclerView.getChildAt(0) ;
                    int firstPosition = recyclerView.getChildLayoutPosition(firstItemBottom) ;
                    //列表当前项目的高度
                    int currentHeight = firstPosition * layoutManager.getDecoratedMeasuredHeight(firstItemBottom) ;
                    return currentHeight - layoutManager.getDecoratedTop(firstItemBottom);
                } else {

                    View lastItemBottom = recyclerView.getChildAt(recyclerView.getChildCount() - 1) ;
                    int lastPosition = recyclerView.getChildLayoutPosition(lastItemBottom) ;
                    //列表当前项目的高度
                    int currentHeight = (recyclerView.getAdapter().getItemCount() - lastPosition - 1) * layoutManager.getDecoratedMeasuredHeight(lastItemBottom) ;
                    // This uses the same formula as the list branch, but with decorated height and
                    // bottom taken from the layout manager.
                    return currentHeight + layoutManager.getDecoratedBottom(lastItemBottom) - recyclerView.getBottom() ;
                }
            }
        }
        // Reached for unsupported view types and for lists that have no children yet.
        return 0;
    }

}
