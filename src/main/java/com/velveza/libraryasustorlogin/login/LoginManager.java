/*
 * Drives an asynchronous NAS login through a fixed sequence: a ConnectionCenter connects, the
 * result is optionally saved to the local and shared databases, and then, for most host apps, two
 * HTTP checks run before success is reported. The sequence is connection, then user authorization,
 * then app installed and enabled, and each stage reports its status code to the
 * LoginStatusListener before its request is sent. On final success the class also starts requests
 * for DDNS, cloud ID, WAN IP, ports and WOW settings, and writes each answer back to the stored
 * login row. Every outcome reaches the caller only through the listener held in a field, so one
 * instance tracks one login at a time. stopLogin cancels the connection and any pending check
 * call.
 */
package com.velveza.libraryasustorlogin.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velveza.libraryasustorlogin.cgi.LoginService;
import com.velveza.libraryasustorlogin.log.LogTool;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.share.ShareDatabaseHelper;
import com.velveza.libraryasustorlogin.utilities.ParsingTool;
import com.velveza.libraryasustorlogin.utilities.RetrofitFactory;
import com.velveza.libraryasustorlogin.utilities.UtilTool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginManager {
    private static final String TAG = LoginManager.class.getSimpleName();
    /**
     * Status codes passed to onStatusChange in the order they occur: 0 after connecting, 1 before
     * the authorization request, 2 before the app-installed request.
     */
    public static final int LOGIN_STATUS_CONNECTED = 0;
    public static final int LOGIN_STATUS_CHECKED_AUTHORIZED = 1;
    public static final int LOGIN_STATUS_CHECKED_APP_INSTALLED = 2;

    /**
     * Declares no members or meta-annotations, so it marks the onStatusChange parameter but does
     * not restrict its values by itself.
     */
    @interface LOGIN_STATUS {
    }

    /**
     * Replaced on each startLogin and stopped by stopLogin.
     */
    private ConnectionCenter mConnectionCenter;
    private LoginStatusListener mLoginStatusListener;
    /**
     * The pending check calls are kept so stopLogin can cancel them and so onFailure can tell a
     * cancellation apart from a network failure.
     */
    private Call<ResponseBody> mCheckUserAuthorizedCall;
    private Call<ResponseBody> mCheckAppInstalledCall;
    /**
     * Defaults to true and is overwritten by each startLogin. It gates both saving the login to
     * the databases and loading the extra NAS details after success.
     */
    private boolean mSaveLoginInfo = true;

    /**
     * Callback contract: onStatusChange may fire up to three times, then exactly one of onSuccess
     * or onFailed fires, unless the login is cancelled, in which case neither does.
     */
    public interface LoginStatusListener {
        void onStatusChange(@LOGIN_STATUS int loginStatus);

        void onSuccess(LoginInfoEntity loginInfo);

        /**
         * errorCode is either a code from the connection stage or one set here: 9000 for no body
         * or a network failure, 9001 for unparseable JSON, 9002 for a read error, and 9203, 9204
         * or 9205 from the two checks.
         */
        void onFailed(int errorCode, LoginInfoEntity loginInfo);
    }

    /**
     * Each call replaces the listener, the save flag and the connection center. It returns at
     * once, and all results arrive later through loginStatusListener.
     */
    public void startLogin(final Context context, LoginInfoEntity loginInfo, boolean bSaveLoginInfo, LoginStatusListener loginStatusListener) {
        mLoginStatusListener = loginStatusListener;
        mSaveLoginInfo = bSaveLoginInfo;
        mConnectionCenter = new ConnectionCenter(context, loginInfo);
        mConnectionCenter.start(new ConnectionCenter.ConnectionStatusListener() {
            @Override
            public void onSuccess(final LoginInfoEntity loginInfo) {
                // Runs on the thread that delivers the connection callback, before anything is
                // posted to the main thread. Because saveLoginInfo changes loginInfo in place, the
                // object later passed to onSuccess carries the encoded password and the
                // lower-cased account.
                if (mSaveLoginInfo) {
                    saveLoginInfo(context, loginInfo);
                }
                // The listener calls and the check chain below are posted to the main looper, so
                // the status updates and the next request start from the main thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mLoginStatusListener.onStatusChange(LOGIN_STATUS_CONNECTED);
                        // These apps skip the authorization and app-installed checks
                        switch (context.getPackageName()) {
                            case "as.arc.aicontrol":
                            case "com.velveza.aidata.plus":
                                // For these apps the detail requests are fired and success is
                                // reported immediately, without waiting for any of those requests
                                // to finish.
                                loadNasDetailInfo(context, loginInfo);
                                mLoginStatusListener.onSuccess(loginInfo);
                                break;
                            default:
                                // Continues the chain: checkUserAuthorized leads to
                                // checkAppInstalled, which alone reports success.
                                checkUserAuthorized(context, loginInfo);
                        }
                    }
                });
            }

            @Override
            public void onFailed(final int errorCode, final LoginInfoEntity loginInfo) {
                // For error code 9202 the session in loginInfo is logged out first. That logout is
                // asynchronous, and the failure below is reported without waiting for it.
                if (errorCode == 9202) {
                    LoginManager.this.doLogout(loginInfo);
                }
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The failure is delivered on the main thread, and only if a listener is
                        // set.
                        if (mLoginStatusListener != null)
                            mLoginStatusListener.onFailed(errorCode, loginInfo);
                    }
                });
            }
        });
    }

    /**
     * A cancelled call's onFailure sees isCanceled() as true and only logs, so after stopLogin the
     * listener receives no onFailed from the two checks.
     */
    public void stopLogin() {
        mConnectionCenter.stop();
        if (mCheckAppInstalledCall != null) {
            mCheckAppInstalledCall.cancel();
        }
        if (mCheckUserAuthorizedCall != null) {
            mCheckUserAuthorizedCall.cancel();
        }
    }

    /**
     * Ends the session named by loginInfo's sid. Nothing is reported back to the caller: the
     * server reply is only logged and a failure is ignored.
     */
    public void doLogout(LoginInfoEntity loginInfo) {
        // Both the base URL and the session ID must be non-null and non-empty, otherwise no
        // request is sent.
        if (loginInfo == null || loginInfo.getIpUrl() == null || loginInfo.getIpUrl().equals("") ||
                loginInfo.getSid() == null || loginInfo.getSid().equals("")) {
            LogTool.e(TAG, "logout failed. login info is invalid.");
            return;
        }
        // Sends the "logout" action with the session ID to the base URL taken from loginInfo.
        RetrofitFactory.createRetrofit(loginInfo.getIpUrl(),
                LoginService.class).logoutNas("logout", loginInfo.getSid()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        LogTool.e(TAG, "logout message:" + response.body().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Same request as doLogout, but the session ID to end is passed separately, so loginInfo only
     * provides the server address and needs no sid.
     */
    public void logoutSpecificSID(LoginInfoEntity loginInfo, String sidUserWantToLogout) {
        if (loginInfo == null || loginInfo.getIpUrl() == null || loginInfo.getIpUrl().equals("") ||
                sidUserWantToLogout == null || sidUserWantToLogout.equals("")) {
            LogTool.e(TAG, "logout failed. logout info is invalid.");
            return;
        }
        RetrofitFactory.createRetrofit(loginInfo.getIpUrl(),
                LoginService.class).logoutNas("logout", sidUserWantToLogout).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        LogTool.e(TAG, "logout message:" + response.body().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Upserts the login keyed on host ID and lower-cased account into the local database and
     * mirrors it through ShareDatabaseHelper. It changes loginInfo itself, not a copy.
     */
    private void saveLoginInfo(Context context, LoginInfoEntity loginInfo) {
        // Replaces the password in loginInfo with its AES-encoded form, so both the stored rows
        // and the caller's object hold the encoded value from here on.
        loginInfo.setPassword(ParsingTool.encodePasswordByAES(context, loginInfo.getPassword()));
        List<LoginInfoEntity> listLoginInfo = new ArrayList<>();
        final String modifyTime = String.valueOf(System.currentTimeMillis());
        // Lower-casing happens before the existence check, so "Admin" and "admin" on the same host
        // resolve to one row.
        loginInfo.setAccount(loginInfo.getAccount().toLowerCase());

        // The current time in milliseconds is stored as a decimal string.
        loginInfo.setModifyTime(modifyTime);
        listLoginInfo.add(loginInfo);
        // A count of zero or less means no row exists for this host ID and account, so a new one
        // is inserted. Otherwise the existing row is updated field by field.
        if (LoginDatabase.getInstance(context)
                .LoginDao().checkLoginInfoExist(loginInfo.getHostId(), loginInfo.getAccount()) <= 0) {
            // The DAO insert takes a list, so the single entity is wrapped in listLoginInfo.
            LoginDatabase.getInstance(context).LoginDao().insertLoginInfo(listLoginInfo);
            ShareDatabaseHelper.getInstance().insertLoginInfo(context, loginInfo);
        } else {
            // Host ID and account identify the row, and the remaining values overwrite its
            // columns. The argument order has to match the DAO method's parameters.
            LoginDatabase.getInstance(context).LoginDao().updateLoginInfo(
                    loginInfo.getHost(),
                    loginInfo.getAccount(),
                    loginInfo.getPassword(),
                    loginInfo.getHostId(),
                    loginInfo.getPort(),
                    loginInfo.getDescription(),
                    loginInfo.isUseHttps(),
                    loginInfo.getPassport(),
                    loginInfo.getIsAdministrators(),
                    loginInfo.getIsAdminGroup(),
                    loginInfo.getEnableWow(),
                    loginInfo.getVersion(),
                    loginInfo.getSerial(),
                    loginInfo.getModel(),
                    loginInfo.getPlatform(),
                    loginInfo.getServerName(),
                    loginInfo.getIpArray(),
                    loginInfo.getMacArray(),
                    loginInfo.getOsBit(),
                    loginInfo.getChassis(),
                    loginInfo.getHasLcm(),
                    loginInfo.getHasLastState(),
                    loginInfo.getHasMyArchive(),
                    loginInfo.getHasOtBackup(),
                    loginInfo.getCanHotPlug(),
                    loginInfo.getCanSuspend(),
                    loginInfo.getSataPort(),
                    loginInfo.getSataBay(),
                    loginInfo.getLanPort(),
                    loginInfo.getIsFromLocal(),
                    loginInfo.getModifyTime(),
                    loginInfo.getIdentifyMessage(),
                    loginInfo.getIdentifyPassport());
            // The shared store gets an insert followed by an update in this branch, but only an
            // insert in the branch above.
            ShareDatabaseHelper.getInstance().insertLoginInfo(context, loginInfo);
            ShareDatabaseHelper.getInstance().updateLoginInfo(context, loginInfo);
        }
    }

    /**
     * First server-side check. A JSON reply whose "success" is true moves on to checkAppInstalled,
     * and every other outcome ends the login with onFailed.
     */
    private void checkUserAuthorized(final Context context, final LoginInfoEntity loginInfo) {
        // The status is reported before the request is built, so the listener sees stage 1 even if
        // the request fails at once.
        mLoginStatusListener.onStatusChange(LOGIN_STATUS_CHECKED_AUTHORIZED);
        // Sends the "chk-app-accessible" action with the session ID and the app name that UtilTool
        // derives from the context.
        mCheckUserAuthorizedCall = RetrofitFactory.createRetrofit(loginInfo.getIpUrl(),
                LoginService.class).checkUserAuthorized("chk-app-accessible", loginInfo.getSid(), UtilTool.getRelativeADMAppName(context));
        mCheckUserAuthorizedCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // An error response's body is parsed as well, so a server error reply that still
                // carries JSON is judged by its "success" field. Only when both bodies are null
                // does it fail with 9000.
                ResponseBody body = null;
                if (response.body() != null) {
                    body = response.body();
                } else if (response.errorBody() != null) {
                    body = response.errorBody();
                } else {
                    mLoginStatusListener.onFailed(9000, loginInfo);
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(body.string());
                    // A missing "success" key counts as false and gives 9203.
                    boolean success = obj.optBoolean("success", false);
                    if (success) {
                        checkAppInstalled(context, loginInfo);
                    } else {
                        mLoginStatusListener.onFailed(9203, loginInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mLoginStatusListener.onFailed(9001, loginInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                    mLoginStatusListener.onFailed(9002, loginInfo);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A null or cancelled call means stopLogin ran, so the failure is only logged and
                // the listener is not told.
                if (mCheckUserAuthorizedCall == null || mCheckUserAuthorizedCall.isCanceled()) {
                    LogTool.e(TAG, "user cancel when is checking user authorized.");
                } else {
                    mLoginStatusListener.onFailed(9000, loginInfo);
                }
            }
        });
    }

    /**
     * Second server-side check and the only place this class reports success for apps that go
     * through the checks. It needs the same session ID as the first check.
     */
    private void checkAppInstalled(final Context context, final LoginInfoEntity loginInfo) {
        // Stage 2 is reported before the "check-status" request is sent.
        mLoginStatusListener.onStatusChange(LOGIN_STATUS_CHECKED_APP_INSTALLED);
        mCheckAppInstalledCall = RetrofitFactory.createRetrofit(loginInfo.getIpUrl(),
                LoginService.class).checkAppInstalled("check-status", loginInfo.getSid(),
                UtilTool.getRelativeADMAppName(context));
        mCheckAppInstalledCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body;
                if (response.body() != null) {
                    body = response.body();
                } else if (response.errorBody() != null) {
                    body = response.errorBody();
                } else {
                    mLoginStatusListener.onFailed(9000, loginInfo);
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(body.string());
                    // Only the first element of "items" is read. A missing or empty array fails
                    // with 9205.
                    JSONArray array = obj.optJSONArray("items");
                    if (array != null && array.length() > 0) {
                        JSONObject itemObj = array.optJSONObject(0);
                        String appVersion = itemObj.optString("version", "");
                        boolean appEnable = itemObj.optBoolean("enabled", false);
                        // A missing "enabled" counts as false and gives 9204. A missing "version"
                        // is stored as an empty string.
                        if (appEnable) {
                            loginInfo.setAppVersion(appVersion);
                            // The app version is set on loginInfo before the detail requests start
                            // and before onSuccess, so the listener sees it.
                            loadNasDetailInfo(context, loginInfo);
                            mLoginStatusListener.onSuccess(loginInfo);
                        } else {
                            mLoginStatusListener.onFailed(9204, loginInfo);
                        }
                    } else {
                        mLoginStatusListener.onFailed(9205, loginInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mLoginStatusListener.onFailed(9001, loginInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                    mLoginStatusListener.onFailed(9002, loginInfo);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Same cancellation test as in checkUserAuthorized, applied to this call.
                if (mCheckAppInstalledCall == null || mCheckAppInstalledCall.isCanceled()) {
                    LogTool.e(TAG, "user cancel when is checking user app installed.");
                } else {
                    mLoginStatusListener.onFailed(9000, loginInfo);
                }
            }
        });
    }

    /**
     * Runs only when saving was requested, because each detail response updates the saved row
     * keyed on host ID and account.
     */
    private void loadNasDetailInfo(final Context context, final LoginInfoEntity loginInfo) {
        if (mSaveLoginInfo) {
            LoginService loginService = RetrofitFactory.createRetrofit(loginInfo.getIpUrl(),
                    LoginService.class);
            // The five requests share one service instance and run independently, so their replies
            // can arrive in any order. Each one updates loginInfo and the stored rows on its own,
            // and failures are silently dropped.
            getDdns(context, loginInfo, loginService);
            getCloudId(context, loginInfo, loginService);
            getWanIp(context, loginInfo, loginService);
            getGeneral(context, loginInfo, loginService);
            getWow(context, loginInfo, loginService);
        }
    }

    /**
     * Fetches the DDNS host name with the "check_avail" action and stores it if present.
     */
    private void getDdns(final Context context, final LoginInfoEntity loginInfo, LoginService loginService) {
        loginService.getDdnsInfo("check_avail", loginInfo.getSid()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body;
                if (response.body() != null) {
                    body = response.body();
                } else if (response.errorBody() != null) {
                    body = response.errorBody();
                } else {
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(body.string());
                    // Reading "success" with optString accepts both the JSON boolean true and the
                    // string "true", because optString turns the boolean into "true".
                    String success = obj.optString("success", "false");
                    if (success.equals("true")) {
                        String ddnsHostname = obj.optString("hostname", "");
                        // An empty or missing host name leaves the stored value unchanged.
                        if (ddnsHostname.equals("")) {
                            return;
                        }
                        // The local row is updated first, then loginInfo, then the shared store,
                        // and the shared store reads its value from loginInfo.
                        LoginDatabase.getInstance(context).LoginDao().
                                updateDdns(loginInfo.getHostId(),
                                        loginInfo.getAccount(),
                                        ddnsHostname);
                        loginInfo.setDdns(ddnsHostname);
                        ShareDatabaseHelper.getInstance().updateDdnsInfo(context, loginInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches the cloud ID with the "get_cloud_id" action. Empty or missing values are skipped, as
     * for DDNS.
     */
    private void getCloudId(final Context context, final LoginInfoEntity loginInfo, LoginService loginService) {
        loginService.getCloudId("get_cloud_id", loginInfo.getSid()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body;
                if (response.body() != null) {
                    body = response.body();
                } else if (response.errorBody() != null) {
                    body = response.errorBody();
                } else {
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(body.string());
                    String success = obj.optString("success", "false");
                    if (success.equals("true")) {
                        String cloudId = obj.optString("cloud_id", "");
                        if (cloudId.equals("")) {
                            return;
                        }
                        LoginDatabase.getInstance(context).LoginDao().
                                updateCloudId(loginInfo.getHostId(),
                                        loginInfo.getAccount(),
                                        cloudId);
                        loginInfo.setCloudId(cloudId);
                        ShareDatabaseHelper.getInstance().updateCloudIdInfo(context, loginInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    private void getWanIp(final Context context, final LoginInfoEntity loginInfo, LoginService loginService) {
        // The WAN IP goes through the same service method as DDNS, with the "wan_ip" action
        // instead of "check_avail".
        loginService.getDdnsInfo("wan_ip", loginInfo.getSid()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body;
                if (response.body() != null) {
                    body = response.body();
                } else if (response.errorBody() != null) {
                    body = response.errorBody();
                } else {
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(body.string());
                    String success = obj.optString("success", "false");
                    if (success.equals("true")) {
                        // Only a non-empty "ip" is stored.
                        String ip = obj.optString("ip", "");
                        if (ip.equals("")) {
                            return;
                        }
                        LoginDatabase.getInstance(context).LoginDao().
                                updateWanIp(loginInfo.getHostId(),
                                        loginInfo.getAccount(),
                                        ip);
                        loginInfo.setWanIp(ip);
                        ShareDatabaseHelper.getInstance().updateWanIpInfo(context, loginInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Reads the HTTP and HTTPS ports with the "get" action.
     */
    private void getGeneral(final Context context, final LoginInfoEntity loginInfo, LoginService loginService) {
        loginService.getGeneral("get", loginInfo.getSid()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body;
                if (response.body() != null) {
                    body = response.body();
                } else if (response.errorBody() != null) {
                    body = response.errorBody();
                } else {
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(body.string());
                    String success = obj.optString("success", "false");
                    if (success.equals("true")) {
                        String httpsPort = obj.optString("https_port", "");
                        String httpPort = obj.optString("http_port", "");
                        // The update is skipped only when both ports are missing. If one is
                        // present, the other is stored as an empty string: with http_port "8000"
                        // and no https_port, the row gets "8000" and "".
                        if (httpPort.equals("") && httpsPort.equals("")) {
                            return;
                        }
                        // Both ports are written in one DAO call and then copied onto loginInfo
                        // before the shared store is updated.
                        LoginDatabase.getInstance(context).LoginDao().
                                updateGeneral(loginInfo.getHostId(),
                                        loginInfo.getAccount(),
                                        httpPort,
                                        httpsPort);
                        loginInfo.setPortHttp(httpPort);
                        loginInfo.setPortHttps(httpsPort);
                        ShareDatabaseHelper.getInstance().updateGeneralInfo(context, loginInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches the WOW user name and password with the "get" action and the "wow" argument, and
     * stores them on the row and on loginInfo.
     */
    private void getWow(final Context context, final LoginInfoEntity loginInfo, LoginService loginService) {
        loginService.getWOW("get", loginInfo.getSid(), "wow").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body;
                if (response.body() != null) {
                    body = response.body();
                } else if (response.errorBody() != null) {
                    body = response.errorBody();
                } else {
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(body.string());
                    // Same success test as the other detail requests: "true" as a boolean or as a
                    // string.
                    String success = obj.optString("success", "false");
                    if (success.equals("true")) {
                        String wowUserName = obj.optString("username", "");
                        String wowPwd = obj.optString("password", "");
                        JSONArray devJsonArray = obj.optJSONArray("dev");
                        if (devJsonArray != null) {
                            for (int idx = 0; idx < devJsonArray.length(); ++idx) {
                                JSONObject devItemObj = devJsonArray.optJSONObject(idx);
                                if (devItemObj != null) {
                                    devItemObj.optString("device_id", "");
                                }
                            }
                        }

                        // The stored user name and password are whatever the reply held, and a
                        // missing key is stored as an empty string. The devices value is always
                        // written as an empty string.
                        LoginDatabase.getInstance(context).LoginDao().
                                updateWow(loginInfo.getHostId(),
                                        loginInfo.getAccount(),
                                        wowUserName,
                                        wowPwd,
                                        "");
                        // loginInfo is updated to match the row before the shared store is
                        // updated, since that store reads the WOW fields from loginInfo.
                        loginInfo.setWowUserName(wowUserName);
                        loginInfo.setWowPwd(wowPwd);
                        loginInfo.setWowDevices("");
                        ShareDatabaseHelper.getInstance().updateWowInfo(context, loginInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
}
