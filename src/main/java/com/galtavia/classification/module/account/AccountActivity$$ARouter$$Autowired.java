/*
 * Fills AccountActivity's routed fields from the launching Intent's extras when ARouter injects
 * the activity.
 */
package com.galtavia.classification.module.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AccountActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccountActivity substitute = (AccountActivity)target;
    // The field's current value is the fallback. Without a fragment_flag extra the field stays as
    // it was, which is 0 for a fresh activity, and 0 shows the login screen.
    substitute.fragmentFlag = substitute.getIntent().getIntExtra("fragment_flag", substitute.fragmentFlag);
    substitute.changePasswordTitle = substitute.getIntent().getStringExtra("change_password_title");
  }
}
