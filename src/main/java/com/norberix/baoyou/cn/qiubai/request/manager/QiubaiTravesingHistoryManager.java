/*
 * Manager preset to category 6 by passing that code to the QiubaiBaseManager constructor.
 */
package com.norberix.baoyou.cn.qiubai.request.manager;

import com.norberix.baoyou.cn.qiubai.request.manager.base.QiubaiBaseManager;

/**
 * 穿越历史
 */

public class QiubaiTravesingHistoryManager extends QiubaiBaseManager {
    public QiubaiTravesingHistoryManager(){
        super(0x06);
    }
}
