/*
 * Logs in to a device by racing several network routes at once and reporting the first that works.
 * start builds one ConnectionTask per usable address (configured host, each LAN IP, WAN IP, DDNS
 * name and a cloud-ID domain) and pings them all with one shared callback. The first task whose
 * ping reports status 0 stops the others and goes on to log in. When a cloud ID is set, a tunnel
 * helper also runs; once its server replies, the entity's ports and addresses are updated and the
 * pool is rebuilt without tunneling. A successful tunnel adds a further task on a loopback
 * address.
 */
package com.velveza.libraryasustorlogin.login;

import android.content.Context;

import com.velveza.libraryasustorlogin.log.LogTool;
import com.velveza.libraryasustorlogin.login.bean.P2PObject;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.ParsingTool;
import com.velveza.libraryasustorlogin.utilities.UtilTool;
import com.zenvivio.liborbwebiot.ZenvivioP2PManager;
import com.zenvivio.m2m.P2PManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ConnectionCenter {
    private static final String TAG = ConnectionCenter.class.getSimpleName();

    private LoginInfoEntity mLoginInfoEntity;
    private CloudIdConnectionHelper mCloudIdConnectionHelper;
    private Context mContext;
    /**
     * Counts failures reported through the shared callback's onFailed; reset at each start and
     * when the final failure is passed on.
     */
    private int failedCount = 0;
    /**
     * Set when any task succeeds and never cleared here, so after that the later failures and
     * tunnel results are dropped.
     */
    private boolean isLoginSuccess = false;
    private P2PObject mP2pObject;
    /**
     * Kept outside mConnectionTaskPool, so it is stopped by name in stop and stopOtherTask rather
     * than by the pool loops.
     */
    private ConnectionTask mTunnelingConnectionTask;
    private ConnectionStatusListener mListener;

    /**
     * Extra failure the threshold waits for when tunneling has been started, so the final failure
     * is not reported before the tunnel path has also failed.
     */
    private int mCloudIdTaskCount = 0;
    /**
     * One callback instance is given to every pooled task and to the tunneling task, so all of
     * them share the counters above.
     */
    private ConnectionTask.TaskStatusCallback mTaskStatusCallback = new ConnectionTask.TaskStatusCallback() {
        @Override
        public void onSuccess(String protocol, LoginInfoEntity loginInfoEntity) {
            isLoginSuccess = true;
            // For one specific app package, a login whose entity is not an administrator is turned
            // into error 9202. isLoginSuccess is already true at that point, so later failures
            // stay silent.
            if (mContext.getPackageName().equals("as.arc.aicontrol")) {
                if (loginInfoEntity.getIsAdministrators().equals("false")) {
                    mListener.onFailed(9202, loginInfoEntity);
                    return;
                }
            }
            LogTool.e(TAG, "Login success. Connection type:" + protocol);

            if (loginInfoEntity != null) {
                String ipUrl = loginInfoEntity.getIpUrl();
                if (ipUrl != null && ipUrl.startsWith("https")) {
                    loginInfoEntity.setLoginByHttps(true);
                } else {
                    loginInfoEntity.setLoginByHttps(false);
                }
            }
            mListener.onSuccess(loginInfoEntity);
        }

        @Override
        public void onStatusChange(ConnectionTask task, int status) {
            // Only status 0 is handled; it routes the task into stopOtherAndStart, which logs it
            // as a ping success and begins the login.
            switch (status) {
                case 0:
                    stopOtherAndStart(task);
                    break;
            }
        }

        @Override
        public void onFailed(int error, LoginInfoEntity loginInfoEntity) {
            failedCount++;
            // The listener hears one failure only after every route has failed. For example, with
            // a host, two LAN IPs and a cloud ID with tunneling, the pool holds 4 tasks,
            // mCloudIdTaskCount is 1, and the fifth failure is the one reported.
            if (failedCount >= (mConnectionTaskPool.size() + mCloudIdTaskCount)) {
                if (!isLoginSuccess) {
                    failedCount = 0;
                    mListener.onFailed(error, loginInfoEntity);
                }
            }
        }

        @Override
        public void onLoginFailed(int error, LoginInfoEntity loginInfoEntity) {
            // Unlike onFailed, nothing is counted here: a login rejection from any task is passed
            // straight on unless a login already succeeded.
            if (isLoginSuccess) {
                return;
            }
            mListener.onFailed(error, loginInfoEntity);
        }
    };
    private ArrayList<ConnectionTask> mConnectionTaskPool = new ArrayList<>();

    public ConnectionCenter(Context context, LoginInfoEntity loginInfoEntity) {
        mLoginInfoEntity = loginInfoEntity;
        mContext = context;
    }

    /**
     * Stops pooled tasks, the cloud-ID helper and the tunnel task; fields are left as they are, so
     * start can be called again.
     */
    public void stop() {
        // 終止所有未完成的Task
        for (ConnectionTask task : mConnectionTaskPool) {
            task.stop();
        }

        if (mCloudIdConnectionHelper != null) {
            mCloudIdConnectionHelper.stop();
        }

        if(mTunnelingConnectionTask != null){
            mTunnelingConnectionTask.stop();
        }
    }

    /**
     * Public entry point, which always allows tunneling. The listener must be set before any task
     * reports back, since every callback path uses it.
     */
    public void start(ConnectionStatusListener listener) {
        mListener = listener;
        start(true);
    }

    private Map<String, String> getLoginValueMap() {
        // The account is sent lower-cased, and the stored password is decoded before it is put in
        // the map.
        String user = mLoginInfoEntity.getAccount().toLowerCase();
        String password = ParsingTool.decodePasswordByAES(mContext,mLoginInfoEntity.getPassword());
        Map<String, String> loginValue = new HashMap<>();
        loginValue.put("act", "login");
        loginValue.put("account", user);
        loginValue.put("stay", "yes");

        // A non-empty passport takes the place of the password and sends "two-step-auth" as
        // "false". Otherwise the password is sent with "true".
        if (mLoginInfoEntity.getPassport() != null &&
                !mLoginInfoEntity.getPassport().equalsIgnoreCase("")) {
            loginValue.put("passport", mLoginInfoEntity.getPassport());
            loginValue.put("two-step-auth", "false");
        } else {
            loginValue.put("password", password);
            loginValue.put("two-step-auth", "true");
        }


        if (mLoginInfoEntity.getVerifyCode() != null &&
                !mLoginInfoEntity.getVerifyCode().equals("")) {
            loginValue.put("verifycode", mLoginInfoEntity.getVerifyCode());
        }

        return loginValue;
    }

    private String urlParser(String protocol, String ip, String port) {
        String url;
        if (UtilTool.isIpv6(ip)) {
            url = protocol + "[" + ip + "]" + ":" + port;
        } else {
            url = protocol + ip + ":" + port;
        }
        return url;
    }

    /**
     * Rebuilds and pings the whole pool. needTunneling is false only when goTunneling calls this
     * again, so the tunnel helper is not started a second time.
     */
    private void start(boolean needTunneling) {
        failedCount = 0;
        // Old tasks are stopped before the list is cleared; otherwise they would keep running and
        // could still call the shared callback.
        for (ConnectionTask oldTask : mConnectionTaskPool) {
            oldTask.stop();
        }
        mConnectionTaskPool.clear();
        Map<String, String> loginValueSet;
        // Built once and handed to every pooled task.
        loginValueSet = getLoginValueMap();

        String protocol;
        if (mLoginInfoEntity.isUseHttps()) {
            protocol = "https://";
        } else {
            protocol = "http://";
        }

        // The configured host route uses the plain port. The routes below use the
        // protocol-specific port.
        String port = mLoginInfoEntity.getPort();

        // 外網
        try {
            // Each route takes its own clone of the entity to carry its url. A clone failure only
            // logs and skips that route.
            LoginInfoEntity backupInfoEntity = (LoginInfoEntity) mLoginInfoEntity.clone();
            if (backupInfoEntity.getHost() != null &&
                    !backupInfoEntity.getHost().equals("")) {
                String url = urlParser(protocol, backupInfoEntity.getHost(), port);
                ConnectionTask task = new ConnectionTask(mContext,
                        "user",
                        url,
                        loginValueSet,
                        backupInfoEntity);
                mConnectionTaskPool.add(task);
            }
        } catch (Exception e) {
            LogTool.e(TAG, e.getMessage());
        }

        // Falls back to the plain port when the protocol-specific one is null or empty. For
        // example, with HTTPS on, portHttps "" and port "8001", the LAN, WAN, DDNS and cloud-ID
        // routes use 8001.
        if (mLoginInfoEntity.isUseHttps()) {
            port = mLoginInfoEntity.getPortHttps();
            if (port == null || port.equals("")) {
                port = mLoginInfoEntity.getPort();
            }
        } else {
            port = mLoginInfoEntity.getPortHttp();
            if (port == null || port.equals("")) {
                port = mLoginInfoEntity.getPort();
            }
        }

        // LAN
        try {
            LoginInfoEntity backupInfoEntity = (LoginInfoEntity) mLoginInfoEntity.clone();

            if (backupInfoEntity.getIpArray() != null) {
                String ips[] = ParsingTool.convertStringToArray(backupInfoEntity.getIpArray());
                for (String ip : ips) {
                    if (!ip.equals("0.0.0.0")) {
                        String url = urlParser(protocol, ip, port);
                        backupInfoEntity.setIpUrl(url);
                        ConnectionTask task;
                        task = new ConnectionTask(mContext, "lan", url, loginValueSet, backupInfoEntity);
                        mConnectionTaskPool.add(task);
                    }
                }
            }
        } catch (Exception e) {
            LogTool.e(TAG, e.getMessage());
        }

        // WAN IP
        try {
            LoginInfoEntity backupInfoEntity = (LoginInfoEntity) mLoginInfoEntity.clone();
            if (backupInfoEntity.getWanIp() != null &&
                    !backupInfoEntity.getWanIp().equals("") &&
                    !backupInfoEntity.getWanIp().equals("0.0.0.0")) {
                String url = urlParser(protocol, backupInfoEntity.getWanIp(), port);
                ConnectionTask task = new ConnectionTask(mContext, "wan", url, loginValueSet, backupInfoEntity);
                mConnectionTaskPool.add(task);
            }
        } catch (Exception e) {
            LogTool.e(TAG, e.getMessage());
        }

        // DDNS
        try {
            LoginInfoEntity backupInfoEntity = (LoginInfoEntity) mLoginInfoEntity.clone();
            if (backupInfoEntity.getDdns() != null &&
                    !backupInfoEntity.getDdns().equals("")) {
                String url = urlParser(protocol, backupInfoEntity.getDdns(), port);
                ConnectionTask task = new ConnectionTask(mContext, "ddns", url, loginValueSet, backupInfoEntity);
                mConnectionTaskPool.add(task);
            }
        } catch (Exception e) {
            LogTool.e(TAG, e.getMessage());
        }

        // Cloud ID domain
        if (mLoginInfoEntity.getCloudId() != null &&
                !mLoginInfoEntity.getCloudId().equals("")) {
            try {
                LoginInfoEntity backupInfoEntity = (LoginInfoEntity) mLoginInfoEntity.clone();
                // The cloud ID is turned into a host name under a fixed domain, and that name is
                // reached like any other route.
                String url = urlParser(protocol, backupInfoEntity.getCloudId() + ".myasustor.com", port);
                backupInfoEntity.setIpUrl(url);
                ConnectionTask task = new ConnectionTask(mContext, "myasustor", url, loginValueSet, backupInfoEntity);
                mConnectionTaskPool.add(task);
            } catch (Exception e) {
                LogTool.e(TAG, e.getMessage());
            }

            if (needTunneling) {
                mCloudIdTaskCount = 1;
                try {
                    goTunneling();
                } catch (Exception e) {
                    LogTool.e(TAG, e.getMessage());
                }
            }
        }

        // Start all the task
        for (ConnectionTask task : mConnectionTaskPool) {
            task.setTaskStatusCallback(mTaskStatusCallback);
            task.ping();
        }
    }

    /**
     * Synchronized so that two tasks whose pings succeed together cannot both stop each other and
     * start. A task already stopped by an earlier winner returns without logging in.
     */
    private synchronized void stopOtherAndStart(ConnectionTask task) {
        LogTool.e(TAG, task.getConnectionType() + " ping success,start to login.");

        if (task.isNeedsToStop()) {
            return;
        }

        stopOtherTask(task);

        task.start();
    }

    /**
     * Stops every other pooled task. The tunnel side is kept only when the winner is the tunnel
     * task itself.
     */
    private void stopOtherTask(ConnectionTask task) {

        for (ConnectionTask checkTask : mConnectionTaskPool) {
            if (checkTask != task) {
                checkTask.stop();
            }
        }

        // 非cloudid tunneling連線，請關閉cloudidHelper以及tunneling
        if (!task.getConnectionType().equals("cloudid")) {
            if (mTunnelingConnectionTask != null) {
                mTunnelingConnectionTask.stop();
            }
            if (mCloudIdConnectionHelper != null) {
                mCloudIdConnectionHelper.stop();
            }
        }
    }

    /**
     * Works on a clone for the helper. The success callback writes the server's data into
     * mLoginInfoEntity itself, so the next start(false) reads the new values.
     */
    private void goTunneling() throws Exception {
        LogTool.e(TAG, "start go tunneling");
        LoginInfoEntity backupInfoEntity = (LoginInfoEntity) mLoginInfoEntity.clone();

        mCloudIdConnectionHelper = new CloudIdConnectionHelper(mContext, backupInfoEntity);
        mCloudIdConnectionHelper.connectToEzConnectServer(backupInfoEntity.getCloudId(), new CloudIdConnectionHelper.TunnelStatusListener() {
            @Override
            public void onConnectToServerSuccess(P2PObject p2PObject) {
                mP2pObject = p2PObject;
                // With no infos, nothing is updated and the pool is not rebuilt.
                if (mP2pObject.getInfos() != null) {
                    int httpsInteger = mP2pObject.getInfos().getAdm_https();
                    int httpInteger = mP2pObject.getInfos().getAdm_http();
                    // A port of 0 is stored as "", which makes start fall back to getPort(); a
                    // port of 443 is stored as "443".
                    String https = httpsInteger == 0 ? "" : String.valueOf(httpsInteger);
                    String http = httpInteger == 0 ? "" : String.valueOf(httpInteger);

                    mLoginInfoEntity.setP2pSid(mP2pObject.getInfos().getP2p_sid());
                    mLoginInfoEntity.setPortHttp(http);
                    mLoginInfoEntity.setPortHttps(https);
                    mLoginInfoEntity.setWanIp(mP2pObject.getInfos().getWan_ip());
                    // Only the first reported LAN address is kept, replacing whatever IP array was
                    // stored before.
                    if (mP2pObject.getInfos().getLan_ip() != null &&
                            mP2pObject.getInfos().getLan_ip().size() > 0 &&
                            mP2pObject.getInfos().getLan_ip().get(0) != null &&
                            mP2pObject.getInfos().getLan_ip().get(0).getIp() != null) {
                        String[] lanIps = new String[]{String.valueOf(mP2pObject.getInfos().getLan_ip().get(0).getIp())};
                        String ip = ParsingTool.convertArrayToString(lanIps);
                        mLoginInfoEntity.setIpArray(ip);
                    }

                    if (mP2pObject.getInfos().getIdentify() != null) {
                        String identifyMessage = mP2pObject.getInfos().getIdentify().getMessage();
                        String identifyPassport = mP2pObject.getInfos().getIdentify().getPassport();

                        mLoginInfoEntity.setIdentifyMessage(identifyMessage);
                        mLoginInfoEntity.setIdentifyPassport(identifyPassport);
                    }
                    LogTool.e(TAG, "Connect to EzConnectServer success. Start to retry other task");
                    // Rebuilding resets failedCount and restarts all routes with the new ports and
                    // addresses, while mCloudIdTaskCount stays 1.
                    start(false);
                }
            }

            @Override
            public void onTunnelSuccess(int module, LoginInfoEntity loginInfoEntity, boolean isHttps) {

                // Needs the earlier server reply, since its session id selects the P2P manager
                // whose port map gives the local port.
                if (mP2pObject != null) {

                    if (isLoginSuccess) {
                        return;
                    }
                    P2PManager p2p_manager = ZenvivioP2PManager.getInstance().getP2PManagerFromID(mP2pObject.getInfos().getP2p_sid());
                    String protocol = isHttps ? "https://" : "http://";
                    // The tunnel is reached through the local port that the manager's map holds
                    // for this module.
                    String port = String.valueOf(p2p_manager.mPortMapList.get(module));
                    String url = urlParser(protocol, "127.0.0.1", port);
                    mTunnelingConnectionTask = new ConnectionTask(mContext,
                            "cloudid",
                            url,
                            getLoginValueMap(),
                            loginInfoEntity);

                    mTunnelingConnectionTask.setTaskStatusCallback(mTaskStatusCallback);
                    mTunnelingConnectionTask.ping();
                } else {
                    // With no server reply stored, the tunnel counts as one ordinary failure
                    // toward the threshold.
                    mTaskStatusCallback.onFailed(9207, loginInfoEntity);
                    LogTool.e(TAG, "tunnel success but p2p object is null.");
                }

            }

            @Override
            public void onFailed(int errorCode, String error_msg, LoginInfoEntity loginInfoEntity) {
                LogTool.e(TAG, "tunnel failed. errorCode:" + errorCode + " error message:" + error_msg);
                // Tunnel failures count toward the same threshold as pooled task failures.
                mTaskStatusCallback.onFailed(errorCode, loginInfoEntity);
            }
        });
    }

    /**
     * Receives the single final result of a start: one success, or a failure with an error code.
     */
    public interface ConnectionStatusListener {
        void onSuccess(LoginInfoEntity loginInfoEntity);

        void onFailed(int error, LoginInfoEntity loginfoEntity);

    }
}
