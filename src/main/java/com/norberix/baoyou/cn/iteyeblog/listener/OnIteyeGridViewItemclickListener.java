/*
 * Callback for a click on a home grid item, which passes the clicked GridEntity.
 */
package com.norberix.baoyou.cn.iteyeblog.listener;

import com.norberix.baoyou.cn.iteyeblog.entity.GridEntity;

/**
 * 主页菜单key
 * 
 * 
 */
public interface OnIteyeGridViewItemclickListener {
	void OnIteyeGridViewItemclick(GridEntity gridEntity);
}
