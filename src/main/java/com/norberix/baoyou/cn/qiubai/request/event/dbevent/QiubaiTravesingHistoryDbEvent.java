/*
 * Database event whose constructor fixes category 6, matching case 0x06 in QiubaiDbEventFactory's
 * switch.
 */
package com.norberix.baoyou.cn.qiubai.request.event.dbevent;

import com.norberix.baoyou.cn.qiubai.request.event.base.QiubaiDbEvent;

public class QiubaiTravesingHistoryDbEvent extends QiubaiDbEvent{

    public QiubaiTravesingHistoryDbEvent() {
        category = 0x06;
    }
}
