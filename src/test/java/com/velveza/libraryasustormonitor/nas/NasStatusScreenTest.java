package com.velveza.libraryasustormonitor.nas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.MainActivity;
import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorlogin.login.StatusLogin;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import nasstub.NasServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import unnamed.ActionSuccess;
import unnamed.AppConfig;
import unnamed.ErrorResult2;
import unnamed.EventApi;
import unnamed.LoginManager;
import unnamed.LoginStrategy;
import unnamed.MonitorSdkHolder;
import unnamed.SdkComponent;
import unnamed.SessionManager;
import unnamed.SettingsRegistry;

/**
 * The NAS status screens: while logged in, the app's monitor (the login status handler that Global
 * sets up) opens the screen of each state the stand-in's admin hook sets; the screens wait and
 * log in again (reboot, volume removal, firmware update, certificate) or go back to the login tab
 * (shut down, suspend); once logged in again the app watches the box again, also when the reboot
 * ended the box's sessions and the app logs in anew. The firmware update's bar only rises.
 */
@RunWith(RobolectricTestRunner.class)
public class NasStatusScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;
    private final List<String> navigation = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        nas = NasServer.start(0, folder.newFolder("nas"), "admin", "admin");
        MonitorSdkHolder.start(new SdkComponent() {
            @Override
            public void reconnect(Activity activity, NasLoginInfoEntity loginInfo) {
                navigation.add("reconnect " + loginInfo.getSid());
            }

            @Override
            public void backToLogin(Activity activity) {
                navigation.add("login");
            }
        });
    }

    @After
    public void tearDown() {
        SettingsRegistry.loginStatusHandler.getViewModel().stopMonitoring();
        SessionManager.INSTANCE.listener = null;
        AppConfig.loginInfo = null;
        nas.stop();
    }

    /** Runs the main looper (and its delays) until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long until = System.currentTimeMillis() + 40000;
        boolean held;
        while (!(held = condition.getAsBoolean()) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        assertTrue(held);
    }

    /** Follows the current login, then gives the next screen the app opens. */
    private Intent nextScreen(Runnable change) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        SettingsRegistry.loginStatusHandler.restoreSession();
        // the handler starts following the monitor on the main thread; the first long poll (the
        // running box) is answered before the state changes
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(500);
        change.run();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The box's state changes while the monitor of a running login follows it: the screen opens. */
    private void assertOpens(String event, Class<? extends Activity> screen) throws Exception {
        nas.clearEvents();
        assertEquals(screen.getName(), nextScreen(() -> nas.raiseEvent(event)).getComponent().getClassName());
    }

    @Test
    public void eachStateOfTheBoxOpensItsScreen() throws Exception {
        AppConfig.loginInfo = StatusLogin.login(nas);
        assertOpens("reboot", NasRebootActivity.class);
        assertOpens("shutdown", NasShutDownActivity.class);
        assertOpens("suspend", NasSuspendActivity.class);
        assertOpens("remove_volume", NasRemoveVolumeActivity.class);
        assertOpens("adm_update", NasFirmwareUpdateActivity.class);
    }

    @Test
    public void rebootWaitsForTheBoxThenLogsInAgain() throws Exception {
        NasLoginInfoEntity login = StatusLogin.login(nas);
        AppConfig.loginInfo = login;
        Intent intent = nextScreen(() -> nas.raiseEvent("reboot"));
        Robolectric.buildActivity(NasRebootActivity.class, intent).setup();
        nas.setOffline(true);
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50);
        }
        assertTrue(navigation.isEmpty());
        nas.setOffline(false);
        nas.clearEvents();
        await(() -> !navigation.isEmpty());
        assertEquals(List.of("reconnect " + login.getSid()), navigation);
    }

    @Test
    public void watchingGoesOnAfterAScreenLogsInAgain() throws Exception {
        AppConfig.loginInfo = StatusLogin.login(nas);
        // the app's own way back from a status screen
        MonitorSdkHolder.start(SettingsRegistry.loginStatusHandler.navigator);
        Application app = ApplicationProvider.getApplicationContext();
        String oldSid = AppConfig.loginInfo.getSid();
        Intent intent = nextScreen(() -> nas.raiseEvent("reboot"));
        // the box comes back with its sessions ended
        nas.expireSessions();
        nas.clearEvents();
        Robolectric.buildActivity(NasRebootActivity.class, intent).setup();
        String[] sid = new String[1];
        await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            sid[0] = AppConfig.loginInfo.getSid();
            return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
        });
        // the screen logged in again: the app opens on a new session that the box accepts, and
        // watches the box: its next state opens its screen
        assertNotEquals(oldSid, sid[0]);
        assertTrue(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new EventApi().getEventStatus(AppConfig.loginInfo, 0, "0", (Continuation) continuation)) instanceof ActionSuccess);
        nas.raiseEvent("shutdown");
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(NasShutDownActivity.class.getName(), started[0].getComponent().getClassName());
    }

    @Test
    public void shutDownAndSuspendScreensGoBackToTheLoginTab() throws Exception {
        AppConfig.loginInfo = StatusLogin.login(nas);
        for (String event : List.of("shutdown", "suspend")) {
            nas.clearEvents();
            Intent intent = nextScreen(() -> nas.raiseEvent(event));
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            navigation.clear();
            screen.findViewById(R.id.button).performClick();
            assertEquals(event, List.of("login"), navigation);
        }
    }

    @Test
    public void volumeRemovalShowsProgressThenLogsInAgain() throws Exception {
        NasLoginInfoEntity login = StatusLogin.login(nas);
        AppConfig.loginInfo = login;
        nas.raiseEvent("remove_volume");
        NasRemoveVolumeActivity screen = Robolectric.buildActivity(NasRemoveVolumeActivity.class, new Intent()).setup().get();
        ProgressBar progress = screen.findViewById(R.id.status_progress);
        // events.cgi moves the removal on with each answer
        await(() -> progress.getProgress() > 0);
        assertTrue(navigation.isEmpty());
        nas.clearEvents();
        await(() -> !navigation.isEmpty());
        assertEquals(List.of("reconnect " + login.getSid()), navigation);
        assertEquals(100, progress.getProgress());
    }

    @Test
    public void firmwareUpdateShowsProgressThenLogsInAgain() throws Exception {
        NasLoginInfoEntity login = StatusLogin.login(nas);
        AppConfig.loginInfo = login;
        nas.raiseEvent("adm_update");
        NasFirmwareUpdateActivity screen = Robolectric.buildActivity(NasFirmwareUpdateActivity.class, new Intent()).setup().get();
        ProgressBar progress = screen.findViewById(R.id.status_progress);
        // firmwarestatus.cgi moves the update on through its phases with each answer: the bar
        // only rises
        List<Integer> shown = new ArrayList<>();
        await(() -> {
            if (shown.isEmpty() || shown.get(shown.size() - 1) != progress.getProgress()) {
                shown.add(progress.getProgress());
            }
            return progress.getProgress() >= 50;
        });
        List<Integer> rising = new ArrayList<>(shown);
        Collections.sort(rising);
        assertEquals(rising, shown);
        assertTrue(navigation.isEmpty());
        // the update is over: once the box answers again the screen logs in again
        nas.clearEvents();
        await(() -> !navigation.isEmpty());
        assertEquals(List.of("reconnect " + login.getSid()), navigation);
    }

    @Test
    public void firmwareUpdateWithoutALoginTellsTheLoginIsLost() throws Exception {
        NasFirmwareUpdateActivity screen = Robolectric.buildActivity(NasFirmwareUpdateActivity.class, new Intent()).create().get();
        await(() -> screen.getViewModel().eventFlow.getValue() != null);
        assertEquals(5052, ((ErrorResult2) screen.getViewModel().eventFlow.getValue()).code);
    }

    @Test
    public void untrustedCertificateOpensItsScreenAndContinueGoesOn() throws Exception {
        NasServer secure = NasServer.startHttps(0, folder.newFolder("secure"), "admin", "admin");
        try {
            NasLoginInfoEntity form = new NasLoginInfoEntity();
            form.setHost("127.0.0.1");
            form.setPort(String.valueOf(secure.port()));
            form.setUseHttps(true);
            form.setAccount("admin");
            form.setPassword("admin");
            LoginStatusEvent event = new LoginManager().login(ApplicationProvider.getApplicationContext(), form, new LoginStrategy());
            NasLoginInfoEntity login = ((LoginStatusEvent.LoginSuccess) event).getLoginInfoEntity();
            AppConfig.loginInfo = login;
            // the box's self-signed certificate is not in the platform's trust store
            Intent intent = nextScreen(() -> { });
            assertEquals(NasCertificateInvalidActivity.class.getName(), intent.getComponent().getClassName());
            NasCertificateInvalidActivity screen = Robolectric.buildActivity(NasCertificateInvalidActivity.class, intent).setup().get();
            assertEquals(screen.getString(R.string.lib_monitor_error_connection_not_secure),
                    ((TextView) screen.findViewById(R.id.title)).getText().toString());
            assertTrue(((TextView) screen.findViewById(R.id.explain)).getText().toString().endsWith("127.0.0.1:" + secure.port()));
            screen.findViewById(R.id.continue_button).performClick();
            assertEquals(List.of("reconnect " + login.getSid()), navigation);
            // the certificate gone on with is taken by the monitor's next calls
            Object answer = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> new EventApi().getEventStatus(login, 0, "0", (Continuation) continuation));
            assertTrue(answer instanceof ActionSuccess);
        } finally {
            secure.stop();
        }
    }
}
