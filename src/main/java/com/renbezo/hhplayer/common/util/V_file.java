/*
 * Uses Context.getCacheDir, the app-private cache directory, and returns its absolute path as a
 * string.
 */
package com.renbezo.hhplayer.common.util;

import android.content.Context;

public class V_file {
    /**
     * 获取应用缓存目录
     */
    public static String getAppCacheFolder(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }
}
