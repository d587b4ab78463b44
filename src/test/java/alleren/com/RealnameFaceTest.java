package alleren.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import alleren.com.ui.activity.HomeActivity;
import alleren.com.ui.fragment.coursevideo.activity.VideoFragmentActivity;
import alleren.com.ui.fragment.face.FaceVerifyActivity;
import alleren.com.ui.fragment.face.RealnameActivity;

/**
 * Real-name authentication; the face check before studying. The camera stand-ins (the card
 * camera and the face preview's frame) show the picture stub.camera.image names: a new user's card
 * photo is one the OCR stand-in finds no card in; the face service finds the face in the frame and
 * matches it against the real-name head picture by how alike the two are.
 */
public class RealnameFaceTest extends CourseJobTestBase {

    /**
     * Runs before each test. The permissions are granted up front so the screens do not stop to
     * ask, and the camera starts out on the card photo.
     */
    @Before
    public void camera() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        System.setProperty("stub.camera.image", photo("card"));
    }

    /** Takes a card photo through the popup's 拍照 and hands the camera's answer back. */
    private void photograph(RealnameActivity form, int side) throws Exception {
        // The side argument is the view id of the card side to tap.
        form.findViewById(side).performClick();
        tap(shadowOf(app).getLatestPopupWindow().getContentView(), "拍照");
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        // The camera screen is built directly from the intent the form started for a result, and
        // creating it makes it set that result.
        Activity answer = Robolectric.buildActivity(Class.forName(camera.intent.getComponent().getClassName())
                .asSubclass(Activity.class), camera.intent).create().get();
        // The toast count is taken before the result is delivered, so the loop below waits for a
        // new toast only.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(form).receiveResult(camera.intent, shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
        // Polls in 100 ms steps, at most 100 times, which comes to 10 s of clock, until the
        // recognition answer is toasted.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == toasts; i++) {
            run(Duration.ofMillis(100));
        }
    }

    @Test
    public void theFormTakesCardPhotosAndIsSentOnceTheFaceIsIn() throws Exception {
        String userId = login();
        HomeActivity home = launch(HomeActivity.class);
        home.getNavView().setSelectedItemId(R.id.navigation_wode);
        run();
        // Clearing the started-activity queue makes startedActivity return the real-name screen
        // the next click starts.
        forgetStarted();
        home.findViewById(R.id.realname).performClick();
        RealnameActivity form = launch(startedActivity());
        // The second part of the form stays hidden while nothing has been submitted.
        assertEquals(View.GONE, form.findViewById(R.id.realname2).getVisibility());

        photograph(form, R.id.ivPick);
        assertEquals("no card found in the picture", "识别错误", toast());
        photograph(form, R.id.cardNegative);
        assertEquals("识别错误", toast());
        ((EditText) form.findViewById(R.id.userName)).setText("张三");
        form.findViewById(R.id.userSex).performClick();
        // The sex and nation pickers each take their first item.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        form.findViewById(R.id.userNation).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ((EditText) form.findViewById(R.id.cardIdNum)).setText(ID_NUMBER);
        ((EditText) form.findViewById(R.id.address)).setText("北京市东城区");
        ((EditText) form.findViewById(R.id.fazhengjiguan)).setText("北京市公安局");
        ((EditText) form.findViewById(R.id.youxiaoqi)).setText("2010.01.01-2030.01.01");

        form.findViewById(R.id.btn).performClick();
        // Sending without a head picture is refused with a toast.
        assertEquals("上传头像", toast());

        forgetStarted();
        form.findViewById(R.id.userHead).performClick();
        // The consent dialog must be accepted before the capture screen is started.
        tap(lastDialogView(), "同意");
        Intent capture = startedActivity();
        assertEquals("人脸采集", capture.getStringExtra("type"));
        // The camera is switched to the face photo before the capture screen launches, so its
        // preview frames show the face.
        System.setProperty("stub.camera.image", photo("face"));
        FaceVerifyActivity face = launch(capture);
        // The capture's steps advance on the clock; after six ticks the test waits for the screen
        // to finish itself.
        tick(6);
        await("the face taken", face::isFinishing);
        assertEquals("采集完成", ((TextView) face.findViewById(R.id.tip)).getText().toString());
        run();
        form.findViewById(R.id.btn).performClick();
        run();
        assertTrue(lastDialog(), lastDialog().contains("提交成功，等待审核"));
        // The server's user record holds state 1 once the form is submitted.
        assertEquals(1, postJson("/mixAdmin/webUser/getAll", "userId", userId).getInt("state"));
        String shown = texts(shown(launch(RealnameActivity.class)));
        // The ID number is shown masked, with only its first four and last four characters
        // visible.
        assertTrue(shown, shown.contains("张三") && shown.contains("1101**********002X"));
    }

    @Test
    public void theFaceCheckPassesOnlyTheRealNameFaceAndItsExitClosesTheCourse() throws Exception {
        String userId = login();
        // The real-name record supplies the head picture the face check compares against.
        certify(userId);
        Bundle args = new Bundle();
        args.putString("courseId", "22");
        // needFace set to 1 makes the course start the face check as soon as it opens.
        args.putInt("needFace", 1);
        args.putString("title", "熔化焊接与热切割");
        forgetStarted();
        VideoFragmentActivity course = launch(new Intent(app, VideoFragmentActivity.class).putExtra("bundle", args));
        Intent check = startedActivity();
        // Another person's face is in the frame, so the comparison must fail.
        System.setProperty("stub.camera.image", photo("someone else"));
        FaceVerifyActivity face = launch(check);
        TextView tip = face.findViewById(R.id.tip);
        // The prompts change on the clock: head-shaking after one tick, blinking after two more,
        // and the verdict after a further two.
        tick(1);
        assertEquals("请左右摇头", tip.getText().toString());
        tick(2);
        assertEquals("请眨眨眼", tip.getText().toString());
        tick(2);
        await("another face is refused", () -> "识别失败,请重新识别".contentEquals(tip.getText()));
        View retry = face.findViewById(R.id.but);
        assertEquals(View.VISIBLE, retry.getVisibility());

        System.setProperty("stub.camera.image", photo("face"));
        retry.performClick();
        // Retrying restarts at the first prompt and hides the retry button again.
        assertEquals("请正对摄像头", tip.getText().toString());
        assertEquals(View.GONE, retry.getVisibility());
        tick(6);
        await("the real-name face passes", face::isFinishing);
        assertEquals("识别成功", tip.getText().toString());
        // The server records the passed check as isFace 1.
        assertEquals(1, postJson("/mixAdmin/authentication/getAuthHeadImage", "userId", userId).getInt("isFace"));

        // The same check intent is launched again to try the exit path.
        face = launch(check);
        face.findViewById(R.id.exit).performClick();
        run();
        assertTrue(face.isFinishing());
        // Leaving the check without passing also finishes the course, since the course required
        // it.
        assertTrue("the course closes without the face check", course.isFinishing());
    }
}
