package com.norberix.baoyou.cn.iteyeblog.request.manager;

import com.norberix.baoyou.cn.iteyeblog.request.event.IteyeUserBlogStringHttpEvent;
import com.norberix.baoyou.cn.quote.event.base.RequestStatus;

import de.greenrobot.event.EventBus;

/**
 * @Description 博客用户个人文章列表
 * 
 */
public class IteyeUserBlogManager {

	/**
	 * Event Iteye User First Http Start
	 * 
	 * @param data
	 */
	public static void getIteyeByPageFirst(String data) {

		// For the first page, HTTP_START carries the response data.
		IteyeUserBlogStringHttpEvent event = new IteyeUserBlogStringHttpEvent();
		event.status = RequestStatus.HTTP_START;
		event.data = data;
		EventBus.getDefault().post(event);

	}

	/**
	 * Event Iteye User Http Data Succcess
	 * 
	 * @param data
	 */
	public static void getIteyeByPage(String data) {
		IteyeUserBlogStringHttpEvent event = new IteyeUserBlogStringHttpEvent();
		// Later pages are posted as HTTP_SUCCESS with the raw response.
		event.status = RequestStatus.HTTP_SUCCESS;
		event.data = data;
		EventBus.getDefault().post(event);

	}

	/**
	 * Event Iteye User Http Data Error
	 */
	public static void getIteyeByPageError() {
		// The error event carries no data.
		IteyeUserBlogStringHttpEvent event = new IteyeUserBlogStringHttpEvent();
		event.status = RequestStatus.HTTP_ERROR;
		EventBus.getDefault().post(event);
	}

}
