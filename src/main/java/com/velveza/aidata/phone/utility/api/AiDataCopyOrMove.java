/*
 * Starts a copy or move on the file explorer service from an AsyncTask worker. The action name
 * comes from the "act" parameter and is sent with overwrite, total, source and destination paths
 * and the raw post data. The reply body, or the error body on a non-2xx status, is decoded with
 * Gson. Any Exception or Error yields a failed result with the timeout message.
 */
package com.velveza.aidata.phone.utility.api;

import android.content.Context;
import android.os.AsyncTask;

import com.velveza.aidata.phone.R;
import com.velveza.aidata.phone.module.api.files.result.RetAiDataCopyAndMove;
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

public class AiDataCopyOrMove extends AsyncTask<Void, Void, RetAiDataCopyAndMove> {

    private final String mErrorMessage;
    private final Map<String, String> mParams;
    private final String mPostData;

    public AiDataCopyOrMove(Context context, Map<String, String> params, String postData) {
        mErrorMessage = context.getString(R.string.msg_connect_time_out);
        mParams = params;
        mPostData = postData;
    }

    @Override
    protected RetAiDataCopyAndMove doInBackground(Void... aVoid) {

        RetAiDataCopyAndMove result;
        try {
            ResponseBody data;
            // All values are read as strings and passed through unchecked; a missing key becomes a
            // null argument to operateFile.
            final String act = mParams.get("act");
            final String overwrite = mParams.get("overwrite");
            final String total = mParams.get("total");
            final String srcPath = mParams.get("src_path");
            final String destPath = mParams.get("dest_path");

            FileExplorerService service = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), FileExplorerService.class);
            Call<ResponseBody> call = service.operateFile(act, LoginInfoProvider.getInstance().getSid(), overwrite, total, srcPath, destPath, mPostData);
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                data = response.body();
            } else {
                data = response.errorBody();
            }

            // Neither body is present, so throwing routes this into the failure result below.
            if( data == null)
                throw new Exception();

            Gson gson = new Gson();
            Type type = new TypeToken<RetAiDataCopyAndMove>() {}.getType();
            result = gson.fromJson(data.string(), type);
        } catch (Exception | Error e) {
            result = new RetAiDataCopyAndMove();
            result.setSuccess(false);
            result.setErrMsg(mErrorMessage);
            e.printStackTrace();
        }
        return result;
    }
}
