/*
 * Base database event for Qiubai results, typed to QiubaiEnitity and tagged with a numeric
 * category.
 */
package com.norberix.baoyou.cn.qiubai.request.event.base;

import com.norberix.baoyou.cn.qiubai.entity.QiubaiEnitity;
import com.norberix.baoyou.cn.quote.event.base.RequestDbEvent;

import java.io.Serializable;

public class QiubaiDbEvent extends RequestDbEvent<QiubaiEnitity> implements Serializable{

    public int category;  //类型字段
}
