/*
 * Checks the study-time report sent when the user leaves home. After login a subject is picked in
 * CommonFragmentActivity, HomeActivity then stores enter_time, and two back presses exit. A fresh
 * start gives no UpdateStudyTimeService request. Once enter_time is moved five minutes back,
 * leaving starts that service, which the test runs by hand. The server's study list must then show
 * the subject with total_time 300 and an enter_time before out_time.
 */
package alleren.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.belrovio.util.DateUtil;
import com.belrovio.util.PreferenceUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import alleren.com.service.UpdateStudyTimeService;
import alleren.com.ui.activity.HomeActivity;

/** Leaving the app reports the time studied in the chosen subject, once it is over two minutes. */
public class StudyTimeTest extends CourseJobTestBase {

    /** Two back presses on the home screen: the app closes. */
    private static void leave(HomeActivity home) {
        for (int i = 0; i < 2; i++) {
            home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
    }

    private Intent studyReport() {
        // Consumes Robolectric's started-service queue until an UpdateStudyTimeService intent
        // turns up, dropping the others, and returns null when the queue runs out; the call before
        // leave clears earlier starts, so the later check sees only what leaving started.
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            if (UpdateStudyTimeService.class.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }

    @Test
    public void leavingTheAppReportsTheStudyTimeOfTheChosenSubject() throws Exception {
        String userId = login();
        launch(HomeActivity.class);
        Intent choose;
        // Started activities are skipped until the subject chooser hosted in
        // CommonFragmentActivity comes up.
        do {
            choose = startedActivity();
        } while (!choose.getComponent().getClassName().endsWith("CommonFragmentActivity"));
        tap(shown(launch(choose)), "低压电工作业");
        run();
        HomeActivity home = launch(HomeActivity.class);
        String entered = PreferenceUtil.getString("enter_time");
        assertFalse("the bank tab notes when study began", entered.isEmpty());

        studyReport();
        leave(home);
        assertEquals("再按一次退出程序", toast());
        assertEquals("not reported under two minutes", null, studyReport());

        // the user began five minutes ago
        PreferenceUtil.putString("enter_time", DateUtil.getStringFromLong(System.currentTimeMillis() - 5 * 60_000 - 5_000));
        leave(launch(HomeActivity.class));
        Intent report = studyReport();
        // The started service is only recorded, so it is built with the captured intent and given
        // one start command; run() then lets its work finish before the preference and the server
        // are checked.
        Robolectric.buildService(UpdateStudyTimeService.class, report).create().startCommand(0, 1);
        run();
        assertEquals("", PreferenceUtil.getString("enter_time"));
        JSONObject record = new JSONArray(postJson("/mixAdmin/study/studyList", "userId", userId).getString("message"))
                .getJSONObject(0);
        assertEquals("低压电工作业", record.getString("subject_name"));
        assertEquals("300", record.getString("total_time"));
        assertTrue(record.getString("enter_time").compareTo(record.getString("out_time")) < 0);
    }
}
