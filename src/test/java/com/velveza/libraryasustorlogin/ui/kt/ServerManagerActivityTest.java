/*
 * Robolectric tests that drive ServerManagerActivity against a local NAS server, a local wake
 * service, the app's login database and a sibling app's content provider. Each test stores its
 * data first, opens the screen, and then pumps the main looper through waitFor until the screen's
 * asynchronous loading or action shows. LoginDatabaseKt.instance is a static singleton shared by
 * all tests, so tearDown closes and clears it after each one. The RecyclerView is measured and
 * laid out by hand before any row is read or tapped.
 */
package com.velveza.libraryasustorlogin.ui.kt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.share.DatabaseController;
import com.velveza.libraryasustorlogin.share.ShareDatabaseTool;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.util.List;
import java.util.function.BooleanSupplier;

import nasstub.NasServer;
import wowstub.WowService;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.LoginManager;
import unnamed.LoginStrategy;

/**
 * Saved servers screen: it lists the stored logins; in select mode a row tap picks a server, and
 * the delete item's question, confirmed, removes it from the database and the list and ends select
 * mode. A box set up to wake over the internet shows the row's wake button; tapping it (and OK)
 * wakes the box through the wake service (stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class ServerManagerActivityTest {
    /**
     * Each test gets a fresh folder, deleted afterwards, for the NAS server's files.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        // Clearing the singleton keeps the next test's getInstance call from reusing this test's
        // open database and its saved rows.
        if (LoginDatabaseKt.instance != null) {
            LoginDatabaseKt.instance.close();
            LoginDatabaseKt.instance = null;
        }
    }

    /**
     * Polls for at most about 10 seconds. Each round drains the main looper's pending tasks and
     * then sleeps 20 ms so background threads can post their results. On timeout it returns
     * without failing, and the caller's next assertion or dialog lookup fails instead.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long until = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Saves one login straight through the DAO. Only the host id and server name differ between
     * calls, so rows are told apart by hostId.
     */
    private static void save(String hostId) {
        NasLoginInfoEntity entity = new NasLoginInfoEntity();
        entity.setHostId(hostId);
        entity.setAccount("admin");
        entity.setHost("127.0.0.1");
        entity.setServerName(hostId);
        LoginDatabaseKt.getInstance(RuntimeEnvironment.getApplication()).loginDao().insert(entity);
    }

    private static ServerManagerActivity open() {
        ActivityController<ServerManagerActivity> controller = Robolectric.buildActivity(ServerManagerActivity.class);
        // The theme is set before setup(), because setup runs onCreate and inflates the views that
        // need it.
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    private static void confirm() throws InterruptedException {
        // Waits until the newest dialog is an AlertDialog with a visible positive button, then
        // taps that button as a user pressing OK would.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == View.VISIBLE);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void wakeButtonWakesABoxSetUpForIt() throws Exception {
        assertWakeButtonWakesTheBox("Wake-Me");
    }

    /** A wake-service password with form characters ('+', '&') still signs in: the box wakes. */
    @Test
    public void wakeButtonWakesABoxWhoseServicePasswordHasPlusAndAmpersand() throws Exception {
        assertWakeButtonWakesTheBox("Wake+Me&Now");
    }

    /** The box's wake-over-internet account has that password; its row's wake button and OK wake it. */
    private void assertWakeButtonWakesTheBox(String servicePassword) throws Exception {
        // Port 0 lets each server take a free port, which is read back through port().
        NasServer nas = NasServer.start(0, folder.newFolder("nas"), "admin", "admin");
        WowService wow = WowService.start(0);
        try {
            nas.setWakeOverInternet("box@wake.test", servicePassword);
            // The wake service gets the password lowercased while the NAS keeps it as given, so
            // "Wake+Me&Now" is registered as "wake+me&now".
            wow.addBox("box@wake.test", servicePassword.toLowerCase(), "box-1");
            // Both service addresses point at the local wake service. commit() writes
            // synchronously, so the values are stored before the login reads them.
            RuntimeEnvironment.getApplication().getSharedPreferences("wake_over_internet", 0).edit()
                    .putString("member_server", "http://127.0.0.1:" + wow.port())
                    .putString("wake_server", "http://127.0.0.1:" + wow.port()).commit();
            NasLoginInfoEntity form = new NasLoginInfoEntity();
            form.setHost("127.0.0.1");
            form.setPort(String.valueOf(nas.port()));
            form.setAccount("admin");
            form.setPassword("admin");
            LoginStrategy saving = new LoginStrategy();
            // With saving on, the successful login is written to the database that the screen
            // lists.
            saving.setSaveLoginInfo(true);
            new LoginManager().login(RuntimeEnvironment.getApplication(), form, saving);

            ServerManagerActivity screen = open();
            waitFor(() -> screen.getListViewModel().getItemCount() == 1);
            RecyclerView list = screen.getBinding().recyclerView;
            // Under the test the list has no window size. Measuring and laying it out into
            // 1000×2000 creates the row views that getChildAt(0) reads.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            View wake = list.getChildAt(0).findViewById(R.id.login_item_wake);
            assertEquals(View.VISIBLE, wake.getVisibility());
            wake.performClick();
            confirm();
            // The test passes only when the wake service recorded exactly one wake, for box-1.
            waitFor(() -> !wow.woken().isEmpty());
            assertEquals(List.of("box-1"), wow.woken());
        } finally {
            wow.stop();
            nas.stop();
        }
    }

    @Test
    public void selectedServerIsDeleted() throws Exception {
        save("host-1");
        save("host-2");
        ServerManagerActivity screen = open();
        waitFor(() -> screen.getListViewModel().getItemCount() == 2);
        RecyclerView list = screen.getBinding().recyclerView;
        assertEquals(2, screen.getListViewModel().getItemCount());

        // Select mode is turned on through the toolbar item, as a tap would do it. The first row,
        // host-1, is then tapped, which makes the selected count 1.
        screen.getBinding().toolbar.getMenu().performIdentifierAction(R.id.select, 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        assertEquals(1, screen.selectedCount);
        screen.getBinding().toolbar.getMenu().performIdentifierAction(R.id.delete, 0);
        confirm();
        // The test waits for both effects of the confirmed delete: one row left and select mode
        // off.
        waitFor(() -> screen.getListViewModel().getItemCount() == 1 && !screen.getListViewModel().selectMode);

        assertEquals(1, screen.getListViewModel().getItemCount());
        assertEquals("host-2", screen.getListViewModel().servers.get(0).getHostId());
        assertFalse(screen.getListViewModel().selectMode);
        // The deletion reached the database as well as the list.
        assertEquals(1, LoginDatabaseKt.getInstance(RuntimeEnvironment.getApplication()).loginDao().getAll().size());
    }

    /** A sibling app's own login provider (PACKAGE.login.provider), on a database of its own. */
    public static class SiblingProvider extends ContentProvider {
        /**
         * SQLiteDatabase.create(null) gives an in-memory database that lasts only as long as this
         * provider.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            StringBuilder columns = new StringBuilder();
            // The login table's columns come from the keys the share tool writes, all typed TEXT,
            // so every value it inserts has a column. For keys a and b the builder holds "`a`
            // TEXT, `b` TEXT, ", and the primary key clause closes the list.
            for (String column : ShareDatabaseTool.packageLoginInfoContentValues(new LoginInfoEntity()).keySet()) {
                columns.append('`').append(column).append("` TEXT, ");
            }
            // The key is the pair hostId and account. Because insert uses CONFLICT_REPLACE,
            // inserting the same pair again replaces the earlier row.
            db.execSQL("CREATE TABLE login (" + columns + "PRIMARY KEY(`hostId`, `account`))");
            db.execSQL("CREATE TABLE sync (`syncSetting` TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The URI's last path segment names the table, so a URI ending in login reads the
            // login table and one ending in sync reads the sync table. The same holds for insert,
            // update and delete.
            return db.query(uri.getLastPathSegment(), projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            db.insertWithOnConflict(uri.getLastPathSegment(), null, values, SQLiteDatabase.CONFLICT_REPLACE);
            // The given URI is returned as it is, not a URI for the new row.
            return uri;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update(uri.getLastPathSegment(), values, selection, args);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete(uri.getLastPathSegment(), selection, args);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /** Installs the sibling app com.velveza.aifoto.plus holding its own login, sibling-box. */
    static LoginInfoEntity siblingWithALogin() {
        Application app = RuntimeEnvironment.getApplication();
        String sibling = "com.velveza.aifoto.plus";
        PackageInfo installed = new PackageInfo();
        installed.packageName = sibling;
        // Registers the sibling package as installed on the shadow package manager.
        shadowOf(app.getPackageManager()).installPackage(installed);
        // Attaches the provider under the authority made of the sibling's package name plus
        // ".login.provider".
        Robolectric.setupContentProvider(SiblingProvider.class, sibling + ".login.provider");
        LoginInfoEntity shared = new LoginInfoEntity();
        shared.setHostId("sibling-box");
        shared.setAccount("admin");
        shared.setHost("127.0.0.1");
        shared.setServerName("sibling-box");
        // The show flag has sixteen comma-separated slots, with 1 only at index 6. The last
        // assertion of the test reads that slot back.
        shared.setShowFlag("0,0,0,0,0,0,1,0,0,0,0,0,0,0,0,0");
        // The row is written through the sibling's provider, not the app's own database.
        DatabaseController.insert(app, sibling, ShareDatabaseTool.packageLoginInfoContentValues(shared));
        return shared;
    }

    @Test
    public void siblingAppsLoginShowsOnceSharingIsOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String sibling = "com.velveza.aifoto.plus";
        LoginInfoEntity shared = siblingWithALogin();
        // syncSetting "false" is stored for this app's own package, so sharing starts off and the
        // switch click turns it on.
        ContentValues off = new ContentValues();
        off.put("syncSetting", "false");
        DatabaseController.updateSyncSetting(app, app.getPackageName(), off);

        // Sharing turned on from the saved servers screen: the sibling's login joins the list.
        ServerManagerActivity screen = open();
        // The switch is clicked only after the screen has enabled it. A click before that would
        // not turn sharing on.
        waitFor(() -> screen.getBinding().enableSwitch.isEnabled());
        screen.getBinding().enableSwitch.performClick();
        waitFor(() -> screen.getListViewModel().getItemCount() == 1);

        assertEquals(1, screen.getListViewModel().getItemCount());
        // The list shows the sibling's login, and no login of this app's own.
        assertEquals("sibling-box", screen.getListViewModel().servers.get(0).getHostId());
        // The sibling still holds its own login (its slot of the show flag).
        assertEquals("1", ShareDatabaseTool.getFlagFromContentProvider(app, sibling, shared).split(",")[6]);
    }
}
