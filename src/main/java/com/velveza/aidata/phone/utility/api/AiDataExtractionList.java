/*
 * Fetches the list of entries inside an archive from the file-explorer CGI and turns each entry
 * into an ExtractionFile, on a background thread. The caller supplies the request fields in a map.
 * doInBackground builds the client, sends the compression_list request synchronously, parses the
 * JSON with Gson and copies each record across field by field. Any thrown exception or Error, a
 * missing body, or a reply that parses to null ends in a null result instead of a list.
 */
package com.velveza.aidata.phone.utility.api;

import android.os.AsyncTask;

import com.velveza.aidata.phone.module.api.files.result.RetAiDataCompressList;
import com.velveza.aidata.phone.module.api.files.result.RetAiDataCompressListData;
import com.velveza.aidata.phone.utility.adapter.module.ExtractionFile;
import com.velveza.aidata.utilities.connection.cgi.FileExplorerService;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.velveza.libraryasustorlogin.utilities.RetrofitFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class AiDataExtractionList extends AsyncTask<String, String, ArrayList<ExtractionFile>> {

    /**
     * Request fields keyed by path, src_file, sortway, dirway, type and file. A missing key gives
     * null, which is passed on as that request argument.
     */
    private final Map<String, String> mParams;

    public AiDataExtractionList(Map<String, String> mParams) {
        this.mParams = mParams;
    }

    @Override
    protected ArrayList<ExtractionFile> doInBackground(String... params) {
        // A task cancelled before it starts returns null without touching the network.
        if (isCancelled()) return null;

        try {
            FileExplorerService cgi = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), FileExplorerService.class);

            String action = "compression_list";
            String path      = mParams.get("path");
            String src_file  = mParams.get("src_file");
            String sortWay   = mParams.get("sortway");
            String dirWay    = mParams.get("dirway");
            // start and limit are fixed at -1 here rather than read from the map, so every call
            // asks for the same range whatever the caller puts in.
            int start        = -1;
            int limit        = -1;
            String type      = mParams.get("type");
            String file      = mParams.get("file");

            Response<ResponseBody> response = cgi.getCompressionList(action, LoginInfoProvider.getInstance().getSid(), path, src_file, sortWay, dirWay, start, limit, type, file).execute();

            ResponseBody responseBody;
            // A non-2xx reply still has its error body read and parsed the same way, so a server
            // error whose JSON fits RetAiDataCompressList can still produce a list.
            if (response.isSuccessful()) {
                responseBody = response.body();
            } else {
                responseBody = response.errorBody();
            }

            if (responseBody != null) {
                String result = responseBody.string();

                Gson gson = new Gson();
                RetAiDataCompressList ret = gson.fromJson(result, new TypeToken<RetAiDataCompressList>() {}.getType());

                if (ret != null) {
                    ArrayList<ExtractionFile> files = new ArrayList<>();

                    for (RetAiDataCompressListData data : ret.getData()) {
                        ExtractionFile extractionFile = new ExtractionFile();
                        // Every entry starts checked, so the returned list has all entries
                        // selected.
                        extractionFile.setChecked(true);
                        extractionFile.setAttributes(data.getAttributes());
                        extractionFile.setDate(data.getDate());
                        extractionFile.setEncrypted(data.getEncrypted());
                        extractionFile.setFileName(data.getFilename());
                        extractionFile.setMethod(data.getMethod());
                        extractionFile.setPackedsize(data.getPackedsize());
                        extractionFile.setSize(data.getSize());
                        extractionFile.setText(data.getText());
                        files.add(extractionFile);
                    }

                    return files;
                }
            } else {
                throw new Exception();
            }
        } catch (Exception|Error e) {
            e.printStackTrace();
        }

        return null;
    }

}
