/*
 * Logs in to a local NAS server that serves a temporary tree, lists /Public through
 * ShareFolderRepository.listIndexedFiles, and marks a.txt as the selected file in BreadCrumbsUtil.
 * It then opens ShareFolderPickerActivity with ACTION 1, taps the Photos folder, presses confirm,
 * and expects RESULT_OK with PATH set to /Public/Photos. tearDown stops the server and clears the
 * login, the repository singleton, the breadcrumbs and the database so that later tests start
 * clean.
 */
package com.velveza.aidata.plus.sharefolder.picker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderContentData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import nasstub.NasServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActionSuccess;
import unnamed.AppConfig;
import unnamed.BreadCrumbsUtil;
import unnamed.LoginManager;
import unnamed.LoginStrategy;
import unnamed.ShareFolderRepository;

/** The share-folder picker opened for a copy: a folder tapped, confirm returns its path. */
@RunWith(RobolectricTestRunner.class)
public class ShareFolderPickerActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;

    /**
     * Clears every static this test sets, including the cached ShareFolderRepository instance and
     * the BreadCrumbsUtil state.
     */
    @After
    public void tearDown() {
        nas.stop();
        AppConfig.loginInfo = null;
        ShareFolderRepository.instance = null;
        BreadCrumbsUtil.clear();
        if (LoginDatabaseKt.instance != null) {
            LoginDatabaseKt.instance.close();
            LoginDatabaseKt.instance = null;
        }
    }

    @Test
    public void aCopyDestinationIsOpenedAndConfirmed() throws Exception {
        File root = folder.newFolder("nas");
        new File(root, "home/admin").mkdirs();
        new File(root, "Public/Photos").mkdirs();
        Files.write(new File(root, "Public/a.txt").toPath(), new byte[3]);
        // Port 0 lets the server pick a free port, which is passed to the login form through
        // nas.port().
        nas = NasServer.start(0, root, "admin", "admin");
        Application application = ApplicationProvider.getApplicationContext();
        LoginDatabaseKt.instance = null;
        NasLoginInfoEntity form = new NasLoginInfoEntity();
        form.setHost("127.0.0.1");
        form.setPort(String.valueOf(nas.port()));
        form.setAccount("admin");
        form.setPassword("admin");
        // The cast to LoginSuccess fails at once if the login is refused.
        AppConfig.loginInfo = ((LoginStatusEvent.LoginSuccess) new LoginManager().login(application, form, new LoginStrategy())).getLoginInfoEntity();
        // runBlocking waits for the suspend listing, so Photos and a.txt are at hand before the
        // picker opens.
        Object listed = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> ShareFolderRepository.getInstance(application).listIndexedFiles("/Public", 0, 50, 0, false, c));
        ShareFolderFile photos = null;
        ShareFolderFile file = null;
        for (Object o : ((ShareFolderContentData<?>) ((ActionSuccess<?>) listed).data).getFileList()) {
            ShareFolderFile f = (ShareFolderFile) o;
            // /Public holds exactly one folder (Photos) and one file (a.txt), so each variable is
            // set once.
            if (f.isDirectory()) photos = f; else file = f;
        }
        // The list is wrapped in an ArrayList so the picker is given a mutable list holding a.txt.
        BreadCrumbsUtil.selectedFiles = new ArrayList<>(java.util.Collections.singletonList(file));

        Intent intent = new Intent(application, ShareFolderPickerActivity.class).putExtra("ACTION", 1);
        ShareFolderPickerActivity picker = Robolectric.buildActivity(ShareFolderPickerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Opens Photos as if row 0 were tapped, and the looper idle lets the picker finish moving
        // into it.
        picker.onItemClick(0, photos);
        shadowOf(Looper.getMainLooper()).idle();
        // Confirm returns the folder the picker is in, which after the tap is /Public/Photos.
        picker.findViewById(R.id.select_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("/Public/Photos", shadowOf(picker).getResultIntent().getStringExtra("PATH"));
    }
}
