/*
 * Reads the results of an earlier search with the search_list action and returns the raw JSON
 * text. The map's list entry is sent as the pid, along with dirway and sortway. The result window
 * is fixed at start 1, task 0 and limit 500. Unlike most sibling tasks it does not check
 * isCancelled before sending.
 */
package com.velveza.aidata.phone.utility.api;

import android.os.AsyncTask;

import com.velveza.aidata.utilities.connection.cgi.FileExplorerService;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.velveza.libraryasustorlogin.utilities.RetrofitFactory;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class AiDataGetListSearch extends AsyncTask<Void, Void, String> {

    private final Map<String, String> mParams;

    public AiDataGetListSearch(Map<String, String> mParams) {
        this.mParams = mParams;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            FileExplorerService cgi = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), FileExplorerService.class);

            String action = "search_list";
            String pid    = mParams.get("list");
            String dirWay = mParams.get("dirway");
            String sortWay = mParams.get("sortway");
            // These values are fixed, so the caller cannot choose another window with this task.
            // Any other paging needs a change here.
            int start = 1;
            int task = 0;
            int limit = 500;

            Response<ResponseBody> response = cgi.getSearchList(action, LoginInfoProvider.getInstance().getSid(), pid, start, task, limit, dirWay, sortWay).execute();

            ResponseBody responseBody;
            if (response.isSuccessful()) {
                responseBody = response.body();
            } else {
                responseBody = response.errorBody();
            }

            // An error body is returned just like a success body. Only a reply with no body at
            // all, or a thrown exception, becomes null.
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
