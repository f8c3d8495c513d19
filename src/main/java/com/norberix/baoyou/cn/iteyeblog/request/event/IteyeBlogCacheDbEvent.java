/*
 * A database request event whose result type is BlogCacheEnity. The subclass adds nothing except a
 * distinct, serializable type.
 */
package com.norberix.baoyou.cn.iteyeblog.request.event;

import com.norberix.baoyou.cn.iteyeblog.entity.BlogCacheEnity;
import com.norberix.baoyou.cn.quote.event.base.RequestDbEvent;

import java.io.Serializable;

public class IteyeBlogCacheDbEvent extends RequestDbEvent<BlogCacheEnity> implements Serializable {

}
