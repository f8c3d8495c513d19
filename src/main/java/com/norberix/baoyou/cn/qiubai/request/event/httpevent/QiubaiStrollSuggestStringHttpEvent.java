/*
 * String HTTP event whose constructor fixes category 1, matching case 0x01 in
 * QiubaiStringHttpEventFactory's switch.
 */
package com.norberix.baoyou.cn.qiubai.request.event.httpevent;

import com.norberix.baoyou.cn.qiubai.request.event.base.QiubaiStringHttpEvent;

public class QiubaiStrollSuggestStringHttpEvent extends QiubaiStringHttpEvent {
    public QiubaiStrollSuggestStringHttpEvent() {
        category = 0x01;
    }
}
