/*
 * Maps a numeric category to a new instance of the matching QiubaiStringHttpEvent subclass, using
 * the same codes 1 to 6 as QiubaiDbEventFactory, so one category picks parallel HTTP and database
 * event types. Each subclass constructor sets category to its case value; for example, code 5
 * gives a QiubaiTruthImagesStringHttpEvent with category 5.
 */
package com.norberix.baoyou.cn.qiubai.request.event.factory;

import com.norberix.baoyou.cn.qiubai.request.event.base.QiubaiStringHttpEvent;
import com.norberix.baoyou.cn.qiubai.request.event.httpevent.QiubaiEliteDayStringHttpEvent;
import com.norberix.baoyou.cn.qiubai.request.event.httpevent.QiubaiStrollLatestStringHttpEvent;
import com.norberix.baoyou.cn.qiubai.request.event.httpevent.QiubaiStrollSuggestStringHttpEvent;
import com.norberix.baoyou.cn.qiubai.request.event.httpevent.QiubaiTravesingHistoryStringHttpEvent;
import com.norberix.baoyou.cn.qiubai.request.event.httpevent.QiubaiTruthImagesStringHttpEvent;
import com.norberix.baoyou.cn.qiubai.request.event.httpevent.QiubaiTruthImgrankStringHttpEvent;

public class QiubaiStringHttpEventFactory {
    public static QiubaiStringHttpEvent getQiubaiStringHttpEvent(int category) {
        QiubaiStringHttpEvent httpEvent = null;
        switch (category) {
            case 0x01:
                httpEvent = new QiubaiStrollSuggestStringHttpEvent();
                break;
            case 0x02:
                httpEvent = new QiubaiStrollLatestStringHttpEvent();
                break;
            case 0x03:
                httpEvent = new QiubaiEliteDayStringHttpEvent();
                break;
            case 0x04:
                httpEvent = new QiubaiTruthImgrankStringHttpEvent();
                break;
            case 0x05:
                httpEvent = new QiubaiTruthImagesStringHttpEvent();
                break;
            case 0x06:
                httpEvent = new QiubaiTravesingHistoryStringHttpEvent();
                break;
            // Unknown codes fall through here and the method returns null; a new object is built
            // on every call and nothing is cached.
            default:
                break;
        }
        return httpEvent;
    }
}
