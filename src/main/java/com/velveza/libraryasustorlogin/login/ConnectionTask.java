/*
 * Checks that a server answers at one base URL and then logs in there, using two asynchronous
 * Retrofit calls. ping sends the stored identify message to checkNas and reports CONNECTED when
 * the returned result matches the stored identify passport, when no passport is stored yet, or
 * when the reply carries error code 5301 or 5303. start posts the mParameter values to loginNas
 * and, on success, copies the reply into the shared LoginInfoEntity before reporting SUCCESS. A
 * same-host 3xx redirect rewrites mUrl and restarts the login. Every outcome calls onStatusChange
 * first and then onSuccess, onFailed for ping or onLoginFailed for login, so setTaskStatusCallback
 * must run before ping or start. stop sets a flag that every handler checks, so late replies are
 * dropped without any callback.
 */
package com.velveza.libraryasustorlogin.login;

import android.content.Context;

import com.velveza.libraryasustorlogin.cgi.LoginService;
import com.velveza.libraryasustorlogin.log.LogTool;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.ParsingTool;
import com.velveza.libraryasustorlogin.utilities.RetrofitFactory;
import com.velveza.libraryasustorlogin.utilities.UtilTool;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.velveza.libraryasustorlogin.login.LoginErrorHandleHelper.*;

class ConnectionTask {

    /**
     * Values passed to onStatusChange; FAILED is also the starting value of mConnectionStatus and
     * is set again by every error path.
     */
    static final int CONNECTION_STATUS_FAILED       = 2;
    static final int CONNECTION_STATUS_CONNECTED    = 0;
    static final int CONNECTION_STATUS_SUCCESS      = 1;

    /**
     * Connection type labels; the task only stores its own type, returns it and hands it to
     * onSuccess.
     */
    public static final String CONNECTION_TYPE_LAN = "lan";
    public static final String CONNECTION_TYPE_WAN = "wan";
    public static final String CONNECTION_TYPE_DDNS = "ddns";
    public static final String CONNECTION_TYPE_CLOUDID = "cloudid";
    public static final String CONNECTION_TYPE_MYASUSTOR = "myasustor";
    public static final String CONNECTION_TYPE_USER_KEY_IN = "user";

    private static final String TAG = ConnectionTask.class.getSimpleName();
    private Context mContext;
    private LoginInfoEntity mLoginInfoEntity;
    private String mConnectionType;
    /**
     * Base URL for both calls; a followed redirect overwrites it, and the final value is stored as
     * the entity's IP URL on login success.
     */
    private String mUrl;
    /**
     * Login values read by key in start; an absent key is passed to loginNas as null.
     */
    private Map<String, String> mParameter;
    /**
     * Set only by stop and never cleared, so a stopped task ignores any later ping or start.
     */
    private boolean isNeedsToStop = false;
    private TaskStatusCallback mTaskStatusCallback;
    /**
     * Last status sent to onStatusChange.
     */
    private int mConnectionStatus = CONNECTION_STATUS_FAILED;
    /**
     * Both calls are kept so stop can cancel them and onFailure can tell a cancel from a network
     * error.
     */
    private Call<ResponseBody> mPingCall;
    private Call<ResponseBody> mStartCall;

    /**
     * onStatusChange always comes before the matching final call; onFailed carries ping errors and
     * onLoginFailed carries login errors, each with the same entity instance.
     */
    interface TaskStatusCallback {
        void onStatusChange(ConnectionTask connectionTask, int connectionStatus);
        void onSuccess(String connectionType, LoginInfoEntity info);
        void onFailed(int errorCode, LoginInfoEntity info);
        void onLoginFailed(int errorCode, LoginInfoEntity info);

    }

    /**
     * Stores the given references as they are; start later writes login results into this same
     * entity object.
     */
    ConnectionTask(Context context, String connectionType, String url, Map<String, String> parameter, LoginInfoEntity loginInfoEntity){
        mContext = context;
        mConnectionType = connectionType;
        mUrl = url;
        mParameter = parameter;
        mLoginInfoEntity = loginInfoEntity;
    }

    public String getConnectionType() {
        return mConnectionType;
    }

    @interface CONNECTION_TYPE {}

    @interface CONNECTION_STATUS {}

    void setTaskStatusCallback(TaskStatusCallback taskStatusCallback) {
        mTaskStatusCallback = taskStatusCallback;
    }

    boolean isNeedsToStop() {
        return isNeedsToStop;
    }

    /**
     * Asynchronous reachability and identity check; its result arrives only through the callback.
     */
    void ping() {
        if (isNeedsToStop) {
            return;
        }

        LogTool.e(TAG, mConnectionType + " ping." + mUrl);
        try {
            // An IllegalArgumentException from building the Retrofit instance, for example from a
            // malformed base URL, is reported as 9211 without any request being sent.
            mPingCall = RetrofitFactory.createRetrofit(mUrl, LoginService.class).checkNas(JSONDefine.IDENTIFY, mLoginInfoEntity.getIdentifyMessage());
        }catch (IllegalArgumentException e){
            returnErrorCode(ERROR_CODE_9211);
            return;
        }
        mPingCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A reply that arrives after stop is dropped with no callback.
                if (isNeedsToStop) {
                    return;
                }
                if (response.isSuccessful()) {
                    try {
                        // Falls back to the error body when the success body is null; if both are
                        // null the ping fails with 9201.
                        ResponseBody body;
                        if (response.body() != null) {
                            body = response.body();
                        } else {
                            if (response.errorBody() != null) {
                                body = response.errorBody();
                            } else {
                                returnErrorCode(ERROR_CODE_9201);
                                return;
                            }
                        }
                        // A read failure (IOException) or a body that is not a JSON object
                        // (JSONException) is caught below and reported as 9201.
                        JSONObject jsonObject = new JSONObject(body.string());
                        // A missing success key counts as false and goes to the error-code branch.
                        if (jsonObject.optBoolean(JSONDefine.SUCCESS, false)) {
                            // getString throws when result is missing, which ends in 9201.
                            String passport = jsonObject.getString(JSONDefine.IDENTIFY_RESULT);
                            // With no stored passport, as before any login has filled it, any
                            // result is accepted; with one stored, a different result fails with
                            // 9210.
                            if (mLoginInfoEntity.getIdentifyPassport() != null) {
                                if (passport.equals(mLoginInfoEntity.getIdentifyPassport())) {
                                    LogTool.e(TAG, "check success.");
                                    mConnectionStatus = CONNECTION_STATUS_CONNECTED;
                                    mTaskStatusCallback.onStatusChange(ConnectionTask.this, mConnectionStatus);
                                } else {
                                    returnErrorCode(ERROR_CODE_9210);
                                }
                            } else {
                                mConnectionStatus = CONNECTION_STATUS_CONNECTED;
                                mTaskStatusCallback.onStatusChange(ConnectionTask.this, mConnectionStatus);
                            }
                        } else {
                            // A missing error_code becomes 9201; 5301 and 5303 still count as
                            // connected, and any other code goes to onFailed unchanged.
                            int errorCode = jsonObject.optInt(JSONDefine.ERROR_CODE, ERROR_CODE_9201);
                            if(errorCode == ERROR_CODE_5301){
                                LogTool.e(TAG, "5301 success (old firmware).");
                                mConnectionStatus = CONNECTION_STATUS_CONNECTED;
                                mTaskStatusCallback.onStatusChange(ConnectionTask.this, mConnectionStatus);
                            } else if (errorCode == ERROR_CODE_5303){
                                LogTool.e(TAG, "5303 success.");
                                mConnectionStatus = CONNECTION_STATUS_CONNECTED;
                                mTaskStatusCallback.onStatusChange(ConnectionTask.this, mConnectionStatus);
                            } else {
                                returnErrorCode(errorCode);
                            }
                        }
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        returnErrorCode(ERROR_CODE_9201);
                    }

                } else {
                    // Any non-2xx status fails the ping with 9201.
                    returnErrorCode(ERROR_CODE_9201);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Cancelling the call through stop also lands here, so this check keeps a cancel
                // from being reported as an error.
                if(isPingCanceled() || isNeedsToStop){
                    LogTool.e(TAG, "type:" + mConnectionType + "," + mUrl + ", ping cancel.");
                }else{
                    returnErrorCode(ERROR_CODE_9201);
                }
            }
        });
    }

    /**
     * A call that was never created also counts as canceled.
     */
    private boolean isPingCanceled(){
        return mPingCall == null || mPingCall.isCanceled();
    }
    private boolean isStartCanceled(){
        return mStartCall == null || mStartCall.isCanceled();
    }

    private static boolean isSameHost(String currentUrl, String targetUrl) {
        HttpUrl current = HttpUrl.parse(currentUrl);
        HttpUrl target = HttpUrl.parse(targetUrl);
        return current != null && target != null && current.host().equalsIgnoreCase(target.host());
    }

    /**
     * Asynchronous login; it builds a fresh client on each call, including the repeat call after a
     * redirect.
     */
    void start() {
        if (isNeedsToStop) {
            return;
        }

        OkHttpClient.Builder okHttpClientBuilder = RetrofitFactory.defineOkHttpClientBuilder();
        // With redirects turned off, a 3xx reply reaches onResponse, where the host and path are
        // checked before the request is repeated.
        okHttpClientBuilder.followRedirects(false);
        // The interceptor applies to every request sent through this client.
        okHttpClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                // Replace the User-Agent with the two-step authentication one.
                return chain.proceed(chain.request().newBuilder()
                        .removeHeader("User-Agent")
                        .addHeader("User-Agent", UtilTool.getTwoStepUserAgentID(mContext)).build());
            }
        });

        // The call is stored before enqueue so that stop can cancel it at any point.
        mStartCall = RetrofitFactory.createRetrofit(mUrl, LoginService.class, okHttpClientBuilder.build()).loginNas(
                mParameter.get("act"),
                mParameter.get("account"),
                mParameter.get("password"),
                mParameter.get("two-step-auth"),
                mParameter.get("verifycode"),
                mParameter.get("stay"),
                mParameter.get("passport"));
        mStartCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Same stop guard as in ping.
                if (isNeedsToStop) {
                    return;
                }
                try {
                    if (response.isSuccessful()) {

                        ResponseBody body;
                        if (response.body() != null) {
                            body = response.body();
                        } else {
                            if (response.errorBody() != null) {
                                body = response.errorBody();
                            } else {
                                // No body of either kind fails the login with 9000.
                                returnLoginErrorCode(ERROR_CODE_9000);
                                return;
                            }
                        }

                        // A read failure here is reported as 9002 and a JSON parse failure as 9001
                        // by the catch blocks below.
                        JSONObject jsonLoginResponse = new JSONObject(body.string());
                        LogTool.e(TAG, "login response success:" + jsonLoginResponse.optString(JSONDefine.SUCCESS));

                        // getString turns a boolean true into "true", so both a boolean and a
                        // string value pass; a missing key throws and gives 9001.
                        String success = jsonLoginResponse.getString(JSONDefine.SUCCESS);
                        if (success.equalsIgnoreCase("true")) {
                            // optString returns "" for missing keys, so most fields are
                            // overwritten even when absent; the passport, IP and MAC lists and
                            // identify values are kept when absent, and three flags get defaults
                            // of "false", "0" and "false".
                            mLoginInfoEntity.setSid(jsonLoginResponse.optString(JSONDefine.SID));
                            // After a redirect this is the rewritten base URL, not the one the
                            // task started with.
                            mLoginInfoEntity.setIpUrl(mUrl);
                            String passport = jsonLoginResponse.optString(JSONDefine.PASSPORT, "");
                            mLoginInfoEntity.setPassport(passport.equals("") ? mLoginInfoEntity.getPassport() : passport);
                            mLoginInfoEntity.setIsAdministrators(jsonLoginResponse.optString(JSONDefine.IS_ADMINISTRATORS, "false"));
                            mLoginInfoEntity.setIsAdminGroup(jsonLoginResponse.optString(JSONDefine.IS_ADMIN_GROUP, "0"));
                            mLoginInfoEntity.setEnableWow(jsonLoginResponse.optString(JSONDefine.CAN_WOW, "false"));
                            mLoginInfoEntity.setVersion(jsonLoginResponse.optString(JSONDefine.VERSION));
                            mLoginInfoEntity.setSerial(jsonLoginResponse.optString(JSONDefine.SERIAL));
                            mLoginInfoEntity.setModel(jsonLoginResponse.optString(JSONDefine.MODEL));
                            mLoginInfoEntity.setHostId(jsonLoginResponse.optString(JSONDefine.HOST_ID));
                            mLoginInfoEntity.setPlatform(jsonLoginResponse.optString(JSONDefine.PLATFORM));
                            mLoginInfoEntity.setServerName(jsonLoginResponse.optString(JSONDefine.HOST_NAME));

                            // optJSONArray returns null when netif is missing; the stored IP and
                            // MAC lists are then kept.
                            JSONArray netIfArray = jsonLoginResponse.optJSONArray(JSONDefine.NETIF);
                            if (netIfArray != null) {
                                // The IP and MAC arrays line up by index; an entry without IP or
                                // MAC gives "" in that slot, and an element that is not an object
                                // throws and gives 9001.
                                String ips[] = new String[netIfArray.length()];
                                String macs[] = new String[netIfArray.length()];
                                for (int j = 0; j < netIfArray.length(); j++) {
                                    JSONObject netIfObject = netIfArray.getJSONObject(j);
                                    ips[j] = netIfObject.optString("IP");
                                    macs[j] = netIfObject.optString("MAC");
                                }
                                mLoginInfoEntity.setIpArray(ParsingTool.convertArrayToString(ips));
                                mLoginInfoEntity.setMacArray(ParsingTool.convertArrayToString(macs));
                            }
                            mLoginInfoEntity.setOsBit(jsonLoginResponse.optString(JSONDefine.OSBIT));
                            mLoginInfoEntity.setChassis(jsonLoginResponse.optString(JSONDefine.CHASSIS));
                            mLoginInfoEntity.setHasLcm(jsonLoginResponse.optString(JSONDefine.HAS_LCM));
                            mLoginInfoEntity.setHasLastState(jsonLoginResponse.optString(JSONDefine.HAS_LAST_STATE));
                            mLoginInfoEntity.setHasMyArchive(jsonLoginResponse.optString(JSONDefine.HAS_MY_ARCHIVE));
                            // Fall back to the misspelled key when the correct one is absent.
                            if(jsonLoginResponse.has(JSONDefine.HAS_OT_BACKUP)) {
                                mLoginInfoEntity.setHasOtBackup(jsonLoginResponse.optString(JSONDefine.HAS_OT_BACKUP));
                            }else{
                                mLoginInfoEntity.setHasOtBackup(jsonLoginResponse.optString("hasotbakup"));
                            }
                            mLoginInfoEntity.setCanHotPlug(jsonLoginResponse.optString(JSONDefine.CAN_HOT_PLUG));
                            mLoginInfoEntity.setCanSuspend(jsonLoginResponse.optString(JSONDefine.CAN_SUSPEND));
                            mLoginInfoEntity.setSataPort(jsonLoginResponse.optString(JSONDefine.SATA_PORT));
                            mLoginInfoEntity.setSataBay(jsonLoginResponse.optString(JSONDefine.SATA_BAY));
                            mLoginInfoEntity.setLanPort(jsonLoginResponse.optString(JSONDefine.LAN_PORT));
                            mLoginInfoEntity.setIsFromLocal(jsonLoginResponse.optString(JSONDefine.IS_FROM_LOCAL));

                            // These identify values are the ones a later ping sends and compares
                            // against.
                            JSONObject identify = jsonLoginResponse.optJSONObject(JSONDefine.IDENTIFY);
                            if (identify != null) {
                                mLoginInfoEntity.setIdentifyMessage(identify.optString(JSONDefine.IDENTIFY_MESSAGE));
                                mLoginInfoEntity.setIdentifyPassport(identify.optString(JSONDefine.IDENTIFY_RESULT));
                            }

                            // The status change is sent before onSuccess, so listeners see SUCCESS
                            // before they get the filled entity.
                            mConnectionStatus = CONNECTION_STATUS_SUCCESS;
                            mTaskStatusCallback.onStatusChange(ConnectionTask.this, mConnectionStatus);
                            mTaskStatusCallback.onSuccess(mConnectionType, mLoginInfoEntity);
                        } else {
                            // A failed login without an error_code is reported as 9200.
                            int errorCode = jsonLoginResponse.optInt(JSONDefine.ERROR_CODE, ERROR_CODE_9200);
                            returnLoginErrorCode(errorCode);

                        }

                    } else {
                        int responseCode = response.code();
                        // Integer division picks out any 3xx status; for example, 302 / 100 is 3.
                        if (responseCode / 100 == 3) {

                            // A redirect to another host fails with 9200 instead of sending the
                            // credentials there.
                            String newUrl = response.headers().get("Location");
                            if (newUrl != null) {
                                if (!isSameHost(mUrl, newUrl)) {
                                    returnLoginErrorCode(ERROR_CODE_9200);
                                    return;
                                }
                                // Keeps everything before "/portal/" as the new base URL. If that
                                // marker is absent, the redirect is reported as 9200.
                                int portalIndex = newUrl.indexOf("/portal/");
                                if (portalIndex < 0) {
                                    returnLoginErrorCode(ERROR_CODE_9200);
                                    return;
                                }
                                mUrl = newUrl.substring(0, portalIndex);
                                mLoginInfoEntity.setRedirect(true);
                                // The repeated start checks the stop flag again and replaces
                                // mStartCall, so stop still cancels the newest request.
                                start();
                            }
                        } else {
                            // Any other non-2xx status is reported as 9200.
                            returnLoginErrorCode(ERROR_CODE_9200);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    returnLoginErrorCode(ERROR_CODE_9001);
                } catch (IOException e) {
                    e.printStackTrace();
                    returnLoginErrorCode(ERROR_CODE_9002);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // As in ping, a cancel caused by stop is only logged.
                if(isStartCanceled() || isNeedsToStop){
                    LogTool.e(TAG, "type:" + mConnectionType + ", ping cancel.");
                }else{
                    returnLoginErrorCode(ERROR_CODE_9200);
                }

            }
        });
    }

    /**
     * The flag is set before cancelling, so the onFailure calls that follow the cancel see it and
     * stay silent.
     */
    void stop() {
        isNeedsToStop = true;
        if (mPingCall != null) {
            mPingCall.cancel();
        }

        if (mStartCall != null) {
            mStartCall.cancel();
        }
    }

    /**
     * Ping-side failure: marks the task FAILED and reports through onFailed.
     */
    private void returnErrorCode(int errorCode){
        mConnectionStatus = CONNECTION_STATUS_FAILED;
        mTaskStatusCallback.onStatusChange(this, mConnectionStatus);
        mTaskStatusCallback.onFailed(errorCode, mLoginInfoEntity);
    }

    /**
     * Login-side failure: the same status change, reported through onLoginFailed.
     */
    private void returnLoginErrorCode(int errorCode){
        mConnectionStatus = CONNECTION_STATUS_FAILED;
        mTaskStatusCallback.onStatusChange(this, mConnectionStatus);
        mTaskStatusCallback.onLoginFailed(errorCode, mLoginInfoEntity);
    }
}
