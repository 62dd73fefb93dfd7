/*
 * Exercises ShareFolderFullScreenActivity against a NasServer serving a temporary folder whose
 * Public share starts with a.jpg and b.jpg. setUp logs in and lists /Public into the static
 * ShareFolderStore.files, sorted by name; the viewer shows those as pages and opens on the
 * POSITION extra. Tests act through menu items, page buttons, dialogs and activity results. They
 * then poll the main looper until the background work shows up, as an adapter count, a title, a
 * LiveData state or a started intent, and check both the screen and the files under the server
 * root.
 */
package com.velveza.aidata.plus.sharefolder.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderContentData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.offline.picker.DirectorySelectActivity;
import com.velveza.aidata.plus.sharefolder.picker.ShareFolderPickerActivity;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.imageio.ImageIO;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.ActionSuccess;
import unnamed.AppConfig;
import unnamed.LoginManager;
import unnamed.LoadFailure;
import unnamed.LoadSuccess;
import unnamed.LoginStrategy;
import unnamed.ShareFolderImageFragment;
import unnamed.ShareFolderPreviewFragment;
import unnamed.ShareFolderListing;
import unnamed.SettingsHolder;
import unnamed.ShareFolderStore;

/**
 * The share-folder full-screen viewer on a folder listed from the NAS stand-in: it opens on the
 * file asked for, a swipe titles the next file, and the delete button, once confirmed, moves the
 * file to the recycle bin and drops its page; the menu's rename renames the file shown on the NAS
 * and titles the page with the new name; a move to the folder the picker returns moves the file
 * on the NAS (after the same-name question) and drops its page once the task's progress is done;
 * a still image opens the image page, which shows the NAS's le1080 image (the file panel when the
 * NAS makes none), one in an encrypted share its own page with that image, a GIF the animated-image page (an AVIF
 * there only from Android 12, before it the file panel); a file shared to an app from the share sheet is
 * fetched and sent to that app; "open with" fetches the file shown and opens it with an app; a text
 * file's page opens it in the text reader; an APK's page fetches it for the package installer; an
 * audio file's page plays it from the NAS in the music player, a video file's in the video player;
 * "download to" over mobile data with Wi-Fi-only on asks on the mobile-data sheet before the
 * folder picker opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareFolderFullScreenActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;
    /**
     * The Public folder under the server root, kept so tests can add files and check renames,
     * moves and the recycle bin on disk.
     */
    private File pub;

    @Before
    public void setUp() throws Exception {
        File root = folder.newFolder("nas");
        // Media starts empty; it is the move target, and one test puts a second c.txt there.
        new File(root, "Media").mkdirs();
        pub = new File(root, "Public");
        pub.mkdirs();
        // a.jpg holds 3 zero bytes and b.jpg 1, so neither is a decodable image; the image test
        // relies on that for a.jpg.
        Files.write(new File(pub, "a.jpg").toPath(), new byte[3]);
        Files.write(new File(pub, "b.jpg").toPath(), new byte[1]);
        // Port 0 goes to start; the login form uses the port read back from nas.port().
        nas = NasServer.start(0, root, "admin", "admin");
        Context context = ApplicationProvider.getApplicationContext();
        // The login starts without a database instance left by an earlier test.
        LoginDatabaseKt.instance = null;
        NasLoginInfoEntity form = new NasLoginInfoEntity();
        form.setHost("127.0.0.1");
        form.setPort(String.valueOf(nas.port()));
        form.setUseHttps(false);
        form.setAccount("admin");
        form.setPassword("admin");
        LoginStatusEvent event = new LoginManager().login(context, form, new LoginStrategy());
        // The cast assumes the login succeeded; any other event throws ClassCastException here.
        AppConfig.loginInfo = ((LoginStatusEvent.LoginSuccess) event).getLoginInfoEntity();
        // Listing comes last because listFiles is handed AppConfig.loginInfo, which is only set on
        // the line before.
        listPublic();
    }

    private void listPublic() throws Exception {
        // runBlocking lets the synchronous setup call the suspending listFiles and waits for its
        // result.
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ShareFolderListing.listFiles("/Public", 0, 50, "", 0, false, AppConfig.loginInfo, false, continuation));
        // Each call replaces the store with a new list, so a test that writes more files calls
        // listPublic again before building a viewer.
        ShareFolderStore.files = new ArrayList<>();
        for (Object file : ((ShareFolderContentData<?>) ((ActionSuccess<?>) result).data).getFileList()) {
            ShareFolderStore.files.add((ShareFolderFile) file);
        }
        // Sorting by name fixes the page positions: a.jpg is 0 and b.jpg is 1. A file a test adds,
        // such as c.png, c.txt or c.mp3, lands at 2, and d.gif after c.png lands at 3.
        ShareFolderStore.files.sort((x, y) -> x.getFilename().compareTo(y.getFilename()));
    }

    @After
    public void tearDown() {
        nas.stop();
        // The static file list would otherwise carry into the next test's viewer.
        ShareFolderStore.files = null;
        AppConfig.loginInfo = null;
        // The login database singleton is closed and cleared only if one was opened.
        LoginDatabaseKt database = LoginDatabaseKt.instance;
        if (database != null) {
            database.close();
            LoginDatabaseKt.instance = null;
        }
    }

    @Test
    public void swipeThenDeleteTheFileShown() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ShareFolderFullScreenActivity.class);
        // Position 1 opens on b.jpg, the second name in sorted order.
        intent.putExtra("POSITION", 1);
        ActivityController<ShareFolderFullScreenActivity> controller = Robolectric.buildActivity(ShareFolderFullScreenActivity.class, intent).setup();
        ShareFolderFullScreenActivity activity = controller.get();
        assertEquals("b.jpg", activity.viewBinding.toolbar.getTitle().toString());

        // Switching page without smooth scrolling and then idling lets the page-change callback
        // retitle the toolbar.
        activity.viewBinding.viewPager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a.jpg", activity.viewBinding.toolbar.getTitle().toString());

        activity.viewBinding.deleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The delete runs in the background; polls up to 100 times at 50 ms until the adapter is
        // down to one page.
        for (int i = 0; i < 100 && activity.adapter.getItemCount() > 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(new File(pub, "a.jpg").exists());
        // The deleted file is moved into the share's #recycle folder, so it still exists there.
        assertTrue(new File(pub, "#recycle/a.jpg").isFile());
        assertEquals(1, activity.adapter.getItemCount());
        // With a.jpg gone, the only page left is b.jpg and the title follows it.
        assertEquals("b.jpg", activity.viewBinding.toolbar.getTitle().toString());
    }

    @Test
    public void renameFromTheMenu() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ShareFolderFullScreenActivity.class);
        intent.putExtra("POSITION", 0);
        ShareFolderFullScreenActivity activity = Robolectric.buildActivity(ShareFolderFullScreenActivity.class, intent).setup().get();
        // onMenuItemClick is called with the toolbar menu's rename item instead of opening the
        // menu.
        activity.onMenuItemClick(activity.viewBinding.toolbar.getMenu().findItem(R.id.rename));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_edit)).setText("c.jpg");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The title changing to the new name is taken as the sign that the rename finished, so
        // polling stops on it.
        for (int i = 0; i < 100 && !"c.jpg".equals(activity.viewBinding.toolbar.getTitle().toString()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(new File(pub, "c.jpg").isFile());
        assertFalse(new File(pub, "a.jpg").exists());
        assertEquals("c.jpg", activity.viewBinding.toolbar.getTitle().toString());
    }

    @Test
    public void moveToTheFolderThePickerReturns() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ShareFolderFullScreenActivity.class);
        intent.putExtra("POSITION", 0);
        ShareFolderFullScreenActivity activity = Robolectric.buildActivity(ShareFolderFullScreenActivity.class, intent).setup().get();
        activity.viewBinding.moveButton.performClick();
        // The move button starts the picker for a result; its class is checked, then it is
        // answered as the picker would answer.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ShareFolderPickerActivity.class.getName(), picker.getComponent().getClassName());
        // The result carries ACTION 0 and PATH /Media; the dialog that follows is the same-name
        // question, accepted with its positive button.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("ACTION", 0).putExtra("PATH", "/Media"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The move runs in the background and its page is dropped once the task's progress is
        // done; polls until one page is left.
        for (int i = 0; i < 100 && activity.adapter.getItemCount() > 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(new File(pub.getParentFile(), "Media/a.jpg").isFile());
        assertFalse(new File(pub, "a.jpg").exists());
        assertEquals(1, activity.adapter.getItemCount());
    }

    @Test
    public void downloadToOverMobileDataAsksFirstThenPicksTheFolder() throws Exception {
        // Gives the app an external storage directory and the MANAGE_EXTERNAL_STORAGE grant before
        // "download to" is chosen.
        ShadowEnvironment.addExternalDir(folder.newFolder("sdcard").getAbsolutePath());
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        ShareFolderFullScreenActivity activity = freshViewer(0);
        // Wi-Fi-only is turned on after the viewer is built and before the menu item is chosen.
        SettingsHolder.getInstance(activity).setWifiOnly(true);
        activity.onMenuItemClick(activity.viewBinding.toolbar.getMenu().findItem(R.id.download_to));
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing has been started for a result yet, because the folder picker has to wait until
        // the sheet is answered.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // The mobile-data sheet's setting: Wi-Fi-only goes off and "download to" goes on.
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(activity.getString(R.string.transfer_title_mobile_data_transfers));
        // The sheet is found by using its title string as the fragment tag; clicking its setting
        // row answers it.
        sheet.getDialog().findViewById(R.id.layout_setting).performClick();
        assertFalse(SettingsHolder.getInstance(activity).isWifiOnly());
        // Only after the sheet's setting is the folder picker, DirectorySelectActivity, started
        // for a result.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DirectorySelectActivity.class.getName(), picker.getComponent().getClassName());
    }

    @Test
    public void imagesOpenOnTheirPages() throws Exception {
        // One 40x30 RGB image is written as PNG and as GIF, so the server holds real images; c.png
        // sorts to position 2 and d.gif to 3.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "png", new File(pub, "c.png"));
        ImageIO.write(image, "gif", new File(pub, "d.gif"));
        listPublic();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ShareFolderFullScreenActivity.class);
        intent.putExtra("POSITION", 2);
        ShareFolderFullScreenActivity activity = Robolectric.buildActivity(ShareFolderFullScreenActivity.class, intent).setup().get();
        // page() finds the fragment ViewPager2 built for that position; the PNG is expected on a
        // ShareFolderPreviewFragment.
        ShareFolderPreviewFragment still = (ShareFolderPreviewFragment) page(activity, 2);
        // Polls until the preview view model's hiddenState holds a LoadSuccess, whose data is the
        // image file fetched for the page.
        for (int i = 0; i < 100 && !(still.getPreviewViewModel().hiddenState.getValue() instanceof LoadSuccess); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        File shown = (File) ((LoadSuccess) still.getPreviewViewModel().hiddenState.getValue()).data;
        // The fetched file decodes to height 30, as the written image is.
        assertEquals(30, ImageIO.read(shown).getHeight());
        // sourceSet on the image view shows that the fetched image was handed to it.
        assertTrue(still.binding.imageView.sourceSet);

        activity.viewBinding.viewPager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The GIF's page is a ShareFolderImageFragment, not the preview fragment the PNG gets.
        assertTrue(page(activity, 3) instanceof ShareFolderImageFragment);

        // a.jpg is no image the NAS can make a thumbnail of: the page falls back to its file panel.
        activity.viewBinding.viewPager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 0 is a.jpg, whose 3 zero bytes are no image.
        ShareFolderPreviewFragment broken = (ShareFolderPreviewFragment) page(activity, 0);
        // Polls for a LoadFailure instead of a success this time.
        for (int i = 0; i < 100 && !(broken.getPreviewViewModel().hiddenState.getValue() instanceof LoadFailure); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // On failure the page shows its file panel, binding.content.
        assertEquals(android.view.View.VISIBLE, broken.binding.content.rootView.getVisibility());
    }

    @Test
    public void anAvifPageAsksForNoImageBeforeTheAndroidThatDecodesIt() throws Exception {
        Files.write(new File(pub, "c.avif").toPath(), new byte[4]);
        listPublic();
        // SDK_INT is saved so the finally block restores it for later tests even when an assertion
        // fails.
        int sdk = android.os.Build.VERSION.SDK_INT;
        // Setting API level 30 puts the run before Android 12, where the page is expected to ask
        // for no AVIF image.
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 30);
        try {
            // c.avif holds 4 zero bytes and sorts to position 2; freshViewer builds the viewer
            // under the lowered API level.
            ShareFolderImageFragment page = (ShareFolderImageFragment) page(freshViewer(2), 2);
            // no Glide request (its URL) on the photo view; the file panel instead
            assertNull(page.binding.photoView.getTag(R.id.glide_custom_view_target_tag));
            assertEquals(android.view.View.VISIBLE, page.binding.fileInfo.rootView.getVisibility());
        } finally {
            // Restores the real API level whatever happened above.
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void anImageInAnEncryptedShareShowsTheNasImage() throws Exception {
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", new File(pub, "c.png"));
        listPublic();
        // As the NAS marks a file under an encrypted share folder (the stand-in has none).
        ShareFolderStore.files.get(2).setUnderEncryptedShare(1);
        // The viewer is built after the flag is set, so its page for position 2 sees the file as
        // encrypted.
        ShareFolderFullScreenActivity activity = freshViewer(2);
        // A file marked as under an encrypted share gets an EncryptedImageFragment page instead of
        // the preview page.
        unnamed.EncryptedImageFragment page = (unnamed.EncryptedImageFragment) page(activity, 2);
        // Polls until the photo view has a drawable, which arrives after the image is fetched in
        // the background.
        for (int i = 0; i < 100 && page.binding.photoView.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The NAS's 40x30 image, scaled to the page.
        android.graphics.drawable.Drawable shown = page.binding.photoView.getDrawable();
        // The drawable may be scaled, so its aspect ratio is checked instead: 30 times its width
        // over its height rounds to 40 only for a 4:3 picture such as 40x30.
        assertEquals(40, Math.round(30.0 * shown.getIntrinsicWidth() / shown.getIntrinsicHeight()));
        // With the image shown, the file panel stays hidden.
        assertEquals(android.view.View.GONE, page.binding.fileInfo.rootView.getVisibility());
    }

    private static Fragment page(ShareFolderFullScreenActivity activity, int position) {
        // ViewPager2's FragmentStateAdapter tags each page fragment as "f" followed by its item
        // id, so the lookup goes through adapter.getItemId(position).
        return activity.getSupportFragmentManager().findFragmentByTag("f" + activity.adapter.getItemId(position));
    }

    private static ShareFolderFullScreenActivity freshViewer(int position) throws Exception {
        com.velveza.aidata.plus.offline.FileProviderRoots.forget();
        // An earlier test's repository and view-model factory keep that test's Application (storage).
        unnamed.ShareFolderRepository.instance = null;
        // sInstance is a private static field, so it is opened with setAccessible and cleared with
        // a null receiver.
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ShareFolderFullScreenActivity.class);
        intent.putExtra("POSITION", position);
        // Built from a new intent each time, so the viewer opens on the position asked for.
        return Robolectric.buildActivity(ShareFolderFullScreenActivity.class, intent).setup().get();
    }

    /** Where a NAS file is fetched to open or share it: cache/sharefolder, a folder per NAS folder. */
    private static File cached(Activity activity, String nasFolder, String name) throws Exception {
        StringBuilder folder = new StringBuilder();
        // The folder name is the lowercase hex of the SHA-256 of the NAS folder path in UTF-8,
        // always 64 characters, so /Public and /Media get different folders.
        for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(nasFolder.getBytes("UTF-8"))) {
            folder.append(String.format("%02x", b));
        }
        // Inside that folder the file keeps its NAS name, for example cache, then sharefolder,
        // then the hex for /Public, then a.jpg.
        return new File(activity.getCacheDir(), "sharefolder/" + folder + "/" + name);
    }

    private static Intent nextStarted(Activity activity) throws Exception {
        // peekNextStartedActivity leaves the intent queued while polling; after 100 rounds the
        // take below returns whatever is there, which may be null.
        for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensTheFileShownWithAnApp() throws Exception {
        ShareFolderFullScreenActivity activity = freshViewer(0);
        // The menu item is clicked directly; the fetch runs first and the view intent comes after
        // it.
        activity.onMenuItemClick(activity.viewBinding.toolbar.getMenu().findItem(R.id.open_with));
        Intent view = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
        assertTrue(cached(activity, "/Public", "a.jpg").isFile());
    }

    @Test
    public void aTextFileOpensInTheTextReader() throws Exception {
        // c.txt holds the 5 bytes of hello and sorts to position 2.
        Files.write(new File(pub, "c.txt").toPath(), "hello".getBytes());
        listPublic();
        ShareFolderFullScreenActivity activity = freshViewer(2);
        // A text file's page is a ShareFolderDetailFragment, whose openWith button opens the text
        // reader.
        unnamed.ShareFolderDetailFragment page = (unnamed.ShareFolderDetailFragment) page(activity, 2);
        page.binding.openWith.performClick();
        Intent reader = nextStarted(activity);
        assertEquals(com.velveza.aidata.plus.components.browser.TextFileReaderActivity.class.getName(), reader.getComponent().getClassName());
        // FILE_PATH names the local copy fetched from the server, so its text must equal the
        // file's.
        assertEquals("hello", new String(Files.readAllBytes(new File(reader.getStringExtra("FILE_PATH")).toPath())));
    }

    @Test
    public void anApkPageFetchesTheFileForThePackageInstaller() throws Exception {
        Files.write(new File(pub, "c.apk").toPath(), "apk".getBytes());
        listPublic();
        ShareFolderFullScreenActivity activity = freshViewer(2);
        // An APK's page is a ShareFolderInstallFragment; its openWith button fetches the file
        // before handing it to the installer.
        unnamed.ShareFolderInstallFragment page = (unnamed.ShareFolderInstallFragment) page(activity, 2);
        page.binding.openWith.performClick();
        android.content.pm.PackageInstaller installer = activity.getPackageManager().getPackageInstaller();
        // Polls until the package installer holds a session, which only appears after the fetch.
        for (int i = 0; i < 100 && installer.getAllSessions().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, installer.getAllSessions().size());
        // The cached copy must hold the file's bytes, apk, under the cache folder for /Public.
        assertEquals("apk", new String(Files.readAllBytes(cached(activity, "/Public", "c.apk").toPath())));
    }

    @Test
    public void sharesTheFileShownToTheAppChosen() throws Exception {
        ShareFolderFullScreenActivity activity = freshViewer(0);
        // A bare ResolveInfo with only a package and an activity name describes the app chosen in
        // the share sheet.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "org.example.mail";
        app.activityInfo.name = "org.example.mail.Compose";
        // shareFiles takes that app and a copy of the first store entry, a.jpg.
        activity.shareFiles(app, new ArrayList<>(ShareFolderStore.files.subList(0, 1)));
        Intent sent = nextStarted(activity);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The send intent is aimed at the chosen activity by its class name.
        assertEquals("org.example.mail.Compose", sent.getComponent().getClassName());
        assertTrue(cached(activity, "/Public", "a.jpg").isFile());
    }

    @Test
    public void anAudioPagePlaysTheFileFromTheNas() throws Exception {
        Files.write(new File(pub, "c.mp3").toPath(), "mp3".getBytes());
        listPublic();
        ShareFolderFullScreenActivity activity = freshViewer(2);
        unnamed.FullscreenFragment page = (unnamed.FullscreenFragment) page(activity, 2);
        // An audio file's page is a FullscreenFragment; its play button starts the player.
        page.binding.playView.performClick();
        Intent player = nextStarted(activity);
        assertEquals(com.velveza.aidata.plus.components.browser.MusicActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("c.mp3", player.getStringExtra("FILE_NAME"));
        String url = player.getStringExtra("URL");
        // Audio is streamed, not fetched: the URL is the server's download.cgi under
        // AppConfig.baseUrl(), with the file name in its query.
        assertTrue(url.startsWith(AppConfig.baseUrl() + "portal/apis/fileExplorer/download.cgi?"));
        assertTrue(url.contains("file=c.mp3"));
    }

    @Test
    public void aVideoPagePlaysTheFileFromTheNasInTheVideoPlayer() throws Exception {
        Files.write(new File(pub, "c.mp4").toPath(), "mp4".getBytes());
        listPublic();
        ShareFolderFullScreenActivity activity = freshViewer(2);
        unnamed.ShareFolderVideoFragment page = (unnamed.ShareFolderVideoFragment) page(activity, 2);
        page.binding.playView.performClick();
        Intent player = nextStarted(activity);
        assertEquals(com.velveza.aidata.plus.components.browser.VideoActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("c.mp4", player.getStringExtra("FILE_NAME"));
        // Opening the URL reads from the running server, so the three bytes read back show it
        // serves the video file itself.
        try (java.io.InputStream in = new java.net.URL(player.getStringExtra("URL")).openStream()) {
            assertEquals("mp4", new String(in.readAllBytes()));
        }
    }

    @Test
    public void aTextFileOfTheSameNameAndSizeInAnotherFolderOpensWithItsOwnText() throws Exception {
        Files.write(new File(pub, "c.txt").toPath(), "hello".getBytes());
        // Both c.txt files hold 5 bytes, so only their folders tell them apart.
        Files.write(new File(pub.getParentFile(), "Media/c.txt").toPath(), "world".getBytes());
        listPublic();
        ShareFolderFullScreenActivity first = freshViewer(2);
        ((unnamed.ShareFolderDetailFragment) page(first, 2)).binding.openWith.performClick();
        // The first viewer reads hello from the /Public copy.
        assertEquals("hello", new String(Files.readAllBytes(new File(nextStarted(first).getStringExtra("FILE_PATH")).toPath())));

        Object media = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ShareFolderListing.listFiles("/Media", 0, 50, "", 0, false, AppConfig.loginInfo, false, continuation));
        // The store is replaced with the Media listing, where c.txt is alone at position 0.
        ShareFolderStore.files = new ArrayList<>();
        for (Object file : ((ShareFolderContentData<?>) ((ActionSuccess<?>) media).data).getFileList()) {
            ShareFolderStore.files.add((ShareFolderFile) file);
        }
        // freshViewer again, so the second viewer does not reuse the first one's repository or
        // view-model factory.
        ShareFolderFullScreenActivity second = freshViewer(0);
        ((unnamed.ShareFolderDetailFragment) page(second, 0)).binding.openWith.performClick();
        // Reading world shows the second fetch used its own cache folder for /Media instead of
        // returning the /Public copy.
        assertEquals("world", new String(Files.readAllBytes(new File(nextStarted(second).getStringExtra("FILE_PATH")).toPath())));
    }
}
