/*
 * Runs the second stage of a practical mock exam for work at height. An intro screen shows a
 * 40-second countdown, and then a 30-minute exam countdown starts and the screen switches to a
 * safety-equipment notice. Confirming that notice opens a dialog that steps through a scripted
 * list of operation steps, which lazyLoad picks according to the "selectType" argument. The fields
 * step, index, countTimer and usedTime are shared across these phases. Every exit goes through
 * stopExam, which hands the remaining time to the activity's startMenu3.
 */
package alleren.com.ui.fragment.dengGao;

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

/**
 * Describe:实际考试页面 -2
 */
public class TestDoMenu2DengGaoFragment extends BaseFragment {
    private TestLibraryDoMockActivity mockActivity;
    private TextView tvTime;
    private TextView tvContent;
    private ImageView ivDo;
    private TextView tvStart;
    private CountDownTimer countTimer;
    private int step=1;//1考试说明，2安全用具
    private String selectType;
    /**
     * Position in orderList of the step the dialog is showing. It starts at 0 and only goes up.
     */
    private int index;
    /**
     * Filled once in lazyLoad from selectType; its order is the order the dialog shows the steps
     * in.
     */
    private List<OrderBean> orderList=new ArrayList<>();

    /**
     * Holds the milliseconds remaining on the 30-minute timer at its last tick, not time elapsed,
     * and is passed to startMenu3.
     */
    private long usedTime;
    private AlertDialog piaoDialog;

    @Override
    protected void lazyLoad() {
        // The arguments must carry "selectType": a switch on a null String throws
        // NullPointerException.
        selectType = getArguments().getString("selectType");
        mockActivity = (TestLibraryDoMockActivity) getActivity();
        ((TextView) findView(R.id.tvTitle)).setText("登高架设作业实操操作考试-安全操作技术");
        tvTime = findView(R.id.tvTime);
        tvContent = findView(R.id.tvContent);
        tvContent.setText("科目二：\n" +
                "本次考试分安全用具检查、实际操作考核二部分，\n" +
                "考试限时30分钟，规定时间内未完成，系统会自动提交考试。\n" +
                "请于40秒内点击“开始考试”，超时系统会自动返回刷卡界面。");
        ivDo = findView(R.id.ivDo);
        tvStart = findView(R.id.tvStart);
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In step 1 the intro timer is cancelled before startExam replaces countTimer, so
                // two timers never run at once. This needs startTime to have run already, since
                // countTimer is not null-checked here.
                if(step==1){
                    countTimer.cancel();
                    startExam();
                }else if(step==2){
                    showPiaoDialog();
                }
            }
        });
        // Each known selectType sets the matching picture and a fixed list of steps labelled A, B,
        // C… with indexes 1, 2, 3…. Any other value leaves orderList empty and the image
        // unchanged.
        switch (selectType){
            case "双排落地扣件式钢管脚手架搭设与拆除":
                orderList.clear();
                ivDo.setImageResource(R.mipmap.bg_jsj);
                orderList.add(new OrderBean("第1步、请考生先进行双排落地扣件式钢管脚手架的搭设。考生选择正确垫木和底座，在指定区域内摆放垫木和底座，摆放平稳。然后点击“下一步”按钮。",
                        "A",1));
                orderList.add(new OrderBean("第2步、请考生摆放纵向扫地杆，逐根竖立杆与纵向扫地杆扣紧。然后点击“下一步”按钮。",
                        "B",2));
                orderList.add(new OrderBean("第3步、请考生搭设全部横向扫地杆。然后点击“下一步”按钮。",
                        "C",3));
                orderList.add(new OrderBean("第4步、请考生搭设全部纵向水平杆和横向水平杆。然后点击“下一步”按钮。",
                        "D",4));
                orderList.add(new OrderBean("第5步、请考生安装连墙件。然后点击“下一步”按钮。",
                        "E",5));
                orderList.add(new OrderBean("第6步、请考生搭设十字斜撑和剪刀撑。然后点击“下一步”按钮。",
                        "F",6));
                orderList.add(new OrderBean("第7步、请考生搭设外侧栏杆（防护栏杆）及脚手板、挡脚板。然后点击“下一步”按钮。",
                        "G",7));
                orderList.add(new OrderBean("第8步、请考生安装外侧防护安全网和悬挂警示牌。然后点击“下一步”按钮。",
                        "H",8));
                orderList.add(new OrderBean("第9步、请考生利用工具测量所搭建脚手架的纵距值,填写在空格中。然后点击“下一步”按钮。",
                        "I",9));
                orderList.add(new OrderBean("第10步、请考生利用工具测量指定的4个扣件拧紧扭力矩，其中多少个符合钢管脚手架扣件扭力矩标准，请填写在空格中。然后点击“下一步”按钮。",
                        "J",10));
                orderList.add(new OrderBean("第11步、请考生先进行双排落地扣件式钢管脚手架的拆除。考生从高到低拆除防护栏杆和脚手板、挡脚板，放回原处。然后点击“下一步”按钮。",
                        "K",11));
                orderList.add(new OrderBean("第12步、请考生从高到低拆除每层外侧防护安全网以及纵横水平杆，放回原处。然后点击“下一步”按钮。",
                        "L",12));
                orderList.add(new OrderBean("第13步、请考生拆除纵横扫地杆以及底座和垫木，放回原处。然后点击“提交成绩”按钮。",
                        "M",13));

                break;
            case "单排毛竹跨越架搭设与拆除":
                orderList.clear();
                ivDo.setImageResource(R.mipmap.bg_dpmz);
                orderList.add(new OrderBean("第1步、请考生在土质地面挖掘立杆基坑。然后点击“下一步”按钮。",
                        "A",1));
                orderList.add(new OrderBean("第2步、请考生摆放纵向扫地杆，逐根竖立杆与纵向扫地杆扣紧。然后点击“下一步”按钮。",
                        "B",2));
                orderList.add(new OrderBean("第3步、请考生搭设全部横向扫地杆。然后点击“下一步”按钮。",
                        "C",3));
                orderList.add(new OrderBean("第4步、请考生搭设临时抛撑和斜拉杆。然后点击“下一步”按钮。",
                        "D",4));
                orderList.add(new OrderBean("第5步、请考生搭设纵向水平杆和横向水平杆。然后点击“下一步”按钮。",
                        "E",5));
                orderList.add(new OrderBean("第6步、请考生搭设抛撑和斜拉杆。然后点击“下一步”按钮。",
                        "F",6));
                orderList.add(new OrderBean("第7步、请考生设置拉线。然后点击“下一步”按钮。",
                        "G",7));
                orderList.add(new OrderBean("第8步、请考生搭设羊角撑和设置警示牌。然后点击“下一步”按钮。",
                        "H",8));
                orderList.add(new OrderBean("第9步、请考生从高到低拆除羊角撑和拉线、剪刀撑，放回原处。然后点击“下一步”按钮",
                        "I",9));
                orderList.add(new OrderBean("第10步、请考生拆除纵向、横向水平杆，放回原处。然后点击“下一步”按钮。",
                        "J",10));
                orderList.add(new OrderBean("第11步、请考生拆除抛撑和斜拉杆，放回原处。",
                        "K",11));
                orderList.add(new OrderBean("第12步、请考生拆除立杆和纵向、横向扫地杆放回原处，然后脱下穿戴的安全用具和使用的工具放回工具柜。然后点击“提交成绩”按钮。",
                        "L",12));
                break;
            case "双排钢管跨越架搭设与拆除":
                orderList.clear();
                ivDo.setImageResource(R.mipmap.bg_kyj);
                orderList.add(new OrderBean("第1步、请考生选择正确垫木和底座，在指定区域内摆放垫木和底座，摆放平稳。然后点击“下一步”按钮。",
                        "A",1));
                orderList.add(new OrderBean("第2步、请考生摆放纵向扫地杆，逐根竖立杆与纵向扫地杆扣紧。然后点击“下一步”按钮。",
                        "B",2));
                orderList.add(new OrderBean("第3步、请考生搭设全部横向扫地杆。然后点击“下一步”按钮。",
                        "C",3));
                orderList.add(new OrderBean("第4步、请考生搭设全部纵向水平杆和横向水平杆。然后点击“下一步”按钮。",
                        "D",4));
                orderList.add(new OrderBean("第5步、请考生搭设正面、侧面三角撑。然后点击“下一步”按钮。",
                        "E",5));
                orderList.add(new OrderBean("第6步、请考生搭设十字斜撑和剪刀撑。然后点击“下一步”按钮。",
                        "F",6));
                orderList.add(new OrderBean("第7步、请考生搭设斜拉杆。然后点击“下一步”按钮。",
                        "G",7));
                orderList.add(new OrderBean("第8步、请考生搭设羊角撑和悬挂警示牌。然后点击“下一步”按钮。",
                        "H",8));
                orderList.add(new OrderBean("第9步、请考生利用工具测量所搭建的跨越架的纵距值,请填写在空格中。然后点击“下一步”按钮。",
                        "I",9));
                orderList.add(new OrderBean("第10步、请考生利用工具测量指定的4个扣件拧紧扭力矩，其中多少个符合钢管脚手架扣件扭力矩标准。然后点击“下一步”按钮。",
                        "J",10));
                orderList.add(new OrderBean("第11步、请考生从高到低拆除羊角撑和正面、侧面三角撑，放回原处。然后点击“下一步”按钮。",
                        "K",11));
                orderList.add(new OrderBean("第12步、请考生拆除剪刀撑和纵向、横向水平杆。然后点击“下一步”按钮。",
                        "L",12));
                orderList.add(new OrderBean("第13步、请考生拆除纵横扫地杆以及底座和垫木，放回原处。然后点击“提交成绩”按钮。",
                        "M",13));
                break;
            default:
                break;
        }

    }

    private void showPiaoDialog() {
        // The dialog is kept in piaoDialog so that stopExam can close it when the exam timer ends
        // while it is open.
        AlertDialog dialog= new AlertDialog.Builder(mockActivity).create();
        piaoDialog = dialog;
        View view = View.inflate(mockActivity, R.layout.dialog_menu1, null);
        TextView tvSummit = view.findViewById(R.id.tvSummit);
        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView tvName = view.findViewById(R.id.tvTitle);
        // Back and outside touches cannot dismiss the dialog. It closes through the "提交" path, or
        // when stopExam runs after the exam timer ends.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        tvName.setVisibility(View.VISIBLE);
        tvName.setText(selectType+"实际操作");
        // Resumes at the current index, which the dialog's own button advances.
        tvContent.setText(orderList.get(index).getTitle());
        tvSummit.setText("下一步");
        tvSummit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's label selects the action. "下一步" advances, and once index passes the
                // last step the label becomes "提交", so the next press submits. With 13 steps, 12
                // presses reach the last step, the 13th sets index to 13 and shows the completion
                // text, and the 14th ends the exam.
                if("提交".equals(tvSummit.getText().toString())){
                    dialog.dismiss();
                    stopExam();
                }else{
                    index++;
                    if(index!=orderList.size()){
                        tvName.setText(selectType+"实际操作");
                        tvContent.setText(orderList.get(index).getTitle());
                        tvSummit.setText("下一步");
                    }else{
                        tvName.setText("操作完成");
                        tvContent.setText("本项仅作为模拟，实际考试要根据顺序进行操作\n请点击“确定”进入下一科目考试。");
                        tvSummit.setText("提交");
                    }
                }
            }
        });
        dialog.setView(view);
        dialog.show();
        // The window is read after show() and its width is set to 85% of the screen, e.g. 918 px
        // on a 1080 px wide screen.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (CommonUtil.getScreenWidth(mockActivity) * 0.85);
        window.setAttributes(params);
    }

    public void startTime() {
        //考试40秒时间
        countTimer = new CountDownTimer(40 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText(millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                startExam();
            }
        }.start();
    }

    private void startExam() {
        //30分钟计时
        countTimer = new CountDownTimer(30* 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                usedTime = millisUntilFinished;
                String mm;
                // Formats the remaining time as zero-padded mm:ss. For example, 754000 ms is 754
                // s, which gives 12 minutes and 34 seconds, shown as "12:34". 65000 ms shows as
                // "01:05". The timer starts at 30 minutes, so the %3600 never drops any hours.
                if (millisUntilFinished / 1000 % 3600 / 60 > 9) {
                    mm = millisUntilFinished / 1000 % 3600 / 60 + "";
                } else {
                    mm = "0" + millisUntilFinished / 1000 % 3600 / 60;
                }
                String ss = millisUntilFinished / 1000 % 60 % 60 > 9 ? millisUntilFinished / 1000 % 60 % 60 + ""
                        : "0" + millisUntilFinished / 1000 % 60 % 60;
                tvTime.setText(mm + ":" + ss);
            }

            @Override
            public void onFinish() {
                // No time remains when the countdown runs out.
                usedTime = 0;
                stopExam();
            }
        }.start();
        // Runs right after the timer starts, so the screen moves to step 2 at the same moment the
        // 30 minutes begin.
        setAnQuan();
    }

    private void setAnQuan() {
        // From here a tap on tvStart opens the step dialog instead of starting the exam.
        step=2;
        tvContent.setText("安全用具：\n" +
                "考生根据题目信息首先进行安全用具的选择和穿戴\n" +
                "穿戴完成后站在安检门下2-3秒检测，检查完成进入下一项");
        ivDo.setImageResource(R.mipmap.anquangui_bg);
        tvStart.setText("确定");
    }

    private void stopExam() {
        // Cancelling first stops a later tick or onFinish from calling stopExam a second time.
        if (countTimer != null) countTimer.cancel();
        // Reached with the dialog open only when the exam timer runs out. After a "提交" press the
        // dialog is already dismissed, so isShowing is false and this is skipped.
        if (piaoDialog != null && piaoDialog.isShowing()) piaoDialog.dismiss();
        mockActivity.startMenu3(null,usedTime);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer so that no tick writes to views that are gone and no onFinish calls
        // stopExam after the view is destroyed.
        if (countTimer != null) countTimer.cancel();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_jianjie;
    }

    /**
     * One scripted operation step. This fragment only reads the title; option and index are stored
     * with it.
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

}
