/*
 * Fills GoodsDetailActivity's goodsId from the launching intent's goods_id string extra when
 * inject is called with that activity. A missing extra leaves goodsId null and only logs an error;
 * nothing is thrown.
 */
package com.galtavia.classification.module.goods.detail;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsDetailActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        GoodsDetailActivity substitute = (GoodsDetailActivity)target;
        substitute.goodsId = substitute.getIntent().getStringExtra("goods_id");
        // The null is only logged, and injection finishes with goodsId left null.
        if (null == substitute.goodsId) {
            Log.e("ARouter::", "The field 'goodsId' is null, in class '" + GoodsDetailActivity.class.getName() +"!");
        }

    }
}
