/*
 * Runs three end-to-end checks of ServerListActivity. The first seeds one saved login and one
 * scanned service, opens the list from LoginFragment's scan button, taps the scanned row and feeds
 * the result back to the fragment, which fills the host and port. The second goes through
 * LauncherActivity's start screens and share dialog to MainActivity and expects the sibling's
 * login in the list. The third saves a login through LoginManager against a local NAS server,
 * announces the box with wol "Yes", and catches on a loopback UDP socket the packet the wake
 * button sends.
 */
package com.velveza.libraryasustorlogin.ui.kt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.nsd.NsdServiceInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.LauncherActivity;
import com.velveza.aidata.plus.MainActivity;
import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.ParsingTool;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import nasstub.NasServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.LoginFragment;
import unnamed.LoginManager;
import unnamed.LoginStrategy;
import unnamed.NsdServiceScanner;
import unnamed.PendingLogin;

/**
 * The login form's server list: the list button of the login tab opens it; it lists the saved
 * login and a box the network scan found; picking the box fills the login form. A sibling app's
 * login, shared at the app's start ("Allow"), is listed too. A saved box whose
 * scan record announces wake on LAN shows the wake button, which (with OK) sends the magic packet
 * for its MAC (to a loopback socket that the setting "wake_on_lan" names).
 */
@RunWith(RobolectricTestRunner.class)
public class ServerListActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The scanner, the pending login and the database are static singletons, so without this a
     * later test would see this test's services, login or open database.
     */
    @After
    public void tearDown() {
        NsdServiceScanner.Companion.getInstance().servicesByType.clear();
        PendingLogin.pendingEntity = null;
        if (LoginDatabaseKt.instance != null) {
            LoginDatabaseKt.instance.close();
            LoginDatabaseKt.instance = null;
        }
    }

    /**
     * Polls every 20 ms for up to 10 s, idling the main looper each time; it returns on timeout
     * without failing.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long until = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void listButtonOpensTheListAndAPickFillsTheForm() throws Exception {
        // With the singleton cleared first, getInstance cannot return a database left over from an
        // earlier test class.
        LoginDatabaseKt.instance = null;
        NasLoginInfoEntity saved = new NasLoginInfoEntity();
        saved.setHostId("saved-box");
        saved.setAccount("admin");
        saved.setHost("10.0.0.9");
        saved.setServerName("saved-box");
        LoginDatabaseKt.getInstance(RuntimeEnvironment.getApplication()).loginDao().insert(saved);
        // The service is recorded as a scan would record it. The service port and the "httpport"
        // attribute are both 8001, so either source gives the port that the form must show.
        NsdServiceInfo found = new NsdServiceInfo();
        found.setServiceName("scanned-box");
        found.setServiceType("_VELVEZA_ADM._tcp.");
        found.setHost(InetAddress.getByName("127.0.0.1"));
        found.setPort(8001);
        found.setAttribute("httpport", "8001");
        found.setAttribute("httpsenabled", "no");
        NsdServiceScanner scanner = NsdServiceScanner.Companion.getInstance();
        // An empty list for the service type is put in place before storeService is called with a
        // service of that type.
        scanner.servicesByType.put("_VELVEZA_ADM._tcp.", new ArrayList<>());
        scanner.storeService(found);

        ActivityController<AppCompatActivity> hostController = Robolectric.buildActivity(AppCompatActivity.class);
        hostController.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = hostController.setup().get();
        LoginFragment fragment = new LoginFragment();
        // commitNow attaches the fragment synchronously, so requireView works on the next lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        View form = fragment.requireView();
        form.findViewById(R.id.login_scan_button).performClick();
        // The fragment starts the list for a result, so the intent is taken from the for-result
        // queue and later answered with receiveResult.
        ShadowActivity.IntentForResult opened = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(ServerListActivity.class.getName(), opened.intent.getComponent().getClassName());

        ActivityController<ServerListActivity> listController = Robolectric.buildActivity(ServerListActivity.class, opened.intent);
        listController.get().setTheme(R.style.AppTheme);
        ServerListActivity list = listController.setup().get();
        // header, saved login, header, scanned box
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // waitFor returns even on timeout, so this assertion is what fails if the four rows never
        // appear.
        assertEquals(4, list.getAdapter().getItemCount());
        RecyclerView rows = list.getBinding().recyclerViewServerList;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // Row 1 is the first item after the saved-logins header and shows the saved login's
        // serverName.
        assertEquals("saved-box", ((TextView) rows.getChildAt(1).findViewById(R.id.login_item_name)).getText().toString());
        // Row 3 is the scanned box; tapping it must finish the list with RESULT_OK.
        rows.getChildAt(3).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());

        shadowOf(host).receiveResult(opened.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("127.0.0.1", ((TextView) form.findViewById(R.id.login_host_input)).getText().toString());
        assertEquals("8001", ((TextView) form.findViewById(R.id.login_port_input)).getText().toString());
    }

    /** A sibling app's login, shared at the app's start ("Allow"), shows in the login tab's list. */
    @Test
    public void siblingAppsLoginSharedAtTheStartShows() throws Exception {
        // A sibling app holding a login is prepared before the launcher starts, so the share step
        // has a login to offer.
        ServerManagerActivityTest.siblingWithALogin();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(launcher);
        // GDPR consent, then the instruction screen.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] main = new Intent[1];
        // Started activities are drained until MainActivity's intent appears, skipping any earlier
        // ones. The array holds the match because the lambda cannot assign a local variable.
        waitFor(() -> (main[0] = shadow.getNextStartedActivity()) != null && main[0].getComponent().getClassName().equals(MainActivity.class.getName()));
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, main[0]);
        mainController.get().setTheme(R.style.AppTheme);
        MainActivity activity = mainController.setup().get();
        // Here currentFragment is the login tab, whose scan button opens the list for a result.
        activity.currentFragment.requireView().findViewById(R.id.login_scan_button).performClick();
        ActivityController<ServerListActivity> listController = Robolectric.buildActivity(ServerListActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent);
        listController.get().setTheme(R.style.AppTheme);
        ServerListActivity list = listController.setup().get();
        // More than one row means the list holds an entry beyond the first header, so row 1 must
        // be the sibling's box.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        RecyclerView rows = list.getBinding().recyclerViewServerList;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals("sibling-box", ((TextView) rows.getChildAt(1).findViewById(R.id.login_item_name)).getText().toString());
    }

    @Test
    public void wakeButtonSendsTheMagicPacketForABoxThatAnnouncesWakeOnLan() throws Exception {
        // The server's admin/admin credentials match the login saved below.
        NasServer nas = NasServer.start(0, folder.newFolder("nas"), "admin", "admin");
        // The receiving socket binds a free loopback port, and try-with-resources closes it
        // whether or not a packet arrives.
        try (DatagramSocket lan = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
            // receive blocks for at most 10 s and then throws SocketTimeoutException, which fails
            // the test instead of hanging it.
            lan.setSoTimeout(10000);
            // The "wake_on_lan" preferences point the packet at this socket's address and port.
            // commit writes them synchronously before the list opens.
            RuntimeEnvironment.getApplication().getSharedPreferences("wake_on_lan", 0).edit()
                    .putString("address", "127.0.0.1").putInt("port", lan.getLocalPort()).commit();
            NsdServiceInfo found = new NsdServiceInfo();
            found.setServiceName("wol-box");
            found.setServiceType("_VELVEZA_ADM._tcp.");
            found.setHost(InetAddress.getByName("127.0.0.1"));
            found.setPort(nas.port());
            // The scan record carries the server's serial number, and "wol" set to "Yes" announces
            // wake on LAN.
            found.setAttribute("serialnumber", nas.serial());
            found.setAttribute("wol", "Yes");
            NsdServiceScanner.Companion.getInstance().servicesByType.put("_VELVEZA_ADM._tcp.", new ArrayList<>());
            NsdServiceScanner.Companion.getInstance().storeService(found);
            NasLoginInfoEntity form = new NasLoginInfoEntity();
            form.setHost("127.0.0.1");
            form.setPort(String.valueOf(nas.port()));
            form.setAccount("admin");
            form.setPassword("admin");
            // With saving on, the login ends up in the database, whose first row's MAC array is
            // read after the packet arrives.
            LoginStrategy saving = new LoginStrategy();
            saving.setSaveLoginInfo(true);
            new LoginManager().login(RuntimeEnvironment.getApplication(), form, saving);

            ActivityController<ServerListActivity> controller = Robolectric.buildActivity(ServerListActivity.class);
            controller.get().setTheme(R.style.AppTheme);
            ServerListActivity list = controller.setup().get();
            // The four rows are a header and the saved box, then a header and the scanned box.
            waitFor(() -> list.getAdapter().getItemCount() == 4);
            RecyclerView rows = list.getBinding().recyclerViewServerList;
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 2000);
            // Row 1 is the saved box, and its wake button must be visible.
            View wake = rows.getChildAt(1).findViewById(R.id.login_item_wake);
            assertEquals(View.VISIBLE, wake.getVisibility());
            wake.performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // The 200-byte buffer leaves room beyond the expected 102 bytes.
            DatagramPacket packet = new DatagramPacket(new byte[200], 200);
            lan.receive(packet);
            StringBuilder sent = new StringBuilder();
            // A wake-on-LAN magic packet is six 0xFF bytes followed by the MAC repeated 16 times:
            // 6 + 16 × 6 = 102 bytes. Bytes 6 to 11 hold the first copy. %02x formats a negative
            // byte as unsigned, so 0xAB stays "ab", and the pairs are joined with colons, as in
            // "aa:bb:cc:dd:ee:ff".
            for (int i = 6; i < 12; i++) {
                sent.append(String.format(i > 6 ? ":%02x" : "%02x", packet.getData()[i]));
            }
            String mac = ParsingTool.convertStringToArray(LoginDatabaseKt.getInstance(RuntimeEnvironment.getApplication())
                    .loginDao().getAll().get(0).getMacArray())[0];
            assertEquals(102, packet.getLength());
            // The expected MAC is lowercased because the bytes above are formatted as lowercase
            // hex.
            assertEquals(mac.toLowerCase(), sent.toString());
        } finally {
            nas.stop();
        }
    }
}
