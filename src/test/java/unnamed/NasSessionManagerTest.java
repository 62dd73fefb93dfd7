/*
 * Checks that a login to a saved server through NasSessionManager.loginCached keeps its session
 * alive on the server by itself. The test first saves the login with LoginManager, then logs in
 * again from the cache by host id and takes the session id from the result. It then waits until
 * the server's last-used time for that session moves past the time of the login. A job from the
 * manager must be active at that point, and it is cancelled at the end so it does not outlive the
 * test.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.velveza.library.asustorfileaccess.login.LoginInformation;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import nasstub.NasServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Keeping the session alive: a login the transfer queues share (loginCached of a saved server)
 * starts the refresh job (FetchTask 22), which revives the session on the box (FetchTask 21).
 */
@RunWith(RobolectricTestRunner.class)
public class NasSessionManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;

    @Before
    public void setUp() throws Exception {
        // The account and password given here are the ones the login form sends; the form reads
        // the server's port back through nas.port().
        nas = NasServer.start(0, folder.newFolder("nas"), "admin", "admin");
        // The static database instance is cleared so the test does not reuse one opened by an
        // earlier test; tearDown closes it for the same reason.
        LoginDatabaseKt.instance = null;
    }

    @After
    public void tearDown() {
        nas.stop();
        if (LoginDatabaseKt.instance != null) {
            LoginDatabaseKt.instance.close();
            LoginDatabaseKt.instance = null;
        }
    }

    @Test
    public void cachedLoginIsRevivedOnTheBox() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        NasLoginInfoEntity form = new NasLoginInfoEntity();
        form.setHost("127.0.0.1");
        form.setPort(String.valueOf(nas.port()));
        form.setAccount("admin");
        form.setPassword("admin");
        LoginStrategy saving = new LoginStrategy();
        saving.setSaveLoginInfo(true);
        // Saving the login info stores this server, and loginCached below finds it under
        // form.getHostId(), which is read only after this call.
        new LoginManager().login(context, form, saving);

        NasSessionManager manager = new NasSessionManager();
        // runBlocking calls the suspend function from Java by passing the coroutine's continuation
        // itself, and blocks until the cached login returns.
        ActionResult result = (ActionResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> manager.loginCached(context, form.getHostId(), "admin", new LoginStrategy(), cont));
        // The cast to ActionSuccess makes a failed login show up as an exception here rather than
        // as a wrong session id.
        String sid = ((LoginInformation) ((ActionSuccess) result).data).getInformation().getSid();
        long loggedIn = nas.sessionLastUsed(sid);
        // The short pause makes sure that any later use of the session has a time strictly greater
        // than loggedIn.
        Thread.sleep(20);
        long until = System.currentTimeMillis() + 10000;
        // The loop stops as soon as the session's time changes, or after 10 seconds at most;
        // idling the main looper each round runs whatever work was posted to it.
        while (nas.sessionLastUsed(sid) == loggedIn && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertNotNull(manager.getRefreshJob());
        assertTrue(manager.getRefreshJob().isActive());
        assertTrue(nas.sessionLastUsed(sid) > loggedIn);
        // Cancelled with no cause, so the refresh job stops once the assertions are done.
        manager.getRefreshJob().cancel(null);
    }
}
