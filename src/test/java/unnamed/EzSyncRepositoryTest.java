/*
 * Each test logs in to a NasServer over a temporary folder, puts the login into AppConfig and
 * builds a fresh EzSyncFileRepository. It then writes files straight into the account's EzSync
 * folder and drives repository calls. Every call is a Kotlin suspend function: run wraps it in
 * runBlocking, data unwraps an ActionSuccess and fails the test on anything else, and describe
 * turns an ErrorResult2 into its code and message for the failure text. list reads up to 100
 * entries of a folder by uid, optionally filtered by keyword. Results are checked on the server's
 * disk as well as in what the repository returns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.ezsync.data.EzSyncFolderContent;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import nasstub.NasServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The EzSync tab's data path against the NAS stand-in, logged in with the app's own login: the
 * repository signs the phone in as a device (device_login) and works the EzSync folder of the
 * account, kept by the stand-in under .ezsync/admin/files.
 */
@RunWith(RobolectricTestRunner.class)
public class EzSyncRepositoryTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;
    private File root;
    private File ezsync;
    private EzSyncFileRepository repository;

    @Before
    public void setUp() throws Exception {
        root = folder.newFolder("nas");
        nas = NasServer.start(0, root, "admin", "admin");
        Context context = ApplicationProvider.getApplicationContext();
        LoginDatabaseKt.instance = null;
        NasLoginInfoEntity entity = new NasLoginInfoEntity();
        entity.setHost("127.0.0.1");
        entity.setPort(String.valueOf(nas.port()));
        entity.setAccount("admin");
        entity.setPassword("admin");
        LoginStatusEvent.LoginSuccess event = (LoginStatusEvent.LoginSuccess) new LoginManager().login(context, entity, new LoginStrategy());
        AppConfig.loginInfo = event.getLoginInfoEntity();
        AppConfig.nasInfo = event.getNasInfoEntity();
        SettingsHolder.getInstance(context).setDeviceInformationJson("");
        EzSyncFileRepository.instance = null;
        repository = EzSyncFileRepository.getInstance(context);
        ezsync = new File(root, ".ezsync/admin/files");
        ezsync.mkdirs();
    }

    @After
    public void tearDown() {
        nas.stop();
        AppConfig.loginInfo = null;
        AppConfig.nasInfo = null;
        EzSyncFileRepository.instance = null;
        LoginDatabaseKt database = LoginDatabaseKt.instance;
        if (database != null) {
            database.close();
            LoginDatabaseKt.instance = null;
        }
    }

    private static Object run(Function1<kotlin.coroutines.Continuation<? super Object>, Object> call) throws InterruptedException {
        // From Java, a suspend function takes its Continuation as the last argument; runBlocking's
        // continuation is passed in, so the call completes on this thread and its result is
        // returned.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(continuation));
    }

    @SuppressWarnings("unchecked")
    private static <T> T data(Object result) {
        assertTrue("expected success, got " + describe(result), result instanceof ActionSuccess);
        // The cast is unchecked, so the caller's target type decides T; a wrong expected type
        // fails only where the value is used.
        return (T) ((ActionSuccess<?>) result).data;
    }

    private static String describe(Object result) {
        // Error results read as code then message, for example the 5008 a name clash gives; any
        // other value falls back to String.valueOf.
        return result instanceof ErrorResult2 ? ((ErrorResult2) result).code + " " + ((ErrorResult2) result).message : String.valueOf(result);
    }

    private List<EzSyncFile> list(String folderUid, String keyword) throws Exception {
        // Reads one page of at most 100 entries, enough for the handful of files each test writes.
        EzSyncFolderContent content = data(run(c -> repository.getFileList(folderUid, 0, 100, keyword, 0, c)));
        return content.getFileList();
    }

    private EzSyncFile find(List<EzSyncFile> files, String name) {
        for (EzSyncFile f : files) {
            if (f.getName().equals(name)) return f;
        }
        // A missing entry fails the test with the name that was looked for.
        throw new AssertionError(name + " not listed");
    }

    private void write(String path, String text) throws Exception {
        File f = new File(ezsync, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void browsesIntoAFolderAndGoesUpByItsPath() throws Exception {
        write("Photos/2024/a.jpg", "jpeg");
        EzSyncFile photos = find(list("1", null), "Photos");
        assertEquals("folder", photos.getType());
        EzSyncFile year = find(list(photos.getId(), null), "2024");
        assertEquals("a.jpg", list(year.getId(), null).get(0).getName());

        // Going up: the path of 2024 is Photos then 2024; its parent is Photos.
        Object path = run(c -> repository.getFilePath(year.getId(), c));
        assertTrue(describe(path), path instanceof ActionSuccess);
        assertEquals(photos.getId(), year.getParentId());
        assertTrue(((ActionSuccess<?>) path).data.toString().contains("\"name\":\"Photos\""));
    }

    @Test
    public void recycleBinRestoresRemovesAndEmptiesWithProgress() throws Exception {
        write("keep.txt", "k");
        write("gone.txt", "g");
        write("one.txt", "1");
        List<EzSyncFile> top = list("1", null);
        EzSyncFile keep = find(top, "keep.txt");
        EzSyncFile gone = find(top, "gone.txt");
        // The three files go to the recycle bin, which then lists all three.
        data(run(c -> repository.deleteFiles(List.of(keep, gone, find(top, "one.txt")), true, c)));
        assertFalse(new File(ezsync, "keep.txt").exists());

        EzSyncFolderContent bin = data(run(c -> repository.getRecycleBinList("1", 0, 100, 0, null, 0, c)));
        assertEquals(3, bin.getFileList().size());

        // a same-name file came meanwhile: the restore's "replace" choice puts the deleted one back over it
        write("keep.txt", "newer");
        // The "replace" choice overwrites the newer keep.txt, so its content goes back from
        // "newer" to "k".
        data(run(c -> repository.restoreRecycleBinFiles(new ArrayList<>(List.of(find(bin.getFileList(), "keep.txt"))), "replace", c)));
        assertEquals("k", new String(Files.readAllBytes(new File(ezsync, "keep.txt").toPath())));

        // Removing gone.txt from the bin deletes it for good, so one.txt is the only entry left.
        data(run(c -> repository.removeRecycleBinFiles(new ArrayList<>(List.of(find(bin.getFileList(), "gone.txt"))), c)));
        EzSyncFolderContent left = data(run(c -> repository.getRecycleBinList("1", 0, 100, 0, null, 0, c)));
        assertEquals("one.txt", left.getFileList().get(0).getName());
        assertEquals(1, left.getFileList().size());

        // Emptying the bin runs as a task. Its progress reports 1 deleted, which is one.txt, and
        // cancelling afterwards still leaves the bin empty.
        JSONObject task = data(run(c -> repository.emptyRecycleBin(c)));
        int taskId = task.getInt("task_id");
        JSONObject progress = data(run(c -> repository.getRecycleBinProgress(taskId, c)));
        assertEquals(1, progress.getInt("deleted"));
        data(run(c -> repository.cancelEmptyRecycleBin(taskId, c)));
        EzSyncFolderContent empty = data(run(c -> repository.getRecycleBinList("1", 0, 100, 0, null, 0, c)));
        assertTrue(empty.getFileList().isEmpty());
    }

    @Test
    public void createsRenamesAndMovesAndAClashFails() throws Exception {
        write("note.txt", "n");
        // The spaces around " Docs " are trimmed: the folder appears on disk as Docs, and creating
        // Docs again fails with code 5008.
        data(run(c -> repository.createFolder("1", " Docs ", c)));
        assertTrue(new File(ezsync, "Docs").isDirectory());
        Object again = run(c -> repository.createFolder("1", "Docs", c));
        assertEquals(5008, ((ErrorResult2) again).code);

        EzSyncFile note = find(list("1", null), "note.txt");
        // The trailing space is dropped by the rename, since memo.txt is what appears on disk.
        note.setName("memo.txt ");
        data(run(c -> repository.renameFile(note, c)));
        assertTrue(new File(ezsync, "memo.txt").exists());

        EzSyncFile docs = find(list("1", null), "Docs");
        EzSyncFile memo = find(list("1", null), "memo.txt");
        // Moves memo.txt out of the top folder, uid "1" as the last argument, into Docs.
        data(run(c -> repository.moveFiles(List.of(memo), docs.getId(), "1", c)));
        assertTrue(new File(ezsync, "Docs/memo.txt").exists());
    }

    @Test
    public void searchFiltersTheFolderByKeyword() throws Exception {
        write("holiday.jpg", "a");
        write("Holiday notes.txt", "b");
        write("budget.xls", "c");
        // The match ignores case: "holi" finds holiday.jpg and Holiday notes.txt but not
        // budget.xls, so 2 are found.
        List<EzSyncFile> found = list("1", "holi");
        assertEquals(2, found.size());
        for (EzSyncFile f : found) assertTrue(f.getName().toLowerCase().contains("holi"));
    }

    @Test
    public void downloadsTheFileContentAndLinksCarryTheDevice() throws Exception {
        write("report.pdf", "quarterly numbers");
        EzSyncFile report = find(list("1", null), "report.pdf");
        InputStream stream = data(run(c -> repository.downloadFile(report, false, c)));
        // try-with-resources closes the download stream once its bytes are read.
        try (InputStream in = stream) {
            assertEquals("quarterly numbers", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        String link = repository.getDownloadUrl(report, false);
        // The link goes to the server's ezsync.cgi on the logged-in host and port, and its query
        // carries the file's uid and user=admin.
        assertTrue(link, link.startsWith("http://127.0.0.1:" + nas.port() + "/portal/apis/backupRestore/ezsync.cgi?"));
        assertTrue(link, link.contains("uid=" + report.getId()) && link.contains("user=admin"));
    }

    @Test
    public void openingAFileWhileTheBoxIsDownFailsInsteadOfGivingAnEmptyCopy() throws Exception {
        write("report.pdf", "quarterly numbers");
        EzSyncFile report = find(list("1", null), "report.pdf");
        Context context = ApplicationProvider.getApplicationContext();
        // With the server offline, syncFile must return an error and leave no file in the cache's
        // ezsync folder.
        nas.setOffline(true);
        Object result = run(c -> repository.syncFile(context, report, false, c));
        assertFalse("expected an error, got " + describe(result), result instanceof ActionSuccess);
        assertFalse(new File(context.getCacheDir(), "ezsync/report.pdf").exists());
    }

    @Test
    public void copiesBetweenEzSyncAndAShareFolder() throws Exception {
        new File(root, "Public").mkdirs();
        Files.write(new File(root, "Public/in.txt").toPath(), "in".getBytes(StandardCharsets.UTF_8));
        write("out.txt", "out");
        EzSyncFile out = find(list("1", null), "out.txt");

        // The export returns a task id. The file is already on disk when the call returns, and
        // asking progress for that id must succeed.
        long exportTask = data(run(c -> repository.exportToShareFolder("/Public", List.of(out), false, c)));
        assertTrue(new File(root, "Public/out.txt").exists());
        data(run(c -> repository.getShareProgress(exportTask, c)));

        // ShareLinkable is given as a lambda returning the share path of in.txt.
        ShareLinkable shareFile = () -> "/Public/in.txt";
        data(run(c -> repository.copyShareFiles("1", Collections.singletonList(shareFile), false, c)));
        assertTrue(new File(ezsync, "in.txt").exists());
    }

    @Test
    public void storageUseComesFromTheSettings() throws Exception {
        Pair<Long, Long> use = data(run(c -> repository.getEzSyncSettings(c)));
        // The second value must be positive and the first no greater than it.
        assertTrue(use.getSecond() > 0);
        assertTrue(use.getFirst() <= use.getSecond());
    }

    @Test
    public void olderFirmwareWorksTheFolderBySidAndMovesIntoTheTarget() throws Exception {
        AppConfig.nasInfo.setVersion("3.4.2.R001");
        EzSyncFileRepository.instance = null;
        repository = EzSyncFileRepository.getInstance(ApplicationProvider.getApplicationContext());
        // With the older firmware version and a rebuilt repository, its service is an
        // EzSyncRepository.
        assertTrue(repository.service instanceof EzSyncRepository);

        write("note.txt", "n");
        data(run(c -> repository.createFolder("1", "Docs", c)));
        EzSyncFile docs = find(list("1", null), "Docs");
        List<EzSyncFile> note1 = List.of(find(list("1", null), "note.txt"));
        // The moved file must land inside Docs on disk, and its path must then name Docs.
        data(run(c -> repository.moveFiles(note1, docs.getId(), "1", c)));
        assertTrue(new File(ezsync, "Docs/note.txt").exists());
        EzSyncFile note = find(list(docs.getId(), null), "note.txt");
        assertTrue(((ActionSuccess<?>) run(c -> repository.getFilePath(note.getId(), c))).data.toString().contains("\"name\":\"Docs\""));
        // No device was signed in: every call went by the login's sid.
        assertEquals("", SettingsHolder.getInstance(ApplicationProvider.getApplicationContext()).getDeviceInformationJson());
    }
}
