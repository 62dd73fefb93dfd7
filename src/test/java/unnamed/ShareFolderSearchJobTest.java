/*
 * Runs the share-folder search the way its screen launches it, directly on a FileBrowserViewModel,
 * against a NasServer logged into at the start of the test. The test sets the view model's search
 * path, query and flag, and launches SearchJob on the view model's scope on the IO dispatcher. It
 * waits for searchResults to carry the name of the result list, then reads that list through
 * ShareFolderRepository and checks the hits. Last, it stops the finished search and reads
 * searchState. await idles the main looper so that values posted to the LiveData arrive.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderSearchResultContentData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderSearchResultFile;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import nasstub.NasServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The share-folder search as its screen starts it (SearchJob on FileBrowserViewModel) against the
 * stand-in: search_advanced in a folder, search_status until the result list is named, search_list
 * reads the hits; stopping after the search ended sends nothing and answers 9000.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareFolderSearchJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;

    /**
     * The login opened the login database, so tearDown closes it and clears the singleton;
     * otherwise the next test's login would find this instance.
     */
    @After
    public void tearDown() {
        nas.stop();
        AppConfig.loginInfo = null;
        ShareFolderRepository.instance = null;
        LoginDatabaseKt database = LoginDatabaseKt.instance;
        if (database != null) {
            database.close();
            LoginDatabaseKt.instance = null;
        }
    }

    @Test
    public void aSearchInAFolderListsItsHitsAndAStopAfterItHasNothingToStop() throws Exception {
        // Inside /Public, only docs/plan.txt matches "plan". plan-b.txt also matches but sits in
        // home/admin, outside the searched path, so it must not be listed.
        File root = folder.newFolder("nas");
        new File(root, "home/admin").mkdirs();
        new File(root, "Public/docs").mkdirs();
        Files.write(new File(root, "Public/docs/plan.txt").toPath(), new byte[3]);
        Files.write(new File(root, "Public/photo.jpg").toPath(), new byte[1]);
        Files.write(new File(root, "home/admin/plan-b.txt").toPath(), new byte[1]);
        nas = NasServer.start(0, root, "admin", "admin");
        Application application = ApplicationProvider.getApplicationContext();
        LoginDatabaseKt.instance = null;
        NasLoginInfoEntity form = new NasLoginInfoEntity();
        form.setHost("127.0.0.1");
        form.setPort(String.valueOf(nas.port()));
        form.setAccount("admin");
        form.setPassword("admin");
        LoginStatusEvent event = new LoginManager().login(application, form, new LoginStrategy());
        AppConfig.loginInfo = ((LoginStatusEvent.LoginSuccess) event).getLoginInfoEntity();

        FileBrowserViewModel viewModel = new FileBrowserViewModel(application);
        viewModel.searchPath = "/Public";
        viewModel.searchQuery = "plan";
        // isSearching and searchJob are set by hand, as the screen would set them, because
        // stopSearch is called on them later.
        viewModel.isSearching = true;
        // The launch is given the view model's scope, the IO dispatcher, the default start and
        // SearchJob as its body.
        viewModel.searchJob = BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
                Dispatchers.getIO(), CoroutineStart.DEFAULT, new SearchJob(viewModel, null, 0));
        Object answer = await(viewModel.searchResults);
        assertTrue(answer instanceof ActionSuccess);
        // The success data carries the name of the list kept on the server; search_list reads the
        // hits by that name.
        String list = ((ShareFolderSearchResultContentData) ((ActionSuccess<?>) answer).data).getSearchList();
        // runBlocking calls the suspending searchFiles from Java, passing the continuation c, with
        // the list name and the arguments 1, 50 and 0.
        Object page = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> ShareFolderRepository.getInstance(application).searchFiles(list, 1, 50, 0, c));
        List<String> names = new ArrayList<>();
        for (ShareFolderSearchResultFile hit : ((ShareFolderSearchResultContentData) ((ActionSuccess<?>) page).data).getFileList()) {
            names.add(hit.getText());
        }
        assertEquals(Collections.singletonList("plan.txt"), names);

        // stopSearch is called after the search has ended. Its answer comes back through
        // searchState as an ErrorResult2 with code 9000.
        viewModel.stopSearch();
        Object stopped = await(viewModel.searchState);
        assertEquals(9000, ((ErrorResult2) stopped).code);
    }

    /**
     * Polls until the LiveData holds any value or ten seconds pass, idling the main looper on each
     * pass so posted values are delivered. On timeout it returns null, which then fails the
     * caller's check or cast.
     */
    private static Object await(LiveData<?> data) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (data.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return data.getValue();
    }
}
