/*
 * Database event whose constructor fixes category 1, matching case 0x01 in QiubaiDbEventFactory.
 */
package com.norberix.baoyou.cn.qiubai.request.event.dbevent;

import com.norberix.baoyou.cn.qiubai.request.event.base.QiubaiDbEvent;

public class QiubaiStrollSuggestDbEvent extends QiubaiDbEvent {

    public QiubaiStrollSuggestDbEvent() {
        category = 0x01;
    }
}
