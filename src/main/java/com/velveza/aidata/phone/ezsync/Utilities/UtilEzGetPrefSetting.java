/*
 * Fetches the sync preference settings for the device logged in through UtilEzLogin and keeps the
 * parsed result on a shared instance. getSetting takes the client id and user from UtilEzLogin's
 * current device info, so that login must have set it before the call. A successful reply is
 * mapped in full to EzPrefSetting, which callers read through getEzPrefSetting. The optional
 * listener receives onComplete, the server's error code, -1 when there is no usable reply or the
 * network call fails, or -2 when the reply can't be read.
 */
package com.velveza.aidata.phone.ezsync.Utilities;

import com.velveza.aidata.utilities.connection.RetrofitFactory;
import com.velveza.aidata.utilities.connection.cgi.EzSyncService;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UtilEzGetPrefSetting {
    private static volatile UtilEzGetPrefSetting instance;
    /**
     * The settings from the last successful fetch. It stays null until one succeeds, and a later
     * failed fetch leaves the earlier value in place.
     */
    private EzPrefSetting mEzPrefSetting;

    public interface OnCompleteListener {
        void onComplete();
        void onError(int code);
    }

    public static UtilEzGetPrefSetting getInstance() {
        if(instance == null){
            instance = new UtilEzGetPrefSetting();
        }
        return instance;
    }

    public EzPrefSetting getEzPrefSetting() {
        return mEzPrefSetting;
    }

    /**
     * Fetches without a listener, so the result is only visible later through getEzPrefSetting.
     */
    public void getSetting(final LoginInfoEntity loginInfoEntity) {
        getSetting(loginInfoEntity, null);
    }

    public void getSetting(final LoginInfoEntity loginInfoEntity, final OnCompleteListener listener) {
        // Reads UtilEzLogin's device info directly, so that info must already be set before any
        // request is sent.
        String client_id = UtilEzLogin.getInstance().mDeviceInfo.getClientID();
        String user = UtilEzLogin.getInstance().mDeviceInfo.getUser();

        EzSyncService ezSyncService = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), EzSyncService.class);
        ezSyncService.getEzPrefSetting("get_setting", client_id, user).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        JSONObject jsonObject = new JSONObject(response.body().string());

                        if (jsonObject.optBoolean("success", false)) {
                            Gson gson = new Gson();
                            // Gson maps the reply's keys onto the annotated fields. A field
                            // missing from the reply keeps its Java default of false, 0 or null.
                            mEzPrefSetting = gson.fromJson(jsonObject.toString(), EzPrefSetting.class);

                            if (listener != null) {
                                listener.onComplete();
                            }
                        } else {
                            if (listener != null) {
                                // optInt without a default gives 0 when the reply has no
                                // error_code field.
                                int error_code = jsonObject.optInt("error_code");
                                listener.onError(error_code);
                            }
                        }
                    } else if (response.errorBody() != null) {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        if (listener != null) {
                            listener.onError(jsonObject.optInt("error_code"));
                        }
                    } else {
                        if (listener != null) {
                            // Neither a body nor an error body arrived, so -1 is reported.
                            listener.onError(-1);
                        }
                    }
                } catch (JSONException | IOException | NullPointerException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        // A body that isn't JSON, or that fails while being read, is reported as
                        // -2.
                        listener.onError(-2);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                if (listener != null) {
                    // The request never got a reply, so -1 is reported.
                    listener.onError(-1);
                }
            }
        });
    }

    /**
     * Holds the get_setting reply, filled by Gson from the keys named in the annotations. Of its
     * fields, only the recycle-bin flag has an accessor.
     */
    public class EzPrefSetting implements Serializable {
        @SerializedName("success")
        private boolean success;
        @SerializedName("log_keep_time")
        private long logKeepTime;
        @SerializedName("log_number")
        private long logNumber;
        @SerializedName("recycle_bin_enable")
        private boolean recycleBinEnable;
        @SerializedName("recycle_bin_keep_time")
        private long recycleBinKeepTime;
        @SerializedName("file_version_keep_time")
        private long fileVersionKeepTime;
        @SerializedName("max_file_version")
        private long maxFileVersion;
        @SerializedName("volume")
        private long volume;
        @SerializedName("welcome")
        private boolean welcome;
        @SerializedName("volume_list")
        private ArrayList<Integer> volumeList;

        public boolean isRecycleBinEnable() {
            return recycleBinEnable;
        }
    }
}
