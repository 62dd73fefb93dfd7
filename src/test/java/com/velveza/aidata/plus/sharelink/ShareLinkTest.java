/*
 * Checks share links made and edited against a local NasServer. setUp builds a server root holding
 * a three-byte Public/plan.txt, logs in and publishes the login and NAS info through AppConfig
 * statics that the screens read; tearDown clears those and ShareLinkCache. openCreateScreen hosts
 * the share folders tab in a plain AppCompatActivity, selects the file and follows the share
 * sheet's link row to the create screen; createFromShareSheet confirms and builds the result
 * screen from the intent that was started. Tests compare the shown link with ShareLinkCache.link,
 * fetch it for real HTTP status codes, decode QR bitmaps with ZXing and drive the edit screen's
 * way-in and password settings.
 */
package com.velveza.aidata.plus.sharelink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Supplier;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppConfig;
import unnamed.FileListHost;
import unnamed.LoginManager;
import unnamed.LoginStrategy;
import unnamed.SettingsHolder;
import unnamed.ShareFolderMainFragment;
import unnamed.ShareFolderRepository;
import unnamed.ShareLinkCache;
import unnamed.ShareSheetDialogFragment;

/**
 * Share links against the NAS stand-in: made from the share folders' share sheet (create screen,
 * then the result screen with the link and its QR code), and edited (ShareLinkEditActivity sends the new settings).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareLinkTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;
    /**
     * Kept so rows() can read the tab's current list fragment after openCreateScreen has added it.
     */
    private ShareFolderMainFragment tab;

    @Before
    public void setUp() throws Exception {
        File root = folder.newFolder("nas");
        new File(root, "home/admin").mkdirs();
        new File(root, "Public").mkdirs();
        // The shared file holds three bytes; its name plan.txt also names the saved QR image
        // below.
        Files.write(new File(root, "Public/plan.txt").toPath(), new byte[]{1, 2, 3});
        nas = NasServer.start(0, root, "admin", "admin");
        Application application = ApplicationProvider.getApplicationContext();
        // Cleared so the login below opens the login database against this test's Application.
        LoginDatabaseKt.instance = null;
        NasLoginInfoEntity form = new NasLoginInfoEntity();
        form.setHost("127.0.0.1");
        form.setPort(String.valueOf(nas.port()));
        form.setAccount("admin");
        form.setPassword("admin");
        // The cast assumes success; a failed login ends setUp with a ClassCastException.
        LoginStatusEvent.LoginSuccess event = (LoginStatusEvent.LoginSuccess) new LoginManager().login(application, form, new LoginStrategy());
        AppConfig.loginInfo = event.getLoginInfoEntity();
        AppConfig.nasInfo = event.getNasInfoEntity();
        // Dropped so the share folder repository is created again with the login just published.
        ShareFolderRepository.instance = null;
    }

    @After
    public void tearDown() {
        nas.stop();
        AppConfig.loginInfo = null;
        ShareFolderRepository.instance = null;
        // ShareLinkCache keeps the last link, settings and result in statics; a test checking that
        // no link was made relies on link starting null.
        ShareLinkCache.link = null;
        ShareLinkCache.settings = null;
        ShareLinkCache.result = null;
    }

    @Test
    public void aLinkMadeFromTheShareSheetShowsOnTheResultScreen() throws Exception {
        ShareLinkResultActivity result = createFromShareSheet();
        String shown = result.getWindow().getDecorView().<android.widget.TextView>findViewById(R.id.link_text).getText().toString();
        // The result screen must show exactly the link the create step cached.
        assertEquals(ShareLinkCache.link, shown);
        assertTrue(shown, shown.startsWith("http://127.0.0.1:" + nas.port() + "/share/"));
        // A real GET against the server; 200 means the new link needs no password.
        assertEquals(200, status(shown));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theQrCodeReadsAsTheLinkAndIsSavedAndShared() throws Exception {
        ShareLinkResultActivity result = createFromShareSheet();
        android.widget.ImageView qr = result.findViewById(R.id.qr_image);
        assertEquals(ShareLinkCache.link, decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));

        result.findViewById(R.id.save_button).performClick();
        // Saving runs with a progress indicator; waiting for it to hide means the PNG has been
        // written.
        await(() -> !result.isProgressShowing());
        // The image is named after the shared file plus ".png": "plan.txt" becomes "plan.txt.png"
        // in the download directory.
        File saved = new File(SettingsHolder.Companion.getInstance(result).getDownloadDirectory(), "plan.txt.png");
        assertEquals(ShareLinkCache.link, decode(BitmapFactory.decodeFile(saved.getPath())));

        result.findViewById(R.id.share_button).performClick();
        // A one-element array lets the lambda hand the started chooser intent out to the test.
        Intent[] chooser = new Intent[1];
        await(() -> (chooser[0] = shadowOf(result).getNextStartedActivity()) != null);
        // Share starts a chooser; the SEND intent it wraps sits in its EXTRA_INTENT.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(ShareLinkCache.link, send.getStringExtra(Intent.EXTRA_TEXT));
        // The stream Uri must point at a copy of the QR image kept under a sharelink directory.
        assertTrue(String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM)).endsWith("/sharelink/plan.txt.png"));
    }

    private static String decode(Bitmap image) throws Exception {
        // Pixels are copied row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects.
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        // HybridBinarizer turns luminance into black and white for QRCodeReader; decode throws
        // instead of returning when no code is found.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
    }

    @Test
    public void editingALinkSendsTheNewPassword() throws Exception {
        // A cloud id lets the edit screen build the cloud-id link compared on the way-in check
        // below.
        AppConfig.loginInfo.setCloudId("box1");
        createFromShareSheet();
        String made = ShareLinkCache.link;
        // Built without an intent; the edit screen works on the link state left in ShareLinkCache
        // by createFromShareSheet.
        ShareLinkEditActivity edit = Robolectric.buildActivity(ShareLinkEditActivity.class).setup().get();
        android.view.View root = edit.getWindow().getDecorView();
        // The box has EZ-Connect: the link on that way in is the same path at the login's cloud id.
        root.<android.widget.Spinner>findViewById(R.id.spinner).setSelection(2);
        // Idling lets the screen react to the new spinner position before the link text is read.
        shadowOf(Looper.getMainLooper()).idle();
        String ez = root.<android.widget.TextView>findViewById(R.id.link_text).getText().toString();
        // Only the scheme, host and port change; the share path stays the same.
        assertEquals(made.replace("http://127.0.0.1:" + nas.port(), "https://box1.ezconnect.to"), ez);
        root.<android.widget.CompoundButton>findViewById(R.id.password_switch).setChecked(true);
        root.<android.widget.TextView>findViewById(R.id.input_edit).setText("pw");
        root.findViewById(R.id.select_confirm).performClick();
        // Confirming sends the new settings; the cache is awaited to hold a link different from
        // the one made before.
        await(() -> !made.equals(ShareLinkCache.link));

        // 403 without the password and 200 with it show that the server applied the password sent
        // by the edit screen.
        assertEquals(403, status(ShareLinkCache.link));
        assertEquals(200, status(ShareLinkCache.link + "?password=pw"));
        // The screen shows the new link (Copy and Share take it), on the way in chosen.
        assertEquals(ShareLinkCache.link.replace("http://127.0.0.1:" + nas.port(), "https://box1.ezconnect.to"),
                root.<android.widget.TextView>findViewById(R.id.link_text).getText().toString());
        // Applied: the settings are the link's again, so the confirm bar goes.
        assertEquals(android.view.View.GONE, root.findViewById(R.id.confirm_layout).getVisibility());
    }

    /** Public/plan.txt chosen in the share folders tab, then its share sheet's link row. */
    private ShareLinkCreateActivity openCreateScreen() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() runs onCreate, so the AppCompat views the tab inflates
        // find an AppCompat theme.
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        tab = new ShareFolderMainFragment();
        // commitNow adds the tab synchronously, so getCurrentFragment can be polled right away.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        List<ShareFolderFile> shares = rows("Public");
        // Opening the Public share moves the tab's current list into that folder, where plan.txt
        // is then looked for.
        tab.onItemClick(shares.indexOf(named(shares, "Public")), named(shares, "Public"));
        List<ShareFolderFile> rows = rows("plan.txt");
        int file = rows.indexOf(named(rows, "plan.txt"));
        // accept with the row's index and item selects plan.txt, which brings up the selection
        // toolbar used next.
        tab.accept(file, rows.get(file));
        shadowOf(Looper.getMainLooper()).idle();
        tab.onMenuItemClick(tab.mBinding.selectModeToolbar.getMenu().findItem(R.id.share));
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is found by its tag, the title_share_options string.
        ShareSheetDialogFragment sheet = (ShareSheetDialogFragment) tab.getChildFragmentManager()
                .findFragmentByTag(tab.getString(R.string.title_share_options));
        sheet.mBinding.shareLinkLayout.performClick();
        // The link row starts the next activity from the host activity; the assertion pins it to
        // the create screen.
        Intent open = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ShareLinkCreateActivity.class.getName(), open.getComponent().getClassName());

        return Robolectric.buildActivity(ShareLinkCreateActivity.class, open).setup().get();
    }

    private ShareLinkResultActivity createFromShareSheet() throws Exception {
        ShareLinkCreateActivity create = openCreateScreen();
        create.mBinding.confirmLayout.confirmButton.performClick();
        Intent[] next = new Intent[1];
        // Creation completes asynchronously; the started intent is polled and must target the
        // result screen.
        await(() -> (next[0] = shadowOf(create).getNextStartedActivity()) != null);
        assertEquals(ShareLinkResultActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(ShareLinkResultActivity.class, next[0]).setup().get();
    }

    @Test
    public void aFileTheBoxNoLongerHasGivesAnErrorAndNoLink() throws Exception {
        ShareLinkCreateActivity create = openCreateScreen();
        // Deleted after the create screen opens but before confirming, so creation asks the server
        // for a file it no longer has.
        new File(folder.getRoot(), "nas/Public/plan.txt").delete();
        create.mBinding.confirmLayout.confirmButton.performClick();
        await(() -> create.getViewModel().getResultState().getValue() != null);

        // The view model's result must carry code 5028; an error dialog shows, no result screen
        // starts and no link is cached.
        assertEquals(5028, create.getViewModel().getResultState().getValue().code);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(create).getNextStartedActivity());
        assertEquals(null, ShareLinkCache.link);
    }

    private static int status(String link) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
        try {
            // getResponseCode sends the request; disconnect in finally runs whether it returns or
            // throws.
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    private static void await(Supplier<Boolean> done) throws InterruptedException {
        // Deadline of 15 seconds; unlike a plain sleep loop, the condition is checked right after
        // each idle, so it returns as soon as posted work satisfies it.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.get()) {
                return;
            }
            Thread.sleep(20);
        }
        // Timing out fails the test directly rather than returning to the caller.
        throw new AssertionError("timed out");
    }

    private List<ShareFolderFile> rows(String name) throws InterruptedException {
        // A raw one-element array holds the result because Java cannot create a generic array; the
        // assignment is unchecked.
        List<ShareFolderFile>[] found = new List[1];
        await(() -> {
            FileListHost list = tab.getCurrentFragment();
            // Found only when the current list fragment has a view and already holds a row with
            // the name; otherwise null keeps the wait going.
            found[0] = list != null && list.getView() != null && named(list.getCurrentItems(), name) != null ? list.getCurrentItems() : null;
            return found[0] != null;
        });
        // Returns the whole current list, so callers take the row's index from it.
        return found[0];
    }

    private static ShareFolderFile named(List<ShareFolderFile> rows, String name) {
        for (ShareFolderFile row : rows) {
            // Exact, case-sensitive match on the file name; the first match wins, and null means
            // not found.
            if (name.equals(row.getFilename())) {
                return row;
            }
        }
        return null;
    }
}
