/*
 * Hosts one fragment, chosen at start-up from the "fragment_name" intent extra, inside the
 * flContent container of a shared layout. getData and setData do nothing, so all work happens in
 * initView.
 */
package alleren.com.controller.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belrovio.ui.activity.BaseActivity;

import alleren.com.controller.fragment.CommentReleaseFragment;
import alleren.com.controller.fragment.ExamRankFragment;
import alleren.com.controller.fragment.ExamResultFragment;
import alleren.com.controller.fragment.ReplyReleaseFragment;
import alleren.com.controller.fragment.SelectSubjectFragment;
import alleren.modelquestion.R;

public class CommonFragmentActivity extends BaseActivity {
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_fl;
    }

    @Override
    protected void initView() {
        // The extra must be present, because a switch on a null String throws
        // NullPointerException. Any unrecognised name falls to default and shows an empty
        // Fragment.
        String name = getIntent().getStringExtra("fragment_name");
        Fragment fragment;
        switch (name) {
            case "CommentReleaseFragment":
                fragment = new CommentReleaseFragment();
                break;
            case "ReplyReleaseFragment":
                fragment = new ReplyReleaseFragment();
                break;
            case "fragment_exam_result":
                fragment=new ExamResultFragment();
                break;
            case "fragment_exam_rank":
                fragment=new ExamRankFragment();
                break;
            case "fragment_select_subject":
                fragment=new SelectSubjectFragment();
                break;
            default:
                fragment=new Fragment();
                break;
        }
        // replace removes any fragment already added to flContent before adding the chosen one.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();

    }

    @Override
    protected void getData() {

    }

    @Override
    protected void setData() {

    }
}
