package com.velveza.aidata.plus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.velveza.libraryasustorlogin.share.ShareDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The launcher's step before the main screen (LauncherActivity / LauncherResultCallback hand their
 * continuation to ShareDatabaseHelper.handleSyncLoginInfo): with this app the only one of its family
 * installed and no sync choice stored, the step asks nothing and goes on exactly once.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherLoginSyncStepTest {
    @Test
    public void loneAppGoesOnOnceWithoutAsking() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger done = new AtomicInteger();

        ShareDatabaseHelper.getInstance().handleSyncLoginInfo(activity, done::incrementAndGet);

        long deadline = System.currentTimeMillis() + 5000;
        while (done.get() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, done.get());
    }
}
