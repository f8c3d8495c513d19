/*
 * Maps a numeric category to a new instance of the matching QiubaiDbEvent subclass, so callers
 * need not know the six concrete types. Each case builds the subclass whose constructor sets the
 * same category value, so getQiubaiDbEvent(4) returns a QiubaiTruthImgrankDbEvent whose category
 * is 4.
 */
package com.norberix.baoyou.cn.qiubai.request.event.factory;

import com.norberix.baoyou.cn.qiubai.request.event.base.QiubaiDbEvent;
import com.norberix.baoyou.cn.qiubai.request.event.dbevent.QiubaiEliteDayDbEvent;
import com.norberix.baoyou.cn.qiubai.request.event.dbevent.QiubaiStrollLatestDbEvent;
import com.norberix.baoyou.cn.qiubai.request.event.dbevent.QiubaiStrollSuggestDbEvent;
import com.norberix.baoyou.cn.qiubai.request.event.dbevent.QiubaiTravesingHistoryDbEvent;
import com.norberix.baoyou.cn.qiubai.request.event.dbevent.QiubaiTruthImagesDbEvent;
import com.norberix.baoyou.cn.qiubai.request.event.dbevent.QiubaiTruthImgrankDbEvent;

public class QiubaiDbEventFactory {
    public static QiubaiDbEvent getQiubaiDbEvent(int category) {
        QiubaiDbEvent dbEvent = null;
        switch (category) {
            case 0x01:
                dbEvent = new QiubaiStrollSuggestDbEvent();
                break;
            case 0x02:
                dbEvent = new QiubaiStrollLatestDbEvent();
                break;
            case 0x03:
                dbEvent = new QiubaiEliteDayDbEvent();
                break;
            case 0x04:
                dbEvent = new QiubaiTruthImgrankDbEvent();
                break;
            case 0x05:
                dbEvent = new QiubaiTruthImagesDbEvent();
                break;
            case 0x06:
                dbEvent = new QiubaiTravesingHistoryDbEvent();
                break;
            // Any category outside 1 to 6, such as 0 or 7, leaves dbEvent null, so callers must
            // check the result before use.
            default:
                break;
        }
        return dbEvent;
    }
}
