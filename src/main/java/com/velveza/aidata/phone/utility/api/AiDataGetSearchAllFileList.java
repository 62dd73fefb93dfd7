/*
 * Starts an advanced search on the server and returns the pid string from its JSON reply. The
 * keyword and path1 entries of the map give the search text and folder, and total gives the task
 * argument. Every term_ flag and the two unnamed arguments are sent as -1. The reply is parsed
 * with org.json, so a reply without pid yields an empty string. A cancelled task, a missing body,
 * bad JSON or any other failure yields null.
 */
package com.velveza.aidata.phone.utility.api;

import android.os.AsyncTask;

import com.velveza.aidata.phone.utility.VelvezaTool;
import com.velveza.aidata.utilities.connection.cgi.FileExplorerService;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.velveza.libraryasustorlogin.utilities.RetrofitFactory;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class AiDataGetSearchAllFileList extends AsyncTask<Void, Void, String> {

    private final Map<String, String> mParams;

    public AiDataGetSearchAllFileList(Map<String, String> mParams) {
        this.mParams = mParams;
    }

    @Override
    protected String doInBackground(Void... voids) {
        if (isCancelled()) return null;

        try {
            FileExplorerService cgi = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), FileExplorerService.class);

            String action = "search_advanced";
            String keyword = mParams.get("keyword");
            String path = mParams.get("path1");
            // All six term flags are fixed at -1. The caller's map has no way to set them.
            int term_fulltext = -1;
            int term_case_sensitive = -1;
            int term_keywords_exact_match = -1;
            int term_keywords_and_condition = -1;
            int term_name = -1;
            int term_content = -1;
            // The "total" parameter becomes the task argument through VelvezaTool.convertToInt.
            int task = VelvezaTool.convertToInt(mParams.get("total"));

            // The two bare -1 values sit between term_content and task. Which server fields they
            // fill is decided by the getSearchAdvanceList signature.
            Response<ResponseBody> response = cgi.getSearchAdvanceList(action, LoginInfoProvider.getInstance().getSid(), keyword, path
                                                                        , term_fulltext, term_case_sensitive, term_keywords_exact_match
                                                                        , term_keywords_and_condition, term_name, term_content, -1
                                                                        , -1, task).execute();

            ResponseBody responseBody;
            if (response.isSuccessful()) {
                responseBody = response.body();
            } else {
                responseBody = response.errorBody();
            }

            if (responseBody != null) {
                String result = responseBody.string();
                // Only pid is kept from the reply; every other field is dropped. Callers can
                // therefore tell failure apart only by a null or an empty pid.
                return new JSONObject(result).optString("pid");
            } else {
                throw new Exception();
            }
        } catch (Exception|Error e) {
            e.printStackTrace();
        }

        return null;
    }
}
