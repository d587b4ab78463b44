/*
 * Covers the course screen that a catalogue tile opens. The lesson list is shown, and adding a
 * course is recorded on the server and refused a second time. Switching subject through the
 * dialog's spinners swaps in the other course's lessons. The mock exam opens a web page whose
 * JavaScript bridge can close it without taking a photo. The gates before a lesson are checked in
 * order: a real-name record, its approval by the server, and then the server's watch check, which
 * passes only once the course is added. courseScreen opens the screen directly with the tile's
 * arguments.
 */
package alleren.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Spinner;

import org.json.JSONArray;
import org.junit.Test;

import alleren.com.ui.fragment.coursevideo.activity.VideoActivity;
import alleren.com.ui.fragment.coursevideo.activity.VideoFragmentActivity;
import alleren.com.ui.fragment.coursevideo.activity.WebActivity;

/** A course's screen (lessons, add course, switch subject); its mock exam; the checks in front of them. */
public class CourseScreenTest extends CourseJobTestBase {

    /** The screen the catalogue's 低压电工作业 tile opens. */
    private VideoFragmentActivity courseScreen() throws Exception {
        // Builds the same "bundle" the catalogue's tile sends (course 11, needFace 0), so the
        // screen opens without going through the course tab.
        Bundle args = new Bundle();
        args.putString("courseId", "11");
        args.putInt("needFace", 0);
        args.putString("title", "低压电工作业");
        return launch(new Intent(app, VideoFragmentActivity.class).putExtra("bundle", args));
    }

    @Test
    public void aCourseShowsItsLessonsIsAddedAndTheSubjectSwitches() throws Exception {
        String userId = login();
        certify(userId);
        tap(courseTab(), "低压电工作业");
        VideoFragmentActivity course = launch(startedActivity());
        String shown = texts(shown(course));
        assertTrue(shown, shown.contains("低压电工作业") && shown.contains("第一课 安全用电常识") && shown.contains("第二课 触电急救"));

        tap(shown(course), "添加课程");
        run();
        assertEquals("添加成功", toast());
        // The server stores the added course as 1011 in the user's list; a second add is refused
        // with 该课程已添加.
        assertEquals(1011, postJson("/mixAdmin/webUser/getAll", "userId", userId).getJSONArray("list").getJSONObject(0).getInt("courseId"));
        tap(shown(course), "添加课程");
        run();
        assertEquals("该课程已添加", toast());

        tap(shown(course), "切换科目");
        run();
        Dialog subjects = showingDialogs().get(showingDialogs().size() - 1);
        assertTrue(lastDialog().contains("报考科目"));
        Spinner kinds = subjects.findViewById(R.id.tvSubject2);
        // Choosing the second kind, then laying the dialog out and running the queue, lets the
        // spinner report the choice, which fills the third spinner with 熔化焊接与热切割.
        kinds.setSelection(1);
        shown(subjects.getWindow().getDecorView());
        run();
        assertEquals("熔化焊接与热切割", ((Spinner) subjects.findViewById(R.id.tvSubject3)).getSelectedItem());
        subjects.findViewById(R.id.tvConfirm).performClick();
        run();
        shown = texts(shown(course));
        // After 确认 the screen shows the welding course's lessons in place of the electrician ones.
        assertTrue(shown, shown.contains("熔化焊接与热切割") && shown.contains("第一课 焊接安全"));
        assertFalse(shown, shown.contains("第一课 安全用电常识"));
    }

    @Test
    public void theMockExamOpensTheExamPageWithTheCoursesQuestions() throws Exception {
        String userId = login();
        certify(userId);
        VideoFragmentActivity course = courseScreen();
        // Drops the intents started while the screen opened, so the next startedActivity() is the
        // one the tap starts.
        forgetStarted();
        tap(shown(course), "模拟考试");
        run();
        Intent exam = startedActivity();
        assertEquals(WebActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("1", exam.getStringExtra("type"));
        // The exam intent carries type 1 and a JSON list of the course's two questions.
        assertEquals(2, new JSONArray(exam.getStringExtra("list")).length());

        WebActivity page = launch(exam);
        WebView web = page.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl(),
                shadowOf(web).getLastLoadedUrl().startsWith("http://www.courses.example/mobile/appExam.html?courseId=11&examType=1"));
        // The page's JavaScript bridge is registered as exit; for this exam, catchPhoto starts no
        // activity and invokeMethods finishes the page.
        WebActivity.JavaScriptMethods js = (WebActivity.JavaScriptMethods) shadowOf(web).getJavascriptInterface("exit");
        js.catchPhoto();
        assertNull("a mock exam takes no photo", startedActivity());
        js.invokeMethods();
        assertTrue(page.isFinishing());
    }

    /** The gates in front of a lesson: real name for adding and lessons, then the server's watch check (over https). */
    @Test
    public void lessonsAndAddingWaitForRealNameAndTheWatchCheck() throws Exception {
        String userId = login();
        VideoFragmentActivity course = courseScreen();
        forgetStarted();
        // Without a real-name record, adding shows the certification dialog and the server's
        // course list stays empty.
        tap(shown(course), "添加课程");
        run();
        assertTrue(lastDialog(), lastDialog().contains("需要实名认证"));
        assertEquals(0, postJson("/mixAdmin/webUser/getAll", "userId", userId).getJSONArray("list").length());
        tap(lastDialogView(), "取消");

        // This number differs from ID_NUMBER only in its last character, 1 instead of X; the
        // server rejects it, so tapping a lesson brings up the re-certify dialog and no player
        // starts.
        certify(userId, "110105194912310021");
        tap(shown(course), "第一课 安全用电常识");
        run();
        assertTrue(lastDialog(), lastDialog().contains("审核不通过重新认证\n身份信息不完整或身份证号有误"));
        tap(lastDialogView(), "取消");
        assertNull(startedActivity());

        certify(userId);
        tap(shown(course), "第一课 安全用电常识");
        // With an approved record the lesson waits on the server's watch check, which answers
        // 请先添加课程 because the course is not added yet; await polls because the answer arrives
        // later.
        await("the watch check's answer", () -> lastDialog().contains("请先添加课程"));
        tap(lastDialogView(), "我知道了");
        assertNull("no player without the watch check", startedActivity());

        tap(shown(course), "添加课程");
        run();
        tap(shown(course), "第一课 安全用电常识");
        // Once the course is added, the lesson starts VideoActivity with the courseId extra 10111.
        await("the player", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent player = startedActivity();
        assertEquals(VideoActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("10111", player.getStringExtra("courseId"));
    }
}
