/*
 * Static wrappers over xUtils DbUtils for the entity table, keyed by the qiubaiCategory column.
 * They save with the category stamped on, delete per category, and read per category in descending
 * id order, whole or paged. Each catches DbException, and the reads then return null instead of a
 * list.
 */
package com.norberix.baoyou.cn.qiubai.request.db;

import com.norberix.baoyou.cn.qiubai.entity.QiubaiEnitity;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class QiubaiDBHelper {
	/**
	 * 获取糗百列表,安装category分类
	 * @param db
	 * @param category
	 * @return 糗百列表
	 */
	public static List<QiubaiEnitity> findAllQiubaiByCategory(DbUtils db,int category) {
		List<QiubaiEnitity> list = null;
		try {
			list = db.findAll(Selector.from(QiubaiEnitity.class).where("qiubaiCategory", "=", category).orderBy("id",true));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	public static void deleteQiubai(DbUtils db,int category) {
		try {
			db.delete(QiubaiEnitity.class,WhereBuilder.b("qiubaiCategory", "=", category));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * save并且设置在数据库中的标识ID
	 * @param db
	 * @param entity
	 * @param category 糗百的分类
	 */
	public static void saveBinding(DbUtils db , QiubaiEnitity entity,int category){
		try {
			// The category is set before saving so the stored row carries it; saveBindingId then
			// writes the generated id back into the entity.
			entity.setQiubaiCategory(category);
			db.saveBindingId(entity);
		} catch (DbException e) {
		}
	}

	public static void saveAll(DbUtils db, List<QiubaiEnitity> mList, int category) {
		// Stamps every entity with the category first, then saves the whole list in one call.
		for(QiubaiEnitity entity :mList){
			entity.setQiubaiCategory(category);
		}
		try {
			db.saveBindingIdAll(mList);
		} catch (DbException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * @param db
	 * @param pageSize 　每页多少
	 * @param pageIndex 第几页
	 * @param category 类型
	 * @return
	 */
	public static List<QiubaiEnitity> findAllQiubaiByPageAndCategory(DbUtils db,
			int pageSize, int pageIndex, int category) {
		List<QiubaiEnitity> list = null;
		try {
			// Offset counts whole pages, so pageIndex starts at 0: pageSize 20 and pageIndex 2
			// skip 40 rows and return rows 41 to 60.
			list = db.findAll(
									Selector.from(QiubaiEnitity.class)
									.where("qiubaiCategory", "=", category)
									.orderBy("id",true)
									.limit(pageSize)
									.offset(pageSize * pageIndex));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Saves without touching qiubaiCategory, keeping whatever value the entity already holds.
	 */
	public static void saveBinding(DbUtils db, QiubaiEnitity entity) {
		try {
			db.saveBindingId(entity);
		} catch (DbException e) {
		}
		
	}
	
}
