/*
 * Callback the adapter calls with the entity whose picture was tapped.
 */
package com.norberix.baoyou.cn.qiubai.listener;

import com.norberix.baoyou.cn.qiubai.entity.QiubaiEnitity;

public interface QiubaiPicOnclickable {
	public void onQiubaiClick(QiubaiEnitity qiubaiEnitity);
}
