/*
 * Manages one peer-to-peer tunnel to a device identified by strSID, through a TunnelAPIs instance.
 * StartConnectHost sets the library config path and starts a background task that tries to connect
 * up to three times with growing timeouts. On success the task maps each remote port key in
 * mPortMapList to a local port, then reports to the ConnectResultListener on the main thread.
 * StopConnectHost and release undo this, and LostConnectEvent logs how long a session lasted from
 * the start time set on success. ReadJsonFile must run before WriteJsonFile, because the write
 * reuses the text and value cached by the read.
 */
package com.zenvivio.m2m;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.zenvivio.Log.LogObject;
import com.zenvivio.liborbwebiot.request.RequestExecutors;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import static com.zenvivio.liborbwebiot.ZenvivioP2PManager.olog;

public class P2PManager {
    private final static String TAG = "P2PManager";

    public static final String PREFIX_TAG = "pre";
    /**
     * Connect timeouts in milliseconds (2000, 5000, 10000), used as the escalating per-attempt
     * timeouts in doInBackground.
     */
    public static final int DEFAULT_CONNECTION_TIMEOUT_SHORT = 2 * 1000;
    public static final int DEFAULT_CONNECTION_TIMEOUT_SHORT2 = 5 * 1000;
    public static final int DEFAULT_CONNECTION_TIMEOUT_SHORT3 = 10 * 1000;
    public static final int DEFAULT_CONNECTION_TIMEOUT = 10 * 1000;

    /**
     * Connection type values. The high-speed type starts with the 2000 ms timeout and may give up
     * early between attempts.
     */
    public static int P2PTYPE_SPEED_NORMAL = 7;
    public static int P2PTYPE_SPEED_HIGH = 8;

    @SuppressWarnings("FieldCanBeLocal")
    private final static String min_sdk_version = "4.2.0";
    /**
     * Read once at class load. Each call site compares it with min_sdk_version to choose between
     * startConnClient with setConfigType and startConnClient2, which takes the type directly.
     */
    private final static String ZenvivioConnectVerion = TunnelAPIs.getM2MVersion();

    /**
     * Non-null while a connect task is pending. StartConnectHost refuses to start a second one,
     * and onPostExecute or release clears it.
     */
    private ConnectHostAsyncTask mConnectHostAsyncTask;
    private TunnelAPIs invoker = new TunnelAPIs();
    /**
     * tag and text are filled by ReadJsonFile and later used by WriteJsonFile to rewrite the
     * config value in place.
     */
    private String tag = "";
    private String text = null;
    /**
     * Tunnel id taken from the second field of a successful connect result. While it is null,
     * StopPortMapping and StopConnect do nothing and return false.
     */
    public String clientP2PServerID = null;
    private ConnectResultListener mConnectResultListener = null;
    public String PeerIP = null;
    public int peerRealType = -1;
    /**
     * connect_time holds the last connect duration in ms. start is set only on success and reset
     * to 0 by LostConnectEvent, so one session is logged once.
     */
    public long connect_time;
    public long start = 0L;
    public long end = 0L;

    private volatile String config_path = null;

    public int errorCode = 0;
    /**
     * Set by StopConnectHost and checked after each blocking connect call, so a stop during
     * connecting tears the tunnel down.
     */
    public volatile boolean _cancel = false;
    public String strSID = null;
    private String strRDZServer = null;
    /**
     * Kept as the fallback server after StopConnectHost nulls strRDZServer.
     */
    private final String strInitRDZServer;
    private int intP2ptype = -1;
    public P2P_OnConnectionLostListener mP2P_OnConnectionLostListener = null;
    private P2P_OnConnectionLostListener LostListener = null;
    /**
     * Maps each remote service port to its local port, with -1 meaning not mapped.
     */
    public HashMap<Integer, Integer> mPortMapList = new HashMap<>();
    private static final int LOCALPORT_START = 10100;
    /**
     * Static, so the local port bases handed out by getLocalPortCount do not repeat across manager
     * instances until the counter wraps.
     */
    private static int mPortCount = 0;

    private Context mCtx;

    /**
     * mPortList must be non-null. Duplicate ports collapse into one map key, and each starts at
     * -1.
     */
    public P2PManager(Context Application, String _strSID, int _P2Ptype, String STR_RDZ_SERVER,
                      List<Integer> mPortList, P2P_OnConnectionLostListener listener ) {
        olog(TAG, "Create P2PManager: " + TunnelAPIs.getM2MVersion()+":"+_strSID);

        olog(TAG, "P2P Version: " + TunnelAPIs.getM2MVersion());
        mCtx = Application;
        strSID = _strSID;
        intP2ptype = _P2Ptype;
        strRDZServer = STR_RDZ_SERVER;
        strInitRDZServer = STR_RDZ_SERVER;
        mPortMapList.clear();
        for (Integer i : mPortList) {
            mPortMapList.put(i, -1);
        }
        LostListener = listener;
        // Wraps the caller's listener so that the disconnect duration is logged before forwarding.
        // The caller's listener may be null.
        mP2P_OnConnectionLostListener = new P2P_OnConnectionLostListener() {

            @Override
            public void onConnectionLost(String ID, int reason) {
                LostConnectEvent();
                if (LostListener != null)
                    LostListener.onConnectionLost(ID, reason);
            }
        };
        connect_time = 0L;
    }

    /**
     * Logs only if a session was started. Example: start=1000 and end=61900 give take=60, because
     * integer division truncates. Resetting start makes a second call a no-op.
     */
    private void LostConnectEvent() {
        if (start > 0L) {
            end = System.currentTimeMillis();

            int take = (int) ((end - start) / 1000L);
            LogObject.P2PDisconnectInfo(strSID, peerRealType, intP2ptype, take, "");
            start = 0L;
            end = 0L;
        }
    }


    /**
     * Tries up to 100 consecutive local ports starting at mPort and returns the first one the
     * library accepts with result 0. Example: if 10100 fails and 10101 succeeds, it returns 10101.
     * It returns 0 on failure or after release, so callers test for a value above 0.
     */
    public int StartPortMapping(String strP2PServerID, int strServerPort, int mPort) {
        if (invoker == null) {
            return 0;
        }
        int result;
        int total = 100;
        for (int i = mPort; i < mPort+total; i++) {
            result = invoker.addClientPortMapping(strP2PServerID, i, strServerPort);
            if (result == 0) {
                olog(TAG, "Port mapping success " + i + ">" + strServerPort);
                return i;
            } else {
                olog(TAG, "Port mapping error " + result + "[" + i + "]");
            }
        }
        return 0;
    }


    /**
     * One attempt on exactly mPort, with no fallback to neighbouring ports. It returns mPort on
     * success and 0 otherwise.
     */
    public int StartSpecificPortMapping(String strP2PServerID, int strServerPort, int mPort) {
        int result;

        if (invoker == null) {
            return 0;
        }
        result = invoker.addClientPortMapping(strP2PServerID, mPort, strServerPort);
        if (result == 0) {
            olog(TAG, "Port mapping success " + mPort + ">" + strServerPort);
            return mPort;
        } else {
            olog(TAG, "Port mapping error " + result + "[" + mPort + "]");
            return 0;
        }
    }

    /**
     * Also returns false when no tunnel id is set.
     */
    private boolean StopPortMapping(int mPort) {
        int result;
        boolean reV = false;

        if (invoker != null && clientP2PServerID != null) {
            result = invoker.delClientPortMapping(clientP2PServerID, mPort);

            if (result == 0) {
                olog(TAG, "StopPortMapping success " + clientP2PServerID + " " + mPort);
                reV = true;
            } else {
                olog(TAG, "StopPortMapping failed with P2PServerID:" + clientP2PServerID + ", #errorCode:" + Integer.toString(result));
                reV = false;
            }
        }
        return reV;
    }


    private boolean StopConnect() {
        int connType = 0;
        boolean reV = false;
        if (invoker != null && clientP2PServerID != null) {
            // Logged before stopping so that the session duration is recorded even if the library
            // stop fails.
            LostConnectEvent();
            connType = invoker.stopConnClient(clientP2PServerID);
            if (connType == 0) {
                olog(TAG, "StopConnect success " + clientP2PServerID + " " + intP2ptype);
                reV = true;
            } else {
                olog(TAG, "StopConnect fail. #errorCode: " + Integer.toString(connType));
                reV = false;
            }
        }
        return reV;
    }

    /**
     * Reads client.json from app-private storage and joins its lines without line breaks. It
     * parses the string value of P2PProxy as a nested JSON object and returns its
     * P2PConnectionTypeConfig, or "" on any IO or JSON error.
     */
    public String ReadJsonFile() {
        StringBuilder retReV = new StringBuilder();
        String p2pProxy;
        try (FileInputStream fi = mCtx.openFileInput("client.json");
             InputStreamReader is = new InputStreamReader(fi);
             BufferedReader br = new BufferedReader(is)) {
            String read = br.readLine();

            while (read != null) {
                retReV.append(read);
                olog(TAG, "ReadJsonFile:" + read);

                read = br.readLine();
            }
            br.close();
            is.close();
            fi.close();
            try {
                text = new String(retReV);
                JSONObject json = new JSONObject(text);

                p2pProxy = json.get("P2PProxy").toString();
                // tag briefly holds the whole P2PProxy text and is overwritten by the inner value
                // only if that lookup succeeds.
                tag = p2pProxy;
                JSONObject json2 = new JSONObject(p2pProxy);
                tag = json2.getString("P2PConnectionTypeConfig");
                return json2.getString("P2PConnectionTypeConfig");
            } catch (JSONException e) {
                olog(TAG, "ErrorMsg JSON format error");
                return "";
            }
        } catch (IOException e) {
            Log.e("P2PManager", "Read JSON FILE IOException:" + e.toString());
            return "";
        }
    }

    public void WriteJsonFile(String p2ptype) {
        if (text == null || tag == null || tag.equals("")) {
            return;
        }
        // Replaces the previously read P2PConnectionTypeConfig value where it first follows that
        // key in the raw file text. This relies on ReadJsonFile having run first
        // to set text and tag.
        int keyPos = text.indexOf("P2PConnectionTypeConfig");
        // The search for the old value starts after the key, so an earlier occurrence of the same
        // text elsewhere in the file is not replaced. Example: with tag "7" and p2ptype "8", the
        // first "7" after the key becomes "8".
        int valPos = keyPos < 0 ? -1 : text.indexOf(tag, keyPos + "P2PConnectionTypeConfig".length());
        if (valPos < 0) {
            return;
        }
        String re = text.substring(0, valPos) + p2ptype + text.substring(valPos + tag.length());
        olog(TAG, "WriteJsonFile " + re);
        FileOutputStream stream = null;
        try {
            // MODE_PRIVATE replaces the whole file with the rebuilt text, which holds the original
            // lines joined without line breaks.
            stream = mCtx.openFileOutput("client.json", Context.MODE_PRIVATE);
            stream.write(re.toString().getBytes());
            stream.close();
        } catch (IOException e) {
            olog(TAG, e.toString());
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    olog(TAG, e.toString());
                }
            }
        }

    }

    @SuppressWarnings("deprecation")
    public void StartConnectHost(ConnectResultListener listener) {
        // After release (invoker null), a given listener gets an immediate failure with error 0
        // and no task starts.
        if (invoker == null && listener != null) {
            listener.onConnectComplete(false, mPortMapList, 0);
            return;
        }

        // Stored before the in-progress check, so a second call while connecting replaces the
        // listener the pending task will notify.
        mConnectResultListener = listener;

        if (config_path == null) {
            // Uses the app-specific external files directory, creating it if needed, and computes
            // it only once per instance.
            config_path = mCtx.getExternalFilesDir(null).getPath() + "/";
            File mfile = new File(config_path);
            if (!mfile.exists()) {
                mfile.mkdirs();
            }
        }

        // Pushed to the library on every call, even when a task is already running.
        TunnelAPIs.setConfigPath(config_path);

        if (mConnectHostAsyncTask != null) {
            olog(TAG, "StartConnectHost already in progress: " + strSID);
            return;
        }

        _cancel = false;
        // The task constructor writes type, SID and server back into the manager's fields. The
        // server falls back to the constructor value after a stop has nulled strRDZServer.
        mConnectHostAsyncTask = new ConnectHostAsyncTask(intP2ptype, strSID,
                strRDZServer != null ? strRDZServer : strInitRDZServer);
        // Runs on the shared executor instead of AsyncTask's default serial one. The parameter 0
        // is not read by doInBackground.
        mConnectHostAsyncTask.executeOnExecutor(RequestExecutors.getExecutor(), 0);

    }

    public void setConnectListener(ConnectResultListener listener) {
        mConnectResultListener = listener;
    }

    /**
     * True only when every entry has a positive local port, and also true for an empty map.
     */
    public boolean isPortMapped() {
        boolean reV = true;
        for (Map.Entry<Integer, Integer> entry : mPortMapList.entrySet()) {
            int key = entry.getKey();
            int value = entry.getValue();
            int mLocalPort = value;
            if (mLocalPort <= 0) {
                reV = false;
                break;
            }
        }
        return reV;
    }


    public void StopConnectHost(boolean clear_it) {
        // Set first so that a running task stops after its current blocking call. With clear_it
        // false, only the server id and RDZ server are reset and mappings stay.
        _cancel = true;
        if (invoker == null) {
            return;
        }
        olog(TAG, "StopConnectHost: " + clear_it);
        if (strSID != null && clear_it) {
            for (Map.Entry<Integer, Integer> entry : mPortMapList.entrySet()) {
                int key = entry.getKey();
                int value = entry.getValue();
                int mLocalPort = value;
                if (0 < mLocalPort) {
                    StopPortMapping(mLocalPort);
                }
                // Reset to -1 even when the library delete fails.
                entry.setValue(-1);
            }

            StopConnect();
        }
        // strRDZServer is nulled here; a later StartConnectHost on the same instance falls back to
        // the server given to the constructor.
        strRDZServer = null;
        clientP2PServerID = null;
    }

    /**
     * Returns -1 both for an unknown key and for a key not yet mapped.
     */
    public int getLocalPort(int key) {
        Integer itg = mPortMapList.get(key);
        if (itg == null) {
            return -1;
        }
        return itg;
    }

    public int getCurrentP2PType() {
        return intP2ptype;
    }

    /**
     * cancel(true) may interrupt the background thread. Calling onCancelled directly sets
     * mCanceled at once, so onPostExecute skips the listener. A null invoker makes later start
     * calls fail immediately.
     */
    public void release(){
        if(mConnectHostAsyncTask != null){
            mConnectHostAsyncTask.cancel(true);
            mConnectHostAsyncTask.onCancelled();
            mConnectHostAsyncTask = null;
        }
        invoker = null;
    }

    /**
     * Marks every port unmapped locally without asking the library to delete mappings.
     */
    public void resetPort() {
        for (Map.Entry<Integer, Integer> entry : mPortMapList.entrySet()) {
            int key = entry.getKey();
            int value = entry.getValue();
            entry.setValue(-1);
        }
    }

    /**
     * Connects on a background thread and maps ports there, then reports on the main thread in
     * onPostExecute. It shares the manager's fields instead of keeping its own copies.
     */
    private class ConnectHostAsyncTask extends AsyncTask<Integer, Integer, Boolean> {

        /**
         * Set in onPreExecute, and used as the base for both the early give-up check and the
         * reported elapsed time.
         */
        private long dtMili;
        private volatile boolean mCanceled = false;

        public ConnectHostAsyncTask(int type,String strSID,String strRDZServer) {
            intP2ptype = type;
            P2PManager.this.strSID = strSID;
            P2PManager.this.strRDZServer = strRDZServer;
            olog(TAG, "ConnectHostAsyncTask " + P2PManager.this.strSID + " " + P2PManager.this.strRDZServer);
        }

        @Override
        protected Boolean doInBackground(Integer... params) {
            olog(TAG, "doConnectToHost ");
            if (invoker == null) {
                return false;
            }
            // setConfigType is only used with SDK versions below 4.2.0
            if (compareVersion(ZenvivioConnectVerion, min_sdk_version) < 0) {
                invoker.setConfigType(intP2ptype);
            }

            String connResults = null;
            String[] resultParts = null;
            int resultCode = -1;
            // check connect
            int startConnectTimeout_sec = (intP2ptype == P2PTYPE_SPEED_HIGH) ? DEFAULT_CONNECTION_TIMEOUT_SHORT : DEFAULT_CONNECTION_TIMEOUT;
            olog(TAG, "#####startConnClient " + strSID + " " + intP2ptype + " " + startConnectTimeout_sec + " " + strRDZServer);
            String rdzServer = strRDZServer;

            String message = ("[" + strSID + "] connect mode " + intP2ptype + " rdz " + strRDZServer);
            LogObject.L(strSID, message, new Object[0]);

            if(compareVersion(ZenvivioConnectVerion, min_sdk_version)<0) {
                connResults = invoker.startConnClient(startConnectTimeout_sec, strSID, rdzServer);
            }else{
                connResults = invoker.startConnClient2(startConnectTimeout_sec, strSID, rdzServer,intP2ptype);
            }
            if (mCanceled || _cancel) {
                StopConnectHost(true);
                return false;
            }
            // The result string has the form "code,serverId". Only the leading code is parsed
            // here.
            resultParts = connResults.split(",");
            resultCode = Integer.parseInt(resultParts[0]);
            if (resultCode != 0) {
                olog(TAG, "connect error " + strSID + " " + resultCode);
                // error codes 1003 and 1007 stop without retrying
                if (resultCode == 1003 || resultCode == 1007) {
                    errorCode = resultCode;return false;
                }
                // The high-speed type stops retrying once more ms have passed since onPreExecute
                // than the current timeout. Example: a first attempt taking 2300 ms exceeds 2000,
                // so that code is returned.
                if(((System.currentTimeMillis() - dtMili) > startConnectTimeout_sec) &&
                        (intP2ptype == P2PTYPE_SPEED_HIGH)) {
                    errorCode = resultCode;return false;
                }
                // Only the 2000 ms timeout grows, to 5000. The 10000 ms timeout stays unchanged.
                startConnectTimeout_sec = (startConnectTimeout_sec == DEFAULT_CONNECTION_TIMEOUT_SHORT) ?
                        DEFAULT_CONNECTION_TIMEOUT_SHORT2 : startConnectTimeout_sec;
                // something error, try once more
                olog(TAG, "connect error " + strSID + " " + resultCode);
                olog(TAG, "#####startConnClient1 " + strSID + " " + intP2ptype + " " + startConnectTimeout_sec + " " + rdzServer);
                if(compareVersion(ZenvivioConnectVerion, min_sdk_version) < 0) {
                    connResults = invoker.startConnClient(startConnectTimeout_sec, strSID, rdzServer);
                }else{
                    connResults = invoker.startConnClient2(startConnectTimeout_sec, strSID, rdzServer,intP2ptype);
                }

                if (mCanceled || _cancel) {
                    StopConnectHost(true);
                    return false;
                }
                resultParts = connResults.split(",");
                resultCode = Integer.parseInt(resultParts[0]);
                // error code 1005 skips the last attempt
                if (resultCode != 0 && resultCode != 1005) {
                    if(((System.currentTimeMillis() - dtMili) > startConnectTimeout_sec) &&
                            (intP2ptype == P2PTYPE_SPEED_HIGH)) {
                        errorCode = resultCode;return false;
                    }
                    // Grows 5000 to 10000 for the third attempt.
                    startConnectTimeout_sec = (startConnectTimeout_sec == DEFAULT_CONNECTION_TIMEOUT_SHORT2) ?
                            DEFAULT_CONNECTION_TIMEOUT_SHORT3 : startConnectTimeout_sec;
                    // something error, try again

                    olog(TAG, "connect error " + strSID + " " + resultCode);
                    olog(TAG, "#####startConnClient2 " + strSID + " " + intP2ptype + " " + startConnectTimeout_sec + " " + rdzServer);
                    if(compareVersion(ZenvivioConnectVerion, min_sdk_version) < 0) {
                        connResults = invoker.startConnClient(startConnectTimeout_sec, strSID, rdzServer);
                    }else{
                        connResults = invoker.startConnClient2(startConnectTimeout_sec, strSID, rdzServer,intP2ptype);
                    }
                    if (mCanceled || _cancel) {
                        StopConnectHost(true);
                        return false;
                    }
                    resultParts = connResults.split(",");
                    resultCode = Integer.parseInt(resultParts[0]);
                }
            }

            // Covers the last attempt's code, including 1005, which skipped the third try.
            if (resultCode != 0) {// 0 = no error
                errorCode = resultCode;return false;
            }

            if (mCanceled || _cancel) {
                StopConnectHost(true);
                return false;
            }
            // the second part of the result is the P2P server id
            clientP2PServerID = resultParts[1];
            peerRealType = invoker.GetClientTunnelConnType(clientP2PServerID);
            olog(TAG, "ConnectHostAsyncTask success. Nat type:" + Integer.toString(peerRealType) + " " + clientP2PServerID);
            PeerIP = invoker.GetClientTunnelPeerAddress(clientP2PServerID);

            // Each remote port gets a fresh base from getLocalPortCount. Any one failure tears
            // down the whole connection and reports failure.
            for (Map.Entry<Integer, Integer> entry : mPortMapList.entrySet()) {
                int key_strServerPort = entry.getKey();
                int value_P2P_client_port = StartPortMapping(clientP2PServerID, key_strServerPort, getLocalPortCount());
                if (value_P2P_client_port > 0) {
                    entry.setValue(value_P2P_client_port);
                } else {
                    StopConnectHost(true);
                    return false;
                }

            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Elapsed ms since onPreExecute, or 0 when canceled.
            long elapse = (mCanceled) ? 0 : (System.currentTimeMillis() - dtMili);
            if (!mCanceled) {
                if (result) {
                    // Clears any code left from earlier attempts. Setting start begins timing the
                    // session that LostConnectEvent logs.
                    errorCode = 0;
                    start = System.currentTimeMillis();
                }
                LogObject.P2PConnectInfo(strSID, elapse, errorCode, peerRealType, intP2ptype, 0, "", "");
                olog(TAG, intP2ptype + " Take " + elapse + " to connect host. " + peerRealType + " " + errorCode);
                connect_time = elapse;
                // Types 8 and 9 get an extra per-SID log line with the connect time.
                if ((intP2ptype == 8) || (intP2ptype == 9)) {
                    String message = ("[" + strSID + "] times " + elapse);
                    LogObject.L(strSID, message, new Object[0]);
                }
                if (mConnectResultListener != null) {
                    // Both listener overloads are called in turn, with error 0 on success.
                    mConnectResultListener.onConnectComplete(result, mPortMapList, result ? 0 : errorCode);
                    mConnectResultListener.onConnectComplete(result, mPortMapList, result ? 0 : errorCode, intP2ptype);
                }
            }
            // Cleared even when canceled, so a later StartConnectHost can start a new task.
            mConnectHostAsyncTask = null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mCanceled = false;
            dtMili = System.currentTimeMillis();
        }

        @Override
        protected void onCancelled() {
            // Makes doInBackground tear down after its current call, and makes onPostExecute skip
            // reporting.
            mCanceled = true;
            super.onCancelled();
        }
    }

    public static interface P2P_OnConnectionLostListener {
        void onConnectionLost(String strP2PServerID, int ilostmode);
    }

    public static interface ConnectResultListener {
        void onConnectComplete(boolean result, HashMap<Integer, Integer> portMap, int error);
        void onConnectComplete(boolean reV, HashMap<Integer, Integer> MapList, int errorCode, int intP2Ptype);
    }

    /**
     * Returns the first non-loopback IPv4 address of the first up interface that has one. It
     * returns null when there is none, when the interface list fails to load, or when a null
     * interface is met.
     */
    public static synchronized String getActiveIpAddress() {
        try {
            for (Enumeration en = NetworkInterface.getNetworkInterfaces(); en != null
                    && en.hasMoreElements(); ) {
                NetworkInterface intf = (NetworkInterface) en.nextElement();
                if (intf == null) {
                    return null;
                }
                if (!intf.isUp()) {
                    continue;
                }
                for (Enumeration enumIpAddr = intf.getInetAddresses(); enumIpAddr != null
                        && enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = (InetAddress) enumIpAddr.nextElement();
                    if (inetAddress != null) {
                        if (!inetAddress.isLoopbackAddress()
                                && inetAddress instanceof Inet4Address) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Returns a base port in 10100..40099 that cycles every 30000 calls. Example: count 0 gives
     * 10100, count 30001 gives 10101. Math.abs keeps the result in range if the counter overflows
     * to negative.
     */
    public static int getLocalPortCount() {
        int portValue = Math.abs(mPortCount % 30000) + LOCALPORT_START;
        mPortCount++;
        return portValue;
    }

    /**
     * Compares dotted versions numerically part by part, treating missing parts as 0. Example:
     * "4.10.0" against "4.2.0" gives 1 because 10 > 2, and "4.2" against "4.2.0" gives 0.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = versionPart(pa, i);
            int y = versionPart(pb, i);
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Takes the first run of digits in the part, skipping any leading non-digits. Example: "3rc1"
     * gives 3, "v12" gives 12, and "beta" or an absent part gives 0.
     */
    private static int versionPart(String[] parts, int i) {
        int n = 0;
        boolean seen = false;
        if (i < parts.length) {
            for (char c : parts[i].toCharArray()) {
                if (c >= '0' && c <= '9') {
                    n = n * 10 + (c - '0');
                    seen = true;
                } else if (seen) {
                    break;
                }
            }
        }
        return n;
    }

}
