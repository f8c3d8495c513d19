/*
 * String HTTP event whose constructor fixes category 4, matching case 0x04 in
 * QiubaiStringHttpEventFactory's switch.
 */
package com.norberix.baoyou.cn.qiubai.request.event.httpevent;

import com.norberix.baoyou.cn.qiubai.request.event.base.QiubaiStringHttpEvent;

public class QiubaiTruthImgrankStringHttpEvent extends QiubaiStringHttpEvent {
    public QiubaiTruthImgrankStringHttpEvent() {
        category = 0x04;
    }
}
