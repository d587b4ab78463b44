/*
 * Runs the second subject of a mock high-voltage exam: an intro screen with a 40-second start
 * countdown, then a 30-minute exam timer during which the candidate reads a randomly chosen
 * operation ticket, moves to the safety-gear stage, and then steps through the ticket one step at
 * a time. lazyLoad fills orderList and dialogTitle with one scenario. startTime runs the start
 * countdown, and the start button or the end of that countdown calls startExam. The step field
 * decides what the start button does, and openDialog holds the current dialog so the exam timer
 * can close it. Each exit goes through stopExam, which passes the remaining milliseconds to the
 * host activity's startMenu3.
 */
package alleren.com.ui.fragment.gaoYa;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belrovio.adapter.CommonAdapter;
import com.belrovio.adapter.ViewHolder;
import com.belrovio.ui.fragment.BaseFragment;
import com.belrovio.util.CountDownTimer;
import com.belrovio.util.RandomUtils;

import java.util.ArrayList;
import java.util.List;

import alleren.com.R;
import alleren.com.ui.activity.TestLibraryDoMockActivity;
import alleren.com.util.CommonUtil;

public class TestDoMenu2KaiGuanGuiFragment extends BaseFragment {

    /**
     * Host activity, set in lazyLoad. It is used as the context for both dialogs and as the target
     * of the hand-off in stopExam.
     */
    private TestLibraryDoMockActivity mockActivity;
    private TextView tvTime, tvContent, tvStart;

    private ImageView ivDo;
    /**
     * First holds the 40-second start countdown, then is replaced by the 30-minute exam countdown
     * in startExam. stopExam and onDestroyView cancel whichever one is current.
     */
    private CountDownTimer countTimer;
    /**
     * Holds the milliseconds left on the exam timer at the last tick, not time spent. It is zero
     * until the first tick and once the timer runs out.
     */
    private long usedTime;
    /**
     * Scenario heading picked in lazyLoad, with a fixed reminder line appended. It is shown as the
     * header of the ticket dialog.
     */
    private String dialogTitle;

    /**
     * Steps of the chosen scenario. This list order is the order that both the ticket list and
     * showPiaoDialog present them in.
     */
    private List<OrderBean> orderList = new ArrayList<>();

    /**
     * 1 while on the intro screen, where the start button begins the exam. 2 after setAnQuan,
     * where the button opens the step-through dialog. With any other value the button does
     * nothing.
     */
    private int step = 1;
    /**
     * Position in orderList shown by showPiaoDialog. It starts at 0, grows by one per tap on 下一步,
     * and reaches orderList.size() once every step has been shown.
     */
    private int index;
    /**
     * Most recently shown dialog, so the exam timer's onFinish can dismiss it before leaving.
     */
    private AlertDialog openDialog;

    @Override
    protected int setContentView() {
        return R.layout.fragment_jianjie;
    }

    @Override
    protected void lazyLoad() {
        // Casting here throws ClassCastException if the fragment is hosted by any other activity.
        mockActivity = (TestLibraryDoMockActivity) getActivity();
        ((TextView) findView(R.id.tvTitle)).setText("高压实操操作考试-考前简介");
        tvTime = (TextView) findView(R.id.tvTime);
        tvContent = (TextView) findView(R.id.tvContent);
        tvContent.setText("科目二：\n本次考试分模拟操作票、安全用具检查、实际操作考核三部分，\n考试限时30分钟，规定时间内未完成，系统会自动提交考试。\n请于40秒内点击“开始考试”，超时系统会自动返回刷卡界面。");

        ivDo = (ImageView) findView(R.id.ivDo);
        ivDo.setImageResource(R.mipmap.kaiguangui_bg);
        tvStart = (TextView) findView(R.id.tvStart);
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (step == 1) {
                    // Stops the 40-second countdown so its onFinish cannot call startExam a second
                    // time. This relies on startTime having already created countTimer.
                    countTimer.cancel();
                    startExam();
                } else if (step == 2) {//模拟操作票完成，点击下一步
                    showPiaoDialog();
                }
            }
        });

        // Picks a scenario. Cases 0 to 5 each clear orderList and refill it with that scenario's
        // steps, lettered from A and numbered from 1 in step order.
        int r = RandomUtils.getRandom(5);
        switch (r) {
            case 0:
                orderList.clear();
                dialogTitle = "10KVⅠ段出线102开关微机保护动作跳闸，判断故障，并将开关由运行转检修";
                orderList.add(new OrderBean("第1步、检查10KVⅠ段出线102开关微机保护动作情况，并在考试终端上选择具体是什么保护动作", "A", 1));
                orderList.add(new OrderBean("第2步、得班长令，10KVⅠ段出线102开关由运行转检修", "B", 2));
                orderList.add(new OrderBean("第3步、查10KVⅠ段出线102开关确已分闸", "C", 3));
                orderList.add(new OrderBean("第4步、查10KVⅠ段出线102开关相关表计指示正常", "D", 4));
                orderList.add(new OrderBean("第5步、断开10KVⅠ段出线102开关控制回路电源", "E", 5));
                orderList.add(new OrderBean("第6步、断开10KVⅠ段出线102开关储能回路电源", "F", 6));
                orderList.add(new OrderBean("第7步、将10KVⅠ段出线102开关手车摇至试验位置", "G", 7));
                orderList.add(new OrderBean("第8步、取下10KVⅠ段出线102开关二次线插头", "H", 8));
                orderList.add(new OrderBean("第9步、合上10KVⅠ段102开关接地刀闸", "I", 9));
                orderList.add(new OrderBean("第10步、查10KVⅠ段出线102开关接地刀闸确已合上", "J", 10));
                orderList.add(new OrderBean("第11步、在10KVⅠ段出线102开关上悬挂“禁止合闸，有人工作”标示牌", "K", 11));
                orderList.add(new OrderBean("第12步、在10KVⅠ段102开关上悬挂“已接地”指示牌", "L", 12));
                orderList.add(new OrderBean("第13步、操作完毕，汇报", "M", 13));
                break;
            case 1:
                orderList.clear();
                dialogTitle = "10KVⅠ段出线102开关由检修转运行";
                orderList.add(new OrderBean("第1步、得班长令，10KVⅠ段出线102开关由检修转运行", "A", 1));
                orderList.add(new OrderBean("第2步、摘下102开关上悬挂的“禁止合闸，有人工作”标示牌", "B", 2));
                orderList.add(new OrderBean("第3步、摘下102开关上悬挂的“已接地”标示牌", "C", 3));
                orderList.add(new OrderBean("第4步、断开10KVⅠ段出线102开关接地刀闸", "D", 4));
                orderList.add(new OrderBean("第5步、查10KVⅠ段出线102开关接地刀闸确已断开", "E", 5));
                orderList.add(new OrderBean("第6步、插上10KVⅠ段出线102开关二次线插头", "F", 6));
                orderList.add(new OrderBean("第7步、将10KVⅠ段出线102开关手车摇至工作位置", "G", 7));
                orderList.add(new OrderBean("第8步、合上10KVⅠ段出线102开关储能回路电源", "H", 8));
                orderList.add(new OrderBean("第9步、合上10KVⅠ段出线102开关控制回路电源", "I", 9));
                orderList.add(new OrderBean("第10步、将10KVⅠ段出线102开关操作控制开关打至“就地”位置", "J", 10));
                orderList.add(new OrderBean("第11步、合上10KVⅠ段出线102开关", "K", 11));
                orderList.add(new OrderBean("第12步、查10KVⅠ段出线102开关确已合闸", "L", 12));
                orderList.add(new OrderBean("第13步、查10KVⅠ段出线102开关相关表计指示正确", "M", 13));
                orderList.add(new OrderBean("第14步、操作完毕，汇报", "N", 14));
                break;
            case 2:
                orderList.clear();
                dialogTitle = "10KV柱上变压器由运行转检修";
                orderList.add(new OrderBean("第1步、得班长令，10KV柱上变压器由运行转检修", "A", 1));
                orderList.add(new OrderBean("第2步、断开二次侧低压负荷箱断路器，查变压器处于空载状态", "B", 2));
                orderList.add(new OrderBean("第3步、双手持绝缘操作杆拉开变压器一次侧中间相跌落式熔断器", "C", 3));
                orderList.add(new OrderBean("第4步、双手持绝缘操作杆拉开变压器一次侧下风相跌落式熔断器", "D", 4));
                orderList.add(new OrderBean("第5步、双手持绝缘操作杆拉开变压器一次侧上风相跌落式熔断器", "E", 5));
                orderList.add(new OrderBean("第6步、高压跌落式熔断器附近悬挂“禁止合闸，有人工作”指示牌", "F", 6));
                orderList.add(new OrderBean("第7步、操作完毕，汇报", "G", 7));
                break;
            case 3:
                orderList.clear();
                dialogTitle = "10KV线路挂设保护接地线";
                orderList.add(new OrderBean("第1步、得班长令，进行10KV线路挂设保护接地线", "A", 1));
                orderList.add(new OrderBean("第2步、挂设接地线接地端", "B", 2));
                orderList.add(new OrderBean("第3步、逐项挂设带电导体端", "C", 3));
                orderList.add(new OrderBean("第4步、操作完毕，汇报", "D", 4));
                break;
            case 4:
                orderList.clear();
                dialogTitle = "10KV线路保护接地线拆除";
                orderList.add(new OrderBean("第1步、得班长令，进行10KV线路挂设保护接地线操作", "A", 1));
                orderList.add(new OrderBean("第2步、逐相拆除高压侧接地线导线", "B", 2));
                orderList.add(new OrderBean("第3步、拆除高压测接地线挂接地", "C", 3));
                orderList.add(new OrderBean("第4步、操作完毕，汇报", "D", 4));
                break;
            case 5:
                orderList.clear();
                dialogTitle = "10KV柱上变压器检修转运行";
                orderList.add(new OrderBean("第1步、得班长令，10KV柱上变压器检修完毕，转运行状态", "A", 1));
                orderList.add(new OrderBean("第2步、取下“禁止合闸，有人工作”指示牌", "B", 2));
                orderList.add(new OrderBean("第3步、合上上风相跌落式熔断器，并检查线路和设施无异常", "C", 3));
                orderList.add(new OrderBean("第4步、合上下风相跌落式熔断器，并检查线路和设施无异常", "D", 4));
                orderList.add(new OrderBean("第5步、合上中间相跌落式熔断器，并检查线路和设施无异常", "E", 5));
                orderList.add(new OrderBean("第6步、合上低压侧断路器", "F", 6));
                orderList.add(new OrderBean("第7步、操作完毕，汇报", "G", 7));
                break;
        }
        // Runs after the switch, so whichever case ran gets the same reminder line.
        dialogTitle = dialogTitle + "\n请背会操作票正确排序,考试时需要正确排序：\n";


    }


    /**
     * 显示模拟操作票
     */
    private void showPiaoDialog() {
        AlertDialog dialog = new AlertDialog.Builder(mockActivity).create();
        openDialog = dialog;
        View view = View.inflate(mockActivity, R.layout.dialog_menu1, null);
        TextView tvSummit = view.findViewById(R.id.tvSummit);
        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView tvName = view.findViewById(R.id.tvTitle);
        // The dialog cannot be closed with back or an outside touch. The only ways out are tapping
        // through to 提交 or the exam timer's onFinish.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        tvName.setVisibility(View.VISIBLE);
        tvName.setText("操作票实际操作");
        // Opens at the current index, which is 0 on the first call.
        tvContent.setText(orderList.get(index).getTitle());
        tvSummit.setText("下一步");
        tvSummit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's own label acts as the state. Once it reads 提交, a tap ends the exam.
                // Changing the label text set below without changing this check would stop this
                // path from ever ending the exam.
                if ("提交".equals(tvSummit.getText().toString())) {
                    dialog.dismiss();
                    stopExam();
                } else {
                    index++;
                    // Example with a 4-step scenario: taps move index to 1, 2 and 3, showing each
                    // step. The fourth tap makes index 4, equal to size, so the completion text
                    // and 提交 appear instead of calling get(4), which is out of range.
                    if (index == orderList.size()) {
                        tvName.setText("操作完成");
                        tvContent.setText("本项仅作为模拟，实际考试要根据顺序进行操作\n请点击“确定”进入下一科目考试。");
                        tvSummit.setText("提交");
                    } else {
                        tvName.setText("操作票实际操作");
                        tvContent.setText(orderList.get(index).getTitle());
                        tvSummit.setText("下一步");
                    }
                }
            }
        });
        dialog.setView(view);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is set after show(), to 85% of the screen width.
        layoutParams.width = (int) (CommonUtil.getScreenWidth(mockActivity) * 0.85);
        window.setAttributes(layoutParams);
    }

    /**
     * Start-screen countdown of 40 seconds. If it ends before the button is tapped, the exam
     * starts anyway.
     */
    public void startTime() {
        countTimer = new CountDownTimer(40 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 39,500 ms left shows "39".
                tvTime.setText(millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                startExam();
            }
        };
        countTimer.start();
    }

    private void startExam() {
        // 1800 × 1000 ms is 30 minutes, ticking once per second.
        countTimer = new CountDownTimer(1800 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                usedTime = millisUntilFinished;
                // Example: 65,000 ms gives 65 s, so min is 1, padded to "01", and ss is 5, padded
                // to "05", giving "01:05". 1,799,000 ms gives "29:59".
                long secondTotal = usedTime / 1000;
                long second = secondTotal % 3600;
                String min = second / 60 > 9 ? second / 60 + "" : "0" + second / 60;
                String ss = second % 60 > 9 ? second % 60 + "" : "0" + second % 60;
                tvTime.setText(min + ":" + ss);
            }

            @Override
            public void onFinish() {
                if (openDialog != null && openDialog.isShowing()) {
                    openDialog.dismiss();
                }
                // No time remains when the countdown runs out.
                usedTime = 0;
                stopExam();
            }
        };
        countTimer.start();
        // The ticket is shown only after the exam timer starts, so reading time counts against the
        // 30 minutes.
        showDoDialog();
    }

    /**
     * 弹出操作票弹窗
     */
    private void showDoDialog() {
        AlertDialog dialog = new AlertDialog.Builder(mockActivity).create();
        dialog.setCancelable(false);
        openDialog = dialog;
        View view = View.inflate(mockActivity, R.layout.dialog_caozuopiao, null);
        TextView tvSummit = view.findViewById(R.id.tvSummit);
        tvSummit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the ticket moves to the safety-gear stage. The exam timer keeps running.
                dialog.dismiss();
                setAnQuan();
            }
        });
        ListView listView = view.findViewById(R.id.rightListView);
        // Each row shows only the step's title, in orderList order.
        listView.setAdapter(new CommonAdapter<OrderBean>(activity, orderList, android.R.layout.simple_list_item_1) {
            @Override
            public void convert(ViewHolder holder, OrderBean o, int position) {
                holder.setText(android.R.id.text1, o.getTitle());
            }
        });
        TextView tvName = (TextView) view.findViewById(R.id.tvName);//操作票标题
        // dialogTitle already carries the appended reminder line from lazyLoad.
        tvName.setText(dialogTitle);
        dialog.setView(view);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Sized to the full screen once shown, so the ticket covers the fragment.
        layoutParams.height = CommonUtil.getScreenHeight(mockActivity);
        layoutParams.width = CommonUtil.getScreenWidth(mockActivity);
        window.setAttributes(layoutParams);
    }

    /**
     * 安全戴设置
     */
    private void setAnQuan() {
        // From here on, the next tap on the start button opens showPiaoDialog instead of starting
        // the exam.
        step = 2;
        tvContent.setText("安全用具：\n考生根据题目信息首先进行安全用具的选择和穿戴\n穿戴完成后站在安检门下2-3秒检测，检查完成进入下一项");
        ivDo.setImageResource(R.mipmap.anquangui_bg);
        tvStart.setText("确定");
    }

    /**
     * Cancels the timer before handing off, then passes null and usedTime to the activity.
     * usedTime is the milliseconds still left, or 0 when time ran out.
     */
    private void stopExam() {
        if (countTimer != null) {
            countTimer.cancel();
        }
        mockActivity.startMenu3(null, usedTime);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countTimer != null) {
            countTimer.cancel();
        }
    }

    /**
     * One step of an operation ticket. title is the text shown in both dialogs. option and index
     * record the step's letter and its 1-based number, matching its place in orderList.
     */
    class OrderBean {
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
