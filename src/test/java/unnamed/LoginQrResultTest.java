/*
 * Builds a bare AppCompatActivity with the app theme and hosts a LoginFragment in it. Scanner
 * results are then handed to the fragment through LoginActivityResultHandler, as if the scanner
 * activity had just returned. The deliver helper waits for the fragment's progress dialog to
 * close, after which each test inspects the next activity Robolectric recorded as started. A text
 * extra under "qr" carries scanned text, while intent data holding a file Uri carries a picked
 * image.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velveza.aidata.plus.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The QR scanner's result on the login screen, as the scanner hands it back (LoginActivityResultHandler
 * with the result intent): a web address is opened outside the app, other text does nothing, and a
 * picked image has its QR code decoded.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginQrResultTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AppCompatActivity activity;
    private LoginFragment fragment;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so AppCompat views in the fragment can inflate with their
        // theme attributes.
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
        fragment = new LoginFragment();
        // commitNow attaches the fragment synchronously, and idling the main looper runs its
        // pending lifecycle work before any result arrives.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the result to the login screen and waits until the screen has taken it (progress gone). */
    private void deliver(Intent data) throws InterruptedException {
        // The request code is 0, and every result here is RESULT_OK.
        new LoginActivityResultHandler(fragment, 0).onResult(new ActivityResult(Activity.RESULT_OK, data));
        // The dialog must exist right after onResult, showing that the handler started its work.
        assertNotNull(fragment.dialog);
        // Waits up to ten seconds, sleeping 20 ms and idling the main looper on each pass, so work
        // posted back from another thread can finish and dismiss the dialog.
        long end = System.currentTimeMillis() + 10000;
        while (fragment.dialog.isShowing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails if the ten seconds ran out with the dialog still showing.
        assertFalse(fragment.dialog.isShowing());
    }

    @Test
    public void scannedUrlOpensTheBrowser() throws Exception {
        deliver(new Intent().putExtra("qr", "https://example.com/setup"));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://example.com/setup"), started.getData());
    }

    @Test
    public void otherScannedTextDoesNothing() throws Exception {
        deliver(new Intent().putExtra("qr", "NAS-1234 admin"));

        // Null means no activity was started at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void qrCodeInAPickedImageIsDecoded() throws Exception {
        // Each true module of the 200 by 200 matrix becomes an opaque black pixel and the rest
        // opaque white, giving the decoder a plain high-contrast code.
        BitMatrix matrix = new QRCodeWriter().encode("http://example.com/manual", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        // The bitmap is written as PNG at quality 100 into the temporary folder, so the picked
        // image is a real file on disk.
        File image = folder.newFile("qr.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        deliver(new Intent().setData(Uri.fromFile(image)));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Uri.parse("http://example.com/manual"), started.getData());
    }
}
