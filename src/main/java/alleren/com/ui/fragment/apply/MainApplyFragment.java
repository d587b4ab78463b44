/*
 * Hosts a three-step apply flow as child fragments stacked in one container, switching with
 * hide/show instead of replacing them so each step keeps its input. currentIndex is the shared
 * position: the previous/next clicks and APPLYOK change it, then SwitchFragment shows the matching
 * child, relabels next, and refreshes the step indicator and button visibility. Leaving a step
 * forward needs that step's validation in isCheck; on the last step next pays instead.
 */
package alleren.com.ui.fragment.apply;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.ui.fragment.BaseFragment;
import com.belrovio.util.ToastUtil;

import alleren.com.R;
import alleren.com.ui.fragment.coursevideo.adapter.MineCouresAdapter;

public class MainApplyFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Current step, 0 to 2, mapped in order to oneApplyFragment, twoApplyFragment and
     * fiveApplyFragment.
     */
    int currentIndex = 0;
    OneApplyFragment oneApplyFragment;
    TwoApplyFragment twoApplyFragment;
    FiveApplyFragment fiveApplyFragment;
    LinearLayout navlayout;
    TextView previous, next;

    @Override
    protected int setContentView() {
        return R.layout.activity_fl_layout;
    }

    @Override
    protected void lazyLoad() {
        navlayout = (LinearLayout) findView(R.id.navlayout);
        previous = (TextView) findView(R.id.tv_previous);
        previous.setOnClickListener(this);
        next = (TextView) findView(R.id.tv_next);
        next.setOnClickListener(this);
        oneApplyFragment = new OneApplyFragment();
        // Only the first step receives this fragment's arguments.
        oneApplyFragment.setArguments(getArguments());
        twoApplyFragment = new TwoApplyFragment();
        fiveApplyFragment = new FiveApplyFragment();
        addFragment();
    }

    private void addFragment() {
        // All three children are added in one transaction with only the first shown, so later
        // switches just toggle visibility.
        getChildFragmentManager().beginTransaction().add(R.id.flContent, oneApplyFragment)
                .add(R.id.flContent, twoApplyFragment)
                .add(R.id.flContent, fiveApplyFragment)

                .hide(twoApplyFragment)
                .hide(fiveApplyFragment)

                .show(oneApplyFragment)
                .commit();

    }

    private void isShow() {
        // Reset first so that leaving step 0 shows previous again; this method never hides next.
        previous.setVisibility(View.VISIBLE);
        switch (currentIndex) {
            case 0:
                previous.setVisibility(View.GONE);
                break;
            case 1:
                next.setVisibility(View.VISIBLE);
                break;
            case 2:
                next.setVisibility(View.VISIBLE);

                break;
        }
    }

    private void SwitchNav() {
        for (int i = 0; i < navlayout.getChildCount(); i++) {
            // Every navlayout child is cast to CheckedTextView, so any other child type throws
            // ClassCastException; only the child at currentIndex stays checked.
            CheckedTextView check = (CheckedTextView) navlayout.getChildAt(i);
            if (i == currentIndex) {
                check.setChecked(true);
            } else {
                check.setChecked(false);
            }
        }
    }

    public void SwitchFragment() {
        Log.e("TAG", "SwitchFragment: "+currentIndex );
        // The default label is restored before the switch, so leaving the last step drops the pay
        // label set in case 2.
        next.setText("下一步");
        switch (currentIndex) {
            case 0:
                getChildFragmentManager().beginTransaction()
                        .hide(twoApplyFragment)
                        .hide(fiveApplyFragment)
                        .show(oneApplyFragment)
                        .commit();

                break;
            case 1:
                getChildFragmentManager().beginTransaction()
                        .hide(oneApplyFragment)
                        .hide(fiveApplyFragment)
                        .show(twoApplyFragment)
                        .commit();

                break;
            case 2:
                getChildFragmentManager().beginTransaction()
                        .hide(oneApplyFragment)
                        .hide(twoApplyFragment)
                        .show(fiveApplyFragment)
                        .commit();

                // The first step's data is handed to the last step each time the last step is
                // shown.
                oneApplyFragment.sendBundle(fiveApplyFragment);
                next.setText("去支付");
                break;
        }
        SwitchNav();
        isShow();
    }

    /**
     * Jumps straight to step 1 whatever the current index is.
     */
    public void APPLYOK() {
        currentIndex = 1;
        SwitchFragment();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_previous:
                currentIndex--;
                SwitchFragment();
                break;
            case R.id.tv_next:
                // A click that MineCouresAdapter.isFastDoubleClick() reports as a fast repeat is
                // dropped.
                if (MineCouresAdapter.isFastDoubleClick()) {
                    return;
                }

                if (isCheck()) {
                    currentIndex++;
                    SwitchFragment();
                } else {
                    if (currentIndex == 1) {
                        ToastUtil.show("请阅读并勾选相关协议");
                    } else if (currentIndex == 2) {
                        fiveApplyFragment.pay();
                    }
                }
                break;
        }
    }

    public boolean isCheck() {

        if (currentIndex == 0) {
            return oneApplyFragment.isnull(this);
        } else if (currentIndex == 1) {
            return twoApplyFragment.isCheck();
        } else {

            return false;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to the first step; the null check covers results that arrive before
        // lazyLoad has created it.
        if (null != oneApplyFragment) {
            oneApplyFragment.onActivityResult(requestCode, resultCode, data);
        }

    }

}
