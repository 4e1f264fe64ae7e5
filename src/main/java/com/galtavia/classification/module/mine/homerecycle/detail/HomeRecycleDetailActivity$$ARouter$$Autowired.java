/*
 * ARouter injector for the detail activity. inject copies the "item_id" string extra into itemId,
 * so it must run after the intent is set and before itemId is read. It also looks up the
 * serialization service.
 */
package com.galtavia.classification.module.mine.homerecycle.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeRecycleDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeRecycleDetailActivity substitute = (HomeRecycleDetailActivity)target;
    // If the intent has no such extra, this yields null.
    substitute.itemId = substitute.getIntent().getStringExtra("item_id");
  }
}
