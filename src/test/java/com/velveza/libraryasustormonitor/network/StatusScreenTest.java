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
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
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

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.velveza.aidata.plus.MainActivity;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustormonitor.nas.NasCertificateInvalidActivity;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import unnamed.AppConfig;
import unnamed.AppLifecycleTracker;
import unnamed.FileListHost;
import unnamed.SettingsRegistry;
import unnamed.ShareFolderMainFragment;
import unnamed.ShareFolderRepository;
import unnamed.MonitorSdkHolder;
import unnamed.SdkComponent;
import unnamed.SessionManager;

/**
 * The network-change screen of a running login waits until the NAS answers on the new network,
 * then logs in again; an ended session takes it back to the login tab. A network change opens it
 * once, through the monitor of a running login only. An HTTPS box with its own certificate, logged
 * in to from the login tab, serves the share tab; its certificate screen opens once and Continue
 * keeps the login.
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

    /** Runs the main looper until the share tab shows a row of that name. */
    private static void awaitRow(MainActivity main, String name) throws InterruptedException {
        long until = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            if (main.currentFragment instanceof ShareFolderMainFragment) {
                FileListHost list = ((ShareFolderMainFragment) main.currentFragment).getCurrentFragment();
                if (list != null && list.getView() != null
                        && list.getCurrentItems().stream().anyMatch(row -> name.equals(row.getFilename()))) {
                    return;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the share tab never showed " + name);
    }

    /** Taps the share tab's row that shows the name. */
    private static void tapRow(MainActivity main, String name) {
        ArrayList<View> texts = new ArrayList<>();
        main.currentFragment.requireView().findViewsWithText(texts, name, View.FIND_VIEWS_WITH_TEXT);
        for (View view : texts) {
            while (view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
                view = (View) view.getParent();
            }
            if (view.getParent() instanceof RecyclerView) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + name);
    }

    /** MainActivity as Android starts it from the intent. */
    private static ActivityController<MainActivity> main(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup();
    }

    /**
     * An HTTPS box with its own certificate, logged in to from the login tab: the share tab lists
     * the share folders; the status monitor's events query meets the certificate and opens the
     * certificate screen once, with the box's address; Continue goes on logged in and a share
     * folder opens.
     */
    @Test
    public void untrustedCertificateOpensOneScreenAndContinueKeepsTheLogin() throws Exception {
        File root = folder.newFolder("secure");
        new File(root, "Public/Docs").mkdirs();
        NasServer secure = NasServer.startHttps(0, root, "admin", "admin");
        // the app's own way back from a status screen
        MonitorSdkHolder.start(SettingsRegistry.loginStatusHandler.navigator);
        Application app = ApplicationProvider.getApplicationContext();
        // the transfer start after login asks Environment.isExternalStorageManager
        ShadowEnvironment.addExternalDir(folder.newFolder("sdcard").getAbsolutePath());
        LoginDatabaseKt.instance = null;
        ShareFolderRepository.instance = null;
        AppLifecycleTracker.INSTANCE.startedCount = 0;
        ActivityController<? extends Activity> front = main(new Intent());
        try {
            View form = ((MainActivity) front.get()).currentFragment.requireView();
            form.findViewById(R.id.login_toggle_advanced).performClick();
            form.findViewById(R.id.login_https_switch).performClick();
            ((TextView) form.findViewById(R.id.login_host_input)).setText("127.0.0.1");
            ((TextView) form.findViewById(R.id.login_port_input)).setText(String.valueOf(secure.port()));
            ((TextView) form.findViewById(R.id.login_account_input)).setText("admin");
            ((TextView) form.findViewById(R.id.login_pwd_input)).setText("admin");
            form.findViewById(R.id.login_button).performClick();
            awaitRow((MainActivity) front.get(), "Public");

            // The monitor's events query meets the self-signed certificate. Each screen opened
            // clears the task (the screen before it stops) and starts, as on a phone.
            List<Intent> screens = new ArrayList<>();
            long until = System.currentTimeMillis() + 30000;
            while (System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                    if (NasCertificateInvalidActivity.class.getName().equals(started.getComponent().getClassName())) {
                        screens.add(started);
                        front.pause().stop().destroy();
                        front = Robolectric.buildActivity(NasCertificateInvalidActivity.class, started).setup();
                        // a few more seconds: no second screen
                        until = Math.min(until, System.currentTimeMillis() + 3000);
                    }
                }
            }
            assertEquals(1, screens.size());

            NasCertificateInvalidActivity screen = (NasCertificateInvalidActivity) front.get();
            assertTrue(((TextView) screen.findViewById(R.id.explain)).getText().toString().endsWith("127.0.0.1:" + secure.port()));
            screen.findViewById(R.id.continue_button).performClick();
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            front.pause().stop().destroy();
            front = main(next);
            MainActivity again = (MainActivity) front.get();
            awaitRow(again, "Public");
            tapRow(again, "Public");
            awaitRow(again, "Docs");
        } finally {
            SettingsRegistry.loginStatusHandler.getViewModel().stopMonitoring();
            front.pause().stop().destroy();
            ShareFolderRepository.instance = null;
            if (LoginDatabaseKt.instance != null) {
                LoginDatabaseKt.instance.close();
                LoginDatabaseKt.instance = null;
            }
            secure.stop();
        }
    }
}
