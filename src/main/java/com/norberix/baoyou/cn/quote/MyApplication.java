package com.norberix.baoyou.cn.quote;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application; newInstance gives the running instance as the app-wide Context.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // Null until Application.onCreate runs, so nothing may call newInstance before then.
        instance = this;
    }

    /**
     * Never creates an instance; it returns the one set in onCreate.
     */
    public static MyApplication newInstance() {
        return instance;
    }

    /**
     * The app's one Volley queue, made on first use, so its dispatcher threads start only once.
     */
    public synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Built on the Application context, so the queue holds no Activity.
            requestQueue = Volley.newRequestQueue(this);
        }
        return requestQueue;
    }
}
