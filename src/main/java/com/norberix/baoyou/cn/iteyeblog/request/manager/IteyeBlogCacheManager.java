/*
 * Posts IteyeBlogCacheDbEvent on EventBus for the blog cache. There are start markers for the
 * database and HTTP steps, and the result of looking up one cached entry by URL through
 * BlogCacheDBHelper.
 */
package com.norberix.baoyou.cn.iteyeblog.request.manager;

import com.norberix.baoyou.cn.iteyeblog.entity.BlogCacheEnity;
import com.norberix.baoyou.cn.iteyeblog.request.db.BlogCacheDBHelper;
import com.norberix.baoyou.cn.iteyeblog.request.event.IteyeBlogCacheDbEvent;
import com.norberix.baoyou.cn.quote.event.base.RequestStatus;
import com.lidroid.xutils.DbUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class IteyeBlogCacheManager {

	/**
	 * Event Blog Cache Event DB Start
	 */
	public static void getBlogCacheDbDataStart() {

		IteyeBlogCacheDbEvent event = new IteyeBlogCacheDbEvent();
		event.status = RequestStatus.DB_START;
		EventBus.getDefault().post(event);
	}

	/**
	 * Event Blog Cache Event HTTP Start
	 */
	public static void getBlogCacheHttpDataStart() {

		IteyeBlogCacheDbEvent event = new IteyeBlogCacheDbEvent();
		event.status = RequestStatus.HTTP_START;
		EventBus.getDefault().post(event);
	}

	/**
	 * Event Blog Cache Event DB Data Succcess
	 * 
	 * @param db
	 * @param url
	 */
	public static void getBlogCacheDbData(DbUtils db, String url) {
		// The list stays null on a miss and is created only for a hit.
		List<BlogCacheEnity> list = null;
		BlogCacheEnity items = BlogCacheDBHelper.findOne(db, url);
		if (items != null) {
			// A single found entry is wrapped in a one-element list so listeners get the same
			// mDataList shape as the other list events.
			list = new ArrayList<BlogCacheEnity>();
			list.add(items);
		}
		IteyeBlogCacheDbEvent event = new IteyeBlogCacheDbEvent();
		// A hit posts DB_SUCCESS with a list of one entry; a miss posts DB_NONE and leaves
		// mDataList unset.
		if (list != null) {
			event.mDataList = list;
			event.status = RequestStatus.DB_SUCCESS;
		} else {
			event.status = RequestStatus.DB_NONE;
		}
		EventBus.getDefault().post(event);
	}

	/**
	 * Event Blog Cache Event DB Data Error
	 */
	public static void getBlogCacheDbDataError() {
		List<BlogCacheEnity> list = null;
		IteyeBlogCacheDbEvent event = new IteyeBlogCacheDbEvent();
		event.status = RequestStatus.DB_START;
		event.mDataList = list;
		EventBus.getDefault().post(event);
	}
}
