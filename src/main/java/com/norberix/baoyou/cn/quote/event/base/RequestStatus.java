package com.norberix.baoyou.cn.quote.event.base;

/**
 * Stage of a request that an event reports: UI_* from the screen, HTTP_* from the network and
 * DB_* from the local database.
 */
public enum RequestStatus {
    /**
     * A subscriber switch ignores statuses it has no case for, as the feed fragment does.
     */
    UI_START, UI_ERROR, UI_SUCCESS, UI_REFRESH,
    HTTP_START, HTTP_SUCCESS, HTTP_ERROR,
    DB_START, DB_SUCCESS, DB_NONE, DB_NO_MORE
}
