/*
 * Sends a file_list request built from the map's path, sortway, dirway, start, limit and filter
 * entries and returns the raw reply text. Request building, cancellation and result handling match
 * AiDataGetFileList. A cancelled task, a reply with no body, or any thrown exception or Error
 * yields null.
 */
package com.velveza.aidata.phone.utility.api;

import android.os.AsyncTask;

import com.velveza.aidata.utilities.connection.cgi.FileExplorerService;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.velveza.libraryasustorlogin.utilities.RetrofitFactory;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class AiDataGetFileListForDownload extends AsyncTask<Void, Void, String> {

    private final Map<String, String> mParams;

    public AiDataGetFileListForDownload(Map<String, String> mParams) {
        this.mParams = mParams;
    }

    @Override
    protected String doInBackground(Void... voids) {
        // Only a cancellation made before the task starts work is honoured. Once the request is
        // under way it runs to completion.
        if (isCancelled()) return null;

        try {
            FileExplorerService cgi = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), FileExplorerService.class);

            String action  = "file_list";
            String path    = mParams.get("path");
            String sortWay = mParams.get("sortway");
            String dirWay  = mParams.get("dirway");
            String start   = mParams.get("start");
            String limit   = mParams.get("limit");
            String filter  = mParams.get("filter");

            Response<ResponseBody> response = cgi.getFileList(action, LoginInfoProvider.getInstance().getSid(), path, sortWay, dirWay, start, limit, filter).execute();

            ResponseBody responseBody;
            // Failed HTTP statuses fall back to the error body, which is returned as text too, so
            // callers must read the JSON to know whether the listing worked.
            if (response.isSuccessful()) {
                responseBody = response.body();
            } else {
                responseBody = response.errorBody();
            }

            if (responseBody != null) {
                return responseBody.string();
            } else {
                throw new Exception();
            }
        } catch (Exception|Error e) {
            e.printStackTrace();
        }

        return null;
    }
}
