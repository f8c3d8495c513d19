/*
 * Keeps a cached copy of blog list items in the IteyeItemEntity table and marks each one with the
 * CACHE type value, so these rows share the table with other types without mixing. saveAll stamps
 * and stores a list, findAllCache reads it back, and deleteAll clears only the CACHE rows.
 */
package com.norberix.baoyou.cn.iteyeblog.request.db;

import com.norberix.baoyou.cn.iteyeblog.entity.BlogType;
import com.norberix.baoyou.cn.iteyeblog.entity.IteyeItemEntity;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class IteyeBlogCacheDBHelper {

	public static List<IteyeItemEntity> findAllCache(DbUtils mDbUtils) {
		List<IteyeItemEntity> lists = null;
		try {
			// Returns null rather than an empty list when the query throws.
			lists = mDbUtils.findAll(Selector.from(IteyeItemEntity.class).where("type", "=", BlogType.CACHE.getItype()));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return lists;
	}

	public static void deleteAll(DbUtils mDbUtils) {
		WhereBuilder where = WhereBuilder.b("type", "=", BlogType.CACHE.getItype());
		try {
            mDbUtils.delete(IteyeItemEntity.class, where);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public static void saveAll(DbUtils mDbUtils, List<IteyeItemEntity> mList) {

		// This changes the type on the caller's own entity objects before they are saved. A null
		// list throws here, outside the try.
		for (IteyeItemEntity mEntity : mList) {
			mEntity.setType(BlogType.CACHE.getItype());
		}
		
		try {
			mDbUtils.saveBindingIdAll(mList);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
}
