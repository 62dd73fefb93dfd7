/*
 * Runs whole upload and download flows from the app's tabs under Robolectric, against a NasServer
 * that serves a temporary tree, after a saved login. open hosts a tab fragment in a BaseActivity
 * and keeps the controller in host. Helpers click toolbar items once the list has loaded, pick a
 * row in the upload sheet, answer the picker with a phone file and confirm dialogs. runQueue
 * starts each recorded UploadService by hand, because Robolectric only records started services,
 * and waits for the file to land with the expected content. The generic await idles the main
 * looper and polls for up to a minute. tearDown destroys the host, resets DownloadTaskManager and
 * closes the shared task database.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.offline.data.LocalFileKt;
import com.velveza.aidata.plus.offline.picker.FileSelectActivity;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.task.FileAccessTaskListActivity;
import com.velveza.aidata.plus.transfer.download.service.DownloadService;
import com.velveza.aidata.plus.transfer.upload.service.UploadService;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import nasstub.NasServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The upload sheet from each tab's Upload control: its "Files on this phone" row opens the phone's
 * file picker; the file picked goes through the upload queue (UploadService, UploadManager) and
 * lands on the NAS stand-in in the folder the tab shows. A folder downloaded from the share-folder
 * tab is queued for DownloadService and lands on the phone with its content.
 */
@RunWith(RobolectricTestRunner.class)
public class TabTransferTest {
    /**
     * Every phone file holds TEXT, and runQueue treats a transfer as done only when the target's
     * length equals TEXT's length; the text is ASCII, so characters and bytes agree.
     */
    private static final String TEXT = "uploaded from the phone";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;
    private File root;
    private Application app;
    /** The activity holding the tab last opened. */
    private ActivityController<BaseActivity> host;

    @Before
    public void setUp() throws Exception {
        // The tree holds the admin home, the Public share and the EzSync Photos folder under
        // .ezsync/admin/files, which the EzSync tests open.
        root = folder.newFolder("nas");
        new File(root, "home/admin").mkdirs();
        new File(root, "Public").mkdirs();
        new File(root, ".ezsync/admin/files/Photos").mkdirs();
        nas = NasServer.start(0, root, "admin", "admin");
        app = ApplicationProvider.getApplicationContext();
        LoginDatabaseKt.instance = null;
        NasLoginInfoEntity form = new NasLoginInfoEntity();
        form.setHost("127.0.0.1");
        form.setPort(String.valueOf(nas.port()));
        form.setAccount("admin");
        form.setPassword("admin");
        LoginStrategy strategy = new LoginStrategy();
        // The strategy asks for the login to be saved; AppConfig then receives the login and NAS
        // info that the success event carries.
        strategy.setSaveLoginInfo(true);
        LoginStatusEvent.LoginSuccess event = (LoginStatusEvent.LoginSuccess) new LoginManager().login(app, form, strategy);
        AppConfig.loginInfo = event.getLoginInfoEntity();
        AppConfig.nasInfo = event.getNasInfoEntity();
        SettingsHolder.getInstance(app).setDeviceInformationJson("");
        // Both repository singletons are cleared so that they are built again with this test's
        // login.
        ShareFolderRepository.instance = null;
        EzSyncFileRepository.instance = null;
        // Storage may be used (all-files access needs a primary external volume and the app's uid).
        org.robolectric.shadows.ShadowEnvironment.addExternalDir(folder.newFolder("sdcard").getAbsolutePath());
        shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName());
    }

    @After
    public void tearDown() {
        // The tab's screen leaves: a task tab left open keeps listening to the process-wide queues,
        // so a later test's upload starts its count jobs, which reopen this test's database under
        // that test's close.
        if (host != null) {
            host.pause().stop().destroy();
        }
        // The download manager is process-wide, so it is reset here along with the other shared
        // state.
        DownloadTaskManager.getInstance().reset();
        nas.stop();
        AppConfig.loginInfo = null;
        ShareFolderRepository.instance = null;
        // The shared task database is closed and cleared last, after the host and the queues have
        // stopped, so the next test opens its own.
        if (FileAccessDatabase.INSTANCE != null) {
            FileAccessDatabase.INSTANCE.close();
            FileAccessDatabase.INSTANCE = null;
        }
    }

    @Test
    public void fromTheShareFolderTab() throws Exception {
        ShareFolderMainFragment tab = openPublic();
        // click waits until the Public list has finished refreshing before the upload item is
        // clicked.
        click(tab, tab.mBinding.toolbarLayout.toolbar.getMenu().findItem(R.id.upload));
        pickPhoneFile(tab, phoneFile("up.txt"));
        // the same-name question (conflict mode 2, the default), then the queue
        question().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // runQueue waits for Public/up.txt holding TEXT.
        runQueue(new File(root, "Public/up.txt"));
        // the folder shown was loaded when the task was queued; pulled, it lists the file uploaded
        ShareFolderListFragment list = (ShareFolderListFragment) tab.getCurrentFragment();
        // SwipeRefreshLayout keeps its OnRefreshListener in the private field mListener.
        // Reflection fetches it so that onRefresh runs as a pull would, without a touch gesture.
        java.lang.reflect.Field pulled = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        pulled.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) pulled.get(list.binding.swipeRefresh)).onRefresh();
        // The test waits for up.txt among the shown rows, then for the refresh to end, before
        // checking that the empty view is gone.
        shareRows(tab, "up.txt");
        await(() -> !list.isRefreshing());
        assertEquals(View.GONE, list.binding.emptyView.root.getVisibility());
    }

    @Test
    public void aPhoneFolderFromTheShareFolderTab() throws Exception {
        ShareFolderMainFragment tab = openPublic();
        click(tab, tab.mBinding.toolbarLayout.toolbar.getMenu().findItem(R.id.upload));
        // the folder, already on the NAS (its name taken: 50082), is reused; its sub-folder is made
        // there and the file queued into it
        new File(root, "Public/Trip").mkdirs();
        // phoneFile makes phone/Trip/Day1/up.txt, and two getParentFile calls give phone/Trip, so
        // the picked item is the Trip folder.
        pickPhoneFile(tab, phoneFile("Trip/Day1/up.txt").getParentFile().getParentFile());
        question().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The file must arrive under the existing Public/Trip, in the Day1 folder made there.
        runQueue(new File(root, "Public/Trip/Day1/up.txt"));
    }

    /** With the task tab open, the upload card ends idle with its queue, as the download card does. */
    @Test
    public void theTaskTabsUploadCardEndsIdleWithTheQueue() throws Exception {
        // The upload row is queued straight through TransferIntentionManager, with the task tab
        // already open so that its upload card watches the queue.
        TaskFragment tab = open(new TaskFragment());
        File phone = phoneFile("up.txt");
        // The row targets /Public with the login's host id, the phone path and up.txt's size and
        // modified time, and starts with status wait.
        TransferIntentionManager.enqueueUploadTasks(app, Collections.singletonList(new UploadTaskEntity(0L, "nas",
                AppConfig.loginInfo.getHostId(), "admin", phone.getAbsolutePath(), "/Public", "up.txt", "file", null,
                String.valueOf(phone.length()), String.valueOf(phone.lastModified()), "0", null, "wait", null, "100", "1", null)));
        runQueue(new File(root, "Public/up.txt"));

        MonitorDownloadBinding card = tab.mBinding.monitorUploadLayout;
        // The card counts as idle once it shows one completed upload and its status button shows
        // ic_task_start; getCreatedFromResId tells which resource the drawable came from.
        await(() -> "1".equals(card.completedCount.getText().toString())
                && shadowOf(card.statusButton.getDrawable()).getCreatedFromResId() == R.drawable.ic_task_start);
        assertEquals(View.GONE, card.runningGroup.getVisibility());
        assertEquals(View.INVISIBLE, card.indeterminateProgress.getVisibility());
        // the tab's count jobs end before the database closes
        TaskViewModel.setScreenVisible(false);
        kotlinx.coroutines.Job jobs = kotlinx.coroutines.JobKt.getJob(androidx.lifecycle.ViewModelKt.getViewModelScope(tab.getTaskViewModel()).getCoroutineContext());
        await(() -> !jobs.getChildren().iterator().hasNext());
    }

    /**
     * On the Wi-Fi-only wait: two uploads wait on mobile data (the status button leaves them
     * waiting for Wi-Fi), one is removed from the Uploading list; with Wi-Fi back the status button
     * uploads the other, and the card ends idle with the queue.
     */
    @Test
    public void theTaskTabsUploadCardEndsIdleAfterAWifiWait() throws Exception {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The active network is made cellular and Wi-Fi-only is turned on; the finally block turns
        // the setting off again even when an assertion fails.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), transport(NetworkCapabilities.TRANSPORT_CELLULAR));
        SettingsHolder.getInstance(app).setWifiOnly(true);
        try {
            List<UploadTaskEntity> rows = new java.util.ArrayList<>();
            for (String name : new String[]{"up.txt", "other.txt"}) {
                File phone = phoneFile(name);
                rows.add(new UploadTaskEntity(0L, "nas", AppConfig.loginInfo.getHostId(), "admin", phone.getAbsolutePath(), "/Public", name, "file", null,
                        String.valueOf(phone.length()), String.valueOf(phone.lastModified()), "0", null, "wait", null, "100", "1", null));
            }
            // Both rows are queued before the tab opens. The status button's click then leaves
            // them waiting, and the card counts 2 uploading and shows the upload message for code
            // 9370.
            TransferIntentionManager.enqueueUploadTasks(app, rows);
            TaskFragment tab = open(new TaskFragment());
            MonitorDownloadBinding card = tab.mBinding.monitorUploadLayout;
            card.statusButton.performClick();
            await(() -> "2".equals(card.uploadingCount.getText().toString()));
            assertEquals(ErrorMessages.getUploadErrorMessage(app, 9370), card.errorMessage.getText().toString());

            // Tapping the uploading area starts FileAccessTaskListActivity. The host is paused,
            // and the recorded intent is built into a running activity, because Robolectric only
            // records the start.
            card.uploadingLayout.performClick();
            host.pause();
            ActivityController<FileAccessTaskListActivity> uploading = Robolectric.buildActivity(FileAccessTaskListActivity.class,
                    shadowOf(tab.requireActivity()).getNextStartedActivity()).setup();
            RecyclerView list = uploading.get().binding.taskList;
            // The list is measured and laid out by hand on each poll so that its rows exist as
            // children; the row whose message reads other.txt is returned.
            DestinationViewHolder other = await(() -> {
                list.measure(1000, 1000);
                list.layout(0, 0, 1000, 1000);
                for (int i = 0; i < list.getChildCount(); i++) {
                    DestinationViewHolder row = (DestinationViewHolder) list.getChildViewHolder(list.getChildAt(i));
                    if ("other.txt".equals(row.binding.message.getText().toString())) {
                        return row;
                    }
                }
                return null;
            });
            // Tapping the row asks a question, and confirming it removes the task, leaving one
            // item in the list.
            other.itemView.performClick();
            question().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            await(() -> list.getAdapter().getItemCount() == 1);
            // The list activity pauses before the host resumes, as when returning to a screen;
            // afterwards the card counts one uploading.
            uploading.pause();
            host.resume();
            uploading.stop().destroy();
            await(() -> "1".equals(card.uploadingCount.getText().toString()));

            // The network is switched to Wi-Fi, and idling lets the app see the change before the
            // status button restarts the queue. Only up.txt uploads, and other.txt never reaches
            // the server.
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), transport(NetworkCapabilities.TRANSPORT_WIFI));
            shadowOf(Looper.getMainLooper()).idle();
            card.statusButton.performClick();
            runQueue(new File(root, "Public/up.txt"));
            assertFalse(new File(root, "Public/other.txt").exists());
            await(() -> "1".equals(card.completedCount.getText().toString()) && "0".equals(card.uploadingCount.getText().toString())
                    && shadowOf(card.statusButton.getDrawable()).getCreatedFromResId() == R.drawable.ic_task_start);
            assertEquals(View.GONE, card.runningGroup.getVisibility());
            // Once the card is idle, neither the file name nor the percentage is on screen.
            assertFalse(card.fileName.isShown() || card.progressPercent.isShown());
            // the tab's count jobs end before the database closes
            TaskViewModel.setScreenVisible(false);
            kotlinx.coroutines.Job jobs = kotlinx.coroutines.JobKt.getJob(androidx.lifecycle.ViewModelKt.getViewModelScope(tab.getTaskViewModel()).getCoroutineContext());
            await(() -> !jobs.getChildren().iterator().hasNext());
        } finally {
            SettingsHolder.getInstance(app).setWifiOnly(false);
        }
    }

    /**
     * Builds capabilities with one transport type, so the active network reads as Wi-Fi or as
     * mobile data.
     */
    private static NetworkCapabilities transport(int type) {
        NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(type);
        return capabilities;
    }

    /**
     * Opens the share-folder tab and waits for the share list to include Public. It taps that row
     * and waits until the view model's homePath is /Public, so that later clicks act inside the
     * share.
     */
    private ShareFolderMainFragment openPublic() throws InterruptedException {
        ShareFolderMainFragment tab = open(new ShareFolderMainFragment());
        // shareRows returns the whole list, and indexOf gives the position that onItemClick
        // expects.
        List<ShareFolderFile> shares = shareRows(tab, "Public");
        ShareFolderFile publicShare = shares.stream().filter(f -> "Public".equals(f.getFilename())).findFirst().get();
        tab.onItemClick(shares.indexOf(publicShare), publicShare);
        await(() -> "/Public".equals(tab.mViewModel.homePath));
        return tab;
    }

    @Test
    public void aFolderDownloadsFromTheShareFolderTabWithItsContent() throws Exception {
        new File(root, "Public/Docs").mkdirs();
        Files.write(new File(root, "Public/Docs/up.txt").toPath(), TEXT.getBytes(StandardCharsets.UTF_8));
        File phone = folder.newFolder("download");
        // Downloads go to the temporary download folder; Public/Docs holds up.txt with TEXT.
        SettingsHolder.getInstance(app).setDownloadToPath(phone.getPath());
        ShareFolderMainFragment tab = open(new ShareFolderMainFragment());
        List<ShareFolderFile> shares = shareRows(tab, "Public");
        ShareFolderFile publicShare = shares.stream().filter(f -> "Public".equals(f.getFilename())).findFirst().get();
        tab.onItemClick(shares.indexOf(publicShare), publicShare);
        List<ShareFolderFile> rows = shareRows(tab, "Docs");
        ShareFolderFile docs = rows.stream().filter(f -> "Docs".equals(f.getFilename())).findFirst().get();
        // accept selects the Docs row, which brings up the select-mode toolbar whose download item
        // is clicked below.
        tab.accept(rows.indexOf(docs), docs);
        shadowOf(Looper.getMainLooper()).idle();

        // the phone's free space, as the download queue checks it for each target folder
        org.robolectric.shadows.ShadowStatFs.registerStats(new File(phone, "Docs"), 1000, 1000, 1000);
        click(tab, tab.mBinding.selectModeToolbar.getMenu().findItem(R.id.download));
        // the download question (KEY_DOWNLOAD_CONFIRM, on by default), "don't ask again" ticked
        AlertDialog asked = question();
        ((android.widget.CheckBox) asked.findViewById(R.id.checkbox)).setChecked(true);
        asked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the rows go through TransferIntentionManager: DownloadService runs the transfer queue
        // (DownloadTaskManager), which downloads the file into the folder made on the phone
        Intent started = await(() -> {
            Intent next = shadowOf(app).getNextStartedService();
            return next == null || DownloadService.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        // The service is created and sent its start command by hand.
        Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
        // runQueue's length and content check works for the downloaded copy too, because that copy
        // also holds TEXT.
        runQueue(new File(phone, "Docs/up.txt"));
        // the download queue's loop ends before the database closes
        await(() -> !DownloadTaskManager.getInstance().running);
        // Ticking the checkbox stored KEY_DOWNLOAD_CONFIRM as false.
        assertFalse(SettingsHolder.getInstance(app).preferences.getBoolean("KEY_DOWNLOAD_CONFIRM", true));
    }

    @Test
    public void fromTheEzSyncTab() throws Exception {
        EzSyncFragment tab = open(new EzSyncFragment());
        // ezSyncRow answers null until Photos is listed, so await keeps polling.
        EzSyncFile photos = await(() -> ezSyncRow(tab, "Photos"));
        tab.onItemClick(tab.getFileListFragment().getCurrentItems().indexOf(photos), photos);
        // The tab has opened Photos once viewMode equals that folder's id.
        await(() -> photos.getId().equals(tab.ezSyncViewModel.viewMode));

        click(tab, tab.binding.toolbarLayout.toolbar.getMenu().findItem(R.id.upload));
        pickPhoneFile(tab, phoneFile("up.txt"));
        // This flow answers no dialog before the queue runs, unlike the share-folder upload.
        runQueue(new File(root, ".ezsync/admin/files/Photos/up.txt"));
    }

    @Test
    public void aPhoneFolderFromTheEzSyncTab() throws Exception {
        EzSyncFragment tab = open(new EzSyncFragment());
        EzSyncFile photos = await(() -> ezSyncRow(tab, "Photos"));
        tab.onItemClick(tab.getFileListFragment().getCurrentItems().indexOf(photos), photos);
        await(() -> photos.getId().equals(tab.ezSyncViewModel.viewMode));

        click(tab, tab.binding.toolbarLayout.toolbar.getMenu().findItem(R.id.upload));
        // the folder, already in the EzSync folder (5008), is reused; its sub-folder is made there
        // and the file queued into it
        new File(root, ".ezsync/admin/files/Photos/Trip").mkdirs();
        // The picked item is phone/Trip, as in the share-folder folder test.
        pickPhoneFile(tab, phoneFile("Trip/Day1/up.txt").getParentFile().getParentFile());
        runQueue(new File(root, ".ezsync/admin/files/Photos/Trip/Day1/up.txt"));
    }

    /** A toolbar item, once the list shown has loaded: the tabs ignore their menus while it refreshes. */
    private static void click(ShareFolderMainFragment tab, android.view.MenuItem item) throws InterruptedException {
        // A tab that has no list yet counts as loaded.
        await(() -> tab.getCurrentFragment() == null || !tab.getCurrentFragment().isRefreshing());
        tab.onMenuItemClick(item);
    }

    private static void click(EzSyncFragment tab, android.view.MenuItem item) throws InterruptedException {
        await(() -> tab.getFileListFragment() == null || !tab.getFileListFragment().isRefreshing());
        tab.onMenuItemClick(item);
    }

    /**
     * Touch mode is set so that focus behaves as on a phone. The controller goes into host for
     * tearDown, and the theme is set before setup. The tab is added to android.R.id.content with
     * commitNow, so its view exists when this method returns.
     */
    private <T extends Fragment> T open(T tab) {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class);
        host = controller;
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        // MainActivity's layout holds the snackbar's place (the "task added" message).
        androidx.coordinatorlayout.widget.CoordinatorLayout snackBar = new androidx.coordinatorlayout.widget.CoordinatorLayout(controller.get());
        snackBar.setId(R.id.snackBar_layout);
        controller.get().addContentView(snackBar, new android.view.ViewGroup.LayoutParams(-1, -1));
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    @Test
    public void aPhotoTakenFromTheEzSyncTab() throws Exception {
        EzSyncFragment tab = open(new EzSyncFragment());
        EzSyncFile photos = await(() -> ezSyncRow(tab, "Photos"));
        tab.onItemClick(tab.getFileListFragment().getCurrentItems().indexOf(photos), photos);
        await(() -> photos.getId().equals(tab.ezSyncViewModel.viewMode));
        // CAMERA is granted so that the camera row starts the capture at once.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        // the phone's storage, holding its public folders (DCIM), as on a device
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // getExternalStoragePublicDirectory(null) gives the storage root, which becomes the
        // external storage directory for the mounted state.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(android.os.Environment.getExternalStoragePublicDirectory(null).toPath());

        click(tab, tab.binding.toolbarLayout.toolbar.getMenu().findItem(R.id.upload));
        // "Take a photo" (source 1) hands the capture to the system camera, which writes the photo
        // through the app's FileProvider address
        Intent camera = pickSource(tab, 1);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        android.net.Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The test writes TEXT through the capture address itself, as the camera would, and then
        // returns RESULT_OK to the tab's activity.
        try (java.io.OutputStream out = app.getContentResolver().openOutputStream(output)) {
            out.write(TEXT.getBytes(StandardCharsets.UTF_8));
        }
        shadowOf(tab.requireActivity()).receiveResult(camera, Activity.RESULT_OK, null);
        // The photo must land in Photos under the last path segment of the output address.
        runQueue(new File(root, ".ezsync/admin/files/Photos/" + output.getLastPathSegment()));
    }

    /** The sheet's row for source (0 photos, 1 camera, 2 video, 3 phone files); answers what it started. */
    private static Intent pickSource(Fragment tab, int source) throws InterruptedException {
        Activity activity = tab.requireActivity();
        // The sheet is found by its tag, which is the title_upload string.
        UploadSheet sheet = await(() -> (UploadSheet) tab.getParentFragmentManager().findFragmentByTag(activity.getString(R.string.title_upload)));
        RecyclerView sources = sheet.requireDialog().findViewById(R.id.list);
        // The list is measured at 1080 wide and at most 1920 tall, then laid out, so that its four
        // rows exist as children that can be clicked by position.
        sources.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        sources.layout(0, 0, 1080, sources.getMeasuredHeight());
        assertEquals(4, sources.getChildCount());
        sources.getChildAt(source).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The intent recorded for a result is returned, and the caller answers it through
        // receiveResult.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** The sheet's "Files on this phone" row (source 3), then the picker hands back one phone file or folder. */
    private static void pickPhoneFile(Fragment tab, File picked) throws InterruptedException {
        Activity activity = tab.requireActivity();
        Intent picker = pickSource(tab, 3);
        assertEquals(FileSelectActivity.class.getName(), picker.getComponent().getClassName());
        // PickerResult.files carries the chosen item back to the tab; the result intent passes no
        // data.
        PickerResult.files = Collections.singletonList(LocalFileKt.toLocalFile(picked));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, null);
    }

    private File phoneFile(String path) throws Exception {
        // Phone files live under phone/ in the temporary folder, and their parent folders are made
        // first.
        File file = new File(folder.getRoot(), "phone/" + path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), TEXT.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** The queued row runs (the queue starts UploadService where it is asked to) and the file arrives. */
    private void runQueue(File onNas) throws Exception {
        // On each poll, any recorded service start must be UploadService and is run by hand. The
        // poll ends when the target exists with TEXT's length.
        await(() -> {
            Intent started = shadowOf(app).getNextStartedService();
            if (started != null) {
                assertEquals(UploadService.class.getName(), started.getComponent().getClassName());
                Robolectric.buildService(UploadService.class, started).create().startCommand(0, 1);
            }
            return onNas.exists() && onNas.length() == TEXT.length() ? onNas : null;
        });
        assertEquals(TEXT, new String(Files.readAllBytes(onNas.toPath()), StandardCharsets.UTF_8));
        // the upload queue's loop ends (the next test's queue starts anew)
        await(() -> !UploadManager.INSTANCE.isNetworkAvailable());
    }

    /**
     * Returns the shown list once a row of that name is in it, and null otherwise so that await
     * polls again.
     */
    private static List<ShareFolderFile> shareRows(ShareFolderMainFragment tab, String name) throws InterruptedException {
        return await(() -> {
            FileListHost list = tab.getCurrentFragment();
            if (list != null && list.getView() != null) {
                for (ShareFolderFile row : list.getCurrentItems()) {
                    if (name.equals(row.getFilename())) {
                        return list.getCurrentItems();
                    }
                }
            }
            return null;
        });
    }

    /**
     * Checks only once, so callers wrap it in await.
     */
    private static EzSyncFile ezSyncRow(EzSyncFragment tab, String name) {
        EzSyncFileListFragment list = tab.getFileListFragment();
        if (list != null && list.getView() != null) {
            for (Object item : list.getCurrentItems()) {
                if (name.equals(((EzSyncFile) item).getName())) {
                    return (EzSyncFile) item;
                }
            }
        }
        return null;
    }

    /**
     * get may throw, and await treats a throw like null, so lookups on views that are still being
     * built just retry.
     */
    private interface Poll<T> {
        T get() throws Exception;
    }

    /**
     * Returns the first non-null value within sixty seconds; otherwise it fails with an
     * AssertionError.
     */
    private static <T> T await(Poll<T> poll) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                T value = poll.get();
                if (value != null) {
                    return value;
                }
            } catch (Exception ignored) {
                // not there yet
            }
            Thread.sleep(20);
        }
        throw new AssertionError("not reached in time");
    }

    /**
     * Adapts a condition to Poll: true maps to a non-null value and false to null.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        await(() -> done.getAsBoolean() ? Boolean.TRUE : null);
    }

    /**
     * Waits for the newest AlertDialog that is showing with a visible positive button; a dialog
     * that is not showing or has no visible OK button is not returned.
     */
    private static AlertDialog question() throws InterruptedException {
        return await(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest instanceof AlertDialog && latest.isShowing()) {
                View ok = ((AlertDialog) latest).getButton(DialogInterface.BUTTON_POSITIVE);
                if (ok != null && ok.getVisibility() == View.VISIBLE) {
                    return (AlertDialog) latest;
                }
            }
            return null;
        });
    }
}
