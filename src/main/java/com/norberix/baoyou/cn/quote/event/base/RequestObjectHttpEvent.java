package com.norberix.baoyou.cn.quote.event.base;

/**
 * Event carrying one object parsed from an HTTP response.
 */
public class RequestObjectHttpEvent<T> extends RequestEvent {
    /**
     * The parsed object; T is fixed where the event type is declared or used.
     */
    public T data;
}
