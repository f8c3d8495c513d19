package com.norberix.baoyou.cn.quote.event.base;

/**
 * Event carrying a raw HTTP response body.
 */
public class RequestStringHttpEvent extends RequestEvent {
    /**
     * The unparsed body. Subscribers do their own parsing and must allow for null.
     */
    public String data;
}
