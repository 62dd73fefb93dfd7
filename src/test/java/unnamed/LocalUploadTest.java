/*
 * Logs in to a NasServer that serves a temporary folder on a free local port, then uploads phone
 * files to its Public share and checks the bytes that arrive in that folder. One test calls
 * FileListViewModel.applyToItems directly; the other goes through LocalFileTabFragment's select
 * toolbar, the share folder picker's result and the overwrite dialog. Uploads finish
 * asynchronously, so both tests poll the served folder while idling the main looper. tearDown
 * closes and clears the database singletons and the saved login, which are process-wide and would
 * otherwise carry over.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.offline.data.LocalFileKt;
import com.velveza.aidata.plus.sharefolder.picker.ShareFolderPickerActivity;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import nasstub.NasServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Uploading phone files picked in the local list to a NAS folder (the NAS stand-in). */
@RunWith(RobolectricTestRunner.class)
public class LocalUploadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set by loggedIn and stopped in tearDown, so every test calls loggedIn first.
     */
    private NasServer nas;

    @After
    public void tearDown() throws Exception {
        // The queue's loop (UploadManager, a process-wide object) runs on after the file arrives:
        // it must end before the databases close, or it reopens them for the next test.
        long end = System.currentTimeMillis() + 10_000;
        // The loop counts as running while isNetworkAvailable is true; after ten seconds the wait
        // gives up and closes the databases anyway.
        while (UploadManager.INSTANCE.isNetworkAvailable() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        nas.stop();
        // Clears the static login so the next test does not start logged in.
        AppConfig.loginInfo = null;
        // Closing and nulling each singleton makes the next getInstance build a new database for
        // that test's application.
        if (LoginDatabaseKt.instance != null) {
            LoginDatabaseKt.instance.close();
            LoginDatabaseKt.instance = null;
        }
        if (FileAccessDatabase.INSTANCE != null) {
            FileAccessDatabase.INSTANCE.close();
            FileAccessDatabase.INSTANCE = null;
        }
    }

    /**
     * The folder NasServer serves; NAS paths such as /Public/notes.txt are checked as files under
     * it.
     */
    private File root;

    private Application loggedIn() throws Exception {
        root = folder.newFolder("nas");
        new File(root, "Public").mkdirs();
        // Port 0 lets the server pick a free port, which nas.port() reads back for the login form;
        // the form below uses the same admin account and password.
        nas = NasServer.start(0, root, "admin", "admin");
        Application application = ApplicationProvider.getApplicationContext();
        NasLoginInfoEntity form = new NasLoginInfoEntity();
        form.setHost("127.0.0.1");
        form.setPort(String.valueOf(nas.port()));
        form.setUseHttps(false);
        form.setAccount("admin");
        form.setPassword("admin");
        LoginStrategy strategy = new LoginStrategy();
        strategy.setSaveLoginInfo(true);
        // login returns a LoginStatusEvent; the cast assumes LoginSuccess and throws
        // ClassCastException otherwise, which stops the test early. The entity goes into
        // AppConfig.loginInfo, and tearDown clears it.
        AppConfig.loginInfo = ((LoginStatusEvent.LoginSuccess) new LoginManager().login(application, form, strategy)).getLoginInfoEntity();
        return application;
    }

    /**
     * Polls for up to 20 s, idling every 50 ms, until the file exists with exactly this UTF-8
     * text. On timeout it returns quietly, and the caller's assertEquals shows the difference.
     */
    private static void waitFor(File file, String text) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end && !(file.exists() && text.equals(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)))) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void selectedPhoneFileAndFolderAreQueuedAndReachTheNasFolder() throws Exception {
        Application application = loggedIn();
        File phone = folder.newFolder("Download");
        File notes = new File(phone, "notes.txt");
        Files.write(notes.toPath(), "from the phone".getBytes(StandardCharsets.UTF_8));
        // The view model is built directly on the application, with no screen.
        FileListViewModel viewModel = new FileListViewModel(application);
        File album = new File(folder.getRoot(), "Album");
        new File(album, "Day 2").mkdirs();
        Files.write(new File(album, "Day 2/song.txt").toPath(), "la la".getBytes(StandardCharsets.UTF_8));
        // applyToItems gets action 1, the NAS folder /Public and two items: the phone file, and
        // the folder converted by toLocalFile.
        viewModel.applyToItems(1, "/Public", Arrays.asList(new LocalFile(notes.getPath()), LocalFileKt.toLocalFile(album)));

        File uploaded = new File(root, "Public/notes.txt");
        long end = System.currentTimeMillis() + 20_000;
        // The plain file is awaited by existence only; a short pause and an idle follow before its
        // content is read.
        while (System.currentTimeMillis() < end && !uploaded.exists()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("from the phone", new String(Files.readAllBytes(uploaded.toPath()), StandardCharsets.UTF_8));
        // A picked folder is made on the NAS with its content.
        File song = new File(root, "Public/Album/Day 2/song.txt");
        waitFor(song, "la la");
        assertEquals("la la", new String(Files.readAllBytes(song.toPath()), StandardCharsets.UTF_8));
        // actionResults holds a LiveData whose value is the outcome; its two data entries match
        // the two items passed in.
        Object result = ((androidx.lifecycle.LiveData) viewModel.actionResults.getValue()).getValue();
        assertTrue(result instanceof ActionSuccess);
        assertEquals(2, ((List) ((ActionSuccess) result).data).size());
    }

    /**
     * From the local tab: a listed file is selected and the upload item pressed; the NAS folder
     * picker (action 7, upload) answers its PATH, the overwrite question is asked, and "overwrite"
     * replaces the NAS file of that name.
     */
    @Test
    public void pickedFolderAndOverwriteChoiceReplaceTheNasFile() throws Exception {
        Application application = loggedIn();
        // A NAS file of the same name exists beforehand, so the upload has a conflict to ask
        // about.
        Files.write(new File(root, "Public/notes.txt").toPath(), "old".getBytes(StandardCharsets.UTF_8));
        // The tab lists the download-to folder once all-files access (Environment.isExternalStorageManager) is held.
        ShadowEnvironment.addExternalDir(folder.newFolder("sdcard").getAbsolutePath());
        shadowOf(application.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), application.getPackageName());
        File download = new File(Environment.getExternalStorageDirectory(), "Download");
        download.mkdirs();
        SettingsHolder.getInstance(application).setDownloadToPath(download.getPath());
        // notes.txt is the only file in Download, so it is row 0 below.
        Files.write(new File(download, "notes.txt").toPath(), "new text".getBytes(StandardCharsets.UTF_8));
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        // MainActivity's snackbar host, where the tab tells that the upload was queued.
        androidx.coordinatorlayout.widget.CoordinatorLayout host = new androidx.coordinatorlayout.widget.CoordinatorLayout(activity);
        host.setId(R.id.snackBar_layout);
        activity.setContentView(host);
        LocalFileTabFragment fragment = new LocalFileTabFragment();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.snackBar_layout, fragment).commitNow();
        // Waits up to about five seconds, 250 rounds of 20 ms, for a non-empty list rather than
        // for a finished flag.
        for (int i = 0; i < 250 && (fragment.getListFragment() == null || fragment.getListFragment().getFiles().isEmpty()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        LocalFile notes = (LocalFile) fragment.getListFragment().getFiles().get(0);
        // Selects as a long press would: toggles row 0 in the list fragment, then tells the tab,
        // so the select toolbar's upload item acts on notes.txt.
        fragment.getListFragment().toggleSelection(0);
        fragment.onItemSelected(notes);
        fragment.onMenuItemClick(fragment.mBinding.selectModeToolbar.getMenu().findItem(R.id.upload));

        // The files are checked on the IO dispatcher, then the picker is opened on the main thread.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = null;
        // getNextStartedActivityForResult returns null until the picker is started, so it is
        // polled within the same bounds.
        for (int i = 0; i < 250 && started == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).getNextStartedActivityForResult();
        }
        assertEquals(ShareFolderPickerActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(7, started.intent.getIntExtra("ACTION", 0));
        // The picker's answer is supplied directly: an OK result carrying PATH /Public, delivered
        // to the activity for the Intent it started.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("PATH", "/Public"));
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        // The latest dialog is the overwrite question; the radio is chosen before OK, so OK
        // applies that choice.
        question.findViewById(R.id.overwrite_radio).performClick();
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File uploaded = new File(root, "Public/notes.txt");
        waitFor(uploaded, "new text");
        assertEquals("new text", new String(Files.readAllBytes(uploaded.toPath()), StandardCharsets.UTF_8));
    }
}
