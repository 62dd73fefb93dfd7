/*
 * Polls the state of the search named by the pid given to the constructor and returns the raw JSON
 * reply. It sends search_status with a fixed window of start 1, task 0 and limit 500. No
 * isCancelled check is made before the request. A reply without a body, or any thrown exception or
 * Error, gives null.
 */
package com.velveza.aidata.phone.utility.api;

import android.os.AsyncTask;

import com.velveza.aidata.utilities.connection.cgi.FileExplorerService;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.velveza.libraryasustorlogin.utilities.RetrofitFactory;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class AiDataGetSearchStatus extends AsyncTask<Void, Void, String> {

    private final String mPid;

    public AiDataGetSearchStatus(String pid) {
        mPid = pid;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            FileExplorerService cgi = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), FileExplorerService.class);

            String action  = "search_status";
            int start   = 1;
            int task = 0;
            int limit = 500;

            // Blocks until the server answers. This is acceptable only because doInBackground runs
            // off the main thread.
            Response<ResponseBody> response = cgi.getSearchStatus(action, LoginInfoProvider.getInstance().getSid(), mPid, start, task, limit).execute();

            ResponseBody responseBody;
            if (response.isSuccessful()) {
                responseBody = response.body();
            } else {
                responseBody = response.errorBody();
            }

            // Error bodies from failed HTTP statuses come back as text too, so callers must
            // inspect the JSON to learn the outcome.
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
