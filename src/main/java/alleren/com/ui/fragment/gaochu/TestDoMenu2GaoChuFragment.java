/*
 * Runs the second subject of a mock working-at-height practical exam: a 40-second wait, then a
 * 30-minute countdown, then a dialog that walks through the steps of the chosen task. lazyLoad
 * fills the step list for the selected task and wires the start button. The first click on that
 * button moves step from 1 to 2 through startExam, and later clicks open the step dialog. One
 * countTimer field holds whichever timer is running, and usedTime carries the remaining
 * milliseconds to the hosting activity when stopExam calls its startMenu3. startTime must run
 * before the first start click, since that click cancels countTimer.
 */
package alleren.com.ui.fragment.gaochu;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belrovio.ui.fragment.BaseFragment;
import com.belrovio.util.CountDownTimer;

import java.util.ArrayList;
import java.util.List;

import alleren.com.R;
import alleren.com.ui.activity.TestLibraryDoMockActivity;
import alleren.com.util.CommonUtil;

public class TestDoMenu2GaoChuFragment extends BaseFragment {
    /**
     * Steps of the chosen task in display order; the dialog shows orderList.get(index).
     */
    private List<OrderBean> orderList=new ArrayList<>();
    /**
     * Zero-based position of the step shown in the dialog; it only grows and is not reset when a
     * new dialog opens.
     */
    private int index;
    /**
     * Holds the 40-second start timer first, then the 30-minute exam timer, so each cancel call
     * stops whichever one is current.
     */
    private CountDownTimer countTimer;
    /**
     * Despite the name, holds the milliseconds still left on the exam timer at the last tick.
     */
    private long usedTime;
    private String selectType;
    private TestLibraryDoMockActivity mockActivity;
    private TextView tvContent;
    private ImageView ivDo;
    private TextView tvStart;
    private int step=1;//1表示等待开始考试，2表示进入安全用具阶段
    private TextView tvTime;
    /**
     * Most recently created step dialog, kept so stopExam can close it when the exam timer ends.
     */
    private AlertDialog piaoDialog;


    @Override
    protected int setContentView() {
        return R.layout.fragment_jianjie;
    }

    @Override
    protected void lazyLoad() {
        // selectType must be one of the three task strings matched below; any other value leaves
        // orderList empty and keeps the layout's image.
        selectType = getArguments().getString("selectType");
        mockActivity=(TestLibraryDoMockActivity)getActivity();
        TextView tvTitle = findView(R.id.tvTitle);
        tvTitle.setText("高处安装、维护、拆除作业实操操作考试-安全操作技术");
        tvTime = findView(R.id.tvTime);
        tvContent = findView(R.id.tvContent);
        tvContent.setText("科目二：\n本次考试分安全用具检查、实际操作考核二部分，\n考试限时30分钟，规定时间内未完成，系统会自动提交考试。\n请于40秒内点击“开始考试”，超时系统会自动返回刷卡界面。");
        ivDo = findView(R.id.ivDo);
        tvStart = findView(R.id.tvStart);
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(step==1){//未开始考试，点击后进入安全用具状态
                    // Cancelling the 40-second timer first keeps its onFinish from calling
                    // startExam a second time.
                    countTimer.cancel();
                    startExam();
                }
                else if(step==2){//正式考试
                    // In step 2 each click builds a fresh dialog that resumes at the current
                    // index.
                    showPiaoDialog();
                }
            }
        });
        // Each case clears the list before refilling it, so a repeated lazyLoad does not double
        // the steps; the third OrderBean argument is the 1-based step number and the second a
        // letter label.
        switch (selectType){
            case "平台搭设与拆除":
                orderList.clear();
                ivDo.setImageResource(R.mipmap.bg_ptds);
                orderList.add(new OrderBean("第1步、请考生从地上挑选正确的轮子，在已经规划好的搭设区域，把平台的4个轮子固定在搭设区域内的指定位置！然后点击“下一步”按钮。","A",1));
                orderList.add(new OrderBean("第2步、请考生在地上挑选正确的立杆和扫地杆，分别把立杆插入到固定的轮子上，并且把扫地杆固定在每两立杆之间！然后点击“下一步”按钮。","B",2));
                orderList.add(new OrderBean("第3步、请考生在地上挑选正确的纵向、横向水平杆固定在立杆的第二层、第三层！然后点击“下一步”按钮。","C",3));
                orderList.add(new OrderBean("第4步、请考生在地上挑选正确的斜撑，分别固定在脚手架合适的位置！然后点击“下一步”按钮。","D",4));
                orderList.add(new OrderBean("第5步、请考生在地上挑选正确的脚手踏板搭建到脚手架上，并把梯子连接到踏板一侧的卡槽上！然后点击“下一步”按钮。","E",5));
                orderList.add(new OrderBean("第6步、请考生在地上挑选正确的挡脚板和安全护栏，分别安装在脚手架合适的位置！然后点击“下一步”按钮。","F",6));
                orderList.add(new OrderBean("第7步、考生平台搭设完毕，请对已经搭建好的平台脚手架进行拆除。请考生拆除平台脚手架放回地上！然后点击“提交成绩”按钮。","G",7));
                break;
            case "单人吊具":
                orderList.clear();
                ivDo.setImageResource(R.mipmap.bg_drdj);
                orderList.add(new OrderBean("第1步、请考生设置安全警戒区。然后点击“下一步”按钮。","A",1));
                orderList.add(new OrderBean("第2步、请考生把清洗工具挂在座板上的左边，并把安全带系挂在安全绳上的自锁器上。然后点击“下一步”按钮。","B",2));
                orderList.add(new OrderBean("第3步、考生坐在座板的正确位置上，并把座板挂在工作绳上的8字环式下降器上。然后点击“下一步”按钮。","C",3));
                orderList.add(new OrderBean("第4步、请考生保持座板平衡下降至16楼进行清洗作业。然后点击“下一步”按钮。","D",4));
                orderList.add(new OrderBean("第5步、请考生进行清洗作业。然后点击“下一步”按钮。","E",5));
                orderList.add(new OrderBean("第6步、请考生保持平衡下降到地面。然后点击“下一步”按钮。","F",6));
                orderList.add(new OrderBean("第7步、请考生撤出吊具，并把所有工具放回原处。然后点击“下一步”按钮。","G",7));
                orderList.add(new OrderBean("第8步、然后点击“提交考试”按钮，结束考试","H",8));
                break;
            case "吊篮登高清洗作业":
                orderList.clear();
                ivDo.setImageResource(R.mipmap.bg_diaolan);
                orderList.add(new OrderBean("第1步、请考生设置安全警戒区。然后点击“下一步”按钮。","A",1));
                orderList.add(new OrderBean("第2步、请考生打开电源，进行空载试验，把吊篮上升到6楼，然后下降到地面，重复三次。完成后点击“下一步”按钮。","B",2));
                orderList.add(new OrderBean("第3步、请考生选择正确标识牌挂在吊篮正确位置。然后点击“下一步”按钮。","C",3));
                orderList.add(new OrderBean("第4步、考生进入吊篮，把安全带挂在安全绳上，请考生把吊篮上升至12楼，并调节平衡。","D",4));
                orderList.add(new OrderBean("第5步、请考生进行清洗作业","E",5));
                orderList.add(new OrderBean("第6步、清洗完成后请保持吊篮平衡下降到地面。","F",6));
                orderList.add(new OrderBean("第7步、请撤出吊篮并关闭吊篮电源，然后把所有工具放回原处","G",7));
                orderList.add(new OrderBean("第8步、然后点击“提交考试”按钮，结束考试","H",8));
                break;
        }

    }
    /**
     * Shows the current step of orderList in a dialog whose single button walks through the
     * remaining steps and then submits.
     */
    private void showPiaoDialog() {
        AlertDialog dialog= new AlertDialog.Builder(mockActivity).create();
        piaoDialog = dialog;
        View inflate = View.inflate(mockActivity, R.layout.dialog_menu1, null);
        final TextView tvSummit = inflate.findViewById(R.id.tvSummit);
        final TextView tvContent = inflate.findViewById(R.id.tvContent);
        final TextView tvName = inflate.findViewById(R.id.tvTitle);
        // The user cannot cancel the dialog. It closes through the submit path, or when stopExam
        // runs after the exam timer ends.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        tvName.setVisibility(View.VISIBLE);
        tvName.setText(selectType+"实际操作");
        tvContent.setText(orderList.get(index).getTitle());
        tvSummit.setText("下一步");
        tvSummit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's text doubles as its state: it reads "提交" only after the last step
                // has been passed.
                if("提交".equals(tvSummit.getText().toString())){
                    dialog.dismiss();
                    stopExam();
                }else {
                    // Example with the seven platform steps: clicks move index from 0 to 6, the
                    // seventh click makes index 7 equal to size and shows the completion text, and
                    // the next click submits.
                    index++;
                    if(index==orderList.size()){
                        tvName.setText("操作完成");
                        tvContent.setText("本项仅作为模拟，实际考试要根据顺序进行操作\n请点击“确定”进入下一科目考试。");
                        tvSummit.setText("提交");
                    }else{
                        tvName.setText(selectType+"实际操作");
                        tvContent.setText(orderList.get(index).getTitle());
                        tvSummit.setText("下一步");
                    }
                }
            }
        });
        dialog.setView(inflate);
        dialog.show();
        // Width is set on the window after show, at 85% of screen width, e.g. 918 px on a 1080 px
        // wide screen.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (CommonUtil.getScreenWidth(mockActivity) * 0.85);
        window.setAttributes(attributes);
    }
    /**
     * 开始倒计时
     */
    public void startTime() {
        // Ticks each second and shows the whole seconds left; when it finishes, the exam starts on
        // its own.
        countTimer = new CountDownTimer(40 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText(millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {//倒计时结束，自动开始考试
                startExam();
            }
        };
        countTimer.start();
    }
    /**
     * 开始考试，循环30分钟
     */
    private void startExam() {
        // Replaces countTimer, so stopExam and onDestroyView cancel the exam timer rather than the
        // start timer.
        countTimer = new CountDownTimer(30 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                usedTime = millisUntilFinished;
                // Converts to seconds and formats mm:ss with zero padding; e.g. 65400 ms gives 65
                // s, minute 1 and second 5, shown as 01:05, while the start value 1800000 ms shows
                // 30:00.
                long l = millisUntilFinished / 1000 % 3600;
                long minute = l / 60;
                String s1 = "";
                if (minute > 9) {
                    s1 += minute + "";
                } else {
                    s1 += "0" + minute;
                }
                long second = l % 60;
                String s2 = "";
                if (second > 9) {
                    s2 += second + "";
                } else {
                    s2 += "0" + second;
                }
                tvTime.setText(s1 + ":" + s2);
            }

            @Override
            public void onFinish() {//结束考试
                // No time remains when the countdown runs out.
                usedTime = 0;
                stopExam();
            }
        };
        countTimer.start();
        // setAnQuan runs right after the timer starts, switching the screen to the
        // safety-equipment stage.
        setAnQuan();
    }
    /**
     *安全用具
     */
    private void setAnQuan() {
        // Switching step to 2 makes the next start click open the step dialog instead of starting
        // the exam again.
        step=2;
        tvContent.setText("安全用具：\n考生根据题目信息首先进行安全用具的选择和穿戴\n穿戴完成后站在安检门下2-3秒检测，检查完成进入下一项");
        ivDo.setImageResource(R.mipmap.anquangui_bg);
        tvStart.setText("确定");

    }
    /**
     * 结束考试,进入相应处理
     */
    private void stopExam() {
        // Reached from the submit button and from the exam timer's onFinish; cancelling here keeps
        // a still-running timer from calling it a second time.
        if (null != countTimer) {
            countTimer.cancel();
        }
        // On the submit path the dialog has already been dismissed, so this check skips it; on
        // timeout it closes the open dialog.
        if (null != piaoDialog && piaoDialog.isShowing()) {
            piaoDialog.dismiss();
        }
        // Passes null and the remaining exam milliseconds to the activity, which takes over from
        // here.
        mockActivity.startMenu3(null, usedTime);
    }
    /**
     * One exam step: its instruction text, a letter label and a 1-based step number.
     */
    class OrderBean{
        String title;
       String option;
        int index;
        public OrderBean(String title, String option, int index) {
            this.title = title;
            this.option = option;
            this.index = index;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getOption() {
            return option;
        }

        public void setOption(String option) {
            this.option = option;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here keeps either timer from updating tvTime or starting or stopping the exam
        // after the view is gone.
        if (null != countTimer) {
            countTimer.cancel();
        }
    }
}
