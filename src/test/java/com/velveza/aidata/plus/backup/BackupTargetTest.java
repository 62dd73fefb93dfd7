/*
 * Checks BackupHelper's two reads of a file backup's connection device against the saved logins:
 * whether a login with that host id and account is stored, and the label built from it.
 */
package com.velveza.aidata.plus.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velveza.aidata.plus.backup.file.data.FileBackupSettings;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BackupHelper;

/**
 * A backup's NAS ("hostId/account") counts as valid only while a login of that host and account
 * is saved; its label is the saved server name with the account.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupTargetTest {
    @Test
    public void backupTargetIsValidOnlyWithASavedLoginOfItsDevice() {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the shared instance makes `getInstance` below open one for this application, so
        // the inserted login is the one the helper reads.
        LoginDatabaseKt.instance = null;
        NasLoginInfoEntity login = new NasLoginInfoEntity();
        login.setHostId("host1");
        login.setAccount("admin");
        login.setServerName("Box");
        LoginDatabaseKt.getInstance(app).loginDao().insert(login);

        FileBackupSettings settings = new FileBackupSettings();
        settings.setOpen(true);
        // `host1/admin` matches the saved login's host id and account, so it is valid, and its
        // label is the server name Box joined to admin with a slash.
        settings.setConnectionDevice("host1/admin");
        assertTrue(BackupHelper.isFileBackupTargetValid(app, settings));
        assertEquals("Box/admin", BackupHelper.getFileBackupTarget(app, settings));

        // A host id with no saved login fails even though the account matches.
        settings.setConnectionDevice("host2/admin");
        assertFalse(BackupHelper.isFileBackupTargetValid(app, settings));
        // An empty device string is invalid as well.
        settings.setConnectionDevice("");
        assertFalse(BackupHelper.isFileBackupTargetValid(app, settings));
    }
}
