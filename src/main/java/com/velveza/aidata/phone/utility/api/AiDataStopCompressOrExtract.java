/*
 * Asks the server to stop a running compress or extract job, named by the int pid given to the
 * constructor. It returns the parsed reply as a RetAiDataError. Apart from the session id, the
 * request has no other inputs. The object is returned whatever the reply says; null means the body
 * was missing or a step threw.
 */
package com.velveza.aidata.phone.utility.api;

import android.os.AsyncTask;

import com.velveza.aidata.phone.module.api.RetAiDataError;
import com.velveza.aidata.utilities.connection.cgi.FileExplorerService;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.velveza.libraryasustorlogin.utilities.RetrofitFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class AiDataStopCompressOrExtract extends AsyncTask<Void, Void, RetAiDataError> {

    private final int mPid;

    public AiDataStopCompressOrExtract(int pid) {
        this.mPid = pid;
    }

    @Override
    protected RetAiDataError doInBackground(Void... voids) {
        RetAiDataError error = null;

        try {
            FileExplorerService cgi = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), FileExplorerService.class);

            String action = "stop_extract_compress";
            // Runs synchronously. The pid is sent as an int, unlike the string pids used by the
            // search and properties tasks.
            Response<ResponseBody> response = cgi.stopOperation(action, LoginInfoProvider.getInstance().getSid(), mPid).execute();

            ResponseBody responseBody;
            if (response.isSuccessful()) {
                responseBody = response.body();
            } else {
                responseBody = response.errorBody();
            }

            if (responseBody != null) {
                Gson gson = new Gson();
                // Error bodies are parsed too, so a non-2xx reply still gives an object when its
                // JSON fits RetAiDataError.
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
