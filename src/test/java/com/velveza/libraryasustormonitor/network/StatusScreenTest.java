package com.velveza.libraryasustormonitor.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorlogin.login.StatusLogin;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import nasstub.NasServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;
import com.velveza.libraryasustormonitor.nas.NasCertificateInvalidActivity;
import org.robolectric.android.controller.ActivityController;
import unnamed.AppConfig;
import unnamed.AppLifecycleTracker;
import unnamed.LoginManager;
import unnamed.LoginStrategy;
import unnamed.SettingsRegistry;
import unnamed.MonitorSdkHolder;
import unnamed.SdkComponent;
import unnamed.SessionManager;

/**
 * The network-change screen of a running login waits until the NAS answers on the new network,
 * then logs in again; an ended session takes it back to the login tab. A network change opens it
 * once, through the monitor of a running login only.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusScreenTest {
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
        SessionManager.INSTANCE.listener = null;
        AppConfig.loginInfo = null;
        nas.stop();
    }

    /** Runs the main looper (and the screen's retry delay) until the screen has navigated. */
    private void awaitNavigation() throws InterruptedException {
        long until = System.currentTimeMillis() + 20000;
        while (navigation.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
    }

    @Test
    public void waitsForTheNasThenLogsInAgain() throws Exception {
        NasLoginInfoEntity login = StatusLogin.login(nas);
        AppConfig.loginInfo = login;
        nas.setOffline(true);
        NetworkChangeActivity screen = Robolectric.buildActivity(NetworkChangeActivity.class, new Intent()).setup().get();
        assertEquals(AppConfig.getDisplayName(), ((TextView) screen.findViewById(R.id.server_name)).getText().toString());
        // the box does not answer yet: the screen keeps waiting through a few retries
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50);
        }
        assertTrue(navigation.isEmpty());
        nas.setOffline(false);
        awaitNavigation();
        assertEquals(List.of("reconnect " + login.getSid()), navigation);
    }

    @Test
    public void endedSessionGoesBackToLogin() throws Exception {
        AppConfig.loginInfo = StatusLogin.login(nas);
        nas.expireSessions();
        Robolectric.buildActivity(NetworkChangeActivity.class, new Intent()).setup();
        awaitNavigation();
        assertEquals(List.of("login"), navigation);
    }

    /** The phone gets a new default network: the callback Global registered hears it. */
    private static void newNetwork() {
        Application app = ApplicationProvider.getApplicationContext();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
    }

    @Test
    public void networkChangeWhileLoggedOutOpensNoScreen() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        newNetwork();
        shadowOf(Looper.getMainLooper()).idle();
        Application app = ApplicationProvider.getApplicationContext();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void networkChangeWhileLoggedInOpensTheScreenOnce() throws Exception {
        AppConfig.loginInfo = StatusLogin.login(nas);
        // the login path: the session starts and the handler follows its events
        SessionManager.INSTANCE.start();
        SessionManager.INSTANCE.follow();
        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(500);
        // on the new network the box is not reached: the monitor's poll fails, logging in again too
        nas.setOffline(true);
        nas.clearEvents();
        newNetwork();
        Application app = ApplicationProvider.getApplicationContext();
        List<String> opened = new ArrayList<>();
        long until = System.currentTimeMillis() + 12000;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
            Intent started;
            while ((started = shadowOf(app).getNextStartedActivity()) != null) {
                opened.add(started.getComponent().getClassName());
            }
        }
        assertEquals(List.of(NetworkChangeActivity.class.getName()), opened);
    }

    @Test
    public void untrustedCertificateOpensOneScreenAndContinueKeepsTheLogin() throws Exception {
        NasServer secure = NasServer.startHttps(0, folder.newFolder("secure"), "admin", "admin");
        try {
            Application app = ApplicationProvider.getApplicationContext();
            NasLoginInfoEntity form = new NasLoginInfoEntity();
            form.setHost("127.0.0.1");
            form.setPort(String.valueOf(secure.port()));
            form.setUseHttps(true);
            form.setAccount("admin");
            form.setPassword("admin");
            NasLoginInfoEntity login = ((LoginStatusEvent.LoginSuccess) new LoginManager().login(app, form, new LoginStrategy())).getLoginInfoEntity();
            AppConfig.loginInfo = login;
            // The app comes to the foreground: the status monitor follows the login; its events
            // query meets the box's self-signed certificate. Each screen opened clears the task (the
            // screen before it stops) and starts, as on a phone.
            AppLifecycleTracker.INSTANCE.startedCount = 0;
            ActivityController<?> front = Robolectric.buildActivity(Activity.class).setup();
            List<Intent> screens = new ArrayList<>();
            long until = System.currentTimeMillis() + 4000;
            while (System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                    if (NasCertificateInvalidActivity.class.getName().equals(started.getComponent().getClassName())) {
                        screens.add(started);
                        front.pause().stop().destroy();
                        front = Robolectric.buildActivity(NasCertificateInvalidActivity.class, started).setup();
                    }
                }
            }
            assertEquals(1, screens.size());

            NasCertificateInvalidActivity screen = (NasCertificateInvalidActivity) front.get();
            assertTrue(((TextView) screen.findViewById(R.id.explain)).getText().toString().contains("127.0.0.1:" + secure.port()));
            screen.findViewById(R.id.continue_button).performClick();
            assertEquals(List.of("reconnect " + login.getSid()), navigation);
        } finally {
            SettingsRegistry.loginStatusHandler.getViewModel().stopMonitoring();
            secure.stop();
        }
    }
}
