/*
 * Checks RemoveVolumeViewModel while the server reports a volume removal. The test logs in, raises
 * a "remove_volume" event, and runs pollProgress on its own thread until the replay cache of
 * settingsProvider holds a value. That value must be 0. Clearing the events must then end the
 * polling within 10 seconds, with -1 left as the reported progress.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.velveza.libraryasustorlogin.login.StatusLogin;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;


import nasstub.NasServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The volume removal screen's model reports the box's removal progress from events.cgi and ends
 * with a negative progress once the box no longer reports the removal.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoveVolumeViewModelTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;

    @After
    public void tearDown() {
        AppConfig.loginInfo = null;
        nas.stop();
    }

    @Test
    public void reportsProgressUntilTheRemovalIsOver() throws Exception {
        nas = NasServer.start(0, folder.newFolder("nas"), "admin", "admin");
        AppConfig.loginInfo = StatusLogin.login(nas);
        nas.raiseEvent("remove_volume");
        RemoveVolumeViewModel model = new RemoveVolumeViewModel(ApplicationProvider.<Application>getApplicationContext());
        // pollProgress keeps running until the removal ends, so it is run inside runBlocking on a
        // separate thread while the test thread goes on. The raw Continuation cast passes the
        // coroutine's continuation to the suspend function.
        Thread poll = new Thread(() -> CoroutineBuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> model.pollProgress((Continuation) continuation)));
        poll.start();
        long until = System.currentTimeMillis() + 10000;
        // Waits up to 10 seconds for the first progress value to be emitted.
        while (model.settingsProvider.getReplayCache().isEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(50);
        }
        assertEquals(0, progress(model));
        nas.clearEvents();
        poll.join(10000);
        // The thread must have finished, which shows that polling stopped after the server stopped
        // reporting the removal.
        assertFalse(poll.isAlive());
        assertEquals(-1, progress(model));
    }

    private static int progress(RemoveVolumeViewModel model) {
        // Reads the first entry of the replay cache. The test expects it to be the latest value, 0
        // during the removal and -1 after it.
        return ((Number) ((RemoveVolumeProgress) model.settingsProvider.getReplayCache().get(0)).value).intValue();
    }
}
