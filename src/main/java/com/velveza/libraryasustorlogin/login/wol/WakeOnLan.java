/*
 * Wakes a NAS from a saved login entry in two ways, and can also fetch the per-device wake status.
 * The local route passes the entry's MAC list to MagicPacket.send, after the user confirms a
 * dialog. The remote route, TaskWOW, logs in to a member API and reads the device list. It then
 * either PUTs each device's keep-alive and wake pattern to a wake API with retries, or hands each
 * device to a status callback. The static context is shared with TaskWOW and set by both public
 * entry points, so one of them must run before a task executes.
 */
package com.velveza.libraryasustorlogin.login.wol;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;

import com.velveza.libraryasustorlogin.R;
import com.velveza.libraryasustorlogin.log.LogTool;
import com.velveza.libraryasustorlogin.login.VelvezaX509TrustManager;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.ParsingTool;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class WakeOnLan {

    private static final String TAG="WakeOnLan";
    /**
     * Always true here, so every debug log below runs, including the device-list body and the
     * connection response code read in getConnection.
     */
    private static boolean mDebugMode =true;

    /**
     * Holds the application context rather than the caller's context, so a finished activity is
     * not kept alive by this static. TaskWOW reads it for the network check and the service
     * addresses.
     */
    private static Context context;

    public WakeOnLan() {
    }

    /**
     * Stores the context before showing the dialog, because a TaskWOW started from the dialog
     * reads the static context later on a worker thread.
     */
    public static void wake_on_lan(Context context , final LoginInfoEntity loginInfoEntity) {
        WakeOnLan.context = context.getApplicationContext();
        showWOLDialog(context,loginInfoEntity);
    }


    private static void showWOLDialog(final Context context, final LoginInfoEntity loginInfoEntity){
        // The MAC list is parsed once, before the dialog opens, so the OK handler uses the entry's
        // MACs as they were when the dialog was shown.
        final String[] macs = ParsingTool.convertStringToArray(loginInfoEntity.getMacArray());

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(R.string.confirmation).setMessage(context.getString(R.string.wake_on_lan));
        builder.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The Handler is created on the thread that delivers the click, and the zero delay
                // only queues the send behind the current click handling.
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run() {
                        try {
                            // If this call throws, the catch below also skips the remote wake,
                            // because TaskWOW is only started after the send returns.
                            MagicPacket.send(macs);
                            // The remote wake runs when the entry's flag text parses as true
                            // (case-insensitive "true" only; null or any other text counts as
                            // off), or when the app's package name matches one fixed name
                            // regardless of the flag.
                            if((loginInfoEntity.getEnableWow() != null && Boolean.parseBoolean(loginInfoEntity.getEnableWow())) ||
                                    context.getPackageName().equalsIgnoreCase("com.velveza.aidata.phone")){
                                TaskWOW taskWOW = new TaskWOW(loginInfoEntity);
                                // Runs on the shared thread pool, so it does not queue behind
                                // other AsyncTasks on the default serial executor.
                                taskWOW.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }else{
                                if(mDebugMode){
                                    Log.v(TAG,"WOW not enabled...");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 0L);
            }
        });

        builder.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.show();
    }


    /**
     * Returns an unstarted task; the caller may set a status receiver and then execute it. With
     * isCheckStatusOnly true the task reports devices instead of waking them.
     */
    public static TaskWOW getStatusTaskWOW(Context context , LoginInfoEntity mServer , boolean isCheckStatusOnly){
        WakeOnLan.context = context.getApplicationContext();
        TaskWOW taskWOW = new TaskWOW(mServer, isCheckStatusOnly);
        return taskWOW;
    }

    /**
     * Runs the remote login, device listing and wake requests on a worker thread. The result is
     * null when there is no network or no usable credentials, and an empty string once a login was
     * attempted, whether or not it succeeded.
     */
    public static class TaskWOW extends AsyncTask<Void, Void, String> {

        private LoginInfoEntity mServer;

        /**
         * Selects between reporting each device to mStatusReceiver (true) and sending wake
         * requests (false).
         */
        private boolean isCheckStatusOnly = false;

        /**
         * Optional; when null, status-only runs still log in and list devices but report nothing.
         */
        private onStatusReceiver mStatusReceiver = null;
        /**
         * Device state codes as they arrive from the device list; checkState turns them into names
         * for logging. Code 4 has no constant and is reported as offline.
         */
        private static final int STATE_OFFLINE = 0;
        private static final int STATE_ONLINE = 1;
        private static final int STATE_SLEEPING = 2;
        private static final int STATE_WAKING = 3;
        private static final int STATE_OFF = 5;

        public TaskWOW(LoginInfoEntity mServer) {
            this.mServer = mServer;
            isCheckStatusOnly = false;
        }

        public TaskWOW(LoginInfoEntity mServer , boolean isCheckStatusOnly) {
            this.mServer = mServer;
            this.isCheckStatusOnly = isCheckStatusOnly;
        }

        public void setStatusReceiver(onStatusReceiver statusReceiver){
            mStatusReceiver = statusReceiver;
        }

        @Override
        protected String doInBackground(Void... params) {
            String mLoginResult = null;
            String mDeviceResult = null;

            // Checked first, so an offline device makes no request and the task result is null.
            if(!haveInternet()){
                if(mDebugMode){
                    Log.v(TAG,"WOW failed due to no network available");
                }
                return null;
            }

            String mLoginUrl = serviceAddress("member_server", "https://zenvivio.me") + "/api/v1/member/login/";
            String mDeviceUrl = serviceAddress("member_server", "https://zenvivio.me") + "/api/v1/device/";

            String mUsername = mServer.getWowUserName();
            String mPassword = mServer.getWowPwd();

            // Stored credentials are used only when both are non-empty; a single missing value
            // replaces both with the built ones.
            if(mUsername==null || mPassword==null || mUsername.equalsIgnoreCase("") || mPassword.equalsIgnoreCase("")){
                if(mDebugMode){
                    Log.v(TAG,"failed to get username or pwd");
                }
                //Fall back to credentials built from the serial and MAC addresses.
                mUsername = buildWowUserName(mServer);
                mPassword = buildWowPwd(mServer);
            }

            // The built values can still be empty (no serial, or no MACs other than all-zero
            // ones), in which case no request is made and the task result is null.
            if(mUsername!=null && mPassword!=null && !mUsername.equalsIgnoreCase("") && !mPassword.equalsIgnoreCase("")){
                //User login request
                Map<String, Object> map = new HashMap<>();
                map.put("username", mUsername);
                // The password is always sent lower-cased, so a built password with upper-case MAC
                // digits becomes lower case, e.g. AA:BB:... becomes aa:bb:....
                map.put("password", mPassword.toLowerCase());
                HttpURLConnection mLoginConnection = getConnection("POST", mLoginUrl, map, null);

                // getResult returns null for an I/O failure, which includes error status codes, so
                // a rejected login ends here with no device request.
                mLoginResult = getResult(mLoginConnection);
                if(mDebugMode){
                    Log.v(TAG,"mLoginResult : "+ (mLoginResult != null ? "received" : "null"));
                }

                String auth = null;
                if (mLoginResult != null) {
                    try {
                        JSONObject loginResult = new JSONObject(mLoginResult);
                        // The login reply must carry success true; its user and token fields form
                        // the device request's authorization. With user "u" and token "t", the
                        // header value is "Token " plus the Base64 of "u:t".
                        if (loginResult.optBoolean("success")) {
                            // NO_WRAP: the DEFAULT form ends in a line break (and wraps at 76), which a header value cannot carry.
                            auth = "Token " + Base64.encodeToString((loginResult.optString("user") + ":" + loginResult.optString("token")).getBytes(), Base64.NO_WRAP);
                            //Device list request
                            HttpURLConnection mDeviceConnection = getConnection("GET", mDeviceUrl, null, auth);

                            mDeviceResult = getResult(mDeviceConnection);
                            if(mDebugMode){
                                Log.v(TAG,"mDeviceResult : "+ mDeviceResult);
                            }

                            if (mDeviceResult != null) {
                                JSONObject deviceResult = new JSONObject(mDeviceResult);
                                if (deviceResult.optBoolean("success")) {
                                    // A reply without a devices array, or with an empty one, wakes
                                    // and reports nothing.
                                    JSONArray deviceArray = deviceResult.optJSONArray("devices");
                                    if (deviceArray != null) {
                                        for (int i = 0; i < deviceArray.length(); i++) {
                                            JSONObject device = deviceArray.optJSONObject(i);
                                            ItemWOW itemWOW = new ItemWOW(device);

                                            // Each device is handled in list order. An exception
                                            // for one device, from parsing or from a wake request,
                                            // is caught outside the loop and skips every device
                                            // after it.
                                            if(!isCheckStatusOnly){
                                                // Up to four PUT attempts per device, stopping at
                                                // the first 200. Each failure waits 250 ms,
                                                // including the fourth, so a device that never
                                                // answers 200 costs four requests and about one
                                                // second of sleeps.
                                                for(int maxTry = 0 ; maxTry < 4 ; maxTry ++){
                                                    LogTool.e(TAG, "Try to wake up device : " + itemWOW.getPk() + ", due to state : " + checkState(itemWOW.getState()));
                                                    Map<String, Object> wakeParams = new HashMap<>();
                                                    wakeParams.put("ka", itemWOW.getWowAlive() );
                                                    wakeParams.put("wup", itemWOW.getWowPattern());

                                                    // A new connection is opened per attempt;
                                                    // getConnection has already written the body and
                                                    // connected, so only the status code is read here.
                                                    HttpURLConnection mWakeupConnection = getConnection("PUT", serviceAddress("wake_server", "https://wow.zenvivio.me") + "/wow/", wakeParams, auth);
                                                    int mWakeResponseCode;
                                                    try {
                                                        mWakeResponseCode = mWakeupConnection.getResponseCode();
                                                    } finally {
                                                        // Disconnects even when reading the code throws. The
                                                        // exception still propagates to the outer catch and
                                                        // ends the device loop.
                                                        mWakeupConnection.disconnect();
                                                    }

                                                    LogTool.e(TAG, "mWakeResponseCode : " + mWakeResponseCode);

                                                    if(mWakeResponseCode == 200){
                                                        LogTool.e(TAG, "Device wake up success ...");
                                                        break;
                                                    }else{
                                                        LogTool.e(TAG, "Device wake up failed : " + itemWOW.getPk());
                                                        try {
                                                            Thread.sleep(250);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }else{
                                                if(mStatusReceiver != null){
                                                    // Called on the worker thread, once per listed
                                                    // device, so the receiver must move any UI work to
                                                    // the main thread itself.
                                                    mStatusReceiver.onStatusReceive(mServer, itemWOW);
                                                }
                                            }
                                        }
                                    }

                                } else {
                                    if(mDebugMode){
                                        Log.v(TAG,"Failed to get device list");
                                    }
                                }
                            } else {
                                if(mDebugMode){
                                    Log.v(TAG,"mDeviceResult null");
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return "";
            }else{
                if(mDebugMode){
                    Log.v(TAG,"WOW failed due to no username or pwd");
                }
                return null;
            }
        }

        /**
         * The wake-over-internet service's address (its member/device API, or its wake API): a
         * setting in the preferences "wake_over_internet", so that a run can point it at a
         * stand-in on this machine; the service's own address when unset.
         */
        private static String serviceAddress(String key, String fallback) {
            // Reads the shared static context, so it fails if neither public entry point has
            // stored one yet.
            return context.getSharedPreferences("wake_over_internet", Context.MODE_PRIVATE).getString(key, fallback);
        }

        private static final String AUTHORIZATION = "Authorization; ";

        /**
         * Sends kawupResult as a PUT body through OkHttp with long timeouts (600 s connect and
         * write, 200 s read). It returns the status code only for a successful response, otherwise
         * -1, and also -1 when the call throws an IOException.
         */
        private int getWOWResponseCode(String url, String auth, String kawupResult) {
            int mKaWupResponseCode = -1;
            // The media type string is built by appending the auth value to the AUTHORIZATION
            // prefix.
            RequestBody kaWupBody = RequestBody.create(kawupResult,
                    MediaType.parse(AUTHORIZATION + auth));

            final OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(600, TimeUnit.SECONDS)
                    .readTimeout(200, TimeUnit.SECONDS)
                    .writeTimeout(600, TimeUnit.SECONDS)
                    .build();

            Request request = new Request.Builder()
                    .url(url)
                    .put(kaWupBody)
                    .build();

            Response response = null;
            try {
                response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    mKaWupResponseCode = response.code();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return mKaWupResponseCode;
        }

        /**
         * Builds the fallback username by appending a fixed domain to the serial, e.g. serial
         * "ABC123" gives "ABC123@nas-maker.example"; a null or empty serial gives an empty string.
         */
        public String buildWowUserName(LoginInfoEntity mServer){
            String username = "";
            if(mServer.getSerial()!=null && !mServer.getSerial().equalsIgnoreCase("")){
                if(mDebugMode){
                    Log.v(TAG,"WOW build username");
                }
                username = mServer.getSerial() + "@nas-maker.example";
            }else{
                if(mDebugMode){
                    Log.v(TAG,"build WOW username failed");
                }
            }
            return username;
        }

        /**
         * Joins every MAC except all-zero ones with ":". For example, ["AA:BB:CC:DD:EE:01",
         * "00:00:00:00:00:00", "AA:BB:CC:DD:EE:02"] gives "AA:BB:CC:DD:EE:01:AA:BB:CC:DD:EE:02". A
         * null or empty list, or only all-zero entries, gives an empty string.
         */
        public String buildWowPwd(LoginInfoEntity mServer){
            String password = "";
            if(mServer.getMacArray()!=null && !mServer.getMacArray().equals("")){
                if(mDebugMode){
                    Log.v(TAG,"WOW build password");
                }
                String[] macs = ParsingTool.convertStringToArray(mServer.getMacArray());
                for(int i=0 ; i < macs.length ; i++){
                    if(macs[i].equalsIgnoreCase("00:00:00:00:00:00")){
                        continue;
                    }
                    // The empty-password test decides whether a separator is needed, so a skipped
                    // first entry does not leave a leading ":".
                    if(password.isEmpty()){
                        password = macs[i];
                    }else{
                        password += ":"+ macs[i];
                    }
                }
            }else{
                if(mDebugMode){
                    Log.v(TAG,"build WOW password failed");
                }
            }
            return password;
        }

        /**
         * True while the active network is connected or still connecting, so a network that is
         * coming up counts as available; no active network gives false.
         */
        public boolean haveInternet() {

            boolean result = false;

            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connManager.getActiveNetworkInfo();
            if(info == null || !info.isConnectedOrConnecting()) {
                result = false;
            }
            else {
                result = true;
            }

            return result;
        }

        /**
         * Builds a form-encoded body with names and values UTF-8 URL-encoded and pairs joined by
         * "&", e.g. username "a b" and password "x&y" give "username=a+b&password=x%26y". The pair
         * order follows the HashMap's iteration order.
         */
        private String getQuery(List<NameValuePair> params) throws UnsupportedEncodingException {
            StringBuilder result = new StringBuilder();
            boolean first = true;
            for (NameValuePair pair : params) {
                if (first) first = false;
                else result.append("&");

                result.append(URLEncoder.encode(pair.getName(), "UTF-8"));
                result.append("=");
                result.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
            }
            return result.toString();
        }

        /**
         * Reads the whole body line by line, ending each line with "\n", so a one-line reply "{}"
         * comes back as "{}\n". The connection is always disconnected, and the result is null on
         * any I/O failure.
         */
        public static String getResult(HttpURLConnection connection) {
            String retrunDescription = null;
            InputStream is = null;
            try {
                is = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, "utf-8"));
                StringBuffer sb  = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line).append("\n");
                }

                String result = new String(sb.toString().getBytes(), "UTF-8");
                retrunDescription = result;

                is.close();
                connection.disconnect();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The finally block closes the stream and disconnects again; this also covers the
                // path where the read threw before the close in the try block.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                connection.disconnect();
            }
            return retrunDescription;
        }

        /**
         * Replaces the default SSL socket factory for every HttpsURLConnection created afterwards
         * in the whole process, not only for this task's requests.
         */
        public final void trustAllHosts()
        {
            try
            {
                TrustManager[] trustAllCerts = new TrustManager[] {new VelvezaX509TrustManager(null)};
                SSLContext sc = SSLContext.getInstance("TLS");
                sc.init(null, trustAllCerts, new SecureRandom());
                HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        /**
         * Opens a request, writes any body and connects, with 10 s timeouts and redirects not
         * followed. POST sends the map form-encoded, PUT sends the map's ka and wup as JSON, and
         * any other method sends no body. Exceptions are printed rather than thrown. The return
         * value is null only when the URL cannot be parsed or opened, and otherwise a connection
         * that may not have connected.
         */
        private HttpURLConnection getConnection(String mMethod, String mUrl, Map<String, Object> map, String mAuthorization) {
            HttpURLConnection mConnection = null;
            try {
                URL url = new URL(mUrl);
                mConnection = (HttpURLConnection) url.openConnection();
                // For https URLs the connection is opened again and that second one is used, typed
                // as an HttpsURLConnection.
                if (mUrl.startsWith("https")) {
                    HttpsURLConnection httpsConn = (HttpsURLConnection) url.openConnection();
                    mConnection = httpsConn;
                }
                if (mAuthorization != null) {
                    mConnection.addRequestProperty("Authorization", mAuthorization);
                }
                mConnection.setReadTimeout(10000);
                mConnection.setConnectTimeout(10000);
                mConnection.setInstanceFollowRedirects(false);
                mConnection.setRequestMethod(mMethod);
                if (mMethod.equalsIgnoreCase("POST")) {
                    mConnection.setDoInput(true);
                    mConnection.setDoOutput(true);
                    mConnection.setUseCaches(false);
                    // A POST with a null map sends no body at all.
                    if (map != null) {
                        List<NameValuePair> params = new ArrayList<>();
                        for (Map.Entry<String, Object> m : map.entrySet()) {
                            String key = m.getKey().toString();
                            String value = m.getValue().toString();
                            params.add(new BasicNameValuePair(key, value));
                        }
                        OutputStream outputStream = mConnection.getOutputStream();
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                        writer.write(getQuery(params));
                        writer.flush();
                        writer.close();
                        outputStream.close();
                    }
                } else if (mMethod.equalsIgnoreCase("PUT")) {
                    String ka = "";
                    String wup = "";
                    // PUT needs a non-null map; keys other than ka and wup are ignored, and a
                    // missing key leaves that field empty.
                    for (Map.Entry<String, Object> m : map.entrySet()) {
                        String key = m.getKey().toString();
                        String value = m.getValue().toString();
                        if (key.equalsIgnoreCase("ka")) {
                            ka = value;
                        } else if (key.equalsIgnoreCase("wup")) {
                            wup = value;
                        }
                    }
                    mConnection.setDoOutput(true);
                    mConnection.setRequestMethod("PUT");
                    OutputStreamWriter out = new OutputStreamWriter(mConnection.getOutputStream());
                    // getOutputStream has already started the request, and closing the writer
                    // finishes sending this body before connect() is reached.
                    String kaWupResult = buildKaWupJson(ka,wup);
                    out.write(kaWupResult);
                    out.close();
                }
                mConnection.connect();
                if(mDebugMode){
                    // Because mDebugMode is true, this reads the response code for every request,
                    // so callers always get a request that has already been answered.
                    Log.v(TAG,"Connection response code : " + mConnection.getResponseCode());
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return mConnection;
        }

        /**
         * Returns the hand-built body, e.g. ka "1" and wup "2" give {"ka":"1","wup":"2"}. The Gson
         * form built from the local class is only logged, and the values are concatenated as
         * given.
         */
        private String buildKaWupJson(String ka , String wup){
            class ItemKaWup{
                String ka;
                String wup;

                public void setKa(String ka) {
                    this.ka = ka;
                }

                public void setWup(String wup) {
                    this.wup = wup;
                }
            }

            ItemKaWup itemKaWup = new ItemKaWup();
            itemKaWup.setKa(ka);
            itemKaWup.setWup(wup);

            Gson gson = new Gson();
            String jsonResult = gson.toJson(itemKaWup);

            if(mDebugMode){
                Log.v(TAG,"ka : "+ka);
            }

            if(mDebugMode){
                Log.v(TAG,"wup : "+wup);
            }

            if(mDebugMode){
                Log.v(TAG,"gson KaWupResult : "+jsonResult);
            }

            String KaWupResult = "{" +
                    "\"ka\":\"" + ka + "\"," +
                    "\"wup\":\"" + wup +"\"" +
                    "}";

            if(mDebugMode){
                Log.v(TAG,"KaWupResult : "+KaWupResult);
            }

            return KaWupResult;
        }

        /**
         * Turns a state code into its constant's name for log lines. Codes 0 and 4, and any
         * unknown code, give "STATE_OFFLINE".
         */
        public String checkState(int state) {

            String stateStr = "STATE_OFFLINE";

            switch (state) {
                case STATE_ONLINE:
                    stateStr = "STATE_ONLINE";
                    break;
                case STATE_SLEEPING:
                    stateStr = "STATE_SLEEPING";
                    break;
                case STATE_WAKING:
                    stateStr = "STATE_WAKING";
                    break;
                case STATE_OFF:
                    stateStr = "STATE_OFF";
                    break;
                case STATE_OFFLINE:
                default:
                    break;
            }
            return stateStr;
        }

        /**
         * Implemented by callers of getStatusTaskWOW to receive one ItemWOW per listed device in
         * status-only runs.
         */
        public interface onStatusReceiver{
            void onStatusReceive(LoginInfoEntity mServer, ItemWOW itemWOW);
        }

    }
}
