/*
 * Exercises the request layer against the in-process backend. Building a MapMultipartRequest
 * rewrites its parameter map with fixed fields and adds a token to the body. ResponseHandler
 * routes each answer by its status to the success or the error callback. Each callback appends to
 * calls, so the order of outcomes is compared as one string.
 */
package com.selnolio.zanzan.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selnolio.zanzan.JobTest;
import com.selnolio.zanzan.UserPrefs;
import com.selnolio.zanzan.ZZApplication;
import com.selnolio.zanzan.config.ApiConfig;
import com.selnolio.zanzan.ui.login.LoginActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The common fields and token every request carries, and how answers are dispatched on "status".
 */
public class RequestRulesTest extends JobTest {
    private final List<String> calls = new ArrayList<String>();
    /**
     * JUnit creates a new instance for each test method, so calls always starts empty.
     */
    private final ResponseHandler handler = new ResponseHandler(r -> calls.add("ok"), e -> calls.add("error"), "u");

    @Test
    public void requestCarriesCommonFieldsAndToken() {
        // the worked example of api-contract.md section 2
        ApiConfig.version = "1.0";
        // Version and device uuid are fixed, so the token in the body is a fixed expected value.
        UserPrefs.getInstance(ZZApplication.getInstance()).setDeviceUuid("0f8fad5b-d9cb-469f-a165-70867728950e");
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", "10000000001");
        params.put("type", "1");
        params.put("password", "123456");
        params.put("os", "ios");
        // Building the request changes params in place: os is overwritten, and channel and an
        // empty loginkey are added.
        String body = new String(new MapMultipartRequest("u", null, null, params).getBody());
        assertEquals("android", params.get("os"));
        assertEquals("zanzan", params.get("channel"));
        assertEquals("", params.get("loginkey"));
        // The multipart part header is followed by a blank line and then the value, with every
        // line ending in CRLF.
        assertTrue(body.contains("name=\"token\"\r\n\r\nad3671b315eafa44a71d9149baed6a7f"));
    }

    @Test
    public void statusZeroSucceedsAndOthersFail() {
        handler.onResponse("{\"status\":0}");
        handler.onResponse("{\"status\":201,\"msg\":\"bad\"}");
        // Input that is not JSON counts as an error instead of throwing.
        handler.onResponse("not json");
        assertEquals("[ok, error, error]", calls.toString());
        // The msg of the failed answer is shown as a toast.
        assertEquals("bad", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void status101ClearsTheSessionAndOpensLogin() {
        UserPrefs.getInstance(ZZApplication.getInstance()).setLoginKey("k");
        // Status 101 calls the error callback, and it also clears the login key and starts the
        // login screen.
        handler.onResponse("{\"status\":101}");
        Intent next = shadowOf(ZZApplication.getInstance()).getNextStartedActivity();
        assertEquals("[error]", calls.toString());
        assertEquals("", UserPrefs.getInstance(ZZApplication.getInstance()).getLoginKey());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void failedUploadTokenEndsTheUploadAsAnError() throws Exception {
        File photo = new File(ZZApplication.getInstance().getCacheDir(), "photo.png");
        Files.write(photo.toPath(), server.image("seed-blue.png"));
        // With the server stopped, both requests fail, so only the error path can complete.
        server.stop(); // neither the upload nor the token request is answered
        RequestApi.editProfile(1, "n", List.of(photo.getPath()), -1, null, null, null,
                r -> calls.add("ok"), e -> calls.add("error"));
        // Waits for the editProfile error before TokenListener is driven directly, which keeps the
        // order in calls fixed.
        await(() -> !calls.isEmpty());
        new TokenListener(List.of(), new UploadCallback() {
            public void onFailure() { calls.add("no token"); }
            public void onSuccess(List<String> urls) { calls.add("uploaded"); }
        }).onResponse("{}");
        assertEquals("[error, no token]", calls.toString());
    }
}
