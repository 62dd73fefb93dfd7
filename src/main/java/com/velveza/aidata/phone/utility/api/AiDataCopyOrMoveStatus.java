/*
 * Fetches the progress of a copy or move job by pid, using the copy_progress action and the
 * session id on an AsyncTask worker. The response body, or the error body when unsuccessful, is
 * decoded into the status type. Failures become a failed result with the timeout message.
 */
package com.velveza.aidata.phone.utility.api;

import android.content.Context;
import android.os.AsyncTask;

import com.velveza.aidata.phone.R;
import com.velveza.aidata.phone.module.api.files.result.RetAiDataCopyAndMoveStatus;
import com.velveza.aidata.utilities.connection.cgi.FileExplorerService;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.velveza.libraryasustorlogin.utilities.RetrofitFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class AiDataCopyOrMoveStatus extends AsyncTask<Void, Void, RetAiDataCopyAndMoveStatus> {

    private final String mErrorMessage;
    private final String mPid;

    /**
     * pid identifies the job to query and is sent as given, so a null pid is passed on to the
     * service call.
     */
    public AiDataCopyOrMoveStatus(Context context, String pid) {
        mErrorMessage = context.getString(R.string.msg_connect_time_out);
        mPid = pid;
    }

    @Override
    protected RetAiDataCopyAndMoveStatus doInBackground(Void... aVoid) {
        RetAiDataCopyAndMoveStatus result;
        try {
            ResponseBody data;
            Call<ResponseBody> call;
            FileExplorerService service = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), FileExplorerService.class);
            // Uses the same getOperationStatus endpoint as the compress and extract status task;
            // only the action name differs.
            call = service.getOperationStatus("copy_progress",LoginInfoProvider.getInstance().getSid(), mPid);

            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                data = response.body();
            } else {
                data = response.errorBody();
            }

            // An empty reply is forced into the failure path.
            if(data == null) throw new Exception();

            Gson gson = new Gson();
            Type type = new TypeToken<RetAiDataCopyAndMoveStatus>() {}.getType();
            result = gson.fromJson(data.string(), type);
        } catch (Exception | Error e) {
            result = new RetAiDataCopyAndMoveStatus();
            result.setSuccess(false);
            result.setErrMsg(mErrorMessage);
            e.printStackTrace();
        }
        return result;
    }
}
