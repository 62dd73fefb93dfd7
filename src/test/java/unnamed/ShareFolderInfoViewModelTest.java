/*
 * Logs in to a local NasServer whose Public share holds a 3-byte b.jpg, and fetches that file
 * through ShareFolderRepository.listFiles. It then calls
 * ShareFolderInfoViewModel.buildInformationItems twice: once without imageInformation and once
 * after that field is set from JSON. The rows are read by position: the name first, the path with
 * size second, the modify time third, and the camera row last when image information is present.
 * tearDown stops the server and clears the static login, the repository and the database.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderContentData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.information.data.ShareFolderInformationItem;
import com.velveza.aidata.plus.sharefolder.information.data.ShareFolderNonBreakingInformationItem;
import com.velveza.aidata.plus.utilities.media.ImageInformation;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.nio.file.Files;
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
import org.robolectric.RobolectricTestRunner;

/**
 * The information rows of the share folders' information view model for a file browsed in the
 * NAS stand-in's folder: without image information (name, folder with size, last modified) and
 * with the image information the NAS reports (its keys read by Gson: size parts, camera row).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareFolderInfoViewModelTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;
    private Application application;

    @Before
    public void setUp() throws Exception {
        File root = folder.newFolder("nas");
        File pub = new File(root, "Public");
        pub.mkdirs();
        // Three bytes, so the size row formats a size of 3.0.
        Files.write(new File(pub, "b.jpg").toPath(), new byte[3]);
        nas = NasServer.start(0, root, "admin", "admin");
        application = ApplicationProvider.getApplicationContext();
        // Cleared before login so the login does not reuse a database left by an earlier test.
        LoginDatabaseKt.instance = null;
        NasLoginInfoEntity form = new NasLoginInfoEntity();
        form.setHost("127.0.0.1");
        form.setPort(String.valueOf(nas.port()));
        form.setUseHttps(false);
        form.setAccount("admin");
        form.setPassword("admin");
        LoginStatusEvent event = new LoginManager().login(application, form, new LoginStrategy());
        AppConfig.loginInfo = ((LoginStatusEvent.LoginSuccess) event).getLoginInfoEntity();
    }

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

    /**
     * Uses the repository listing so the file carries the fields the rows show, such as its modify
     * time.
     */
    private ShareFolderFile browse(String path, String name) throws Exception {
        ShareFolderRepository repository = ShareFolderRepository.getInstance(application);
        Object listed = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.listFiles(path, 0, 10, 0, false, continuation));
        for (Object file : ((ShareFolderContentData<?>) ((ActionSuccess<?>) listed).data).getFileList()) {
            if (name.equals(((ShareFolderFile) file).getFilename())) {
                return (ShareFolderFile) file;
            }
        }
        // A missing name fails the test here instead of passing null on.
        throw new AssertionError(name + " not listed in " + path);
    }

    @Test
    public void rowsOfABrowsedFileWithAndWithoutImageInformation() throws Exception {
        ShareFolderFile file = browse("/Public", "b.jpg");
        ShareFolderInfoViewModel viewModel = new ShareFolderInfoViewModel(application);

        List<?> rows = viewModel.buildInformationItems(application, file);
        assertEquals("b.jpg", ((ShareFolderInformationItem) rows.get(0)).getMessage());
        ShareFolderInformationItem pathRow = (ShareFolderInformationItem) rows.get(1);
        // The path row shows the parent folder, not the full file path.
        assertEquals("/Public", pathRow.getMessage());
        // One part only (the size): plain text with a no-break space before the unit.
        assertEquals(FileSizeFormatter.formatFileSize(application, 3.0).replace(" ", "\u00A0"), pathRow.getSecondMessage());
        ShareFolderInformationItem timeRow = (ShareFolderInformationItem) rows.get(2);
        // The expected prefix is spelled out in English, which matches Robolectric's default
        // locale.
        assertEquals("Last modified : " + file.getModifyTimeMessage(), timeRow.getMessage());
        assertNull(timeRow.getSecondMessage());

        // Setting the field directly makes the next build include the image rows without a server
        // call.
        viewModel.imageInformation = new Gson().fromJson(
                "{\"width\":4000,\"height\":3000,\"make\":\"Cam \",\"model\":\"X1\",\"fNumber\":2.8,\"focalLength\":4.2}",
                ImageInformation.class);
        rows = viewModel.buildInformationItems(application, file);
        // 4000 by 3000 is 12,000,000 pixels, shown as 12 MP and followed by the dimensions; parts
        // are joined by U+2027 and units are held on with no-break spaces, and only the start is
        // checked because the size part follows.
        String parts = ((ShareFolderNonBreakingInformationItem) rows.get(1)).getNonBreakingMessage().toString();
        assertTrue(parts, parts.startsWith("12\u00A0MP \u2027 4000\u00A0x\u00A03000 \u2027 "));
        // No taken time reported (the -1 default): no second line under the modify time.
        assertNull(((ShareFolderInformationItem) rows.get(2)).getSecondMessage());
        // The camera row is the last row, and its title joins make and model after dropping the
        // trailing space of "Cam ".
        ShareFolderNonBreakingInformationItem camera = (ShareFolderNonBreakingInformationItem) rows.get(rows.size() - 1);
        assertEquals("Cam, X1", camera.getMessage());
        // A focal length of 4.2 becomes 4.2mm and an fNumber of 2.8 becomes ƒ/2.8, in that order.
        assertEquals("4.2mm \u2027 \u0192/2.8", camera.getNonBreakingMessage().toString());
    }
}
