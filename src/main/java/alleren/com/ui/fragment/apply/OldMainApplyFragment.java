/*
 * Drives a five-step apply flow: five child fragments share one container, and currentIndex
 * selects which one SwitchFragment shows. The step indicator, button visibility and next label
 * follow that index. Steps 1 to 3 advance only when their checkbox validation passes, and step 4
 * pays. Next never leaves step 0, so the flow gets past it only through APPLYOK.
 */
package alleren.com.ui.fragment.apply;

import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.ui.fragment.BaseFragment;
import com.belrovio.util.ToastUtil;

import alleren.com.R;

public class OldMainApplyFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Step position 0 to 4, mapped in order to the one, two, three, four and five fragments.
     */
    int currentIndex = 0;
    OneApplyFragment oneApplyFragment;
    TwoApplyFragment twoApplyFragment;
    ThreeApplyFragment threeApplyFragment;
    FourApplyFragment fourApplyFragment;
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
        // The first step alone receives the host's arguments.
        oneApplyFragment.setArguments(getArguments());
        twoApplyFragment = new TwoApplyFragment();
        threeApplyFragment = new ThreeApplyFragment();
        fourApplyFragment = new FourApplyFragment();
        fiveApplyFragment = new FiveApplyFragment();
        addFragment();
    }

    private void addFragment() {
        // Each child is added once and afterwards only toggled by hide/show, so its views and
        // entered data survive moving between steps.
        getChildFragmentManager().beginTransaction().add(R.id.flContent, oneApplyFragment)
                .add(R.id.flContent, twoApplyFragment)
                .add(R.id.flContent, threeApplyFragment)
                .add(R.id.flContent, fourApplyFragment)
                .add(R.id.flContent, fiveApplyFragment)
                .hide(twoApplyFragment)
                .hide(threeApplyFragment)
                .hide(fourApplyFragment)
                .hide(fiveApplyFragment)
                .show(oneApplyFragment)
                .commit();

    }

    private void isShow() {
        // Previous becomes INVISIBLE rather than GONE on step 0, so it keeps its space in the
        // layout; this method never hides next.
        switch (currentIndex) {
            case 0:
                previous.setVisibility(View.INVISIBLE);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                previous.setVisibility(View.VISIBLE);
                next.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void SwitchNav() {
        for (int i = 0; i < navlayout.getChildCount(); i++) {
            // Every navlayout child is taken to be a CheckedTextView, and the check mark follows
            // currentIndex; for example, index 2 checks the third child.
            CheckedTextView check = (CheckedTextView) navlayout.getChildAt(i);
            if (i == currentIndex) {
                check.setChecked(true);
            } else {
                check.setChecked(false);
            }
        }

    }

    public void SwitchFragment() {
        // The default label is set first, and only case 4 replaces it with the pay label, which
        // onClick later compares against.
        next.setText("下一步");
        switch (currentIndex) {
            case 0:
                getChildFragmentManager().beginTransaction()
                        .hide(twoApplyFragment)
                        .hide(threeApplyFragment)
                        .hide(fourApplyFragment)
                        .hide(fiveApplyFragment)
                        .show(oneApplyFragment)
                        .commit();
                break;
            case 1:
                getChildFragmentManager().beginTransaction()
                        .hide(oneApplyFragment)
                        .hide(threeApplyFragment)
                        .hide(fourApplyFragment)
                        .hide(fiveApplyFragment)
                        .show(twoApplyFragment)
                        .commit();
                break;
            case 2:
                getChildFragmentManager().beginTransaction()
                        .hide(oneApplyFragment)
                        .hide(twoApplyFragment)
                        .hide(fourApplyFragment)
                        .hide(fiveApplyFragment)
                        .show(threeApplyFragment)
                        .commit();
                break;
            case 3:
                getChildFragmentManager().beginTransaction()
                        .hide(oneApplyFragment)
                        .hide(twoApplyFragment)
                        .hide(threeApplyFragment)
                        .hide(fiveApplyFragment)
                        .show(fourApplyFragment)
                        .commit();
                break;
            case 4:
                getChildFragmentManager().beginTransaction()
                        .hide(oneApplyFragment)
                        .hide(twoApplyFragment)
                        .hide(threeApplyFragment)
                        .hide(fourApplyFragment)
                        .show(fiveApplyFragment)
                        .commit();

                // The last step receives the first step's data every time it is shown.
                oneApplyFragment.sendBundle(fiveApplyFragment);
                next.setText("去支付");
                break;
        }
        SwitchNav();
        isShow();
    }

    /**
     * Moves straight to step 1; onClick never advances from step 0, so within this class this is
     * how the flow passes it.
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
                if (isCheck()) {
                    // Advancing needs both a passing isCheck and an index above 0. isCheck is
                    // false on steps 0 and 4, so only steps 1 to 3 move forward here; for example,
                    // step 3 with its box ticked goes to 4.
                    if (currentIndex > 0) {
                        currentIndex++;
                        SwitchFragment();
                        return;
                    }
                }
                // The button label decides payment: on step 4 SwitchFragment set it to the pay
                // text, so pay() runs. Otherwise a failed check on steps 1 to 3 shows the
                // agreement toast, and step 0 stays silent.
                if (next.getText().toString().equals("去支付")) {
                    fiveApplyFragment.pay();
                } else {
                    if (currentIndex != 0) {
                        ToastUtil.show("请阅读并勾选相关协议");
                    }
                }
                break;
        }
    }

    public boolean isCheck() {
        // Stays false for any index without a case, which covers step 0 and step 4.
        boolean b = false;
        switch (currentIndex) {
            case 1:
                b = twoApplyFragment.isCheck();
                break;
            case 2:
                b = threeApplyFragment.isCheck();
                break;
            case 3:
                b = fourApplyFragment.isCheck();
                break;
        }
        return b;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first step gets activity results, and only once lazyLoad has created it.
        if (null != oneApplyFragment) {
            oneApplyFragment.onActivityResult(requestCode, resultCode, data);
        }

    }

}
