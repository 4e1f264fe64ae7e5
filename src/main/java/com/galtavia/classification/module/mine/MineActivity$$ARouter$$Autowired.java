/*
 * Copies routing extras into a MineActivity: inject fetches the serialization service through
 * ARouter, then reads the fragment_flag int and the show_use_button boolean from the activity's
 * intent. If either extra is absent, the field keeps its current value.
 */
package com.galtavia.classification.module.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MineActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MineActivity substitute = (MineActivity)target;
    //noinspection ConstantConditions
    substitute.fragmentFlag = substitute.getIntent().getIntExtra("fragment_flag", substitute.fragmentFlag);
    //noinspection ConstantConditions
    substitute.showUseButton = substitute.getIntent().getBooleanExtra("show_use_button", substitute.showUseButton);
  }
}
