/*
 * Holds the signed-in session record in a static field behind a lazily created singleton, and
 * exposes its values through getters that fall back to empty strings, false, -1 or a placeholder
 * URL when there is no session or no value. initCurrentLoginInfo must run first: it stores the
 * application context, registers a network callback and starts HelperRevive before recording the
 * session. reviveSid asks the server to revive the current sid and falls through to reLogin on any
 * failure. reLogin reloads saved credentials from the database, logs in again, logs out the old
 * sid and swaps in the new record. Each outcome is sent to registered LoginInfoStatusListener
 * objects as a status constant, and logout clears the session and unregisters the network
 * callback.
 */
package com.velveza.libraryasustorlogin.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.annotation.IntDef;

import com.velveza.libraryasustorlogin.cgi.LoginService;
import com.velveza.libraryasustorlogin.log.LogTool;
import com.velveza.libraryasustorlogin.login.LoginManager;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.zenvivio.liborbwebiot.ZenvivioP2PManager;
import com.zenvivio.m2m.P2PManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginInfoProvider {
    public static final String TAG = LoginInfoProvider.class.getSimpleName();

    /**
     * Link addresses last seen by the network callback. The value is null until the first
     * onAvailable, and logout resets it, so the next network is stored as a new baseline rather
     * than treated as a change.
     */
    private List<LinkAddress> mLinkAddress;

    /**
     * Status codes sent to listeners: REVIVE and REVIVE_FAILED come from reviveSid, RE_LOGIN and
     * RE_LOGIN_FAILED from reLogin, and LOGOUT from logout.
     */
    public final static int REVIVE = 0;
    public final static int REVIVE_FAILED = 1;
    public final static int RE_LOGIN = 2;
    public final static int RE_LOGIN_FAILED = 3;
    public final static int LOGOUT = 4;

    @IntDef({REVIVE,REVIVE_FAILED,RE_LOGIN,RE_LOGIN_FAILED})
    public @interface Status{}


    /**
     * Static, so every caller in the process sees the same session. Null means signed out, which
     * isLogin and every getter's fallback test for.
     */
    private static LoginInfoEntity mCurrentLoginInfo;
    private static Context mAppContext;

    private static List<LoginInfoStatusListener> mLoginInfoStatusListenerList;
    /**
     * Lets only one reLogin attempt run at a time. It is set under the instance lock and cleared
     * on every exit path of reLogin, including the asynchronous success and failure callbacks.
     */
    private volatile boolean isRetrying = false;


    /**
     * Runs once, through getInstance. It creates the static listener list that register,
     * unregister and notify rely on.
     */
    private LoginInfoProvider() {
        mLoginInfoStatusListenerList = new ArrayList<>();
    }

    private static volatile LoginInfoProvider instance;
    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the
     * volatile field makes other threads see a fully built object.
     */
    public static LoginInfoProvider getInstance(){
        if (instance == null) {
            synchronized (LoginInfoProvider.class) {
                if(instance == null) {
                    instance = new LoginInfoProvider();
                }
            }
        }
        return instance;
    }


    public LoginInfoEntity getCurrentLoginInfo() {
        return mCurrentLoginInfo;
    }


    public void initCurrentLoginInfo(Context context, LoginInfoEntity currentLoginInfo) {
        // The context must be stored before setNetworkCallback, because that method returns early
        // while mAppContext is null.
        mAppContext = context.getApplicationContext();
        setNetworkCallback();
        HelperRevive.getInstance().startRevive();
        mCurrentLoginInfo = currentLoginInfo;
    }

    public void setCurrentLoginInfo(LoginInfoEntity mLoginInfo){
        mCurrentLoginInfo = mLoginInfo;
    }

    public String getSid() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getSid() == null)
            return "";
        else
            return mCurrentLoginInfo.getSid();
    }

    public String getIpUrl() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getIpUrl() == null)
            return "http://0.0.0.0";
        else
            return mCurrentLoginInfo.getIpUrl();
    }

    public String getHost() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getIpUrl() == null) {
            return "http://0.0.0.0";
        } else {
            String mString = mCurrentLoginInfo.getIpUrl();
            if (mString.contains("http://") || mString.contains("https://")) {
                mString = mString.replace("http://", "").replace("https://", "");
            }
            return mString;
        }
    }

    public String getAccount() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getAccount() == null)
            return "";
        else
            return mCurrentLoginInfo.getAccount();
    }

    public boolean isLoginByHttps() {
        if (mCurrentLoginInfo == null) {
            return false;
        } else {
            return mCurrentLoginInfo.isLoginByHttps();
        }
    }

    public String getServerName() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getServerName() == null)
            return "";
        else
            return mCurrentLoginInfo.getServerName();
    }

    public String getModel() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getModel() == null)
            return "";
        else
            return mCurrentLoginInfo.getModel();
    }

    public boolean isSupportSleepMode() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getCanSuspend() == null)
            return false;
        else
            return Boolean.parseBoolean(mCurrentLoginInfo.getCanSuspend());
    }

    public String getDescription() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getDescription() == null)
            return "";
        else
            return mCurrentLoginInfo.getDescription();
    }

    public String getVersion() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getVersion() == null)
            return "";
        else
            return mCurrentLoginInfo.getVersion();
    }

    /**
     * Drops the last dotted segment and joins the rest. For example, "3.5.2" becomes "3.5", then
     * "35", so the result is 35. A version with no dot makes lastIndexOf return -1, substring
     * throws, and -1 is returned. A non-numeric remainder fails parseInt the same way.
     */
    public int getADMVersion() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getVersion() == null)
            return -1;
        else {
            String mString = mCurrentLoginInfo.getVersion();
            try {
                mString = mString.substring(0,mString.lastIndexOf(".")).replace(".","");
                return Integer.parseInt(mString);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return -1;
        }

    }

    public String getHostId() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getHostId() == null)
            return "";
        else
            return mCurrentLoginInfo.getHostId();
    }

    public String getAppVersion(){
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getAppVersion() == null)
            return "";
        else
            return mCurrentLoginInfo.getAppVersion();
    }

    public String getP2pSid() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getP2pSid() == null)
            return "";
        else
            return mCurrentLoginInfo.getP2pSid();
    }

    public String getWanIp() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getWanIp() == null)
            return "";
        else
            return mCurrentLoginInfo.getWanIp();
    }

    public String getCloudId() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getCloudId() == null)
            return "";
        else
            return mCurrentLoginInfo.getCloudId();
    }

    public String getDDNS() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getDdns() == null)
            return "";
        else
            return mCurrentLoginInfo.getDdns();
    }

    public String getUserId() {
        if (mCurrentLoginInfo == null)
            return "";
        else
            return mCurrentLoginInfo.getHostId() + mCurrentLoginInfo.getAccount();
    }

    public boolean isSupportOneTouchBackup() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getHasOtBackup() == null)
            return false;
        return Boolean.parseBoolean(mCurrentLoginInfo.getHasOtBackup());
    }

    /**
     * True only when the session URL contains 127.0.0.1. With no session, getIpUrl returns its
     * fallback URL, so the result is false.
     */
    public boolean isEzConnectMode(){
        boolean isEzconnectMode = false;
        String mIpString = getIpUrl();
        if (mIpString == null || mIpString.length() == 0) {
            return isEzconnectMode;
        }
        if(mIpString.contains("127.0.0.1"))
            isEzconnectMode = true;
        return isEzconnectMode;
    }

    /**
     * Relay mode needs all of these: a non-empty P2P sid, a P2PManager that ZenvivioP2PManager
     * still holds for that sid, a peerRealType of 8, and a session URL containing 127.0.0.1. If
     * any one is missing, the result is false.
     */
    public boolean isRelayMode() {
        boolean isRelayMode = false;
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getP2pSid() == null){
            return isRelayMode;
        }
        String mP2pSid = mCurrentLoginInfo.getP2pSid();
        if (mP2pSid == null || (mP2pSid != null && mP2pSid.equals(""))){
            return isRelayMode;
        }
        P2PManager mP2PManager = ZenvivioP2PManager.getInstance().getP2PManagerFromID(mP2pSid);
        if (mP2PManager == null) {
            return false;
        }
        if (mP2PManager.peerRealType == 8){
            if (getIpUrl().contains("127.0.0.1")){
                isRelayMode = true;
            }
        }
        return isRelayMode;
    }

    public boolean isAdminGroup(){
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getIsAdminGroup() == null) {
            return false;
        }
        // Only the string "1", compared case-insensitively, counts as admin. Values such as "true"
        // or "0" give false.
        return mCurrentLoginInfo.getIsAdminGroup().equalsIgnoreCase("1");
    }

    public boolean isLogin(){
        return mCurrentLoginInfo != null ? true : false;
    }

    /**
     * A null context or a missing session fails at once with REVIVE_FAILED and no request.
     * Otherwise the revive call runs asynchronously. Every failure path calls reLogin first and
     * then reports REVIVE_FAILED, so listeners can see REVIVE_FAILED before reLogin's own
     * asynchronous result arrives.
     */
    public void reviveSid(final Context context) {
        if (context == null) {
            notifyLoginStatusListener(LoginInfoProvider.REVIVE_FAILED);
            return;
        }
        if (mCurrentLoginInfo == null) {
            notifyLoginStatusListener(LoginInfoProvider.REVIVE_FAILED);
            return;
        }
        LoginService mService = RetrofitFactory.createRetrofit(mCurrentLoginInfo.getIpUrl(),LoginService.class);
        Call<ResponseBody> mResponseCall = mService.reviveSession("revive",mCurrentLoginInfo.getSid());
        mResponseCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // OkHttp lets a response body be read only once. This call consumes it.
                        String mResponseString = response.body().string();
                        JSONObject jsonObject = new JSONObject(mResponseString);
                        // A missing or non-boolean "success" field counts as failure, because
                        // optBoolean defaults to false.
                        boolean isSuccessful = jsonObject.optBoolean("success",false);
                        if (isSuccessful) {
                            notifyLoginStatusListener(LoginInfoProvider.REVIVE);
                        } else {
                            reLogin(context);
                            notifyLoginStatusListener(LoginInfoProvider.REVIVE_FAILED);
                        }

                    } else {
                        reLogin(context);
                        notifyLoginStatusListener(LoginInfoProvider.REVIVE_FAILED);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    reLogin(context);
                    notifyLoginStatusListener(LoginInfoProvider.REVIVE_FAILED);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                reLogin(context);
                notifyLoginStatusListener(LoginInfoProvider.REVIVE_FAILED);
            }
        });
    }

    /**
     * Re-authenticates with the credentials stored for the current host and account, and replaces
     * the session on success. A call made while another attempt is running returns without any
     * notification.
     */
    public void reLogin(final Context context){
        if (context == null) {
            notifyLoginStatusListener(LoginInfoProvider.RE_LOGIN_FAILED);
            return;
        }

        // Prevents starting another re-login while one is still in progress.
        // Reset when the re-login finishes.
        synchronized (this) {
            if (isRetrying) {
                return;
            } else {
                isRetrying = true;
            }
        }


        // Every early return after the flag is set must clear isRetrying; otherwise later reLogin
        // calls would keep returning silently.
        if (mCurrentLoginInfo == null) {
            isRetrying = false;
            notifyLoginStatusListener(LoginInfoProvider.RE_LOGIN_FAILED);
            return;
        }

        // Captured before the asynchronous login, so the old sid can still be logged out after
        // mCurrentLoginInfo is replaced.
        final String currentLoginSid = mCurrentLoginInfo.getSid();

        // Get the stored login info from the database.
        LoginInfoEntity mLoginInfo = LoginDatabase.getInstance(context).LoginDao().getLoginInfo(mCurrentLoginInfo.getHostId(),mCurrentLoginInfo.getAccount());
        // Null means no credentials are saved for this host and account, so the login cannot be
        // retried.
        if (mLoginInfo == null) {
            isRetrying = false;
            notifyLoginStatusListener(LoginInfoProvider.RE_LOGIN_FAILED);
            return;
        }

        LoginManager mLoginManager = new LoginManager();
        mLoginManager.startLogin(context, mLoginInfo, true, new LoginManager.LoginStatusListener() {
            @Override
            public void onSuccess(LoginInfoEntity loginInfo) {
                // The old sid is logged out using the new record's details. Then the new record
                // becomes current and HelperRevive is restarted, so later revives use the new
                // session.
                LoginManager mOutdateManager = new LoginManager();
                mOutdateManager.logoutSpecificSID(loginInfo, currentLoginSid);

                mCurrentLoginInfo = loginInfo;
                HelperRevive.getInstance().startRevive();

                // The flag is cleared before listeners are notified, so a listener that reacts to
                // RE_LOGIN can start another reLogin.
                isRetrying = false;

                notifyLoginStatusListener(LoginInfoProvider.RE_LOGIN);
            }

            @Override
            public void onStatusChange(int status) {

            }

            @Override
            public void onFailed(int mReason, LoginInfoEntity loginInfo) {
                isRetrying = false;
                notifyLoginStatusListener(LoginInfoProvider.RE_LOGIN_FAILED);
            }
        });

    }

    /**
     * Logs out whatever record is current, which may be null, and then clears the session state.
     * Unregistering a callback that was never registered throws; that exception is swallowed, and
     * LOGOUT is still sent.
     */
    public void logout(){
        LoginManager mLoginManager = new LoginManager();
        mLoginManager.doLogout(mCurrentLoginInfo);
        mCurrentLoginInfo = null;
        mLinkAddress = null;

        if (mAppContext != null) {
            try {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) mAppContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                mConnectivityManager.unregisterNetworkCallback(networkCallback);
                LogTool.e(TAG, "unregister network callback success.");
            } catch (Exception e) {
            }
        }
        notifyLoginStatusListener(LoginInfoProvider.LOGOUT);
    }


    /**
     * Duplicates are skipped using equals through contains, so one listener is never notified
     * twice per status.
     */
    public void registerLoginInfoStatusListener(LoginInfoStatusListener loginInfoStatusListener){
        if (loginInfoStatusListener != null) {
            if(!mLoginInfoStatusListenerList.contains(loginInfoStatusListener)) {
                mLoginInfoStatusListenerList.add(loginInfoStatusListener);
            }
        }
    }

    public void unregisterLoginInfoStatusListener(LoginInfoStatusListener loginInfoStatusListener){
        if (loginInfoStatusListener != null) {
            if(mLoginInfoStatusListenerList.contains(loginInfoStatusListener)) {
                mLoginInfoStatusListenerList.remove(loginInfoStatusListener);
            }
        }
    }


    /**
     * Listeners are called synchronously, in registration order, on the thread that raised the
     * status. Null entries are skipped.
     */
    private void notifyLoginStatusListener(@Status int status) {
        if(mLoginInfoStatusListenerList == null || mLoginInfoStatusListenerList.size() == 0)
            return;

        for(int i = 0; i< mLoginInfoStatusListenerList.size(); i++) {
            LoginInfoStatusListener listener = mLoginInfoStatusListenerList.get(i);
            if(listener != null) {
                listener.onStatusChanged(status);
            }
        }

    }


    public interface LoginInfoStatusListener {
        void onStatusChanged(int status);
    }

    /**
     * The first onAvailable stores the network's link addresses as a baseline. Each later
     * onAvailable compares the new list with it, and a different list (for example, a new IP after
     * moving from Wi-Fi to cellular) triggers reLogin. The transport checks only write logs. Any
     * exception, such as null capabilities, is swallowed.
     */
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback(){
        @Override
        public void onAvailable(Network network) {
            LogTool.e(TAG,"Network available.");
            if (mAppContext == null) {
                return;
            }

            try {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) mAppContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (mConnectivityManager.getNetworkCapabilities(network).hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    LogTool.e(TAG,"is cellular.");
                } else if (mConnectivityManager.getNetworkCapabilities(network).hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    LogTool.e(TAG,"is wifi");
                } else {
                    LogTool.e(TAG,"other");
                }

                LinkProperties mLinkProperties = mConnectivityManager.getLinkProperties(network);
                if (mLinkAddress == null) {
                    mLinkAddress = mLinkProperties.getLinkAddresses();
                } else {
                    if (!mLinkProperties.getLinkAddresses().equals(mLinkAddress)) {
                        // link address has changed.
                        mLinkAddress = mLinkProperties.getLinkAddresses();
                        LogTool.e(TAG, "link address changed, re-login.");
                        reLogin(mAppContext);
                    }
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Unregisters first so that calling initCurrentLoginInfo again replaces the registration
     * instead of registering the same callback twice. Unregistering a callback that was never
     * registered throws, and that exception is ignored.
     */
    public void setNetworkCallback(){
        if (mAppContext == null) {
            return;
        }
        try {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) mAppContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            try {
                mConnectivityManager.unregisterNetworkCallback(networkCallback);
                LogTool.e(TAG, "unregister network callback success.");
            } catch (Exception e) {
            }

            // On API 24 and later the callback follows the default network only. On older versions
            // it matches any internet-capable network, so onAvailable can fire for several
            // networks and compare each one against the same baseline.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mConnectivityManager.registerDefaultNetworkCallback(networkCallback);
            } else {
                NetworkRequest mNetworkRequest = new NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build();
                mConnectivityManager.registerNetworkCallback(mNetworkRequest, networkCallback);
            }
        } catch (Exception e) {
        }

    }



}
