/*
 * Each test starts a NasServer over a temporary folder and logs in with a strategy that keeps the
 * login. It puts the login and NAS info into AppConfig, builds a fresh EzSyncFileRepository and
 * writes a.txt into the account's EzSync folder. A test then lists that folder or the recycle bin
 * through the repository, copies the list into EzSyncFileCache's static fields, and launches
 * EzSyncFullScreenActivity at the chosen file's position. The viewer's work finishes
 * asynchronously, so await polls the main looper until a condition holds. Teardown resets the
 * download manager, closes the file access database and clears the shared statics, so the next
 * test starts clean.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import androidx.appcompat.app.AlertDialog;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.ezsync.data.EzSyncFolderContent;
import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;
import com.velveza.aidata.plus.offline.FileProviderRoots;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The EzSync full screen viewer against the NAS stand-in: the file shown is renamed from the
 * toolbar menu, then deleted (the next file's page shows that file), and opened with an app once
 * downloaded; the files shown from the recycle bin are restored (the next picture's name is the
 * title; the viewer closes with its last file gone); downloading queues the file for the
 * transfer queue, whose service brings it to the phone folder; a GIF opens on the animated-image
 * page, and a picture on the still-image page with the NAS's image of it, loaded again in full
 * once "load original images" is chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class EzSyncFullScreenActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;
    private File ezsync;
    private EzSyncFileRepository repository;

    @Before
    public void setUp() throws Exception {
        File root = folder.newFolder("nas");
        nas = NasServer.start(0, root, "admin", "admin");
        Application context = ApplicationProvider.getApplicationContext();
        LoginDatabaseKt.instance = null;
        NasLoginInfoEntity entity = new NasLoginInfoEntity();
        entity.setHost("127.0.0.1");
        entity.setPort(String.valueOf(nas.port()));
        entity.setAccount("admin");
        entity.setPassword("admin");
        LoginStatusEvent.LoginSuccess event = (LoginStatusEvent.LoginSuccess) new LoginManager().login(context, entity, savedLogin());
        AppConfig.loginInfo = event.getLoginInfoEntity();
        AppConfig.nasInfo = event.getNasInfoEntity();
        SettingsHolder.getInstance(context).setDeviceInformationJson("");
        // Reset to 0 so a conflict mode left in the settings by another test does not carry over
        // into a rename or download here.
        SettingsHolder.getInstance(context).setConflictMode(0);
        EzSyncFileRepository.instance = null;
        repository = EzSyncFileRepository.getInstance(context);
        ezsync = new File(root, ".ezsync/admin/files");
        ezsync.mkdirs();
        Files.write(new File(ezsync, "a.txt").toPath(), "a".getBytes());
        // Called on every setup so nothing FileProviderRoots kept from an earlier test carries
        // over.
        FileProviderRoots.forget();
        // AndroidViewModelFactory keeps the first test's Application for the JVM: the viewer's
        // view model would download into that test's storage.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        // The field is private, so reflection has to make it accessible before it can be set to
        // null.
        factory.setAccessible(true);
        factory.set(null, null);
    }

    /** The login kept (with its password) for the transfer queue's own login. */
    private static LoginStrategy savedLogin() {
        LoginStrategy strategy = new LoginStrategy();
        strategy.setSaveLoginInfo(true);
        return strategy;
    }

    @After
    public void tearDown() {
        // The download manager is a process-wide singleton; resetting it keeps a queue from the
        // download test from running into the next test.
        DownloadTaskManager.getInstance().reset();
        // Closed and nulled so the next test opens a new database; the null check covers tests
        // that never opened it.
        if (com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase.INSTANCE != null) {
            com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase.INSTANCE.close();
            com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase.INSTANCE = null;
        }
        nas.stop();
        // These holders are static and would otherwise leak this test's login and repository into
        // the next test.
        AppConfig.loginInfo = null;
        AppConfig.nasInfo = null;
        EzSyncFileRepository.instance = null;
        LoginDatabaseKt.instance = null;
    }

    private List<EzSyncFile> list(boolean recycleBin) throws Exception {
        // Both repository calls are Kotlin suspend functions, which from Java take a Continuation
        // as their last argument. The call is therefore built as a function of that continuation,
        // picking the bin list or the folder list.
        Function1<kotlin.coroutines.Continuation<? super Object>, Object> call = recycleBin
                ? c -> repository.getRecycleBinList("1", 0, 100, 0, null, 0, c)
                : c -> repository.getFileList("1", 0, 100, null, 0, c);
        // runBlocking runs the suspend call on this thread and returns its result.
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(continuation));
        // The cast assumes success; an error result fails the test here with a ClassCastException.
        return ((EzSyncFolderContent) ((ActionSuccess<?>) result).data).getFileList();
    }

    private EzSyncFullScreenActivity open(boolean recycleBin) throws Exception {
        return open(recycleBin, "a.txt");
    }

    private EzSyncFullScreenActivity open(boolean recycleBin, String name) throws Exception {
        // The viewer reads its files, the isBusy flag (here the recycleBin argument) and the view
        // mode from EzSyncFileCache's static fields, not from the intent, so they must be set
        // before the activity is built.
        EzSyncFileCache.files = new ArrayList<>(list(recycleBin));
        EzSyncFileCache.isBusy = recycleBin;
        EzSyncFileCache.viewMode = "1";
        int position = 0;
        // Finds the index of the named file; if the name is not listed, get() runs past the end
        // and throws IndexOutOfBoundsException.
        while (!((EzSyncFile) EzSyncFileCache.files.get(position)).getName().equals(name)) {
            position++;
        }
        // Only the index travels in the intent, under the POSITION extra.
        ActivityController<EzSyncFullScreenActivity> controller = Robolectric.buildActivity(EzSyncFullScreenActivity.class, new Intent().putExtra("POSITION", position));
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms for at most 10 seconds, idling the main looper each time so work
        // posted to the main thread runs. The final assert fails the test if the condition never
        // became true.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void renamesTheFileShownFromTheMenuThenDeletesIt() throws Exception {
        // A second file gives the viewer a page to move to once the renamed file is deleted. Its
        // content is 13 bytes, the length of "thirteen byte", which the last assertion reads as
        // "13 Bytes".
        Files.write(new File(ezsync, "z.txt").toPath(), "thirteen byte".getBytes());
        EzSyncFullScreenActivity activity = open(false);
        MenuItem rename = activity.binding.toolbar.getMenu().findItem(R.id.rename);
        activity.onMenuItemClick(rename);
        ((TextInputEditText) activity.renameDialog.findViewById(R.id.input_edit)).setText("b.txt");
        activity.renameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The rename first has to reach the server's disk.
        await(() -> new File(ezsync, "b.txt").exists());
        // This wait ends on either signal, but the lines after it read both changedFiles and the
        // page's name field, so both must be updated by then.
        await(() -> "b.txt".equals(String.valueOf(activity.binding.toolbar.getTitle())) || EzSyncFileCache.changedFiles.size() == 1);
        assertEquals("b.txt", ((EzSyncFile) EzSyncFileCache.changedFiles.get(0)).getName());
        assertEquals("b.txt", ((EzSyncFileFragment) activity.getCurrentFragment()).binding.name.getText().toString());

        // deleted, the next file's page shows that file
        activity.binding.deleteButton.performClick();
        // question() skips the loading dialog and the rename dialog and waits for the confirmation
        // with a visible OK button.
        question(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the delete only z.txt remains in the cached list. The wait also needs the new
        // current page to have a view, because the assertion reads its bindings.
        await(() -> EzSyncFileCache.files.size() == 1 && activity.getCurrentFragment() != null && activity.getCurrentFragment().getView() != null);
        EzSyncFileFragment next = (EzSyncFileFragment) activity.getCurrentFragment();
        // Name and size are joined into one string so a single assertion checks both.
        assertEquals("z.txt / 13 Bytes", next.binding.name.getText() + " / " + next.binding.size.getText());
    }

    /** The question shown (a dialog with an OK button; the loading dialog before it has none). */
    private static AlertDialog question(EzSyncFullScreenActivity activity) throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != activity.renameDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE) != null
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == android.view.View.VISIBLE);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void opensTheFileShownWithAnAppAfterDownloadingIt() throws Exception {
        EzSyncFullScreenActivity activity = open(false);
        // open_with has to download the file into the app's cache before it starts a viewing
        // activity; the wait ends once any activity start is recorded.
        activity.onMenuItemClick(activity.binding.toolbar.getMenu().findItem(R.id.open_with));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent view = shadowOf(activity).getNextStartedActivity();
        // The view intent may arrive wrapped in a chooser; unwrapping its EXTRA_INTENT lets the
        // same assertions hold either way.
        if (Intent.ACTION_CHOOSER.equals(view.getAction())) {
            view = view.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        // The copy is expected in the cache's ezsync folder, and its bytes are read back to show
        // the whole content was written.
        assertEquals("/cache/ezsync/a.txt", view.getData().getPath());
        assertEquals("a", new String(Files.readAllBytes(new File(activity.getCacheDir(), "ezsync/a.txt").toPath())));
    }

    @Test
    public void downloadsTheFileShownToThePhoneFolder() throws Exception {
        // Target folder for the download, stored in the settings below as the download path.
        File phone = folder.newFolder("phone");
        // Environment.isExternalStorageManager needs a primary external volume and the app's uid.
        ShadowEnvironment.addExternalDir(folder.newFolder("sdcard").getAbsolutePath());
        Application app = ApplicationProvider.getApplicationContext();
        // Maps the app's uid to its package so the storage-manager check can resolve the caller.
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        SettingsHolder.getInstance(app).setDownloadToPath(phone.getPath());
        // Registers block counts for the phone folder, so a free-space query on it has numbers to
        // return.
        org.robolectric.shadows.ShadowStatFs.registerStats(phone, 1000, 1000, 1000);
        EzSyncFullScreenActivity activity = open(false);
        // The download button shows a confirmation dialog, whose OK queues the file.
        activity.binding.downloadButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // "1 task added", then the transfer queue's service downloads it
        await(() -> ((ViewGroup) activity.findViewById(R.id.snackBar_layout)).getChildCount() > 0);
        // Started services are taken one by one and any that is not DownloadService is skipped. If
        // none is, getNextStartedService runs out and the loop fails on a null intent.
        Intent started = shadowOf(app).getNextStartedService();
        while (!com.velveza.aidata.plus.transfer.download.service.DownloadService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        // Robolectric does not run started services on its own, so the service is built from the
        // captured intent and given a start command by hand.
        Robolectric.buildService(com.velveza.aidata.plus.transfer.download.service.DownloadService.class, started).create().startCommand(0, 1);
        // The wait needs both the file on disk and the manager no longer running, so the content
        // is read only after the transfer stopped writing.
        await(() -> new File(phone, "a.txt").exists() && !DownloadTaskManager.getInstance().running);
        assertEquals("a", new String(Files.readAllBytes(new File(phone, "a.txt").toPath())));
    }

    @Test
    public void restoresTheFileShownFromTheRecycleBinAndCloses() throws Exception {
        // A 4 by 3 PNG as a second file means that after a.txt is restored the viewer moves to a
        // picture, whose name becomes the title.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 3, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", new File(ezsync, "b.png"));
        repository.getClass();
        // A fresh view model deletes both listed files, and the test waits until its emptyFlow
        // holds a value before opening the bin.
        EzSyncViewModel model = new EzSyncViewModel(ApplicationProvider.getApplicationContext());
        model.deleteFiles(list(false));
        await(() -> model.emptyFlow.getValue() != null);
        // open(true) lists the recycle bin and starts the viewer at a.txt.
        EzSyncFullScreenActivity activity = open(true);
        activity.onMenuItemClick(activity.binding.toolbar.getMenu().findItem(R.id.restore));
        await(() -> new File(ezsync, "a.txt").exists());
        await(() -> "b.png".equals(String.valueOf(activity.binding.toolbar.getTitle())));
        // The second restore takes the last file in the viewer; with none left the activity
        // finishes.
        activity.onMenuItemClick(activity.binding.toolbar.getMenu().findItem(R.id.restore));
        await(() -> new File(ezsync, "b.png").exists());
        await(activity::isFinishing);
    }

    @Test
    public void showsAGifOnTheAnimatedImagePage() throws Exception {
        // ImageIO writes a real GIF file, so the page the viewer picks is the one for this file.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 3, java.awt.image.BufferedImage.TYPE_INT_RGB), "gif", new File(ezsync, "d.gif"));
        EzSyncFullScreenActivity activity = open(false, "d.gif");
        shadowOf(Looper.getMainLooper()).idle();
        Object page = activity.getCurrentFragment();
        assertTrue(page instanceof EzSyncFilePreviewFragment);
        // The page's view is the root of its binding, which shows the binding was inflated for
        // this page.
        assertEquals(((EzSyncFilePreviewFragment) page).getView(), ((EzSyncFilePreviewFragment) page).binding.root);
    }

    @Test
    public void showsThePicturesImageFromTheNasOnTheStillImagePageAndLoadsTheOriginalOnceAsked() throws Exception {
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 3, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", new File(ezsync, "p.jpg"));
        EzSyncFullScreenActivity activity = open(false, "p.jpg");
        shadowOf(Looper.getMainLooper()).idle();
        EzSyncImageFragment page = (EzSyncImageFragment) activity.getCurrentFragment();
        // The server's image arrives asynchronously; its bitmap is kept to tell the original apart
        // later.
        await(() -> page.binding.photoView.getDrawable() != null);
        // On a picture page the file info panel is hidden.
        assertEquals(android.view.View.GONE, page.binding.fileInfo.rootView.getVisibility());
        android.graphics.Bitmap nasImage = ((android.graphics.drawable.BitmapDrawable) page.binding.photoView.getDrawable()).getBitmap();

        // "load original images": the page stays and shows the original, a picture other than the
        // NAS's image of it (that one would come back from Glide's memory cache as the same bitmap)
        activity.onMenuItemClick(activity.binding.toolbar.getMenu().findItem(R.id.load_original_images));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming stores the setting and keeps the same page current instead of rebuilding it.
        assertTrue(SettingsHolder.getInstance(activity).isLoadOriginalImages());
        assertEquals(page, activity.getCurrentFragment());
        await(() -> page.binding.photoView.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) page.binding.photoView.getDrawable()).getBitmap() != nasImage);
        assertEquals(android.view.View.VISIBLE, page.binding.photoView.getVisibility());
        // Once originals are loaded, the menu offers the item to go back to thumbnails only.
        assertTrue(activity.binding.toolbar.getMenu().findItem(R.id.load_thumbnails_only).isVisible());
    }
}
