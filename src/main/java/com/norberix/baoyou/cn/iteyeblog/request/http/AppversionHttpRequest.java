/*
 * Fetches the app version from Constants.APP_VERSION_URL with a GET request, parses the body into
 * AppVersionEntity with JsonParser, and passes either the parsed object or a failure to
 * IteyeAppVersionManager for posting on EventBus.
 */
package com.norberix.baoyou.cn.iteyeblog.request.http;

import com.norberix.baoyou.cn.iteyeblog.common.Constants;
import com.norberix.baoyou.cn.iteyeblog.entity.AppVersionEntity;
import com.norberix.baoyou.cn.iteyeblog.request.manager.IteyeAppVersionManager;
import com.norberix.baoyou.cn.quote.util.JsonParser;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class AppversionHttpRequest {

	/**
	 * Returns as soon as the request is sent; the result arrives later through one of the two
	 * callbacks.
	 */
	public static void getIteyeAppVersionUIStart() {
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.GET, Constants.APP_VERSION_URL, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException exception, String msg) {
				IteyeAppVersionManager.getIteyeAppVersionError();
			}

			@Override
			public void onSuccess(ResponseInfo<String> objectResponseInfo) {
				// Whatever parseJson returns is forwarded without a null check, so listeners get
				// HTTP_SUCCESS together with that value.
				AppVersionEntity object = JsonParser.parseJson(objectResponseInfo.result, AppVersionEntity.class);
				IteyeAppVersionManager.getIteyeAppVersionData(object);
			}
		});
	}

}
