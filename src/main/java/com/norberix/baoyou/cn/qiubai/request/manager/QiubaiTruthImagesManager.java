/*
 * Manager preset to category 5 by passing that code to the QiubaiBaseManager constructor.
 */
package com.norberix.baoyou.cn.qiubai.request.manager;

import com.norberix.baoyou.cn.qiubai.request.manager.base.QiubaiBaseManager;

public class QiubaiTruthImagesManager extends QiubaiBaseManager {
    public QiubaiTruthImagesManager(){
        super(0x05);
    }

}
