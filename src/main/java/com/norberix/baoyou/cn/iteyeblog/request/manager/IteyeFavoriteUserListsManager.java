/*
 * Reads pages of favorite users through IteyeFavoriteUserDBHelper and posts them as
 * IteyeFavoriteUserListsDbEvent on EventBus. The first page (index 0) reports DB_START or DB_NONE,
 * and later pages report DB_SUCCESS or DB_NO_MORE. A null query result becomes an empty list
 * before posting, and each result is logged first.
 */
package com.norberix.baoyou.cn.iteyeblog.request.manager;

import com.norberix.baoyou.cn.iteyeblog.entity.BlogUserEntity;
import com.norberix.baoyou.cn.iteyeblog.request.db.IteyeFavoriteUserDBHelper;
import com.norberix.baoyou.cn.iteyeblog.request.event.IteyeFavoriteUserListsDbEvent;
import com.norberix.baoyou.cn.quote.event.base.RequestStatus;
import com.norberix.baoyou.cn.quote.util.L;
import com.lidroid.xutils.DbUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class IteyeFavoriteUserListsManager {

	/**
	 * Event Iteye FavoriteUser First Page DB Data
	 * 
	 * @param db
	 * @param pageSize
	 */
	public static void getIteyeFavoriteUserDbByPageFirst(DbUtils db, int pageSize) {
		// pageIndex start 0
		int pageIndex = 0;
		// Index 0 and pageSize go straight to the helper, which decides how they map to rows.
		List<BlogUserEntity> list = IteyeFavoriteUserDBHelper.findAllFavoriteUserByPage(db, pageSize, pageIndex);
		L.e("baoyou", " getIteyeHistoryDbByPageFirst" + (list == null ? list : list.toString()));
		IteyeFavoriteUserListsDbEvent event = new IteyeFavoriteUserListsDbEvent();
		// Status is chosen before null is replaced: no users give DB_NONE, and two users give
		// DB_START.
		event.status = (list == null || list.size() == 0) ? RequestStatus.DB_NONE : RequestStatus.DB_START;
		if (list == null) {
			list = new ArrayList<BlogUserEntity>();
		}
		event.mDataList = list;
		EventBus.getDefault().post(event);

	}

	/**
	 * Event Iteye FavoriteUser DB Data Page
	 * 
	 * @param db
	 * @param pageSize
	 * @param pageIndex
	 */
	public static void getIteyeFavoriteUserDbByPage(DbUtils db, int pageSize, int pageIndex) {
		List<BlogUserEntity> list = IteyeFavoriteUserDBHelper.findAllFavoriteUserByPage(db, pageSize, pageIndex);
		L.e("baoyou", " getIteyeHistoryDbByPage" + (list == null ? list : list.toString()));
		IteyeFavoriteUserListsDbEvent event = new IteyeFavoriteUserListsDbEvent();
		// An empty later page gives DB_NO_MORE, which tells the list no further pages exist; items
		// give DB_SUCCESS.
		event.status = (list == null || list.size() == 0) ? RequestStatus.DB_NO_MORE : RequestStatus.DB_SUCCESS;
		if (list == null) {
			list = new ArrayList<BlogUserEntity>();
		}
		event.mDataList = list;
		EventBus.getDefault().post(event);

	}

}
