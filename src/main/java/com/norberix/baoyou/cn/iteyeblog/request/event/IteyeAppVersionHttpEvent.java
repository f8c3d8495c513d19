/*
 * An HTTP request event whose object result is typed as AppVersionEntity. It adds no members of
 * its own beyond the base class.
 */
package com.norberix.baoyou.cn.iteyeblog.request.event;

import com.norberix.baoyou.cn.iteyeblog.entity.AppVersionEntity;
import com.norberix.baoyou.cn.quote.event.base.RequestObjectHttpEvent;

import java.io.Serializable;

public class IteyeAppVersionHttpEvent extends RequestObjectHttpEvent<AppVersionEntity> implements
		Serializable {

}
