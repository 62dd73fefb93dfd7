/*
 * Requests EzSync folder listings and parent chains from the server and passes the parsed results
 * to an OnGetListCompleteListener. Each call reads the client id and user from the shared
 * UtilEzLogin device info. It then builds a Retrofit service for the current IP URL, enqueues the
 * request and parses the reply's JSON when it arrives. A reply with success true yields an
 * EzSyncFile list from its data array. Otherwise the listener gets the server's error_code, -1
 * when there is no body or the transport fails, or -2 when reading or parsing throws.
 */
package com.velveza.aidata.phone.ezsync.Utilities;

import android.util.Log;

import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.utilities.connection.RetrofitFactory;
import com.velveza.aidata.utilities.connection.cgi.EzSyncService;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no state besides its single instance, so each request below is independent of the others.
 */
public class UtilGetFolderList {
    private static UtilGetFolderList instance;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static UtilGetFolderList getInstance() {
        if (instance == null) {
            instance = new UtilGetFolderList();
        }
        return instance;
    }

    public void getFolderList(LoginInfoEntity loginInfo,
                              final String uid,
                              final int start,
                              final int limit,
                              final boolean recursive,
                              final String sort_by,
                              final String order_by,
                              String keyword,
                              String location,
                              final OnGetListCompleteListener listener) {
        // Without a listener nothing is sent, because there would be nowhere to deliver the
        // result.
        if (listener == null) {
            Log.v("UtilUpdateMataData", "Please setup complete listener first ...");
            return;
        }

        final UtilEzLogin.DeviceInfo mDeviceInfo = UtilEzLogin.getInstance().mDeviceInfo;
        // When no device info is set, the method returns before building a request, and the
        // listener gets no callback at all.
        if (mDeviceInfo == null) {
            return;
        }
        String finalClient_id = mDeviceInfo.getClientID();
        String finalUser = mDeviceInfo.getUser();
        EzSyncService myapi = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), EzSyncService.class);
        Call<ResponseBody> call;
        // The keyword and location pick one of three request forms. With no keyword the request is
        // a plain listing and location is ignored. A keyword alone is added as a file search, and
        // a keyword with a location adds both for a detailed search.
        if (keyword==null)
        {
            call = myapi.getFolderList("list_folder", finalClient_id, finalUser, uid, recursive, start, limit, sort_by, order_by);
        }
        else {
            if(location==null){//file search
                call = myapi.getFolderList("list_folder", finalClient_id, finalUser, uid, recursive, start, limit, sort_by, order_by,keyword);
            }else {//detail search
                call = myapi.getFolderList("list_folder", finalClient_id, finalUser, uid, recursive, start, limit, sort_by, order_by,keyword,location);
            }
        }


        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        // The body is read into a string only once, because a ResponseBody stream
                        // can be consumed only once.
                        JSONObject jRootObj = new JSONObject(response.body().string());
                        // A missing success flag counts as false. optInt then gives 0 when
                        // error_code is absent, so a reply of {"success":false} reaches
                        // onError(0).
                        if (jRootObj.optBoolean("success", false)) {
                            // getJSONArray throws JSONException when data is missing, and the
                            // catch below turns that into onError(-2).
                            ArrayList<EzSyncFile> list = new Gson().fromJson(
                                    jRootObj.getJSONArray("data").toString(), new TypeToken<ArrayList<EzSyncFile>>() {
                                    }.getType());
                            // When total_count and has_more are absent they fall back to 0 and
                            // false. Together with start and limit, they let the caller page
                            // through the results.
                            int totalcount = jRootObj.optInt("total_count", 0);
                            boolean hasMore = jRootObj.optBoolean("has_more", false);
                            listener.onComplete(list, totalcount, hasMore);
                        } else {
                            listener.onError(jRootObj.optInt("error_code"));
                        }
                    } else {
                        // For a non-2xx reply Retrofit leaves body() null and puts the server's
                        // payload in errorBody().
                        if (response.errorBody() != null) {
                            JSONObject jRootObj = new JSONObject(response.errorBody().string());
                            listener.onError(jRootObj.optInt("error_code"));
                        } else {
                            listener.onError(-1);
                        }
                    }
                } catch (IOException | JSONException | NullPointerException e) {
                    e.printStackTrace();
                    listener.onError(-2);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                // Transport failures report -1, the same code as a reply that has no body at all.
                listener.onError(-1);
            }
        });
    }

    /**
     * Every path through onResponse and onFailure calls exactly one of these methods, once per
     * enqueued request.
     */
    public interface OnGetListCompleteListener {
        void onComplete(ArrayList<EzSyncFile> fileList, int totalCount, boolean hasMore);

        void onError(int errorCode);
    }

    /**
     * Asks for the parents of ezSyncFile by its id, using the recycle-bin variant of the action
     * when isRecycledBin is true.
     */
    public void getParentList(boolean isRecycledBin, LoginInfoEntity loginInfo,
                              EzSyncFile ezSyncFile,
                              final OnGetListCompleteListener listener) {
        if (listener == null) {
            Log.v("UtilUpdateMataData", "Please setup complete listener first ...");
            return;
        }
        EzSyncService myapi = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), EzSyncService.class);
        // Device info must already be set in UtilEzLogin when this method is called.
        String finalClient_id = UtilEzLogin.getInstance().mDeviceInfo.getClientID();
        String finalUser = UtilEzLogin.getInstance().mDeviceInfo.getUser();
        Call<ResponseBody> call = myapi.getParentList(isRecycledBin?"list_recycle_bin_parent":"list_parent", finalClient_id, finalUser, ezSyncFile.getId());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        JSONObject jRootObj = new JSONObject(response.body().string());
                        if (jRootObj.optBoolean("success", false)) {
                            ArrayList<EzSyncFile> list = new Gson().fromJson(
                                    jRootObj.getJSONArray("data").toString(), new TypeToken<ArrayList<EzSyncFile>>() {
                                    }.getType());
                            // No counts are read from this reply, so totalCount is passed as 0 and
                            // hasMore as false.
                            listener.onComplete(list, 0, false);
                        } else {
                            listener.onError(jRootObj.optInt("error_code"));
                        }
                    } else {
                        if (response.errorBody() != null) {
                            JSONObject jRootObj = new JSONObject(response.errorBody().string());
                            listener.onError(jRootObj.optInt("error_code"));
                        } else {
                            listener.onError(-1);
                        }
                    }
                } catch (JSONException | NullPointerException | IOException e) {
                    e.printStackTrace();
                    listener.onError(-2);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                listener.onError(-1);
            }
        });
    }
}
