/*
 * Reads pages of history items from the DbUtils database through IteyeBlogHistoryDBHelper and
 * posts them as IteyeBlogHistoryListsDbEvent on EventBus, each with a status for the list view.
 * The first page (index 0) reports DB_START or DB_NONE, later pages report DB_SUCCESS or
 * DB_NO_MORE, and a lookup by link reports DB_SUCCESS or DB_NONE. Paged calls turn a null result
 * into an empty list before posting. Each read is logged before it is posted.
 */
package com.norberix.baoyou.cn.iteyeblog.request.manager;

import com.norberix.baoyou.cn.iteyeblog.entity.IteyeItemEntity;
import com.norberix.baoyou.cn.iteyeblog.request.db.IteyeBlogHistoryDBHelper;
import com.norberix.baoyou.cn.iteyeblog.request.event.IteyeBlogHistoryListsDbEvent;
import com.norberix.baoyou.cn.quote.event.base.RequestStatus;
import com.norberix.baoyou.cn.quote.util.L;
import com.lidroid.xutils.DbUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class IteyeBlogHistoryListsManager {

	/**
	 * Event Iteye History UI Start
	 */
	public static void getIteyeHistoryDbUIStart() {

		IteyeBlogHistoryListsDbEvent event = new IteyeBlogHistoryListsDbEvent();
		event.status = RequestStatus.UI_START;
		EventBus.getDefault().post(event);
	}

	/**
	 * Event Iteye History First Page DB Data
	 * 
	 * @param db
	 * @param pageSize
	 */
	public static void getIteyeHistoryDbByPageFirst(DbUtils db, int pageSize) {
		// pageIndex start 0
		int pageIndex = 0;
		// pageSize and index 0 go straight to the helper, which decides how the index maps to
		// rows.
		List<IteyeItemEntity> list = IteyeBlogHistoryDBHelper.findAllHistoryBlogByPage(db, pageSize, pageIndex);
		L.e("baoyou", " IteyeBlogHistoryListsManager getIteyeHistoryDbByPageFirst " + (list == null ? list : list.toString()));
		IteyeBlogHistoryListsDbEvent event = new IteyeBlogHistoryListsDbEvent();
		// Status is chosen before null is replaced: null or empty gives DB_NONE, and three items
		// give DB_START, which sets the first page apart from later pages marked DB_SUCCESS.
		event.status = (list == null || list.size() == 0) ? RequestStatus.DB_NONE : RequestStatus.DB_START;
		// Replacing null means subscribers can iterate mDataList without a null check.
		if (list == null) {
			list = new ArrayList<IteyeItemEntity>();
		}
		event.mDataList = list;
		EventBus.getDefault().post(event);

	}

	/**
	 * Event Iteye History DB Data Page
	 * 
	 * @param db
	 * @param pageSize
	 * @param pageIndex
	 */
	public static void getIteyeHistoryDbByPage(DbUtils db, int pageSize, int pageIndex) {
		List<IteyeItemEntity> list = IteyeBlogHistoryDBHelper.findAllHistoryBlogByPage(db, pageSize, pageIndex);
		L.e("baoyou", "IteyeBlogHistoryListsManager getIteyeHistoryDbByPage" + (list == null ? list : list.toString()));
		IteyeBlogHistoryListsDbEvent event = new IteyeBlogHistoryListsDbEvent();
		// An empty later page, for example pageIndex 2 with no rows, gives DB_NO_MORE; any items
		// give DB_SUCCESS.
		event.status = (list == null || list.size() == 0) ? RequestStatus.DB_NO_MORE : RequestStatus.DB_SUCCESS;
		if (list == null) {
			list = new ArrayList<IteyeItemEntity>();
		}
		event.mDataList = list;
		EventBus.getDefault().post(event);

	}

	/**
	 * Event Iteye History DB Data By Link
	 * 
	 * @param db
	 * @param articleLink
	 * @param articleType
	 */
	public static void getIteyeHistoryDbByLink(DbUtils db, String articleLink, int articleType) {
		// The list is created non-null here and receives only the one matching entry, so the
		// posted list has zero or one element.
		List<IteyeItemEntity> list = new ArrayList<IteyeItemEntity>();
		IteyeItemEntity items = IteyeBlogHistoryDBHelper.findOneByArticleLinkType(db, articleLink, articleType);
		if (items != null) {
			list.add(items);
		}
		L.e("baoyou", "IteyeBlogHistoryListsManager getIteyeHistoryDbByLink" + (list == null ? list : list.toString()));
		IteyeBlogHistoryListsDbEvent event = new IteyeBlogHistoryListsDbEvent();
		// One matching entry posts DB_SUCCESS; no match posts DB_NONE with an empty list.
		event.status = (list == null || list.size() == 0) ? RequestStatus.DB_NONE : RequestStatus.DB_SUCCESS;
		event.mDataList = list;
		EventBus.getDefault().post(event);

	}

	/**
	 * Event Iteye History DB Start
	 */
	public static void getIteyeHistoryDbStart() {

		// A bare start marker with no list, posted before any database read.
		IteyeBlogHistoryListsDbEvent event = new IteyeBlogHistoryListsDbEvent();
		event.status = RequestStatus.DB_START;
		EventBus.getDefault().post(event);
	}

}
