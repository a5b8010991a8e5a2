/*
 * Checks the start-up pass over stored crashes against a local ReportServer that answers with a
 * daily limit of 3. One report is saved before init, and init is then given the server's config
 * URL. The test polls until the server holds a request. That first request must go to /config and
 * carry the app id and a non-empty device id. The cache manager must report finished, and the
 * crash directory must end up empty.
 */
package com.ralnevan.insight.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralnevan.insight.ApmConfig;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.util.PathUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import reportserver.ReportServer;

/** A sandbox of its own (its instrumented package names no class), so that the reporter starts as in a new process. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.upload")
public class CrashCacheManagerTest {
    @Test
    public void aStartProcessesTheStoredCrashesAndAsksTheConfigServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReportServer server = new ReportServer(new JSONArray().put(new JSONObject().put("daily_limit", 3)));
        server.start();
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        try {
            // a report that an earlier run stored
            CrashSaver.getInstance().saveCrash(new JSONObject().put("message", "stored by an earlier run"));
            assertEquals(1, PathUtils.getCrashDir(app).list().length);

            Npth.init(app, new ApmConfig("test-app", server.getConfigUrl(), 0));
            // Polls at most 100 times, 100 ms apart, so the wait ends after about 10 seconds. If
            // nothing has arrived by then, get(0) below fails with an index error instead of
            // hanging.
            for (int i = 0; i < 100 && server.getReceived().isEmpty(); i++) {
                Thread.sleep(100);
            }

            ReportServer.Request request = server.getReceived().get(0);
            assertEquals("/config", request.path);
            JSONObject asked = new JSONObject(request.body);
            assertEquals("test-app", asked.getString("app_id"));
            assertFalse(asked.getString("device_id").isEmpty());
            assertTrue(CrashCacheManager.getInstance().isFinished());
            assertEquals(0, PathUtils.getCrashDir(app).list().length);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
            server.stop();
        }
    }
}
