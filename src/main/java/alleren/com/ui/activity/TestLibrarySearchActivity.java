/*
 * Lets the user search the question bank for the current subject and open a paid answer page for a
 * chosen result. Typing five or more characters, or pressing the search button, runs
 * searchTestQuestion, which fills list and the adapter. Tapping a row goes through checkStudent,
 * which needs a card with a usable search chance id before loadData spends it. loadData builds an
 * HTML page of the question and its answer and caches the remaining count as homeCardMessage,
 * which getData reads back later. Buying a card through the tip dialog returns to
 * onActivityResult, which updates the chance id and makes leaving the page report RESULT_OK.
 */
package alleren.com.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belrovio.CommonApplication;
import com.belrovio.adapter.CommonAdapter;
import com.belrovio.adapter.ViewHolder;
import com.belrovio.callback.JSONCallback;
import com.belrovio.util.IntentUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.ListUtils;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import alleren.com.R;
import alleren.com.bean.ExamSubjectBean;
import alleren.com.bean.HttpResultBean;
import alleren.com.bean.TestQuestionBean;
import alleren.com.bean.UserCardInfo;
import alleren.com.callback.ListCallBack;
import alleren.com.custominterface.OnButtonClick;
import alleren.com.task.IntentTask;
import alleren.com.ui.popup.CommonDialog;
import alleren.com.util.ApiKit;
import alleren.com.util.ExamUtil;

/**
 * 题库搜索页面
 */

public class TestLibrarySearchActivity extends com.belrovio.ui.activity.BaseActivity implements View.OnClickListener {

  private TextView tvResult;// 查询结果条数
  private TextView tvDescribe;
  private LinearLayout llTip;// 一块搜索内容提醒

  private TextView tv_subject;// 科目
  private TextView tv_count;
  private EditText etSearch;
  private View ivClear;
  private ListView listView;
  private boolean isResult;// true 表示从购买页返回了结果，退出时通知上一页面

  /**
   * Latest non-empty search result; row positions from the list view index into it, so it is
   * replaced only together with the adapter.
   */
  private List<TestQuestionBean> list;
  private CommonAdapter<TestQuestionBean> adapter;

  /**
   * Read again inside the asynchronous search callbacks, so the loading dialog is shown and
   * dismissed only for button searches.
   */
  private int type = 0; // 搜索方式 0 监听编辑框搜索  ， 1 点击 确认 按钮
  /**
   * Card state that gates the paid page: taken from the intent extra "bean" in getData, or fetched
   * once by checkStudent and then kept; onActivityResult updates its search chance id.
   */
  private UserCardInfo cardInfo;

  private ExamSubjectBean subjectBean;

  @Override
  protected void initView() {
    tv_subject = (TextView) findView(R.id.tv_subject);
    etSearch = (EditText) findView(R.id.et_search);
    listView = (ListView) findView(R.id.listView);
    tv_count = (TextView) findView(R.id.tv_count);
    llTip = (LinearLayout) findView(R.id.ll_tip);
    tvResult = (TextView) findView(R.id.tv_result);
    tvDescribe = (TextView) findView(R.id.tv_describe);
    ivClear = findView(R.id.icon_clear);
    ivClear.setOnClickListener(this);
    View tvSearch = findView(R.id.tv_search);
    tvSearch.setOnClickListener(this);
  }

  @Override
  protected void getData() {
    subjectBean = ExamUtil.getInstance().getCurrentSubject(3);
    String parentSubjectName = getIntent().getStringExtra("parentSubjectName");
    // A null subject closes the page here, so the row tap and the purchase dialog read subjectBean
    // without further checks.
    if (null != subjectBean) {
      tv_subject.setText(parentSubjectName + ">" + subjectBean.getSubjectName());
      cardInfo = getIntent().getParcelableExtra("bean");
      String homeCardMessage = PreferenceUtil.getString("homeCardMessage");
      // The cached message is shown only in the form "text;…". Splitting with limit -1 keeps a
      // trailing empty part, so "题卡已开通，题卡剩余搜索3次;" gives two parts and the text before the ';' is
      // displayed.
      if (!TextUtils.isEmpty(homeCardMessage) && homeCardMessage.contains(";")) {
        String[] split = homeCardMessage.split(";", -1);
        if (split.length > 1) {
          homeCardMessage = split[0];
          tv_count.setVisibility(View.VISIBLE);
          tv_count.setText(homeCardMessage);
        }
      }
    } else {
      ToastUtil.show("数据传递错误，请重试");
      finish();
    }
  }

  @Override
  protected void setData() {
    findView(R.id.back).setOnClickListener(this);
    setCenterTitle("查询试题");
    rightButton().setText("使用教程");
    rightButton().setTextColor(Color.parseColor("#0099FF"));
    rightButton().setOnClickListener(this);
    listView.setDividerHeight(5);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // i is the row index in the current list and is passed through checkStudent to loadData.
        checkStudent(subjectBean.getParentId(), subjectBean.getSubjectId(), i);
      }
    });
    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // The length test uses the untrimmed text while the query is trimmed, so "    a" (five
        // characters) searches for "a". Anything shorter switches back to the description view and
        // hides the previous results.
        if (!TextUtils.isEmpty(editable) && editable.length() >= 5) {
          type = 0;
          searchTestQuestion(editable.toString().trim());
        } else {
          tvDescribe.setVisibility(View.VISIBLE);
          llTip.setVisibility(View.GONE);
          listView.setVisibility(View.GONE);
          tvResult.setVisibility(View.GONE);
        }
        // The clear icon shows whenever there is any text, even below the five-character search
        // threshold.
        if (!TextUtils.isEmpty(editable)) {
          ivClear.setVisibility(View.VISIBLE);
        } else {
          ivClear.setVisibility(View.GONE);
        }
      }
    });

  }

  /**
   * Makes sure a card with a usable search chance id exists before loadData runs. If cardInfo is
   * already present it decides at once. Otherwise it asks the checkStudent API with the stored
   * phone value and the two subject ids, and caches the parsed card so later taps skip the
   * request. An empty id or "0." opens the purchase dialog instead.
   */
  private void checkStudent(int baseSubjectId, int subjectId, int position) {
    if (cardInfo != null) {
      String searchChanceId = cardInfo.getSearchChanceId();
      if (!TextUtils.isEmpty(searchChanceId) && !"0.".equals(searchChanceId)) {
        loadData(list.get(position), searchChanceId);
      } else {
        showTipDialog("本功能为付费功能，请先去购买搜索卡");
      }
    } else {
      Map<String, String> params = new HashMap<>();
      params.put("key1", PreferenceUtil.getString("userPhoneRsa"));
      params.put("int1", String.valueOf(baseSubjectId));
      params.put("int2", String.valueOf(subjectId));
      OkHttpUtils.post().url(ApiKit.getInstance().checkStudent()).params(params).build()
          .execute(new JSONCallback<HttpResultBean>(HttpResultBean.class) {
            @Override
            public void onResponse(HttpResultBean bean, int id) {
              // A null bean shows nothing. A non-200 state or unparsable data only shows a toast
              // and leaves cardInfo null, so the next tap asks the server again.
              if (bean != null) {
                if (bean.getStateCode() == 200) {
                  cardInfo = JsonUtil.fromJson(bean.getData(), UserCardInfo.class);
                  if (cardInfo != null) {
                    String searchChanceId = cardInfo.getSearchChanceId();
                    if (!TextUtils.isEmpty(searchChanceId) && !"0.".equals(searchChanceId)) {
                      loadData(list.get(position), searchChanceId);
                    } else {
                      showTipDialog("本功能为付费功能，请先去购买搜索卡");
                    }
                  } else {
                    ToastUtil.show("题卡信息获取失败,请退出重试");
                  }
                } else {
                  ToastUtil.show("题卡信息获取失败,请退出重试");
                }
              }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
              ToastUtil.show("题卡信息获取失败,请退出重试");
            }
          });
    }
  }

  /**
   * Sends the user id and the RSA-encrypted chance id to the search endpoint. On state 200 with
   * data, data is the total count and message, when present, is the number used; only then is the
   * question page opened. Any other state shows the server message in the purchase dialog.
   */
  private void loadData(TestQuestionBean questionBean, String searchChanceId) {
    loadDialog.show();
    Map<String, String> map = new HashMap<>();
    map.put("data1", PreferenceUtil.getString("userId"));
    map.put("data2", SafeUtil.rsaEncrypt(searchChanceId));
    OkHttpUtils.post().url(ApiKit.getInstance().testSearch()).params(map).build()
        .execute(new JSONCallback<HttpResultBean>(HttpResultBean.class) {
          @Override
          public void onError(Call call, Exception e, int id) {
            loadDialog.dismiss();
            ToastUtil.show(R.string.summit_fail);
          }

          @Override
          public void onResponse(HttpResultBean httpResultBean, int i) {
            loadDialog.dismiss();
            if (httpResultBean != null) {
              if (httpResultBean.getStateCode() == 200) {
                String data = httpResultBean.getData();
                String message = httpResultBean.getMessage();
                if (!TextUtils.isEmpty(data)) {
                  int count = Integer.parseInt(data);
                  tv_count.setVisibility(View.VISIBLE);
                  if (!TextUtils.isEmpty(message)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("<!DOCTYPE html>");
                    sb.append("<html><head>");
                    sb.append("<meta charset=\"utf-8\">");
                    sb.append("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">");
                    sb.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">");
                    sb.append("<meta http-equiv=\"Cache-Control\" content=\"no-cache\">");
                    sb.append("<meta name=\"full-screen\" content=\"yes\">");
                    sb.append("<meta name=\"x5-fullscreen\" content=\"true\">");
                    sb.append("<title>试题详情</title>");
                    sb.append("</head><body>");
                    sb.append("<p>");
                    // This local type is the question kind code and hides the search-mode field;
                    // codes other than 1, 2 or 3 get no label.
                    String type = questionBean.getTestQuestionType();
                    if ("1".equals(type)) {
                      sb.append("【单选题】");
                    } else if ("2".equals(type)) {
                      sb.append("【判断题】");
                    } else if ("3".equals(type)) {
                      sb.append("【多选题】");
                    }
                    sb.append(questionBean.getTestQuestion());
                    sb.append("</p>");
                    sb.append("<p>&nbsp;");
                    sb.append(questionBean.getTestAnswer1());
                    sb.append("</p>");
                    sb.append("<p>&nbsp;");
                    sb.append(questionBean.getTestAnswer2());
                    sb.append("</p>");
                    // Options three and four and the two extra fields are appended only when
                    // non-empty, so a judgement question can render with just two options.
                    if (!TextUtils.isEmpty(questionBean.getTestAnswer3())) {
                      sb.append("<p>&nbsp;");
                      sb.append(questionBean.getTestAnswer3());
                      sb.append("</p>");
                    }
                    if (!TextUtils.isEmpty(questionBean.getTestAnswer4())) {
                      sb.append("<p>&nbsp;");
                      sb.append(questionBean.getTestAnswer4());
                      sb.append("</p>");
                    }
                    if (!TextUtils.isEmpty(questionBean.getTestData30())) {
                      sb.append("<p>&nbsp;");
                      sb.append(questionBean.getTestData30());
                      sb.append("</p>");
                    }
                    if (!TextUtils.isEmpty(questionBean.getTestData28())) {
                      sb.append("<p>&nbsp;");
                      sb.append(questionBean.getTestData28());
                      sb.append("</p>");
                    }
                    sb.append("<p>&nbsp;");
                    sb.append("<span style=\"color: #000000;\">答案&nbsp;：");
                    sb.append("</span>");
                    sb.append("<span style=\"color: #FF0000;\">");
                    String rightAnswer = questionBean.getTestRightAnswer();
                    if (!TextUtils.isEmpty(rightAnswer)) {
                      // The last two characters are dropped before the lookup in
                      // CommonApplication.mapAnswer; a six-character value keeps its first four. A
                      // value shorter than two characters makes substring throw.
                      rightAnswer = rightAnswer.substring(0, rightAnswer.length() - 2);
                      sb.append(CommonApplication.mapAnswer.get(rightAnswer));
                    }
                    sb.append("</span>");
                    sb.append("</p>");
                    sb.append("</body></html>");
                    // Every "sign" in the built page becomes "%", the same replacement the list
                    // rows use in getAdapter.
                    IntentTask.getInstance().jumpUserWebActivity(activity, sb.toString().replace("sign", "%"), "试题详情", false, false, true);
                    // Remaining is count minus used: data "10" and message "3" show 搜题剩余7次, and
                    // the same number is cached for the home card.
                    tv_count.setText("搜题剩余" + (count - Integer.parseInt(message)) + "次");
                    PreferenceUtil.putString("homeCardMessage",
                        "题卡已开通，剩余搜索" + (count - Integer.parseInt(message)) + "次");
                  } else {
                    tv_count.setText("搜题剩余" + count + "次");
                    // The trailing ';' lets getData's split check display this text when the page
                    // is opened again.
                    PreferenceUtil.putString("homeCardMessage", "题卡已开通，题卡剩余搜索" + count + "次;");
                  }
                }
              } else {
                showTipDialog(httpResultBean.getMessage());
              }
            } else {
              ToastUtil.show("解析数据异常，请重试");
            }
          }
        });
  }

  /**
   * Both the missing-card path and a non-200 search reply end here. The first button opens the
   * coupon fragment. The second opens the card purchase page with request code 100, which
   * onActivityResult matches.
   */
  private void showTipDialog(String message) {
    CommonDialog.getDialog(activity, "温馨提示：", message, "用券绑定", "购买", new OnButtonClick() {
      @Override
      public void button01ClickListener() {
        Bundle bundle = new Bundle();
        bundle.putString("fragmentName", "UserCouponFragment");
        bundle.putString("title", "我的优惠券");
        IntentUtil.getInstance().jumpActivity(activity, CommonFragmentActivity.class, false, bundle);
      }

      @Override
      public void button02ClickListener() {
        Intent intent = new Intent(activity, TestLibraryCardBuyActivity.class);
        intent.putExtra("lookBean", subjectBean);
        // cardInfo is dereferenced here, so this button relies on a card already being loaded.
        // personType "1" maps to type 1 and anything else to 0.
        if ("1".equals(cardInfo.getPersonType())) {
          intent.putExtra("type", 1);
        } else {
          intent.putExtra("type", 0);
        }
        intent.putExtra("bean", cardInfo);
        intent.putExtra("isSend", true);
        startActivityForResult(intent, 100);
      }
    });
  }

  @Override
  protected int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_test_question_search;
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_right:
        IntentTask.getInstance().jumpUserWebActivity(activity,
            "http://www.exam-portal.example/app/doc/search_doc.html", "",
            false, false, true);
        break;
      case R.id.icon_clear:// 清空编辑框
        etSearch.setText("");
        break;
      case R.id.tv_search:
        // Button searches set type 1 so the loading dialog is used; empty trimmed text gives a
        // toast instead of a request.
        type = 1;
        searchTestQuestion(etSearch.getText().toString().trim());
        break;
      case R.id.back:
        finishCurrentPage();
        break;
      default:
        break;
    }
  }

  /**
   * Runs ExamUtil's question search. A non-empty result replaces list, rebuilds the adapter and
   * shows the count. An empty result only shows a toast and leaves the current views as they were.
   */
  private void searchTestQuestion(String search) {
    if (!TextUtils.isEmpty(search)) {
      if (type == 1) {
        if (null != loadDialog) {
          loadDialog.show();
        }
      }
      ExamUtil.getInstance().searchQuestions(search, new ListCallBack<TestQuestionBean>() {
        @Override
        public void fail(String message) {
          if (type == 1) {
            if (null != loadDialog) {
              loadDialog.dismiss();
            }
          }
          ToastUtil.show(message);
        }

        @Override
        public void success(List<TestQuestionBean> list) {
          if (type == 1) {
            if (null != loadDialog) {
              loadDialog.dismiss();
            }
          }
          if (!ListUtils.isEmpty(list)) {
            llTip.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            tvDescribe.setVisibility(View.GONE);
            TestLibrarySearchActivity.this.list = list;
            tvResult.setVisibility(View.VISIBLE);
            tvResult.setText("共查询出" + TestLibrarySearchActivity.this.list.size() + "条数据");
            getAdapter(TestLibrarySearchActivity.this.list);
            listView.setAdapter(adapter);
          } else {
            ToastUtil.show("此题没查到");
          }
        }
      });
    } else {
      ToastUtil.show("请输入搜索内容");
    }
  }

  /**
   * Builds a new adapter over the given list rather than refreshing the old one; each row shows
   * the question text with "sign" replaced by "%".
   */
  private void getAdapter(List<TestQuestionBean> list) {
    adapter = new CommonAdapter<TestQuestionBean>(activity, list, R.layout.item_test_search) {
      @Override
      public void convert(ViewHolder holder, TestQuestionBean item, int position) {
        holder.setText(R.id.content,
            item.getTestQuestion().replace("sign", "%"));
      }
    };
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 100 comes from the purchase button in showTipDialog. The new chance id lets the
    // next row tap go straight to loadData, and isResult makes finishCurrentPage report RESULT_OK.
    if (resultCode == RESULT_OK && requestCode == 100) {
      isResult = true;
      cardInfo.setSearchChanceId(data.getStringExtra("searchChanceId"));
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is routed through finishCurrentPage so that a purchase result is passed on to the
    // previous page.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      finishCurrentPage();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  private void finishCurrentPage() {
    if (isResult) {
      setResult(RESULT_OK, new Intent());
    }
    finish();
  }

}
