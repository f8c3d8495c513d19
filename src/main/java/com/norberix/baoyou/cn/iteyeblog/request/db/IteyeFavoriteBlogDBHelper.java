/*
 * Manages IteyeItemEntity rows whose type is the CONCERN value, which share a table with the rows
 * of other types. Rows are read one page at a time, ordered by id, and removed one article link at
 * a time.
 */
package com.norberix.baoyou.cn.iteyeblog.request.db;

import com.norberix.baoyou.cn.iteyeblog.entity.BlogType;
import com.norberix.baoyou.cn.iteyeblog.entity.IteyeItemEntity;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class IteyeFavoriteBlogDBHelper {

    /**
     * CONCERN-typed rows. With pagesize 10 and pageNum 1, rows 10 to 19 are returned, and null is
     * returned when the query throws.
     */
    public static List<IteyeItemEntity> findAllFavoriteBlogByPage(DbUtils mDbUtils, int pagesize, int pageNum) {
        List<IteyeItemEntity> lists = null;
        try {
            lists = mDbUtils.findAll(Selector.from(IteyeItemEntity.class)
                    .where("type", "=", BlogType.CONCERN.getItype())
                    .orderBy("id", true).limit(pagesize).offset(pagesize * pageNum));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return lists;
    }

    public static void deletConcernByArticleLink(DbUtils mDbUtils, String articleLink) {
        // Limiting the delete to CONCERN leaves rows of other types with the same link untouched.
        WhereBuilder where = WhereBuilder.b("type", "=", BlogType.CONCERN.getItype()).and("articleLink","=", articleLink);
        try {
            mDbUtils.delete(IteyeItemEntity.class, where);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
