/*
 * A database request event for IteyeItemEntity results. It declares no members and is marked
 * Serializable.
 */
package com.norberix.baoyou.cn.iteyeblog.request.event;

import com.norberix.baoyou.cn.iteyeblog.entity.IteyeItemEntity;
import com.norberix.baoyou.cn.quote.event.base.RequestDbEvent;

import java.io.Serializable;

public class IteyeDbEvent extends RequestDbEvent<IteyeItemEntity> implements Serializable {

}
