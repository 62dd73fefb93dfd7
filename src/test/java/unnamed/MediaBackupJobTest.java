/*
 * Starts a local NasServer with a Public/Photos folder, serves a phone folder through the
 * PhoneMedia provider under the "media" authority, and resets the database singletons. A
 * save-enabled login through LoginManager then builds MediaBackupSettings that map the phone
 * folder to the NAS. The run helper calls ConfigSync.sync inside runBlocking to get the number of
 * queued photos, then idles the main looper until BackupTaskManager's current job ends; uploaded
 * files are read back straight from the server root. Other tests reach the same upload through the
 * folder picker, the settings screen, MediaBackupWork or the failed-task screen, each polling
 * until the file appears. Queue rows are checked with TransferTaskQuery through
 * SqliteConnection.performBlocking.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.content.Context;
import android.os.Looper;
import android.os.PowerManager;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.velveza.aidata.plus.backup.media.MediaBackupSettingsActivity;
import com.velveza.aidata.plus.backup.media.data.LocalPath;
import com.velveza.aidata.plus.backup.media.data.MediaBackupSettings;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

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

/**
 * The media backup job: a run (ConfigSync.sync) queues the photos of the chosen phone folder into
 * table_backup and BackupTaskManager uploads them (FileUploadTask) to the NAS stand-in; a second
 * run queues only the photo added since; confirming the settings screen with the backup on starts
 * such a run. Its settings are stored and plan the background work.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaBackupJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;
    private File root;
    private File phone;
    private Application app;

    /** The phone's media store over the test's phone folder (queried by _data; the rows are opened by path). */
    public static class PhoneMedia extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; setUp sets it, and one
         * test points it elsewhere.
         */
        static File dir;
        /** A photo the store still lists whose file is gone. */
        static String gone;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has exactly the columns the caller asked for, in the caller's order.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only image URIs get rows; any other URI under the authority returns an empty cursor
            // with the requested columns.
            if (!uri.getPath().contains("images")) return cursor;
            File[] files = files();
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                // Each column by name: the scan and the folder picker ask for different ones.
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    switch (projection[c]) {
                        // Ids start at 1 and follow the sorted file order, so they stay the same
                        // while the folder's contents don't change.
                        case "_id": row[c] = i + 1; break;
                        case "_data": row[c] = f.getAbsolutePath(); break;
                        case "_display_name": row[c] = f.getName(); break;
                        case "_size": row[c] = f.length(); break;
                        // File times are in milliseconds and this column is in seconds; 5123 ms
                        // becomes 5.
                        case "date_modified": row[c] = f.lastModified() / 1000; break;
                        // date_added is simply the row position, 0 for the first file, so later
                        // names in sort order count as added later.
                        case "date_added": row[c] = i; break;
                        case "volume_name": row[c] = "external_primary"; break;
                        // Unknown columns come back as null instead of throwing.
                        default: row[c] = null;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        private static File[] files() {
            // The listing is copied into a mutable list so the gone name can be appended.
            List<File> files = new java.util.ArrayList<>(java.util.Arrays.asList(dir.listFiles()));
            // The missing photo joins the listing by name only; its File points to nothing, so its
            // size and modification time read as 0.
            if (gone != null) files.add(new File(dir, gone));
            // Sorting by path makes row order and ids independent of the file system's listing
            // order; with gone set to IMG_0.jpg and IMG_5.jpg present, the missing one is row 1.
            Collections.sort(files);
            return files.toArray(new File[0]);
        }

        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        root = folder.newFolder("nas");
        // The remote target must exist before a run uploads into it; no DCIM subfolder is created
        // here, so the missing-folder test starts without one.
        new File(root, "Public/Photos").mkdirs();
        nas = NasServer.start(0, root, "admin", "admin");
        app = ApplicationProvider.getApplicationContext();
        LoginDatabaseKt.instance = null;
        phone = folder.newFolder("DCIM");
        PhoneMedia.dir = phone;
        PhoneMedia.gone = null;
        // Registers the provider under "media", the authority that MediaStore content URIs use.
        Robolectric.setupContentProvider(PhoneMedia.class, "media");
        // Cleared so settings cached by a previous test are not reused.
        ConfigSync.cachedSettings = null;
        // A fresh table_backup: the instance outlives each test's application.
        FileAccessDatabase.INSTANCE = null;
    }

    @After
    public void tearDown() {
        // The settings-screen test sets this static login; clearing it keeps it out of the next
        // test.
        AppConfig.loginInfo = null;
        nas.stop();
        if (LoginDatabaseKt.instance != null) {
            LoginDatabaseKt.instance.close();
            LoginDatabaseKt.instance = null;
        }
    }

    /**
     * Filled by settings() with the entity from its successful login.
     */
    private NasLoginInfoEntity login;

    /**
     * Performs a real save-enabled login as a side effect, so it can only be called after setUp
     * has started the server.
     */
    private MediaBackupSettings settings() {
        NasLoginInfoEntity form = new NasLoginInfoEntity();
        form.setHost("127.0.0.1");
        form.setPort(String.valueOf(nas.port()));
        form.setUseHttps(false);
        form.setAccount("admin");
        form.setPassword("admin");
        LoginStrategy strategy = new LoginStrategy();
        strategy.setSaveLoginInfo(true);
        LoginStatusEvent event = new LoginManager().login(app, form, strategy);
        login = ((LoginStatusEvent.LoginSuccess) event).getLoginInfoEntity();
        MediaBackupSettings settings = new MediaBackupSettings();
        settings.setOpen(true);
        // The connection device is the reported host id and the account name joined by a slash.
        settings.setConnectionDevice(((LoginStatusEvent.LoginSuccess) event).getLoginInfoEntity().getHostId() + "/admin");
        settings.setRemotePath("/Public/Photos");
        // With merging on, photos land directly in /Public/Photos; the missing-folder test turns
        // it off and expects a DCIM subfolder instead.
        settings.setMergeRemoteFolderName(true);
        settings.setOnlyPhotos(true);
        settings.setLocalPath(Collections.singletonList(new LocalPath(phone.getAbsolutePath(), "")));
        return settings;
    }

    private void photo(String name) throws Exception {
        // The content is "pixels of" plus the name, so onNas can tell which photo a file came
        // from.
        Files.write(new File(phone, name).toPath(), ("pixels of " + name).getBytes(StandardCharsets.UTF_8));
    }

    /** One backup run; waits for the upload queue to drain; the number of photos queued. */
    private int run(MediaBackupSettings settings) throws Exception {
        // Set before the sync so any read of the cache during the run sees these settings.
        ConfigSync.cachedSettings = settings;
        // The suspend function is called from Java through runBlocking, with a lambda that passes
        // the continuation along; the boxed Integer result is the number of photos queued.
        int queued = (Integer) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ConfigSync.INSTANCE.sync(app, settings, true, continuation));
        // Read after sync returns, so this is the job working through the queue just filled.
        Job job = BackupTaskManager.INSTANCE.getCurrentStrategy();
        // The app's listeners (Global) hear the queue on the main thread, so it keeps running here.
        while (job.isActive()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The count is of queued photos, not successful uploads; the gone-file test gets 2 with
        // one failure.
        return queued;
    }

    private String onNas(String name) throws Exception {
        return new String(Files.readAllBytes(new File(root, "Public/Photos/" + name).toPath()), StandardCharsets.UTF_8);
    }

    /**
     * A phone's media store (_data absolute, volume_name "external_primary"): the folder ticked in
     * the phone-folder picker is the one the run scans, and its photo goes up.
     */
    @Test
    public void aFolderPickedOnAPhoneLikeMediaStoreIsBackedUp() throws Exception {
        // The folder sits under the emulated external storage root, so the absolute _data paths
        // look like a device's DCIM/Camera.
        phone = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera");
        phone.mkdirs();
        PhoneMedia.dir = phone;
        photo("IMG_4.jpg");
        // A fresh static list for the picker; it becomes the settings' localPath below.
        MediaFolderStore.folderList = new java.util.ArrayList<>();
        com.velveza.aidata.plus.backup.media.picker.MediaFolderPickerActivity picker =
                Robolectric.buildActivity(com.velveza.aidata.plus.backup.media.picker.MediaFolderPickerActivity.class).setup().get();
        // Waits up to about five seconds for the picker's adapter to list at least one folder.
        for (int i = 0; i < 100 && picker.adapter.getItemCount() < 1; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        androidx.recyclerview.widget.RecyclerView list = picker.findViewById(com.velveza.aidata.plus.R.id.media_folder_picker_list);
        // Measuring and laying out the RecyclerView by hand creates its child views; clicking
        // child 0 ticks the only folder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        // The picker is left by back press before its list is read.
        picker.getOnBackPressedDispatcher().onBackPressed();

        MediaBackupSettings settings = settings();
        settings.setLocalPath(MediaFolderStore.folderList);
        // One photo is queued from the picked folder and uploaded.
        assertEquals(1, run(settings));
        assertEquals("pixels of IMG_4.jpg", onNas("IMG_4.jpg"));
    }

    @Test
    public void newPhotosAreUploadedOnceEach() throws Exception {
        MediaBackupSettings settings = settings();
        photo("IMG_1.jpg");
        photo("IMG_2.jpg");

        assertEquals(2, run(settings));
        assertEquals("pixels of IMG_1.jpg", onNas("IMG_1.jpg"));
        assertEquals("pixels of IMG_2.jpg", onNas("IMG_2.jpg"));

        photo("IMG_3.jpg");
        // The second run queues only IMG_3.jpg; the first two are not queued again.
        assertEquals(1, run(settings));
        assertEquals("pixels of IMG_3.jpg", onNas("IMG_3.jpg"));
        FileAccessDatabase db = FileAccessDatabase.getDatabase(app);
        // With 1 the query yields a number, cast to Number as a count; here three rows have the
        // status success. FileAccessDatabaseUtil.count then reports 0 once the queue has drained.
        assertEquals(3L, ((Number) SqliteConnection.performBlocking(db, true, false, new TransferTaskQuery("success", 1))).longValue());
        assertEquals(0L, FileAccessDatabaseUtil.count(app));
    }

    /** Confirming the settings screen with the backup turned on starts a run: the photo goes up. */
    @Test
    public void confirmingTheSettingsScreenBacksThePhotosUp() throws Exception {
        // WorkManager can be initialized only once per process; the Runnable::run executor runs
        // work on the calling thread.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Runnable::run).build());
        }
        MediaBackupSettings stored = settings();
        // The settings are stored with the backup off, so switching it on in the screen is the
        // change under test.
        stored.setOpen(false);
        // The app is logged in to the NAS the settings name.
        AppConfig.loginInfo = login;
        // The settings are stored as Gson JSON through SettingsHolder.
        SettingsHolder.Companion.getInstance(app).setMediaBackupSettingsJson(new Gson().toJson(stored));
        photo("IMG_7.jpg");
        // The battery-optimization exemption, an extra external storage directory and all-files
        // access are all in place before the screen is created.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        ShadowEnvironment.addExternalDir(folder.newFolder("sdcard").getAbsolutePath());
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");

        MediaBackupSettingsActivity activity = Robolectric.buildActivity(MediaBackupSettingsActivity.class).setup().get();
        // Turning the switch on and then confirming is the user action under test.
        activity.binding.enableSwitch.setChecked(true);
        activity.binding.bottomBar.confirmButton.performClick();
        File uploaded = new File(root, "Public/Photos/IMG_7.jpg");
        // Waits up to ten seconds (200 passes of 50 ms), idling the main looper, until the file
        // appears in the server root.
        for (int i = 0; i < 200 && !uploaded.exists(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("pixels of IMG_7.jpg", onNas("IMG_7.jpg"));
    }

    /** The background work that the settings plan (MediaBackupWork) runs a backup: the photo goes up. */
    @Test
    public void backgroundWorkBacksThePhotosUp() throws Exception {
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Runnable::run).build());
        }
        SettingsHolder.Companion.getInstance(app).setMediaBackupSettingsJson(new Gson().toJson(settings()));
        photo("IMG_8.jpg");

        // A one-time request for the worker class; because of the synchronous executor, the work
        // can run on this thread.
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(com.velveza.aidata.plus.backup.media.work.MediaBackupWork.class));
        File uploaded = new File(root, "Public/Photos/IMG_8.jpg");
        for (int i = 0; i < 200 && !uploaded.exists(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("pixels of IMG_8.jpg", onNas("IMG_8.jpg"));
    }

    /** A phone folder's own NAS folder that is missing (5028) is created, then the photo goes up. */
    @Test
    public void missingFolderOnTheNasIsCreatedAndTheUploadRetried() throws Exception {
        MediaBackupSettings settings = settings();
        // Without merging, the upload goes into a subfolder named after the phone folder, DCIM,
        // which setUp did not create on the NAS.
        settings.setMergeRemoteFolderName(false);
        photo("IMG_9.jpg");

        assertEquals(1, run(settings));
        // The file lands under Public/Photos/DCIM, so that folder was created during the run.
        assertEquals("pixels of IMG_9.jpg", onNas("DCIM/IMG_9.jpg"));
        assertEquals(0L, FileAccessDatabaseUtil.count(app));
    }

    /** A listed photo whose file is gone (9004) ends as failed; the queue goes on to the next. */
    @Test
    public void goneFileFailsAndTheNextPhotoStillGoesUp() throws Exception {
        MediaBackupSettings settings = settings();
        // IMG_0.jpg is listed but has no file; in sorted order it comes before IMG_5.jpg.
        PhoneMedia.gone = "IMG_0.jpg";
        photo("IMG_5.jpg");

        // Both photos are queued, but only IMG_5.jpg reaches the NAS.
        assertEquals(2, run(settings));
        assertEquals("pixels of IMG_5.jpg", onNas("IMG_5.jpg"));
        FileAccessDatabase db = FileAccessDatabase.getDatabase(app);
        // With 2 the query yields a single BackupTaskEntity for the fail status; its error code is
        // kept as a string.
        BackupTaskEntity failed = (BackupTaskEntity) SqliteConnection.performBlocking(db, true, false, new TransferTaskQuery("fail", 2));
        assertEquals("IMG_0.jpg", failed.fileName);
        assertEquals("9004", failed.errorCode);
    }

    /**
     * The failed screen: a photo whose upload failed is deleted from its row, or retried from its
     * row and then goes up.
     */
    @Test
    public void aFailedPhotoIsDeletedOrRetriedFromItsRow() throws Exception {
        MediaBackupSettings settings = settings();
        // This first run queues only the listed IMG_0.jpg, whose file does not exist yet, so that
        // row fails.
        PhoneMedia.gone = "IMG_0.jpg";
        assertEquals(1, run(settings));
        PhoneMedia.gone = null;
        // The file now exists, so retrying its row can succeed.
        photo("IMG_0.jpg");
        // A second failed row is inserted by hand for IMG_1.jpg, which has no file; this is the
        // row deleted below.
        BackupTaskEntity other = new BackupTaskEntity();
        other.path = new File(phone, "IMG_1.jpg").getAbsolutePath();
        other.targetPath = "/Public/Photos";
        other.status = "fail";
        other.mediaTableAddTime = "1";
        FileAccessDatabase db = FileAccessDatabase.getDatabase(app);
        // The row is inserted directly with EntityInsertionAdapter inside performBlocking; the
        // lambda returns null because there is no result.
        SqliteConnection.performBlocking(db, false, true, connection -> {
            new EntityInsertionAdapter(0).insert((Connection) connection, Collections.singletonList(other));
            return null;
        });
        com.velveza.aidata.plus.task.backup.media.MediaBackupFailedActivity activity =
                Robolectric.buildActivity(com.velveza.aidata.plus.task.backup.media.MediaBackupFailedActivity.class).setup().get();
        android.widget.ListAdapter list = activity.binding.list.getAdapter();
        // Waits for both failed rows to appear in the list.
        for (int i = 0; i < 200 && list.getCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Item 0 is IMG_0.jpg: its text is the path, a newline, then the missing-file error
        // string.
        assertEquals(new File(phone, "IMG_0.jpg").getAbsolutePath() + "\n" + activity.getString(com.velveza.aidata.plus.R.string.error_file_missing), list.getItem(0));

        // Row 1 is the hand-inserted IMG_1.jpg; its delete button removes it, and the loop waits
        // until one row is left.
        list.getView(1, null, activity.binding.list).findViewById(com.velveza.aidata.plus.R.id.delete_button).performClick();
        for (int i = 0; i < 200 && list.getCount() > 1; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one fail row remains in the database.
        assertEquals(1L, ((Number) SqliteConnection.performBlocking(db, true, false, new TransferTaskQuery("fail", 1))).longValue());
        // Retrying IMG_0.jpg from its row; the loop then waits for the upload to appear.
        list.getView(0, null, activity.binding.list).findViewById(com.velveza.aidata.plus.R.id.apply_button).performClick();
        File uploaded = new File(root, "Public/Photos/IMG_0.jpg");
        for (int i = 0; i < 200 && !uploaded.exists(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("pixels of IMG_0.jpg", onNas("IMG_0.jpg"));
        // After the successful retry the list is empty and no fail rows remain.
        assertEquals(0, list.getCount());
        assertEquals(0L, ((Number) SqliteConnection.performBlocking(db, true, false, new TransferTaskQuery("fail", 1))).longValue());
    }

    @Test
    public void savedSettingsAreReadBackAndPlanTheBackgroundWork() throws Exception {
        // One WorkManager a test process (its instance outlives each test's application).
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Runnable::run).build());
        }
        MediaBackupSettings settings = settings();
        settings.setRunInBackground(true);
        // With run-in-background on, saving plans unique work named "mediaBackup".
        ConfigSync.saveSettings(app, settings);
        // Clearing the cache forces loadSettings to read the stored copy rather than return the
        // object just saved.
        ConfigSync.cachedSettings = null;

        MediaBackupSettings read = ConfigSync.loadSettings(app);
        assertEquals("/Public/Photos", read.getRemotePath());
        assertTrue(read.getOpen());
        // Exactly one unique work entry, tagged with the worker's class name, which WorkManager
        // adds to each request as a tag.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("mediaBackup").get();
        assertEquals(1, work.size());
        assertTrue(work.get(0).getTags().contains(com.velveza.aidata.plus.backup.media.work.MediaBackupWork.class.getName()));
    }
}
