/*
 * Confirmation and payment step of the application flow. lazyLoad must run first to bind views and
 * listeners and reset the upload flag in UpApplyUtils. Syn must follow with the application map,
 * since it fills the labels and decides whether the discount-code entry shows, and every later
 * method reads that map. The dialog opened from the discount row posts a code with the current
 * price and, on success, overwrites the shared price field. pay then reads the radio state, that
 * field, the derived before and after values, and the stored application id, and hands them to
 * PayUtils.
 */
package alleren.com.ui.fragment.apply;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belrovio.ui.fragment.BaseFragment;
import com.belrovio.util.DateUtil;
import com.belrovio.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;

import alleren.com.R;
import alleren.com.ui.fragment.apply.util.GlideCircleTransform;
import alleren.com.ui.fragment.apply.util.PayUtils;
import alleren.com.ui.fragment.apply.util.UpApplyUtils;
import alleren.com.ui.fragment.coursevideo.utils.DensityUtil;
import alleren.com.util.LogUtils;

public class FiveApplyFragment extends BaseFragment implements View.OnClickListener {

    RelativeLayout wxpay, alipay, reDiscount;
    TextView username, userphone, cardid,
            subjectname, examtype, createtime, examarea,
            usercompany, applyfee, totalPrice;
    RadioButton rbalipay, rbwxpay;
    RelativeLayout rlRedBag;
    ImageView user_head;
    /**
     * Set by Syn; the discount logic, price lookup and payment all read it, so none of them can
     * run before Syn.
     */
    Map<String, String> InfoMap;
    /**
     * price starts as the apply price from the map and is replaced by the server's discounted
     * amount after a successful code; pay sends whatever it holds at that moment.
     */
    String user_name, user_phone, card_id, price, discount, discountprice;
    /**
     * Label templates, each filled with one value through String.format.
     */
    String card_num = "证件号码：%s";
    String subject_name = "报名工种：%s";
    String exam_type = "报考类型：%s";
    String create_time = "报名时间：%s";
    String exam_area = "报名考点：%s";
    String user_company = "工作单位：%s";

    /**
     * Parsed from the map in Syn and used to pick a branch in discountVisiblity.
     */
    int discountType;
    /**
     * 0 when WeChat is checked, 1 otherwise; set in pay.
     */
    int payPlatform;


    @Override
    protected void lazyLoad() {
        username = (TextView) findView(R.id.user_name);
        rlRedBag = (RelativeLayout) findView(R.id.rlRedBag);
        userphone = (TextView) findView(R.id.user_phone);
        cardid = (TextView) findView(R.id.card_id);
        subjectname = (TextView) findView(R.id.subject_name);


        examtype = (TextView) findView(R.id.exam_type);
        createtime = (TextView) findView(R.id.create_time);
        examarea = (TextView) findView(R.id.exam_area);
        usercompany = (TextView) findView(R.id.user_company);
        applyfee = (TextView) findView(R.id.apply_fee);
        totalPrice = (TextView) findView(R.id.totalPrice);
        wxpay = (RelativeLayout) findView(R.id.rl_wxPay);
        alipay = (RelativeLayout) findView(R.id.rl_aliPay);
        user_head = (ImageView) findView(R.id.user_head);
        wxpay.setOnClickListener(this);
        alipay.setOnClickListener(this);
        reDiscount = (RelativeLayout) findView(R.id.tv_discount);
        reDiscount.setOnClickListener(this);
        rbalipay = (RadioButton) findView(R.id.rbalipay);
        rbalipay.setOnClickListener(this);
        rbwxpay = (RadioButton) findView(R.id.rbwxpay);
        rbwxpay.setOnClickListener(this);
        // Clears the shared upload flag in UpApplyUtils each time this page binds its views.
        UpApplyUtils.isUpload = false;
    }

    // 用报名信息填充确认页面
    public void Syn(Map<String, String> info) {
        // Needs the views bound by lazyLoad; the avatar is loaded with a circular crop transform.
        this.InfoMap = info;
        Glide.with(activity).load(InfoMap.get("institutionApply.userImg"))
                .transform(new GlideCircleTransform(activity)).into(user_head);
        user_name = InfoMap.get("name");
        user_phone = InfoMap.get("phone");
        card_id = InfoMap.get("cardid");
        discount = InfoMap.get("discount");
        username.setText(user_name);
        userphone.setText(user_phone);
        cardid.setText(String.format(card_num, card_id));

        subjectname.setText(Format(subject_name, "institutionApply.subjectName"));

        // Integer.parseInt throws if "discountType" is missing or not a whole number, so the map
        // must carry it.
        discountType = Integer.parseInt(InfoMap.get("discountType"));
        // A missing exam type or site shows the label with an empty value, because going through
        // Format would print "null" instead.
        if (InfoMap.get("institutionApply.examType") == null) {
            examtype.setText(String.format(exam_type, ""));
        } else {
            examtype.setText(Format(exam_type, "institutionApply.examType"));
        }
        // Runs only after InfoMap and discountType are set, since it reads both.
        discountVisiblity();
        // The application time shown is today's date from DateUtil, not a value from the map.
        createtime.setText(String.format(create_time, DateUtil.getStringDateShort()));
        if (InfoMap.get("institutionApply.examSite") == null) {
            examarea.setText(String.format(exam_area, ""));
        } else {
            examarea.setText(Format(exam_area, "institutionApply.examSite"));
        }
        usercompany.setText(Format(user_company, "institutionApply.userUnit"));

        // price and discountprice both start from the same apply price, and the fee and total
        // labels show it with the yuan suffix.
        price = InfoMap.get("institutionApply.applyPrice");
        discountprice = InfoMap.get("institutionApply.applyPrice");
        applyfee.setText(price + "元");
        totalPrice.setText(price + "元");
    }

    // 根据优惠类型、报考类型和用户身份决定是否显示优惠码入口
    public void discountVisiblity() {
        // Type 0 always hides the entry and type 7 always shows it. Types 1 to 3 need the exam
        // type to be "初训", where a missing type counts as "初训", and need isVip to be "0", "1" or
        // "2" respectively. Types 4 to 6 accept the map's own exam type unless it is "初训" or
        // missing, and use the same three flags. Any other type needs an empty exam type and an
        // empty flag.
        LogUtils.e("type::" + discountType);
        String type = InfoMap.get("institutionApply.examType");
        if (discountType == 0) {
            reDiscount.setVisibility(View.GONE);
            return;
        }
        if (discountType == 7) {
            reDiscount.setVisibility(View.VISIBLE);
            return;
        }
        // Default flag "1" and required exam type "初训"; the cases below override one or both.
        String vipFlag = "1";
        String examTypeName = "初训";
        switch (discountType) {
            case 1:
                type = type == null ? "初训" : type;
                vipFlag = "0";
                break;
            case 2:
                type = type == null ? "初训" : type;
                break;
            case 3:
                type = type == null ? "初训" : type;
                vipFlag = "2";
                break;
            case 4:
                examTypeName = "初训".equals(type) ? "" : InfoMap.get("institutionApply.examType");
                vipFlag = "0";
                break;
            case 5:
                examTypeName = "初训".equals(type) ? "" : InfoMap.get("institutionApply.examType");
                break;
            case 6:
                examTypeName = "初训".equals(type) ? "" : InfoMap.get("institutionApply.examType");
                vipFlag = "2";
                break;
            default:
                vipFlag = "";
                examTypeName = "";
                break;
        }

        // Example: discountType 4 with exam type "复训" gives examTypeName "复训", so the entry shows
        // only if isVip is "0". With exam type "初训" the required name is "", no match, and it
        // hides. When the types match, isVip must be present, since equals is called on it.
        if (type != null && type.equals(examTypeName) && InfoMap.get("institutionApply.isVip").equals(vipFlag)) {
            reDiscount.setVisibility(View.VISIBLE);
        } else {
            // With flag "2" (types 3 and 6) a matching exam type alone shows the entry, whatever
            // isVip holds.
            if (vipFlag.equals("2")) {
                if (type != null && type.equals(examTypeName)) {
                    reDiscount.setVisibility(View.VISIBLE);
                } else {
                    reDiscount.setVisibility(View.GONE);
                }
            } else {
                reDiscount.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Looks the value up as a key in InfoMap and fills the template; a missing key puts "null"
     * into the text.
     */
    public String Format(String key, String value) {
        String str = String.format(key, InfoMap.get(value));
        return str;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_apply_confirm_new;
    }

    @Override
    public void onClick(View v) {
        LogUtils.e(v.toString());
        // Row and button clicks for one platform check that button and clear the other, keeping
        // the pair exclusive by hand; the discount row opens the code dialog.
        switch (v.getId()) {
            case R.id.rl_aliPay:
            case R.id.rbalipay:
                rbalipay.setChecked(true);
                rbwxpay.setChecked(false);
                break;
            case R.id.rl_wxPay:
            case R.id.rbwxpay:
                rbalipay.setChecked(false);
                rbwxpay.setChecked(true);
                break;
            case R.id.tv_discount:
                DiscountDialog();
                break;
        }
    }

    public void pay() {
        // Anything but WeChat checked, including neither being checked, gives platform 1.
        this.payPlatform = rbwxpay.isChecked() ? 0 : 1;
        String diplomaPrice_before = getPrice(false);
        String discount_before = DisCount(false);
        String diplomaPrice_after = getPrice(true);
        String discount_after = DisCount(true);
        String isvip = InfoMap.get("institutionApply.isVip");//报名记录中的用户身份标识
        // Stops with a toast, before any payment call, when UpApplyUtils holds no application id
        // or an empty one.
        if (UpApplyUtils.getApplyId() == null || UpApplyUtils.getApplyId().isEmpty()) {
            ToastUtil.show("信息提交失败！！请重新返回提交信息");
            return;
        }
        // The amount sent is the current price field, which may already be the discounted value
        // set by the dialog.
        PayUtils.pay(activity, price, UpApplyUtils.getApplyId(), InfoMap.get("institutionApply.subjectName"),
                InfoMap.get("institutionApply.subjectId"), InfoMap.get("parentId"), payPlatform, diplomaPrice_before, discount_before, diplomaPrice_after, discount_after, isvip);
    }

    //根据是否优惠获取折扣
    public String DisCount(boolean isDiscount) {
        // Multiplies the chosen price by the discount rate from the map and returns the product as
        // text; for example price "200" and discount "0.8" give "160.0". Both must parse as
        // doubles or NumberFormatException propagates to pay.
        double price_str = Double.parseDouble(getPrice(isDiscount));
        double discount_str = Double.parseDouble(discount);
        String discount = String.valueOf(price_str * discount_str);
        return discount;
    }

    //根据是否优惠获取价格
    private String getPrice(boolean isDiscount) {
        // Apply_price holds "before:after" pairs separated by '&', and only the first pair is
        // read, and only when the exam type contains "初训". Example: "200:150&300:250" gives "150"
        // with isDiscount true and "200" with it false. Any other exam type, or a missing entry
        // that raises NullPointerException, gives "0". A first pair without ':' gives "0" for
        // after and the whole pair for before.
        try {
            String applyPrice = InfoMap.get("Apply_price");//基础价格
            String examtype = InfoMap.get("institutionApply.examType");//报名类型
            String[] priceArray = applyPrice.split("&");

            if (examtype.contains("初训")) {
                String str = priceArray[0];
                if (str != null) {
                    if (isDiscount) {
                        String[] price_str = priceArray[0].split(":");
                        if (price_str.length >= 2) {
                            String price = priceArray[0].split(":")[1];
                            return price == null ? "0" : price;
                        }
                        return "0";
                    } else {
                        String str2 = str.split(":")[0];
                        return str2 == null ? "0" : str2;
                    }
                }
            }
        } catch (NullPointerException e) {
        }
        return "0";
    }


    /**
     * The dialog is shown before its views are looked up, so getView finds the inflated content.
     */
    public void DiscountDialog() {
        DialogLayer dialog = AnyLayer.dialog(activity)
                .backgroundDimDefault()
                .contentView(R.layout.dialog_youhui);
        dialog.show();

        final EditText editText = (EditText) dialog.getView(R.id.input_edit);
        TextView textView = (TextView) dialog.getView(R.id.tvConfirm);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty code or one containing a space is cleared and re-prompted through the
                // hint, with no request sent.
                if (editText.getText().toString().isEmpty() || editText.getText().toString().contains(" ")) {
                    editText.setText("");
                    editText.setHint("优惠码未输入或输入错误，重新输入");
                    return;
                }
                // Sends the code as data5 and the current price as money; the JSON reply has isOk,
                // then either data, the new price, or message.
                OkHttpUtils.post()
                        .url("http://www.training-portal.example/mixAdmin/common/item")
                        .addParams("data5", editText.getText().toString())
                        .addParams("money", price)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ToastUtil.show("服务连接失败,请稍后重试");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    JSONObject object = new JSONObject(response);
                                    boolean isOk = object.getBoolean("isOk");
                                    if (isOk) {
                                        String priceAfter = object.getString("data");
                                        // Example: price "200" and data "150" give "200元150元". The
                                        // spans cover the first price.length()+1 characters, here
                                        // 0 to 4, which is the old price and its suffix, and make
                                        // them red, 13dp and struck through.
                                        String price_str = price + "元" + priceAfter + "元";
                                        SpannableString spannableString = new SpannableString(price_str);
                                        //设置字体颜色
                                        spannableString.setSpan(new ForegroundColorSpan(Color.RED),
                                                0, price.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        //设置字体大小
                                        spannableString.setSpan(new AbsoluteSizeSpan(
                                                DensityUtil.dip2px(activity, 13)),
                                                0, price.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        //添加删除线
                                        spannableString.setSpan(new StrikethroughSpan(),
                                                0, price.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                        totalPrice.setText(spannableString);

                                        // From here pay sends the new amount, and hiding the row
                                        // stops a second code being entered on this screen.
                                        price = String.valueOf(priceAfter);
                                        reDiscount.setVisibility(View.GONE);
                                        dialog.dismiss();
                                        ToastUtil.show("优惠码成功");
                                    } else {
                                        // The server's rejection message becomes both the input
                                        // hint and a toast.
                                        editText.setText("");
                                        editText.setHint(object.getString("message"));
                                        ToastUtil.show(object.getString("message"));
                                    }
                                } catch (JSONException e) {
                                    // A malformed reply or missing key is reported to the user the
                                    // same way as a connection error.
                                    ToastUtil.show("服务连接失败,请稍后重试");
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        });
    }
}
