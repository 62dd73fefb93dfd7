package com.velveza.libraryasustormonitor.nas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorlogin.login.StatusLogin;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.monitor.data.Status;

import nasstub.NasServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AppConfig;
import unnamed.EventRepository;
import unnamed.MonitorSdkHolder;
import unnamed.SdkComponent;

/**
 * A running login's status monitor finds a NAS status and its screen opens and waits; its button
 * goes back to the login tab.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;
    private EventRepository repository;
    private final List<Status.NasStatus> seen = new CopyOnWriteArrayList<>();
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
                activity.finish();
            }
        });
    }

    @After
    public void tearDown() {
        if (repository != null) {
            repository.stop();
        }
        AppConfig.loginInfo = null;
        nas.stop();
    }

    private Status.NasStatus awaitStatus(Class<?> type) throws InterruptedException {
        long until = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Status.NasStatus status : seen) {
                if (type.isInstance(status)) {
                    return status;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + seen);
    }

    private <T extends Activity> T open(String event, Class<?> status, Class<T> screen) throws Exception {
        NasLoginInfoEntity login = StatusLogin.login(nas);
        AppConfig.loginInfo = login;
        repository = new EventRepository(seen::add);
        repository.start(login);
        nas.raiseEvent(event);
        awaitStatus(status);
        return Robolectric.buildActivity(screen, new Intent()).setup().get();
    }

    @Test
    public void shutdownOpensItsScreenAndGoesBackToLogin() throws Exception {
        NasShutDownActivity screen = open("shutdown", Status.NasStatus.ShutDown.class, NasShutDownActivity.class);
        assertEquals(screen.getString(R.string.lib_monitor_nas_status_title_shutting_down),
                ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals(AppConfig.loginInfo.getServerName(), ((TextView) screen.findViewById(R.id.server_name)).getText().toString());
        // back is held while the NAS shuts down
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(!screen.isFinishing());
        screen.findViewById(R.id.button).performClick();
        assertEquals(List.of("login"), navigation);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void suspendOpensItsScreen() throws Exception {
        NasSuspendActivity screen = open("suspend", Status.NasStatus.Suspend.class, NasSuspendActivity.class);
        assertEquals(screen.getString(R.string.lib_monitor_nas_status_title_entering_sleep_mode),
                ((TextView) screen.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void screenWithoutLoginGoesToTheApp() throws Exception {
        NasShutDownActivity screen = Robolectric.buildActivity(NasShutDownActivity.class, new Intent()).create().get();
        assertTrue(screen.isFinishing());
        assertEquals("com.velveza.aidata.plus.MainActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
