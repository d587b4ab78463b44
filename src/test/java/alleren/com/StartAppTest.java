/*
 * Walks a first start of the app from end to end. The launcher intent must name AppSplashActivity,
 * whose run ends in a started HomeActivity. The first HomeActivity shows the consent dialog, and
 * accepting it stores isYES and starts InitializeService. A second HomeActivity must then skip
 * that dialog, so the two launches have to happen in this order. The bottom navigation is then
 * switched through its four tabs, and after each switch assertShown checks that the matching
 * fragment is added, not hidden and has a view.
 */
package alleren.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.util.PreferenceUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

import java.time.Duration;

import alleren.com.service.InitializeService;
import alleren.com.ui.activity.AppSplashActivity;
import alleren.com.ui.activity.HomeActivity;
import alleren.com.ui.fragment.HomeFragment;
import alleren.com.ui.fragment.PersonCenterNewFragment;
import alleren.com.ui.fragment.ShopFragment;
import alleren.com.ui.fragment.coursevideo.SubjectVideoFragment;

/** Start the app from its launcher, accept the privacy terms, and open the four tabs. */
public class StartAppTest extends JobTestBase {

    @Test
    public void launcherReachesHomeAsksConsentOnceAndOpensEachTab() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(AppSplashActivity.class.getName(), launcher.getComponent().getClassName());
        launch(launcher);
        // Lets three seconds of scheduled work run so the splash can finish before its preference
        // and its started activity are read.
        run(Duration.ofSeconds(3));
        assertEquals("1", PreferenceUtil.getString("applyShow"));
        Intent home = startedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        HomeActivity first = launch(home);
        Dialog consent = showingDialogs().get(0);
        assertTrue(texts(consent.getWindow().getDecorView()).contains("隐私政策"));
        // Accepting must close the dialog, record consent under isYES and start InitializeService,
        // which is read from the queue of services that Robolectric records.
        consent.findViewById(R.id.yes).performClick();
        assertFalse(consent.isShowing());
        assertTrue(PreferenceUtil.getBoolean("isYES", false));
        assertEquals(InitializeService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        first.finish();

        HomeActivity again = launch(HomeActivity.class);
        // A dialog counts as the consent dialog when it holds the yes button, so a remembered
        // consent means no showing dialog has one.
        assertTrue("consent is remembered", showingDialogs().stream()
                .noneMatch(d -> d.findViewById(R.id.yes) != null));
        assertShown(again, HomeFragment.class);
        BottomNavigationView nav = again.getNavView();
        assertEquals("the tab shown is the one lit", R.id.navigation_tiku, nav.getSelectedItemId());
        nav.setSelectedItemId(R.id.navigation_apply);
        assertShown(again, ShopFragment.class);
        nav.setSelectedItemId(R.id.navigation_wode);
        assertShown(again, PersonCenterNewFragment.class);
        nav.setSelectedItemId(R.id.navigation_course);
        run();
        SubjectVideoFragment course = assertShown(again, SubjectVideoFragment.class);
        RecyclerView groups = course.getView().findViewById(R.id.subject_list);
        assertEquals(2, groups.getAdapter().getItemCount());
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView bind its rows; before
        // that it has no child views, so texts would find neither group title.
        groups.measure(0, 0);
        groups.layout(0, 0, 1080, 1920);
        String shown = texts(groups);
        assertTrue(shown, shown.contains("特种作业培训") && shown.contains("安全管理培训"));
    }

    /**
     * Returns the first fragment of the given type in the support fragment manager; a type that
     * was never added fails with an AssertionError naming its simple name.
     */
    private static <T extends Fragment> T assertShown(HomeActivity home, Class<T> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                assertFalse(type.getSimpleName() + " shown", fragment.isHidden());
                assertNotNull(fragment.getView());
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not added");
    }
}
