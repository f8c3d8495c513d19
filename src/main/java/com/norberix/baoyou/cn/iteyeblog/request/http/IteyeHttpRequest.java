/*
 * Builds Volley UTF8StringRequest objects for a blog detail page, a user's blog list and a
 * category blog list. Each request is added to the shared queue from MyApplication, and the raw
 * response string or the failure goes to the matching manager. For the paged lists, page 1 goes to
 * getIteyeByPageFirst (HTTP_START) and later pages go to getIteyeByPage (HTTP_SUCCESS), so
 * listeners can tell a fresh load from an appended one.
 */
package com.norberix.baoyou.cn.iteyeblog.request.http;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norberix.baoyou.cn.iteyeblog.common.Constants;
import com.norberix.baoyou.cn.iteyeblog.request.manager.IteyeBlogDetailManager;
import com.norberix.baoyou.cn.iteyeblog.request.manager.IteyeBlogListsManager;
import com.norberix.baoyou.cn.iteyeblog.request.manager.IteyeUserBlogManager;
import com.norberix.baoyou.cn.quote.MyApplication;
import com.norberix.baoyou.cn.quote.volley.UTF8StringRequest;

public class IteyeHttpRequest {

	/**
	 * The detail response always goes through getIteyeByPage, so it is posted with HTTP_SUCCESS
	 * and never with HTTP_START.
	 */
	public static void getIteyeBlogDetailData(String detailLinkUrl) {
		
		UTF8StringRequest request = new UTF8StringRequest(detailLinkUrl, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				IteyeBlogDetailManager.getIteyeByPage(response);
			}

		},

		new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				IteyeBlogDetailManager.getIteyeByPageError();
			}
		});
		// The request only runs once it is added to the queue, and Volley then calls the listeners
		// after it completes.
		MyApplication.newInstance().getRequestQueue().add(request);
	}

	/**
	 * page is final so the anonymous listener can read it when the response arrives.
	 */
	public static void getIteyeUserBlogsData(String userBlogLink, final int page) {
		String tmpUrlString = Constants.getIteyeUserBlogsUrl(userBlogLink, page);
		UTF8StringRequest request = new UTF8StringRequest(tmpUrlString, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// Page 1 posts an HTTP_START event carrying the response; page 2 or any other
				// value posts HTTP_SUCCESS.
				if (page == 1) {
					IteyeUserBlogManager.getIteyeByPageFirst(response);
				} else {
					IteyeUserBlogManager.getIteyeByPage(response);
				}

			}

		},
				
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// The VolleyError is dropped, and only an HTTP_ERROR status is posted.
						IteyeUserBlogManager.getIteyeByPageError();
					}
				});
		MyApplication.newInstance().getRequestQueue().add(request);
	}

	/**
	 * Both category and page go into Constants.getIteyeUrl, which builds the URL.
	 */
	public static void getIteyeBlogListsData(int category, final int page) {
		String tmpUrlString = Constants.getIteyeUrl(category, page);
		UTF8StringRequest request = new UTF8StringRequest(tmpUrlString, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				if (page == 1) {
					IteyeBlogListsManager.getIteyeByPageFirst(response);
				} else {
					IteyeBlogListsManager.getIteyeByPage(response);
				}
			}

		},

				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						IteyeBlogListsManager.getIteyeByPageError();
					}
				});
		MyApplication.newInstance().getRequestQueue().add(request);
	}
}
