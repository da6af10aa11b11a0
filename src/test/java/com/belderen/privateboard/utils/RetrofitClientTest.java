/*
 * Checks RetrofitClient in four ways: the headers and body a JSON request carries, that a second
 * initRetrofit rebuilds the clients without adding interceptors, and how checkResponse maps
 * answers to a pass or to a thrown RuntimeException whose message is meant for display.
 * initRetrofit runs before getJsonRetrofit or getFormRetrofit, so the token is on the requests.
 * The answer helper builds a base model from a code and a message, and the failure helper captures
 * what checkResponse throws. For codes 20 and 21 checkResponse also clears the token and finishes
 * the activity, and code 20 also starts the login guide.
 */
package com.belderen.privateboard.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.belderen.privateboard.Launcher;
import com.belderen.privateboard.activity.LoginGuideActivity;
import com.belderen.privateboard.model.KnowDetailModel;
import com.belderen.privateboard.model.ResponseBaseModel;
import com.belderen.privateboard.request.HomeRequest;
import com.belderen.privateboard.request.KnowDetailRequest;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import retrofit2.Response;

/**
 * The app's requests go through RetrofitClient to the API server (here its stand-in), and every
 * caller checks the answer with checkResponse.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {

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
    public void aRequestCarriesTheAppsHeadersAndBodyAndItsAnswerIsParsed() throws Exception {
        // Scripted first, so the request below has an answer to parse.
        server.answer("board-api/in/u/f/kw/knowdetail", "{\"rstCde\":0,\"data\":{\"id\":7,\"content\":\"先看现金流\"}}");
        Application app = RuntimeEnvironment.getApplication();
        // Sets the token the client sends in its token header.
        RetrofitClient.initRetrofit("token-7", app);

        Response<KnowDetailModel> response = RetrofitClient.getJsonRetrofit(app).create(HomeRequest.class)
                .knowdetail(new KnowDetailRequest(7)).execute();
        // Passes silently for rstCde 0, even with a null activity.
        RetrofitClient.checkResponse(null, response);

        assertEquals("先看现金流", response.body().getData().getContent());
        RecordedRequest request = null;
        // The server keeps every request made during the class, so the last one matching the path
        // is taken.
        for (RecordedRequest each : server.requests()) {
            if (each.getPath().equals("/board-api/in/u/f/kw/knowdetail")) {
                request = each;
            }
        }
        assertEquals("POST", request.getMethod());
        assertEquals("token-7", request.getHeader("token"));
        assertEquals("application/json", request.getHeader("Content-Type"));
        assertEquals("Android", request.getHeader("os_name"));
        // The protocol version, app version and build are fixed header values on this request.
        assertEquals("2.0", request.getHeader("protocol_version"));
        assertEquals("2.8.5", request.getHeader("app_version"));
        assertEquals("52", request.getHeader("app_build"));
        // The request object is serialised to exactly its id field.
        assertEquals("{\"id\":7}", request.getBody().readUtf8());
    }

    @Test
    public void signingInAgainRebuildsTheClientsWithoutStackingTheirInterceptors() {
        Application app = RuntimeEnvironment.getApplication();
        RetrofitClient.initRetrofit("token-7", app);
        // callFactory is the OkHttp client Retrofit was built with, which exposes its interceptor
        // lists.
        OkHttpClient first = (OkHttpClient) RetrofitClient.getFormRetrofit(app).callFactory();
        RetrofitClient.initRetrofit("token-8", app);
        OkHttpClient again = (OkHttpClient) RetrofitClient.getFormRetrofit(app).callFactory();
        // Equal counts after a second init show the interceptors were not added again on top of
        // the first ones.
        assertEquals(first.interceptors().size(), again.interceptors().size());
        assertEquals(first.networkInterceptors().size(), again.networkInterceptors().size());
    }

    @Test
    public void checkResponsePassesSuccessAndTurnsEachFailureIntoItsMessage() {
        // rstCde 0 with no message passes.
        RetrofitClient.checkResponse(null, Response.success(answer(0, null)));

        // Any nonzero code that carries a message throws that message, for 99 and 7 alike.
        assertEquals("余额不足", failure(null, Response.success(answer(99, "余额不足"))));
        assertEquals("余额不足", failure(null, Response.success(answer(7, "余额不足"))));
        // Without a message, a generic unreadable-data message is thrown instead.
        assertEquals("服务器返回数据无法识别！", failure(null, Response.success(answer(7, null))));
        // An HTTP error, here 500, gives the connection error regardless of the body.
        assertEquals("连接到服务器出错", failure(null, Response.<ResponseBaseModel>error(500, ResponseBody.create(null, ""))));
    }

    @Test
    public void aSignedOutAnswerSendsTheUserToLoginAndDropsTheToken() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        // Code 20 clears this static token field to an empty string.
        RetrofitClient.token = "old";
        assertEquals("用户未登录", failure(first, Response.success(answer(20, null))));
        assertEquals("", RetrofitClient.token);
        assertTrue(first.isFinishing());
        assertEquals(LoginGuideActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        PreferenceUtils.putPreference(second, "token", "old");
        // Code 21 has its own message and empties the stored token preference; since the default
        // none is not returned, the key is set to empty rather than removed.
        assertEquals("用户需要重新登录", failure(second, Response.success(answer(21, null))));
        assertEquals("", PreferenceUtils.getPreference(second, "token", "none"));
        assertTrue(second.isFinishing());
    }

    /**
     * Builds a minimal base answer by setting its fields directly.
     */
    private static ResponseBaseModel answer(int rstCde, String msg) {
        ResponseBaseModel model = new ResponseBaseModel();
        model.rstCde = rstCde;
        model.msg = msg;
        return model;
    }

    private static String failure(final Activity activity, final Response<ResponseBaseModel> response) {
        // Fails the test if nothing is thrown; otherwise returns the thrown exception's message.
        return assertThrows(RuntimeException.class, () -> RetrofitClient.checkResponse(activity, response)).getMessage();
    }
}
