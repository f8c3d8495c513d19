/*
 * A database request event carrying IteyeItemEntity results, given a separate serializable type
 * with no added members.
 */
package com.norberix.baoyou.cn.iteyeblog.request.event;

import com.norberix.baoyou.cn.iteyeblog.entity.IteyeItemEntity;
import com.norberix.baoyou.cn.quote.event.base.RequestDbEvent;

import java.io.Serializable;

public class IteyeFavoriteBlogListsDbEvent extends RequestDbEvent<IteyeItemEntity> implements Serializable {

}
