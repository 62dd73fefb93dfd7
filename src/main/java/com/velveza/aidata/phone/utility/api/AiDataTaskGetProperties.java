/*
 * Starts a properties request for the files named in the map and returns the pid string from the
 * reply. path, total and file_path are passed straight through as strings. It extends
 * AbstractAsyncTask rather than AsyncTask, and it returns null directly from the catch block.
 */
package com.velveza.aidata.phone.utility.api;

import com.velveza.aidata.utilities.connection.cgi.FileExplorerService;
import com.velveza.libraryasustorlogin.login.AbstractAsyncTask;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.velveza.libraryasustorlogin.utilities.RetrofitFactory;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class AiDataTaskGetProperties extends AbstractAsyncTask<Void,Void,String> {

    private final Map<String, String> mParams;

    public AiDataTaskGetProperties(Map<String, String> mParams) {
        this.mParams = mParams;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            final String action = "get_properties";
            String path         = mParams.get("path");
            String total        = mParams.get("total");
            String file_path    = mParams.get("file_path");
            FileExplorerService cgi = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), FileExplorerService.class);
            // Blocking call. It must stay inside doInBackground so it never runs on the main
            // thread.
            Response<ResponseBody> response = cgi.getFileProperties(action, LoginInfoProvider.getInstance().getSid(), path, total, file_path).execute();
            ResponseBody responseBody;
            if (response.isSuccessful()) {
                responseBody = response.body();
            } else {
                responseBody = response.errorBody();
            }

            if (responseBody != null) {
                String result = responseBody.string();
                JSONObject retData = new JSONObject(result);
                // Only the pid field is read. optString gives an empty string when it is missing,
                // so callers should treat both null and empty as no job started.
                return retData.optString("pid");
            } else {
                throw new Exception();
            }
        } catch (Exception|Error e) {
            e.printStackTrace();
            return null;
        }
    }
}
