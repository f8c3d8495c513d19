/*
 * Turns an Ofo HTTP outcome into an OfoStringHttpEvent on the default EventBus. getData posts
 * HTTP_SUCCESS with the body, and getError posts HTTP_ERROR with no data.
 */
package com.norberix.baoyou.cn.ofo.manager;

import com.norberix.baoyou.cn.ofo.request.event.OfoStringHttpEvent;
import com.norberix.baoyou.cn.quote.event.base.RequestStatus;

import de.greenrobot.event.EventBus;

public class OfoManager {

	/**
	 * Event Ofo Http Data Success
	 * 
	 * @param data
	 */
	public void getData(String data) {
		OfoStringHttpEvent event = new OfoStringHttpEvent();
		event.status = RequestStatus.HTTP_SUCCESS;
		event.data = data;
		EventBus.getDefault().post(event);
	}

	/**
	 * Event Ofo Http Data Error
	 */
	public void getError() {
		OfoStringHttpEvent event = new OfoStringHttpEvent();
		event.status = RequestStatus.HTTP_ERROR;
		EventBus.getDefault().post(event);
	}
}
