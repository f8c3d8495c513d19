package com.norberix.baoyou.cn.quote.event.base;

import java.util.List;

/**
 * Event carrying rows read from the database.
 */
public class RequestDbEvent<T> extends RequestEvent {
    /**
     * DB_NONE may come with a null or empty list.
     */
    public List<T> mDataList;
}
