/*
 * Drives the share-in activity end to end under Robolectric. One test logs in to a local NasServer
 * with saving on and hands the activity a SEND intent carrying a file Uri. It then clicks through
 * the saved login, the Public folder and both Share steps, and polls until the file's bytes appear
 * under the server root. The other test sends text only and expects the activity to finish with
 * the unsupported-type toast. setUp and tearDown clear static singletons (view model factory,
 * login and file-access databases, share session, repository, AppConfig login) so each test starts
 * from its own Application and databases.
 */
package com.velveza.aidata.plus.sharefolder.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.R;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import nasstub.NasServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;
import unnamed.FileImportTask;
import unnamed.LoginManager;
import unnamed.LoginStrategy;
import unnamed.ShareFolderRepository;
import unnamed.ShareSession;
import unnamed.ViewModelFragment;

/** The share-in screen (ShareReceiverActivity) started by another app's SEND. */
@RunWith(RobolectricTestRunner.class)
public class ShareReceiverActivityTest {
    /**
     * A fresh temporary directory per test holds the server root, the external storage dir and the
     * shared file; it is deleted afterwards, which is why any static still pointing into an
     * earlier test's directories must be cleared.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set only by the upload test, so tearDown checks it for null before stopping it.
     */
    private NasServer nas;
    private Application application;
    private File root;

    @Before
    public void setUp() throws Exception {
        application = ApplicationProvider.getApplicationContext();
        // AndroidViewModelFactory keeps the first test's Application in a static: view models
        // (ImportHost) would read that test's deleted cache dir (import error 9006).
        java.lang.reflect.Field cached = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        // sInstance is private and static; setting it to null makes the factory be created again,
        // on this test's Application, the next time one is needed.
        cached.setAccessible(true);
        cached.set(null, null);
        // Cleared so the login database is opened again against the current Application instead of
        // an earlier test's one.
        LoginDatabaseKt.instance = null;
    }

    @After
    public void tearDown() {
        if (nas != null) nas.stop();
        // Static session state is reset so the next test neither starts logged in nor inherits a
        // chosen upload path.
        AppConfig.loginInfo = null;
        ShareSession.loginInfo = null;
        ShareSession.filePath = "";
        ShareFolderRepository.instance = null;
        // Each database is closed before its singleton is dropped, so the next test opens a new
        // instance rather than reusing one bound to a deleted directory.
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

    /** Polls the main looper until the condition holds (the login and the upload run on IO threads). */
    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Deadline of 20 seconds; each round drains tasks that background threads have posted to
        // the main looper, then sleeps 50 ms before checking again.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(50);
        }
        // Evaluated once more after the loop, so a condition that only holds at the deadline still
        // passes and a timeout fails here.
        assertTrue(condition.getAsBoolean());
    }

    /** The row of a list whose views show the text, or null. */
    private static View row(RecyclerView list, String text) {
        // Only children currently laid out are searched, so a row scrolled off screen gives null;
        // findViewsWithText matches on case-insensitive containment, and the first matching child
        // wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Another app shares a file (SEND with a stream): the user taps the saved login, then the NAS
     * folder, Share, and Share again in the overwrite question; the file arrives in that folder.
     */
    @Test
    public void sharedFileIsUploadedToTheChosenFolder() throws Exception {
        // Public/Inbox makes Public exist on the server; the upload is expected directly in
        // Public, not in Inbox.
        root = folder.newFolder("nas");
        new File(root, "Public/Inbox").mkdirs();
        nas = NasServer.start(0, root, "admin", "admin");
        // The import checks the space of the receiver cache (StatFs) on external storage.
        ShadowEnvironment.addExternalDir(folder.newFolder("sdcard").getAbsolutePath());
        // Registers 1000 total, free and available blocks for the receiver cache path, so the
        // import's space check reads non-zero free space there.
        ShadowStatFs.registerStats(FileImportTask.getReceiverCacheDir(application), 1000, 1000, 1000);
        NasLoginInfoEntity form = new NasLoginInfoEntity();
        form.setHost("127.0.0.1");
        form.setPort(String.valueOf(nas.port()));
        form.setAccount("admin");
        form.setPassword("admin");
        LoginStrategy strategy = new LoginStrategy();
        // Saving the login makes it the single row the share screen lists (awaited below as a
        // child count of 1).
        strategy.setSaveLoginInfo(true);
        // Login here is synchronous and must return LoginSuccess, or the test stops before the
        // activity starts.
        assertTrue(new LoginManager().login(application, form, strategy) instanceof LoginStatusEvent.LoginSuccess);
        File shared = new File(folder.newFolder("mail"), "receipt.txt");
        // "a receipt" is 9 ASCII bytes in UTF-8, the length awaited on the uploaded copy below.
        Files.write(shared.toPath(), "a receipt".getBytes(StandardCharsets.UTF_8));

        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared));
        // setup() takes the activity through create, start and resume, so the login fragment's
        // view exists on return.
        ShareReceiverActivity activity = Robolectric.buildActivity(ShareReceiverActivity.class, send).setup().get();
        RecyclerView logins = activity.loginFragment.requireView().findViewById(R.id.recyclerview);
        await(() -> logins.getChildCount() == 1);
        logins.getChildAt(0).performClick();
        // Waits until tapping the login has replaced the current fragment with the folder list and
        // the Public row is bound.
        await(() -> activity.currentFragment instanceof ViewModelFragment && activity.currentFragment.getView() != null
                && row(activity.currentFragment.getView().findViewById(R.id.recycler_view), "Public") != null);
        row(activity.currentFragment.getView().findViewById(R.id.recycler_view), "Public").performClick();
        idle();
        // select_confirm is the Share button; idling lets it open the overwrite question read on
        // the next line.
        activity.findViewById(R.id.select_confirm).performClick();
        idle();
        // The overwrite question (the saved conflict mode is "ask").
        activity.confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        File uploaded = new File(root, "Public/receipt.txt");
        // Existence alone may be seen while the upload is still writing, so the length is awaited
        // separately before the content is read.
        await(uploaded::exists);
        await(() -> uploaded.length() == 9);
        assertEquals("a receipt", new String(Files.readAllBytes(uploaded.toPath()), StandardCharsets.UTF_8));
    }

    /** A SEND with text only (no stream) is refused and the screen closes. */
    @Test
    public void shareWithoutFileIsRefused() {
        // EXTRA_TEXT without EXTRA_STREAM, so the activity has no file to import.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hello");
        ShareReceiverActivity activity = Robolectric.buildActivity(ShareReceiverActivity.class, send).setup().get();
        // The refusal happens during setup(), so the activity is already finishing when it is
        // returned.
        assertTrue(activity.isFinishing());
        assertTrue(ShadowToast.showedToast(application.getString(R.string.error_unsupport_type)));
    }
}
