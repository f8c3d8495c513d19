/*
 * Manager preset to category 1 by passing that code to the QiubaiBaseManager constructor.
 */
package com.norberix.baoyou.cn.qiubai.request.manager;

import com.norberix.baoyou.cn.qiubai.request.manager.base.QiubaiBaseManager;

public class QiubaiStrollSuggestManager extends QiubaiBaseManager {
    public QiubaiStrollSuggestManager(){
        super(0x01);
    }
}
