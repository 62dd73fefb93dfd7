/*
 * Checks RebootViewModel across a reboot reported by the server. The test logs in, raises a
 * "reboot" event and builds the model, then lets four seconds of looper time pass, takes the
 * server offline, and lets four more seconds pass. statusFlow must still be null by then. Once the
 * server is back and the events are cleared, the test waits up to 20 seconds for a status. That
 * status must be an ActionSuccess holding the very login object placed in AppConfig.loginInfo.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.velveza.libraryasustorlogin.login.StatusLogin;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.time.Duration;

import nasstub.NasServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The reboot screen's model waits while the box reports the reboot and is down, and hands the
 * login back for a new login once the box runs again.
 */
@RunWith(RobolectricTestRunner.class)
public class RebootViewModelTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;

    @After
    public void tearDown() {
        // AppConfig.loginInfo is static, so it is cleared to keep it out of later tests.
        AppConfig.loginInfo = null;
        nas.stop();
    }

    /**
     * Each step moves the paused main looper's clock forward 500 ms and sleeps 20 ms of real time.
     * For example, run(4) is 8 steps, covering 4 seconds of looper time in about 160 ms of real
     * sleep.
     */
    private void run(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
    }

    @Test
    public void waitsForTheRebootThenGivesTheLogin() throws Exception {
        nas = NasServer.start(0, folder.newFolder("nas"), "admin", "admin");
        NasLoginInfoEntity login = StatusLogin.login(nas);
        AppConfig.loginInfo = login;
        nas.raiseEvent("reboot");
        RebootViewModel model = new RebootViewModel(ApplicationProvider.<Application>getApplicationContext());
        run(4);
        nas.setOffline(true);
        run(4);
        assertNull(model.statusFlow.getValue());
        nas.setOffline(false);
        nas.clearEvents();
        long until = System.currentTimeMillis() + 20000;
        while (model.statusFlow.getValue() == null && System.currentTimeMillis() < until) {
            run(1);
        }
        assertTrue(model.statusFlow.getValue() instanceof ActionSuccess);
        // assertSame checks that the model hands back the same login instance, not an equal copy.
        assertSame(login, ((ActionSuccess<?>) model.statusFlow.getValue()).data);
    }
}
