/*
 * Serializable string-result HTTP request event that adds no members to its base class.
 */
package com.norberix.baoyou.cn.iteyeblog.request.event;

import com.norberix.baoyou.cn.quote.event.base.RequestStringHttpEvent;

import java.io.Serializable;

public class IteyeBlogListsStringHttpEvent extends RequestStringHttpEvent implements
		Serializable {

}
