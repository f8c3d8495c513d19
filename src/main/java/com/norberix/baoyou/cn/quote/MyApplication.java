package com.norberix.baoyou.cn.quote;

import android.app.Application;

/**
 * The application; newInstance gives the running instance as the app-wide Context.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication newInstance() {
        return instance;
    }
}
