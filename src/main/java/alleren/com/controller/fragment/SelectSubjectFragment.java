/*
 * Lets the user pick an exam subject in two levels: a spinner of top-level subject nodes, and a
 * list below it whose rows hold grids of leaf subjects. lazyLoad finds the views, builds both
 * adapters in initAdapter and then asks SubjectPresenter to load. The presenter answers through
 * the ISubjectView methods, chiefly refreshAdapter, which fills the shared flat list of
 * ExamSubjectBean. Picking a spinner entry swaps the children shown in the list. Tapping a leaf
 * saves the chosen parent and child subjects to preferences, switches the LitePal database and
 * starts a library download through the presenter.
 */
package alleren.com.controller.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.belrovio.adapter.CommonAdapter;
import com.belrovio.adapter.ViewHolder;
import com.belrovio.interfaces.OnClickBack;
import com.belrovio.ui.fragment.BaseFragment;
import com.belrovio.ui.view.CustomProgress;
import com.belrovio.ui.view.TableBorderLayout;
import com.belrovio.ui.view.tree.Node;
import com.belrovio.util.BroadcastUtil;
import com.belrovio.util.DialogUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import alleren.com.adapter.SimpleTreeAdapter;
import alleren.com.bean.ExamSubjectBean;
import alleren.com.presenter.SubjectPresenter;
import alleren.com.presenter.view.ISubjectView;
import alleren.modelquestion.R;

/**
 * 选择科目
 */
public class SelectSubjectFragment extends BaseFragment implements View.OnClickListener, ISubjectView {

    private ListView rightListView;
    private Spinner spinner;
    /**
     * Flat list of subjects from the presenter; Node.getPosition() values and the grid tags are
     * indexes into it, so it is refilled in place rather than replaced.
     */
    private List<ExamSubjectBean> list = new ArrayList<ExamSubjectBean>();
    private SubjectPresenter subjectPresenter;
    private CustomProgress loadingDialog;
    private SimpleTreeAdapter<ExamSubjectBean> subjectAdapter;
    /**
     * Children of the selected spinner node; treeAdapter holds this same instance, so it is
     * cleared and refilled but never reassigned.
     */
    private List<Node> mList = new ArrayList<Node>();
    private CommonAdapter<Node> treeAdapter;

    @Override
    protected int setContentView() {
        return R.layout.fragment_select_subject;
    }


    @Override
    protected void lazyLoad() {
        subjectPresenter = new SubjectPresenter(this);
        loadingDialog = new CustomProgress(activity);
        rightListView = (ListView) findView(R.id.rightListView);
        spinner = (Spinner) findView(R.id.spinner);
        spinner.setDropDownVerticalOffset(0);
        findView(R.id.back).setOnClickListener(this);
        ((TextView) findView(R.id.title)).setText(R.string.title_select_subject);
        TextView btn_right = (TextView) findView(R.id.btn_right);
        btn_right.setText(getResources().getString(R.string.text_refresh_subject));
        btn_right.setOnClickListener(this);
        // initAdapter must run before the presenter is asked to load, because refreshAdapter calls
        // subjectAdapter.refresh and would fail on a null adapter.
        initAdapter();
        subjectPresenter.initSubjectView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            ToastUtil.show("请先选择科目");
            activity.finish();
        } else if (id == R.id.btn_right) {
            // On the refresh path the saved exam_subject_data entry is blanked first, and then the
            // same load that lazyLoad started runs again.
            PreferenceUtil.putString("exam_subject_data", "");
            subjectPresenter.initSubjectView();
        }
    }

    protected void initAdapter() {
        subjectAdapter = new SimpleTreeAdapter<>(activity, list, 0);
        spinner.setAdapter(subjectAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position indexes the adapter's mNodes, while the bean saved below is
                // looked up by node.getPosition(), the node's index in list.
                Node node = subjectAdapter.mNodes.get(position);
                PreferenceUtil.putInt("departmentCode", node.getId());
                mList.clear();
                mList.addAll(node.getChildren());
                treeAdapter.notifyDataSetChanged();
                PreferenceUtil.putString("department_subject", SafeUtil.encryptData(JsonUtil.toJson(
                        list.get(node.getPosition()))));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        treeAdapter = new CommonAdapter<Node>(getActivity(), mList, R.layout.item_grid_subject) {
            @Override
            public void convert(ViewHolder holder, Node node, int position) {
                holder.setText(R.id.tv_title, node.getName());
                TableBorderLayout tableBorderLayout = (TableBorderLayout) holder.getView(R.id.tabLayout);
                // One column when the node has exactly one child, otherwise two; for example 1
                // child gives 1 column, and 3 or 0 children give 2.
                int columnInary = node.getChildren().size() == 1 ? 1 : 2;
                // The node's index in list is kept as the view's tag so the leaf click handler
                // below can find the parent bean for this row.
                tableBorderLayout.setTag(node.getPosition());
                tableBorderLayout.setAdapter(new CommonAdapter<Node>(getActivity(), node.getChildren(),
                        R.layout.item_grid_node) {
                    @Override
                    public void convert(ViewHolder holder, Node item, int position) {
                        holder.setText(R.id.tvTitle, item.getName());
                        holder.getView(R.id.ll_node).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ExamSubjectBean parentE = list.get((int) tableBorderLayout.getTag());
                                ExamSubjectBean childE = list.get(item.getPosition());
                                PreferenceUtil.putString("parent_subject", SafeUtil.encryptData(JsonUtil.toJson(parentE)));
                                PreferenceUtil.putString("sub_subject", SafeUtil.encryptData(JsonUtil.toJson(childE)));
                                // Each leaf subject has its own database file named from its id,
                                // so id 12 selects "12.db". The switch happens before the ids are
                                // stored and downLibrary runs, so later LitePal calls use that
                                // file.
                                LitePal.switchDatabase(item.getId() + ".db");
                                PreferenceUtil.putInt("subjectId", item.getId());
                                PreferenceUtil.putInt("parentId", item.getpId());
                                PreferenceUtil.putString("subject_name_key", item.getName());
                                subjectPresenter.downLibrary(activity, item.getId());
                            }
                        });
                    }
                }, columnInary);
            }
        };
        rightListView.setAdapter(treeAdapter);
    }

    @Override
    public void showLoadingView() {
        // The dialog cannot be dismissed by back or by an outside touch; only closeLoadingView
        // ends it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    @Override
    public void closeLoadingView() {
        loadingDialog.dismiss();
    }


    @Override
    public void showDialogSure(String title, String message, String cameraTxt,
                               boolean cancel, OnClickBack onClickBack) {
        DialogUtil.getInstance().showDialogSure(activity, title, message, cameraTxt, cancel, onClickBack);
    }

    @Override
    public void onDestroy() {
        // Dismisses any open loading dialog, then sends the update_test_home_fragment broadcast
        // before the base teardown.
        closeLoadingView();
        Intent intent = new Intent("update_test_home_fragment");
        BroadcastUtil.sendDataChangeBroadcast(activity, intent);
        super.onDestroy();
    }

    @Override
    public void refreshAdapter(List<ExamSubjectBean> list) {
        closeLoadingView();
        // Copies into the existing list instead of replacing it, because the adapters and click
        // handlers hold this instance.
        this.list.clear();
        this.list.addAll(list);
        subjectAdapter.refresh(this.list);
    }
}
