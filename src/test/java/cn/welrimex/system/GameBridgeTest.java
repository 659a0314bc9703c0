/*
 * Starts a loopback HTTP server that sends a fixed 5000-byte body in two halves, with a pair of
 * latches that let a test hold back the second half. It then opens the game's screen and calls the
 * static SystemManager and UpgradeManager entries directly. Results are read back from
 * Robolectric's shadows: started activities and services, notifications and logs, plus the
 * download reports that NativeSide.downloads collects. The main looper is idled explicitly
 * wherever a result may be posted to it.
 */
package cn.welrimex.system;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import cn.welrimex.NativeSide;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.cpp.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The game's native code calling the system and upgrade entries, after the game's screen opened. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "cn.welrimex.", shadows = { NativeSide.Camera.class, NativeSide.Upgrade.class })
public class GameBridgeTest {
    // Body that every request receives; setUp fills it so that apk[i] == (byte) i. Values
    // therefore repeat every 256 bytes (apk[300] is 44), so any truncated or shifted copy fails
    // the array comparisons.
    private final byte[] apk = new byte[5000];
    // Counted down by the handler once the first 2500 bytes are flushed; a test awaits it so it
    // can act while a transfer is paused mid-body.
    private final CountDownLatch halfSent = new CountDownLatch(1);
    // Holds the handler before it writes the second half, for up to five seconds; tests that want
    // an uninterrupted transfer count it down before starting the download.
    private final CountDownLatch goOn = new CountDownLatch(1);
    private HttpServer server;
    private AppActivity game;
    private ShadowApplication app;

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        // Port 0 lets the system pick a free loopback port, which url() reads back from
        // getAddress(); a backlog of 0 leaves the queue length to the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                // A length of 0 makes HttpServer use chunked encoding with no Content-Length,
                // which is how /chunked.apk serves a body of unknown length; every other path
                // announces the full 5000.
                exchange.sendResponseHeaders(200, path.equals("/chunked.apk") ? 0 : apk.length);
                OutputStream out = exchange.getResponseBody();
                out.write(apk, 0, 2500);
                out.flush();
                if (path.equals("/short.apk")) {
                    out.close(); // closes the connection 2500 bytes short of the length it gave
                }
                try {
                    halfSent.countDown();
                    // await gives up after five seconds, so a test that never releases goOn still
                    // gets the rest of the body written.
                    goOn.await(5, TimeUnit.SECONDS);
                    out.write(apk, 2500, 2500);
                    out.close();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        server.start();
        // setup() drives the screen through create, start and resume; app is its application's
        // shadow, from which tests pop the activities and services it started.
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
        app = shadowOf(game.getApplication());
        // Cleared after the screen opens, so any report made while opening cannot become a test's
        // last entry.
        NativeSide.downloads.clear();
    }

    @After
    public void tearDown() {
        // Releases any handler still blocked on goOn before stopping, so stop(0) does not leave an
        // exchange waiting out its five seconds.
        goOn.countDown();
        server.stop(0);
    }

    private String url(String name) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
    }

    /** Runs the main looper until the game's screen starts an activity, for five seconds at most. */
    private Intent awaitStartedActivity() throws InterruptedException {
        // 100 rounds of 50 ms make the five seconds; each round first runs the tasks posted to the
        // main looper, so anything the download posted there can start its activity. Returning
        // null after the last round is how the failed-download test shows that no install started.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = app.getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void systemQueries() {
        LocationManager location = (LocationManager) game.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // With both providers off the check is false; turning on only the network provider, with
        // GPS still off, is enough to make it true.
        assertFalse(SystemManager.system_isGpsAuth());
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        assertTrue(SystemManager.system_isGpsAuth());

        assertTrue(SystemManager.system_isCameraAuth());
        // The limit of -1 keeps trailing empty fields, so the info must hold exactly two
        // underscores even when its last field is empty.
        assertEquals(3, SystemManager.system_getOsInfo().split("_", -1).length);
        assertEquals(1, SystemManager.system_isFullScreenEnabled());

        // Until the external storage state is set to mounted the path is the empty string; after
        // that it is the external storage directory.
        assertEquals("", SystemManager.system_getStoragePath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(), SystemManager.system_getStoragePath());
    }

    @Test
    public void systemActions() {
        String[] settings = { Settings.ACTION_LOCATION_SOURCE_SETTINGS, Settings.ACTION_SETTINGS, Settings.ACTION_BLUETOOTH_SETTINGS };
        // Types 0, 1 and 2 map to location, general and Bluetooth settings in that order;
        // getNextStartedActivity pops started intents oldest first, so each one is checked right
        // after its call.
        for (int type = 0; type < 3; type++) {
            SystemManager.system_openSetting(type);
            assertEquals(settings[type], app.getNextStartedActivity().getAction());
        }
        SystemManager.system_callphone("10086");
        Intent call = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:10086"), call.getData());
        SystemManager.system_startBrowser("http://127.0.0.1/page");
        assertEquals(Uri.parse("http://127.0.0.1/page"), app.getNextStartedActivity().getData());

        // The main looper is idled before the log is read, so a message posted by the call gets
        // handled; the first entry under the SystemManager tag must then report arg1 as 1.
        SystemManager.system_setPermission(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("messageCallback.....arg1:1", ShadowLog.getLogsForTag("blank.SystemManager").get(0).msg);
    }

    @Test
    public void downloadReportsProgressThenInstalls() throws Exception {
        // The test does not create the upgrade subdirectory, so the file exists only if the
        // download creates its parent.
        File file = new File(game.getCacheDir(), "upgrade/game.apk");
        // Released before the download starts, so the server sends the whole body without pausing.
        goOn.countDown();
        UpgradeManager.upgrade_download(file.getPath(), url("game.apk"));
        Intent install = awaitStartedActivity();
        NativeSide.awaitGLThread();

        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        // No .tmp sibling may remain once the install intent has started, and the last recorded
        // report must carry 5000 in both slots, the full length of apk.
        assertFalse(new File(file.getPath() + ".tmp").exists());
        assertArrayEquals(new int[] { 5000, 5000 }, NativeSide.downloads.get(NativeSide.downloads.size() - 1));
    }

    @Test
    public void downloadOfUnknownLengthReadsToTheEnd() throws Exception {
        File file = new File(game.getCacheDir(), "chunked.apk");
        goOn.countDown();
        // The server streams chunked.apk with no length to compare against, so the bytes match
        // only if the download reads until the stream ends.
        UpgradeManager.upgrade_download(file.getPath(), url("chunked.apk"));
        assertNotNull(awaitStartedActivity());
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void failedDownloadsAreReportedWithoutInstall() throws Exception {
        // Binding port 0 and closing at once gives a loopback port with nothing listening, so the
        // first URL's connection fails; the second URL announces 5000 bytes but delivers only
        // 2500.
        ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        closed.close();
        String[] urls = { "http://127.0.0.1:" + closed.getLocalPort() + "/game.apk", url("short.apk") };
        for (String url : urls) {
            // Cleared for each URL, so the last entry checked belongs to this attempt.
            NativeSide.downloads.clear();
            File file = new File(game.getCacheDir(), "failed.apk");
            UpgradeManager.upgrade_download(file.getPath(), url);
            // Waits the full five seconds because no install may start; the last report's first
            // slot must then be -1, and no file may exist at the target path.
            assertNull(awaitStartedActivity());
            NativeSide.awaitGLThread();
            assertEquals(-1, NativeSide.downloads.get(NativeSide.downloads.size() - 1)[0]);
            assertFalse(file.exists());
        }
    }

    @Test
    public void startUpdateDownloadsInServiceWithNotification() throws Exception {
        File file = new File(game.getCacheDir(), "update/game.apk");
        // Arguments are the URL, the title and the target path; the download is expected to run in
        // DownloadService, whose start is checked first.
        UpgradeManager.upgrade_startUpdate(url("game.apk"), "Game", file.getPath());
        assertEquals(DownloadService.class.getName(), app.getNextStartedService().getComponent().getClassName());

        NotificationManager notifications = (NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE);
        // The server is held after 2500 bytes, so the notification is checked while the transfer
        // is half done; it is polled for up to five seconds under id 3521 and must carry the title
        // passed in.
        assertTrue(halfSent.await(5, TimeUnit.SECONDS));
        for (int i = 0; i < 100 && shadowOf(notifications).getNotification(3521) == null; i++) {
            Thread.sleep(50);
        }
        assertEquals("Game", shadowOf(shadowOf(notifications).getNotification(3521)).getContentTitle());
        goOn.countDown();

        Intent install = awaitStartedActivity();
        assertEquals(Uri.parse("file://" + file), install.getData());
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        assertEquals(0, shadowOf(notifications).size());
        assertEquals(DownloadService.class.getName(), app.getNextStoppedService().getComponent().getClassName());

        // A second call after the download has finished must start no further service.
        UpgradeManager.upgrade_startUpdate(url("game.apk"), "Game", file.getPath());
        assertNull(app.getNextStartedService());
    }
}
