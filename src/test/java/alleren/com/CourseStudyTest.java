package alleren.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.VideoView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.belrovio.util.BroadcastUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowVideoView;

import alleren.com.ui.activity.HomeActivity;
import alleren.com.ui.fragment.coursevideo.activity.MineCourseActivity;
import alleren.com.ui.fragment.coursevideo.activity.VideoActivity;
import alleren.com.ui.fragment.coursevideo.activity.VideoListActivity;
import alleren.com.ui.fragment.coursevideo.activity.WebActivity;
import alleren.com.ui.fragment.face.ExamFaceVerifyActivity;

/**
 * My courses and their lessons; watching a lesson (Android's VideoView, whose playback
 * Robolectric stands in for: the test reports prepared, position and completion); the watch check,
 * pop-up questions, the final exam's unlock and its face check.
 */
public class CourseStudyTest extends CourseJobTestBase {

    /** The lesson list MineCourseActivity opens for the 低压电工 course. */
    private VideoListActivity lessons() throws Exception {
        // The courseId 1011 is the same id the final exam test posts to getTestQuestions, so
        // lessons played from this list are the ones that unlock that exam.
        return launch(new Intent(app, VideoListActivity.class).putExtra("name", "低压电工作业安全培训")
                .putExtra("total", "2").putExtra("ch", 0.0).putExtra("courseId", "1011").putExtra("needFace", 0));
    }

    /** Taps a lesson; the player it opens once the watch check passes. */
    private VideoActivity play(VideoListActivity list, String lesson) throws Exception {
        // Runs before the tap so that the started activity read below is the one this tap opened,
        // not one left over from earlier steps.
        forgetStarted();
        tap(shown(list), lesson);
        // Gives the server's watch check a second to answer on the main thread; only a passing
        // check starts the player.
        run();
        Intent player = startedActivity();
        assertEquals(VideoActivity.class.getName(), player.getComponent().getClassName());
        VideoActivity screen = launch(player);
        shown(screen);
        return screen;
    }

    private static VideoView player(VideoActivity screen) {
        // Returns the first VideoView in the window's tree, or null if the layout has none.
        return find(screen.getWindow().getDecorView(), VideoView.class);
    }

    /** The video is ready, seconds long, and plays up to position (in seconds). */
    private static ShadowVideoView playTo(VideoActivity screen, int seconds, int position) {
        ShadowVideoView video = shadowOf(player(screen));
        // The duration is in milliseconds, so 60 seconds becomes 60000.
        video.setDuration(seconds * 1000);
        // Calls the listener the activity registered, as if the media had loaded; a null player is
        // passed because the test has none.
        video.getOnPreparedListener().onPrepared(null);
        // seekTo takes milliseconds: playThrough passes seconds * 1000 and the question test
        // passes 18200, which is 18.2 s.
        player(screen).seekTo(position);
        return video;
    }

    /** The video plays from the start to its end. */
    private static void playThrough(VideoActivity screen, int seconds) throws Exception {
        // For a 60-second lesson this seeks to 60000 ms and then fires the activity's completion
        // listener, as the real player would at the end.
        playTo(screen, seconds, seconds * 1000).getOnCompletionListener().onCompletion(null);
        run();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // Depth-first in child order, so the first match wins; a view that is not a ViewGroup ends
        // the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void myCoursesListTheAddedCourseAndOpenItsLessons() throws Exception {
        String userId = login();
        // Without certification and the added course, the watch check stops the lesson with a
        // dialog, as theWatchCheckWantsRealNameAndTheCourseAdded shows.
        certify(userId);
        addCourse(userId, "11");
        HomeActivity home = launch(HomeActivity.class);
        home.getNavView().setSelectedItemId(R.id.navigation_course);
        // Lets the course tab load before the tap looks for its entry.
        run();
        forgetStarted();
        tap(shown(home), "我的课程");
        Intent open = startedActivity();
        assertEquals(MineCourseActivity.class.getName(), open.getComponent().getClassName());
        MineCourseActivity mine = launch(open);
        String shown = texts(shown(mine));
        // The shown texts are the assertion message, so a failure prints what the screen
        // displayed.
        assertTrue(shown, shown.contains("我的课程：1") && shown.contains("低压电工作业安全培训") && shown.contains("总学时：2")
                && shown.contains("已学习：0学时"));
        // The exam entry stays hidden until every lesson is passed.
        assertFalse("no exam before the lessons", shown.contains("考试"));

        tap(shown(mine), "低压电工作业安全培训");
        run();
        Intent list = startedActivity();
        assertEquals(VideoListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("1011", list.getStringExtra("courseId"));
        shown = texts(shown(launch(list)));
        assertTrue(shown, shown.contains("课程总学时：2学时") && shown.contains("第一课 安全用电常识") && shown.contains("第二课 触电急救"));
    }

    @Test
    public void aLessonPlayedToItsEndCountsAsStudied() throws Exception {
        String userId = login();
        certify(userId);
        addCourse(userId, "11");
        VideoActivity screen = play(lessons(), "第一课 安全用电常识");
        String shown = texts(shown(screen));
        assertTrue(shown, shown.contains("第一课 安全用电常识") && shown.contains("学习中") && shown.contains("1分0秒")
                && shown.contains("全部课时"));
        assertEquals("http://www.app-service.example/images/video/10111.mp4", shadowOf(player(screen)).getVideoPath());

        playThrough(screen, 60);
        assertTrue(texts(shown(screen)).contains("已完成"));
        // Completion must reach the server: the lesson is marked passed and the user's study
        // period rises to one hour.
        assertEquals(1, postJson("/mixAdmin/course/getVideo", "courseId", "10111", "userId", userId)
                .getJSONObject("coursevideo").getInt("isPass"));
        assertEquals(1.0, postJson("/mixAdmin/webUser/getAll", "userId", userId).getJSONArray("list").getJSONObject(0)
                .getDouble("studyPeriod"), 0);

        // The face data count taken before destroy must not grow from a StopFace broadcast sent
        // afterwards, which shows the closed screen no longer receives it.
        int faces = screen.getFaceData().size();
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
        BroadcastUtil.sendDataChangeBroadcast(app, new Intent("StopFace").putExtra("FaceType", 1));
        run();
        assertEquals("a closed lesson hears no face result", faces, screen.getFaceData().size());
    }

    @Test
    public void theWatchCheckWantsRealNameAndTheCourseAdded() throws Exception {
        String userId = login();
        VideoListActivity list = lessons();
        forgetStarted();
        tap(shown(list), "第一课 安全用电常识");
        run();
        assertTrue(lastDialog(), lastDialog().contains("需要实名认证"));
        // Dismissing the first dialog makes the next check's dialog the latest one.
        tap(lastDialogView(), "取消");

        certify(userId);
        tap(shown(list), "第一课 安全用电常识");
        run();
        assertTrue(lastDialog(), lastDialog().contains("请先添加课程"));
        // Null means neither tap opened a player.
        assertNull(startedActivity());
    }

    @Test
    public void aQuestionStopsTheLessonUntilItIsAnsweredRight() throws Exception {
        String userId = login();
        certify(userId);
        addCourse(userId, "11");
        VideoActivity screen = play(lessons(), "第二课 触电急救");
        // Puts a 90-second lesson at 18.2 s, where its question is due; run lets the app's
        // position check fire.
        playTo(screen, 90, 18200);
        run();
        assertFalse("paused for the question", player(screen).isPlaying());
        assertTrue(lastDialog(), lastDialog().contains("发现有人触电，首先应？"));
        tap(lastDialogView(), "直接用手拉开");
        // A wrong answer keeps the question open with a retry message instead of resuming
        // playback.
        assertTrue(lastDialog().contains("回答错误, 请重新回答"));
        tap(lastDialogView(), "切断电源");
        run();
        assertTrue(player(screen).isPlaying());
        assertFalse(lastDialog().contains("发现有人触电"));
    }

    @Test
    public void theFinalExamOpensOnlyOnceEveryLessonIsPassedAndAsksForAFacePhoto() throws Exception {
        String userId = login();
        certify(userId);
        addCourse(userId, "11");
        VideoListActivity list = lessons();
        playThrough(play(list, "第一课 安全用电常识"), 60);
        MineCourseActivity mine = launch(MineCourseActivity.class);
        // With one lesson still open, both the screen and the server refuse the exam.
        assertFalse("one lesson still open", texts(shown(mine)).contains("考试"));
        assertEquals("请先学完全部课时", postJson("/mixAdmin/courseExam/getTestQuestions", "userId", userId, "courseId", "1011",
                "type", "0").getString("msg"));

        playThrough(play(list, "第二课 触电急救"), 90);
        mine = launch(MineCourseActivity.class);
        forgetStarted();
        tap(shown(mine), "考试");
        run();
        Intent exam = startedActivity();
        assertEquals(WebActivity.class.getName(), exam.getComponent().getClassName());
        // Type "0" is the same value posted to getTestQuestions above.
        assertEquals("0", exam.getStringExtra("type"));
        WebActivity page = launch(exam);
        WebView web = page.findViewById(R.id.webView);
        ((WebActivity.JavaScriptMethods) shadowOf(web).getJavascriptInterface("exit")).catchPhoto();
        Intent face = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(ExamFaceVerifyActivity.class.getName(), face.getComponent().getClassName());
        // photo draws the same picture for the same name, so every image made from "face" is
        // identical.
        System.setProperty("stub.camera.image", photo("face"));
        ExamFaceVerifyActivity check = launch(face);
        tick(6);
        // Waits up to ten seconds for the check to pass and finish.
        await("the real-name face passes", check::isFinishing);
        assertTrue(shadowOf(check).getResultIntent().getStringExtra("photoUrl").contains("examface_"));
    }
}
