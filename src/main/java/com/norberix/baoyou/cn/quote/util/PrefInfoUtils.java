/*
 * Stores two app flags and a user-info string in SharedPreferences. Each value lives in its own
 * preference file named after its key, opened in multi-process mode. Writes use commit, so the
 * value is on disk when the method returns.
 */
package com.norberix.baoyou.cn.quote.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences存储
 */
public class PrefInfoUtils {
    private static final String PREF_LOGIN_DATA = "pref_login_data";
    private static final String PREF_PRE_FIRST_IN = "pref_pre_first_in";
    private static final String PREF_PRE_FIRSTSLIDE = "pref_pre_firstslide";

    /**
     * 是否第一次进入app
     */
    public static boolean isFirstIn(Context aContext) {
        SharedPreferences pref = aContext.getSharedPreferences(PREF_PRE_FIRST_IN, Activity.MODE_MULTI_PROCESS);
        // Defaults to true, so it reports a first launch until saveFirstIn has written false.
        return pref.getBoolean(PREF_PRE_FIRST_IN, true);
    }


    public static boolean changeFirstIn(Context aContext) {
        SharedPreferences pref = aContext.getSharedPreferences(PREF_PRE_FIRST_IN, Activity.MODE_MULTI_PROCESS);
        // Reads the same key as isFirstIn but with default false, so before any write it returns
        // false while isFirstIn returns true.
        return pref.getBoolean(PREF_PRE_FIRST_IN, false);
    }

    public static void saveFirstIn(Context aContext) {
        SharedPreferences pref = aContext.getSharedPreferences(PREF_PRE_FIRST_IN, Activity.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(PREF_PRE_FIRST_IN, false);
        // commit writes synchronously, and its boolean result is ignored here.
        editor.commit();
    }

    /**
     * 是否第一次滑动开启侧滑菜单
     */
    public static boolean isFirstSlide(Context aContext) {
        SharedPreferences pref = aContext.getSharedPreferences(
                PREF_PRE_FIRSTSLIDE, Activity.MODE_MULTI_PROCESS);
        // Reads true until setFirstSlide stores a value.
        return pref.getBoolean(PREF_PRE_FIRSTSLIDE, true);
    }

    public static void setFirstSlide(Context aContext, boolean isFirstSlide) {
        SharedPreferences pref = aContext.getSharedPreferences(PREF_PRE_FIRSTSLIDE,
                Activity.MODE_MULTI_PROCESS);
        pref.edit().putBoolean(PREF_PRE_FIRSTSLIDE, isFirstSlide)
                .commit();
    }

    /**
     * 存储用户信息
     */
    public static void saveUserInfo(Context aContext, String aData) {
        SharedPreferences pref = aContext.getSharedPreferences(PREF_LOGIN_DATA, Activity.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(PREF_LOGIN_DATA, aData);
        editor.commit();
    }


    /**
     * 获取用户信息
     */
    public static String getUserInfo(Context aContext) {
        SharedPreferences pref = aContext.getSharedPreferences(PREF_LOGIN_DATA,
                Activity.MODE_MULTI_PROCESS);
        // Returns an empty string, not null, when nothing has been saved.
        return pref.getString(PREF_LOGIN_DATA, "");
    }


}
