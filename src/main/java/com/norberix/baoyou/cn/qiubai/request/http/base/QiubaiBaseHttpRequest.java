/*
 * Builds the Qiubai list URL for a category and page, sends it as a UTF-8 string request through
 * the application's shared Volley queue, and hands the response body or the failure to a
 * QiubaiBaseManager for that category.
 */
package com.norberix.baoyou.cn.qiubai.request.http.base;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norberix.baoyou.cn.qiubai.request.manager.base.QiubaiBaseManager;
import com.norberix.baoyou.cn.qiubai.util.QiubaiUrlUtil;
import com.norberix.baoyou.cn.quote.MyApplication;
import com.norberix.baoyou.cn.quote.volley.UTF8StringRequest;

public class QiubaiBaseHttpRequest {

    public final static int defaultPageSize = 30; //请求服务端的pagesize

    //请求http请求
    public static void getQiubaiData(final int category, final int page) {
        // The URL helper receives the category offset by 1000, so category 3 is passed as 1003,
        // with 30 items per page.
        String url = QiubaiUrlUtil.getQiubaiUrl(category + 1000, defaultPageSize, page);
        UTF8StringRequest request = new UTF8StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.i("baoy","====================response===================="+s);
                // Page 1 goes to getFirst and every later page to getPage; a new manager is built
                // for each callback.
                if (page == 1) {
                    new QiubaiBaseManager(category).getFirst(s);
                } else {
                    new QiubaiBaseManager(category).getPage(s);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                new QiubaiBaseManager(category).getError();
            }
        });
        MyApplication.newInstance().getRequestQueue().add(request);
    }
}
