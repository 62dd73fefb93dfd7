/*
 * Logs in to a local NasServer holding the shares Public and Media, stores the login and NAS info
 * in AppConfig, and adds /Public/Photos as a favourite through the repository. It then attaches
 * ShareFolderFragment to a Robolectric activity and polls its items. The expected rows are a
 * title, the favourite, a second title, then the shares in name order. tearDown only stops the
 * server; setUp itself clears LoginDatabaseKt.instance and ShareFolderRepository.instance before
 * using them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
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
 * The share-folder index (ShareFolderFragment, the tab's first list) shows the stand-in's
 * favourites and shares under their titles (favorite_list, file_list by node).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareFolderFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;

    @Before
    public void setUp() throws Exception {
        File root = folder.newFolder("nas");
        new File(root, "Public/Photos").mkdirs();
        new File(root, "Media").mkdirs();
        nas = NasServer.start(0, root, "admin", "admin");
        Application context = ApplicationProvider.getApplicationContext();
        // Cleared before login so the login does not reuse a database left by an earlier test.
        LoginDatabaseKt.instance = null;
        NasLoginInfoEntity entity = new NasLoginInfoEntity();
        entity.setHost("127.0.0.1");
        entity.setPort(String.valueOf(nas.port()));
        entity.setAccount("admin");
        entity.setPassword("admin");
        LoginStatusEvent.LoginSuccess event = (LoginStatusEvent.LoginSuccess) new LoginManager().login(context, entity, new LoginStrategy());
        AppConfig.loginInfo = event.getLoginInfoEntity();
        // Both values are taken from the same successful login event.
        AppConfig.nasInfo = event.getNasInfoEntity();
        // Cleared before getInstance so the repository used here is not one left over from an
        // earlier test.
        ShareFolderRepository.instance = null;
        ShareFolderRepository repository = ShareFolderRepository.getInstance(context);
        // The favourite must exist on the server before the fragment loads, and this call is the
        // only place it is added.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.addFavorite("/Public/Photos", c));
    }

    @After
    public void tearDown() {
        nas.stop();
    }

    @Test
    public void listsFavouritesAndShares() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so the fragment's views inflate with the app theme.
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        ShareFolderFragment fragment = new ShareFolderFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        List<String> rows = new ArrayList<>();
        long end = System.currentTimeMillis() + 10000;
        // Stops at the first poll that finds any items, so the list must already be complete when
        // it first appears; a partial list would be compared as it stands.
        while (System.currentTimeMillis() < end && rows.isEmpty()) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Object item : fragment.getCurrentItems()) {
                ShareFolderFile file = (ShareFolderFile) item;
                rows.add(file.getShareFolderType() + ":" + file.getFilename());
            }
            Thread.sleep(20);
        }
        Application context = ApplicationProvider.getApplicationContext();
        assertEquals(Arrays.asList("title:" + context.getString(R.string.title_my_favorites), "favorite:Photos",
                "title:" + context.getString(R.string.title_adm), "share:Media", "share:Public"), rows);
    }
}
