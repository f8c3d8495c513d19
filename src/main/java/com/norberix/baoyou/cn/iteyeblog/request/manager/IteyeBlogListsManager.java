/*
 * Turns blog-list responses and cache reads into EventBus events. Strings from IteyeHttpRequest go
 * out as IteyeBlogListsStringHttpEvent with UI_START, HTTP_START, HTTP_SUCCESS or HTTP_ERROR. The
 * cached list read from the database goes out as IteyeBlogListsDbEvent.
 */
package com.norberix.baoyou.cn.iteyeblog.request.manager;

import com.norberix.baoyou.cn.iteyeblog.entity.IteyeItemEntity;
import com.norberix.baoyou.cn.iteyeblog.request.db.IteyeBlogCacheDBHelper;
import com.norberix.baoyou.cn.iteyeblog.request.event.IteyeBlogListsDbEvent;
import com.norberix.baoyou.cn.iteyeblog.request.event.IteyeBlogListsStringHttpEvent;
import com.norberix.baoyou.cn.quote.event.base.RequestStatus;
import com.lidroid.xutils.DbUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class IteyeBlogListsManager {

	/**
	 * Event Main UI Refresh
	 */
	public static void getIteyeMainUIRefresh() {
		IteyeBlogListsStringHttpEvent event = new IteyeBlogListsStringHttpEvent();
		event.status = RequestStatus.UI_START;
		EventBus.getDefault().post(event);
	}

	/**
	 * Event Iteye First Http Start
	 * 
	 * @param data
	 */
	public static void getIteyeByPageFirst(String data) {
		// Used for page 1, so HTTP_START with data tells listeners to treat the string as a fresh
		// first page.
		IteyeBlogListsStringHttpEvent event = new IteyeBlogListsStringHttpEvent();
		event.status = RequestStatus.HTTP_START;
		event.data = data;
		EventBus.getDefault().post(event);
	}

	/**
	 * Event Iteye Http Data Succcess
	 * 
	 * @param data
	 */
	public static void getIteyeByPage(String data) {

		// Used for every page after the first; HTTP_SUCCESS marks the string as more items to
		// append.
		IteyeBlogListsStringHttpEvent event = new IteyeBlogListsStringHttpEvent();
		event.status = RequestStatus.HTTP_SUCCESS;
		event.data = data;
		EventBus.getDefault().post(event);
	}

	/**
	 * Event Iteye Http Data Error
	 */
	public static void getIteyeByPageError() {

		IteyeBlogListsStringHttpEvent event = new IteyeBlogListsStringHttpEvent();
		event.status = RequestStatus.HTTP_ERROR;
		EventBus.getDefault().post(event);
	}

	/**
	 * Reads the whole cache with findAllCache in one call, with no page size or index.
	 */
	public static void getIteyeDbByPageFirst(DbUtils db) {
		List<IteyeItemEntity> list = IteyeBlogCacheDBHelper.findAllCache(db);
		IteyeBlogListsDbEvent event = new IteyeBlogListsDbEvent();
		// Status is chosen before null is replaced: no entries give DB_NONE with an empty list,
		// and five entries give DB_SUCCESS.
		event.status = (list == null || list.size() == 0) ? RequestStatus.DB_NONE : RequestStatus.DB_SUCCESS;
		if (list == null) {
			list = new ArrayList<IteyeItemEntity>();
		}
		event.mDataList = list;
		EventBus.getDefault().post(event);
	}
}
