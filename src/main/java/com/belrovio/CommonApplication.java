package com.belrovio;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.request.target.ViewTarget;

import java.util.HashMap;
import java.util.Map;

/**
 * 公共Application：保存全局Context，并提供答案编码表
 */
public class CommonApplication extends Application {

    private static Context context;

    /**
     * 答案编码表。题库中的正确答案去掉最后两位后是选项编码：A=1、B=2、C=4、D=8、E=16 之和（十进制），
     * 对应按字母排序的选项，例如 "3" → "AB"，"31" → "ABCDE"。
     */
    public static Map<String, String> mapAnswer = new HashMap<>();

    static {
        String letters = "ABCDE";
        for (int code = 1; code < 1 << letters.length(); code++) {
            StringBuilder answer = new StringBuilder();
            for (int i = 0; i < letters.length(); i++) {
                if ((code & (1 << i)) != 0) {
                    answer.append(letters.charAt(i));
                }
            }
            mapAnswer.put(String.valueOf(code), answer.toString());
        }
    }

    private static boolean glideTagSet;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // 列表中的图片控件自己也用setTag()保存数据，Glide改用专门的tag id (settable once per process)
        if (!glideTagSet) {
            ViewTarget.setTagId(R.id.glide_tag);
            glideTagSet = true;
        }
    }

    public static Context getContext() {
        return context;
    }
}
