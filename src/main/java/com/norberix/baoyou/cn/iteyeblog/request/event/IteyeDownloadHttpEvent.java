/*
 * An HTTP request event whose object result is typed as FileChangeEnity. It is serializable and
 * has no members of its own.
 */
package com.norberix.baoyou.cn.iteyeblog.request.event;

import com.norberix.baoyou.cn.iteyeblog.entity.FileChangeEnity;
import com.norberix.baoyou.cn.quote.event.base.RequestObjectHttpEvent;

import java.io.Serializable;

public class IteyeDownloadHttpEvent extends RequestObjectHttpEvent<FileChangeEnity> implements Serializable {

}
