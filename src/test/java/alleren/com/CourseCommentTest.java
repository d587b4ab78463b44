/*
 * Exercises the comment tab of the lesson player, reached from the course tab by a user who is
 * certified and already has course 11 added. Posting an empty comment is refused; two real
 * comments succeed and clear the input. A refresh then lists both under the poster's masked phone.
 * Tapping the like toggles both the row's count and the server's count. Back on the 课程 tab,
 * choosing another lesson retitles the player. praise reads the server's count, page finds a tab
 * fragment, and comment posts one text.
 */
package alleren.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.common.CommonRefreshLayout;

import org.junit.Test;

import alleren.com.ui.fragment.coursevideo.activity.VideoActivity;
import alleren.com.ui.fragment.coursevideo.fragment.CommentFragment;
import alleren.com.ui.fragment.coursevideo.fragment.CourseFragment;

/** Comments on a course, on the 评论 tab of the lesson player reached from the course tab. */
public class CourseCommentTest extends CourseJobTestBase {

    /**
     * Reads comment_praise_count from entry 0 of the server's comment list for course 1011 as seen
     * by this user, which is the server's record of the tile's course 11.
     */
    private static int praise(String userId) throws Exception {
        return postJson("/mixAdmin/comment/getAllCommentByCourse", "courseId", "1011", "userId", userId).getJSONObject("data")
                .getJSONObject("commentList").getJSONArray("list").getJSONObject(0).getInt("comment_praise_count");
    }

    /** The player's tab of that type. */
    private static <T extends Fragment> T page(VideoActivity player, Class<T> type) {
        // Picks the first attached fragment of the given type; findFirst().get() throws
        // NoSuchElementException when the player has no such tab.
        return type.cast(player.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /**
     * Posts one comment and expects the success toast; run() lets the reply be handled before the
     * toast is read.
     */
    private static void comment(View tab, String text) throws Exception {
        ((EditText) tab.findViewById(R.id.content)).setText(text);
        tap(tab, "发表");
        run();
        assertEquals("评价成功", toast());
    }

    @Test
    public void theLessonPlayersCommentTabPostsListsAndLikes() throws Exception {
        String userId = login();
        certify(userId);
        addCourse(userId, "11");
        tap(courseTab(), "低压电工作业");
        View course = shown(launch(startedActivity()));
        tap(course, "第一课 安全用电常识");
        // peekNextStartedActivity looks at the next intent without taking it, so startedActivity()
        // below still returns the player's intent.
        await("the player", () -> shadowOf(app).peekNextStartedActivity() != null);
        VideoActivity player = launch(startedActivity());

        tap(shown(player), "评论");
        // The comment tab is the pager's second page, index 1.
        assertEquals(1, ((ViewPager) player.findViewById(R.id.viewpager)).getCurrentItem());
        View tab = page(player, CommentFragment.class).requireView();
        tap(tab, "发表");
        assertEquals("请填写评论后提交！！", toast());
        comment(tab, "讲得很清楚");
        comment(tab, "例题再多一些");
        assertEquals("", ((EditText) tab.findViewById(R.id.content)).getText().toString());
        ((CommonRefreshLayout) tab.findViewById(R.id.ref)).startRefresh();
        run();
        String shown = texts(shown(tab));
        String phone = postJson("/mixAdmin/webUser/getAll", "userId", userId).getJSONObject("user").getString("user_phone");
        assertTrue(shown, shown.contains("讲得很清楚") && shown.contains("例题再多一些")
                && shown.contains(phone.substring(0, 3) + "****" + phone.substring(7)));
        TextView likes = tab.findViewById(R.id.commentnum);
        assertEquals("0", likes.getText().toString());
        // findViewById returns the first ly_root in the tab, so the like goes to the first row;
        // each tap toggles it, and the server count goes 0, 1, then back to 0.
        tab.findViewById(R.id.ly_root).performClick();
        run();
        assertEquals("1", likes.getText().toString());
        assertEquals(1, praise(userId));
        tab.findViewById(R.id.ly_root).performClick();
        run();
        assertEquals("a second tap takes the like back", 0, praise(userId));

        tap(shown(player), "课程");
        // Group 0 is expanded so its lesson rows exist before 第二课 is tapped.
        page(player, CourseFragment.class).getListView().expandGroup(0);
        tap(shown(player), "第二课 触电急救");
        run();
        assertEquals("第二课 触电急救", ((TextView) player.findViewById(R.id.title_bar)).getText().toString());
        assertTrue(texts(shown(player)).contains("正在学习中"));
    }
}
