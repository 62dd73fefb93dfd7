/*
 * Serves a tree whose /Public holds only sub, with the folder d and a 2048-byte c.txt inside, and
 * logs in to it. The test lists /Public, puts sub in ShareFolderStore.currentFile, and builds
 * ShareFolderPropertyActivity with no intent. Each adapter item is turned into "title: desc", and
 * the test expects name, path, contents and size rows, five rows in all. tearDown stops the server
 * and clears currentFile, the login and the database.
 */
package com.velveza.aidata.plus.sharefolder.property;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderContentData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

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
import unnamed.LoginManager;
import unnamed.LoginStrategy;
import unnamed.PropertyAdapter;
import unnamed.ShareFolderListing;
import unnamed.ShareFolderStore;

/**
 * The share-folder properties screen on a folder listed from the NAS stand-in: its rows are the
 * name, path, what it holds, size and last modified, as the box counted them (get_properties and
 * its progress).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareFolderPropertyActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;

    /**
     * Resets the statics that the test sets so that later tests start clean.
     */
    @After
    public void tearDown() {
        nas.stop();
        ShareFolderStore.currentFile = null;
        AppConfig.loginInfo = null;
        LoginDatabaseKt database = LoginDatabaseKt.instance;
        if (database != null) {
            database.close();
            LoginDatabaseKt.instance = null;
        }
    }

    @Test
    public void listsTheFolderPropertiesFromTheNas() throws Exception {
        File root = folder.newFolder("nas");
        // Making sub/d also creates Public and sub, so Public's only entry is sub.
        File sub = new File(root, "Public/sub");
        new File(sub, "d").mkdirs();
        Files.write(new File(sub, "c.txt").toPath(), new byte[2048]);
        // Port 0 picks a free port, which reaches the login form through nas.port().
        nas = NasServer.start(0, root, "admin", "admin");
        Context context = ApplicationProvider.getApplicationContext();
        LoginDatabaseKt.instance = null;
        NasLoginInfoEntity form = new NasLoginInfoEntity();
        form.setHost("127.0.0.1");
        form.setPort(String.valueOf(nas.port()));
        form.setUseHttps(false);
        form.setAccount("admin");
        form.setPassword("admin");
        LoginStatusEvent event = new LoginManager().login(context, form, new LoginStrategy());
        AppConfig.loginInfo = ((LoginStatusEvent.LoginSuccess) event).getLoginInfoEntity();
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ShareFolderListing.listFiles("/Public", 0, 50, "", 0, false, AppConfig.loginInfo, false, continuation));
        // Index 0 is sub because /Public lists nothing else; the activity reads its file from
        // ShareFolderStore.currentFile.
        ShareFolderStore.currentFile = (ShareFolderFile) ((ShareFolderContentData<?>) ((ActionSuccess<?>) result).data).getFileList().get(0);

        // The rows are read right after setup, with no looper idle and no polling.
        ShareFolderPropertyActivity activity = Robolectric.buildActivity(ShareFolderPropertyActivity.class).setup().get();
        List<String> rows = new ArrayList<>();
        for (PropertyAdapter.Item item : activity.mAdapter.items) {
            rows.add(item.title + ": " + item.desc);
        }
        assertEquals("Name: sub", rows.get(0));
        assertEquals("Path: /Public/sub", rows.get(1));
        // sub holds c.txt (1 file) and d (1 folder).
        assertEquals("Contains: 1 files, 1 folders", rows.get(2));
        // c.txt's 2048 bytes are shown as "2 KB".
        assertEquals("Size: 2 KB", rows.get(3));
        // The fifth row, last modified, is counted here but its text is not checked.
        assertEquals(5, rows.size());
    }
}
