package com.galtavia.classification.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import app.network.ApiResult;
import app.network2.ApiClient;
import app.network2.ApiService;
import app.user.model.UserInfo;

import com.galtavia.classification.testing.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The app's own ApiClient against the in-process stub server (AppTest points app.base_url at it before ApiClient is first used). */
@RunWith(RobolectricTestRunner.class)
public class ApiClientStubTest {
    @Test
    public void signUpLoginAndHomeThroughTheAppsClient() {
        StubServer server = AppTest.server();
        ApiService api = ApiClient.getService();
        assertEquals("0000", api.sendCode("13600000001", "reg").blockingFirst().getCode());
        assertEquals("0000", api.signUp("13600000001", "pw1", "pw1", server.lastCode("13600000001")).blockingFirst().getCode());
        ApiResult<UserInfo> login = api.login("13600000001", "pw1").blockingFirst();
        assertEquals("0000", login.getCode());
        assertNotNull(login.getData().getToken());
        assertFalse(api.getHomeData().blockingFirst().getData().getAdList().isEmpty());
    }
}
