/*
 * Reads a string setting from the app's default SharedPreferences, returning defaultValue when the
 * key is absent.
 */
package com.norberix.baoyou.cn.quote.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * String settings in the app's default preferences.
 */
public class PreferenceUtil {

    public static String getPreference(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }
}
