/*
 * Tests ShareFolderPickerFolderFragment against a local NAS server holding home/admin,
 * Public/Photos and a three-byte Public/a.txt. pickerIn signs in, stores the login in AppConfig,
 * and adds the fragment with PATH, ACTION and SELECT_MODE arguments to a themed AppCompatActivity.
 * names() then idles the main looper until enough items have loaded and returns their sorted file
 * names. ACTION 1 with SELECT_MODE 2 lists only folders, and a folder created through
 * ShareFolderPickerViewModel appears after refresh(). ACTION 4 with SELECT_MODE 1 also lists the
 * file, which can then be selected. tearDown clears the static login, repository and database
 * state the tests set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import nasstub.NasServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The share-folder picker's folder (ShareFolderPickerFolderFragment) picking a destination in a folder of the
 * stand-in: it lists the folders only, and a folder made there through the picker's view model
 * (create folder in the folder shown) is listed after the reload; picking files (EzSync's import)
 * it lists the folder's files too, to be chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class FolderPickerFolderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;

    /**
     * Each test calls pickerIn, which starts the server this stops. AppConfig.loginInfo and the
     * repository singleton are static, so they are cleared here for the next test.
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

    private ShareFolderPickerFolderFragment pickerIn(String path, int action, int selectMode) throws Exception {
        // TemporaryFolder.newFolder fails if the folder already exists, so pickerIn can run only
        // once per test.
        File root = folder.newFolder("nas");
        new File(root, "home/admin").mkdirs();
        new File(root, "Public/Photos").mkdirs();
        Files.write(new File(root, "Public/a.txt").toPath(), new byte[3]);
        nas = NasServer.start(0, root, "admin", "admin");
        Application application = ApplicationProvider.getApplicationContext();
        LoginDatabaseKt.instance = null;
        NasLoginInfoEntity form = new NasLoginInfoEntity();
        form.setHost("127.0.0.1");
        form.setPort(String.valueOf(nas.port()));
        form.setAccount("admin");
        form.setPassword("admin");
        LoginStatusEvent event = new LoginManager().login(application, form, new LoginStrategy());
        // The login entity goes into AppConfig.loginInfo before the fragment is added; tearDown
        // resets it to null.
        AppConfig.loginInfo = ((LoginStatusEvent.LoginSuccess) event).getLoginInfoEntity();

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() takes the activity through its lifecycle, so the
        // fragment's views inflate with it.
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        Bundle args = new Bundle();
        args.putString("PATH", path);
        args.putInt("ACTION", action);
        args.putInt("SELECT_MODE", selectMode);
        ShareFolderPickerFolderFragment fragment = new ShareFolderPickerFolderFragment();
        fragment.setArguments(args);
        // commitNow adds the fragment synchronously, so its view exists when pickerIn returns.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void aDestinationFolderListsItsFoldersAndTakesANewOne() throws Exception {
        ShareFolderPickerFolderFragment fragment = pickerIn("/Public", 1, 2);
        // Only the Photos folder is listed at /Public, even though a.txt sits beside it.
        assertEquals(Collections.singletonList("Photos"), names(fragment, 1));

        Application application = ApplicationProvider.getApplicationContext();
        // A separate view model with homePath /Public makes the folder on the server. Its
        // folderLoad value is then polled for up to 10 s, idling the main looper, until it is set.
        ShareFolderPickerViewModel viewModel = new ShareFolderPickerViewModel(application);
        viewModel.homePath = "/Public";
        viewModel.createFolder("New");
        long end = System.currentTimeMillis() + 10000;
        while (viewModel.folderLoad.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // refresh() makes the fragment reload, and names then waits for two items, sorted as New
        // and Photos.
        fragment.refresh();
        assertEquals(Arrays.asList("New", "Photos"), names(fragment, 2));
    }

    @Test
    public void aDestinationFolderRowShowsItsFolderIcon() throws Exception {
        ShareFolderPickerFolderFragment fragment = pickerIn("/Public", 1, 2);
        assertEquals(Collections.singletonList("Photos"), names(fragment, 1));
        RecyclerView list = fragment.binding.recyclerView;
        // The list gets an exact 480 by 800 size and a layout pass, so it binds the first row and
        // findViewHolderForAdapterPosition can return it.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue("folder icon shown", row.findViewById(R.id.thumbnail_image).isShown());
    }

    @Test
    public void pickingFilesListsTheFolderFilesToChoose() throws Exception {
        ShareFolderPickerFolderFragment fragment = pickerIn("/Public", 4, 1);
        List<String> shown = names(fragment, 3);
        // Three items are awaited. After sorting, the entries at positions 1 and 2 must be Photos
        // and a.txt.
        assertEquals(Arrays.asList("Photos", "a.txt"), shown.subList(1, 3));
        int file = 0;
        // The index is searched in the fragment's unsorted items, because names() returns a sorted
        // copy that need not match the adapter order.
        while (!"a.txt".equals(((ShareFolderFile) fragment.getCurrentItems().get(file)).getFilename())) {
            file++;
        }
        fragment.getShareModel().selectAt(file);
        assertEquals("a.txt", ((ShareFolderFile) fragment.getSelectedItems().get(0)).getFilename());
    }

    /**
     * Polls for up to 10 s, idling the main looper and rereading the current items, and stops once
     * at least count names are present. On timeout it returns what it has, and the caller's
     * assertion fails. The result is sorted so that arrival order does not matter.
     */
    private static List<String> names(ShareFolderPickerFolderFragment fragment, int count) throws InterruptedException {
        List<String> names = new ArrayList<>();
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            names.clear();
            for (Object item : fragment.getCurrentItems()) {
                names.add(((ShareFolderFile) item).getFilename());
            }
            if (names.size() >= count) {
                break;
            }
            Thread.sleep(20);
        }
        Collections.sort(names);
        return names;
    }
}
