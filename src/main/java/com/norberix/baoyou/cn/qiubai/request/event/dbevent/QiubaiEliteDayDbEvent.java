/*
 * Database event whose constructor fixes category 3, matching case 0x03 in QiubaiDbEventFactory.
 */
package com.norberix.baoyou.cn.qiubai.request.event.dbevent;

import com.norberix.baoyou.cn.qiubai.request.event.base.QiubaiDbEvent;

public class QiubaiEliteDayDbEvent extends QiubaiDbEvent {

    public QiubaiEliteDayDbEvent() {
        category = 0x03;
    }
}
