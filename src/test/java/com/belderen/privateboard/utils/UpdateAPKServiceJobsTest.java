/*
 * Runs the update-download service against the local API server and checks the whole failed path.
 * The server hands out a body that is not a signed package. The test then checks the start
 * notification, waits for the failure text, and confirms that nothing is left on external storage,
 * no activity is started and the expected path was fetched. The server is started once for the
 * class and stopped after all of its tests.
 */
package com.belderen.privateboard.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.belderen.privateboard.Launcher;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import apiserver.ApiServer;

/**
 * The update service downloads the new version under a notification, and installs only a
 * package signed as this app is: anything else is deleted and the download reported failed.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateAPKServiceJobsTest {

    /**
     * Shared by every test in the class; it is set in startServer and shut down in stopServer.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launcher.startApiServer(null);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Launcher.stopApiServer(server);
    }

    @Test
    public void theDownloadIsAnnouncedAndAPackageNotSignedAsTheAppIsNotInstalled() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The body is 4096 copies of "apk ", 16384 bytes of plain text, so it can never pass as a
        // package signed like the app.
        StringBuilder apk = new StringBuilder();
        for (int i = 0; i < 4096; i++) {
            apk.append("apk ");
        }
        server.answer("download/app.apk", apk.toString());
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, UpdateAPKService.class)
                .putExtra("apkDownloadAddress", server.url().replace("http://", "") + "download/app.apk");
        // The command is started with flags 0 and start id 1.
        Robolectric.buildService(UpdateAPKService.class, intent).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service's notification is looked up under id 1004, both for the start title and
        // later for the failure text.
        Notification started = shadowOf(notifications).getNotification(1004);
        assertTrue(shadowOf(started).getContentTitle().toString().endsWith("开始下载"));

        String text = "";
        // The loop reads the content text at most 20 times, settling before each read. A failure
        // text that never arrives therefore ends in the assert below, with the last text seen as
        // its message, rather than in an endless wait.
        for (int i = 0; i < 20 && !text.startsWith("下载更新失败"); i++) {
            Launcher.settle();
            text = shadowOf(shadowOf(notifications).getNotification(1004)).getContentText().toString();
        }
        assertTrue(text, text.startsWith("下载更新失败"));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "tutortrain.apk").exists());
        // A rejected package must not lead to any started activity, such as an installer.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The recorded path keeps its leading slash, although answer() was given the path without
        // it.
        assertEquals("/download/app.apk", server.requests().get(server.requests().size() - 1).getPath());
    }
}
