/*
 * Database event whose constructor fixes category 5, matching case 0x05 in QiubaiDbEventFactory.
 */
package com.norberix.baoyou.cn.qiubai.request.event.dbevent;

import com.norberix.baoyou.cn.qiubai.request.event.base.QiubaiDbEvent;

public class QiubaiTruthImagesDbEvent extends QiubaiDbEvent {
    public QiubaiTruthImagesDbEvent() {
        category = 0x05;
    }
}
