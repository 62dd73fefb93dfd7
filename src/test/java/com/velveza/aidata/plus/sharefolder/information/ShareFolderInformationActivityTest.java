/*
 * Runs ShareFolderInformationActivity against a local NAS server that serves a temporary folder
 * tree, logged in once per test through LoginManager. Each test lists /Public with
 * ShareFolderListing, places the chosen ShareFolderFile entries in ShareFolderInfoCache.items, and
 * opens the activity at the POSITION extra. A page's fragment is found by the tag "f" plus its
 * index, and its rows are read from that fragment's adapter items. Rows that fill in later are
 * polled by idling the main looper up to 100 times with 50 ms sleeps, about five seconds. tearDown
 * stops the server and clears the static login, cache and database state so that no test sees
 * another's.
 */
package com.velveza.aidata.plus.sharefolder.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderContentData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.information.data.ShareFolderInformationItem;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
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

import unnamed.ActionSuccess;
import unnamed.AppConfig;
import unnamed.FileThumbnailFragment;
import unnamed.GenericFileFragment;
import unnamed.LoginManager;
import unnamed.LoginStrategy;
import unnamed.ShareFolderInfoCache;
import unnamed.ShareFolderListing;

/**
 * The share-folder information screen on files listed from the NAS stand-in: it opens on the file
 * asked for with its rows (name, folder with size, last modified), pages to another file, shows a
 * folder's size and contents once the box has counted them (get_properties and its progress), an
 * image's and a video's size once the box has read them (get_basic, get_all), an audio file's
 * play from the box, and back hands the file shown last to the screen that opened it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareFolderInformationActivityTest {
    /**
     * Gives each test a fresh directory, which holds the tree the server serves and is removed
     * after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;

    /**
     * Builds /Public with a.txt (3 bytes), b.txt (2048 bytes) and sub, where sub holds c.txt, the
     * folder d and d/e.txt, so counting sub gives 2 files and 1 folder.
     */
    @Before
    public void setUp() throws Exception {
        File root = folder.newFolder("nas");
        File pub = new File(root, "Public");
        pub.mkdirs();
        Files.write(new File(pub, "a.txt").toPath(), new byte[3]);
        Files.write(new File(pub, "b.txt").toPath(), new byte[2048]);
        new File(pub, "sub/d").mkdirs();
        Files.write(new File(pub, "sub/c.txt").toPath(), new byte[5]);
        Files.write(new File(pub, "sub/d/e.txt").toPath(), new byte[5]);
        // Port 0 lets the server take a free port, which nas.port() then hands to the login form.
        nas = NasServer.start(0, root, "admin", "admin");
        Context context = ApplicationProvider.getApplicationContext();
        // Clears any database instance left from an earlier test before the login runs.
        LoginDatabaseKt.instance = null;
        NasLoginInfoEntity form = new NasLoginInfoEntity();
        form.setHost("127.0.0.1");
        form.setPort(String.valueOf(nas.port()));
        form.setUseHttps(false);
        form.setAccount("admin");
        form.setPassword("admin");
        LoginStatusEvent event = new LoginManager().login(context, form, new LoginStrategy());
        // The cast fails with ClassCastException if the login did not succeed, so setup stops
        // before any test body runs.
        AppConfig.loginInfo = ((LoginStatusEvent.LoginSuccess) event).getLoginInfoEntity();
    }

    @After
    public void tearDown() {
        // Stops the server first, then resets the statics that setUp and the activity fill: the
        // info cache, the login and the database instance.
        nas.stop();
        ShareFolderInfoCache.items = null;
        AppConfig.loginInfo = null;
        LoginDatabaseKt database = LoginDatabaseKt.instance;
        if (database != null) {
            database.close();
            LoginDatabaseKt.instance = null;
        }
    }

    /**
     * Reads the page with tag "f" plus page, taking adapter items from a FileThumbnailFragment and
     * otherwise casting to GenericFileFragment; each row becomes the message, plus " | " and the
     * second message when there is one, such as "b.txt" or "/Public | 2...".
     */
    private static List<String> rows(ShareFolderInformationActivity activity, int page) {
        Object fragment = activity.getSupportFragmentManager().findFragmentByTag("f" + page);
        List<String> rows = new ArrayList<>();
        for (ShareFolderInformationItem item : fragment instanceof FileThumbnailFragment
                ? ((FileThumbnailFragment) fragment).adapter.items : ((GenericFileFragment) fragment).adapter.items) {
            rows.add(item.getMessage() + (item.getSecondMessage() != null ? " | " + item.getSecondMessage() : ""));
        }
        return rows;
    }

    @Test
    public void showsTheFileAskedForPagesAndHandsBackTheLastShown() throws Exception {
        // The lambda acts as the suspend call's body, and runBlocking waits for it, so the listing
        // is complete before the activity is built.
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ShareFolderListing.listFiles("/Public", 0, 50, "", 0, false, AppConfig.loginInfo, false, continuation));
        List<ShareFolderFile> files = new ArrayList<>();
        for (Object file : ((ShareFolderContentData<?>) ((ActionSuccess<?>) result).data).getFileList()) {
            files.add((ShareFolderFile) file);
        }
        // Sorting by name fixes the page order: a.txt is 0, b.txt is 1 and sub is 2, since "a.txt"
        // < "b.txt" < "sub".
        files.sort((x, y) -> x.getFilename().compareTo(y.getFilename()));
        // The activity takes its pages from this cache, so it has to be set before the activity is
        // built.
        ShareFolderInfoCache.items = files;

        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ShareFolderInformationActivity.class);
        // Position 1 opens on b.txt in the sorted list.
        intent.putExtra("POSITION", 1);
        ActivityController<ShareFolderInformationActivity> controller = Robolectric.buildActivity(ShareFolderInformationActivity.class, intent).setup();
        ShareFolderInformationActivity activity = controller.get();
        // Runs work posted to the main looper so that the page's rows are filled before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = rows(activity, 1);
        assertEquals("b.txt", shown.get(0));
        // The second row is the folder plus the size text of b.txt's 2048 bytes, which begins with
        // "2".
        assertTrue(shown.get(1), shown.get(1).startsWith("/Public | 2"));
        // The third row holds the same modify-time text as the listed entry, so both must format
        // the time the same way.
        assertTrue(shown.get(2), shown.get(2).contains(files.get(1).getModifyTimeMessage()));

        // false jumps straight to page 0 with no smooth scroll, so one looper idle is enough to
        // create the page.
        activity.binding.vpInformation.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a.txt", rows(activity, 0).get(0));

        // A folder's page asks the box for its properties and shows what it holds once counted.
        activity.binding.vpInformation.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // While the folder row still reads a bare "/Public", the count has not arrived, so the
        // loop idles and sleeps until it changes or 100 rounds pass.
        for (int i = 0; i < 100 && rows(activity, 2).get(1).equals("/Public"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("sub", rows(activity, 2).get(0));
        // sub holds c.txt and d/e.txt (2 files) and d (1 folder).
        assertTrue(rows(activity, 2).get(1), rows(activity, 2).get(1).endsWith("2 files, 1 folders"));

        // Back finishes the activity and returns page 2, the last one shown, under POSITION; the
        // cache is cleared by then.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("POSITION", -1));
        assertNull(ShareFolderInfoCache.items);
    }
    /** An image's page (FilePreviewFragment) shows its size from the NAS's image information (get_basic). */
    @Test
    public void anImagePageShowsTheSizeTheNasReads() throws Exception {
        // Writes a 40 by 30 PNG into the tree the server already serves, and the server then reads
        // it from disk.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png",
                new File(folder.getRoot(), "nas/Public/c.png"));
        // Only c.png is cached, so it is page 0.
        ShareFolderInfoCache.items = listed("c.png");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ShareFolderInformationActivity.class);
        intent.putExtra("POSITION", 0);
        ShareFolderInformationActivity activity = Robolectric.buildActivity(ShareFolderInformationActivity.class, intent).setup().get();
        unnamed.FilePreviewFragment page = (unnamed.FilePreviewFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        for (int i = 0; i < 100 && !sizeRow(page.adapter.items).contains("40\u00A0x\u00A030"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("c.png", page.adapter.items.get(0).getMessage());
        assertTrue(sizeRow(page.adapter.items), sizeRow(page.adapter.items).contains("40\u00A0x\u00A030"));
    }

    /** A video's page (ShareFolderVideoInfoFragment) shows its size from the NAS's video information (get_all). */
    @Test
    public void aVideoPageShowsTheSizeTheNasReads() throws Exception {
        // An MP4's boxes: moov with mvhd (90 s) and a track whose tkhd says 640 x 360.
        java.nio.ByteBuffer mp4 = java.nio.ByteBuffer.allocate(8 + 108 + 8 + 92);
        // The buffer is 216 bytes: the moov header (8), mvhd (108), the trak header (8) and tkhd
        // (92); unwritten bytes stay zero.
        mp4.putInt(8 + 108 + 8 + 92).put("moov".getBytes());
        // After version/flags, creation time and modification time come timescale 1000 and
        // duration 90000, which gives 90000 / 1000 = 90 s.
        mp4.putInt(108).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(90000);
        mp4.position(8 + 108);
        mp4.putInt(8 + 92).put("trak".getBytes()).putInt(92).put("tkhd".getBytes());
        // 208 is 16 bytes into trak plus 76 into tkhd's payload, the last 8 of its 92 bytes, where
        // width and height are 16.16 fixed point, so 640 << 16 stands for 640.
        mp4.position(8 + 108 + 16 + 76).putInt(640 << 16).putInt(360 << 16);
        Files.write(new File(folder.getRoot(), "nas/Public/c.mp4").toPath(), mp4.array());
        ShareFolderInfoCache.items = listed("c.mp4");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ShareFolderInformationActivity.class);
        intent.putExtra("POSITION", 0);
        ShareFolderInformationActivity activity = Robolectric.buildActivity(ShareFolderInformationActivity.class, intent).setup().get();
        unnamed.ShareFolderVideoInfoFragment page = (unnamed.ShareFolderVideoInfoFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        for (int i = 0; i < 100 && !sizeRow(page.adapter.items).contains("640\u00A0x\u00A0360"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("c.mp4", page.adapter.items.get(0).getMessage());
        assertTrue(sizeRow(page.adapter.items), sizeRow(page.adapter.items).contains("640\u00A0x\u00A0360"));
    }

    /** An audio file's page (AudioFileFragment): its rows, and play opens the music player on the file's NAS URL. */
    @Test
    public void anAudioPagePlaysTheFileFromTheNas() throws Exception {
        // The body is the three bytes "mp3", which the test later reads back through the player's
        // URL.
        Files.write(new File(folder.getRoot(), "nas/Public/c.mp3").toPath(), "mp3".getBytes());
        ShareFolderInfoCache.items = listed("c.mp3");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ShareFolderInformationActivity.class);
        intent.putExtra("POSITION", 0);
        ShareFolderInformationActivity activity = Robolectric.buildActivity(ShareFolderInformationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        unnamed.AudioFileFragment page = (unnamed.AudioFileFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        assertEquals("c.mp3", page.adapter.items.get(0).getMessage());
        assertEquals("/Public", page.adapter.items.get(1).getMessage());
        // Tapping the action button should start MusicActivity with the file's URL in the URL
        // extra.
        page.binding.action.performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.velveza.aidata.plus.components.browser.MusicActivity.class.getName(), player.getComponent().getClassName());
        // Fetching that URL and getting "mp3" back shows that it points at this file on the
        // server.
        try (java.io.InputStream in = new java.net.URL(player.getStringExtra("URL")).openStream()) {
            assertEquals("mp3", new String(in.readAllBytes()));
        }
    }

    /**
     * Lists /Public the same way as the first test and keeps only the entries named name, so the
     * result is empty if the name is absent.
     */
    private static List<ShareFolderFile> listed(String name) throws Exception {
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ShareFolderListing.listFiles("/Public", 0, 50, "", 0, false, AppConfig.loginInfo, false, continuation));
        List<ShareFolderFile> files = new ArrayList<>();
        for (Object file : ((ShareFolderContentData<?>) ((ActionSuccess<?>) result).data).getFileList()) {
            if (((ShareFolderFile) file).getFilename().equals(name)) {
                files.add((ShareFolderFile) file);
            }
        }
        return files;
    }

    /** The folder row's size parts (several parts make it a non-breaking row). */
    private static String sizeRow(List<ShareFolderInformationItem> rows) {
        // Returns the second row's non-breaking text, or "" when that row is a plain item, which
        // keeps the polling loops waiting.
        ShareFolderInformationItem row = rows.get(1);
        return row instanceof com.velveza.aidata.plus.sharefolder.information.data.ShareFolderNonBreakingInformationItem
                ? ((com.velveza.aidata.plus.sharefolder.information.data.ShareFolderNonBreakingInformationItem) row).getNonBreakingMessage().toString() : "";
    }
}
