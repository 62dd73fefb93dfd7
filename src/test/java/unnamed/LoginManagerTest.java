/*
 * Each test starts a local NasServer for account admin/admin on a free port, with a fresh login
 * database. It then calls LoginManager.login directly and checks the returned LoginStatusEvent and
 * what was stored in LoginDatabaseKt. The form helper builds a plain-HTTP entity aimed at that
 * server, and saving() sets the save flag so that failure cases can show nothing was stored.
 * Results are cast straight to LoginFailed or LoginSuccess, so an unexpected outcome surfaces as a
 * ClassCastException rather than an assertion message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import nasstub.NasServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Logins of the current generation against the NAS stand-in: by address, port and password (saved
 * in LoginDatabaseKt), over HTTPS to a self-signed certificate (refused under a host name it does
 * not name), with a two-step code, and with an expired password.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {
    /**
     * Each test gets its own server root, which is deleted afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port; form() reads it back through nas.port().
        nas = NasServer.start(0, folder.newFolder("nas"), "admin", "admin");
        context = ApplicationProvider.getApplicationContext();
        // Clearing the static singleton makes getInstance build a new database for this test's
        // application, so logins saved by an earlier test cannot leak in.
        LoginDatabaseKt.instance = null;
    }

    @After
    public void tearDown() {
        nas.stop();
        // The database is closed and cleared only if a test created it; a null instance means
        // nothing was opened.
        LoginDatabaseKt database = LoginDatabaseKt.instance;
        if (database != null) {
            database.close();
            LoginDatabaseKt.instance = null;
        }
    }

    private NasLoginInfoEntity form(String password) {
        NasLoginInfoEntity entity = new NasLoginInfoEntity();
        entity.setHost("127.0.0.1");
        entity.setPort(String.valueOf(nas.port()));
        entity.setUseHttps(false);
        entity.setAccount("admin");
        entity.setPassword(password);
        return entity;
    }

    /**
     * The flag asks the manager to store a successful login; the later find and getLastLoginInfo
     * checks depend on it.
     */
    private static LoginStrategy saving() {
        LoginStrategy strategy = new LoginStrategy();
        strategy.setSaveLoginInfo(true);
        return strategy;
    }

    @Test
    public void loginSavesTheSessionAndAWrongPasswordFails() {
        // The wrong password is tried first on an empty database, so the later success is the only
        // login that could have been saved.
        LoginStatusEvent wrong = new LoginManager().login(context, form("nope"), saving());
        assertEquals(5001, ((LoginStatusEvent.LoginFailed) wrong).getErrorCode());

        LoginStatusEvent event = new LoginManager().login(context, form("admin"), saving());
        NasLoginInfoEntity signedIn = ((LoginStatusEvent.LoginSuccess) event).getLoginInfoEntity();
        assertNotNull(signedIn.getSid());
        assertEquals("http://127.0.0.1:" + nas.port(), signedIn.getIpUrl());

        // The saved row is looked up by the host id the server reported together with the account
        // name.
        NasLoginInfoEntity saved = LoginDatabaseKt.getInstance(context).loginDao().find(signedIn.getHostId(), "admin");
        assertNotNull(saved);
        assertTrue(saved.getPassport() != null && !saved.getPassport().isEmpty());
        // The saved passport logs in again without the password.
        saved.setPassword(null);
        // A bare LoginStrategy without the save flag is enough, because the point is only that the
        // stored passport authenticates with the password removed.
        assertTrue(new LoginManager().login(context, saved, new LoginStrategy()) instanceof LoginStatusEvent.LoginSuccess);
    }

    @Test
    public void twoStepCodeIsAskedForThenLogsIn() {
        // From here on the server wants this code along with the password; an attempt without it
        // returns 5034.
        nas.setTwoStepCode("123456");
        NasLoginInfoEntity entity = form("admin");
        LoginStatusEvent first = new LoginManager().login(context, entity, saving());
        assertEquals(5034, ((LoginStatusEvent.LoginFailed) first).getErrorCode());

        // The same entity is reused, so host, port and password stay as before.
        entity.setVerifyCode("123456");
        LoginStatusEvent second = new LoginManager().login(context, entity, saving());
        assertTrue(second instanceof LoginStatusEvent.LoginSuccess);
        // The code is single-use: after the successful login it is cleared on the entity that was
        // passed in.
        assertNull(entity.getVerifyCode());
    }

    @Test
    public void expiredPasswordFailsWithTheSessionForChangingIt() {
        nas.setPasswordExpired(true);
        NasLoginInfoEntity entity = form("admin");
        LoginStatusEvent event = new LoginManager().login(context, entity, saving());
        assertEquals(5621, ((LoginStatusEvent.LoginFailed) event).getErrorCode());
        // The failed login still leaves a session id on the entity, while nothing is written to
        // the database.
        assertNotNull(entity.getSid());
        assertNull(LoginDatabaseKt.getInstance(context).loginDao().getLastLoginInfo());
    }

    @Test
    public void httpsLoginToASelfSignedBox() throws Exception {
        // startHttps serves with a self-signed certificate; the form still points at the numeric
        // loopback host.
        NasServer secure = NasServer.startHttps(0, folder.newFolder("secure"), "admin", "admin");
        try {
            NasLoginInfoEntity entity = form("admin");
            entity.setPort(String.valueOf(secure.port()));
            entity.setUseHttps(true);
            LoginStatusEvent event = new LoginManager().login(context, entity, saving());
            NasLoginInfoEntity signedIn = ((LoginStatusEvent.LoginSuccess) event).getLoginInfoEntity();
            // The scheme of ipUrl follows the useHttps flag.
            assertEquals("https://127.0.0.1:" + secure.port(), signedIn.getIpUrl());
        } finally {
            secure.stop();
        }
    }

    @Test
    public void httpsLoginToANameTheCertificateDoesNotNameFails() throws Exception {
        NasServer secure = NasServer.startHttps(0, folder.newFolder("secure"), "admin", "admin");
        try {
            NasLoginInfoEntity entity = form("admin");
            // Only the host name differs from the previous test; the certificate does not name it,
            // so the manager reports 9200.
            entity.setHost("localhost");
            entity.setPort(String.valueOf(secure.port()));
            entity.setUseHttps(true);
            LoginStatusEvent event = new LoginManager().login(context, entity, saving());
            assertEquals(9200, ((LoginStatusEvent.LoginFailed) event).getErrorCode());
            // The refused connection leaves nothing stored.
            assertNull(LoginDatabaseKt.getInstance(context).loginDao().getLastLoginInfo());
        } finally {
            secure.stop();
        }
    }
}
