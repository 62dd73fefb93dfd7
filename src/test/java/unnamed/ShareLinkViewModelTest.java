/*
 * Calls ShareLinkViewModel.exportFile with a link of more than 4000 characters and waits for its
 * callback, which answers with a file and a code.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The share-link result screen's QR image export, where it fails. */
@RunWith(RobolectricTestRunner.class)
public class ShareLinkViewModelTest {
    @Test
    public void aLinkTooLongForAQrCodeReports9365AndWritesNothing() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        File image = new File(app.getCacheDir(), "sharelink/plan.txt.png");
        // heard[0] and heard[1] take the callback's file and code. The loop waits until a code
        // arrives or ten seconds pass, idling the main looper so a callback posted there can run.
        Object[] heard = new Object[2];
        new ShareLinkViewModel(app).exportFile(app, "plan.txt", "http://127.0.0.1/share/" + "x".repeat(4000), true,
                image.getPath(), (file, code) -> {
                    heard[0] = file;
                    heard[1] = code;
                    return null;
                });
        long until = System.currentTimeMillis() + 10000;
        while (heard[1] == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The callback gives no file and code 9365, and no image exists at the path that was
        // passed in.
        assertNull(heard[0]);
        assertEquals(9365, heard[1]);
        assertFalse(image.exists());
    }
}
