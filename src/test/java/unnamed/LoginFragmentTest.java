/*
 * Runs LoginFragment's login against a NasServer on a free local port, in a freshly built
 * AppCompatActivity for each open call. setUp clears the static login state (database tables and
 * singleton, AppConfig, PendingLogin and the ViewModel factory instance) so each test starts as a
 * first launch. A test fills the form through submit or by hand and presses login. waitFor then
 * polls a condition while idling the main looper, because the answer comes later as a dialog, a
 * started Intent or AppConfig. Dialogs are recognised by their text through dialogSaying and
 * hasText, and their input through field, by walking the decor view.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.nsd.NsdServiceInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorlogin.login.LoginErrorHandleHelper;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.share.DatabaseController;
import com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity;
import com.velveza.libraryasustorlogin.ui.password.PasswordInvalidActivity;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import connectstub.ConnectService;
import nasstub.NasServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The login jobs from their screen: the form of LoginFragment filled with the NAS stand-in's
 * address, port and account, the login button pressed. The app is then logged in to that NAS
 * (AppConfig holds the login with its session) and shares it with the sibling apps; a wrong
 * password shows its error; a two-step box asks for the code and logs in with it; a password about
 * to expire is warned of first; an expired one is changed on the password screen that its error's
 * button opens; a NAS the network scan found fills the form; a cloud ID is looked up
 * at the connect lookup stand-in and its box logged in to on its LAN address.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Started afresh in setUp for each test with account admin and password admin; tests change
     * how it answers through its setters before submitting.
     */
    private NasServer nas;

    @Before
    public void setUp() throws Exception {
        nas = NasServer.start(0, folder.newFolder("nas"), "admin", "admin");
        // Nulling the singleton before getInstance makes it open a database for this test's
        // application, whose tables are then cleared.
        LoginDatabaseKt.instance = null;
        // Each test is a fresh install: no login saved by an earlier one.
        LoginDatabaseKt.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
        AppConfig.loginInfo = null;
        AppConfig.nasInfo = null;
        // A login left pending by an earlier test is dropped as well.
        PendingLogin.pendingEntity = null;
        // AndroidViewModelFactory keeps the first test's Application: the login would read that
        // test's settings.
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        // The field is private, so reflection opens it and sets it to null; the next
        // AndroidViewModelFactory.getInstance then creates a factory on the current application.
        factory.setAccessible(true);
        factory.set(null, null);
    }

    @After
    public void tearDown() {
        nas.stop();
        AppConfig.loginInfo = null;
        AppConfig.nasInfo = null;
        // Closed and nulled so the next test's setUp does not reuse the database of a finished
        // test.
        LoginDatabaseKt database = LoginDatabaseKt.instance;
        if (database != null) {
            database.close();
            LoginDatabaseKt.instance = null;
        }
    }

    /**
     * The fragment from the last open call; tests read strings and the activity from it after
     * submit.
     */
    private LoginFragment fragment;

    /** The login screen, as the login tab shows it. */
    private View open() {
        return open(null);
    }

    /**
     * Each call builds a new activity, so a second open in a test shows another screen with its
     * own arguments. The theme is set before setup so the views are inflated with it, and one idle
     * runs what the fragment posts on start.
     */
    private View open(android.os.Bundle args) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        fragment = new LoginFragment();
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.requireView();
    }

    /** The login screen with the form filled for the NAS stand-in and the given password, submitted. */
    private void submit(String password) {
        submit("127.0.0.1", password);
    }

    /**
     * Fills the host, the server's port, account admin and the given password, then presses login;
     * it returns at once while the login carries on.
     */
    private void submit(String host, String password) {
        View root = open();
        ((TextView) root.findViewById(R.id.login_host_input)).setText(host);
        ((TextView) root.findViewById(R.id.login_port_input)).setText(String.valueOf(nas.port()));
        ((TextView) root.findViewById(R.id.login_account_input)).setText("admin");
        ((TextView) root.findViewById(R.id.login_pwd_input)).setText(password);
        root.findViewById(R.id.login_button).performClick();
    }

    /**
     * Polls for up to 60 s at 20 ms, idling the main looper each round, and idles once more at the
     * end so posts from the last step have run. On timeout it returns quietly and the assertions
     * after it report the failure.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog on top once it shows the given text (title or message), else null. */
    private static AlertDialog dialogSaying(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the most recent dialog is checked, and only while it is a showing AlertDialog; any
        // other case gives null, which keeps waitFor polling.
        if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) {
            return null;
        }
        return hasText(dialog.getWindow().getDecorView(), text) ? (AlertDialog) dialog : null;
    }

    /**
     * Depth-first search for a TextView whose text contains the given text, so a title, a message
     * or a button label can each match.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Depth-first, returns the first EditText found, so the two-step dialog's code field is found
     * without an id.
     */
    private static EditText field(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * With the right password, AppConfig gets the login with a session id and the NAS info, and
     * the saved login is then found through DatabaseController under the app's package.
     */
    @Test
    public void logInFromTheForm() throws Exception {
        submit("admin");
        waitFor(() -> AppConfig.loginInfo != null);

        assertNotNull(AppConfig.loginInfo);
        assertEquals("127.0.0.1", AppConfig.loginInfo.getHost());
        assertNotNull(AppConfig.loginInfo.getSid());
        assertNotNull(AppConfig.nasInfo);
        // The saved login is shared with the sibling apps through the login provider.
        Context app = RuntimeEnvironment.getApplication();
        // query is called twice in the condition: once to check for null, once for emptiness.
        waitFor(() -> DatabaseController.query(app, app.getPackageName()) != null
                && !DatabaseController.query(app, app.getPackageName()).isEmpty());
        assertEquals("127.0.0.1", DatabaseController.query(app, app.getPackageName()).get(0).getHost());
    }

    @Test
    public void wrongPasswordShowsItsError() throws Exception {
        submit("nope");
        // The expected text comes from LoginErrorHandleHelper for code 5001, so the dialog check
        // uses the same localised string the screen would show.
        String error = LoginErrorHandleHelper.getErrorMessage(fragment.requireActivity(), 5001);
        waitFor(() -> dialogSaying(error) != null);

        assertNotNull(dialogSaying(error));
        assertNull(AppConfig.loginInfo);
    }

    @Test
    public void twoStepCodeIsAskedForThenLogsIn() throws Exception {
        // The server now asks for the code 123456 after the password.
        nas.setTwoStepCode("123456");
        submit("admin");
        String title = fragment.getString(R.string.two_step_title);
        // The login stops at the two-step dialog, with nothing logged in yet.
        waitFor(() -> dialogSaying(title) != null);
        AlertDialog ask = dialogSaying(title);
        assertNotNull(ask);
        assertNull(AppConfig.loginInfo);

        // The code goes into the first EditText of the dialog, and OK submits it.
        field(ask.getWindow().getDecorView()).setText("123456");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> AppConfig.loginInfo != null);

        assertNotNull(AppConfig.loginInfo);
        assertNotNull(AppConfig.loginInfo.getSid());
    }

    @Test
    public void expiringPasswordIsWarnedOfThenTheLoginGoesOn() throws Exception {
        // The server reports the password expiring in 5 days, and the warning's formatted message
        // is expected to show that number.
        nas.setPasswordExpiresIn(5);
        NasLoginInfoEntity[] handedOn = new NasLoginInfoEntity[1];
        submit("admin");
        // activityLauncher is replaced after submit and before the dialog is awaited, so the
        // entity handed on is captured instead of starting an activity.
        fragment.activityLauncher = info -> handedOn[0] = info;
        String title = fragment.getString(R.string.lib_velveza_login_dialog_title_password_about_to_expire);
        waitFor(() -> dialogSaying(title) != null);
        AlertDialog warning = dialogSaying(title);
        assertNotNull(warning);
        assertTrue(hasText(warning.getWindow().getDecorView(),
                fragment.getString(R.string.lib_velveza_login_error_password_expired_in_days_pls_update, "5")));
        assertNull(handedOn[0]);

        // Remind me later: the login goes on with the current password.
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button lets the login go on, handing on the entity for 127.0.0.1.
        assertNotNull(handedOn[0]);
        assertEquals("127.0.0.1", handedOn[0].getHost());
    }

    @Test
    public void expiredPasswordIsChangedFromItsError() throws Exception {
        // The server reports the password as expired; the error dialog's positive button then
        // starts PasswordChangeActivity, and its Intent is used to build that screen.
        nas.setPasswordExpired(true);
        submit("admin");
        String message = fragment.getString(R.string.lib_velveza_login_error_password_expired_proceed_update);
        waitFor(() -> dialogSaying(message) != null);
        dialogSaying(message).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent change = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(PasswordChangeActivity.class.getName(), change.getComponent().getClassName());

        PasswordChangeActivity screen = Robolectric.buildActivity(PasswordChangeActivity.class, change).setup().get();
        screen.getBinding().newPassword.setText("Newpass123!");
        screen.getBinding().confirmPassword.setText("Newpass123!");
        // The button may be enabled some time after the setText calls, so the test waits for it
        // rather than asserting at once.
        waitFor(screen.getBinding().confirmButton::isEnabled);
        screen.getBinding().confirmButton.performClick();
        // Success is read on the server side: nas.password returns the stored password for admin
        // once the change has been applied.
        waitFor(() -> "Newpass123!".equals(nas.password("admin")));
        assertEquals("Newpass123!", nas.password("admin"));
    }

    @Test
    public void passwordExpiredOnTheBoxOpensItsWebInterface() throws Exception {
        // The int form of setPasswordExpired is used here, and a different message is expected
        // than for the boolean form above.
        nas.setPasswordExpired(56210);
        submit("admin");
        String message = fragment.getString(R.string.lib_velveza_login_error_password_expired_proceed_in_adm);
        waitFor(() -> dialogSaying(message) != null);
        dialogSaying(message).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent change = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(PasswordInvalidActivity.class.getName(), change.getComponent().getClassName());

        // Only create is run, so the browser Intent and the finish must both happen during
        // onCreate.
        PasswordInvalidActivity screen = Robolectric.buildActivity(PasswordInvalidActivity.class, change).create().get();
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The address opened is the http URL of the server's host and port.
        assertEquals("http://127.0.0.1:" + nas.port(), browser.getDataString());
        assertTrue(screen.isFinishing());
    }

    /** The connect lookup stand-in, with the NAS stand-in registered under the cloud ID "mybox". */
    private ConnectService lookup() throws Exception {
        // ConnectService on a free port knows mybox as this server; its URL is committed
        // synchronously into the ez_connect preferences under connect_server before any login is
        // submitted.
        ConnectService lookup = ConnectService.start(0);
        lookup.register("mybox", nas);
        RuntimeEnvironment.getApplication().getSharedPreferences("ez_connect", 0).edit()
                .putString("connect_server", lookup.url()).commit();
        return lookup;
    }

    /**
     * mybox typed as the host is resolved at the lookup service; the login then carries the cloud
     * ID, and the server's http address as ipUrl.
     */
    @Test
    public void logInByCloudId() throws Exception {
        ConnectService lookup = lookup();
        try {
            submit("mybox", "admin");
            waitFor(() -> AppConfig.loginInfo != null);

            assertNotNull(AppConfig.loginInfo);
            assertEquals("mybox", AppConfig.loginInfo.getCloudId());
            assertEquals("http://127.0.0.1:" + nas.port(), AppConfig.loginInfo.getIpUrl());
            assertNotNull(AppConfig.loginInfo.getSid());
        } finally {
            // Stopped in finally so a failed assertion does not leave the lookup server running
            // for later tests.
            lookup.stop();
        }
    }

    /**
     * otherbox is not registered, so the cloud-ID error dialog shows and nothing is logged in.
     */
    @Test
    public void unknownCloudIdShowsItsError() throws Exception {
        ConnectService lookup = lookup();
        try {
            submit("otherbox", "admin");
            String error = fragment.getString(R.string.cloud_id_error_message);
            waitFor(() -> dialogSaying(error) != null);

            assertNotNull(dialogSaying(error));
            assertNull(AppConfig.loginInfo);
        } finally {
            lookup.stop();
        }
    }

    @Test
    public void nasFoundOnTheNetworkFillsTheForm() throws Exception {
        // A scan result built by hand: service type, loopback host, the server port as both port
        // and httpport, https off and a serial number.
        NsdServiceInfo found = new NsdServiceInfo();
        found.setServiceName("nas-one");
        found.setServiceType("_VELVEZA_ADM._tcp.");
        found.setHost(InetAddress.getByName("127.0.0.1"));
        found.setPort(nas.port());
        found.setAttribute("httpport", String.valueOf(nas.port()));
        found.setAttribute("httpsenabled", "no");
        found.setAttribute("serialnumber", "SN0001");
        // The result is stored straight into the shared scanner after an empty list is seeded for
        // its type; the finally block clears the map, because the scanner instance outlives this
        // test.
        NsdServiceScanner scanner = NsdServiceScanner.Companion.getInstance();
        scanner.servicesByType.put("_VELVEZA_ADM._tcp.", new ArrayList<>());
        scanner.storeService(found);
        try {
            // No saved login: a second later the first NAS the scan found fills the form.
            View root = open();
            // idleFor advances the looper clock by two seconds, past the delay, so the delayed
            // fill runs without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals("127.0.0.1", ((TextView) root.findViewById(R.id.login_host_input)).getText().toString());
            assertEquals(String.valueOf(nas.port()), ((TextView) root.findViewById(R.id.login_port_input)).getText().toString());

            ((TextView) root.findViewById(R.id.login_account_input)).setText("admin");
            ((TextView) root.findViewById(R.id.login_pwd_input)).setText("admin");
            root.findViewById(R.id.login_button).performClick();
            waitFor(() -> AppConfig.loginInfo != null);
            assertNotNull(AppConfig.loginInfo);
        } finally {
            scanner.servicesByType.clear();
        }
    }

    @Test
    public void logOutKeepsTheSavedServer() throws Exception {
        submit("admin");
        waitFor(() -> AppConfig.loginInfo != null);
        // Clearing AppConfig.loginInfo stands for the logout, while the saved row stays in the
        // database.
        AppConfig.loginInfo = null;

        // Back to the login tab after a logout: the saved server stays, without its session.
        android.os.Bundle args = new android.os.Bundle();
        // user_logout in the arguments opens the screen as it is after a logout.
        args.putBoolean("user_logout", true);
        View root = open(args);
        NasLoginInfoEntity saved = LoginDatabaseKt.getInstance(RuntimeEnvironment.getApplication()).loginDao().getLastLoginInfo();
        assertNotNull(saved);
        assertEquals("127.0.0.1", saved.getHost());
        // The saved login keeps its host but has an empty passport, and stay_sign_in is stored as
        // an empty string.
        assertEquals("", saved.getPassport());
        assertEquals("127.0.0.1", ((TextView) root.findViewById(R.id.login_host_input)).getText().toString());
        assertEquals("", SettingsHolder.getInstance(RuntimeEnvironment.getApplication()).preferences.getString("stay_sign_in", null));
    }

    @Test
    public void secondNasIsAddedFromTheFormOverASavedLogin() throws Exception {
        submit("admin");
        waitFor(() -> AppConfig.loginInfo != null);
        AppConfig.loginInfo = null;
        Context app = RuntimeEnvironment.getApplication();
        // stay_sign_in is set to empty, as after a logout, before the screen is opened with the
        // saved login.
        SettingsHolder.getInstance(app).preferences.edit().putString("stay_sign_in", "").commit();
        // A second server in its own temporary folder, on its own port.
        NasServer second = NasServer.start(0, folder.newFolder("nas2"), "admin", "admin");
        try {
            // The saved login fills the form; another box's address, port and account are typed over it.
            View root = open();
            assertEquals("127.0.0.1", ((TextView) root.findViewById(R.id.login_host_input)).getText().toString());
            ((TextView) root.findViewById(R.id.login_host_input)).setText("localhost");
            ((TextView) root.findViewById(R.id.login_port_input)).setText(String.valueOf(second.port()));
            ((TextView) root.findViewById(R.id.login_account_input)).setText("admin");
            ((TextView) root.findViewById(R.id.login_pwd_input)).setText("admin");
            root.findViewById(R.id.login_button).performClick();
            waitFor(() -> AppConfig.loginInfo != null);

            assertNotNull(AppConfig.loginInfo);
            // The new login uses localhost, so its ipUrl differs from the first; two rows in the
            // login table show that it was added beside the first, not over it.
            assertEquals("http://localhost:" + second.port(), AppConfig.loginInfo.getIpUrl());
            assertEquals(2, LoginDatabaseKt.getInstance(app).loginDao().getAll().size());
        } finally {
            second.stop();
        }
    }
}
