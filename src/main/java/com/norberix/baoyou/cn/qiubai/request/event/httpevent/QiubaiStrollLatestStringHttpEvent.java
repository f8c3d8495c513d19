/*
 * String HTTP event whose constructor fixes category 2, matching case 0x02 in
 * QiubaiStringHttpEventFactory's switch.
 */
package com.norberix.baoyou.cn.qiubai.request.event.httpevent;

import com.norberix.baoyou.cn.qiubai.request.event.base.QiubaiStringHttpEvent;

public class QiubaiStrollLatestStringHttpEvent extends QiubaiStringHttpEvent {
    public QiubaiStrollLatestStringHttpEvent() {
        category = 0x02;
    }
}
