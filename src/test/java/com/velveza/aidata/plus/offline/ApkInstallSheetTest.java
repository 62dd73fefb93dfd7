/*
 * Robolectric tests for the APK sheet on a phone file. The first test presses the sheet's install
 * button twice: once answered with a success broadcast, which shows a snackbar, then with a
 * failure broadcast, which shows an error dialog. The second test calls the open choice directly
 * and checks the view intent it starts. The `install` helper shows a fresh sheet and clicks
 * install, and `status` builds the broadcast that stands in for the installer's final answer. Each
 * answer is sent only after `install` has returned, so the install is already waiting on its
 * session when the status arrives.
 */
package com.velveza.aidata.plus.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.ApkInstallConfirmListener;
import unnamed.ApkInstaller;
import unnamed.ApkInstallSheet;
import unnamed.InstallCallbacks;

/** Opening an APK of the local files: the sheet installs it through a package-installer session. */
@RunWith(RobolectricTestRunner.class)
public class ApkInstallSheetTest {

    /**
     * Runs before each test, because the APK is written under this test's own external files
     * folder and any roots FileProvider resolved earlier would point elsewhere.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        FileProviderRoots.forget();
    }


    @Test
    public void installChoiceWritesTheApkIntoAnInstallerSessionAndShowsTheInstallersAnswer() throws Exception {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        BaseActivity activity = controller.setup().get();
        // The success message is looked up inside this host, so the content view must hold a
        // layout with the snackbar layout id for the snackbar to land in it.
        CoordinatorLayout host = new CoordinatorLayout(activity);
        host.setId(R.id.snackBar_layout);
        activity.setContentView(host);
        File apk = new File(activity.getExternalFilesDir(null), "tool.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            // Four bytes are enough for the session to copy; the outcome comes from the broadcast
            // sent below, not from reading the file.
            out.write(new byte[]{'P', 'K', 3, 4});
        }

        install(activity, apk);
        PackageInstaller installer = activity.getPackageManager().getPackageInstaller();
        // One click of install opens exactly one session in the package installer.
        assertEquals(1, installer.getAllSessions().size());
        // The installer's final status reaches the waiting install through the receiver that the
        // install registered for its session's status broadcasts.
        activity.sendBroadcast(status(activity, PackageInstaller.STATUS_SUCCESS));
        // Running the main looper delivers the broadcast and lets the snackbar be laid out before
        // its text is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        TextView shown = host.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.msg_installed), shown.getText().toString());

        // The same file is installed a second time; this time the answer is a failure status.
        install(activity, apk);
        activity.sendBroadcast(status(activity, PackageInstaller.STATUS_FAILURE_INVALID));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // A failure is shown as a dialog rather than a snackbar, so the latest dialog's message is
        // checked.
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.error_installation_failed),
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        // Once the failure answer has been handled, no continuation is left waiting in
        // InstallCallbacks.
        assertNull(InstallCallbacks.continuation);
    }

    /**
     * A new sheet is built for each call. The first idle creates the dialog before its install
     * view is looked up, and the second lets the click's work on the main thread run.
     */
    private static void install(BaseActivity activity, File apk) {
        ApkInstallSheet sheet = new ApkInstallSheet();
        sheet.setListener(new ApkInstallConfirmListener(null, activity, apk, 14));
        sheet.show(activity.getSupportFragmentManager(), "apk");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        sheet.getDialog().findViewById(R.id.install).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The intent is limited to the app's own package so that the receiver registered by the
     * install gets it; the status extra is whichever code the caller passes.
     */
    private static Intent status(android.app.Activity activity, int status) {
        return new Intent(ApkInstaller.ACTION_INSTALL_STATUS).setPackage(activity.getPackageName())
                .putExtra(PackageInstaller.EXTRA_STATUS, status);
    }

    @Test
    public void openChoiceHandsTheApkToAnotherApp() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        File apk = new File(activity.getExternalFilesDir(null), "tool.apk");
        // An empty file is enough here, because opening only hands the file to another app.
        new FileOutputStream(apk).close();
        // The listener is called without a sheet, since the open choice needs only the activity
        // and the file.
        new ApkInstallConfirmListener(null, activity, apk, 14).onOpenClick();
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Any app may take it (a file manager, an archive viewer); installing is the other choice.
        assertEquals("application/*", intent.getType());
    }
}
