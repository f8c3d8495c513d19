/*
 * Holds reading history as IteyeItemEntity rows whose type is the HISTORY value. It offers paged
 * reads, lookup of a single item, and deletion of either one article or the whole history. Paging
 * applies limit and offset over rows ordered by id, so inserting or deleting rows between calls
 * can shift what later pages contain.
 */
package com.norberix.baoyou.cn.iteyeblog.request.db;

import com.norberix.baoyou.cn.iteyeblog.entity.BlogType;
import com.norberix.baoyou.cn.iteyeblog.entity.IteyeItemEntity;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class IteyeBlogHistoryDBHelper {


    public static List<IteyeItemEntity> findAllHistoryBlogByPage(DbUtils mDbUtils, int pagesize, int pageNum) {
        List<IteyeItemEntity> lists = null;
        try {
            lists = mDbUtils.findAll(Selector.from(IteyeItemEntity.class)
                    .where("type", "=", BlogType.HISTORY.getItype())
                    .orderBy("id", true).limit(pagesize).offset(pagesize * pageNum));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return lists;
    }


		/**
		 * Takes the type as a parameter instead of using HISTORY, so it can find a row of any type
		 * by link.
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

    public static void saveBinding(DbUtils mDbUtils, IteyeItemEntity iteyeItemEntity) {
        try {
            // Here a DbException is dropped without being logged, unlike the read and delete
            // methods in this class, which print the stack trace.
            mDbUtils.saveBindingId(iteyeItemEntity);
        } catch (DbException e) {
        }
    }

    public static void deletHistory(DbUtils mDbUtils) {
        WhereBuilder where = WhereBuilder.b("type", "=", BlogType.HISTORY.getItype());
        try {
            mDbUtils.delete(IteyeItemEntity.class, where);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void deletHistoryByArticleLink(DbUtils mDbUtils, String articleLink) {
        // Both conditions must hold, so a row of another type with the same articleLink stays in
        // place.
        WhereBuilder where = WhereBuilder.b("type", "=", BlogType.HISTORY.getItype()).and("articleLink","=", articleLink);
        try {
            mDbUtils.delete(IteyeItemEntity.class, where);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

}
