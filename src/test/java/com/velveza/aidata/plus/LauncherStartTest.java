package com.velveza.aidata.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.share.DatabaseController;
import com.velveza.ui.GdprActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The launcher's step for an older app left on the phone (the way from the launcher to the main
 * screen is MainActivityStartTest's).
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {
    /**
     * The older phone app installed: its saved logins are moved into this app's shared logins and
     * its provider emptied, then the user is told and may uninstall it (its app page in the system
     * settings); back from there, GDPR comes next.
     */
    @Test
    public void olderAppsLoginsAreMovedThenItsRemovalIsOfferedBeforeGdpr() {
        Context context = ApplicationProvider.getApplicationContext();
        LauncherActivity launcher = startWithTheOlderApp(context);
        AlertDialog told = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.old_version_explain, context.getString(R.string.app_name), context.getString(R.string.app_name)),
                shadowOf(told).getMessage().toString());
        assertEquals("192.168.1.20", DatabaseController.query(context, context.getPackageName()).get(0).getHost());
        assertTrue(OlderAppLogins.emptied);

        told.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(launcher);
        Intent uninstall = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uninstall.getAction());
        assertEquals("package:com.velveza.aidata.phone", uninstall.getData().toString());
        shadow.receiveResult(uninstall, Activity.RESULT_OK, null);
        assertEquals(GdprActivity.class.getName(), shadow.getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** An older version of that app, whose login store has no wowPwd column: its login is moved all the same. */
    @Test
    public void olderAppVersionWithoutWakePasswordColumnHasItsLoginMoved() {
        Context context = ApplicationProvider.getApplicationContext();
        OlderAppLogins.withoutWowPwd = true;
        startWithTheOlderApp(context);
        List<String> hosts = new ArrayList<>();
        for (LoginInfoEntity login : DatabaseController.query(context, context.getPackageName())) {
            hosts.add(login.getHost());
        }
        assertEquals(List.of("192.168.1.20"), hosts);
    }

    @After
    public void tearDown() {
        OlderAppLogins.withoutWowPwd = false;
        OlderAppLogins.emptied = false;
    }

    /** Installs the older app with its login provider and starts the launcher until it tells the user. */
    private static LauncherActivity startWithTheOlderApp(Context context) {
        PackageInfo older = new PackageInfo();
        older.packageName = "com.velveza.aidata.phone";
        older.applicationInfo = new ApplicationInfo();
        older.applicationInfo.packageName = older.packageName;
        shadowOf(context.getPackageManager()).installPackage(older);
        Robolectric.buildContentProvider(OlderAppLogins.class).create("com.velveza.aidata.phone.info.provider");

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        long deadline = System.currentTimeMillis() + 5000;
        while (ShadowAlertDialog.getLatestAlertDialog() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return launcher;
    }

    /** The older app's login provider, holding one saved login (without the wowPwd column: an older version's). */
    public static class OlderAppLogins extends ContentProvider {
        static boolean emptied;
        static boolean withoutWowPwd;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            String[] columns = {"host", "account", "password", "port", "isUseHttps", "cloudId",
                    "ddns", "hostId", "portHttp", "portHttps", "wanIp", "serverName", "wowPwd"};
            Object[] row = {"192.168.1.20", "admin", "secret", "8000", "false", "", "", "nas1", "8000", "8001", "", "NAS", ""};
            int kept = withoutWowPwd ? columns.length - 1 : columns.length;
            MatrixCursor logins = new MatrixCursor(Arrays.copyOf(columns, kept));
            logins.addRow(Arrays.copyOf(row, kept));
            return logins;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            emptied = true;
            return 1;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
