/*
 * Runs one compress or extract request against the file explorer service on an AsyncTask worker
 * and returns the parsed JSON reply. The constructor resolves the timeout message from the Context
 * up front. doInBackground builds the service from the session's address, picks the compress or
 * extract call by the "act" parameter, executes it synchronously and decodes the body with Gson.
 * Any thrown Exception or Error becomes a failed result carrying that message instead of
 * propagating.
 */
package com.velveza.aidata.phone.utility.api;

import android.content.Context;
import android.os.AsyncTask;

import com.velveza.aidata.phone.R;
import com.velveza.aidata.phone.module.api.files.result.RetAiDataCompressExtract;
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

public class AiDataCompressOrExtract extends AsyncTask<Void, Void, RetAiDataCompressExtract> {

    private final String mErrorMessage;
    private final Map<String, String> mParams;
    private final String mPostData;

    /**
     * params is read by key on the worker thread, so it should not be modified after the task
     * starts; postData is passed unchanged as the last argument of either call.
     */
    public AiDataCompressOrExtract(Context context, Map<String, String> params, String postData) {
        mErrorMessage = context.getString(R.string.msg_connect_time_out);
        mParams = params;
        mPostData = postData;
    }

    @Override
    protected RetAiDataCompressExtract doInBackground(Void... aVoid) {
        RetAiDataCompressExtract result;
        try {

            ResponseBody data;
            String act = mParams.get("act");
            Call<ResponseBody> call;
            FileExplorerService service = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), FileExplorerService.class);
            // Only the exact value "compress_file" selects compression; any other act, including a
            // missing one, goes to extraction.
            if("compress_file".equals(act)){
                call = getCompressCall(service);
            }else{
                call = getExtractCall(service);
            }

            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                data = response.body();
            } else {
                // Non-2xx replies are still read from the error body and decoded as the same
                // result type, so server error JSON reaches the caller.
                data = response.errorBody();
            }

            // An absent body becomes an exception here, so it takes the same failure path as
            // network errors.
            if(data == null) throw new Exception();

            Gson gson = new Gson();
            Type type = new TypeToken<RetAiDataCompressExtract>() {}.getType();
            result = gson.fromJson(data.string(), type);
        } catch (Exception | Error e) {
            result = new RetAiDataCompressExtract();
            result.setSuccess(false);
            result.setErrMsg(mErrorMessage);
        }
        return result;
    }



    /**
     * Reads each compress parameter by name, and absent keys become null arguments. A null service
     * yields a null call, which makes execute throw and ends in the failure result.
     */
    private Call<ResponseBody> getCompressCall(FileExplorerService service) {

        if (service == null) { return null; }

        final String targetFilename = mParams.get("target_filename");
        final String type = mParams.get("type");
        final String destPath = mParams.get("dest_path");
        final String level = mParams.get("level");
        final String mode = mParams.get("mode");
        final String total = mParams.get("total");
        final String file = mParams.get("file");
        final String password = mParams.get("password");

        return service.compressFile(
                "compress_file",
                LoginInfoProvider.getInstance().getSid(),
                targetFilename,
                type,
                destPath,
                level,
                mode,
                total,
                file,
                password,
                mPostData);
    }

    private Call<ResponseBody> getExtractCall(FileExplorerService service) {
        if (service == null) { return null; }

        final String path = mParams.get("path");
        final String srcFile = mParams.get("src_file");
        final String dest_path = mParams.get("dest_path");
        final String type = mParams.get("type");
        final String total = mParams.get("total");
        final String filesize = mParams.get("filesize");
        final String updatePath = mParams.get("updatePath");
        final String password = mParams.get("password");
        final String overwrite = mParams.get("overwrite");

        return service.extractFile(
                "extract_file",
                LoginInfoProvider.getInstance().getSid(),
                path,
                srcFile,
                dest_path,
                type,
                total,
                filesize,
                updatePath,
                password,
                overwrite,
                mPostData);
    }
}
