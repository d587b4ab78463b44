/*
 * Keeps the application context in a static field and builds a static answer table once, when the
 * class loads; onCreate then stores the context and points Glide at its own view tag id, at most
 * once per process.
 */
package com.belrovio;

import android.app.Application;
import android.content.Context;

import com.belrovio.util.MD5Util;
import com.bumptech.glide.request.target.ViewTarget;

import java.util.HashMap;
import java.util.Map;

/**
 * 公共Application：保存全局Context，并提供答案编码表
 */
public class CommonApplication extends Application {

    private static Context context;

    /** Glide's tag id is set once a process; a test run creates the application again in the same one. */
    private static boolean glideTagSet;

    /**
     * 答案编码表。题库中的正确答案去掉最后两位后是按字母排序的选项的MD5（32位小写十六进制），
     * 例如 MD5("AB") → "AB"；判断题按 MD5("A")（正确）、MD5("B")（错误）筛选。
     */
    public static Map<String, String> mapAnswer = new HashMap<>();

    static {
        String letters = "ABCDE";
        // Each code from 1 to 31 (1 << 5 is 32) is a non-empty subset of the five letters, and bit
        // i picks letters.charAt(i), so letters always come out in alphabetical order; e.g. code 5
        // (binary 00101) gives "AC", and the table ends with 31 entries.
        for (int code = 1; code < 1 << letters.length(); code++) {
            StringBuilder answer = new StringBuilder();
            for (int i = 0; i < letters.length(); i++) {
                if ((code & (1 << i)) != 0) {
                    answer.append(letters.charAt(i));
                }
            }
            mapAnswer.put(MD5Util.md5Encode(answer.toString()), answer.toString());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // 列表中的图片控件自己也用setTag()保存数据，Glide改用专门的tag id
        if (!glideTagSet) {
            ViewTarget.setTagId(R.id.glide_tag);
            glideTagSet = true;
        }
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
