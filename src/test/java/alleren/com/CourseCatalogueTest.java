/*
 * Checks the course tab's catalogue and the real-name gate in front of face-checked courses. 更多
 * opens the full group list, and a tile there starts the course screen with its arguments in a
 * "bundle" extra. A face-checked course first sends an uncertified user to real-name
 * certification. Once certify has recorded an approved real name, the course opens with needFace 1
 * and goes straight to the face check.
 */
package alleren.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import org.junit.Test;

import alleren.com.ui.fragment.coursevideo.activity.SubjectActivity;
import alleren.com.ui.fragment.coursevideo.activity.VideoFragmentActivity;
import alleren.com.ui.fragment.face.FaceVerifyActivity;
import alleren.com.ui.fragment.face.RealnameActivity;

/** The course catalogue of the course tab; the real-name gate in front of face-checked courses. */
public class CourseCatalogueTest extends CourseJobTestBase {

    @Test
    public void aGroupOpensInFullAndItsTileOpensTheCourse() throws Exception {
        // 更多 must start SubjectActivity, which once laid out lists the 特种作业培训 group with both
        // course names.
        tap(courseTab(), "更多");
        Intent more = startedActivity();
        assertEquals(SubjectActivity.class.getName(), more.getComponent().getClassName());
        SubjectActivity group = launch(more);
        String shown = texts(shown(group));
        assertTrue(shown, shown.contains("特种作业培训") && shown.contains("低压电工作业") && shown.contains("熔化焊接与热切割"));

        tap(shown(group), "低压电工作业");
        Intent course = startedActivity();
        assertEquals(VideoFragmentActivity.class.getName(), course.getComponent().getClassName());
        // The tile sends course 11, its title and needFace 0, so this course asks for no face
        // check.
        Bundle args = course.getBundleExtra("bundle");
        assertEquals("11", args.getString("courseId"));
        assertEquals("低压电工作业", args.getString("title"));
        assertEquals(0, args.getInt("needFace"));
    }

    @Test
    public void aFaceCheckedCourseOpensOnlyForARealNamedUserAndStartsWithTheFaceCheck() throws Exception {
        String userId = login();
        View tab = courseTab();
        tap(tab, "熔化焊接与热切割");
        // For a user with no real-name record the tap leaves a dialog; its 前往认证 button starts
        // RealnameActivity and nothing else, as the null that follows shows.
        run();
        assertTrue(lastDialog(), lastDialog().contains("需要实名认证"));
        tap(lastDialogView(), "前往认证");
        assertEquals(RealnameActivity.class.getName(), startedActivity().getComponent().getClassName());
        assertEquals(null, startedActivity());

        // After certify records an approved real name, the same tab view is tapped again and now
        // opens the course with needFace 1.
        certify(userId);
        run();
        tap(tab, "熔化焊接与热切割");
        run();
        Intent course = startedActivity();
        assertEquals(VideoFragmentActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(1, course.getBundleExtra("bundle").getInt("needFace"));
        // Launching a course with needFace 1 starts FaceVerifyActivity at once, with type 人脸检测 and
        // course id 22.
        launch(course);
        Intent face = startedActivity();
        assertEquals(FaceVerifyActivity.class.getName(), face.getComponent().getClassName());
        assertEquals("人脸检测", face.getStringExtra("type"));
        assertEquals("22", face.getStringExtra("courseId"));
    }
}
