/*
 * Posts an IteyeAppVersionHttpEvent on the default EventBus for each step of the version check:
 * UI_START, HTTP_ERROR, or HTTP_SUCCESS with the parsed entity. Each call builds a new event, so
 * the calls share no state.
 */
package com.norberix.baoyou.cn.iteyeblog.request.manager;

import com.norberix.baoyou.cn.iteyeblog.entity.AppVersionEntity;
import com.norberix.baoyou.cn.iteyeblog.request.event.IteyeAppVersionHttpEvent;
import com.norberix.baoyou.cn.quote.event.base.RequestStatus;

import de.greenrobot.event.EventBus;

public class IteyeAppVersionManager {

	/**
	 * Event App Version UI Start
	 */
	public static void getIteyeAppVersionUIStart() {
		IteyeAppVersionHttpEvent event = new IteyeAppVersionHttpEvent();
		event.status = RequestStatus.UI_START;
		EventBus.getDefault().post(event);
	}

	/**
	 * Event App Version HTTP Error
	 */
	public static void getIteyeAppVersionError() {
		IteyeAppVersionHttpEvent event = new IteyeAppVersionHttpEvent();
		event.status = RequestStatus.HTTP_ERROR;
		EventBus.getDefault().post(event);
	}

	/**
	 * @param object
	 *            Event App Version HTTP Data
	 */
	public static void getIteyeAppVersionData(AppVersionEntity object) {
		// Only this method fills data; the other two events leave it at its default value.
		IteyeAppVersionHttpEvent event = new IteyeAppVersionHttpEvent();
		event.status = RequestStatus.HTTP_SUCCESS;
		event.data = object;
		EventBus.getDefault().post(event);
	}

}
