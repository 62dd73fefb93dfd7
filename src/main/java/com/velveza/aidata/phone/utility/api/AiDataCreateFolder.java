/*
 * Creates one folder named by "dest_folder" under "dest_path" through the createdir action,
 * running on an AsyncTask worker and returning the Gson-decoded reply.
 */
package com.velveza.aidata.phone.utility.api;

import android.os.AsyncTask;

import com.velveza.aidata.phone.module.api.files.result.RetAiDataCreateFolder;
import com.velveza.aidata.utilities.connection.cgi.FileExplorerService;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.velveza.libraryasustorlogin.utilities.RetrofitFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class AiDataCreateFolder extends AsyncTask<Void, Void, RetAiDataCreateFolder> {

    private final Map<String, String> mParams;

    public AiDataCreateFolder(Map<String, String> params) { mParams = params; }

    @Override
    protected RetAiDataCreateFolder doInBackground(Void... aVoid) {
        // Starts as null and stays null on any failure: there is no failed result object here, so
        // callers must check for null.
        RetAiDataCreateFolder result = null;
        try {
            final String destPath = mParams.get("dest_path");
            final String destFolder = mParams.get("dest_folder");

            FileExplorerService service = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), FileExplorerService.class);
            Call<ResponseBody> call = service.createFolder("createdir", LoginInfoProvider.getInstance().getSid(), destPath, destFolder);
            Response<ResponseBody> response = call.execute();
            ResponseBody data;
            if (response.isSuccessful()) {
                data = response.body();
            } else {
                // A non-2xx reply is still decoded from its error body, so a server error message
                // can reach the caller as a normal result.
                data = response.errorBody();
            }

            // A missing body is thrown so it ends in the catch, leaving result null.
            if(data == null) throw new Exception();

            Gson gson = new Gson();
            Type type = new TypeToken<RetAiDataCreateFolder>() {}.getType();
            result = gson.fromJson(data.string(), type);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        return result;
    }
}
