/*
 * Manager preset to category 4 by passing that code to the QiubaiBaseManager constructor.
 */
package com.norberix.baoyou.cn.qiubai.request.manager;

import com.norberix.baoyou.cn.qiubai.request.manager.base.QiubaiBaseManager;

/**
 * 图片大全
 */

public class QiubaiTruthImgrankManager extends QiubaiBaseManager {
    public QiubaiTruthImgrankManager(){
        super(0x04);
    }
}
