/*
 * Drives PasswordChangeActivity against a local NasServer whose password is marked expired. In the
 * first test, a login fails with the expected code, and that login is left in LoginHolder before
 * the screen opens. A matching new password is then typed and confirmed, and the test keeps
 * logging in with it until this works; after that the old password must fail. The second test
 * checks the screen's checks on its own: a confirmation that differs, or a one-character password,
 * shows a field error and leaves the button off. waitFor pumps the main looper so that the
 * screen's posted work can run between checks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;
import com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity;

import java.util.function.BooleanSupplier;

import nasstub.NasServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The expired-password change through the password screen, against the NAS stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordChangeActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;
    private Context context;

    @Before
    public void setUp() throws Exception {
        nas = NasServer.start(0, folder.newFolder("nas"), "admin", "admin");
        context = ApplicationProvider.getApplicationContext();
        LoginDatabaseKt.instance = null;
    }

    @After
    public void tearDown() {
        nas.stop();
        // LoginHolder's static fields are reset so that one test's login does not carry over into
        // the next.
        LoginHolder.savedLogin = null;
        LoginHolder.currentLogin = null;
        LoginDatabaseKt database = LoginDatabaseKt.instance;
        if (database != null) {
            database.close();
            LoginDatabaseKt.instance = null;
        }
    }

    /**
     * Builds a plain HTTP login for the admin account on the local server's port, with the given
     * password.
     */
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
     * Gives up after at most 250 rounds of 20 ms, so about five seconds plus the time spent
     * idling. It returns without failing on timeout, which is why each caller asserts the
     * condition again right after. The last idle runs any work posted during the final check.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void expiredPasswordIsChangedOnTheScreenAndTheNewOneLogsIn() throws Exception {
        nas.setPasswordExpired(true);
        NasLoginInfoEntity entity = form("admin");
        LoginStatusEvent expired = new LoginManager().login(context, entity, new LoginStrategy());
        // With the expired flag set, the login fails, and the cast would throw if it had
        // succeeded.
        assertEquals(5621, ((LoginStatusEvent.LoginFailed) expired).getErrorCode());
        LoginHolder.savedLogin = entity;
        // The screen is opened with the failed login as the saved one and no current login.
        LoginHolder.currentLogin = null;

        PasswordChangeActivity activity = Robolectric.buildActivity(PasswordChangeActivity.class).setup().get();
        PasswordChangeBinding binding = activity.getBinding();
        binding.newPassword.setText("Newpass123!");
        binding.confirmPassword.setText("Newpass123!");
        // The button is enabled only after the screen has processed both fields, so the test waits
        // for it instead of checking at once.
        waitFor(binding.confirmButton::isEnabled);
        assertTrue(binding.confirmButton.isEnabled());
        binding.confirmButton.performClick();

        // The change reaches the server at some later point after the click. Each check here is a
        // full login with the new password, repeated until one succeeds or waitFor gives up.
        waitFor(() -> new LoginManager().login(context, form("Newpass123!"), new LoginStrategy()) instanceof LoginStatusEvent.LoginSuccess);
        assertTrue(new LoginManager().login(context, form("Newpass123!"), new LoginStrategy()) instanceof LoginStatusEvent.LoginSuccess);
        // The old password is now rejected, with a code different from the expired-password code
        // above.
        assertEquals(5001, ((LoginStatusEvent.LoginFailed) new LoginManager().login(context, form("admin"), new LoginStrategy())).getErrorCode());
    }

    @Test
    public void aMismatchOrAShortPasswordKeepsTheButtonOff() throws Exception {
        nas.setPasswordExpired(true);
        NasLoginInfoEntity entity = form("admin");
        new LoginManager().login(context, entity, new LoginStrategy());
        LoginHolder.savedLogin = entity;

        PasswordChangeActivity activity = Robolectric.buildActivity(PasswordChangeActivity.class).setup().get();
        PasswordChangeBinding binding = activity.getBinding();
        binding.newPassword.setText("Newpass123!");
        // The two entries differ only in their last character, so just the mismatch check can
        // fail.
        binding.confirmPassword.setText("Newpass123?");
        waitFor(() -> binding.confirmPasswordLayout.getError() != null);
        assertTrue(binding.confirmPasswordLayout.getError() != null);
        assertTrue(!binding.confirmButton.isEnabled());

        // Both fields match here, so any error can come only from the length check, which must
        // also leave minLengthRule unchecked.
        binding.newPassword.setText("a");
        binding.confirmPassword.setText("a");
        waitFor(() -> binding.newPasswordLayout.getError() != null);
        assertTrue(binding.newPasswordLayout.getError() != null);
        assertTrue(!binding.minLengthRule.isChecked());
        assertTrue(!binding.confirmButton.isEnabled());
    }
}
