package com.velveza.aidata.plus.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.velveza.aidata.plus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import unnamed.ApkInstallConfirmListener;
import unnamed.ApkInstaller;
import unnamed.ApkInstallSheet;
import unnamed.ErrorStatus;
import unnamed.InstallCallbacks;
import unnamed.InstalledStatus;

/** Opening an APK of the local files: the sheet installs it through a package-installer session. */
@RunWith(RobolectricTestRunner.class)
public class ApkInstallSheetTest {

    @Before
    public void forgetFileProviderRoots() throws Exception {
        FileProviderRoots.forget();
    }


    @Test
    public void installChoiceWritesTheApkIntoAnInstallerSessionAndTheReceiverReportsTheResult() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        File apk = new File(activity.getExternalFilesDir(null), "tool.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[]{'P', 'K', 3, 4});
        }
        final List<Object> results = new ArrayList<>();
        InstallCallbacks.continuation = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                results.add(result);
            }
        };

        ApkInstallSheet sheet = new ApkInstallSheet();
        sheet.setListener(new ApkInstallConfirmListener(null, activity, apk, 14));
        sheet.show(activity.getSupportFragmentManager(), "apk");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        sheet.getDialog().findViewById(R.id.install).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        PackageInstaller installer = activity.getPackageManager().getPackageInstaller();
        List<PackageInstaller.SessionInfo> sessions = installer.getAllSessions();
        assertEquals(1, sessions.size());

        // The installer's final status reaches the waiting install through the receiver that the
        // install registered for its session's status broadcasts.
        activity.sendBroadcast(status(activity, PackageInstaller.STATUS_SUCCESS));
        activity.sendBroadcast(status(activity, PackageInstaller.STATUS_FAILURE_INVALID));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, results.size());
        assertTrue(results.get(0) instanceof InstalledStatus);
        assertEquals(9383, ((ErrorStatus) results.get(1)).code);
        InstallCallbacks.continuation = null;
    }

    private static Intent status(AppCompatActivity activity, int status) {
        return new Intent(ApkInstaller.ACTION_INSTALL_STATUS).setPackage(activity.getPackageName())
                .putExtra(PackageInstaller.EXTRA_STATUS, status);
    }

    @Test
    public void openChoiceHandsTheApkToAnotherApp() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        File apk = new File(activity.getExternalFilesDir(null), "tool.apk");
        new FileOutputStream(apk).close();
        new ApkInstallConfirmListener(null, activity, apk, 14).onOpenClick();
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Any app may take it (a file manager, an archive viewer); installing is the other choice.
        assertEquals("application/*", intent.getType());
    }
}
