/*
 * Checks what the application's onCreate leaves behind at process start: the singleton is the
 * runtime's application, a location client and a shared request queue exist, and push registration
 * has happened.
 */
package com.selnolio.zanzan.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.selnolio.zanzan.JobTest;
import com.selnolio.zanzan.RequestQueueHolder;
import com.selnolio.zanzan.ZZApplication;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job: the process start (ZZApplication.onCreate). */
public class AppStartTest extends JobTest {
    @Test
    public void onCreateSetsUpTheAppServices() {
        ZZApplication app = ZZApplication.getInstance();
        // Identity, not equality: getInstance must hand back the very object the runtime created.
        assertTrue(app == RuntimeEnvironment.getApplication());
        assertNotNull(app.getLocationClient());
        assertNotNull(RequestQueueHolder.getRequestQueue());
        // push is on by default (SERVER_PUSH 1), so the app registers
        assertTrue(MiPushClient.isRegistered());
    }
}
