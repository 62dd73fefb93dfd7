/*
 * Renames one file on the server and returns the parsed JSON reply as a RetAiDataError. path,
 * current_filename and target_filename come from the map, and the target_filename entry feeds the
 * dest_filename argument. The reply object is returned for success and failure alike, so the
 * caller reads its fields to learn the outcome. Only a missing body or a thrown exception or Error
 * gives null.
 */
package com.velveza.aidata.phone.utility.api;

import android.os.AsyncTask;

import com.velveza.aidata.phone.module.api.RetAiDataError;
import com.velveza.aidata.utilities.connection.cgi.FileExplorerService;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.velveza.libraryasustorlogin.utilities.RetrofitFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class AiDataRename extends AsyncTask<Void, Void, RetAiDataError> {
    private final Map<String, String> mParams;

    public AiDataRename(Map<String, String> mParams) {
        this.mParams = mParams;
    }

    @Override
    protected RetAiDataError doInBackground(Void... voids) {
        // Stays null if anything fails before parsing finishes.
        RetAiDataError error = null;

        try {
            FileExplorerService cgi = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), FileExplorerService.class);

            String action = "rename";
            String path               = mParams.get("path");
            String current_filename   = mParams.get("current_filename");
            // The map key target_filename differs from the local name. A caller that puts
            // dest_filename in the map sends null as the new name.
            String dest_filename      = mParams.get("target_filename");

            Response<ResponseBody> response = cgi.renameFile(action, LoginInfoProvider.getInstance().getSid(), path, current_filename, dest_filename).execute();

            ResponseBody responseBody;
            if (response.isSuccessful()) {
                responseBody = response.body();
            } else {
                responseBody = response.errorBody();
            }

            if (responseBody != null) {
                Gson gson = new Gson();
                // Both success and error bodies are parsed into the same type, so an HTTP error
                // reply still yields a non-null object when its JSON is valid.
                error = gson.fromJson(responseBody.string(), new TypeToken<RetAiDataError>() {}.getType());
            } else {
                throw new Exception();
            }
        } catch (Exception|Error e) {
            e.printStackTrace();
        }

        return error;
    }
}
