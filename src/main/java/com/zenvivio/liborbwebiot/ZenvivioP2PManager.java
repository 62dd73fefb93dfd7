/*
 * Keeps one process-wide registry of P2P tunnels keyed by device ID, with separate maps for
 * high-speed and normal-speed tunnels, plus a map of host-side managers, and drives connecting,
 * authenticating, port mapping and teardown around them. CreateP2PManagerFromID either reuses a
 * mapped tunnel or starts one, and queues ready-listeners under a "sid-type" key so that callers
 * arriving during a connection all receive the same result. After connecting, it can run CGI_Auth
 * through the tunnel's local port and chain a normal-speed tunnel behind a high-speed one. The
 * CGI_* methods send numbered JSON commands through CgiRequestTask on the shared executor and
 * parse the replies before calling back. The remove and free methods drop map entries and stop or
 * release the tunnels, and getP2PManagerFromID chooses which stored tunnel callers should use.
 */
package com.zenvivio.liborbwebiot;

import android.content.Context;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.util.Log;

import com.zenvivio.Log.LogObject;
import com.zenvivio.liborbwebiot.request.RequestExecutors;
import com.zenvivio.m2m.P2PHostManager;
import com.zenvivio.m2m.P2PManager;
import com.zenvivio.m2m.TunnelAPIs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h3>ZenvivioP2PManager</h3>
 * <p>
 * Create/Release P2P connection, CGI API and mapping ports.
 */
public class ZenvivioP2PManager {
    /**
     * Returns the shared manager instance.
     */
    public static ZenvivioP2PManager getInstance() {
        // The instance is created on the first call, and every later call returns that same
        // object.
        if (instance == null) {
            instance = new ZenvivioP2PManager();
        }
        return instance;
    }
    // singleton
    private static ZenvivioP2PManager instance = null;
    /**
     * Set once, on the first CreateP2PManagerFromID call, and initialised with the context passed
     * to that call.
     */
    private static LogObject logObject = null;
    /**
     * Static and shared by all callers, and setDebug changes it globally. When true, olog writes
     * info logs and CGI_Auth logs the account name in clear text.
     */
    public static boolean DEBUG = false;

    public static void olog(String tag, String log) {
        if (DEBUG) Log.i(tag, log);
    }

    /**
     * return "M2MAPI_version - FILE_VERSION"
     */
    public static String getVersion() {
        return TunnelAPIs.getM2MVersion() + " - 2.3.22";
    }

    /**
     * The constructor is private so that getInstance is the only way to obtain the manager.
     */
    private ZenvivioP2PManager() {
    }

    private final String TAG = "OrbwebP2PManager";
    /**
     * Holds at most one tunnel per sid in each map. A sid can have a high-speed tunnel and a
     * normal-speed tunnel at the same time, and getP2PManagerFromID chooses between them.
     */
    private HashMap<String, P2PManager> mTunnelListHigh = new HashMap<String, P2PManager>();
    private HashMap<String, P2PManager> mTunnelListNormal = new HashMap<String, P2PManager>();
    /**
     * A key such as "A-" plus the tunnel's current type exists only while a connection for that
     * sid and type is in progress. The first caller creates the list, and the completion callback
     * calls each listener and then removes the key.
     */
    private HashMap<String, List<P2P_OnConnectionReadyListener>> mOnGoingP2PMamagerList = new HashMap<String, List<P2P_OnConnectionReadyListener>>();
    /**
     * A host manager is added here only after its connection reports error 0.
     */
    private HashMap<String, P2PHostManager> mP2PHostManagers = new HashMap<String, P2PHostManager>();
    public interface P2P_OnConnectionReadyListener {
        /** return error code
         * @param error_code - 0:success, ZenvivioIOTConnState
         * @param P2PManager
         */
        void onConnect(int error_code, P2PManager P2PManager);
    }
    public interface P2P_CommonListener {
        void onDone(boolean b);
    }

    public interface CGI_AuthListener {
        /**
         * return error code
         * @param error_code  0:success, otherwise the STATUS reported by the device
         */
        void onAuthDone(boolean b, int error_code);
    }
    /**
     * Sends command 1005 with sid, account and password to the tunnel's local port. A numeric
     * STATUS field becomes the error code, and success means STATUS is 0. For example,
     * {"STATUS":5} gives (false, 5). If STATUS cannot be read and CMD_ID equals "ERROR_RSP", the
     * result is (true, 0). A transport failure, or a reply matching neither form, keeps the
     * default of -3.
     */
    public void CGI_Auth(int localPort, String sid, final String account, final String password, final CGI_AuthListener listener) {
        // In debug mode the account is logged but the password is masked. Otherwise only the
        // lengths of the account and password are logged.
        if (DEBUG)
            Log.v(TAG, "m2m_auth " + localPort + " " + sid + " " + account + " " + "****");
        else if (account != null && password != null)
            Log.v(TAG, "m2m_auth Start - " + account.length() + ":" + password.length());
        else
            Log.e(TAG, "m2m_auth - NULL");

        CgiRequest request = new CgiRequest();
        request.cmdId = 1005;
        request.localPort = localPort;
        request.callback = new CgiRequestTask.CgiResponseCallback() {
            @Override
            public void onReqComplete(boolean ret, String response) {
                Log.i(TAG, "m2m_auth " + ret + " " + response);
                boolean bb = false;
                // This default reaches the listener whenever ret is false or neither parse attempt
                // gives a result.
                int error_code = -3;
                if (ret)
                    try {
                        JSONObject jobj = new JSONObject(response);
                        error_code = jobj.getInt("STATUS");
                        bb = (error_code == 0);
                    } catch (JSONException e) {
                        // Runs only when reading STATUS failed. If the reply is not JSON at all,
                        // this second parse also throws, and the default of (false, -3) stands.
                        try {
                            JSONObject jobj = new JSONObject(response);
                            String cmd_id = jobj.getString("CMD_ID");
                            if (cmd_id.equals("ERROR_RSP")) {
                                bb = true;
                                error_code = 0;
                            }
                        } catch (JSONException e2) {
                            // unparsable response: authentication failed
                        }
                    }
                if (listener != null)
                    listener.onAuthDone(bb, error_code);
            }
        };
        // The task receives its parameters in the order sid, account, password.
        new CgiRequestTask(request).executeOnExecutor(RequestExecutors.getExecutor(), new String[]{sid, account, password});
    }

    public interface CGI_GetRtspInfoListener {
        void onRtspInfoReady(boolean b, CGIRtspInfo info, String strAPI);
    }
    public interface CGI_GetDeviceInfoListener {
        void onDeviceInfoReady(boolean b, CGIDeviceInfo deviceInfo, String strAPI);
    }
    /**
     * Sends command 1000 with no parameters, and fills CGIDeviceInfo from the top-level string
     * fields and the Capability array. When ret is false, the listener gets an empty CGIDeviceInfo
     * together with the raw response.
     */
    public void CGI_GetDeviceInfo(int localPort, final CGI_GetDeviceInfoListener listener) {
        if (DEBUG)
            Log.v(TAG, "CGI_GetDeviceInfo ");

        CgiRequest request = new CgiRequest();
        request.cmdId = 1000;
        request.localPort = localPort;
        request.callback = new CgiRequestTask.CgiResponseCallback() {
            @Override
            public void onReqComplete(boolean ret, String response) {
                if (DEBUG)
                    Log.v(TAG, "onReqComplete " + response);
                CGIDeviceInfo cgiDeviceInfo = new CGIDeviceInfo();

                if (ret) {
                    JSONObject jobj = null;
                    try {
                        jobj = new JSONObject(response);
                        cgiDeviceInfo.DeviceType = APIResponse.jsongetString("DeviceType", jobj);
                        cgiDeviceInfo.DeviceName = APIResponse.jsongetString("DeviceName", jobj);
                        cgiDeviceInfo.SerialNum = APIResponse.jsongetString("SerialNum", jobj);
                        cgiDeviceInfo.HardwareVersion = APIResponse.jsongetString("HardwareVersion", jobj);
                        cgiDeviceInfo.SoftwareVersion = APIResponse.jsongetString("SoftwareVersion", jobj);

                        JSONArray jarray = APIResponse.jsongetJSONArray("Capability", jobj);
                        // Capability is read by position. Indexes 0 to 5 must be the PTZ,
                        // VIDEO_QUALITY, PICTURE_ADJUSTMENT, SUPPORT_NOTIFY, SUPPORT_PUSHTOTALK
                        // and SUPPORT_FISHEYE objects, in that order. An array shorter than six
                        // makes get throw a JSONException.
                        APIResponse.jsoninsertJSONArray("PTZ", (JSONObject) jarray.get(0), cgiDeviceInfo.PTZ);
                        APIResponse.jsoninsertJSONArray("VIDEO_QUALITY", (JSONObject) jarray.get(1), cgiDeviceInfo.VIDEO_QUALITY);
                        APIResponse.jsoninsertJSONArray("PICTURE_ADJUSTMENT", (JSONObject) jarray.get(2), cgiDeviceInfo.PICTURE_ADJUSTMENT);

                        // The three support flags are derived by comparing each field against the
                        // string "yes".
                        cgiDeviceInfo.SUPPORT_NOTIFY = APIResponse.jsongetBoolByString("SUPPORT_NOTIFY", (JSONObject) jarray.get(3), "yes");
                        cgiDeviceInfo.SUPPORT_PUSHTOTALK = APIResponse.jsongetBoolByString("SUPPORT_PUSHTOTALK", (JSONObject) jarray.get(4), "yes");
                        cgiDeviceInfo.SUPPORT_FISHEYE = APIResponse.jsongetBoolByString("SUPPORT_FISHEYE", (JSONObject) jarray.get(5), "yes");
                    } catch (JSONException e) {
                        // On a parse error the listener receives false and the exception text in
                        // place of the response. The return prevents a second callback further
                        // down.
                        if (listener != null)
                            listener.onDeviceInfoReady(false, cgiDeviceInfo, e.toString());
                        return;
                    }
                }

                // Reached after a full parse, or directly when the request itself failed.
                if (listener != null)
                    listener.onDeviceInfoReady(ret, cgiDeviceInfo, response);
            }

        };
        new CgiRequestTask(request).executeOnExecutor(RequestExecutors.getExecutor(), new String[]{});
    }

    /**
     * Sends command 1004 with account and password as parameters. It reads MAX_Channels, STATUS
     * and the AliveUrl list into CGIRtspInfo. The success flag passed to the listener is ret, not
     * the parsed STATUS value.
     */
    public void CGI_GetRTSPInfo(int localPort, final String account, final String password, final CGI_GetRtspInfoListener listener) {
        CgiRequest request = new CgiRequest();
        request.cmdId = 1004;
        request.localPort = localPort;
        request.callback = new CgiRequestTask.CgiResponseCallback() {
            @Override
            public void onReqComplete(boolean ret, String response) {
                CGIRtspInfo info = new CGIRtspInfo();
                if (DEBUG)
                    Log.v(TAG, "CGI_GetRTSPInfo " + ret + " " + response);
                if (ret) {
                    JSONObject jobj = null;
                    try {
                        jobj = new JSONObject(response);
                        info.MAX_Channels = APIResponse.jsongetInt("MAX_Channels", jobj);
                        info.STATUS = APIResponse.jsongetInt("STATUS", jobj);
                        JSONArray jarray = APIResponse.jsongetJSONArray("AliveUrl", jobj);
                        // A missing or empty AliveUrl array leaves AliveUrls as it was created.
                        // Each entry adds its CHANNEL_ID and URL pair.
                        if (jarray != null && jarray.length() > 0) {
                            for (int i = 0; i < jarray.length(); i++) {
                                JSONObject aliveURL = (JSONObject) jarray.get(i);
                                int ch = APIResponse.jsongetInt("CHANNEL_ID", aliveURL);
                                String url = APIResponse.jsongetString("URL", aliveURL);
                                info.AliveUrls.put(ch, url);
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed reply reports false with the exception text, and the return
                        // stops the normal callback from also firing.
                        if (listener != null) listener.onRtspInfoReady(false, info, e.toString());
                        return;
                    }

                }
                if (listener != null) listener.onRtspInfoReady(ret, info, response);
            }

        };
        new CgiRequestTask(request).executeOnExecutor(RequestExecutors.getExecutor(), new String[]{account, password});
    }

    /**
     * Builds a P2P tunnel to the given ID. An already connected tunnel is reported at once;
     * while a connection is in progress further listeners are queued for the same result.
     *
     * @param context         - To get the application context
     * @param sid             - device/camera SID/User ID
     * @param P2PType         - speed type of the tunnel
     * @param curr_P2P_server - rendezvous server
     * @param listener        - send success or error code
     * @param ConnLostlistener- use this callback to know what happen after success connection
     */
    public synchronized void CreateP2PManagerFromID(Context context, String sid, final int P2PType, final String curr_P2P_server, List<Integer> portlist, final P2P_OnConnectionReadyListener listener, final P2PManager.P2P_OnConnectionLostListener ConnLostlistener) {
        // Delegates with no normal-priority listener and no credentials, so no authentication runs
        // after the connection.
        CreateP2PManagerFromID(context, sid, P2PType, curr_P2P_server, portlist, listener, null, ConnLostlistener, null, null);
    }

    public synchronized void CreateP2PManagerFromID(Context context, String sid, final int P2PType, final String curr_P2P_server, List<Integer> portlist, final P2P_OnConnectionReadyListener listener, final P2PManager.P2P_OnConnectionLostListener ConnLostlistener, String account, String password) {
        // Passes the credentials through but no normal-priority listener. A chained normal-speed
        // tunnel therefore reports to no one.
        CreateP2PManagerFromID(context, sid, P2PType, curr_P2P_server, portlist, listener, null, ConnLostlistener, account, password);
    }

    public synchronized void CreateP2PManagerFromID(Context context, String sid, final int P2PType, final String curr_P2P_server, List<Integer> portlist, final P2P_OnConnectionReadyListener listenerHighPriority, final P2P_OnConnectionReadyListener listenerNormalPriority, final P2PManager.P2P_OnConnectionLostListener ConnLostlistener) {
        // Passes both listeners and no credentials, so completion goes through the unauthenticated
        // branch.
        CreateP2PManagerFromID(context, sid, P2PType, curr_P2P_server, portlist, listenerHighPriority, listenerNormalPriority, ConnLostlistener, null, null);
    }

    public synchronized void CreateP2PManagerFromID(Context context, String sid, final int P2PType, final String curr_P2P_server, List<Integer> portlist, final P2P_OnConnectionReadyListener listenerHighPriority, final P2P_OnConnectionReadyListener listenerNormalPriority, final P2PManager.P2P_OnConnectionLostListener ConnLostlistener, String account, String password) {
        if (logObject == null) {
            logObject = LogObject.getInstance();
            logObject.init(context);
        }
        // An empty server reports 3100 to the high-priority listener only, and returns before any
        // tunnel or pending list is touched.
        if (curr_P2P_server == null || curr_P2P_server.length() == 0) {
            if (listenerHighPriority != null) listenerHighPriority.onConnect(3100, null);
            return;
        }
        P2PManager manager = null;
        olog(TAG, "CreateP2PManagerFromID " + P2PType);
        if (!checkNetwork(context)) {
            Log.e(TAG, "plaease check network status.");
        }
        // Every check must pass. Otherwise the invalid-parameter branch reports 1003 and no tunnel
        // is created.
        if (sid != null && P2PType >= 0 && curr_P2P_server != null && portlist != null && !portlist.isEmpty()) {
            int normal = P2PManager.P2PTYPE_SPEED_NORMAL;
            manager = getP2PManager(sid, normal);
            // A mapped normal-speed tunnel is chosen even when high speed is requested, and the
            // caller then receives that normal tunnel. When normal speed is requested, an existing
            // unmapped normal manager is reused.
            if (manager != null && manager.isPortMapped()) {
                // a connected normal-speed tunnel is reused
            } else if (P2PType == P2PManager.P2PTYPE_SPEED_HIGH) {
                // Replaces the normal lookup, so a normal manager that exists but is unmapped is
                // ignored when high speed is requested.
                manager = getP2PManager(sid, P2PManager.P2PTYPE_SPEED_HIGH);
            }
            if (manager == null) {
                olog(TAG, "NEW_P2PManager" + P2PType + " " + sid);
                manager = new P2PManager(context.getApplicationContext(), sid, P2PType, curr_P2P_server, portlist, ConnLostlistener);
                // The new manager is stored before connecting, so later calls for the same sid and
                // type find it. putP2PManager stores only high or normal types.
                putP2PManager(sid, P2PType, manager);
            }
            final P2PManager responseManager = manager;
            // For an already mapped tunnel, the caller's connection-lost listener replaces the
            // previous one and 0 is reported at once. The normal-priority listener is not called
            // on this path.
            if (manager.isPortMapped()) {
                olog(TAG, "CreateP2PManagerFromSID connected:" + manager.peerRealType + " " + sid);
                manager.mP2P_OnConnectionLostListener = ConnLostlistener;
                if (listenerHighPriority != null) listenerHighPriority.onConnect(0, manager);
            } else {
                // The key uses the manager's own type, which can differ from P2PType when a normal
                // tunnel was chosen for a high-speed request.
                final String OnGoingP2PMamagerListID = sid + "-" + String.valueOf(manager.getCurrentP2PType());
                olog(TAG, "OnGoingP2PMamagerList.get:" + OnGoingP2PMamagerListID);
                List<P2P_OnConnectionReadyListener> onconnlistenlist = mOnGoingP2PMamagerList.get(OnGoingP2PMamagerListID);
                // No pending list means this call starts the connection. The list may stay empty
                // when no high-priority listener was given.
                if (onconnlistenlist == null) {
                    olog(TAG, ">>>CreateP2PManagerFromSID StartConnectHost: " + sid + " " + manager.getCurrentP2PType());
                    onconnlistenlist = new ArrayList<P2P_OnConnectionReadyListener>();
                    if (listenerHighPriority != null) onconnlistenlist.add(listenerHighPriority);
                    mOnGoingP2PMamagerList.put(OnGoingP2PMamagerListID, onconnlistenlist);
                    // Only the three-argument completion callback acts here, and the four-argument
                    // variant is left empty.
                    manager.StartConnectHost(new P2PManager.ConnectResultListener() {
                        @Override
                        public void onConnectComplete(boolean result, HashMap<Integer, Integer> portmap, int error) {
                            olog(TAG, "<<<CreateP2PManagerFromSID onConnectComplete: " + result);
                            final boolean bret = result;
                            final int err_code = error;
                            if (account != null && password != null) {
                                if (bret) {
                                    // With credentials, a successful connection is followed by
                                    // authentication against the local port mapped for remote port
                                    // 9001. Waiting listeners get the authentication error code,
                                    // which is 0 on success, rather than the connection result.
                                    CGI_Auth(responseManager.getLocalPort(9001), responseManager.clientP2PServerID, account, password, new CGI_AuthListener() {
                                        @Override
                                        public void onAuthDone(boolean b, int error_code) {
                                            olog(TAG, "onAuthDone:" + b + " " + error_code);
                                            List<P2P_OnConnectionReadyListener> onconnlistenlist = mOnGoingP2PMamagerList.get(OnGoingP2PMamagerListID);
                                            if (onconnlistenlist != null) {
                                                for (P2P_OnConnectionReadyListener onconnclintlistener : onconnlistenlist)
                                                    onconnclintlistener.onConnect(error_code, responseManager);
                                                olog(TAG, "OnGoingP2PMamagerList.remove:" + OnGoingP2PMamagerListID);
                                                mOnGoingP2PMamagerList.remove(OnGoingP2PMamagerListID);
                                            }
                                            // A failed authentication records the code on the
                                            // manager, then stops and unregisters the tunnel
                                            // through freeP2PManager.
                                            if (b == false) {
                                                responseManager.errorCode = error_code;
                                                freeP2PManager(sid, P2PType);
                                            } else {
                                                olog(TAG, "current type:" + responseManager.peerRealType);
                                                // After a successful authentication on a high-speed
                                                // tunnel whose peerRealType is not 1, a normal-speed
                                                // tunnel is also built if none exists. The
                                                // normal-priority listener is passed in the
                                                // high-priority position, so it receives that
                                                // tunnel's result.
                                                if (P2PType == P2PManager.P2PTYPE_SPEED_HIGH && responseManager.peerRealType != 1 && getP2PManager(sid, P2PManager.P2PTYPE_SPEED_NORMAL) == null) {
                                                    CreateP2PManagerFromID(context, sid, P2PManager.P2PTYPE_SPEED_NORMAL, curr_P2P_server, portlist, listenerNormalPriority, ConnLostlistener, account, password);
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    // A failed connection with credentials unregisters and
                                    // releases the tunnel first, then reports err_code to every
                                    // waiting listener.
                                    removeP2PManagerByID(responseManager.strSID, responseManager.getCurrentP2PType());

                                    List<P2P_OnConnectionReadyListener> onconnlistenlist = mOnGoingP2PMamagerList.get(OnGoingP2PMamagerListID);
                                    if (onconnlistenlist != null) {
                                        for (P2P_OnConnectionReadyListener onconnclintlistener : onconnlistenlist)
                                            onconnclintlistener.onConnect(result ? 0 : err_code, responseManager);
                                        olog(TAG, "OnGoingP2PMamagerList.remove:" + OnGoingP2PMamagerListID);
                                        mOnGoingP2PMamagerList.remove(OnGoingP2PMamagerListID);
                                    }
                                }
                            } else {
                                // Without credentials, waiting listeners get 0 or the connection
                                // error. The tunnel is removed on failure, and the same
                                // normal-speed chaining as above runs using the overload without
                                // credentials.
                                List<P2P_OnConnectionReadyListener> onconnlistenlist = mOnGoingP2PMamagerList.get(OnGoingP2PMamagerListID);
                                if (onconnlistenlist != null) {
                                    for (P2P_OnConnectionReadyListener onconnclintlistener : onconnlistenlist)
                                        onconnclintlistener.onConnect(result ? 0 : err_code, responseManager);
                                    olog(TAG, "OnGoingP2PMamagerList.remove:" + OnGoingP2PMamagerListID);
                                    mOnGoingP2PMamagerList.remove(OnGoingP2PMamagerListID);
                                }
                                if (result == false) {
                                    removeP2PManagerByID(responseManager.strSID, responseManager.getCurrentP2PType());
                                }
                                olog(TAG, "current type:" + responseManager.peerRealType);
                                if (bret && P2PType == P2PManager.P2PTYPE_SPEED_HIGH && responseManager.peerRealType != 1 && getP2PManager(sid, P2PManager.P2PTYPE_SPEED_NORMAL) == null) {
                                    CreateP2PManagerFromID(context, sid, P2PManager.P2PTYPE_SPEED_NORMAL, curr_P2P_server, portlist, listenerNormalPriority, ConnLostlistener);
                                }
                            }

                        }

                        @Override
                        public void onConnectComplete(boolean result, HashMap<Integer, Integer> portmap, int error, int extra) {

                        }

                    });
                } else {
                    olog(TAG, "CreateP2PManagerFromSID connecting:" + sid);
                    // A connection is already in progress, so the listener is only appended and no
                    // second StartConnectHost is made.
                    if (listenerHighPriority != null) onconnlistenlist.add(listenerHighPriority);
                    mOnGoingP2PMamagerList.put(OnGoingP2PMamagerListID, onconnlistenlist);
                }
            }
        } else {
            Log.v(TAG, "Invalid parameters???");
            if (sid == null) Log.e(TAG, "sid null");
            if (P2PType < 0) Log.e(TAG, "p2p mode < 0");
            if (portlist == null || portlist.isEmpty()) Log.e(TAG, "remote port null");
            // 1003 is reported only to the high-priority listener.
            if (listenerHighPriority != null)
                listenerHighPriority.onConnect(1003, null);
        }
    }

    /**
     * Authenticates on a connected tunnel and reports the result to the listener.
     */
    private synchronized void ConnectWithAuth(final P2PManager manager, String account, String password, final P2P_OnConnectionReadyListener listener) {
        // Reports 0 on success or the authentication error code otherwise. A successful high-speed
        // tunnel with peerRealType 1 removes the normal tunnel for the same sid, because
        // getP2PManagerFromID picks that high tunnel first. A failure removes this tunnel instead.
        CGI_Auth(manager.getLocalPort(9001), manager.clientP2PServerID, account, password, new CGI_AuthListener() {
            @Override
            public void onAuthDone(boolean b, int error_code) {
                olog(TAG, "onAuthDone:" + b + " " + error_code);
                listener.onConnect(b ? 0 : error_code, manager);
                if (b) {
                    if (manager.peerRealType == 1 && manager.getCurrentP2PType() == P2PManager.P2PTYPE_SPEED_HIGH) {
                        removeP2PManagerByID(manager.strSID, P2PManager.P2PTYPE_SPEED_NORMAL);
                    }
                }
                if (!b) {
                    removeP2PManagerByID(manager.strSID, manager.getCurrentP2PType());
                }
            }
        });
    }

    /**
     * Connects a tunnel of the given type without queueing listeners; authenticates when credentials are given.
     */
    private synchronized void ConnectWithType(Context context, String sid, int P2PType, String curr_P2P_server, List<Integer> portlist, final P2P_OnConnectionReadyListener listener, final P2PManager.P2P_OnConnectionLostListener ConnLostlistener, final String account, final String password) {
        // Unlike CreateP2PManagerFromID, no pending-listener list is kept, so each call that finds
        // the tunnel unmapped starts its own StartConnectHost.
        P2PManager manager = getP2PManager(sid, P2PType);
        if (manager == null) {
            olog(TAG, "NEW_P2PManager" + P2PType + " " + sid);
            manager = new P2PManager(context.getApplicationContext(), sid, P2PType, curr_P2P_server, portlist, ConnLostlistener);
            putP2PManager(sid, P2PType, manager);
        }
        if (manager.isPortMapped()) {
            olog(TAG, "CreateP2PManagerFromSID is connected:" + manager.peerRealType + " " + sid);
            manager.mP2P_OnConnectionLostListener = ConnLostlistener;
            if (listener != null) listener.onConnect(0, manager);
            return;
        }
        final P2PManager responseManager = manager;
        // Here only the four-argument completion callback acts, which is the reverse of
        // CreateP2PManagerFromID.
        manager.StartConnectHost(new P2PManager.ConnectResultListener() {
            @Override
            public void onConnectComplete(boolean result, HashMap<Integer, Integer> portmap, int error) {

            }

            @Override
            public void onConnectComplete(boolean result, HashMap<Integer, Integer> portmap, int error, int extra) {
                if (result) {
                    if (account != null && password != null) {
                        // ConnectWithAuth takes over notification and cleanup. The return keeps
                        // the listener from being called twice.
                        ConnectWithAuth(responseManager, account, password, listener);
                        return;
                    }
                    responseManager.mP2P_OnConnectionLostListener = ConnLostlistener;
                    if (listener != null) listener.onConnect(0, responseManager);
                    // On a high-speed tunnel with peerRealType 1, the normal-speed tunnel for the
                    // same sid is released.
                    if (responseManager.peerRealType == 1 && responseManager.getCurrentP2PType() == P2PManager.P2PTYPE_SPEED_HIGH) {
                        removeP2PManagerByID(responseManager.strSID, P2PManager.P2PTYPE_SPEED_NORMAL);
                    }
                } else {
                    // Reports the raw connection error and then unregisters and releases the
                    // failed tunnel.
                    if (listener != null) listener.onConnect(error, responseManager);
                    removeP2PManagerByID(responseManager.strSID, responseManager.getCurrentP2PType());
                }
            }
        });
    }

    /**
     * Drops any waiting listeners for "sid-type" without calling them. It removes the tunnel from
     * the map for its type, where any type other than high uses the normal map, and calls
     * StopConnectHost(true). Unlike removeP2PManagerByID, it does not call release().
     */
    public void freeP2PManager(String sid, int P2PType) {
        if (mOnGoingP2PMamagerList != null) {
            String OnGoingP2PMamagerListID = sid + "-" + String.valueOf(P2PType);
            olog(TAG, "OnGoingP2PMamagerList.get:" + OnGoingP2PMamagerListID);
            List<P2P_OnConnectionReadyListener> onconnlistenlist = mOnGoingP2PMamagerList.get(OnGoingP2PMamagerListID);
            if (onconnlistenlist != null) {
                olog(TAG, "OnGoingP2PMamagerList.remove:" + OnGoingP2PMamagerListID);
                mOnGoingP2PMamagerList.remove(OnGoingP2PMamagerListID);
            }
        }
        olog(TAG, "freeP2PManager " + P2PType + " " + sid);
        final P2PManager releaseManager;
        if (P2PType == P2PManager.P2PTYPE_SPEED_HIGH) {
            releaseManager = mTunnelListHigh.get(sid);
            if (releaseManager != null) {
                mTunnelListHigh.remove(sid);
            }
        } else {
            releaseManager = mTunnelListNormal.get(sid);
            if (releaseManager != null) {
                mTunnelListNormal.remove(sid);
            }
        }
        if (releaseManager != null) releaseManager.StopConnectHost(true);
    }

    /**
     * Checks normal speed first, then high speed, and returns only a mapped tunnel. This order
     * differs from getP2PManagerFromID, which prefers a high tunnel with peerRealType 1.
     */
    public P2PManager getOnLineP2PManager(String sid) {
        P2PManager tunnel = getP2PManager(sid, P2PManager.P2PTYPE_SPEED_NORMAL);
        if (tunnel != null && tunnel.isPortMapped()) {
            return tunnel;
        } else {
            tunnel = getP2PManager(sid, P2PManager.P2PTYPE_SPEED_HIGH);
            if (tunnel != null && tunnel.isPortMapped()) {
                return tunnel;
            } else {
                return null;
            }
        }
    }

    /**
     * Any type other than high or normal returns null.
     */
    public P2PManager getP2PManager(String sid, int P2PType) {
        P2PManager manager = null;
        if (P2PType == P2PManager.P2PTYPE_SPEED_HIGH) manager = mTunnelListHigh.get(sid);
        else if (P2PType == P2PManager.P2PTYPE_SPEED_NORMAL)
            manager = mTunnelListNormal.get(sid);
        return manager;
    }

    /**
     * Passing null removes the entry. Types other than high or normal are ignored.
     */
    private void putP2PManager(String sid, int P2PType, P2PManager manager) {
        if (P2PType == P2PManager.P2PTYPE_SPEED_HIGH) {
            if (manager == null) mTunnelListHigh.remove(sid);
            else mTunnelListHigh.put(sid, manager);
        } else if (P2PType == P2PManager.P2PTYPE_SPEED_NORMAL) {
            if (manager == null) mTunnelListNormal.remove(sid);
            else mTunnelListNormal.put(sid, manager);
        }
    }

    /**
     * Stops and releases every normal tunnel and then every high tunnel, and discards pending
     * listeners without notifying them. Host managers are untouched; ReleaseAllP2PHostManager
     * handles those.
     */
    public synchronized void ReleaseAllP2PManager() {
        olog(TAG, "ReleaseAllP2PManager ");
        freeP2PManager(mTunnelListNormal);
        freeP2PManager(mTunnelListHigh);
    }

    /**
     * The map is cleared only after the loop, so entries are not removed while being iterated.
     */
    private void freeP2PManager(HashMap<String, P2PManager> list) {
        for (Map.Entry<String, P2PManager> me : list.entrySet()) {
            String sName = me.getKey();
            P2PManager manager = me.getValue();
            manager.StopConnectHost(true);
            olog(TAG, "releaseAllP2PManager " + sName);
            manager.release();
        }
        if (mOnGoingP2PMamagerList != null) mOnGoingP2PMamagerList.clear();
        list.clear();
    }

    /**
     * Network check is disabled; always reports a connected network.
     *
     * @param context - unused
     * @return always true
     */
    public static boolean checkNetwork(Context context) {
        return true;
    }

    /**
     * Reuses the stored host for this sid or builds a new one. A new host is kept only after
     * onConnect reports 0. Each event is forwarded to listener unchanged and without a null check,
     * so listener must be supplied.
     */
    public synchronized void CreateP2PHostFromID(final Context context, final String sid, final String curr_P2P_server, final P2PHost_OnEventListener listener) {
        P2PHostManager p2phost = mP2PHostManagers.get(sid);
        if (p2phost == null) {
            p2phost = new P2PHostManager(context.getApplicationContext(), sid, curr_P2P_server);
        }
        final P2PHostManager hostmanager2 = p2phost;
        p2phost.StartConnectHost(new P2PHost_OnEventListener() {
            @Override
            public void onConnect(int error) {
                if (error == 0) {
                    mP2PHostManagers.put(sid, hostmanager2);
                }
                listener.onConnect(error);

            }

            @Override
            public void onClientInComing(int clientIdx, String clientPeerIP, String clientPeerID) {
                listener.onClientInComing(clientIdx, clientPeerIP, clientPeerID);
            }

            @Override
            public void onMsg(String msg) {
                listener.onMsg(msg);
            }
        });
    }

    /**
     * Stops the host and removes it from the map. An unknown sid does nothing.
     */
    public synchronized void ReleaseP2PHostFromID(String sid) {
        P2PHostManager p2phost = mP2PHostManagers.get(sid);
        if (p2phost != null) {
            p2phost.StopConnectHost();
            mP2PHostManagers.remove(sid);
        }
    }

    /**
     * Stops every host and then empties the map. No host is released beyond StopConnectHost.
     */
    public synchronized void ReleaseAllP2PHostManager() {

        for (Map.Entry<String, P2PHostManager> me : mP2PHostManagers.entrySet()) {
            String sName = me.getKey();
            P2PHostManager manager = me.getValue();
            manager.StopConnectHost();
            olog(TAG, "ReleaseAllP2PHostManager " + sName);

        }
        mP2PHostManagers.clear();

    }

    public P2PHostManager getP2PHostManager(String sid) {
        P2PHostManager p2phost = mP2PHostManagers.get(sid);
        return p2phost;
    }

    /**
     * The order is: a mapped high tunnel with peerRealType 1 (logged as Lan), then a mapped normal
     * tunnel, then any mapped high tunnel. For example, if both are mapped and the high tunnel's
     * peerRealType is 2, the normal tunnel is returned. With none mapped, it returns null.
     */
    public synchronized P2PManager getP2PManagerFromID(String sid) {
        P2PManager ret = null;
        P2PManager m_h = mTunnelListHigh.get(sid);
        P2PManager m_n = mTunnelListNormal.get(sid);
        if (m_h != null && m_h.isPortMapped() && m_h.peerRealType == 1) {
            olog(TAG, "GO : Lan");
            ret = m_h;
        } else if (m_n != null && m_n.isPortMapped()) {
            olog(TAG, "GO : TCP/UDP");
            ret = m_n;
        } else if (m_h != null && m_h.isPortMapped()) {
            olog(TAG, "GO : RELAY");
            ret = m_h;
        }

        return ret;
    }

    /**
     * Returns the peerRealType of the tunnel chosen by getP2PManagerFromID, or -1 when no mapped
     * tunnel exists.
     */
    public synchronized int GetClientTunnelConnType(String sid) {
        P2PManager manager = getP2PManagerFromID(sid);
        if (manager != null && manager.isPortMapped()) {
            return manager.peerRealType;
        }
        return -1;
    }

    /**
     * Returns the peer IP of the chosen tunnel, or null when none is mapped.
     */
    public synchronized String GetClientTunnelPeerAddress(String sid) {
        P2PManager manager = getP2PManagerFromID(sid);
        if (manager != null && manager.isPortMapped()) {
            return manager.PeerIP;
        }
        return null;
    }

    public void setDebug(boolean debug) {
        DEBUG = debug;
    }

    /**
     * Resets the ports, releases the tunnel and drops it from its map. It returns true even when
     * no tunnel was found.
     */
    public synchronized boolean removeP2PManagerByID(String sid, int P2PType) {
        P2PManager manager = getP2PManager(sid, P2PType);
        if (manager != null) {
            olog(TAG, "removeP2PManager " + sid + " " + P2PType);
            manager.resetPort();
            manager.release();
            putP2PManager(sid, P2PType, null);
        }
        return true;
    }

    /**
     * Mapping runs only on a mapped tunnel, and passing 0 as the specific port selects
     * StartPortMapping. Otherwise the listener is told false immediately on the calling thread.
     */
    public synchronized void MapPort(P2PManager mTunnel, int newport, final P2P_CommonListener listener) {
        olog(TAG, "MapPort  " + newport);
        if (mTunnel.isPortMapped()) {
            new AsyncMapPort(mTunnel, newport, 0, listener).executeOnExecutor(RequestExecutors.getExecutor(), new String[]{});
        } else if (listener != null) {
            listener.onDone(false);
        }
    }

    /**
     * A specificPort of 0 or less falls back to ordinary mapping inside AsyncMapPort.
     */
    public synchronized void MapSpecificPort(P2PManager mTunnel, int newport, int specificPort, final P2P_CommonListener listener) {
        olog(TAG, "MapSpecificPort  " + newport);
        if (mTunnel.isPortMapped()) {
            new AsyncMapPort(mTunnel, newport, specificPort, listener).executeOnExecutor(RequestExecutors.getExecutor(), new String[]{});
        } else if (listener != null) {
            listener.onDone(false);
        }
    }


    /**
     * Asynchronous task mapping a port over the tunnel, cancelled after 5 seconds.
     */
    class AsyncMapPort extends AsyncTask<String, Integer, Boolean> {
        private P2PManager mp2p = null;
        private int mnewport = 0;
        private int mspecificPort = 0;
        private P2P_CommonListener mlistener = null;

        public AsyncMapPort(P2PManager p2p, int newport, int specificPort, P2P_CommonListener listener) {
            mp2p = p2p;
            mnewport = newport;
            mspecificPort = specificPort;
            mlistener = listener;
            // The 5000 ms timer starts when the task is constructed, so it also counts time spent
            // queued on the executor. If the task is still running when it fires, the task is
            // cancelled and the listener gets false. After cancel, AsyncTask calls onCancelled
            // instead of onPostExecute, so the listener is not called twice.
            new CountDownTimer(5000, 5000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    if (AsyncMapPort.this.getStatus() == AsyncTask.Status.RUNNING) {
                        Log.v(TAG, "Async Timeout ");
                        AsyncMapPort.this.cancel(true);
                        if (mlistener != null) mlistener.onDone(false);
                    }
                }
            }.start();
        }


        @Override
        protected Boolean doInBackground(String... params) {
            int T_Handle = 0;
            // A handle greater than 0 counts as success. For example, mapping port 8080 with
            // handle 3 stores 8080 to 3 in mPortMapList.
            if (mspecificPort > 0) T_Handle = mp2p.StartSpecificPortMapping(mp2p.clientP2PServerID, mnewport, mspecificPort);
            else T_Handle = mp2p.StartPortMapping(mp2p.clientP2PServerID, mnewport, P2PManager.getLocalPortCount());
            if (T_Handle > 0) {
                mp2p.mPortMapList.put(mnewport, T_Handle);
                return true;
            }
            return false;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            Log.v(TAG, "onCancelled ");
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // AsyncTask runs this on the main thread with the result from doInBackground.
            if (mlistener != null) mlistener.onDone(result);
        }

    }
    /**
     * These events are delivered by the wrapper in CreateP2PHostFromID, which forwards them
     * unchanged.
     */
    public interface P2PHost_OnEventListener {
        void onConnect(int error);
        void onClientInComing(int clientIdx, String clientPeerIP, String clientPeerID);
        void onMsg(String msg);
    }
}
