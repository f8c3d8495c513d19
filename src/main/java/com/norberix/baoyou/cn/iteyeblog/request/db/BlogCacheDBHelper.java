/*
 * Looks up and stores BlogCacheEnity rows, matching on the url column, through a caller-supplied
 * DbUtils. Both methods catch DbException, so a failed query shows up only as a null result, and a
 * failed save is silently skipped.
 */
package com.norberix.baoyou.cn.iteyeblog.request.db;

import com.norberix.baoyou.cn.iteyeblog.entity.BlogCacheEnity;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

public class BlogCacheDBHelper {

	public static BlogCacheEnity findOne(DbUtils mDbUtils, String url) {
		BlogCacheEnity item = null;
		try {
			item = mDbUtils.findFirst(Selector.from(BlogCacheEnity.class).where("url", "=", url));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return item;
	}

    public static void saveBinding(DbUtils mDbUtils, BlogCacheEnity mBlogCacheEnity) {
        try {
            mDbUtils.saveBindingId(mBlogCacheEnity);
        } catch (DbException e) {
        }
    }

}
