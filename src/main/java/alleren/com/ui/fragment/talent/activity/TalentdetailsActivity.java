/*
 * Shows one talent profile from the string extras it was started with, binding each extra to a
 * text view and loading the head image with a center crop and rounded corners. initView looks up
 * the views and turns on the title's right button, and getData then fills them, so getData has to
 * run after initView. The right button stays visible unless the profile's user id equals the
 * current user's id, and pressing it only shows a fixed toast.
 */
package alleren.com.ui.fragment.talent.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.belrovio.util.ToastUtil;

import alleren.com.R;
import alleren.com.task.UserTask;
import alleren.com.ui.activity.BaseActivity;
import alleren.com.ui.fragment.talent.utlis.GlideRoundTransform;
import alleren.com.ui.widget.TitleView;

public class TalentdetailsActivity extends BaseActivity implements TitleView.OnRightClick {

    /**
     * These views are filled in getData from the keys that TalentAdapter puts into the bundle when
     * a card is clicked.
     */
    TextView mName;
    TextView mYear;
    TextView mEducation;
    TextView mSubname;
    TextView mStatus;
    TextView mCity;
    TextView mTag;
    ImageView mHead;
    TitleView mTitleView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_talentdetails;
    }

    @Override
    protected void initView() {
        mName = findView(R.id.user_name);
        mYear = findView(R.id.year);
        mEducation = findView(R.id.education);
        mSubname = findView(R.id.subject_name);
        mStatus = findView(R.id.status);
        mCity = findView(R.id.city);
        mTag = findView(R.id.tag);
        mHead = findView(R.id.user_head);
        mTitleView = findView(R.id.titleview);
        // The button is shown by default, and getData hides it again once the profile turns out to
        // be the current user's own.
        mTitleView.rightVisibility(true);
        mTitleView.setOnRightClick(this);

    }

    @Override
    protected void getData() {
        Bundle bundle = getIntent().getExtras();
        // The sender copies "name" and "year" from its item views, so the name arrives already
        // masked and the year already carries its unit suffix.
        mName.setText(bundle.getString("name"));
        mYear.setText(bundle.getString("year"));
        mEducation.setText(bundle.getString("xue"));
        mSubname.setText(bundle.getString("subname"));
        mStatus.setText(bundle.getString("status"));
        mCity.setText(bundle.getString("city"));
        mTag.setText(bundle.getString("tag"));
        Glide.with(this).load(bundle.getString("head")).transform(new CenterCrop(this),new GlideRoundTransform(this, 10)).into(mHead);
        // Hide the right title button when the profile belongs to the current user
        if(bundle.getString("userid").equals(UserTask.getInstance().getUserId()))
        {
            mTitleView.rightVisibility(false);
        }
    }

    @Override
    protected void setData() {
    }

    @Override
    public void RightClick() {
        ToastUtil.show("ccccc");
    }
}
