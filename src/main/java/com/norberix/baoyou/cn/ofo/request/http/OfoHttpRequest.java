/*
 * Fetches a JSON document for a number over Volley and hands the response body or the failure to a
 * fresh OfoManager.
 */
package com.norberix.baoyou.cn.ofo.request.http;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norberix.baoyou.cn.ofo.manager.OfoManager;
import com.norberix.baoyou.cn.quote.MyApplication;
import com.norberix.baoyou.cn.quote.util.DatetimeUtil;
import com.norberix.baoyou.cn.quote.volley.UTF8StringRequest;

import java.util.Date;

public class OfoHttpRequest {
	// the url formate
	static String urlFormate = "http://ofo-data.example/ofo/%s.json?v="
			+ DatetimeUtil.formatYMDHMS(new Date()).replace(" ", "").replace(":", "").replace("-", "");

	/**
	 * make the url and request it
	 * @param num the number to look up
	 */
	public static void getPwd(final String num) {
		// The v stamp in urlFormate is built once when the class loads, so all requests in a
		// process share it; num fills the %s path segment.
		String url = String.format(urlFormate, num);
		UTF8StringRequest request = new UTF8StringRequest( url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Log.i("applog", "====================response====================" + response);
				new OfoManager().getData(response);
			}
		}, new Response.ErrorListener() {
			public void onErrorResponse(VolleyError error) {
				Log.i("applog", "====================VolleyError====================" + error);
				new OfoManager().getError();
			}
		});
		// Adding the request to the app-wide queue starts it; the listeners run later, not inside
		// this call.
		MyApplication.newInstance().getRequestQueue().add(request);

	}
}
