package com.galtavia.classification.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import app.network.ApiResult;
import app.network2.ApiClient;
import app.network2.ApiService;
import app.user.model.UserInfo;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The app's own ApiClient against the in-process stub server (app.base_url set before ApiClient is first used). */
@RunWith(RobolectricTestRunner.class)
public class ApiClientStubTest {
    private static StubServer server;

    @BeforeClass
    public static void start() throws IOException {
        server = new StubServer().start(0);
        System.setProperty("app.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void signUpLoginAndHomeThroughTheAppsClient() {
        ApiService api = ApiClient.getService();
        assertEquals("0000", api.sendCode("13600000001", "reg").blockingFirst().getCode());
        assertEquals("0000", api.signUp("13600000001", "pw1", "pw1", server.lastCode("13600000001")).blockingFirst().getCode());
        ApiResult<UserInfo> login = api.login("13600000001", "pw1").blockingFirst();
        assertEquals("0000", login.getCode());
        assertNotNull(login.getData().getToken());
        assertFalse(api.getHomeData().blockingFirst().getData().getAdList().isEmpty());
    }
}
