/*
 * Base string HTTP event for Qiubai responses, tagged with the numeric category they belong to.
 */
package com.norberix.baoyou.cn.qiubai.request.event.base;

import com.norberix.baoyou.cn.quote.event.base.RequestStringHttpEvent;

import java.io.Serializable;

public class QiubaiStringHttpEvent extends RequestStringHttpEvent implements Serializable{

    public int category;  //类型字段

}
