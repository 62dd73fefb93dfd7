/*
 * Starts a local NAS server on a free port with account and password admin in a temporary folder,
 * and drives one ConnectionTask per test through its callback. `run` fills the login entity and
 * form values and calls ping. When the ping reports connected, Outcome starts the login, and the
 * first end callback releases a latch that the test waits on for up to 20 seconds. The tests then
 * check the filled login after a success, and the error code and its message after a wrong
 * password.
 */
package com.velveza.libraryasustorlogin.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;

import nasstub.NasServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * One connection attempt against the NAS stand-in: identify (ping), then login.cgi login.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port, which nas.port() reports for both the entity
        // and the base URL.
        nas = NasServer.start(0, folder.newFolder("nas"), "admin", "admin");
        context = ApplicationProvider.getApplicationContext();
    }

    @After
    public void tearDown() {
        // The server is stopped after each test so that its port is released before the next test
        // starts its own server.
        nas.stop();
    }

    /** What the task reported last. */
    private static final class Outcome implements ConnectionTask.TaskStatusCallback {
        /**
         * The count is 1, so whichever of onSuccess, onFailed or onLoginFailed fires first
         * releases the waiting test.
         */
        final CountDownLatch done = new CountDownLatch(1);
        LoginInfoEntity info;
        /**
         * errorCode stays 0 and success stays false unless the matching callback ran.
         */
        int errorCode;
        boolean success;

        @Override
        public void onStatusChange(ConnectionTask task, int status) {
            // As ConnectionCenter does: a ping that answers lets the task log in.
            if (status == ConnectionTask.CONNECTION_STATUS_CONNECTED) {
                // The login starts only from here, so the sequence is always ping first, then
                // start once the connected status arrives.
                task.start();
            }
        }

        @Override
        public void onSuccess(String type, LoginInfoEntity entity) {
            success = true;
            info = entity;
            done.countDown();
        }

        @Override
        public void onFailed(int error, LoginInfoEntity entity) {
            errorCode = error;
            done.countDown();
        }

        @Override
        public void onLoginFailed(int error, LoginInfoEntity entity) {
            errorCode = error;
            done.countDown();
        }
    }

    private Outcome run(String password) throws Exception {
        LoginInfoEntity entity = new LoginInfoEntity();
        entity.setHost("127.0.0.1");
        entity.setPort(String.valueOf(nas.port()));
        entity.setAccount("admin");
        // These are the form fields of a login typed in by the user; only the password differs
        // between the tests.
        Map<String, String> values = new HashMap<>();
        values.put("act", "login");
        values.put("account", "admin");
        values.put("password", password);
        values.put("two-step-auth", "true");
        values.put("stay", "yes");
        // The entity carries the host, port and account, and the URL gives the same address as the
        // base for the requests.
        ConnectionTask task = new ConnectionTask(context, ConnectionTask.CONNECTION_TYPE_USER_KEY_IN,
                "http://127.0.0.1:" + nas.port(), values, entity);
        Outcome outcome = new Outcome();
        task.setTaskStatusCallback(outcome);
        // ping is the only call the test makes itself; the login follows from the callback.
        task.ping();
        // The wait is limited to 20 seconds; on timeout the assertion fails with "no answer"
        // instead of hanging the test.
        assertTrue("no answer", outcome.done.await(20, TimeUnit.SECONDS));
        return outcome;
    }

    @Test
    public void logsInAndTakesTheBoxIdentity() throws Exception {
        Outcome outcome = run("admin");
        assertTrue("error " + outcome.errorCode, outcome.success);
        LoginInfoEntity info = outcome.info;
        assertNotNull(info.getSid());
        // The stored URL must be exactly the base URL passed to the task.
        assertEquals("http://127.0.0.1:" + nas.port(), info.getIpUrl());
        assertEquals("true", info.getIsAdministrators());
        assertNotNull(info.getHostId());
        assertNotNull(info.getIdentifyPassport());
    }

    @Test
    public void wrongPasswordReportsItsMessage() throws Exception {
        Outcome outcome = run("nope");
        // The server was started with password admin, so "nope" must come back as ERROR_CODE_5001,
        // and the helper must map that code to this message.
        assertEquals(LoginErrorHandleHelper.ERROR_CODE_5001, outcome.errorCode);
        assertEquals("The account or password is incorrect.",
                LoginErrorHandleHelper.getErrorMessage(context, outcome.errorCode));
    }
}
