package com.norberix.baoyou.cn.iteyeblog.request.manager;

import com.norberix.baoyou.cn.iteyeblog.request.event.IteyeBlogDetailStringHttpEvent;
import com.norberix.baoyou.cn.quote.event.base.RequestStatus;

import de.greenrobot.event.EventBus;

/**
 * Posts raw detail-page response strings as IteyeBlogDetailStringHttpEvent.
 */
public class IteyeBlogDetailManager {

	/**
	 * Event Iteye Detail First Http Start
	 * 
	 * @param data
	 */
	public static void getIteyeByPageFirst(String data) {

		// This HTTP_START event carries response data, not just a start signal.
		IteyeBlogDetailStringHttpEvent event = new IteyeBlogDetailStringHttpEvent();
		event.status = RequestStatus.HTTP_START;
		event.data = data;
		EventBus.getDefault().post(event);

	}

	/**
	 * Event Iteye Detail Http Data Succcess
	 * 
	 * @param data
	 */
	public static void getIteyeByPage(String data) {
		IteyeBlogDetailStringHttpEvent event = new IteyeBlogDetailStringHttpEvent();
		event.status = RequestStatus.HTTP_SUCCESS;
		event.data = data;
		EventBus.getDefault().post(event);

	}

	/**
	 * Event Iteye Detail Http Data Error
	 */
	public static void getIteyeByPageError() {
		// The error event carries no data.
		IteyeBlogDetailStringHttpEvent event = new IteyeBlogDetailStringHttpEvent();
		event.status = RequestStatus.HTTP_ERROR;
		EventBus.getDefault().post(event);
	}

}
