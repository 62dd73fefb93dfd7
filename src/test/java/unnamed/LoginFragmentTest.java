package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;

import nasstub.NasServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The login job from its screen: the form of LoginFragment filled with the NAS stand-in's address
 * and port and the account, the login button pressed; the app is then logged in to that NAS
 * (AppConfig holds the login with its session).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;

    @Before
    public void setUp() throws Exception {
        nas = NasServer.start(0, folder.newFolder("nas"), "admin", "admin");
        LoginDatabaseKt.instance = null;
        AppConfig.loginInfo = null;
        AppConfig.nasInfo = null;
    }

    @After
    public void tearDown() {
        nas.stop();
        AppConfig.loginInfo = null;
        AppConfig.nasInfo = null;
        LoginDatabaseKt database = LoginDatabaseKt.instance;
        if (database != null) {
            database.close();
            LoginDatabaseKt.instance = null;
        }
    }

    @Test
    public void logInFromTheForm() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        LoginFragment fragment = new LoginFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        View root = fragment.requireView();
        ((TextView) root.findViewById(R.id.login_host_input)).setText("127.0.0.1");
        ((TextView) root.findViewById(R.id.login_port_input)).setText(String.valueOf(nas.port()));
        ((TextView) root.findViewById(R.id.login_account_input)).setText("admin");
        ((TextView) root.findViewById(R.id.login_pwd_input)).setText("admin");
        root.findViewById(R.id.login_button).performClick();

        long end = System.currentTimeMillis() + 60000;
        while (AppConfig.loginInfo == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(AppConfig.loginInfo);
        assertEquals("127.0.0.1", AppConfig.loginInfo.getHost());
        assertNotNull(AppConfig.loginInfo.getSid());
        assertNotNull(AppConfig.nasInfo);
    }
}
