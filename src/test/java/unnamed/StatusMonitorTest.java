/*
 * Starts a NasServer on an empty folder, logs in with StatusLogin.login and runs an
 * EventRepository whose callback appends each status to seen. watch waits for the first None
 * status, then has the server raise a named event and waits for a status of the matching class.
 * await scans seen while idling the main looper and fails after twenty seconds, listing what it
 * saw. The timeout test expires the server's sessions before raising its event.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velveza.libraryasustorlogin.login.StatusLogin;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.monitor.data.Status;

import nasstub.NasServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The status monitor of a running login: EventRepository long-polls the NAS stand-in's events.cgi
 * and reports each state that the stand-in's admin hook sets.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusMonitorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;
    private EventRepository repository;
    /**
     * Every status reported is kept in arrival order; await looks through all of them, so a status
     * that came earlier still counts.
     */
    private final List<Status.NasStatus> seen = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        nas = NasServer.start(0, folder.newFolder("nas"), "admin", "admin");
    }

    /**
     * repository is still null if a test failed before creating it; when it exists, it is stopped
     * before the server goes down.
     */
    @After
    public void tearDown() {
        if (repository != null) {
            repository.stop();
        }
        nas.stop();
    }

    /** Runs the main looper (where statuses are told) until a status of the type comes. */
    private Status.NasStatus await(Class<?> type) throws InterruptedException {
        // The first status of the wanted type is returned, even one that arrived before this call.
        long until = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Status.NasStatus status : seen) {
                if (type.isInstance(status)) {
                    return status;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + seen);
    }

    private void watch(String event, Class<?> expected) throws Exception {
        // Each watch makes a new repository held in the field, so tearDown stops the one that ran.
        repository = new EventRepository(seen::add);
        repository.start(StatusLogin.login(nas));
        // The first reply tells the running box.
        await(Status.NasStatus.None.class);
        // Only after the first None is the event raised, so the expected status cannot be confused
        // with the initial reply.
        nas.raiseEvent(event);
        // The status must be of exactly the expected class, not merely assignable to it.
        assertEquals(expected, await(expected).getClass());
    }

    @Test
    public void rebootIsReported() throws Exception {
        watch("reboot", Status.NasStatus.Reboot.class);
    }

    @Test
    public void shutdownIsReported() throws Exception {
        watch("shutdown", Status.NasStatus.ShutDown.class);
    }

    @Test
    public void suspendIsReported() throws Exception {
        watch("suspend", Status.NasStatus.Suspend.class);
    }

    @Test
    public void firmwareUpdateIsReportedAfterAskingTheUpdateStatus() throws Exception {
        watch("adm_update", Status.NasStatus.AdmUpdate.class);
    }

    @Test
    public void volumeRemovalIsReported() throws Exception {
        watch("remove_volume", Status.NasStatus.RemoveVolume.class);
    }

    @Test
    public void endedSessionIsReportedAsTimeout() throws Exception {
        // This test only waits for a SessionTimeout after the sessions expire and a reboot is
        // raised; it does not check whether a Reboot status also arrives.
        repository = new EventRepository(seen::add);
        repository.start(StatusLogin.login(nas));
        await(Status.NasStatus.None.class);
        nas.expireSessions();
        nas.raiseEvent("reboot");
        await(Status.NasStatus.SessionTimeout.class);
    }
}
