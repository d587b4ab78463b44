/*
 * Turns application form fields into a map of form parameters and immediately posts it to the
 * single-apply endpoint. Phone, name, id number, user id and the data5 value are encrypted with
 * SafeUtil.rsaEncrypt first. The last built map, the returned applyId, the isUpload flag and the
 * notified MainApplyFragment are all static fields shared by every caller. setMainApplyFragment
 * must run before a submission succeeds, because the success path calls
 * mainApplyFragment.APPLYOK() directly. Separately, compressorFile compresses an image off the
 * main thread and hands it to uploadFile, which uploads it and reports the full image URL through
 * a CommonCallBack.
 */
package alleren.com.ui.fragment.apply.util;

import android.util.Log;

import com.belrovio.logger.Logger;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import alleren.com.R;
import alleren.com.bean.ApplySubject;
import alleren.com.bean.HttpResultBean;
import alleren.com.bean.RetStringResult;
import alleren.com.custominterface.CommonCallBack;
import alleren.com.task.UserTask;
import alleren.com.ui.fragment.apply.MainApplyFragment;
import alleren.com.ui.newzttx.activity.ApplyActivity;
import alleren.com.util.ApiKit;

public class UpApplyUtils {

    private static boolean compressState;

    /**
     * Starts empty and is set only when the server answers "ok". It keeps the last successful
     * application's id, which getApplyId returns.
     */
    private static String applyId = "";

    /**
     * Replaced on every UpApplyMap call. getMap returns null before the first call and afterwards
     * returns the map most recently posted.
     */
    private static HashMap<String,String> map;
    public static MainApplyFragment mainApplyFragment;

    /**
     * Encrypted phone, name and id number from the latest UpApplyMap call.
     */
    private static String rsauser_phone;
    private static String rsauser_name;
    private static String rsacard_id;

    /**
     * Set to true after a successful submission. Nothing here resets it, so later UpInfo calls
     * only show the "already submitted" toast.
     */
    public static boolean isUpload;
    /**
     * 设置MainApplyFragment实例
     */
    public static void setMainApplyFragment(MainApplyFragment ma){
        mainApplyFragment = ma;
    }

    /**
     * Posting starts before this method returns, so the returned map is exactly what is being
     * sent. Because the upload is asynchronous, a return does not mean it succeeded. Optional
     * fields are added only when the matching need flag on the ApplySubject equals 1.
     */
    public static Map<String,String> UpApplyMap(ApplyActivity activity,ApplySubject context,String phone, String name,
                                                String userImg, String sex, String birth, String minZu, String linshi,
                                                String type, String company, String pic, String duty, String xingshi, String chang,
                                                String isVip, String id, String pic1, String pic2, String address, String applyPrice){

        //加密
        rsauser_phone = SafeUtil.rsaEncrypt(phone+"",1);
        rsauser_name = SafeUtil.rsaEncrypt(name,1);
        rsacard_id = SafeUtil.rsaEncrypt(id,1);

        //创建map
        map = new HashMap<>();

        //<font color='#2B27EE'>必传</font>
        map.put("institutionApply.userPhone", rsauser_phone);
        // The current user id is turned into a string and encrypted with the same mode 1 as the
        // other personal fields.
        map.put("institutionApply.userId",SafeUtil.rsaEncrypt(UserTask.getInstance().getUserId()+"",1));//用户Id
        map.put("institutionApply.userName",rsauser_name);//用户姓名
        map.put("institutionApply.userImg",userImg);//用户头像
        map.put("institutionApply.userSex",sex);//性别
        // A null birth date is sent as "", and address is handled the same way. The other values
        // go in as given.
        map.put("institutionApply.userBirth",birth == null ? "" : birth);//出生日期
        map.put("institutionApply.userEhnic",minZu);//民族
        map.put("institutionApply.politicalState","群众");//政治面貌

        //<font color='#2B27EE'>必传</font>
        map.put("institutionApply.subjectId",context.getId()+"");//科目Id
        map.put("institutionApply.subjectName",context.getName());//科目名字
        map.put("institutionApply.educationLevel",linshi);//文化程度

        //needReexamine 动态
        if(context.getNeedReexamine() == 1){//是否需要
            // examType is added only for subjects whose needReexamine flag is 1. Otherwise the key
            // is absent.
            map.put("institutionApply.examType",type);//考试类型（初训/复训)
        }

        //needCompany 动态
        if(context.getNeedCompany() == 1){//是否需要
            // Both branches store the company value unchanged; an empty company stays "".
            if(company.isEmpty()){
                map.put("institutionApply.userUnit","");//单位名称
            }else{
                map.put("institutionApply.userUnit", company);//单位名称
            }
        }

        //needReexamine 动态
        if(context.getNeedReexamine() == 1){//是否需要
            // The certificate image is sent only when reexamination applies and the type is not
            // "初训". For example, type "复训" includes pic, while "初训" omits the key.
            if(!"初训".equals(type)) {//初训不需要上传照片
                map.put("institutionApply.certificateImg", pic);//照片
            }
        }

        //needDuty 动态
        if(context.getNeedDuty() == 1){//是否需要
            map.put("institutionApply.duty",duty);//具体职务
        }

        //needSkillLevel 动态
        if(context.getNeedSkillLevel() == 1){//是否需要
            map.put("institutionApply.level",xingshi);//等级
        }

        //needExamCenter 动态
        if(context.getNeedExamCenter() == 1){//是否需要
            map.put("institutionApply.examSite",chang);//考试地点
        }

        //<font color='#2B27EE'>必传</font>
        map.put("institutionApply.cardId",rsacard_id);//证件号码
        map.put("institutionApply.cardPositive",pic1);//证件正面
        map.put("institutionApply.cardNegative",pic2);//证件反面
        map.put("institutionApply.cardAddress",address!=null?address:"");//证件地址

        // data3 is a fixed label for the app.
        map.put("institutionApply.data3", "示例平台app");

        //5数据记录来源
        map.put("institutionApply.data5",SafeUtil.rsaEncrypt("15111111111",1));
        map.put("institutionApply.isVip", isVip);
        map.put("institutionApply.applyPrice", applyPrice);
        //后台开始上传
        UpInfo();
        // The map returned here is the same instance stored in the static field and used by
        // UpInfo.
        return map;
    }
    public static HashMap<String,String> getMap(){
        return map;
    }

    /**
     * If an upload has already succeeded, this stops before any request. Otherwise every map entry
     * becomes one form parameter on a fixed URL.
     */
    private static void UpInfo(){
        if(isUpload){
            ToastUtil.show("信息已提交");
            return;
        }else {
            ToastUtil.show("正在提交信息，请稍候！！");
        }
        PostFormBuilder pd = OkHttpUtils.post().url("https://www.sample-host.example/wx/institution/apply/singleApply");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            pd.addParams(entry.getKey(),entry.getValue());
        }
        pd.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.getDefaultLogger().e(e);
                ToastUtil.show("信息提交失败！！");
            }

            @Override
            public void onResponse(String response, int id) {
                // A body that cannot be parsed gives a null bean and is reported as a failure.
                // Only state "ok" counts as success.
                RetStringResult bean = JsonUtil.fromJson(response, RetStringResult.class);
                if(bean == null){
                    ToastUtil.show("信息提交失败！！");
                    return;
                }
                if("ok".equals(bean.getState())){//申请成功
                    // applyId is stored before APPLYOK runs, so the fragment can already read
                    // getApplyId inside that call. isUpload is set just after.
                    applyId = bean.getData();
                    mainApplyFragment.APPLYOK();
                    isUpload=true;
                    ToastUtil.show("信息提交完成！！");
                }else{
                    Log.e("TAG", "applyId: " + bean.getMessage());
                    ToastUtil.show("信息提交失败！！");
                }
            }
        });
    }

    public static String getApplyId(){
        return applyId;
    }

    /**
     * Compression runs on the io scheduler and the result is delivered on the main thread, which
     * uploadFile needs to show its dialog. A compression error only shows a toast, and callBack is
     * never called.
     */
    private static void compressorFile(final ApplyActivity activity, final String path, final String uploadName, final CommonCallBack callBack) {
        Logger.getDefaultLogger().e(path + "|||" + uploadName);
        File file = new File(path);
        new Compressor(activity).compressToFileAsFlowable(file).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(final File file) {
                        uploadFile(activity, file, uploadName, callBack);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtil.show("图片压缩失败：" + throwable.getMessage());
                    }
                });
    }

    //上传文件，成功时回调完整的图片地址
    public static void uploadFile(final ApplyActivity context, File file, String uploadName, CommonCallBack callBack) {
        // The activity's loadDialog is shown before the request and dismissed first in both
        // callbacks, so it closes whatever the outcome.
        context.loadDialog.show();
        OkHttpUtils.post().addFile("file", uploadName, file)
                .url(ApiKit.getInstance().appUpload())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                context.loadDialog.dismiss();
                ToastUtil.show(R.string.summit_fail);
                // The request id is passed as the error code.
                callBack.fail(id, "上传出错");
            }

            @Override
            public void onResponse(String response, int id) {
                context.loadDialog.dismiss();
                HttpResultBean resultBean = JsonUtil.fromJson(response, HttpResultBean.class);
                if (resultBean != null)
                    if (resultBean.getStateCode() == 200) {
                        // A 200 result yields a fixed image-path prefix plus the returned data,
                        // for example "...mix/" + "a.jpg". A non-200 result or an unparsable body
                        // reports "上传出错".
                        String str = "http://www.sample-host.example/images/classes/res/mix/" + resultBean.getData();
                        callBack.success(str);
                    } else callBack.fail(id, "上传出错");
                else callBack.fail(id, "上传出错");
            }
        });
    }


}
