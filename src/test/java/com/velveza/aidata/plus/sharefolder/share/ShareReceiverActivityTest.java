package com.velveza.aidata.plus.sharefolder.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderContentData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import nasstub.NasServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionSuccess;
import unnamed.AppConfig;
import unnamed.FileImportTask;
import unnamed.LoginManager;
import unnamed.LoginStrategy;
import unnamed.ShareFolderRepository;
import unnamed.ShareSession;

/** The share-in screen (ShareReceiverActivity) started by another app's SEND. */
@RunWith(RobolectricTestRunner.class)
public class ShareReceiverActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;
    private Application application;
    private File root;

    @Before
    public void setUp() throws Exception {
        root = folder.newFolder("nas");
        new File(root, "home/admin").mkdirs();
        new File(root, "Public/Inbox").mkdirs();
        nas = NasServer.start(0, root, "admin", "admin");
        application = ApplicationProvider.getApplicationContext();
        LoginDatabaseKt.instance = null;
        // The import checks the space of the receiver cache (StatFs) on external storage.
        ShadowEnvironment.addExternalDir(folder.newFolder("sdcard").getAbsolutePath());
        ShadowStatFs.registerStats(FileImportTask.getReceiverCacheDir(application), 1000, 1000, 1000);
    }

    @After
    public void tearDown() {
        nas.stop();
        AppConfig.loginInfo = null;
        ShareSession.loginInfo = null;
        ShareSession.filePath = "";
        ShareFolderRepository.instance = null;
        if (LoginDatabaseKt.instance != null) {
            LoginDatabaseKt.instance.close();
            LoginDatabaseKt.instance = null;
        }
        if (FileAccessDatabase.INSTANCE != null) {
            FileAccessDatabase.INSTANCE.close();
            FileAccessDatabase.INSTANCE = null;
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A SEND with text only (no stream) is refused and the screen closes. */
    @Test
    public void shareWithoutFileIsRefused() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hello");
        ShareReceiverActivity activity = Robolectric.buildActivity(ShareReceiverActivity.class, send).setup().get();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowToast.showedToast(application.getString(R.string.error_unsupport_type)));
    }
}
