/*
 * Database event whose constructor fixes category 2, matching case 0x02 in QiubaiDbEventFactory.
 */
package com.norberix.baoyou.cn.qiubai.request.event.dbevent;

import com.norberix.baoyou.cn.qiubai.request.event.base.QiubaiDbEvent;

public class QiubaiStrollLatestDbEvent extends QiubaiDbEvent {
    public QiubaiStrollLatestDbEvent() {
        category = 0x02;
    }
}
