/*
 * Downloads a file asynchronously with the xUtils HttpUtils client and passes each callback to
 * IteyeDownloadManager, which turns it into an EventBus event. Progress, failure and completion
 * each reach the manager as a separate call. Progress calls carry the byte counts, and the
 * completion call carries endPath.
 */
package com.norberix.baoyou.cn.iteyeblog.request.http;

import com.norberix.baoyou.cn.iteyeblog.entity.FileChangeEnity;
import com.norberix.baoyou.cn.iteyeblog.request.manager.IteyeDownloadManager;
import com.norberix.baoyou.cn.quote.util.L;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

public class AppDownLoadHttpRequest {

	public static void downloadFile(String urlString, String downLoadPath, final String endPath) {
		HttpUtils utils = new HttpUtils();
		// The call returns at once and the overridden callbacks run later as the transfer
		// proceeds, so downloadFile itself reports nothing.
		utils.download(urlString, downLoadPath, true, false, new RequestCallBack<File>() {

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				super.onLoading(total, current, isUploading);
				// Progress beans carry the fixed name "iteyeblog.apk", not endPath; for example,
				// total 2000 and current 500 give a bean of (2000, 500, "iteyeblog.apk", null).
				FileChangeEnity bean = new FileChangeEnity(total, current, "iteyeblog.apk", null);
				IteyeDownloadManager.getDownloadUIRefresh(bean);
			}

			@Override
			public void onFailure(HttpException error, String s) {
				// The HttpException and message are dropped, so listeners learn only that the
				// download failed.
				IteyeDownloadManager.getDownloadUIError();
			}

			@Override
			public void onSuccess(ResponseInfo<File> responseInfo) {
				L.i("======================" + endPath);
				// Counts are zero on success, so listeners must read completion from the event
				// status, not from the byte counts.
				FileChangeEnity bean = new FileChangeEnity(0L, 0L, endPath, null);
				IteyeDownloadManager.getDownloadUISuccess(bean);
			}
		});
	}

}
