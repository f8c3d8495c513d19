/*
 * A list-result HTTP request event whose element type is IteyeItemEntity. It is serializable and
 * declares no members.
 */
package com.norberix.baoyou.cn.iteyeblog.request.event;

import com.norberix.baoyou.cn.iteyeblog.entity.IteyeItemEntity;
import com.norberix.baoyou.cn.quote.event.base.RequestListHttpEvent;

import java.io.Serializable;

public class IteyeHttpEvent extends RequestListHttpEvent<IteyeItemEntity> implements Serializable {

}
