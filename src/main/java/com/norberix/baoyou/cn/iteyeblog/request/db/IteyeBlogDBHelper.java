/*
 * Reads and writes IteyeItemEntity rows for whatever type value the caller passes in, rather than
 * a fixed one, and uses the type column together with articleLink to find a single item. Lookups
 * return null when the query throws. The two write methods drop DbException without logging it.
 */
package com.norberix.baoyou.cn.iteyeblog.request.db;

import com.norberix.baoyou.cn.iteyeblog.entity.IteyeItemEntity;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class IteyeBlogDBHelper {

	public static List<IteyeItemEntity> findAllByType(DbUtils mDbUtils, int itype) {
		List<IteyeItemEntity> lists = null;
		try {
			lists = mDbUtils.findAll(Selector.from(IteyeItemEntity.class).where("type", "=", itype));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return lists;
	}

	/**
	 * Both columns must match, so the same article stored under a different type is not returned.
	 */
	public static IteyeItemEntity findOneByArticleLinkType(DbUtils mDbUtils, String articleLink, int itype) {
		IteyeItemEntity item = null;
		try {
			item = mDbUtils.findFirst(Selector.from(IteyeItemEntity.class).where("articleLink", "=", articleLink)
					.and("type", "=", itype));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return item;
	}

    public static void saveBinding(DbUtils mDbUtils, IteyeItemEntity mIteyeItemEntity) {
        try {
            mDbUtils.saveBindingId(mIteyeItemEntity);
        } catch (DbException e) {
        }
    }

	/**
	 * Writes through plain save instead of the saveBindingId call used by saveBinding above. Any
	 * DbException is discarded.
	 */
	public static void saveOrUpdate(DbUtils mDbUtils, IteyeItemEntity mIteyeItemEntity) {
		try {
			mDbUtils.save(mIteyeItemEntity);
		} catch (DbException e) {
		}
	}

}
