/*
 * Runs the share-folder compress flow against a NasServer serving a temporary folder. The test
 * logs in through LoginManager, lists a folder through ShareFolderRepository and puts the chosen
 * entries in the static ShareFolderConfigs.entries, from which
 * ShareFolderCompressionSettingActivity names the archive. Confirming returns RESULT_OK and leaves
 * the settings in ShareFolderConfigs.compressConfig. A ShareFolderBaseViewModel then runs
 * applyCompress, the test polls its path LiveData for the task's pid and asks for that pid's
 * progress before checking the zip. tearDown clears the statics on AppConfig,
 * ShareFolderRepository, ShareFolderConfigs and LoginDatabaseKt because they outlive each test.
 */
package com.velveza.aidata.plus.sharefolder.compression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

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
import java.util.Collections;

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
import org.robolectric.android.controller.ActivityController;

import unnamed.ActionSuccess;
import unnamed.AppConfig;
import unnamed.CompressModeSheet;
import unnamed.LoginManager;
import unnamed.LoginStrategy;
import unnamed.ShareFolderConfigs;
import unnamed.ShareFolderRepository;
import unnamed.ShareFolderBaseViewModel;

/**
 * Compress from its screen: a folder of the stand-in chosen, the settings screen names the archive
 * after it, apply hands the settings back with RESULT_OK, and the tab's compress step
 * (ShareFolderBaseViewModel.applyCompress, then its progress asked) makes the archive beside the folder.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareFolderCompressionSettingActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set by logIn, so each test must call logIn before tearDown calls stop on it.
     */
    private NasServer nas;

    @After
    public void tearDown() {
        nas.stop();
        AppConfig.loginInfo = null;
        // The repository singleton is dropped so the next test does not reuse one built against
        // this test's server and login.
        ShareFolderRepository.instance = null;
        ShareFolderConfigs.compressConfig = null;
        // The login database singleton is closed and cleared only if this test opened one.
        LoginDatabaseKt database = LoginDatabaseKt.instance;
        if (database != null) {
            database.close();
            LoginDatabaseKt.instance = null;
        }
    }

    /** Starts the stand-in on root and logs in to it as the login screen does. */
    private Application logIn(File root) throws Exception {
        // Port 0 goes to start, and the form below uses the port read back from nas.port(), not 0.
        nas = NasServer.start(0, root, "admin", "admin");
        Application application = ApplicationProvider.getApplicationContext();
        // Starts the login without a database instance left by an earlier test.
        LoginDatabaseKt.instance = null;
        NasLoginInfoEntity form = new NasLoginInfoEntity();
        form.setHost("127.0.0.1");
        form.setPort(String.valueOf(nas.port()));
        form.setUseHttps(false);
        form.setAccount("admin");
        form.setPassword("admin");
        // LoginManager.login returns its result directly here, so the Java test can call it
        // without a coroutine bridge.
        LoginStatusEvent event = new LoginManager().login(application, form, new LoginStrategy());
        // The cast assumes the login succeeded; any other event would throw ClassCastException
        // here instead of failing an assertion.
        AppConfig.loginInfo = ((LoginStatusEvent.LoginSuccess) event).getLoginInfoEntity();
        return application;
    }

    @Test
    public void aFolderIsCompressedWithTheSettingsChosen() throws Exception {
        File root = folder.newFolder("nas");
        new File(root, "home/admin").mkdirs();
        new File(root, "Public/docs").mkdirs();
        // docs holds a single 3-byte file of zeros, enough to give the folder content to compress.
        Files.write(new File(root, "Public/docs/a.txt").toPath(), new byte[3]);
        Application application = logIn(root);
        // runBlocking lets the Java test call the suspending listIndexedFiles, passing the
        // continuation c as its last argument.
        Object listed = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> ShareFolderRepository.getInstance(application).listIndexedFiles("/Public", 0, 50, 0, false, c));
        // Public holds only the docs folder, so entry 0 of the listing is that folder.
        ShareFolderFile docs = (ShareFolderFile) ((ShareFolderContentData<?>) ((ActionSuccess<?>) listed).data).getFileList().get(0);
        // The settings screen takes its selection from this static list, so it must be set before
        // the activity is built.
        ShareFolderConfigs.entries = Collections.singletonList(docs);

        ActivityController<ShareFolderCompressionSettingActivity> controller = Robolectric.buildActivity(ShareFolderCompressionSettingActivity.class);
        // The theme is set on the unstarted activity so setup inflates the layout under AppTheme.
        controller.get().setTheme(R.style.AppTheme);
        ShareFolderCompressionSettingActivity activity = controller.setup().get();
        // With one folder selected, the archive name field shows that folder's name, without an
        // extension.
        assertEquals("docs", ((TextView) activity.findViewById(R.id.input_edit)).getText().toString());
        activity.findViewById(R.id.layout_mode).performClick();
        // Idling lets the fragment manager show the mode sheet, so it is the first fragment when
        // looked up next.
        shadowOf(Looper.getMainLooper()).idle();
        ((CompressModeSheet) activity.getSupportFragmentManager().getFragments().get(0)).getDialog().findViewById(R.id.layout_update).performClick();
        // Confirming stores the name and mode; the layout_update row is expected to give mode 2.
        activity.findViewById(R.id.select_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("docs", ShareFolderConfigs.compressConfig.getName());
        assertEquals(2, ShareFolderConfigs.compressConfig.getMode());

        // No settings are passed in: applyCompress works from the entries and compressConfig left
        // in ShareFolderConfigs above.
        ShareFolderBaseViewModel viewModel = new ShareFolderBaseViewModel(application);
        viewModel.applyCompress();
        // Polls for up to 10 seconds, idling the main looper each round so a value posted to the
        // LiveData from the background can land.
        long end = System.currentTimeMillis() + 10000;
        while (viewModel.path.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // the task's pid, as the tab's and the viewer's progress read it; asking its progress writes the archive
        long pid = ((com.velveza.aidata.plus.sharefolder.data.ShareFolderActionResultData) ((ActionSuccess<?>) viewModel.path.getValue()).data).getPid();
        // runBlocking returns only once the progress call is done, so the archive can be checked
        // right after.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ShareFolderRepository.getInstance(application).getExtractFileProgress(pid, c));
        // The archive is expected beside the folder, named after it: Public/docs.zip.
        assertTrue(new File(root, "Public/docs.zip").isFile());
    }

    @Test
    public void severalFilesOfOneFolderAreNamedAfterThatFolder() throws Exception {
        File root = folder.newFolder("nas");
        new File(root, "home/admin").mkdirs();
        new File(root, "Public/docs").mkdirs();
        Files.write(new File(root, "Public/docs/a.txt").toPath(), new byte[3]);
        Files.write(new File(root, "Public/docs/b.txt").toPath(), new byte[5]);
        Application application = logIn(root);
        Object listed = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> ShareFolderRepository.getInstance(application).listIndexedFiles("/Public/docs", 0, 50, 0, false, c));
        // Both files of docs are selected, copied into a mutable list for the static.
        ShareFolderConfigs.entries = new ArrayList<>(((ShareFolderContentData<?>) ((ActionSuccess<?>) listed).data).getFileList());
        assertEquals(2, ShareFolderConfigs.entries.size());

        ActivityController<ShareFolderCompressionSettingActivity> controller = Robolectric.buildActivity(ShareFolderCompressionSettingActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        ShareFolderCompressionSettingActivity activity = controller.setup().get();
        // Several files from one folder take that folder's name, docs, not the name of either
        // file.
        assertEquals("docs", ((TextView) activity.findViewById(R.id.input_edit)).getText().toString());
    }
}
