/*
 * Gives status tests a logged-in session. `login` runs the same ping-then-start sequence on a
 * ConnectionTask with account and password admin, and waits on a one-count latch for any end
 * callback. It fails the test unless onSuccess delivered a login. The answer is then copied into a
 * NasLoginInfoEntity with the fixed credentials and address.
 */
package com.velveza.libraryasustorlogin.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import nasstub.NasServer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The status tests' login: the app's ConnectionTask against the NAS stand-in. */
public final class StatusLogin {
    /**
     * The class has no instances; it holds only the static login.
     */
    private StatusLogin() {
    }

    /** Logs in with the app's ConnectionTask, as the login screen does, and gives the login. */
    public static NasLoginInfoEntity login(NasServer nas) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        LoginInfoEntity entity = new LoginInfoEntity();
        entity.setHost("127.0.0.1");
        entity.setPort(String.valueOf(nas.port()));
        entity.setAccount("admin");
        Map<String, String> values = new HashMap<>();
        values.put("act", "login");
        values.put("account", "admin");
        values.put("password", "admin");
        values.put("two-step-auth", "true");
        values.put("stay", "yes");
        // The password is fixed to admin, so callers must start the server with admin/admin
        // credentials or the login fails.
        ConnectionTask task = new ConnectionTask(context, ConnectionTask.CONNECTION_TYPE_USER_KEY_IN,
                "http://127.0.0.1:" + nas.port(), values, entity);
        final CountDownLatch done = new CountDownLatch(1);
        // The one-element array lets the anonymous callback, which can capture only effectively
        // final locals, hand the entity back.
        final LoginInfoEntity[] result = new LoginInfoEntity[1];
        task.setTaskStatusCallback(new ConnectionTask.TaskStatusCallback() {
            @Override
            public void onStatusChange(ConnectionTask t, int status) {
                if (status == ConnectionTask.CONNECTION_STATUS_CONNECTED) {
                    // The login starts only after the ping reports connected.
                    t.start();
                }
            }

            @Override
            public void onSuccess(String type, LoginInfoEntity info) {
                result[0] = info;
                done.countDown();
            }

            @Override
            public void onFailed(int error, LoginInfoEntity info) {
                // The failure callbacks release the latch without setting the result, so the
                // assertNotNull below reports "login failed" instead of the wait timing out.
                done.countDown();
            }

            @Override
            public void onLoginFailed(int error, LoginInfoEntity info) {
                done.countDown();
            }
        });
        task.ping();
        assertTrue("no login answer", done.await(20, TimeUnit.SECONDS));
        assertNotNull("login failed", result[0]);
        // The host id, server name, session id and URL come from the server's answer; the account,
        // password, host and port repeat the values used for the request.
        NasLoginInfoEntity login = new NasLoginInfoEntity();
        login.setHostId(result[0].getHostId());
        login.setAccount("admin");
        login.setPassword("admin");
        login.setHost("127.0.0.1");
        login.setPort(String.valueOf(nas.port()));
        login.setServerName(result[0].getServerName());
        login.setSid(result[0].getSid());
        login.setIpUrl(result[0].getIpUrl());
        return login;
    }

}
