/*
 * Checks the Mine tab's enrolment entries against what the server holds. Each test logs in under
 * its own phone number, opens the Mine tab with an applyShow value and follows an entry into its
 * list. It then reads the list's rows, the dialogs and the screens the rows start. Evaluations are
 * made through the app's screens and read back from the server with post. The server therefore
 * holds the state that the later assertions check.
 */
package alleren.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;


import cyvetix.com.newkzbd.newgroup.activity.MyGroupApplyActivity;
import cyvetix.com.newkzbd.newgroup.activity.MyGroupApplyDetailsActivity;

import alleren.com.ui.activity.MyApplyActivity;
import alleren.com.ui.activity.TestLibraryCardEvaluateActivity;
import alleren.com.ui.education.AppraiseActivity;
import alleren.com.ui.education.EducationActivity;
import alleren.com.ui.education.EducationPayActivity;
import alleren.com.ui.education.MyEducationActivity;
import alleren.com.ui.widget.StarBarView;

/** The Mine tab's enrolment lists (shown only while the server's applyShow flag is "1") and their evaluations. */
public class MyEnrolmentsTest extends EnrolJobTestBase {

    /** Mine → 考证报名 lists the enrolments made under my phone; a row previews it, 评价 posts an evaluation. */
    @Test
    public void myEnrolmentsListPreviewAndEvaluate() throws Exception {
        login("13900000041");
        // mineTab("1") turns the applyShow flag on, so the kzbm entry is visible and can be
        // clicked.
        MyApplyActivity list = open(mineTab("1").findViewById(R.id.kzbm));
        ListView rows = list.listView;
        String shown = shown(rows);
        // The list shows the enrolments made under this phone with their class types (VIP班, 普通班).
        assertTrue(shown, shown.contains("低压电工作业-在线报名") && shown.contains("VIP班")
                && shown.contains("熔化焊接与热切割作业") && shown.contains("普通班"));
        // An enrolment for the third subject must not appear in this user's list.
        assertTrue(!shown.contains("生产经营单位主要负责人"));

        // Tapping a row's root opens a preview dialog rather than a new screen.
        rows.getChildAt(0).findViewById(R.id.root).performClick();
        String details = texts(dialog().getWindow().getDecorView());
        assertTrue(details, details.contains("李明") && details.contains("110101199001011234") && details.contains("示例市第一考点"));

        rows.getChildAt(0).findViewById(R.id.comment).performClick();
        // The evaluation screen is started for a result. It is therefore taken from
        // getNextStartedActivityForResult, and its result code is checked once it finishes.
        TestLibraryCardEvaluateActivity evaluate = start(shadowOf(list).getNextStartedActivityForResult().intent);
        ((RatingBar) evaluate.findViewById(R.id.rb_star)).setRating(4.5f);
        ((EditText) evaluate.findViewById(R.id.et_evaluate_content)).setText("老师很耐心，考点安排合理");
        evaluate.findViewById(R.id.tv_summit).performClick();
        settle();
        assertEquals("评价成功！", toast());
        assertTrue(evaluate.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(evaluate).getResultCode());
        // The new comment is read back from the server's comment list, queried with an empty
        // subjectId.
        String comments = post("/mixAdmin/service/comment/commentListNew", "subjectId", "");
        assertTrue(comments, comments.contains("老师很耐心，考点安排合理"));
    }

    /** Mine → 团报 lists my group enrolments; a row opens its details. */
    @Test
    public void myGroupEnrolmentsAndTheirDetails() throws Exception {
        login("13900000042");
        View mine = mineTab("1");
        // groupEnrolment creates the one group enrolment that the list opened below must show.
        groupEnrolment();
        MyGroupApplyActivity groups = open(mine.findViewById(R.id.tanbao));
        RecyclerView rows = groups.findViewById(R.id.listView);
        String shown = shown(groups.getWindow().getDecorView());
        assertTrue(shown, shown.contains("示例市第一考点   新取证"));
        assertEquals(1, rows.getAdapter().getItemCount());

        MyGroupApplyDetailsActivity details = open(rows.getChildAt(0));
        String detail = shown(details.getWindow().getDecorView());
        // The five members, the two prices and the upload status all belong to the one group
        // enrolment made above; none of the five have uploaded details yet.
        assertTrue(detail, detail.contains("共5人") && detail.contains("￥1480") && detail.contains("￥1500")
                && detail.contains("低压电工作业") && detail.contains("已上传0人报名信息，还有5人报名信息未上传"));
    }

    /** An education enrolment (made on the school page) shows under Mine → 学历申请; 评价 with pictures rates it once. */
    @Test
    public void myEducationEnrolmentsAndAppraise() throws Exception {
        login("13900000143");
        View mine = mineTab("1");
        // The school page is started directly, with the subject, type and price extras it reads.
        EducationActivity school = start(new Intent(app, EducationActivity.class)
                .putExtra("subjectId", "1").putExtra("type", "专升本").putExtra("price", "500"));
        // The page is drawn before its first professional is tapped.
        shown(school.getWindow().getDecorView());
        ((RecyclerView) school.findViewById(R.id.professional)).getChildAt(0).performClick();
        settle();
        // Tapping a professional makes the enrolment and moves on to the payment screen. The
        // enrolment is listed below without being paid.
        assertEquals(EducationPayActivity.class.getName(), startedActivity().getComponent().getClassName());

        MyEducationActivity list = open(mine.findViewById(R.id.etXueLi));
        String shown = shown(list.listView);
        assertTrue(shown, shown.contains("示例理工大学-专升本") && shown.contains("安全工程") && shown.contains("评价"));
        AppraiseActivity appraise = open(list.listView.getChildAt(0).findViewById(R.id.comment));
        // The property names the two photos the picker hands back, so it must be set before
        // select_image is clicked.
        System.setProperty("stub.picker.images", photo("site") + "," + photo("class"));
        appraise.findViewById(R.id.select_image).performClick();
        settle();
        ((StarBarView) appraise.findViewById(R.id.star)).setStarRating(5f);
        ((EditText) appraise.findViewById(R.id.content)).setText("专业选择多，老师答疑及时");
        appraise.findViewById(R.id.tv_next).performClick();
        settle();
        assertTrue(appraise.isFinishing());

        // onRefresh reloads the list, so the row can show 已评价.
        list.onRefresh();
        settle();
        shown = shown(list.listView);
        assertTrue(shown, shown.contains("已评价"));
        list.listView.getChildAt(0).findViewById(R.id.comment).performClick();
        assertEquals("已评价", toast());
        // A row that is already rated only toasts and starts no screen.
        assertNull(startedActivity());
        String page = post("/mixAdmin/education/app/educationalDetails", "id", "1");
        // The school's details page carries both the evaluation text and the uploaded pictures'
        // paths.
        assertTrue(page, page.contains("专业选择多，老师答疑及时") && page.contains("/images/classes/res/mix/"));
    }

    /** applyShow: only "1" shows the enrolment entries; otherwise they are gone and open nothing. */
    @Test
    public void applyShowFlagHidesTheEnrolmentEntries() throws Exception {
        login("13900000040");
        // applyShow "0" hides every enrolment entry, and the partner application hzsq with them.
        View mine = mineTab("0");
        for (int id : new int[]{R.id.kzbm, R.id.tanbao, R.id.etXueLi, R.id.hzsq}) {
            assertEquals(View.GONE, mine.findViewById(id).getVisibility());
        }
        // performClick runs a click listener even on a gone view, so this shows that the handlers
        // themselves start nothing.
        mine.findViewById(R.id.kzbm).performClick();
        mine.findViewById(R.id.tanbao).performClick();
        mine.findViewById(R.id.etXueLi).performClick();
        assertNull(startedActivity());
    }
}
