/*
 * Database event whose constructor fixes category 4, matching case 0x04 in QiubaiDbEventFactory.
 */
package com.norberix.baoyou.cn.qiubai.request.event.dbevent;

import com.norberix.baoyou.cn.qiubai.request.event.base.QiubaiDbEvent;

public class QiubaiTruthImgrankDbEvent extends QiubaiDbEvent {

    public QiubaiTruthImgrankDbEvent() {
        category = 0x04;
    }

}
