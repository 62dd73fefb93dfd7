/*
 * Sets up a tunnelled connection for one session, maps each remote port in its table to a local
 * port, optionally runs an authorization request, and measures round-trip time over a command
 * channel. StartConnect checks the domain and session ID, then runs ConnectAsyncTask on a shared
 * executor. Its background step calls the tunnel API, retrying with growing timeouts, and maps
 * every port. Back on the UI thread the error code goes to m2mResultListener, which either starts
 * authorization or reports to the ConnectionResultListener. StartCMDTest later pings over the
 * mapped 9002 port, and CloseConnect sets mCanceled, which the background loops poll.
 */
package com.zenvivio.m2m;

import android.os.AsyncTask;
import android.util.ArrayMap;
import android.util.SparseIntArray;

import com.zenvivio.Log.CMDTask;
import com.zenvivio.Log.LogObject;
import com.zenvivio.liborbwebiot.CgiRequest;
import com.zenvivio.liborbwebiot.CgiRequestTask;
import com.zenvivio.liborbwebiot.request.RequestExecutors;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields here are read and written by the AsyncTask worker, the UI thread, the StartCMDTest thread
 * and request callbacks, with no locking beyond StartCMDTest itself.
 */
public class ORBConnectTask {

    /**
     * Receives the code left in mErrorcode when ConnectAsyncTask completes; m2mResultListener is
     * its only implementation.
     */
    private interface M2MResultListener {
        void onComplete(int code);
    }

    /**
     * Gets the final outcome of a StartConnect call, including the synchronous validation failures
     * 3100 and 3003.
     */
    public interface ConnectionResultListener {
        void onComplete(ORBConnectTask task, ErrorObject errorObject);
    }

    /**
     * Called once finishSpeedTest has filled speedObject with Min, Max and Avg.
     */
    public interface SpeedTimeListener {
        void onComplete(ORBConnectTask task);
    }

    public interface ConnectionLostListener {
        void onConnectionLost(String sessionId, int reason);
    }

    /**
     * Gets the pass flag and the STATUS code (or -100 / -3) from the authorization reply.
     */
    public interface AuthResultListener {
        void onAuthDone(boolean success, int errorCode);
    }

    private String logPrefix;
    /**
     * Also forms _keyId and tags every log line through logMessage.
     */
    public String SessionID;
    private String domain;
    private String account;
    private String password;
    /**
     * True only when the connect object carries both an account and a password; it also makes the
     * constructor add port 9001.
     */
    private boolean authEnabled;

    /**
     * Second field of a successful tunnel reply; mappings, authorization and stopTunnel all need
     * it.
     */
    public String serverId;
    public String peerAddress;

    // port mapping table: remote port -> local port
    private SparseIntArray portMap;

    /**
     * Set in onPreExecute; getConnectTime measures from here.
     */
    private long startTimeMs;
    private long endTimeMs;
    /**
     * Set on the first getConnectTime call and read by stopTunnel to log the session length, then
     * zeroed so that length is logged once.
     */
    private long connectedAtMs;

    /**
     * Bit 8 picks a short first timeout; any value above 0 uses startConnClient2 and 0 uses
     * startClientLan; value 1 disables retries and most connect logging.
     */
    public int connect_mode;
    /**
     * Stays -1 until a tunnel comes up; a positive value is what StartCMDTest and stopTunnel treat
     * as connected.
     */
    public int m2mConnectionType = -1;
    /**
     * Holds the last tunnel, mapping or auth code; 0 means success.
     */
    public int mErrorcode;

    /**
     * Polled by the connect loop, tryMapPort and callbacks so work stops once CloseConnect has
     * run.
     */
    public boolean mCanceled;
    private String extraInfo = null;
    /**
     * Session ID joined to the mode, e.g. "abc" with mode 3 gives "abc-3".
     */
    public String _keyId;

    private ConnectionResultListener connectListener = null;
    private SpeedTimeListener speedListener = null;
    private CMDTask cmdTask = null;

    public SpeedObject speedObject = null;

    /**
     * Zero until getConnectTime first runs; later calls return the same value.
     */
    private long cachedConnectTime = 0L;
    /**
     * Lets the anonymous listeners hand this instance to ConnectionResultListener.
     */
    private ORBConnectTask self;
    private ConnectAsyncTask connectTask = null;
    private TunnelAPIs tunnelApi;

    // local port number seeds
    private static int portSeed = 0;

    // ping speed map
    private ArrayMap<String, SpeedObject> pingSpeeds = null;

    /**
     * A 0 code with authEnabled does not report yet: startAuth returns 0 once its request is sent,
     * and the final result comes through authListener. Only a negative return (port 9001 unmapped)
     * reports -100 here; every other case forwards the tunnel code.
     */
    private M2MResultListener m2mResultListener = new M2MResultListener() {
        @Override
        public void onComplete(int m2mResult) {
            if (mCanceled) { CloseConnect(); return; }

            if (m2mResult == 0 && authEnabled) {
                int authResult = startAuth();
                if (authResult < 0) {
                    mErrorcode = authResult;
                    if (connectListener != null) {
                        connectListener.onComplete(self, new ErrorObject().getErrorObject(-100, "auth error."));
                    }
                }
            } else {
                if (connectListener != null) {
                    connectListener.onComplete(self, new ErrorObject().getErrorObject(m2mResult, null));
                }
            }
        }
    };

    /**
     * Success overwrites mErrorcode with 0, so the listener never sees an earlier nonzero code
     * after a passed authorization.
     */
    private AuthResultListener authListener = new AuthResultListener() {
        @Override
        public void onAuthDone(boolean success, int errorCode) {
            if (success) {
                mErrorcode = 0;
            } else {
                mErrorcode = errorCode;
            }
            if (connectListener != null) {
                connectListener.onComplete(self, new ErrorObject().getErrorObject(mErrorcode, null));
            }
        }
    };

    /**
     * The Boolean result means "report to the listener": FALSE after a cancel or with no tunnel
     * API, TRUE otherwise, including tunnel or mapping failures.
     */
    private class ConnectAsyncTask extends AsyncTask<Integer, Integer, Boolean> {

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the worker, so the cancel flag and start clock are set
            // before the first tunnel call.
            mCanceled = false;
            startTimeMs = System.currentTimeMillis();
        }

        @Override
        protected Boolean doInBackground(Integer... params) {

            // With bit 8 set the first attempt waits 2000 ms, and the backoff below raises later
            // ones to 5000 and then 10000; without it every attempt waits 10000 ms.
            int timeoutMs = (ORBConnectTask.this.connect_mode & 8) > 0 ? 2000 : 10000;
            String[] res1 = null;
            ORBConnectTask.this.mErrorcode = 0;

            int tryCount = 0;
            while (ORBConnectTask.this.tunnelApi != null) {
                ORBConnectTask.this.logMessage(ORBConnectTask.this.logPrefix, "StartConnect(" + tryCount + ") " + ORBConnectTask.this.domain);
                // The reply is a comma-separated string, split below.
                String tmp = ORBConnectTask.this.connect_mode > 0 ? ORBConnectTask.this.tunnelApi.startConnClient2(timeoutMs, ORBConnectTask.this.SessionID, ORBConnectTask.this.domain, ORBConnectTask.this.connect_mode) : ORBConnectTask.this.tunnelApi.startClientLan(ORBConnectTask.this.SessionID);

                // A reply such as "0,id" gives mErrorcode 0 and serverId "id"; a nonzero first
                // field leaves serverId unchanged.
                res1 = tmp.split(",");
                ORBConnectTask.this.mErrorcode = Integer.parseInt(res1[0]);
                if (ORBConnectTask.this.mErrorcode == 0) {
                    ORBConnectTask.this.serverId = res1[1];
                    ORBConnectTask.this.m2mConnectionType = ORBConnectTask.this.tunnelApi.GetClientTunnelConnType(ORBConnectTask.this.serverId);
                    ORBConnectTask.this.peerAddress = ORBConnectTask.this.tunnelApi.GetClientTunnelPeerAddress(ORBConnectTask.this.serverId);
                    ORBConnectTask.this.logMessage(ORBConnectTask.this.logPrefix, "peer ip " + ORBConnectTask.this.peerAddress);

                    // add all port mappings
                    for (int i = 0; i < ORBConnectTask.this.portMap.size(); i++) {
                        if (ORBConnectTask.this.mCanceled) {
                            ORBConnectTask.this.CloseConnect();
                            return Boolean.FALSE;
                        }
                        // Replacing the value of a key that is already present keeps indexes
                        // stable, so keyAt(i) stays valid while the loop writes the found local
                        // port back.
                        int idvrPort = ORBConnectTask.this.portMap.keyAt(i);
                        int localPort = ORBConnectTask.this.tryMapPort(idvrPort, nextLocalPort());
                        if (localPort > 0) {
                            ORBConnectTask.this.portMap.put(idvrPort, localPort);
                            
                        } else {
                            // One unmapped port tears down the whole tunnel; TRUE is returned so
                            // onPostExecute still reports -100.
                            ORBConnectTask.this.CloseConnect();
                            ORBConnectTask.this.mErrorcode = -100;
                            return Boolean.TRUE;
                        }
                    }
                    // All ports mapped, so the retry loop ends with mErrorcode 0.
                    break;

                } else if (ORBConnectTask.this.mCanceled) {
                    ORBConnectTask.this.CloseConnect();
                    return Boolean.FALSE;

                } else {
                    // Elapsed milliseconds since onPreExecute, used by the 3001 rule.
                    long nowTimeMs = System.currentTimeMillis() - ORBConnectTask.this.startTimeMs;
                    // Stops retrying at once for 1003 or 1007, for 1005 from the second attempt
                    // on, for 3001 after 11 s, and for mode 1 after any failure.
                    boolean hasTunnelError = ORBConnectTask.this.mErrorcode == 1003 || ORBConnectTask.this.mErrorcode == 1007 ||
                            (ORBConnectTask.this.mErrorcode == 1005 && tryCount > 0) ||
                            (ORBConnectTask.this.mErrorcode == 3001 && nowTimeMs > 11000) ||
                            ORBConnectTask.this.connect_mode == 1;
                    if (hasTunnelError) {
                        break;
                    }
                    tryCount++;
                    // timeout backoff
                    if (timeoutMs == 5000) timeoutMs = 10000;
                    if (timeoutMs == 2000) timeoutMs = 5000;
                    // Caps the work at three attempts (tryCount 0, 1, 2).
                    if (tryCount > 2) {
                        break;
                    }
                }
            }

            // the loop only ends without a break when there is no tunnel API
            if (ORBConnectTask.this.tunnelApi == null) {
                // No tunnel API means nothing was tried, so nothing is reported.
                return Boolean.FALSE;
            }

            // Failed connections are logged here; successful ones are logged later by StartCMDTest
            // or finishSpeedTest. getConnectTime caches its value, so whichever call comes first
            // fixes the recorded time.
            if ((ORBConnectTask.this.m2mConnectionType <= 0) &&
                (ORBConnectTask.this.connect_mode != 1)) {
                LogObject.P2PConnectInfo(ORBConnectTask.this.SessionID, ORBConnectTask.this.getConnectTime(), ORBConnectTask.this.mErrorcode, ORBConnectTask.this.m2mConnectionType, ORBConnectTask.this.connect_mode, 0, ORBConnectTask.this.extraInfo, ORBConnectTask.this.domain);
            }

            return Boolean.TRUE;
        }

        @Override
        protected void onPostExecute(Boolean completed) {
            // mErrorcode could be set to error code reported in doInBackground.
            if (completed) {
                // On FALSE nothing reaches the listener and connectTask is left set; on TRUE the
                // code goes to m2mResultListener.
                if (m2mResultListener != null) {
                    m2mResultListener.onComplete(mErrorcode);
                }
                ORBConnectTask.this.connectTask = null;
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    //----------------------------- public ------------------------------------------

    public ORBConnectTask(int connMode, ORBConnectObject connObj, ConnectionResultListener cnl, SpeedTimeListener stl, String extInfo) {

        // Reads rdz_ip as the domain and adds ports 9001/9002 to the caller's own mPorts list.
        final ORBConnectObject obj = connObj;

        extraInfo = extInfo;
        mCanceled = false;

        domain = obj.rdz_ip;
        SessionID = obj.SessionID;
        // Port 9001 is needed by startAuth, so it is added only when credentials exist; contains()
        // keeps it from being added twice.
        if (obj.m2m_account != null && obj.m2m_password != null) {
            account = obj.m2m_account;
            password = obj.m2m_password;
            // add authorization port
            if (!obj.mPorts.contains(9001))
                obj.mPorts.add(9001);
            authEnabled = true;
        } else {
            account = null;
            password = null;
            authEnabled = false;
        }

        // add command port
        if (!obj.mPorts.contains(9002))
            obj.mPorts.add(9002);
        // Every requested port starts at -1 (unmapped); duplicate ports collapse into one key.
        portMap = new SparseIntArray();
        portMap.clear();
        for (Integer port : obj.mPorts) {
            portMap.put(port, -1);
        }

        connectListener = cnl;
        speedListener = stl;
        connect_mode = connMode;

        _keyId = SessionID +"-"+ connMode;
        // Each log line starts with this prefix, e.g. "[M2MTask] abc-3 ".
        logPrefix = "[M2MTask] " + _keyId + " ";

        // Each task gets its own TunnelAPIs instance; it stays null-checked across the code.
        tunnelApi = new TunnelAPIs();
        this.self = this;
    }

    /**
     * The synchronized block covers only creating and resetting speedObject; the ping work runs on
     * a new thread after the method returns.
     */
    public synchronized void StartCMDTest()
    {
        if(this.speedObject == null)
        {
            this.speedObject = new SpeedObject();
        }
        this.speedObject.reset();
        new Thread(new Runnable() {
            @Override
            public void run() {

                int localPort = -1;
                if (mCanceled) return;

                if (m2mConnectionType > 0) {
                    speedObject.setStartTime();
                    // send PING
                    try {
                        if (portMap != null) {
                            // SparseIntArray.get gives 0 for a missing key, so a missing or
                            // unmapped 9002 both fail the localPort > 0 test.
                            localPort = portMap.get(9002);
                        }
                    } catch (Exception ex) {
                    }

                    if (localPort > 0) {
                        startCmdChannel(localPort);
                    } else {
                        // Without a command port the connect info is logged now with speed 0,
                        // since finishSpeedTest will not run.
                        if (connect_mode != 1) {
                            LogObject.P2PConnectInfo(SessionID, getConnectTime(), mErrorcode, m2mConnectionType, connect_mode, 0, extraInfo, domain);
                        }
                    }
                } else {
                    if (connect_mode != 1) {
                        LogObject.P2PConnectInfo(SessionID, getConnectTime(), mErrorcode, m2mConnectionType, connect_mode, 0, extraInfo, domain);
                    }
                }
            }
        }).start();
    }

    /**
     * A second call only adds a log line and repeats the teardown. Every value is set back to -1,
     * so isPortMapped turns false and AddNewPort will map again.
     */
    public void CloseConnect() {

        if (mCanceled) {
            logMessage(logPrefix, "task be canceled.");
        }
        mCanceled = true;

        if (connectTask != null) {
            connectTask.onCancelled();
        }

        // remove all port mappings
        for (int i = 0; i < portMap.size(); i++) {
            int idvrPort = portMap.keyAt(i);
            int localPort = portMap.valueAt(i);
            if (localPort > 0) {
                // Only ports that were actually mapped (positive local port) are passed to the
                // tunnel for removal.
                removePortMapping(localPort);
            }
            portMap.put(idvrPort, -1);
        }

        // stop tunnel client
        stopTunnel(m2mConnectionType > 0);
    }

    /**
     * False means validateParams already reported the error; true only means the task was queued,
     * and the result arrives through the listener.
     */
    public boolean StartConnect() {

       if (!validateParams()) {
           return false;
       }
       startConnectTask();
       return true;
    }

    /**
     * The first call fixes the value: a start at 1000 ms and a first call at 3500 ms give 2500 on
     * this and every later call. It also stamps connectedAtMs for the disconnect log.
     */
    public long getConnectTime() {

        if (cachedConnectTime <= 0) {
            connectedAtMs = System.currentTimeMillis();
            endTimeMs = System.currentTimeMillis();
            cachedConnectTime = endTimeMs - startTimeMs;
        }
        return cachedConnectTime;
    }

    public String getSID() { return SessionID; }

    /**
     * True only when every entry has a positive local port; an empty map also gives true.
     */
    public boolean isPortMapped() {
        boolean result = true;
        for (int i = 0; i < portMap.size(); i++) {
            int localPort = portMap.valueAt(i);
            if (localPort <= 0) {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * Returns an existing mapping as is; otherwise it scans up to 100 local ports from
     * nextLocalPort. On failure it returns -1 and leaves the key at -1.
     */
    public int AddNewPort(int port) {
        // add new port mapping to tunnel server
        int idx = portMap.indexOfKey(port);
        if (idx < 0) {
            portMap.put(port, -1);
        }
        int localPort = portMap.get(port);
        if (localPort > 0) return localPort;

        // add port mapping
        int mappedPort = tryMapPort(port, nextLocalPort());
        if (mappedPort > 0) {
            portMap.put(port, mappedPort);
        }

        return (mappedPort > 0 ? mappedPort : -1);
    }

    public SparseIntArray getMappingPort() { return portMap; }

    //---------------------------------- private ------------------------------------

    private void startCmdChannel(int cmdPort) {
        // start command channel
        cmdTask = new CMDTask(cmdPort, new CgiRequestTask.CgiResponseCallback() {
            // PING replies stamp that ping's start and count a send; PONG replies stamp its end
            // and count a receive. ERROR_RSP closes the first entry, in map order, that has no end
            // time. A failed request drops the channel and the ping map.
            @Override
            public void onReqComplete(boolean success, String response) {
                if (success) {
                    try {
                        JSONObject jresult = new JSONObject(response);
                        String cmdId = jresult.getString("CMD_ID");
                        if (cmdId != null) {
                            if (cmdId.equalsIgnoreCase("PING")){

                                String msg = jresult.getString("MSG");
                                if (pingSpeeds.containsKey(msg)) {
                                    SpeedObject speed = pingSpeeds.get(msg);
                                    if(speed != null)
                                    {
                                        speed.setStartTime();
                                    }
                                    speedObject.SendCount++;
                                }

                                // finishSpeedTest runs inside this callback and can block it for
                                // up to 15 × 200 ms waiting for replies.
                                if (speedObject.SendCount == 10)
                                {
                                    finishSpeedTest();
                                }
                                return;
                            }

                            if (cmdId.equalsIgnoreCase("PONG")) {
                                String msg = jresult.getString("MSG");
                                if (pingSpeeds.containsKey(msg)) {
                                    SpeedObject speed = pingSpeeds.get(msg);
                                    if(speed != null)
                                    {
                                        speed.setEndTime();
                                    }

                                    // Only PONGs whose MSG matches a key from startCmdChannel are
                                    // counted.
                                    speedObject.ReceiveCount++;
                                }
                            }

                            if (cmdId.equalsIgnoreCase("ERROR_RSP")){
                                for (Map.Entry<String, SpeedObject> entry : pingSpeeds.entrySet()) {
                                    if (entry.getValue().End == 0)
                                    {
                                        entry.getValue().setEndTime();
                                        speedObject.ReceiveCount++;
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    cmdTask = null;
                    if (pingSpeeds != null) {
                        pingSpeeds.clear();
                        pingSpeeds = null;
                    }
                }

                // Once receives catch up with sends, the aggregate end time is stamped.
                if (speedObject.ReceiveCount == speedObject.SendCount)
                {
                    speedObject.setEndTime();
                }
            }
        });

        // The channel is started before the ping map is filled and the ten PINGs are sent.
        cmdTask.startConnect();

        if (pingSpeeds == null) {
            pingSpeeds = new ArrayMap<>();
        }
        pingSpeeds.clear();

        // start ping
        for(int i=0;i<10;i++)
        {
            // Keys "0" to "9" match the MSG values, so replies can be paired with their ping.
            SpeedObject speed = new SpeedObject();
            String pingKey = String.valueOf(i);
            pingSpeeds.put(pingKey, speed);
            // Locale.US keeps the digit in MSG in ASCII form, matching the String.valueOf key.
            String pingCmd = String.format(Locale.US, "{\"CMD_ID\":\"PING\",\"MSG\":\"%d\", \"Keep-Alive\":true}", i);
            if (cmdTask != null)
            {
                cmdTask.sendCommand(pingCmd);
            }
        }
    }

    // add listening port mapping from local port to server port
    private int tryMapPort(int idvrPort, int pstart) {
        // Tries local ports pstart to pstart+99 (e.g. 10100 to 10199) and keeps the first one the
        // tunnel accepts. It returns 0 if none is accepted, on cancel, or when there is no tunnel
        // API.
        int localPort = 0;
        final String svrid = ORBConnectTask.this.serverId;
        if (ORBConnectTask.this.tunnelApi == null)
            return localPort;

        for (int port = pstart; port < pstart + 100; port++) {
            if (ORBConnectTask.this.mCanceled) break;
            if (ORBConnectTask.this.tunnelApi.addClientPortMapping(svrid, port, idvrPort) == 0) {
                localPort = port;
                break;
            }
        }
        return localPort;
    }

    private void startConnectTask() {
        // start connect task
        connectTask = new ConnectAsyncTask();
        // Runs on the executor from RequestExecutors instead of AsyncTask's default serial one.
        connectTask.executeOnExecutor(RequestExecutors.getExecutor(), 0);
    }

    private void logMessage(String prefix, String message) {
        String logMsg = prefix + message;
        // Log lines are filed under the session ID.
        LogObject.L(SessionID, logMsg);
    }

    /**
     * Stops the client only when asked and when the tunnel still reports a type; the disconnect
     * log runs even when that stop fails or is skipped.
     */
    private boolean stopTunnel(boolean chkServer) {
        boolean stopped = false;
        if (tunnelApi != null && serverId != null) {
            if (chkServer && tunnelApi.GetClientTunnelConnType(serverId) > 0) {
                int stopResult = this.connect_mode > 0 ? tunnelApi.stopConnClient(serverId) : tunnelApi.stopLan();
                if (stopResult == 0) {
                    logMessage(logPrefix, "StopConnect done");
                    stopped = true;
                }
            }

            if (this.connectedAtMs > 0) {
                // Session length in whole seconds, e.g. 125400 ms gives 125.
                int elapse = (int) ((System.currentTimeMillis() - connectedAtMs) / 1000L);
                LogObject.P2PDisconnectInfo(SessionID, m2mConnectionType, connect_mode, elapse, extraInfo);
                connectedAtMs = 0;
            }
        }
        return stopped;
    }

    /**
     * Returns -100 when the 9001 entry is below 0 (still -1). It returns 0 on cancel or once the
     * request is queued; the outcome arrives through authListener.
     */
    private int startAuth() {

        if (mCanceled) return 0;
        int localPort = -1;
        try {
            if (portMap != null) {
                localPort = ORBConnectTask.this.portMap.get(9001);
            }
        } catch (Exception ignored) {}
        if (localPort < 0) return -100;

        CgiRequest cgiObject = new CgiRequest();
        // Request 1005 is sent to the mapped 9001 port with server ID, account and password as
        // executor arguments.
        cgiObject.cmdId = 1005;
        cgiObject.localPort = localPort;
        cgiObject.callback = new CgiRequestTask.CgiResponseCallback() {
            @Override
            public void onReqComplete(boolean success, String response) {
                if (mCanceled) { CloseConnect(); return; }

                boolean authPass = false;
                int authErrCode = 0;
                if (success) {
                    try {
                        JSONObject jresult = new JSONObject(response);
                        // STATUS 0 passes; -1 also tears down the connection and marks it not
                        // connected.
                        authErrCode = jresult.getInt("STATUS");
                        authPass = authErrCode == 0;

                        if (authErrCode == -1) {
                            CloseConnect();
                            m2mConnectionType = -1;
                        }
                    } catch (JSONException ignored) {
                        // A reply that is not the expected JSON counts as a failed authorization
                        // with -100.
                        authPass = false;
                        authErrCode = -100;
                        try {
                            new JSONObject(response).getString("CMD_ID").equals("ERROR_RSP");
                        } catch (JSONException ignoredAgain) {}
                    }
                } else {
                    // -3 marks a request that did not succeed at all.
                    authErrCode = -3;
                }

                if (ORBConnectTask.this.authListener != null) {
                    ORBConnectTask.this.authListener.onAuthDone(authPass, authErrCode);
                }
            }
        };

        logMessage(logPrefix, "start authorization...");
        CgiRequestTask authTask = new CgiRequestTask(cgiObject);
        authTask.executeOnExecutor(RequestExecutors.getExecutor(), this.serverId, this.account, this.password);
        return 0;
    }

    private boolean removePortMapping(int portMapId) {
        boolean removed = false;
        if (this.tunnelApi != null && this.serverId != null) {
            // The local port number is what identifies the mapping to delete.
            int result = this.tunnelApi.delClientPortMapping(this.serverId, portMapId);
            if (result == 0) {
                removed = true;
            }
        }
        return removed;
    }

    private void finishSpeedTest() {
        // Polls every 200 ms, up to 15 times (3 s), until all 10 pings are both sent and answered.
        int tryCount = 0;
        do {
            try
            {
                Thread.sleep(200);
            } catch (InterruptedException e)
            {
                e.printStackTrace();
            }

            if(speedObject.SendCount == 10 && speedObject.ReceiveCount == 10)
                break;
            tryCount++;
        }while(tryCount < 15);

        // Stats are built only if the channel is still open. Pings with no positive time are
        // skipped: times 40, 60 and 0 give Min 40, Max 60, Avg 50.
        if (cmdTask != null) {
            if (cmdTask != null) {
                cmdTask.stopConnect();
            }
            cmdTask = null;

            long totalTime = 0;
            int itemscount = 0;
            for (Map.Entry<String, SpeedObject> entry : pingSpeeds.entrySet()) {
                long itemTime = entry.getValue().getTimes();
                if(itemTime <= 0)
                    continue;

                speedObject.Min = (int) Math.min(speedObject.Min, itemTime);
                speedObject.Max = (int) Math.max(speedObject.Max, itemTime);
                totalTime += itemTime;
                itemscount++;
            }

            if(itemscount > 0)
                speedObject.Avg = (int)(totalTime / itemscount);
            else
            {
                // With no usable sample the sentinels from reset are replaced by 0, and Avg stays
                // 0.
                speedObject.Min = 0;
                speedObject.Max = 0;
            }

            if (speedListener != null)
            {
                speedListener.onComplete(self);
            }

            // record speeds
            if(connect_mode != 1 || m2mConnectionType  > 0) {
                // Logs the connect record again, now with the average ping time.
                LogObject.P2PConnectInfo(SessionID, getConnectTime(), mErrorcode, m2mConnectionType, connect_mode, speedObject.Avg, extraInfo, domain);
            }

        }
        pingSpeeds.clear();
        pingSpeeds = null;
    }

    /**
     * Checks domain first, then session ID, reporting 3100 or 3003 to the listener on the calling
     * thread.
     */
    private boolean validateParams() {
        if (domain == null || domain.length() == 0)
        {
            if (connectListener != null) {
                connectListener.onComplete(this, new ErrorObject().getErrorObject(3100, "Domain error"));
            }
            return false;
        }

        if(SessionID == null || SessionID.length() == 0)
        {
            if (connectListener != null) {
                connectListener.onComplete(this, new ErrorObject().getErrorObject(3003, "SID is empty."));
            }
            return false;
        }

        return true;
    }

    /**
     * Serves both as a per-ping record (Start, End) and as the aggregate (counts, Min, Max, Avg).
     */
    public class SpeedObject {
        public int SendCount;
        public int ReceiveCount;
        public int Min;
        public int Max;
        public int Avg;
        public long Start;
        public long End;

        public SpeedObject()
        {
            this.reset();
        }

        public int getTimes()
        {
            // Returns 0 when End is not after Start, including a ping with no reply; 1000 to 1045
            // gives 45.
            if (End <= Start)
                return 0;
            return (int) (End - Start);
        }

        public void reset()
        {
            this.SendCount = 0;
            this.ReceiveCount = 0;
            // Sentinels so the first real sample replaces both Min and Max.
            this.Min = Integer.MAX_VALUE;
            this.Max = Integer.MIN_VALUE;
            this.Avg = 0;
            this.Start = 0;
            this.End = 0;
        }

        public void setStartTime() {
            this.Start = System.currentTimeMillis();
        }

        public void setEndTime() {
            this.End = System.currentTimeMillis();
        }
    }

    private static int nextLocalPort() {
        // Gives 10100 plus the static seed modulo 30000, so ports run from 10100 to 40099 and
        // wrap, e.g. seeds 0 and 30000 both give 10100. The seed is shared by all instances, and
        // abs keeps the range even after the int seed wraps negative.
        int localPort = Math.abs(portSeed % 30000) + 10100;
        portSeed++;
        return localPort;
    }

}
