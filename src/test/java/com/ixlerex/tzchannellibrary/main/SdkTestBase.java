package com.ixlerex.tzchannellibrary.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.uu.plugin.service.PluginService;
import com.uu.sdk.config.SdkConfig;
import com.uu.sdk.core.SdkManager;
import com.uu.sdk.entity.ExtraConfig;
import com.uu.sdk.entity.ReportConfig;
import com.uu.sdk.open.AppNoExtend;
import com.uu.sdk.open.UUGameApi;
import com.uu.sdk.plugin.EventManager;
import com.uu.sdk.report.GameActionReporter;
import com.uu.sdk.report.ReportManager;
import com.uu.sdk.util.AppInitializer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import reportserver.ReportServer;

/**
 * Robolectric starts SDKApplication from the manifest before each test; this plays the game's part
 * and, after each test, ends the "process" by clearing the SDK's singletons, which Robolectric keeps.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected ActivityController<Activity> screen;
    protected Activity activity;
    protected GameListener game;

    @Before
    public void startReportServer() throws Exception {
        // Requests from earlier tests are cleared in endProcess, so reports() counts only this
        // test's.
        ReportServer.start();
    }

    /**
     * The game's start: its main Activity, the player's answer to the permissions, its listener and
     * IXLEREX.onCreate; then init and the first login run.
     */
    protected void startGame(boolean grantPermissions) {
        // setup() takes the Activity through create, start and resume.
        screen = Robolectric.buildActivity(Activity.class).setup();
        activity = screen.get();
        if (grantPermissions) {
            // Permissions are granted before onCreate, because the start checks them right away.
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        game = new GameListener();
        IXLEREX.getInstance().setListener(game);
        IXLEREX.getInstance().onCreate(activity);
        // One second of Looper time lets init and the first login finish.
        idle(1000);
    }

    protected static void idle(long millis) {
        // Only the main Looper's clock moves, and it runs the tasks that come due. Work on other
        // threads needs await.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Idles the main Looper until the condition holds: reports are answered on another thread.
     */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 50 ms sleep and 10 ms idle, about 10 s in all; then a false
        // condition fails the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    protected static List<String> reports(String prefix) {
        return ReportServer.requests().stream().filter(r -> r.startsWith(prefix)).collect(Collectors.toList());
    }

    /**
     * A new launch of the app on the same device: what the app keeps in its preferences stays.
     */
    protected void relaunch() throws Exception {
        // The preferences are not cleared, so what the earlier launch stored is read again.
        endProcess();
        AppNoExtend.getInstance().onCreate(app);
    }

    @After
    public void endProcess() throws Exception {
        for (Class<?> type : new Class<?>[]{IXLEREX.class, UUGameApi.class, AppNoExtend.class, SdkManager.class,
                ReportManager.class, GameActionReporter.class, AppInitializer.class, EventManager.class}) {
            // Each of these classes must have a static field named instance; otherwise setStatic
            // throws and the test fails.
            setStatic(type, "instance", null);
        }
        // Without this reset, the next AppInitializer.init in the same JVM would skip its work.
        setStatic(AppInitializer.class, "initialized", false);
        SdkConfig.extraConfig = new ExtraConfig();
        SdkConfig.reportConfig = new ReportConfig();
        SdkConfig.CONFIG_FILE_NAME = "UUConfig.json";
        // Channel 0 leaves orders unpaid, which the tests take as the default.
        PluginService.setPaidChannel(0);
        ReportServer.requests().clear();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        // The fields are private; set(null, ...) works only because they are static.
        field.setAccessible(true);
        field.set(null, value);
    }
}
