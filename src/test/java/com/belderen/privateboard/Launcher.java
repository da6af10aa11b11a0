/*
 * Runs the app's start under Robolectric against a local ApiServer and prints each screen it
 * reaches as text. startServer points the app at the server through a system property before any
 * activity exists. launch registers the app's services, then opens the manifest's launcher
 * activity. next advances the main looper and opens whatever activity was started meanwhile.
 * settle, callsOut, screen and describe are public helpers shared with the other screen tests, so
 * keep their output format stable.
 */
package com.belderen.privateboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belderen.privateboard.activity.GuideActivity;
import com.belderen.privateboard.utils.HttpApi;
import com.belderen.privateboard.utils.RetrofitClient;

import java.io.File;
import java.time.Duration;

import okhttp3.OkHttpClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import retrofit2.Retrofit;

/**
 * The start command (README, "Start"): runs the app from its launcher under Robolectric, the host.
 *
 *     mvn test -Dtest=Launcher -Dprivateboard.start.data=src/test/resources/start-data
 *
 * It starts the API server stand-in with the answers in the folder the property names (none when
 * it is unset) and points the app at it, lets Robolectric create the application from the manifest,
 * starts the manifest's launcher activity, runs the main looper through the splash delay, follows
 * each activity started after it and prints what each screen shows. A run is a first run (the
 * preferences live as long as the run): the splash leads to the guide, whose last page leads to
 * Main. Its name keeps it out of the plain `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    /**
     * When this property is unset the server starts with no answers loaded from a folder.
     */
    public static final String DATA_PROPERTY = "privateboard.start.data";

    /**
     * Static because it lives for the whole class: set in startServer and shut down in stopServer.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // System.getProperty gives null when no -D was passed, and startApiServer then skips
        // loading answers.
        server = startApiServer(System.getProperty(DATA_PROPERTY));
    }

    /** Before the application is created, so that it talks to the stand-in from its onCreate on. */
    public static ApiServer startApiServer(String dataFolder) throws Exception {
        ApiServer server = new ApiServer().start();
        if (dataFolder != null) {
            server.answers(new File(dataFolder));
        }
        // The app takes its API host from this property; url() is the server's base, to which
        // request paths are appended.
        System.setProperty(HttpApi.API_HOST_PROPERTY, server.url());
        return server;
    }

    @AfterClass
    public static void stopServer() throws Exception {
        stopApiServer(server);
    }

    public static void stopApiServer(ApiServer server) throws Exception {
        // Cleared before shutdown so that a later test class never inherits the host of a server
        // that is no longer running.
        System.clearProperty(HttpApi.API_HOST_PROPERTY);
        server.shutdown();
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        // The cap of 10 screens ends a chain of activities that keep starting one another; a null
        // from next() ends the run sooner.
        for (int shown = 0; activity != null && shown < 10; shown++) {
            System.out.println(screen(activity));
            // Without this step the run would stop at the guide, since nothing else starts the
            // next activity from there.
            if (activity instanceof GuideActivity) {
                System.out.println(enter((GuideActivity) activity));
            }
            activity = next();
        }
    }

    /** The guide leads on from its last page only, by its button: go there as a user would. */
    private static String enter(GuideActivity guide) {
        ViewPager pager = guide.findViewById(R.id.view_pager);
        // The last index is getCount() - 1, e.g. a guide with 3 pages goes to item 2.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        TextView button = guide.findViewById(R.id.tv_enter);
        // The click's listener runs at once; the activity it starts is queued and picked up by
        // next() in the loop.
        button.performClick();
        return "-- on the guide's last page, tapped \"" + button.getText() + "\"\n";
    }

    /** The activity the manifest names for MAIN/LAUNCHER, created and shown. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Services are registered first so that binds made while the launcher activity is created
        // already get a binder.
        hostServices(app);
        // The intent names the activity that the manifest marks MAIN/LAUNCHER.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return show(intent);
    }

    /** As Android would, a bind to one of the app's services gets the binder of its instance. */
    private static void hostServices(Application app) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
        for (ServiceInfo each : info.services) {
            Intent intent = new Intent().setClassName(app, each.name);
            // Each declared service is created once, and its onBind result is registered for an
            // intent naming that class, so every bindService to that component gets the same
            // binder.
            Service service = Robolectric.buildService(Class.forName(each.name).asSubclass(Service.class), intent)
                    .create().get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                    service.onBind(intent));
        }
    }

    /**
     * Runs the main looper (3 s of its clock, the splash delay with room, and the answers of the
     * network in real time), then shows the activity started meanwhile, or answers null.
     */
    public static Activity next() throws Exception {
        settle();
        // getNextStartedActivity removes the intent from the queue, so each started activity is
        // shown once; it gives null when nothing was started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : show(intent);
    }

    private static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume to visible; the settle that
        // follows lets its posted work and network answers arrive.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    public static void settle() throws InterruptedException {
        // a loaded machine answers slower: keep going, up to 15 s, while the app's calls are out
        for (int i = 0; i < 30 || (i < 500 && callsOut()); i++) {
            // idleFor moves the main looper's clock and runs what falls due; the real sleep gives
            // OkHttp's threads time to receive answers and post them back to the main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static boolean callsOut() {
        Application app = RuntimeEnvironment.getApplication();
        for (Retrofit retrofit : new Retrofit[]{RetrofitClient.getJsonRetrofit(app), RetrofitClient.getFormRetrofit(app)}) {
            // Both clients are checked, and a call running on either keeps settle going.
            if (((OkHttpClient) retrofit.callFactory()).dispatcher().runningCallsCount() > 0) {
                return true;
            }
        }
        return false;
    }

    /** The activity's name, then each view it shows that holds a text or a picture or has an id. */
    public static String screen(Activity activity) {
        // Starts with a header such as "== SplashActivity".
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + "\n");
        describe(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        // isShown is false when the view or any ancestor is hidden, so a hidden branch is skipped
        // whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // of a pager's pages, only the one it shows
                if (!(group instanceof ViewPager) || child.getLeft() == group.getScrollX()) {
                    describe(child, out);
                }
            }
            // Groups are never listed themselves; only their shown leaves are.
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // Gives the bare entry name, e.g. " #tv_enter".
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException generated) {
                // an id made in code names no resource
            }
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString().trim() : "";
        // A view with no id and no text is dropped, except an ImageView, which is listed by its
        // class name alone.
        if (!id.isEmpty() || !text.isEmpty() || view instanceof ImageView) {
            out.append("  ").append(view.getClass().getSimpleName()).append(id)
                    .append(text.isEmpty() ? "" : " \"" + text.replace('\n', ' ') + "\"").append('\n');
        }
    }
}
