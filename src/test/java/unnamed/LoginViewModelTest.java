/*
 * Drives LoginViewModel.login against a local NasServer with an entity that carries both the
 * correct password and a passport the server never issued. It then polls the loginStateView
 * LiveData until it holds a value. The test checks that the result is a LoginSuccess with a
 * session id, that the same entity becomes AppConfig.loginInfo, and that AppConfig.nasInfo is
 * filled. Teardown resets these statics and the login database singleton so later tests start
 * empty.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import kotlin.Pair;
import nasstub.NasServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The login screen's view model against the NAS stand-in: a saved login whose passport the NAS no
 * longer knows (5001) logs in again with its password, the screen gets the success and the login
 * becomes the app's current one (AppConfig).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginViewModelTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;

    @Before
    public void setUp() throws Exception {
        nas = NasServer.start(0, folder.newFolder("nas"), "admin", "admin");
        // Cleared so the view model opens a database bound to this test's application.
        LoginDatabaseKt.instance = null;
    }

    @After
    public void tearDown() {
        nas.stop();
        // These AppConfig fields are static and would otherwise carry this login into other tests.
        AppConfig.loginInfo = null;
        AppConfig.nasInfo = null;
        LoginDatabaseKt database = LoginDatabaseKt.instance;
        if (database != null) {
            database.close();
            LoginDatabaseKt.instance = null;
        }
    }

    @Test
    public void stalePassportLogsInAgainWithThePassword() throws Exception {
        LoginViewModel viewModel = new LoginViewModel((Application) ApplicationProvider.getApplicationContext());
        NasLoginInfoEntity entity = new NasLoginInfoEntity();
        entity.setHost("127.0.0.1");
        entity.setPort(String.valueOf(nas.port()));
        entity.setAccount("admin");
        entity.setPassword("admin");
        // The server never issued this passport; the password beside it is the correct one.
        entity.setPassport("stale");

        viewModel.login(entity, false);
        // The login completes off the test thread, so the loop idles the main looper every 20 ms,
        // for up to 20 seconds, until the LiveData value arrives.
        long end = System.currentTimeMillis() + 20000;
        while (viewModel.loginStateView.getValue() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The value is a Pair whose first element is the LoginStatusEvent; the raw cast leaves the
        // second element's type unchecked.
        Pair result = (Pair) viewModel.loginStateView.getValue();
        assertNotNull(result);
        assertTrue(String.valueOf(result.getFirst()), result.getFirst() instanceof LoginStatusEvent.LoginSuccess);
        assertNotNull(((LoginStatusEvent.LoginSuccess) result.getFirst()).getLoginInfoEntity().getSid());
        // The login is now the app's current one.
        assertSame(((LoginStatusEvent.LoginSuccess) result.getFirst()).getLoginInfoEntity(), AppConfig.loginInfo);
        assertNotNull(AppConfig.nasInfo);
    }
}
