/*
 * Holds string keys under which an entity and an image location are stored.
 */
package com.norberix.baoyou.cn.qiubai.constants;

public class QiubaiConstants {
	/**
	 * 存储的key
	 */
	public static final String QIUBAI_ENTITY = "qiubai_entity";
	public static final String QIUBAI_PIC_HIGH_LOC = "qiubai_pic_high_loc";
	
}
