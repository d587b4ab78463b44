/*
 * Shows a bottom-sheet payment dialog with three sliding panels: the caller's order rows plus an
 * appended payment-method row, a second-level list of payment methods, and a password keypad.
 * getInstance packs the rows into the arguments, and initView reads them back while onCreateDialog
 * builds the window, so the arguments must exist before the dialog is created. infoItems,
 * infoPosition and the three panels are state shared by the click listeners. A row click stores
 * its position and opens the method list, a method click writes its name back into that row, and
 * Confirm dispatches on the last row's value to PayCallBack. Keypad taps feed the password field,
 * and a full password goes to passComplete before the dialog closes.
 */
package pay;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.pay.ui.R;

import java.util.ArrayList;

/**
 * 自定义支付界面
 */

public class PayDetailFragment extends DialogFragment implements CustomerKeyboard.CustomerKeyboardClickListener, PasswordEditText.PasswordFullListener {

    private LinearLayout llPayPass;
    private CustomerKeyboard mCustomerKeyboard;
    private PasswordEditText mPasswordEditText;
    private ListView infoListView;
    private ArrayList<PayInfoItem> infoItems;
    private InfoAdapter infoAdapter;
    /**
     * Index of the first-level row last clicked; typeItemClickListener uses it to find both the
     * sub-list being shown and the row that receives the chosen value.
     */
    private int infoPosition; //保持选择的position
    private LinearLayout rePayDetail;
    private ListView payTypeListView;
    private TextView typeTitle;

    private LinearLayout llPayWay;

    private Animation slide_left_to_left; //隐藏选择的动画：从左到左
    private Animation slide_left_to_left_in; //回退动画
    private Animation slide_right_to_left; //显示动画：从右到左
    private Animation slide_left_to_right; //关闭动画：从左到右

    private PayCallBack payCallBack;
    /**
     * Stays false until initView copies it from the arguments; only when true does Confirm on a
     * value that is neither Alipay nor WeChat Pay open the password panel instead of a toast.
     */
    private boolean isYuE = false;


    /**
     * Appends the payment-method row to the caller's own list, so that row is always last, and
     * Confirm relies on this by reading infoItems.get(size - 1). The row starts with WeChat Pay as
     * its value, and its sub-list holds Alipay then WeChat Pay, which is the order the
     * second-level list displays.
     */
    public static PayDetailFragment getInstance(ArrayList<PayInfoItem>  payInfoItemArrayList
            , String infoTitle, boolean isYuE) {
        PayDetailFragment instance = new PayDetailFragment();

        PayInfoItem infoItem = new PayInfoItem();
        infoItem.setKeyString("选择支付方式");
        infoItem.setValueString("微信支付");
        infoItem.setHasMore(true);
        infoItem.setTypeTitle("选择支付方式");

        ArrayList<PayInfoItem> moreItems = new ArrayList<>();
        PayInfoItem infoItem1 = new PayInfoItem();
        infoItem1.setHasMore(false);
        infoItem1.setKeyString("支付宝");
        infoItem1.setResId(R.mipmap.wallet__ic_alipay);
        PayInfoItem infoItem2 = new PayInfoItem();
        infoItem2.setHasMore(false);
        infoItem2.setKeyString("余额支付");
        infoItem2.setResId(R.mipmap.wallet__ic_money);
        PayInfoItem infoItem3 = new PayInfoItem();
        infoItem3.setHasMore(false);
        infoItem3.setKeyString("微信支付");
        infoItem3.setResId(R.mipmap.icon_weixinzhifu);
        moreItems.add(infoItem1);
        moreItems.add(infoItem3);
        infoItem.setMoreInfoItems(moreItems);
        payInfoItemArrayList.add(infoItem);

        // initView reads these same three keys back, so the key strings here and there must match.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("infoItems", payInfoItemArrayList);
        bundle.putString("infoTitle", infoTitle);
        bundle.putBoolean("isYuE", isYuE);
        instance.setArguments(bundle);
        return instance;
    }


    /**
     * Must be called before the user can confirm, finish the password or tap forgot-password,
     * since those handlers use payCallBack without a null check.
     */
    public void setPayCallBack(PayCallBack payCallBack) {
        this.payCallBack = payCallBack;
    }

    /**
     * Builds and sizes the dialog window, then calls initView, so every view is looked up on this
     * Dialog rather than on a fragment view.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);
        bottomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomDialog.setContentView(R.layout.fragment_pay_detail);
        // Touching outside closes the sheet without calling any PayCallBack method.
        bottomDialog.setCanceledOnTouchOutside(true);
        Window window = bottomDialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Multiplying before dividing keeps the fraction: a 2000-pixel display height gives 2000 *
        // 3 / 5 = 1200 pixels, while 3 / 5 alone would be 0 in integer math.
        params.height = (getActivity().getWindowManager()
                .getDefaultDisplay().getHeight()) * 3 / 5;
        window.setAttributes(params);
        initView(bottomDialog);
        return bottomDialog;
    }



    /**
     * Every listener attached here reads fields that are assigned in this method, so it must run
     * before any click can arrive.
     */
    private void initView(final Dialog bottomDialog) {
        // 接收参数并设置
        Bundle bundle = getArguments();
        isYuE = bundle.getBoolean("isYuE");
        TextView infoTitle = (TextView) bottomDialog.findViewById(R.id.infoTitle);
        infoTitle.setText(bundle.getString("infoTitle"));

        // 初始化listView
        infoItems = bundle.getParcelableArrayList("infoItems");
        infoListView = (ListView) bottomDialog.findViewById(R.id.infoListView);
        // This adapter wraps the same infoItems list that typeItemClickListener changes, which is
        // why notifyDataSetChanged there is enough to redraw the chosen value.
        infoAdapter = new InfoAdapter(getActivity(), infoItems);
        infoListView.setAdapter(infoAdapter);
        infoListView.setOnItemClickListener(infoItemClickListener);

        rePayDetail = (LinearLayout) bottomDialog.findViewById(R.id.re_pay_detail);

        // 初始化二级列表
        payTypeListView = (ListView) bottomDialog.findViewById(R.id.payTypeListView);
        // Lets the ListView mark one method row as checked; the choice itself is applied by
        // typeItemClickListener.
        payTypeListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        payTypeListView.setOnItemClickListener(typeItemClickListener);
        typeTitle = (TextView) bottomDialog.findViewById(R.id.typeTitle);

        llPayWay = bottomDialog.findViewById(R.id.lin_pay_way);

        llPayPass = bottomDialog.findViewById(R.id.llPayPass);
        mCustomerKeyboard = (CustomerKeyboard) bottomDialog.findViewById(R.id.custom_key_board);
        mPasswordEditText = (PasswordEditText) bottomDialog.findViewById(R.id.password_edit_text);
        // Digits reach the password field only through the keypad callbacks click and delete,
        // which this fragment receives once it is registered as the keypad listener.
        mPasswordEditText.clearFocus();
        mPasswordEditText.setOnPasswordFullListener(this);
        mCustomerKeyboard.setOnCustomerKeyboardClickListener(this);

        // Each animation is loaded once and reused: left_to_left with right_to_left moves forward
        // to a panel, and left_to_left_in with left_to_right comes back.
        slide_left_to_left = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_to_left);
        slide_right_to_left = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_right_to_left);
        slide_left_to_right = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_to_right);
        slide_left_to_left_in = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_to_left_in);

        // 设置监听
        bottomDialog.findViewById(R.id.btnConfirm).setOnClickListener(listener);
        bottomDialog.findViewById(R.id.closeImage).setOnClickListener(listener);
        bottomDialog.findViewById(R.id.backImage).setOnClickListener(listener);
        bottomDialog.findViewById(R.id.backPassImage).setOnClickListener(listener); // 密码界面返回
        bottomDialog.findViewById(R.id.tvForgetPass).setOnClickListener(listener); // 密码界面忘记密码
    }


    @Override
    public void click(String number) {
        mPasswordEditText.addPassword(number);
    }


    @Override
    public void delete() {
        mPasswordEditText.deleteLastPassword();
    }

    @Override
    public void passwordFull(String password) {
        payCallBack.passComplete(password);
        dismiss();
    }

    // 一级Item点击
    AdapterView.OnItemClickListener infoItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            infoPosition = i; // 保存当前Item的position
            PayInfoItem item = infoItems.get(i);
            if (item.isHasMore()){
                typeTitle.setText(item.getTypeTitle());
                payTypeListView.setAdapter(new InfoAdapter(getActivity(), item.getMoreInfoItems()));
                rePayDetail.startAnimation(slide_left_to_left);// 设置动画
                rePayDetail.setVisibility(View.GONE);
                llPayWay.startAnimation(slide_right_to_left);
                llPayWay.setVisibility(View.VISIBLE);
            }
        }
    };


    // 二级列表Item点击
    AdapterView.OnItemClickListener typeItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            // 设置二级选择好的显示到一级
            PayInfoItem item = infoItems.get(infoPosition).getMoreInfoItems().get(position);
            infoItems.get(infoPosition).setValueString(item.getKeyString());
            infoAdapter.notifyDataSetChanged();
            // Returns to the detail panel with the same reverse animations as the back button.
            rePayDetail.startAnimation(slide_left_to_left_in);
            rePayDetail.setVisibility(View.VISIBLE);
            llPayWay.startAnimation(slide_left_to_right);
            llPayWay.setVisibility(View.GONE);
        }
    };

    // 控件点击事件
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btnConfirm) {
                // 看看支付的类型
                if ( infoItems.get(infoItems.size()-1).getValueString().contains("支付宝")){
                    payCallBack.aliPay();
                    dismiss();
                }else if (infoItems.get(infoItems.size() - 1).getValueString().contains("微信支付")){
                    payCallBack.wxPay();
                    dismiss();
                }else {
                    // With balance allowed, Confirm does not pay yet: the password panel slides
                    // in, and payment continues in passwordFull.
                    if (isYuE) {
                        // 跳到密码界面
                        rePayDetail.startAnimation(slide_left_to_left);
                        rePayDetail.setVisibility(View.GONE);
                        llPayPass.startAnimation(slide_right_to_left);
                        llPayPass.setVisibility(View.VISIBLE);
                    }else {
                        Toast.makeText(getActivity(), "暂不支持余额支付，请选择其它方式", Toast.LENGTH_LONG).show();
                    }
                }

            } else if (view.getId() == R.id.closeImage) {
                getDialog().dismiss();
            } else if (view.getId() == R.id.backImage){
                rePayDetail.startAnimation(slide_left_to_left_in);
                rePayDetail.setVisibility(View.VISIBLE);
                llPayWay.startAnimation(slide_left_to_right);
                llPayWay.setVisibility(View.GONE);
            }else if (view.getId() == R.id.backPassImage){
                rePayDetail.startAnimation(slide_left_to_left_in);
                rePayDetail.setVisibility(View.VISIBLE);
                llPayPass.startAnimation(slide_left_to_right);
                llPayPass.setVisibility(View.GONE);
            }else if (view.getId() == R.id.tvForgetPass){
                // Leaves the dialog open; the callback decides what follows.
                payCallBack.forgetPayPass();
            }
        }
    };

    /**
     * Serves both levels: the first-level list over infoItems and a new instance per opened row
     * over its moreInfoItems. It keeps the list reference it was given, so changes to that list
     * show after notifyDataSetChanged.
     */
    private class InfoAdapter extends BaseAdapter {

        private ArrayList<PayInfoItem> infoItems;
        private LayoutInflater inflater;

        InfoAdapter(Activity context, ArrayList<PayInfoItem> infoItems) {
            this.infoItems = infoItems;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return this.infoItems.size();
        }

        @Override
        public Object getItem(int i) {
            return this.infoItems.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Lists have no stable keys, so the row position doubles as the id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            InfoViewHolder viewHolder;
            // Rows are recycled through the holder kept in the view tag, so each branch below must
            // set or clear every widget; otherwise a reused row would keep the previous row's
            // drawable, icon or arrow.
            if (view == null){
                viewHolder = new InfoViewHolder();
                view = inflater.inflate(R.layout.item_list_pay, null);
                viewHolder.keyTextView = view.findViewById(R.id.keyTextView);
                viewHolder.valueTextView = view.findViewById(R.id.valueTextView);
                viewHolder.arrowImageView = view.findViewById(R.id.arrowImageView);
                viewHolder.ivPay = view.findViewById(R.id.ivPay);

                view.setTag(viewHolder);
            }else {
                viewHolder = (InfoViewHolder) view.getTag();
            }

            PayInfoItem payInfoItem = infoItems.get(i);
            viewHolder.keyTextView.setText(payInfoItem.getKeyString()); // 一级文字
            // Only a row whose key and typeTitle both contain the payment-method text from
            // getInstance gets an icon beside its value, chosen by the current value. setBounds
            // gives it 48 by 48 pixels, since setCompoundDrawables draws a drawable using its
            // bounds.
            if (payInfoItem.getKeyString().contains("支付方式") && payInfoItem.getTypeTitle().contains("支付方式")) {
                if ("支付宝".equals(payInfoItem.getValueString())) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.wallet__ic_alipay);
                    drawable.setBounds(0, 0, 48, 48);
                    viewHolder.valueTextView.setCompoundDrawables(drawable,null,null,null);
                } else if ("微信支付".equals(payInfoItem.getValueString())) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_weixinzhifu);
                    drawable.setBounds(0, 0, 48, 48);
                    viewHolder.valueTextView.setCompoundDrawables(drawable,null,null,null);
                } else {
                    viewHolder.valueTextView.setCompoundDrawables(null,null,null,null);
                }
            }else {
                viewHolder.valueTextView.setCompoundDrawables(null,null,null,null);
            }
            viewHolder.valueTextView.setText(payInfoItem.getValueString()); // 设置二级文字

            // Rows whose resId was never set keep the int default 0 and hide ivPay; the sub-list
            // rows built in getInstance carry icons.
            if (payInfoItem.getResId() != 0) {
                viewHolder.ivPay.setVisibility(View.VISIBLE);
                viewHolder.ivPay.setImageResource(payInfoItem.getResId());
            } else {
                viewHolder.ivPay.setVisibility(View.GONE);
            }

            if (payInfoItem.isHasMore()) {
                viewHolder.arrowImageView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the arrow's space in the row, unlike GONE, which removes it.
                viewHolder.arrowImageView.setVisibility(View.INVISIBLE);
            }
            return view;
        }

        class InfoViewHolder {
            TextView keyTextView;
            TextView valueTextView;
            ImageView arrowImageView;
            ImageView ivPay;
        }
    }
}
