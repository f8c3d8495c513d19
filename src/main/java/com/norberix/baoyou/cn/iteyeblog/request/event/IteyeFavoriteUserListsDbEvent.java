/*
 * A database request event whose result type is BlogUserEntity. It adds no members and implements
 * Serializable.
 */
package com.norberix.baoyou.cn.iteyeblog.request.event;

import com.norberix.baoyou.cn.iteyeblog.entity.BlogUserEntity;
import com.norberix.baoyou.cn.quote.event.base.RequestDbEvent;

import java.io.Serializable;

public class IteyeFavoriteUserListsDbEvent extends RequestDbEvent<BlogUserEntity> implements Serializable {

}
