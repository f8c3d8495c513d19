/*
 * Stores BlogUserEntity rows identified by their userLink column. It provides a paged list in id
 * order, a lookup by link, a save, and a delete by link. There is no type filter here, so every
 * BlogUserEntity row belongs to the paged list. Every method logs DbException and continues, so
 * callers see only null or no effect.
 */
package com.norberix.baoyou.cn.iteyeblog.request.db;

import com.norberix.baoyou.cn.iteyeblog.entity.BlogUserEntity;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class IteyeFavoriteUserDBHelper {

    public static List<BlogUserEntity> findAllFavoriteUserByPage(DbUtils mDbUtils, int pagesize, int pageNum) {
        List<BlogUserEntity> lists = null;
        try {
            lists = mDbUtils.findAll(Selector.from(BlogUserEntity.class)
                    .orderBy("id", true).limit(pagesize).offset(pagesize * pageNum));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return lists;
    }

		public static BlogUserEntity findOneByUserLink(DbUtils mDbUtils, String userLink) {
			BlogUserEntity item = null;
			try {
				// A failed query also leaves item null, so the caller cannot tell a failure from a
				// link that is not stored.
				item = mDbUtils.findFirst(Selector.from(BlogUserEntity.class)
								.where("userLink", "=", userLink));
			} catch (DbException e) {
				e.printStackTrace();
			}
			return item;
		}

    public static void saveBind(DbUtils mDbUtils, BlogUserEntity mBlogUserEntity) {
        try {
            mDbUtils.saveBindingId(mBlogUserEntity);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void deleteBlogUserEntity(DbUtils mDbUtils, String userLink) {
        // Deletes every row that has this userLink, so if the same link was saved more than once,
        // all copies are removed.
        WhereBuilder where = WhereBuilder.b("userLink","=", userLink);
        try {
            mDbUtils.delete(BlogUserEntity.class, where);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
