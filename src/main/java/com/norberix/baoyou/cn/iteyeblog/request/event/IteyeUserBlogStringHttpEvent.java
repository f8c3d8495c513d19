/*
 * A string-result HTTP request event declared as its own serializable class, with no members
 * added.
 */
package com.norberix.baoyou.cn.iteyeblog.request.event;

import com.norberix.baoyou.cn.quote.event.base.RequestStringHttpEvent;

import java.io.Serializable;

public class IteyeUserBlogStringHttpEvent extends RequestStringHttpEvent implements
		Serializable {

}
