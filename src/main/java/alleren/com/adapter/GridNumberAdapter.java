/*
 * Binds each question of list to a numbered cell. The number is position plus one, the colours
 * follow the bean's answer state, and the cell for viewPager's current page is drawn bold. Both
 * list and the pager are read only at bind time, so colours and bold change only when cells are
 * rebound, for example after notifyDataSetChanged. A tap does not move the pager; it only reports
 * the index through back.
 */
package alleren.com.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.ui.view.ViewPagerCompat;

import java.util.List;

import alleren.com.bean.TestQuestionBean;
import alleren.com.callback.ClickPositionBack;
import alleren.com.view.UpPanel.SlidingUpPanelLayout;
import alleren.modelquestion.R;

/**
 * The answer sheet: one number per question, green when answered right, red when answered wrong
 * (testData9 "1" / "-1" with an answer in testData6), grey when not answered; the page shown in
 * the pager is in bold. A tap hands the question's index to back.
 */
public class GridNumberAdapter extends RecyclerView.Adapter<GridNumberAdapter.Holder> {

    private final Activity activity;
    private final List<TestQuestionBean> list;
    private final ViewPagerCompat viewPager;
    private final ClickPositionBack back;

    public GridNumberAdapter(Activity activity, List<TestQuestionBean> list, ViewPagerCompat viewPager,
                             SlidingUpPanelLayout panel, ClickPositionBack back) {
        this.activity = activity;
        this.list = list;
        this.viewPager = viewPager;
        this.back = back;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_grid_number, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        TestQuestionBean bean = list.get(position);
        // These grey defaults stay unless testData6 holds an answer and testData9 is exactly "1"
        // or "-1". For example, an answer with testData9 "0" is still grey.
        int background = R.color.exam_number_normal;
        int text = R.color.text_nor;
        if (!TextUtils.isEmpty(bean.getTestData6())) {
            if ("1".equals(bean.getTestData9())) {
                background = R.color.exam_number_right;
                text = android.R.color.white;
            } else if ("-1".equals(bean.getTestData9())) {
                background = R.color.exam_number_wrong;
                text = android.R.color.white;
            }
        }
        holder.tvNumber.setText(String.valueOf(position + 1));
        holder.tvNumber.setBackgroundColor(ContextCompat.getColor(activity, background));
        holder.tvNumber.setTextColor(ContextCompat.getColor(activity, text));
        // Bold is set to true or false on every bind, so a recycled cell never keeps the bold of
        // the position it showed before.
        holder.tvNumber.getPaint().setFakeBoldText(position == viewPager.getCurrentItem());
        holder.tvNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than captured from the position
                // argument, so it stays right after items move. It is RecyclerView.NO_POSITION
                // (-1) if the cell is being removed.
                back.backPosition(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the single TextView so each bind avoids another findViewById.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvNumber;

        Holder(View itemView) {
            super(itemView);
            tvNumber = itemView.findViewById(R.id.tv_number);
        }
    }
}
