/*
 * Checks that uploadFileAs fetches a token from qiniutoken.act, uploads the file under the given
 * key and reports the result through one of four callbacks. The test writes a small temp file and
 * records whichever callback fires in a one-slot array. It lets queued work run with settle, then
 * compares the reported CDN address and the bytes the server stored under that key.
 */
package com.belderen.privateboard.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.Base64;

import com.belderen.privateboard.Launcher;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/**
 * An upload asks the API server for an upload token, then puts the file on Qiniu's upload host
 * (both the stand-in here) under the name given, and answers the file's CDN address.
 */
@RunWith(RobolectricTestRunner.class)
public class QiniuUploaderTest {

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
    public void aFileGoesUpUnderItsNameWithTheServersToken() throws Exception {
        // an upload token as Qiniu makes them: access key, signature, the upload policy in base64
        String policy = Base64.encodeToString("{\"scope\":\"media\",\"deadline\":4102444800}".getBytes("UTF-8"),
                Base64.URL_SAFE | Base64.NO_WRAP);
        // The token is the access key, the signature and the encoded policy joined by colons.
        server.answer("board-api/user/qiniutoken.act", "{\"rstCde\":0,\"data\":{\"qiniutoken\":\"ak:sign:" + policy + "\"}}");
        byte[] bytes = "a small avatar".getBytes("UTF-8");
        File file = File.createTempFile("avatar", ".jpg");
        Files.write(file.toPath(), bytes);
        // A one-slot array, because the anonymous callback can only write through an effectively
        // final variable; every callback writes here, so a failure shows up in the assertion
        // message.
        final String[] result = new String[1];

        // The uploader takes an activity, and a plain one set up by Robolectric is enough.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QiniuUploader.getInstance().uploadFileAs(activity, "avatar/u1.jpg", file.getPath(), new QiniuUploader.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                result[0] = url;
            }

            @Override
            public void onError(Throwable t) {
                result[0] = "error " + t;
            }

            @Override
            public void onFailure() {
                result[0] = "failure";
            }

            @Override
            public void onRuntimeError(RuntimeException e) {
                result[0] = "runtime error " + e.getMessage();
            }
        });
        // Without settling, no callback would have run yet and result[0] would still be null.
        Launcher.settle();

        // The address is the CDN base followed by the key.
        assertEquals("http://cdn.media-files.example/avatar/u1.jpg", result[0]);
        // The server stored exactly the bytes written to the file, under the key.
        assertArrayEquals(bytes, server.upload("avatar/u1.jpg"));
    }
}
