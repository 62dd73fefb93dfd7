/*
 * Loads the list of share folders with a file_list request aimed at share_folders and returns the
 * data records of the parsed reply. Every request argument is fixed, so the task takes no input.
 * The result is null when the reply does not report success, has no body, or when parsing or the
 * network throws.
 */
package com.velveza.aidata.phone.utility.api;

import android.os.AsyncTask;

import com.velveza.aidata.phone.module.api.files.result.RetAiDataGetTree;
import com.velveza.aidata.phone.module.api.files.result.RetAiDataGetTreeData;
import com.velveza.aidata.utilities.connection.cgi.FileExplorerService;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.velveza.libraryasustorlogin.utilities.RetrofitFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class AiDataGetTree extends AsyncTask<Void, Void, ArrayList<RetAiDataGetTreeData>> {

    @Override
    protected ArrayList<RetAiDataGetTreeData> doInBackground(Void... voids) {
        // Stays null unless the parsed reply says success, so every failure path ends with null.
        ArrayList<RetAiDataGetTreeData> datas = null;

        try {
            FileExplorerService cgi = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), FileExplorerService.class);

            // The three true flags are passed by position. Their meaning is set by the
            // getShareFolderList signature.
            Response<ResponseBody> response = cgi.getShareFolderList("file_list", LoginInfoProvider.getInstance().getSid()
                    , "share_folders", "share_folders", true, true, true).execute();

            ResponseBody responseBody;
            if (response.isSuccessful()) {
                responseBody = response.body();
            } else {
                responseBody = response.errorBody();
            }

            if (responseBody != null) {
                Gson gson = new Gson();

                RetAiDataGetTree ret = gson.fromJson(responseBody.string(), new TypeToken<RetAiDataGetTree>() {}.getType());

                // An error body that parses to a reply with success false is dropped here rather
                // than returned.
                if (ret.isSuccess()) {
                    datas = ret.getData();
                }
            } else {
                throw new Exception();
            }

        } catch (Exception|Error e) {
            e.printStackTrace();
        }

        return datas;
    }
}
