/*
 * Each test logs in to a NasServer over a temporary folder, puts the login into AppConfig and
 * builds a fresh EzSyncFileRepository. firstPage builds an EzSyncPagingSource directly, runs one
 * Refresh load of up to 100 items through runBlocking, and requires a Page with no next key. kinds
 * flattens the items to "type:name" tokens, so one assertion checks both order and content. The
 * count that the paging source reports through its callback lands in total, which one test also
 * checks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.paging.PagingSource;
import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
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
 * The EzSync list's pages (EzSyncPagingSource, as EzSyncFileListViewModel builds it) against the
 * NAS stand-in's EzSync folder: the top leads with the recycle bin entry, folders come before a
 * section header and the files, and the bin's own list shows what was moved there.
 */
@RunWith(RobolectricTestRunner.class)
public class EzSyncPagingSourceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;
    private File ezsync;
    private EzSyncFileRepository repository;
    /**
     * A one-element array, so the callback lambda can store the count; -1 means no count has been
     * reported yet.
     */
    private final int[] total = {-1};

    @Before
    public void setUp() throws Exception {
        File root = folder.newFolder("nas");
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

    private List<EzSyncFile> firstPage(String uid, boolean showBin, boolean inBin) throws Exception {
        EzSyncPagingSource source = new EzSyncPagingSource(repository, uid, null, 0, showBin, 100, inBin, false,
                count -> { total[0] = count; return Unit.INSTANCE; });
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> source.load(new PagingSource.LoadParams.Refresh<Integer>(null, 100, false), c));
        // An error result fails here with its own text as the message.
        assertTrue(String.valueOf(result), result instanceof PagingSource.LoadResult.Page);
        PagingSource.LoadResult.Page<?, ?> page = (PagingSource.LoadResult.Page<?, ?>) result;
        // These folders hold fewer than 100 items, so everything fits in this page and no next key
        // is expected.
        assertNull(page.getNextKey());
        List<EzSyncFile> files = new ArrayList<>();
        for (Object o : page.getData()) files.add((EzSyncFile) o);
        return files;
    }

    private static String kinds(List<EzSyncFile> files) {
        StringBuilder s = new StringBuilder();
        // Items with an empty name, here the bin entry and the section header, show only their
        // type. For example, the top folder gives "recycleBin folder:Photos section
        // file:notes.txt".
        for (EzSyncFile f : files) s.append(f.getType()).append(f.getName().isEmpty() ? "" : ":" + f.getName()).append(' ');
        return s.toString().trim();
    }

    private void write(String path, String text) throws Exception {
        File f = new File(ezsync, path);
        // The parent folders are created so nested paths like Photos/a.jpg can be written.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void theTopLeadsWithTheBinThenFoldersThenASectionOfFiles() throws Exception {
        write("Photos/a.jpg", "jpeg");
        write("notes.txt", "n");
        List<EzSyncFile> top = firstPage("1", true, false);
        assertEquals("recycleBin folder:Photos section file:notes.txt", kinds(top));
        // total is 2, for Photos and notes.txt; the bin entry and the section header are not
        // counted.
        assertEquals(2, total[0]);

        // Inside a folder: no bin entry; the section still leads the files.
        assertEquals("section file:a.jpg", kinds(firstPage(top.get(1).getId(), true, false)));
    }

    @Test
    public void theBinListsWhatWasMovedThere() throws Exception {
        write("old.txt", "o");
        List<EzSyncFile> top = firstPage("1", true, false);
        Object removed = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> repository.deleteFiles(List.of(top.get(2)), true, c));
        assertTrue(String.valueOf(removed), removed instanceof ActionSuccess);

        // With its only file moved away, the top holds just the bin entry, with no section header.
        assertEquals("recycleBin", kinds(firstPage("1", true, false)));
        // showBin false and inBin true list the bin's contents, which again lead with a section
        // header.
        assertEquals("section file:old.txt", kinds(firstPage("1", false, true)));
    }
}
