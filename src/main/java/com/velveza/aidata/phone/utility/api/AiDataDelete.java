/*
 * Deletes a batch of FileData entries with one delete request from an AsyncTask worker.
 * FileExplorerParamsTool builds the path parameter from the list, the count is sent as total, and
 * the parent directory comes from the first entry's id. Any failure leaves the result null.
 */
package com.velveza.aidata.phone.utility.api;

import android.os.AsyncTask;

import com.velveza.aidata.phone.module.api.files.result.RetAiDataDelete;
import com.velveza.aidata.phone.utility.FileExplorerParamsTool;
import com.velveza.aidata.phone.utility.adapter.module.FileData;
import com.velveza.aidata.utilities.connection.cgi.FileExplorerService;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.velveza.libraryasustorlogin.utilities.RetrofitFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class AiDataDelete extends AsyncTask<Void, Void, RetAiDataDelete> {

    /**
     * The list is kept by reference, so caller changes made before the task runs are seen here.
     */
    private final ArrayList<FileData> mFileList;

    public AiDataDelete(ArrayList<FileData> fileDataStack) {
        mFileList = fileDataStack;
    }

    @Override
    protected RetAiDataDelete doInBackground(Void... aVoid) {

        RetAiDataDelete result = null;
        try {
            String path = FileExplorerParamsTool.getFileParams(mFileList);
            int total = mFileList.size();
            // The first entry's id sets the directory for the whole batch, so "/vol/docs/a.txt"
            // gives "/vol/docs". An empty list or an id without '/' throws here, and the task
            // returns null.
            FileData firstFile = mFileList.get(0);
            String destPath = firstFile.getId().substring(0, firstFile.getId().lastIndexOf("/"));
            FileExplorerService service = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), FileExplorerService.class);
            Call<ResponseBody> call = service.deleteFile("delete", LoginInfoProvider.getInstance().getSid(), destPath, total, path);
            Response<ResponseBody> response = call.execute();
            ResponseBody data;
            if (response.isSuccessful()) {
                data = response.body();
            } else {
                // Error replies are decoded the same way as successful ones.
                data = response.errorBody();
            }

            if(data == null) throw new Exception();

            Gson gson = new Gson();
            Type type = new TypeToken<RetAiDataDelete>() {}.getType();
            result = gson.fromJson(data.string(), type);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        return result;
    }
}
