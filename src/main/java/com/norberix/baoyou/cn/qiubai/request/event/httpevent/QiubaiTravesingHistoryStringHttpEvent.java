/*
 * String HTTP event whose constructor fixes category 6, matching case 0x06 in
 * QiubaiStringHttpEventFactory's switch.
 */
package com.norberix.baoyou.cn.qiubai.request.event.httpevent;

import com.norberix.baoyou.cn.qiubai.request.event.base.QiubaiStringHttpEvent;

public class QiubaiTravesingHistoryStringHttpEvent extends QiubaiStringHttpEvent {
    public QiubaiTravesingHistoryStringHttpEvent() {
        category = 0x06;
    }
}
