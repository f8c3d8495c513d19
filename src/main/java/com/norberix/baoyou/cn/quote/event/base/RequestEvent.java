package com.norberix.baoyou.cn.quote.event.base;

import java.io.Serializable;

/**
 * Base of every event posted on the EventBus; subscribers switch on status.
 */
public class RequestEvent implements Serializable {
    /**
     * Unset means null, and a switch on a null enum throws NullPointerException.
     */
    public RequestStatus status;
}
