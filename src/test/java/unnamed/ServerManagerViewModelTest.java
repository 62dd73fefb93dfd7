/*
 * Seeds two saved logins into the login database, deletes one through
 * ServerManagerViewModel.applyServers, then takes the first list serverFlow emits to check that
 * only the other remains. After that it pumps the main looper until the done callback has run.
 * LoginDatabaseKt.instance is static state shared by every test in the run, so tearDown closes it
 * and clears the field.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Saved servers: deleting a saved login in this app removes it from the list the screen shows and
 * tells the sibling-app share, which then reports done.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerManagerViewModelTest {
    @After
    public void tearDown() {
        // Only a test that opened the database leaves instance set; clearing it after close keeps
        // later tests from reaching the closed database through the static field.
        if (LoginDatabaseKt.instance != null) {
            LoginDatabaseKt.instance.close();
            LoginDatabaseKt.instance = null;
        }
    }

    /**
     * The test deletes a new object with the same host id, not the inserted one, so it relies on
     * the delete matching stored rows by their fields rather than by object identity.
     */
    private static NasLoginInfoEntity saved(String hostId) {
        NasLoginInfoEntity entity = new NasLoginInfoEntity();
        entity.setHostId(hostId);
        entity.setAccount("admin");
        entity.setHost("127.0.0.1");
        return entity;
    }

    @Test
    public void deletedServerLeavesTheList() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        LoginDatabaseKt.getInstance(app).loginDao().insert(saved("host-1"));
        LoginDatabaseKt.getInstance(app).loginDao().insert(saved("host-2"));
        ServerManagerViewModel model = new ServerManagerViewModel(app);
        ArrayList<Object> chosen = new ArrayList<>();
        chosen.add(saved("host-1"));
        // A one-element array lets the lambda set the flag, since a Java lambda can only capture
        // effectively final locals.
        boolean[] done = new boolean[1];
        BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> model.applyServers(chosen, () -> done[0] = true, cont));
        // applyServers has finished by the time runBlocking returned, so the first list serverFlow
        // emits already reflects the deletion.
        List<NasLoginInfoEntity> left = (List<NasLoginInfoEntity>) BuildersKt.runBlocking(
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.first(model.serverFlow(), cont));
        assertEquals(1, left.size());
        assertEquals("host-2", left.get(0).getHostId());
        // The done callback can arrive later through the main looper, so this loop idles it every
        // 20 ms for up to 5 seconds; without idling, work posted to the main thread would not run
        // under Robolectric.
        long until = System.currentTimeMillis() + 5000;
        while (!done[0] && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done[0]);
    }
}
