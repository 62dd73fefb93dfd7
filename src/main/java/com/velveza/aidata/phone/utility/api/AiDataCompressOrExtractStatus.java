/*
 * Polls the progress of a compress or extract job identified by a pid. On an AsyncTask worker it
 * sends the get_extract_compress_process action with the session id and decodes the reply with
 * Gson. On any Exception or Error it returns a failed result carrying the timeout message resolved
 * at construction.
 */
package com.velveza.aidata.phone.utility.api;

import android.content.Context;
import android.os.AsyncTask;

import com.velveza.aidata.phone.R;
import com.velveza.aidata.phone.module.api.files.result.RetAiDataCompressExtractStatus;
import com.velveza.aidata.utilities.connection.cgi.FileExplorerService;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.velveza.libraryasustorlogin.utilities.RetrofitFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class AiDataCompressOrExtractStatus extends AsyncTask<Void, Void, RetAiDataCompressExtractStatus> {

    private final String mErrorMessage;
    private final String mPid;

    /**
     * The message is fetched from the Context here, so the background step needs only the string.
     */
    public AiDataCompressOrExtractStatus(Context context, String pid) {
        mErrorMessage = context.getString(R.string.msg_connect_time_out);
        mPid = pid;
    }

    @Override
    protected RetAiDataCompressExtractStatus doInBackground(Void... aVoid) {
        RetAiDataCompressExtractStatus result;
        try {
            ResponseBody data;
            FileExplorerService service = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), FileExplorerService.class);
            Call<ResponseBody> call = service.getOperationStatus("get_extract_compress_process", LoginInfoProvider.getInstance().getSid(), mPid);
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                data = response.body();
            } else {
                // Unsuccessful responses are decoded from the error body into the same status type
                // rather than treated as failures.
                data = response.errorBody();
            }

            // A missing body is thrown so it reaches the failure result.
            if(data == null) throw new Exception();

            Gson gson = new Gson();
            Type type = new TypeToken<RetAiDataCompressExtractStatus>() {}.getType();
            result = gson.fromJson(data.string(), type);
        } catch (Exception | Error e) {
            result = new RetAiDataCompressExtractStatus();
            result.setSuccess(false);
            result.setErrMsg(mErrorMessage);
            e.printStackTrace();
        }
        return result;
    }
}
