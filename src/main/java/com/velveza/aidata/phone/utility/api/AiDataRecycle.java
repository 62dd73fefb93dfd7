/*
 * Runs one recycle-bin operation, either restoring files or emptying the bin, chosen by the act
 * entry of the map. doInBackground picks a call builder, executes the built Retrofit call
 * synchronously and returns the raw reply text. For restore the builder reads file and option from
 * the map. For empty it reads name. Any failure ends with null.
 */
package com.velveza.aidata.phone.utility.api;

import android.os.AsyncTask;

import com.velveza.aidata.utilities.connection.cgi.FileExplorerService;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.velveza.libraryasustorlogin.utilities.RetrofitFactory;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class AiDataRecycle extends AsyncTask<Void, Void, String> {

    private final Map<String, String> mParams;

    public AiDataRecycle(Map<String, String> mParams) {
        this.mParams = mParams;
    }

    @Override
    protected String doInBackground(Void... voids) {
        // Never reassigned, so reaching the final return always means null. The success path
        // returns from inside the try.
        String response = null;

        try {
            String action = mParams.get("act");

            FileExplorerService cgi = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), FileExplorerService.class);

            Call<ResponseBody> call;
            // Only the exact string restore_files selects restore. Any other act value, including
            // null or a misspelling, empties the bin instead.
            if ("restore_files".equals(action)) {
                call = getRestoreCall(cgi);
            } else {
                call = getEmptyCall(cgi);
            }

            Response<ResponseBody> res = call.execute();

            ResponseBody responseBody;
            if (res.isSuccessful()) {
                responseBody = res.body();
            } else {
                responseBody = res.errorBody();
            }

            if (responseBody != null) {
                return responseBody.string();
            } else {
                throw new Exception();
            }

        } catch (Exception|Error e) {
            e.printStackTrace();
        }

        return response;
    }

    private Call<ResponseBody> getRestoreCall(FileExplorerService cgi) {
        // A null client gives a null call. Calling execute on it then throws, and doInBackground
        // catches that and returns null.
        if (cgi == null) return null;

        Call<ResponseBody> call = null;

        String action = "restore_files";
        String file   = mParams.get("file");
        String option = mParams.get("option");

        call = cgi.restoreRecycleBin(action, LoginInfoProvider.getInstance().getSid(), file, option);

        return call;
    }

    private Call<ResponseBody> getEmptyCall(FileExplorerService cgi) {
        if (cgi == null) return null;

        Call<ResponseBody> call;

        String action = "empty";
        // name is the only caller input for the empty action. A missing key sends null.
        String name = mParams.get("name");
        call = cgi.emptyRecycleBin(action, LoginInfoProvider.getInstance().getSid(), name);

        return call;
    }
}
