/*
 * Keeps the current login in a process-wide singleton and hands out its fields with fallbacks.
 * Callers store the login with setCurrentLoginInfo; the getters then return "", -1, false or a
 * placeholder address when the login or the field is null. reviveSid asks the server at the stored
 * address to revive the session id and falls back to reLogin whenever that does not clearly
 * succeed. reLogin looks the login up in LoginDatabase by host id and account and logs in again
 * through LoginManager, replacing the current login on success.
 */
package com.velveza.aidata.phone.utility;

import android.content.Context;
import android.widget.Toast;

import com.velveza.aidata.phone.R;
import com.velveza.libraryasustorlogin.cgi.LoginService;
import com.velveza.libraryasustorlogin.login.LoginManager;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.RetrofitFactory;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
public class UtilLogin {

    /**
     * Created lazily by getInstance with double-checked locking; volatile makes the fully built
     * instance visible to other threads.
     */
    private volatile static UtilLogin instance = null;
    /**
     * Set while a reLogin attempt runs so overlapping calls return at once; cleared when the
     * attempt succeeds, fails or finds no stored login.
     */
    private boolean isRetrying = false;
    /**
     * Replaced by setCurrentLoginInfo and by a successful reLogin.
     */
    private LoginInfoEntity mCurrentLoginInfo;

    private UtilLogin() {
    }

    public static UtilLogin getInstance() {
        if (instance == null) {
            synchronized (UtilLogin.class) {
                if (instance == null) {
                    instance = new UtilLogin();
                }
            }
        }
        return instance;
    }

    public LoginInfoEntity getCurrentLoginInfo() {
        return this.mCurrentLoginInfo;
    }

    public void setCurrentLoginInfo(LoginInfoEntity data) {
        this.mCurrentLoginInfo = data;
    }

    public String getSid() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getSid() == null) {
            return "";
        }

        return mCurrentLoginInfo.getSid();
    }

    public String getIpUrl() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getIpUrl() == null) {
            return "http://0.0.0.0";
        }

        return mCurrentLoginInfo.getIpUrl();
    }

    public String getHost() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getIpUrl() == null) {
            return "http://0.0.0.0";
        }

        String host = mCurrentLoginInfo.getIpUrl();
        if (host.contains("http://") || host.contains("https://")) {
            host = host.replace("http://", "").replace("https://", "");
        }
        return host;
    }

    public int getADMVersion() {
        int version = -1;
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getVersion() == null) {
            return version;
        }

        String fullVersion = mCurrentLoginInfo.getVersion();
        try {
            // A version with no '.' makes lastIndexOf return -1, and substring then throws; the
            // catch below leaves the result at -1.
            String thirdVersion = fullVersion.substring(0, fullVersion.lastIndexOf("."));
            thirdVersion = thirdVersion.replace(".", "");
            version = Integer.parseInt(thirdVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    public String getVersion() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getVersion() == null) {
            return "";
        }
        return mCurrentLoginInfo.getVersion();
    }

    public String getADMVersion(String defaultValue) {
        String version = "";

        if (defaultValue == null || defaultValue.length() == 0) {
            defaultValue = "300";
        }
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getVersion() == null) {
            return defaultValue;
        }

        version = defaultValue;
        if (mCurrentLoginInfo.getVersion().contains(".")) {
            version = mCurrentLoginInfo.getVersion().replace(".", "");
        }
        if (version.length() > 3) {
            version = version.substring(0, 3);
        }

        return version;
    }

    public String getServerName() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getServerName() == null) {
            return "";
        }
        return mCurrentLoginInfo.getServerName();
    }

    public String getDescription() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getDescription() == null) {
            return "";
        }
        return mCurrentLoginInfo.getDescription();
    }

    public String getHostId() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getHostId() == null) {
            return "";
        }
        return mCurrentLoginInfo.getHostId();
    }

    public String getAccount() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getAccount() == null) {
            return "";
        }
        return mCurrentLoginInfo.getAccount();
    }

    public boolean isLoginByHttps() {
        if (mCurrentLoginInfo == null) {
            return false;
        }
        return mCurrentLoginInfo.isLoginByHttps();
    }

    /**
     * Joins host id and account into one key; with no login it is "".
     */
    public String getUserId() {
        if (mCurrentLoginInfo == null) {
            return "";
        }
        return mCurrentLoginInfo.getHostId() + mCurrentLoginInfo.getAccount();
    }

    /**
     * Without a current login it goes straight to reLogin; otherwise the "revive" request is sent
     * with the stored sid to the stored address and the outcome is handled in the callback.
     */
    public void reviveSid(Context context) {
        if (context == null) {
            return;
        }

        if (mCurrentLoginInfo == null) {
            reLogin(context);
            return;
        }

        RetrofitFactory.createRetrofit(mCurrentLoginInfo.getIpUrl(), LoginService.class)
                .reviveSession("revive", mCurrentLoginInfo.getSid()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A revive counts only when the response is successful, has a body and its
                    // JSON has "success" true; a missing key reads as false, so every other
                    // outcome leads to reLogin.
                    if (response.isSuccessful() && response.body() != null) {
                        String responseBody = response.body().string();
                        JSONObject reviveSessionJson = new JSONObject(responseBody);
                        boolean isRevive = reviveSessionJson.optBoolean("success", false);
                        if (!isRevive) {
                            reLogin(context);
                        }
                    } else {
                        reLogin(context);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    reLogin(context);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure also leads to reLogin.
                reLogin(context);
            }
        });

    }

    public void reLogin(Context context) {
        if (context == null) {
            return;
        }

        if (isRetrying) {
            return;
        }
        isRetrying = true;

        // isRetrying is cleared again on this path and when no stored login is found, so later
        // calls can try again.
        if (mCurrentLoginInfo == null) {
            isRetrying = false;
            Toast.makeText(context, context.getString(R.string.unknown_error), Toast.LENGTH_LONG).show();
            return;
        }

        // The stored login is found by the current host id and account; when none exists nothing
        // is retried and no message is shown.
        LoginInfoEntity loginInfo = LoginDatabase.getInstance(context).LoginDao().getLoginInfo(mCurrentLoginInfo.getHostId(), mCurrentLoginInfo.getAccount());
        if (loginInfo != null) {
            new LoginManager().startLogin(context, loginInfo, true, new LoginManager.LoginStatusListener() {
                @Override
                public void onSuccess(LoginInfoEntity data) {
                    // The new login replaces the current one, so later getters and reviveSid use
                    // its sid.
                    mCurrentLoginInfo = data;
                    isRetrying = false;
                }

                @Override
                public void onFailed(int code, LoginInfoEntity data) {
                    // On failure the current login is kept as it was.
                    isRetrying = false;
                    Toast.makeText(context, context.getString(R.string.unknown_error), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onStatusChange(int status) {

                }
            });
        } else {
            isRetrying = false;
        }
    }
}
