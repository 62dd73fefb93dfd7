/*
 * Registers this phone as a sync device on the server and keeps the device info in memory and in
 * SharedPreferences. deviceLogin first tries the saved info: if it parses and belongs to the
 * logged-in account, the session is checked by fetching settings, and only error 5000 leads to a
 * fresh device_login request. Without usable saved info it goes straight to getDeviceInfo. Both
 * paths pass through onSuccessResponse, which sets mDeviceInfo; UtilEzGetPrefSetting reads the
 * client id and user from it. deviceLogout sends device_logout, clears the field at once, and
 * clears the saved info once the server answers.
 */
package com.velveza.aidata.phone.ezsync.Utilities;

import android.content.SharedPreferences;
import android.os.Build;

import com.velveza.aidata.utilities.connection.RetrofitFactory;
import com.velveza.aidata.utilities.connection.cgi.EzSyncService;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.Serializable;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UtilEzLogin {
    private static volatile UtilEzLogin instance;
    /**
     * The preference key for the saved device info JSON; an empty string means nothing is saved.
     */
    public static final String LOGON_DEVICE_INFO = "logon_device_info";

    public interface OnLoginListener {
        void onLogon();
        void onError(int code);
    }

    /**
     * Device record from the server, mapped by Gson through the annotated keys. The client id and
     * user identify this device in later requests.
     */
    public class DeviceInfo implements Serializable {
        @SerializedName("client_id")
        private String clientID;
        @SerializedName("user")
        private String user;
        @SerializedName("time")
        private long time;
        @SerializedName("valid")
        private boolean isValid;
        @SerializedName("device_name")
        private String deviceName;
        @SerializedName("device_uid")
        private String deviceUID;
        @SerializedName("device_type")
        private String deviceType;
        @SerializedName("device_ip")
        private String deviceIP;

        public String getClientID() {
            return clientID;
        }

        public String getUser() {
            return user;
        }
    }

    public static UtilEzLogin getInstance() {
        if(instance == null){
            instance = new UtilEzLogin();
        }
        return instance;
    }

    /**
     * Set by onSuccessResponse even when the account check fails, and cleared by deviceLogout.
     */
    public DeviceInfo mDeviceInfo;

    public void deviceLogin(final LoginInfoEntity loginInfoEntity, final SharedPreferences pref, final OnLoginListener listener) {
        // A missing key reads as the empty default, which counts as having no saved info.
        String tmp = pref.getString(LOGON_DEVICE_INFO, "");
        if(tmp != null && !tmp.equalsIgnoreCase("")) {
            // Any parse or mapping error here is only logged, and control falls through to a fresh
            // login.
            try {
                JSONObject jsonObject = new JSONObject(tmp);
                if(onSuccessResponse(pref, jsonObject, loginInfoEntity)) {
                    UtilEzGetPrefSetting.getInstance().getSetting(
                            loginInfoEntity,
                            new UtilEzGetPrefSetting.OnCompleteListener() {
                                @Override
                                public void onComplete() {
                                    listener.onLogon();
                                }

                                @Override
                                public void onError(int code) {
                                    // 5000: stored device session is no longer accepted, log in again
                                    if(code == 5000){
                                        getDeviceInfo(loginInfoEntity, pref, listener);
                                    }else{
                                        // Any other error still counts as logged on with the saved
                                        // info.
                                        listener.onLogon();
                                    }
                                }
                            }
                    );
                    // Stops the fresh login below from also running.
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        getDeviceInfo(loginInfoEntity, pref, listener);
    }

    public void deviceLogout(final SharedPreferences pref) {
        // No request is sent when no device is logged in.
        if(mDeviceInfo == null){
            return;
        }

        EzSyncService ezSyncService = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), EzSyncService.class);
        // The client id and user are read before mDeviceInfo is cleared below, so the request
        // still carries them.
        ezSyncService.deviceLogout(
                "device_logout",
                mDeviceInfo.getClientID(),
                mDeviceInfo.user
        ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The saved info is cleared whenever the server answers, whatever the status.
                // After a network failure it stays saved, so the next deviceLogin reuses it.
                SharedPreferences.Editor editor = pref.edit();
                editor.putString(LOGON_DEVICE_INFO, "");
                editor.apply();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

        mDeviceInfo = null;
    }

    private void getDeviceInfo(final LoginInfoEntity loginInfoEntity, final SharedPreferences pref, final OnLoginListener listener) {
        EzSyncService ezSyncService = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), EzSyncService.class);
        // Sends the session id, the phone's model name and "Android" as the device type.
        ezSyncService.deviceLogin(
                "device_login",
                LoginInfoProvider.getInstance().getSid(),
                Build.MODEL,
                "Android"
        ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        JSONObject jsonObject = new JSONObject(response.body().string());

                        if(jsonObject.optBoolean("success", false)) {
                            // When device_info is missing this is null, and the call below throws
                            // a NullPointerException that ends as -2.
                            JSONObject infoObj = jsonObject.optJSONObject("device_info");
                            // If the account check fails, the listener is told of an error.
                            if(onSuccessResponse(pref, infoObj, loginInfoEntity)) {
                                // The listener is told before the settings fetch starts. That
                                // fetch has no listener, so its result shows only through
                                // getEzPrefSetting.
                                listener.onLogon();
                                UtilEzGetPrefSetting.getInstance().getSetting(loginInfoEntity);
                            } else {
                                listener.onError(-1);
                            }
                        }else{
                            // The server refused the login: its error_code is passed on, or -1
                            // when the reply has none.
                            listener.onError(jsonObject.optInt("error_code", -1));
                        }
                    } else if (response.errorBody() != null) {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        listener.onError(jsonObject.optInt("error_code", -1));
                    } else {
                        listener.onError(-1);
                    }
                } catch (JSONException | IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    // A body that isn't JSON, fails while being read, or can't be mapped to
                    // DeviceInfo is reported as -2.
                    listener.onError(-2);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onError(-1);
            }
        });
    }

    /**
     * Maps the JSON onto mDeviceInfo before the account check, so the field changes even when
     * false is returned. The JSON is saved only when the account matches.
     */
    private boolean onSuccessResponse(SharedPreferences pref, JSONObject jsonObject, LoginInfoEntity loginInfoEntity) throws JsonSyntaxException {
        Gson gson = new Gson();
        mDeviceInfo = gson.fromJson(jsonObject.toString(), DeviceInfo.class);

        // Keep the device info only if it belongs to the logged-in account
        if(loginInfoEntity != null && loginInfoEntity.getAccount() != null && mDeviceInfo != null && mDeviceInfo.user != null) {
            // The match ignores case, so an account "Admin" accepts a device user "admin".
            if (loginInfoEntity.getAccount().equalsIgnoreCase(mDeviceInfo.user)) {
                SharedPreferences.Editor editor = pref.edit();
                editor.putString(LOGON_DEVICE_INFO, jsonObject.toString());
                editor.apply();
                return true;
            }
        }
        return false;
    }
}
