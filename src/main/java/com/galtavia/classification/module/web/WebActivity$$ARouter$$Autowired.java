/*
 * ARouter injector for WebActivity. inject reads the activity's launch Intent and assigns the
 * three @Autowired fields, so it must run before initData reads them.
 */
package com.galtavia.classification.module.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the content_url, content_title and content_type extras into WebActivity. A missing
 * content_type keeps the field's value.
 */
public class WebActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WebActivity substitute = (WebActivity)target;
        substitute.contentUrl = substitute.getIntent().getStringExtra("content_url");
        substitute.contentTitle = substitute.getIntent().getStringExtra("content_title");
        // The field's own value is the default. With no content_type extra it stays at Java's int
        // default 0, which is not TYPE_ABOUT, so WebActivity loads contentUrl.
        substitute.contentType = substitute.getIntent().getIntExtra("content_type", substitute.contentType);
    }
}
