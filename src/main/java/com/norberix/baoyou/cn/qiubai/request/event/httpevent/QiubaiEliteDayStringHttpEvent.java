/*
 * String HTTP event whose constructor fixes category 3, matching case 0x03 in
 * QiubaiStringHttpEventFactory.
 */
package com.norberix.baoyou.cn.qiubai.request.event.httpevent;

import com.norberix.baoyou.cn.qiubai.request.event.base.QiubaiStringHttpEvent;

public class QiubaiEliteDayStringHttpEvent extends QiubaiStringHttpEvent {
    public QiubaiEliteDayStringHttpEvent() {
        category = 0x03;
    }
}
