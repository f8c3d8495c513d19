package com.norberix.baoyou.cn.qiubai.request.manager.base;

import com.norberix.baoyou.cn.qiubai.entity.QiubaiEnitity;
import com.norberix.baoyou.cn.qiubai.request.db.QiubaiDBHelper;
import com.norberix.baoyou.cn.qiubai.request.event.base.QiubaiDbEvent;
import com.norberix.baoyou.cn.qiubai.request.event.base.QiubaiStringHttpEvent;
import com.norberix.baoyou.cn.qiubai.request.event.factory.QiubaiDbEventFactory;
import com.norberix.baoyou.cn.qiubai.request.event.factory.QiubaiStringHttpEventFactory;
import com.norberix.baoyou.cn.quote.event.base.RequestStatus;
import com.lidroid.xutils.DbUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Posts the events of one feed category, made by the two event factories.
 */
public class QiubaiBaseManager {
    /**
     * Passed to the event factories. Subscribers compare the event's category with their own.
     */
    private int category;

    public QiubaiBaseManager(int category) {
        this.category = category;
    }

    /**
     * Event Qiubai First Http Start
     */
    public void getFirst(String data) {
        // HTTP_START marks page 1, which the feed fragment treats as replacing both its list and
        // its cache.
        postHttp(RequestStatus.HTTP_START, data);
    }

    /**
     * Event Qiubai Http Data Success
     */
    public void getPage(String data) {
        postHttp(RequestStatus.HTTP_SUCCESS, data);
    }

    /**
     * Event Qiubai Http Data Error
     */
    public void getError() {
        // Errors carry null data.
        postHttp(RequestStatus.HTTP_ERROR, null);
    }

    /**
     * Event Qiubai DB Data: the cached rows of this category, DB_NONE when there are none.
     */
    public void getDbData(DbUtils db) {
        // The read runs on the caller's thread, and the event is posted from that same thread.
        List<QiubaiEnitity> list = QiubaiDBHelper.findAllQiubaiByCategory(db, category);
        QiubaiDbEvent event = QiubaiDbEventFactory.getQiubaiDbEvent(category);
        // Null and empty both give DB_NONE, and the list is attached either way.
        event.status = (list == null || list.size() == 0) ? RequestStatus.DB_NONE : RequestStatus.DB_SUCCESS;
        event.mDataList = list;
        EventBus.getDefault().post(event);
    }

    private void postHttp(RequestStatus status, String data) {
        QiubaiStringHttpEvent event = QiubaiStringHttpEventFactory.getQiubaiStringHttpEvent(category);
        event.status = status;
        event.data = data;
        EventBus.getDefault().post(event);
    }
}
