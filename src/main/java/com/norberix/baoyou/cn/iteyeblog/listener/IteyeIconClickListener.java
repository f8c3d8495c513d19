/*
 * Callback for a click on a user's icon, which hands over the clicked blog entry.
 */
package com.norberix.baoyou.cn.iteyeblog.listener;

import com.norberix.baoyou.cn.iteyeblog.entity.IteyeItemEntity;

/**
 * 用户图标监听事件
 * 
 * 
 */
public interface IteyeIconClickListener {
	void OnIteyeIconClick(IteyeItemEntity iteyeItemEntity);
}
