/*
 * Manager preset to category 3 by passing that code to the QiubaiBaseManager constructor.
 */
package com.norberix.baoyou.cn.qiubai.request.manager;

import com.norberix.baoyou.cn.qiubai.request.manager.base.QiubaiBaseManager;

public class QiubaiEliteDayManager extends QiubaiBaseManager {
    public QiubaiEliteDayManager(){
        super(0x03);
    }
}
