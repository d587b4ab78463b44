/*
 * Searches the locally stored practical-exam questions of one subject and shows the matches as a
 * generated HTML page in a web activity. lazyLoad reads the subject id, starts initDB and then
 * wires the text box, clear icon, search button and radio group. Typing and the button both feed
 * searchTestQuestion, which runs whatever where clause the radio group last stored in select
 * against rows with testdata3 = 2. initDB fills testdata4 from each row's first answer where it is
 * null, which gives the option search something to match. All database work goes through LitePal's
 * asynchronous finders, and results arrive in callbacks.
 */
package alleren.com.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.belrovio.CommonApplication;
import com.belrovio.ui.fragment.BaseFragment;
import com.belrovio.util.ListUtils;
import com.belrovio.util.ToastUtil;

import java.util.List;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.FindMultiCallback;

import alleren.com.R;
import alleren.com.bean.TestQuestionBean;
import alleren.com.task.IntentTask;
import alleren.com.util.ExamUtil;

/**
 * package:alleren.com.ui.fragment
 */

public class TestDoSearchFragment extends BaseFragment implements View.OnClickListener {
    private EditText etSearch;
    /**
     * Shown only while the search box holds text; tapping it empties the box, which hides it again
     * through the text watcher.
     */
    private View ivClear;
    private Button btnSearch;

    private int subjectId;
    /**
     * LitePal where clause with one ? placeholder for the like pattern. It stays null until a
     * radio button is checked, and then searchTestQuestion falls back to the question-text clause.
     */
    private String select;
    /**
     * Overwritten by whichever callback finishes last, the initDB pass or the latest search.
     */
    private List<TestQuestionBean> list;


    @Override
    protected int setContentView() {
        return R.layout.fragment_test_do_search;
    }

    @Override
    protected void lazyLoad() {
        // subjectId is taken from the "bundle" extra first, else the stored subject, because initDB
        // and both search filters embed it.
        Bundle bundle = activity.getIntent().getBundleExtra("bundle");
        subjectId = bundle.getInt("subjectId", ExamUtil.getInstance().getSubjectId());

        // Only starts the asynchronous update, so the view setup below does not wait for it to
        // finish.
        initDB();

        etSearch = (EditText) findView(R.id.et_search);
        ivClear = findView(R.id.icon_clear);
        ivClear.setOnClickListener(this);

        btnSearch = (Button) findView(R.id.btnSearch);
        btnSearch.setOnClickListener(this);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Auto-search once the untrimmed text reaches five characters; typing the fifth
                // character starts a search, and every further keystroke starts another. The query
                // passed on is trimmed.
                if (!TextUtils.isEmpty(editable) && editable.length() >= 5) {
                    searchTestQuestion(editable.toString().trim());
                }

                if (!TextUtils.isEmpty(editable)) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });

        RadioGroup radioGroup = (RadioGroup) findView(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.radioQuestion) {
                    etSearch.setHint("请输入问题连着的4—5个字");

                    // Both clauses keep the subject and testdata3 = 2 filters and differ only in
                    // the column matched: question text here, testdata4 (option A) below.
                    select = "testquestion like ? and testsubjectid = " + subjectId + " and testdata3 =2";
                } else if (i == R.id.radioOption) {
                    etSearch.setHint("请输入选项A连着的4—5个字");

                    select = "testdata4 like ? and testsubjectid = " + subjectId + " and testdata3 =2";
                }
            }
        });
    }

    /**
     * Finds this subject's rows with testdata3 = 2 whose testdata4 is null, copies each row's
     * first answer into testData4 and saves the row by id. Rows already filled are excluded by the
     * where clause, so repeated runs only touch new rows.
     */
    private void initDB() {
        String sql = "testdata4 is null and testsubjectid = " + subjectId + " and testdata3 =2";
        DataSupport.where(sql).findAsync(TestQuestionBean.class)
                .listen(new FindMultiCallback() {
                    @Override
                    public <T> void onFinish(List<T> data) {
                        if (!ListUtils.isEmpty(data)) {
                            list = (List<TestQuestionBean>) data;
                            for (int i = 0; i < list.size(); i++) {
                                TestQuestionBean bean = list.get(i);
                                bean.setTestData4(bean.getTestAnswer1());
                                // Writes the changed bean back to the row with this id.
                                bean.update(bean.getId());

                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_clear:
                etSearch.setText("");
                break;
            case R.id.btnSearch:
                // Disabled until the search callback or the empty-query branch re-enables it.
                btnSearch.setClickable(false);
                btnSearch.setText("正在搜索,请稍等...");
                searchTestQuestion(etSearch.getText().toString());
                break;
        }
    }

    /**
     * Wraps the query as %query%, so "abcde" matches "...abcde..." anywhere in the chosen column.
     * On a hit it builds one HTML document for all matches and opens it. When nothing matches it
     * shows a toast. An empty query never reaches the database.
     */
    private void searchTestQuestion(final String query) {
        if (!TextUtils.isEmpty(query)) {
            // No radio button checked yet, so search question text by default.
            if (TextUtils.isEmpty(select)) {
                select = "testquestion like ? and testsubjectid = " + subjectId + " and testdata3 =2";
            }

            // The pattern binds to the single ? in select; subjectId is already part of the clause
            // text.
            DataSupport.where(select, "%" + query + "%").findAsync(TestQuestionBean.class)
                    .listen(new FindMultiCallback() {
                        @Override
                        public <T> void onFinish(List<T> list) {
                            // Restored here for every result, including searches started by the
                            // text watcher, where the button was never disabled.
                            btnSearch.setClickable(true);
                            btnSearch.setText("搜索");

                            if (!ListUtils.isEmpty(list)) {
                                TestDoSearchFragment.this.list = (List<TestQuestionBean>) list;
                                final StringBuilder builder = new StringBuilder();
                                String htmlStart = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">" +
                                        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                                        "<meta http-equiv=\"Cache-Control\" content=\"no-cache\">" +
                                        "<meta name=\"full-screen\" content=\"yes\">" +
                                        "<meta name=\"x5-fullscreen\" content=\"true\">" +
                                        "<title>实操考题—搜索结果</title></head><body>";
                                builder.append(htmlStart);

                                for (int i = 0; i < TestDoSearchFragment.this.list.size(); i++) {
                                    TestQuestionBean bean = TestDoSearchFragment.this.list.get(i);

                                    // Chapter line in red, written only when the question has one.
                                    if (!TextUtils.isEmpty(bean.getTestChapters())) {
                                        builder.append("<p style=\"color:red\">&nbsp;");
                                        builder.append(bean.getTestChapters());
                                        builder.append("</p>");
                                    }

                                    builder.append("<p>");
                                    String type = bean.getTestQuestionType();
                                    // Type codes "1", "2" and "3" get the single-choice,
                                    // true/false and multiple-choice labels; any other value gets
                                    // no label.
                                    if ("1".equals(type)) {
                                        builder.append("【单选题】");
                                    } else if ("2".equals(type)) {
                                        builder.append("【判断题】");
                                    } else if ("3".equals(type)) {
                                        builder.append("【多选题】");
                                    }
                                    builder.append(bean.getTestQuestion());
                                    builder.append("</p>");

                                    if (!TextUtils.isEmpty(bean.getTestQuestionImage())) {
                                        builder.append("<p>&nbsp;");

                                        // Media ending in .mp4 becomes a video element, anything
                                        // else an image; both span the page width.
                                        if (bean.getTestQuestionImage().endsWith(".mp4")) {
                                            String mp4 = "<video src=\"" + bean.getTestQuestionImage() + "\" controls=\"controls\" " +
                                                    "controlslist=\"nodownload\" width=\"100%\">\n" +
                                                    "手机不支持\n" +
                                                    "</video>";
                                            builder.append(mp4);
                                        } else {
                                            builder.append("<img src=\"");
                                            builder.append(bean.getTestQuestionImage());
                                            builder.append("\" width=\"100%\"/>");
                                        }

                                        builder.append("</p>");
                                    }

                                    // The first two answers are always written; answers 3 and 4
                                    // and the extra fields 30, 28 and 27, in that order, only when
                                    // non-empty.
                                    builder.append("<p>&nbsp;");
                                    builder.append(bean.getTestAnswer1());
                                    builder.append("</p>");

                                    builder.append("<p>&nbsp;");
                                    builder.append(bean.getTestAnswer2());
                                    builder.append("</p>");

                                    if (!TextUtils.isEmpty(bean.getTestAnswer3())) {
                                        builder.append("<p>&nbsp;");
                                        builder.append(bean.getTestAnswer3());
                                        builder.append("</p>");
                                    }

                                    if (!TextUtils.isEmpty(bean.getTestAnswer4())) {
                                        builder.append("<p>&nbsp;");
                                        builder.append(bean.getTestAnswer4());
                                        builder.append("</p>");
                                    }

                                    if (!TextUtils.isEmpty(bean.getTestData30())) {
                                        builder.append("<p>&nbsp;");
                                        builder.append(bean.getTestData30());
                                        builder.append("</p>");
                                    }

                                    if (!TextUtils.isEmpty(bean.getTestData28())) {
                                        builder.append("<p>&nbsp;");
                                        builder.append(bean.getTestData28());
                                        builder.append("</p>");
                                    }

                                    if (!TextUtils.isEmpty(bean.getTestData27())) {
                                        builder.append("<p>&nbsp;");
                                        builder.append(bean.getTestData27());
                                        builder.append("</p>");
                                    }

                                    builder.append("<p>&nbsp;<span style=\"color: #000000;\">答案&nbsp;：</span><span style=\"color: #FF0000;\">");
                                    String rightAnswer = bean.getTestRightAnswer();
                                    if (!TextUtils.isEmpty(rightAnswer)) {
                                        // Drops the last two characters of the stored answer and
                                        // looks up the rest in CommonApplication.mapAnswer. The
                                        // looked-up value is appended as text, so a missing key
                                        // appends "null".
                                        builder.append(CommonApplication.mapAnswer.get(rightAnswer.substring(0, rightAnswer.length() - 2)));
                                    }
                                    builder.append("</span></p>");
                                }
                                // Closes the page with a finish() function that calls
                                // webView.finishWeb().
                                String htmlEnd = "<script type=\"application/javascript\">\n" +
                                        "        function finish() {\n" +
                                        "            webView.finishWeb();\n" +
                                        "        }\n" +
                                        "    </script>" +
                                        "</body></html>";
                                builder.append(htmlEnd);

                                // Every "sign" in the whole document, question text included,
                                // becomes "%" before the page is opened.
                                IntentTask.getInstance().jumpUserWebActivity(activity,
                                        builder.toString().replace("sign", "%"),
                                        "实操考题—搜索结果", false, true, true);
                            } else {
                                ToastUtil.show("此题没查到");
                            }
                        }
                    });
        } else {
            // no query will run, so the search button must not stay disabled
            btnSearch.setClickable(true);
            btnSearch.setText("搜索");
            ToastUtil.show("请输入搜索内容");
        }
    }
}
