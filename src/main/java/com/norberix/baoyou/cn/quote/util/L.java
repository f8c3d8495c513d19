/*
 * Log shortcuts: i logs at info level under the fixed app tag, and e logs at error level under the
 * caller's tag.
 */
package com.norberix.baoyou.cn.quote.util;

import android.util.Log;

/**
 * Log shortcuts.
 */
public class L {
    private static final String TAG = "iteyeblog";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
