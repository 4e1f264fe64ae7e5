package com.galtavia.classification.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavia.classification.module.web.WebActivity;
import com.galtavia.classification.testing.AppTest;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J32 the web page screen: a given page under its title, and the "about" page fetched from the server. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Before
    public void setUp() {
        AppTest.server();
        AppTest.freshStart();
    }

    @Test
    public void showsTheGivenPageUnderItsTitle() throws IOException {
        String url = AppTest.server().baseUrl().replace("api/", "h5/news/1");
        ARouter.getInstance().build("/app/web_activity").withString("content_url", url)
                .withString("content_title", "废纸怎样分类").navigation();
        WebActivity web = AppTest.launchNextStarted();
        assertEquals("废纸怎样分类", web.tvTitle.getText().toString());
        assertEquals(url, shadowOf(web.wbContent).getLastLoadedUrl());
        assertTrue(fetch(url).contains("报纸、纸箱"));
        MainSupport.tap(web.btnBack);
        assertTrue(web.isFinishing());
    }

    @Test
    public void aboutShowsThePageTheServerNames() throws IOException {
        ARouter.getInstance().build("/app/web_activity").withInt("content_type", 0xff).navigation();
        WebActivity web = AppTest.launchNextStarted();
        AppTest.waitFor(() -> shadowOf(web.wbContent).getLastLoadedUrl() != null);
        String url = shadowOf(web.wbContent).getLastLoadedUrl();
        assertTrue(url, url.endsWith("h5/about"));
        assertTrue(fetch(url).contains("积分兑换"));
    }

    private static String fetch(String url) throws IOException {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }
}
