/*
 * Reads pages of favorite blog items through IteyeFavoriteBlogDBHelper and posts them as
 * IteyeFavoriteBlogListsDbEvent on EventBus. The first page (index 0) reports DB_START or DB_NONE.
 * Later pages report DB_SUCCESS or DB_NONE, so an empty later page carries the same status as an
 * empty first page. A null query result becomes an empty list before posting.
 */
package com.norberix.baoyou.cn.iteyeblog.request.manager;

import com.norberix.baoyou.cn.iteyeblog.entity.IteyeItemEntity;
import com.norberix.baoyou.cn.iteyeblog.request.db.IteyeFavoriteBlogDBHelper;
import com.norberix.baoyou.cn.iteyeblog.request.event.IteyeFavoriteBlogListsDbEvent;
import com.norberix.baoyou.cn.quote.event.base.RequestStatus;
import com.norberix.baoyou.cn.quote.util.L;
import com.lidroid.xutils.DbUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class IteyeFavoriteBlogListsManager {

	/**
	 * Event Iteye FavoriteBlog First Page DB Data
	 * 
	 * @param db
	 * @param pageSize
	 */
	public static void getIteyeFavoriteBlogDbByPageFirst(DbUtils db, int pageSize) {
		// pageIndex start 0
		int pageIndex = 0;
		// Index 0 and pageSize go straight to the helper, which decides how they map to rows.
		List<IteyeItemEntity> list = IteyeFavoriteBlogDBHelper.findAllFavoriteBlogByPage(db, pageSize, pageIndex);
		L.e("baoyou", "IteyeFavoriteBlogListsManager getIteyeFavoriteBlogDbByPageFirst" + (list == null ? list : list.toString()));
		IteyeFavoriteBlogListsDbEvent event = new IteyeFavoriteBlogListsDbEvent();
		// Null or empty gives DB_NONE; any items give DB_START, which sets the first page apart
		// from later ones.
		event.status = (list == null || list.size() == 0) ? RequestStatus.DB_NONE : RequestStatus.DB_START;
		// Replacing null means subscribers always get a list they can iterate.
		if (list == null) {
			list = new ArrayList<IteyeItemEntity>();
		}
		event.mDataList = list;
		EventBus.getDefault().post(event);

	}

	/**
	 * Event Iteye FavoriteBlog DB Data Page
	 * 
	 * @param db
	 * @param pageSize
	 * @param pageIndex
	 */
	public static void getIteyeFavoriteBlogDbByPage(DbUtils db, int pageSize, int pageIndex) {
		List<IteyeItemEntity> list = IteyeFavoriteBlogDBHelper.findAllFavoriteBlogByPage(db, pageSize, pageIndex);
		L.e("baoyou", "IteyeFavoriteBlogListsManager getIteyeFavoriteBlogDbByPage" + (list == null ? list : list.toString()));
		IteyeFavoriteBlogListsDbEvent event = new IteyeFavoriteBlogListsDbEvent();
		// An empty later page gives DB_NONE, and a non-empty one gives DB_SUCCESS.
		event.status = (list == null || list.size() == 0) ? RequestStatus.DB_NONE : RequestStatus.DB_SUCCESS;
		if (list == null) {
			list = new ArrayList<IteyeItemEntity>();
		}
		event.mDataList = list;
		EventBus.getDefault().post(event);

	}

}
