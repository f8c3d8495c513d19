/*
 * Serializable string HTTP event that adds nothing to its base class.
 */
package com.norberix.baoyou.cn.ofo.request.event;

import com.norberix.baoyou.cn.quote.event.base.RequestStringHttpEvent;

import java.io.Serializable;

public class OfoStringHttpEvent extends RequestStringHttpEvent implements Serializable {
}
