/*
 * Posts IteyeDownloadHttpEvent on EventBus for each step of a download: UI_START, UI_REFRESH with
 * progress, UI_SUCCESS with the file bean, or UI_ERROR. AppDownLoadHttpRequest calls the refresh,
 * success and error methods from its xUtils callbacks. Every call builds a fresh event.
 */
package com.norberix.baoyou.cn.iteyeblog.request.manager;

import com.norberix.baoyou.cn.iteyeblog.entity.FileChangeEnity;
import com.norberix.baoyou.cn.iteyeblog.request.event.IteyeDownloadHttpEvent;
import com.norberix.baoyou.cn.quote.event.base.RequestStatus;

import de.greenrobot.event.EventBus;

public class IteyeDownloadManager {
	/**
	 * Event HTTP UI Start
	 */
	public static void getDownloadUIStart() {
		IteyeDownloadHttpEvent event = new IteyeDownloadHttpEvent();
		event.status = RequestStatus.UI_START;
		EventBus.getDefault().post(event);
	}

	/**
	 * Event HTTP UI Error
	 */
	public static void getDownloadUIError() {
		// No payload is attached, so listeners get only the error status.
		IteyeDownloadHttpEvent event = new IteyeDownloadHttpEvent();
		event.status = RequestStatus.UI_ERROR;
		EventBus.getDefault().post(event);
	}

	/**
	 * Event HTTP UI Success
	 * 
	 * @param fileChange
	 */
	public static void getDownloadUISuccess(FileChangeEnity fileChange) {
		IteyeDownloadHttpEvent event = new IteyeDownloadHttpEvent();
		event.status = RequestStatus.UI_SUCCESS;
		// data is filled only here and in getDownloadUIRefresh; the success bean carries endPath
		// with zero counts.
		event.data = fileChange;
		EventBus.getDefault().post(event);
	}

	/**
	 * Event HTTP UI Update
	 * 
	 * @param fileChange
	 */
	public static void getDownloadUIRefresh(FileChangeEnity fileChange) {
		IteyeDownloadHttpEvent event = new IteyeDownloadHttpEvent();
		// Called once per xUtils progress callback, so listeners get a new event with updated
		// total and current counts for each step.
		event.status = RequestStatus.UI_REFRESH;
		event.data = fileChange;
		EventBus.getDefault().post(event);
	}

}
