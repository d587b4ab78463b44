package alleren.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import alleren.com.ui.fragment.coursevideo.adapter.TabPagerAdapter;

/**
 * J34: comments on a course. No screen of the app hosts the course/comment tabs (TabPagerAdapter),
 * so the test hosts the adapter's comment tab in a plain activity.
 */
public class CourseCommentTest extends CourseJobTestBase {

    private View commentTab() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle course = new Bundle();
        course.putString("courseId", "10111");
        Bundle comments = new Bundle();
        comments.putString("pId", "1011");
        Fragment tab = new TabPagerAdapter(host.getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, course, comments).getItem(1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        run();
        return shown(host);
    }

    private static int praise(String userId) throws Exception {
        return postJson("/mixAdmin/comment/getAllCommentByCourse", "courseId", "1011", "userId", userId).getJSONObject("data")
                .getJSONObject("commentList").getJSONArray("list").getJSONObject(0).getInt("comment_praise_count");
    }

    @Test
    public void aCommentIsPostedListedAndLiked() throws Exception {
        String userId = login();
        View tab = commentTab();
        tap(tab, "发表");
        assertEquals("请填写评论后提交！！", toast());
        EditText input = tab.findViewById(R.id.content);
        input.setText("讲得很清楚");
        tap(tab, "发表");
        run();
        assertEquals("评价成功", toast());
        assertEquals("", input.getText().toString());

        tab = commentTab();
        String shown = texts(tab);
        String phone = postJson("/mixAdmin/webUser/getAll", "userId", userId).getJSONObject("user").getString("user_phone");
        assertTrue(shown, shown.contains("讲得很清楚") && shown.contains(phone.substring(0, 3) + "****" + phone.substring(7)));
        TextView likes = tab.findViewById(R.id.commentnum);
        assertEquals("0", likes.getText().toString());
        tab.findViewById(R.id.ly_root).performClick();
        run();
        assertEquals("1", likes.getText().toString());
        assertEquals(1, praise(userId));
        tab.findViewById(R.id.ly_root).performClick();
        run();
        assertEquals("a second tap takes the like back", 0, praise(userId));
    }
}
