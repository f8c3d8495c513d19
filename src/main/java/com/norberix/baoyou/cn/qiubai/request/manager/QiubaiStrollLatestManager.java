/*
 * Manager preset to category 2 by passing that code to the QiubaiBaseManager constructor.
 */
package com.norberix.baoyou.cn.qiubai.request.manager;

import com.norberix.baoyou.cn.qiubai.request.manager.base.QiubaiBaseManager;

/**
 * 随便逛逛最新
 */

public class QiubaiStrollLatestManager extends QiubaiBaseManager {
    public QiubaiStrollLatestManager(){
        super(0x02);
    }
}
