package com.belrovio.util;

import android.content.Context;

import java.io.File;

/**
 * 清除应用缓存
 */
public class DataCleanManager {

    /**
     * 清除内部缓存和外部缓存目录中的文件
     */
    public static void cleanApplicationData(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
