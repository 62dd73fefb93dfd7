/*
 * Builds a Public share with a Photos folder and 501 text files of 0 to 500 bytes, logs in, and
 * stores sort type 6 and view mode 1 in SettingsHolder. It then attaches ShareFolderListFragment
 * with PATH set to /Public and polls until all 503 rows have loaded. The second test binds a
 * GridFileViewHolder directly to check the icon shown when no thumbnail is made; it relies on the
 * AppConfig.nasInfo that setUp stores. tearDown only stops the server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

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

/**
 * A share folder's list screen (ShareFolderListFragment on a path) lists the stand-in's folder page
 * by page (file_list chunks of 500), in the stored sort (size, largest first) and view mode (grid):
 * the folder, a section row, then every file.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareFolderListFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;

    @Before
    public void setUp() throws Exception {
        File root = folder.newFolder("nas");
        File pub = new File(root, "Public");
        new File(pub, "Photos").mkdirs();
        // i runs from 0 to 500 inclusive, giving 501 files f000 to f500, each i bytes long; with
        // Photos that makes 502 entries, more than one 500-entry page, so a second fetch is
        // needed.
        for (int i = 0; i <= 500; i++) {
            Files.write(new File(pub, String.format("f%03d.txt", i)).toPath(), new byte[i]);
        }
        nas = NasServer.start(0, root, "admin", "admin");
        Application context = ApplicationProvider.getApplicationContext();
        LoginDatabaseKt.instance = null;
        NasLoginInfoEntity entity = new NasLoginInfoEntity();
        entity.setHost("127.0.0.1");
        entity.setPort(String.valueOf(nas.port()));
        entity.setAccount("admin");
        entity.setPassword("admin");
        LoginStatusEvent.LoginSuccess event = (LoginStatusEvent.LoginSuccess) new LoginManager().login(context, entity, new LoginStrategy());
        AppConfig.loginInfo = event.getLoginInfoEntity();
        AppConfig.nasInfo = event.getNasInfoEntity();
        ShareFolderRepository.instance = null;
        // Set before the fragment is created so that its first fetch already uses this sort and
        // layout.
        SettingsHolder.getInstance(context).setSortType(6);
        SettingsHolder.getInstance(context).setViewMode(1);
    }

    @After
    public void tearDown() {
        nas.stop();
    }

    @Test
    public void listsTheFolderPageByPageSorted() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        ShareFolderListFragment fragment = new ShareFolderListFragment();
        Bundle args = new Bundle();
        args.putString("PATH", "/Public");
        fragment.setArguments(args);
        // commitNow attaches the fragment at once, so its loading has started before polling
        // begins.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        List<String> names = new ArrayList<>();
        long end = System.currentTimeMillis() + 20000;
        // 503 rows are Photos, the section row and the 501 files; the list is rebuilt on each
        // poll, so later pages replace the earlier snapshot.
        while (System.currentTimeMillis() < end && names.size() < 503) {
            shadowOf(Looper.getMainLooper()).idle();
            names.clear();
            for (ShareFolderFile file : fragment.getCurrentItems()) {
                names.add("section".equals(file.getShareFolderType()) ? "-" : file.getFilename());
            }
            Thread.sleep(20);
        }
        List<String> expected = new ArrayList<>();
        expected.add("Photos");
        expected.add("-");
        // Sizes equal the index, so largest first runs from f500 down to f000.
        for (int i = 500; i >= 0; i--) {
            expected.add(String.format("f%03d.txt", i));
        }
        assertEquals(expected, names);
        // Position 2 is the first file after the folder and section rows, and it must be bound by
        // the grid holder.
        assertTrue(fragment.binding.recyclerView.findViewHolderForAdapterPosition(2) instanceof GridFileViewHolder);
    }

    @Test
    public void anImageTheBoxMakesNoThumbnailOfShowsItsTypeIcon() {
        // firmware before 4.0 makes no thumbnails in MyArchive: the thumbnail URL is empty
        AppConfig.nasInfo.setVersion("3.5.0.R000");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        // Inflated with attachToRoot false into a throwaway FrameLayout, so layout params resolve
        // without the view being added anywhere.
        GridFileViewHolder cell = new GridFileViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_grid_file, new FrameLayout(activity), false));
        ShareFolderFile photo = new ShareFolderFile();
        photo.setFilename("photo.jpg");
        photo.setExtensionType("jpg");
        // The paths place the file in MyArchive1, where the version set above produces no
        // thumbnail.
        photo.setFilePath("/MyArchive1/photo.jpg");
        photo.setPhysicalPath("/share/MyArchive1/photo.jpg");
        cell.bindFile(photo);
        // Idling lets any image load posted by bindFile finish before the drawable is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The drawable must have been created from the resource id that getThumbnail returns for
        // this file.
        assertEquals(photo.getThumbnail(), shadowOf(cell.binding.thumbnail.getDrawable()).getCreatedFromResId());
    }
}
