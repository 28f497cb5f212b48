/*
 * Drives the launch screen under Robolectric against a local more-apps HTTP server. It checks ads
 * online and offline, the more-apps grid and its links, push registration and the exit flow. One
 * server serves the whole class, and before each test the static Apis fields and the broadcast
 * manager's singleton are reset so that tests don't leak state into each other. Each test starts
 * through launch(), then idles the main looper or polls with waitFor, because ad loads and server
 * answers arrive later as posted main-thread tasks.
 */
package com.lormeno.funnycamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.lormeno.funnycamera.gcm_notification.RegistrationIntentService;
import com.lormeno.funnycamera.moreapps.Apis;
import com.lormeno.funnycamera.moreapps.MoreHolder;
import com.sun.net.httpserver.HttpServer;
import moreapps.MoreAppsServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartingActivityTest {
    /**
     * Expected on both the exit screen's intent and the relaunch intent; assertEquals against
     * getFlags means any extra flag fails the check.
     */
    static final int NEW_TASK_CLEARING = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
    private static HttpServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; pointAtServer reads the real one back through
        // getAddress.
        server = MoreAppsServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        // A delay of 0 closes the server at once, without waiting for exchanges still running.
        server.stop(0);
    }

    @Before
    public void pointAtServer() throws Exception {
        // The local broadcasts' singleton keeps the first test's application: each test has its own.
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        // The field is static, so the instance argument is null; clearing it makes the next
        // getInstance build a manager for the current application.
        broadcasts.set(null, null);
        // Host is static and the port is only known once the server has started, so it is rebuilt
        // from the live port before each test.
        Apis.Host = "http://localhost:" + server.getAddress().getPort() + "/";
        // The grid test expects three apps to be served for this id; the keep-list test overrides
        // it with an id the server lacks.
        Apis.GLOB_ID = "1";
        // Both are static and outlive a test, so an earlier response or registration could
        // otherwise satisfy a later assertion.
        Apis.apps_list.clear();
        Apis.DEVICE_ID = null;
    }

    /** Starts the app as the launcher does, from the package manager's launch intent. */
    StartingActivity launch(boolean online) {
        if (!online) {
            // Clearing the active network also makes InstanceID.getToken throw IOException, which
            // the offline registration test depends on.
            shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Guards that the manifest's launcher entry is StartingActivity, so each test starts the
        // screen the way a user would.
        assertEquals(StartingActivity.class.getName(), intent.getComponent().getClassName());
        StartingActivity activity = Robolectric.buildActivity(StartingActivity.class, intent).setup().get();
        // Runs tasks posted during setup, such as the onAdLoaded call that NativeAd.loadAd posts,
        // so the ad views exist before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Tries at most 100 rounds of a 100 ms sleep plus 100 ms of looper time, about 10 seconds
        // in all. The sleep gives the server's own thread time to answer, and idleFor runs the
        // callbacks that answer posts.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    void runRegistration() {
        // Consumes the service intent that launch recorded, so launch must come first, and runs
        // its handler on the test thread; the following idle delivers posted work such as toasts.
        Robolectric.buildIntentService(RegistrationIntentService.class, shadowOf(app).getNextStartedService()).create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onlineStartScreenIsFullScreenWithTheNativeAd() {
        StartingActivity activity = launch(true);
        // FLAG_FULLSCREEN is one bit among the window flags, so it is masked out rather than
        // compared whole.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(View.GONE, activity.findViewById(R.id.ivBackground).getVisibility());
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.native_ad_container);
        assertEquals(1, container.getChildCount());
        assertEquals("Stand-in ad", ((TextView) activity.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("PRIVACY POLICY", ((TextView) activity.findViewById(R.id.tvprivacy_police)).getText().toString());
    }

    @Test
    public void offlineStartScreenShowsTheBackgroundAndLoadsNoAd() {
        StartingActivity activity = launch(false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivBackground).getVisibility());
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.native_ad_container);
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void startAndMyAlbumOpenTheirScreensBehindALoadedInterstitial() {
        StartingActivity activity = launch(true);
        activity.findViewById(R.id.ivStart).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        // Checked only after idling, because InterstitialAd.loadAd sets loaded inside a task
        // posted to the main looper.
        assertTrue(activity.mInterstitialAd.isLoaded());
        activity.findViewById(R.id.ivMyalbum).performClick();
        assertEquals(MyCreationActivity.class.getName(), nextStarted().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.mInterstitialAd.isLoaded());
    }

    @Test
    public void moreAppsGridFillsFromTheServerAndOpensItsLinks() throws Exception {
        StartingActivity activity = launch(true);
        GridView grid = (GridView) activity.findViewById(R.id.gvMain);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("Photo Frames", ((MoreHolder) grid.getAdapter().getItem(0)).getTitle());
        assertEquals("Cartoon Me", ((MoreHolder) grid.getAdapter().getItem(2)).getTitle());
        // Position 1 of the three entries is the middle app, whose market link is expected next.
        grid.performItemClick(null, 1, 1);
        Intent app = nextStarted();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals("market://details?id=com.example.facemorph", app.getDataString());
        // The links come from the response's last entry.
        activity.findViewById(R.id.ivMore).performClick();
        assertEquals("market://search?q=pub:Example+Apps", nextStarted().getDataString());
        activity.findViewById(R.id.tvprivacy_police).performClick();
        assertEquals("https://example.com/privacy/cartoon-me", nextStarted().getDataString());
    }

    @Test
    public void responseWithoutDataKeepsTheEarlierList() throws Exception {
        Apis.apps_list.add(new MoreHolder("Kept", "market://details?id=kept", "kept.png"));
        // This id is absent from the server's data, so the server answers 404 with no data key.
        Apis.GLOB_ID = "unknown";
        // Cleared so that logs from earlier tests can't end the wait below before this request is
        // handled.
        ShadowLog.clear();
        StartingActivity activity = launch(true);
        waitFor(() -> !ShadowLog.getLogsForTag("app").isEmpty());
        assertEquals(1, Apis.apps_list.size());
        assertEquals("Kept", Apis.apps_list.get(0).getTitle());
        assertNull(((GridView) activity.findViewById(R.id.gvMain)).getAdapter());
    }

    @Test
    public void onlinePushRegistrationSetsTheDeviceId() {
        launch(true);
        runRegistration();
        assertNotNull(Apis.DEVICE_ID);
        // The id must match what registration stored under device_token in the default
        // preferences.
        assertEquals(PreferenceManager.getDefaultSharedPreferences(app).getString("device_token", null), Apis.DEVICE_ID);
    }

    @Test
    public void offlinePushRegistrationShowsErrorAndLeavesTheDeviceIdUnset() {
        launch(false);
        runRegistration();
        // Offline, getToken throws, and the user is shown the toast text error.
        assertEquals("error", ShadowToast.getTextOfLatestToast());
        assertNull(Apis.DEVICE_ID);
    }

    @Test
    public void backLeavesThroughTheExitScreen() {
        StartingActivity activity = launch(true);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        Intent close = nextStarted();
        assertEquals(CloseActivity.class.getName(), close.getComponent().getClassName());
        assertEquals(NEW_TASK_CLEARING, close.getFlags());

        // Leave finishes the exit screen and starts nothing further.
        CloseActivity leaving = Robolectric.buildActivity(CloseActivity.class, close).setup().get();
        leaving.findViewById(R.id.btnLeave).performClick();
        assertTrue(leaving.isFinishing());
        assertNull(nextStarted());

        // A second exit screen is built from the same intent, and Stay relaunches the start screen
        // with the same task-clearing flags.
        CloseActivity staying = Robolectric.buildActivity(CloseActivity.class, close).setup().get();
        staying.findViewById(R.id.btnStay).performClick();
        Intent start = nextStarted();
        assertEquals(StartingActivity.class.getName(), start.getComponent().getClassName());
        assertEquals(NEW_TASK_CLEARING, start.getFlags());
        assertTrue(staying.isFinishing());
    }
}
