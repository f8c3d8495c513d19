package com.norberix.baoyou.cn.quote.event.base;

/**
 * Event for an HTTP response parsed into a list of T.
 */
public class RequestListHttpEvent<T> extends RequestEvent {
}
