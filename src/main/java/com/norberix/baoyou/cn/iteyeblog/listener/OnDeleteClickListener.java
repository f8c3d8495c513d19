/*
 * Callback for deleting a favourite, which passes the user entity to remove.
 */
package com.norberix.baoyou.cn.iteyeblog.listener;

import com.norberix.baoyou.cn.iteyeblog.entity.BlogUserEntity;

/**
 * 删除监听
 * 
 * 
 */
public interface OnDeleteClickListener {
	void ondeleteFavoriteClick(BlogUserEntity blogUserEntity);
}
