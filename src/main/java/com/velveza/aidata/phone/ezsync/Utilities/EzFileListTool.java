/*
 * Lists the contents of one server folder through the EzSync CGI service, either one page or all
 * pages. getFolderList sends one asynchronous request, picking the endpoint from the recycle-bin
 * flag. It parses the JSON reply with Gson and reports the page's items with the next page number
 * and the has_more flag, or else an error code. getFolderListAll wraps it in a callback that
 * appends each page to mFiles and asks for the next page until has_more is false, then hands the
 * whole list to the caller. mFiles is never cleared, so pages from every listing run on the same
 * instance add up in it.
 */
package com.velveza.aidata.phone.ezsync.Utilities;

import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.utilities.connection.RetrofitFactory;
import com.velveza.aidata.utilities.connection.cgi.EzSyncService;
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

public class EzFileListTool {
    /**
     * Pages gathered so far, shared by all the recursive calls of getFolderListAll on this
     * instance.
     */
    private final ArrayList<EzSyncFile> mFiles = new ArrayList<>();

    public synchronized void getFolderListAll(final boolean isRecycleBin, final String rootId, final boolean showHidden,
                                 int page, final int start, final int limit, final String sort, final String order,
                                 final UtilGetFolderList.OnGetListCompleteListener listener) {
        if (listener == null)
            return;

        OnGetListCallback callback = new OnGetListCallback() {
            @Override
            public void onComplete(ArrayList<EzSyncFile> subFiles, int page, boolean hasMore) {
                mFiles.addAll(subFiles);
                if (hasMore)
                    getFolderListAll(isRecycleBin, rootId, showHidden, page, (page-1)*limit, limit, sort, order, listener);
                else
                    listener.onComplete(mFiles, mFiles.size(), false);
            }

            @Override
            public void onError(int error_code) {
                // An error on any page ends the run, and the pages gathered before it are not
                // reported.
                listener.onError(error_code);
            }
        };
        getFolderList(isRecycleBin, rootId, page, start, limit, showHidden, sort, order, callback);
    }

    /**
     * The lock is held only while the request is enqueued; the reply arrives later through the
     * callback, outside the lock.
     */
    public synchronized void getFolderList(boolean isRecycleBin, String uid, final int page, final int start, int limit,
                              boolean showHidden, String sortBy, String orderBy, final OnGetListCallback listener) {
        if (listener == null)
            return;

        String clientId = UtilEzLogin.getInstance().mDeviceInfo.getClientID();
        String user = UtilEzLogin.getInstance().mDeviceInfo.getUser();
        String act = (isRecycleBin) ? "list_recycle_bin_folder" : "list_folder";
        EzSyncService retrofit = RetrofitFactory.createRetrofit(
                LoginInfoProvider.getInstance().getIpUrl(), EzSyncService.class);
        retrofit.getFolderList(act, clientId, user, uid, showHidden, page, start, limit, sortBy, orderBy)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.body() != null) {
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                if (jsonObject.optBoolean("success", false)) {
                                    ArrayList<EzSyncFile> subFiles = new Gson().fromJson(jsonObject.getJSONArray("data").toString(),
                                            new TypeToken<ArrayList<EzSyncFile>>(){}.getType());
                                    boolean hasMore = jsonObject.optBoolean("has_more", false);
                                    // Reports page+1 so the caller can ask for the following page.
                                    listener.onComplete(subFiles, page+1, hasMore);
                                } else {
                                    // optInt gives 0 when the reply has no error_code.
                                    listener.onError(jsonObject.optInt("error_code"));
                                }
                            } else {
                                // A non-success HTTP reply carries the server's error_code in its
                                // error body; with no error body, -1 is reported, as onFailure
                                // does for network failures.
                                if (response.errorBody() != null) {
                                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                    listener.onError(jsonObject.optInt("error_code"));
                                } else
                                    listener.onError(-1);
                            }
                        } catch (IOException | NullPointerException | JSONException e) {
                            e.printStackTrace();
                            // -2 marks a reply that could not be read or parsed, including one
                            // with no data array.
                            listener.onError(-2);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        listener.onError(-1);
                    }
                });
    }

    public interface OnGetListCallback {
        void onComplete(ArrayList<EzSyncFile> files, int page, boolean hasMore);
        void onError(int error_code);
    }

}
