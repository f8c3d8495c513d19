/*
 * String HTTP event whose constructor fixes category 5, matching case 0x05 in
 * QiubaiStringHttpEventFactory's switch.
 */
package com.norberix.baoyou.cn.qiubai.request.event.httpevent;

import com.norberix.baoyou.cn.qiubai.request.event.base.QiubaiStringHttpEvent;

public class QiubaiTruthImagesStringHttpEvent extends QiubaiStringHttpEvent {
    public QiubaiTruthImagesStringHttpEvent() {
        category = 0x05;
    }
}
