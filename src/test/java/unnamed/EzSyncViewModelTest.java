/*
 * Drives EzSyncViewModel jobs end to end against a local NasServer whose root is a temporary
 * folder. Each test writes files straight into the server's .ezsync/admin/files tree, then starts
 * a job on the view model or launches a coroutine on its scope. It then pumps the Robolectric main
 * looper until the job posts to one of the view model's LiveData channels. setUp logs in through
 * LoginManager and publishes the session in AppConfig before building the repository and view
 * model. tearDown clears those statics and the login database singleton, so the next test logs in
 * afresh.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.ezsync.data.EmptyRecycleBinProgress;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.ezsync.data.EzSyncFolderContent;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import nasstub.NasServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The EzSync view model's jobs against the NAS stand-in: each job's result arrives on the channel
 * its screen observes, and the stand-in's EzSync folder (.ezsync/admin/files) shows the change.
 */
@RunWith(RobolectricTestRunner.class)
public class EzSyncViewModelTest {
    /**
     * Gives each test a fresh directory that serves as the NAS root and as phone folders, and
     * deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;
    /**
     * The admin account's EzSync root as seen on local disk; tests create and check files here
     * directly instead of going through the server.
     */
    private File ezsync;
    private EzSyncFileRepository repository;
    private EzSyncViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        File root = folder.newFolder("nas");
        // Port 0 lets the server pick a free port, which nas.port() reads back for the login
        // entity; the credentials match the account logged in below.
        nas = NasServer.start(0, root, "admin", "admin");
        Application context = ApplicationProvider.getApplicationContext();
        // Drops any login database left by an earlier test before logging in; tearDown closes and
        // clears it again.
        LoginDatabaseKt.instance = null;
        NasLoginInfoEntity entity = new NasLoginInfoEntity();
        entity.setHost("127.0.0.1");
        entity.setPort(String.valueOf(nas.port()));
        entity.setAccount("admin");
        entity.setPassword("admin");
        // The cast assumes login succeeds; any other LoginStatusEvent fails the test here with a
        // ClassCastException.
        LoginStatusEvent.LoginSuccess event = (LoginStatusEvent.LoginSuccess) new LoginManager().login(context, entity, new LoginStrategy());
        AppConfig.loginInfo = event.getLoginInfoEntity();
        AppConfig.nasInfo = event.getNasInfoEntity();
        SettingsHolder.getInstance(context).setDeviceInformationJson("");
        // Resets the repository singleton so getInstance builds one after this test's login is in
        // AppConfig, not one from an earlier test.
        EzSyncFileRepository.instance = null;
        repository = EzSyncFileRepository.getInstance(context);
        ezsync = new File(root, ".ezsync/admin/files");
        // Created up front because tests write into this tree before any job has run.
        ezsync.mkdirs();
        viewModel = new EzSyncViewModel(context);
    }

    @After
    public void tearDown() {
        nas.stop();
        AppConfig.loginInfo = null;
        AppConfig.nasInfo = null;
        EzSyncFileRepository.instance = null;
        // Closed only if login created it, then cleared so the next setUp starts without it.
        LoginDatabaseKt database = LoginDatabaseKt.instance;
        if (database != null) {
            database.close();
            LoginDatabaseKt.instance = null;
        }
    }

    /**
     * Bridges a Kotlin suspend function into Java: runBlocking starts a coroutine on the calling
     * thread, hands its continuation to call, and blocks until the suspended call finishes,
     * returning the call's result.
     */
    private static Object run(Function1<kotlin.coroutines.Continuation<? super Object>, Object> call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(continuation));
    }

    /** Runs the main thread until the job posts to flow, and returns what it posted. */
    private static Object awaitResult(MutableLiveData<Object> flow) throws InterruptedException {
        // Polls for up to 10 seconds; each round drains the main looper so values posted from
        // background jobs land, then sleeps 10 ms to let IO work progress.
        long end = System.currentTimeMillis() + 10000;
        while (flow.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Object result = flow.getValue();
        // A timeout leaves the value null and fails the test here.
        assertNotNull("no result posted", result);
        return result;
    }

    /** Runs the main thread until the job posts to flow, and returns the success's data. */
    @SuppressWarnings("unchecked")
    private static <T> T awaitData(MutableLiveData<Object> flow) throws InterruptedException {
        Object result = awaitResult(flow);
        // On failure the message carries the error code when the result is an ErrorResult2,
        // otherwise the result itself.
        assertTrue("expected success, got " + (result instanceof ErrorResult2 ? ((ErrorResult2) result).code : result), result instanceof ActionSuccess);
        // Clearing the channel makes a later wait on the same flow block for the next post instead
        // of returning this one again; the recycle-bin test waits twice on uploadFlow and relies
        // on this.
        flow.setValue(null);
        return (T) ((ActionSuccess<?>) result).data;
    }

    private List<EzSyncFile> list(boolean recycleBin) throws Exception {
        // Reads the listing or the recycle bin straight from the repository, bypassing the view
        // model; a failed read is not an ActionSuccess and fails the test with a
        // ClassCastException below.
        Object result = recycleBin ? run(c -> repository.getRecycleBinList("1", 0, 100, 0, null, 0, c)) : run(c -> repository.getFileList("1", 0, 100, null, 0, c));
        return ((EzSyncFolderContent) ((ActionSuccess<?>) result).data).getFileList();
    }

    /**
     * Matches by exact name and throws AssertionError when nothing matches, so a missing file
     * fails with its name.
     */
    private static EzSyncFile find(List<EzSyncFile> files, String name) {
        for (EzSyncFile f : files) {
            if (f.getName().equals(name)) return f;
        }
        throw new AssertionError(name + " not listed");
    }

    private void write(String path, String text) throws Exception {
        // Writes UTF-8 text relative to the EzSync root; the parent folder must already exist.
        Files.write(new File(ezsync, path).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void createsAFolderInTheShownFolderAndRenamesAFile() throws Exception {
        write("note.txt", "n");
        viewModel.createFolder("Docs");
        // The created folder comes back on selectionFlow; the assertion checks the server made it
        // on disk.
        EzSyncFile created = awaitData(viewModel.selectionFlow);
        assertTrue(new File(ezsync, "Docs").isDirectory());

        EzSyncFile note = find(list(false), "note.txt");
        viewModel.renameFile(note, "memo.txt");
        awaitData(viewModel.listFlow);
        assertTrue(new File(ezsync, "memo.txt").exists());
        // The listed file keeps its name until the list reloads.
        assertEquals("note.txt", note.getName());
    }

    @Test
    public void restoresFromTheRecycleBinAndPollsItsEmptying() throws Exception {
        write("keep.txt", "k");
        write("old.txt", "o");
        List<EzSyncFile> top = list(false);
        // Deletes through the repository with true, so both files leave the EzSync tree and appear
        // in the recycle bin listing.
        run(c -> repository.deleteFiles(List.of(find(top, "keep.txt"), find(top, "old.txt")), true, c));
        assertFalse(new File(ezsync, "keep.txt").exists());

        // Restores only keep.txt, leaving old.txt in the bin; the result arrives on transferFlow.
        viewModel.applyOverwritePolicy(0, new ArrayList<>(List.of(find(list(true), "keep.txt"))));
        awaitData(viewModel.transferFlow);
        assertTrue(new File(ezsync, "keep.txt").exists());

        CoroutineBuildersKt.launch(ViewModelScopes.of(viewModel), CoroutineDispatchers.ioDispatcher, null, new SyncRemoteState(viewModel, null, 1), 2);
        // The launched job's success on menuFlow must arrive before the emptying starts.
        awaitData(viewModel.menuFlow);
        viewModel.startTimedJob(0L);
        // Two files were binned and one restored, so the emptying reports exactly one deletion and
        // leaves the bin empty.
        EmptyRecycleBinProgress progress = awaitData(viewModel.dialogFlow);
        assertEquals(1, progress.getDeleted());
        assertTrue(list(true).isEmpty());

        // Stopping reaches the NAS with the emptying's task id; an id it does not know is refused.
        viewModel.cancelEmptyRecycleBin();
        awaitData(viewModel.uploadFlow);
        // cancelEmptyRecycleBin sends priority as the task id; adding 1000 yields an id the NAS
        // does not know.
        viewModel.priority = viewModel.priority + 1000;
        viewModel.cancelEmptyRecycleBin();
        // awaitResult rather than awaitData, since an error result is expected here.
        assertEquals(5005, ((ErrorResult2) awaitResult(viewModel.uploadFlow)).code);
    }

    @Test
    public void deletesIntoTheRecycleBinThenRemovesForGood() throws Exception {
        write("a.txt", "a");
        EzSyncFile a = find(list(false), "a.txt");
        // Deleting through the view model bins the file; the ResultPair on emptyFlow holds the
        // same list that was passed in.
        viewModel.deleteFiles(List.of(a));
        ResultPair deleted = awaitData(viewModel.emptyFlow);
        assertEquals(List.of(a), deleted.value);
        EzSyncFile binned = find(list(true), "a.txt");

        // Permanent removal from the bin also reports on emptyFlow; the earlier awaitData cleared
        // it, so this waits for the new post.
        CoroutineBuildersKt.launch(ViewModelScopes.of(viewModel), CoroutineDispatchers.ioDispatcher, null,
                new MultiCaseSuspendLambda(viewModel, new ArrayList<>(List.of(binned)), null, 4), 2);
        ResultPair removed = awaitData(viewModel.emptyFlow);
        assertEquals(List.of(binned), removed.value);
        assertTrue(list(true).isEmpty());
    }

    @Test
    public void aRenameToATakenNameComesBackForItsDialog() throws Exception {
        write("a.txt", "a");
        write("b.txt", "b");
        EzSyncFile a = find(list(false), "a.txt");
        viewModel.renameFile(a, "b.txt");
        // The clash comes back as an EzSyncFileResponse holding code 5008 and the file being
        // renamed, rather than as an ActionSuccess.
        Object result = awaitResult(viewModel.listFlow);
        assertTrue(result instanceof EzSyncFileResponse);
        assertEquals(5008, ((EzSyncFileResponse) result).code);
        assertEquals(a, ((EzSyncFileResponse) result).file);
        // a.txt still holds its own text, so the clash left the file unrenamed and nothing was
        // overwritten.
        assertEquals("a", new String(Files.readAllBytes(new File(ezsync, "a.txt").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void copiesBetweenEzSyncAndAShareFolder() throws Exception {
        // Three parents up from .ezsync/admin/files is the NAS root, so this is the Public share
        // beside it.
        File share = new File(ezsync.getParentFile().getParentFile().getParentFile(), "Public");
        share.mkdirs();
        write("r.txt", "report");
        viewModel.exportFiles(0, "/Public", new ArrayList<>(List.of(find(list(false), "r.txt"))));
        // The export's success carries a task id, used below to ask the repository whether that
        // copy finished.
        long exportTask = ((Number) awaitData(viewModel.deleteFlow)).longValue();
        assertEquals("report", new String(Files.readAllBytes(new File(share, "r.txt").toPath()), StandardCharsets.UTF_8));
        Object progress = run(c -> repository.getShareProgress(exportTask, c));
        assertTrue(((org.json.JSONObject) ((ActionSuccess<?>) progress).data).getBoolean("finished"));

        Files.write(new File(share, "s.txt").toPath(), "shared".getBytes(StandardCharsets.UTF_8));
        // A picked share file reduced to its path on the NAS.
        ShareLinkable picked = () -> "/Public/s.txt";
        CoroutineBuildersKt.launch(ViewModelScopes.of(viewModel), CoroutineDispatchers.ioDispatcher, null,
                new ImportFilesCoroutine(0, viewModel, List.of(picked), null), 2);
        // The import's success arrives on renameFlow, after which the file sits in the EzSync
        // root.
        awaitData(viewModel.renameFlow);
        assertEquals("shared", new String(Files.readAllBytes(new File(ezsync, "s.txt").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void movesIntoAFolderThenDownloadsItToThePhone() throws Exception {
        new File(ezsync, "Docs").mkdirs();
        write("m.txt", "moved");
        List<EzSyncFile> top = list(false);
        viewModel.moveFiles(0, find(top, "Docs").getId(), List.of(find(top, "m.txt")));
        // The move's success arrives on errorFlow; the checks confirm the file left the root for
        // Docs.
        awaitData(viewModel.errorFlow);
        assertTrue(new File(ezsync, "Docs/m.txt").exists());
        assertFalse(new File(ezsync, "m.txt").exists());

        // the folder itself: made on the phone, its file queued into it
        File phone = folder.newFolder("phone");
        viewModel.downloadFiles(phone.getPath(), List.of(find(list(false), "Docs")));
        // Downloading the folder queues its one file, so the reported count is 1.
        assertEquals(1, ((Number) awaitData(viewModel.searchFlow)).intValue());
        com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity row = (com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity) new DownloadStatusQuery(1, ApplicationProvider.getApplicationContext(), "wait").call();
        // The queued row targets phone/Docs, mirroring the folder's name on the phone, and is
        // marked as an EzSync transfer.
        assertEquals(Arrays.asList("m.txt", "EZSYNC", new File(phone, "Docs").getPath()), Arrays.asList(row.fileName, row.cloudType, row.targetPath));
        assertTrue(new File(phone, "Docs").isDirectory());
    }

    @Test
    public void opensAFileByDownloadingItToTheCache() throws Exception {
        write("report.pdf", "quarterly numbers");
        EzSyncViewModel.syncFile(viewModel, find(list(false), "report.pdf"), false, 0);
        // Opening downloads the file and posts the local copy on pathFlow, which must hold the
        // server's bytes.
        File file = awaitData(viewModel.pathFlow);
        assertEquals("quarterly numbers", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void fetchesATextFileOfTheRecycleBinForTheReader() throws Exception {
        write("t.txt", "text");
        EzSyncFile t = find(list(false), "t.txt");
        run(c -> repository.deleteFiles(List.of(t), true, c));
        viewModel.isBusy = true;
        CoroutineBuildersKt.launch(ViewModelScopes.of(viewModel), CoroutineDispatchers.ioDispatcher, null,
                new MultiCaseSuspendLambda(viewModel, find(list(true), "t.txt"), null, 3), 2);
        // The recycle-bin copy arrives on clipboardFlow as a local file holding the binned text.
        File file = awaitData(viewModel.clipboardFlow);
        assertEquals("text", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void queuesThePickedPhoneFileForTheShownFolder() throws Exception {
        new File(ezsync, "Docs").mkdirs();
        File phoneFile = new File(folder.newFolder("phone"), "up.txt");
        Files.write(phoneFile.toPath(), "uploaded".getBytes(StandardCharsets.UTF_8));
        LocalFile picked = new LocalFile(phoneFile.getPath());
        // The picked phone files are handed over through this static list, which the page-load
        // coroutine reads.
        PickerResult.files = List.of(picked);
        // viewMode is set to Docs' id so the upload is queued for the shown folder; the last check
        // compares the row's target with it.
        viewModel.viewMode = find(list(false), "Docs").getId();
        CoroutineBuildersKt.launch(ViewModelScopes.of(viewModel), CoroutineDispatchers.ioDispatcher, null, new EzSyncPageLoadCoroutine(viewModel, null), 2);
        // One picked file gives one queued upload, reported on sortFlow.
        assertEquals(1, ((Number) awaitData(viewModel.sortFlow)).intValue());

        // One waiting row for the EzSync folder, as the upload queue runs it.
        List<UploadTaskEntity> rows = (List<UploadTaskEntity>) SqliteConnection.performBlocking(FileAccessDatabase.getInstance(ApplicationProvider.getApplicationContext())
                .uploadDao().database, true, false, new TransferTaskQuery("wait", 19));
        assertEquals(1, rows.size());
        assertEquals("EZSYNC", rows.get(0).cloudType);
        assertEquals(viewModel.viewMode, rows.get(0).targetPath());
    }
}
