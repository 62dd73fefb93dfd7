/*
 * Fetches a list of entries from the NAS file explorer endpoint on a background thread and turns
 * each JSON entry into an ExtractionFile. Each entry carries a name, date, size, packed size,
 * method, attributes, text and an encryption flag. The host comes from the LoginInfoProvider
 * singleton, and the query string is supplied by the caller. doInBackground sends the query over
 * HTTPS or plain GET depending on the login mode, parses the body with Gson and copies each
 * entry's fields across. The result is null if the task is cancelled, the reply is not 200, the
 * body cannot be parsed, or anything throws.
 */
package com.velveza.aidata.phone.utility.api.files.aidata;

import android.content.Context;
import android.os.AsyncTask;

import biz.miretra.webtools.WebTools;

import com.velveza.aidata.phone.module.api.files.result.RetAiDataCompressList;
import com.velveza.aidata.phone.module.api.files.result.RetAiDataCompressListData;
import com.velveza.aidata.phone.utility.adapter.module.ExtractionFile;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AiDataExtractionList extends AsyncTask<String, String, ArrayList<ExtractionFile>> {

    private WebTools mWeb;
    private String mHost;
    private String mParams;

    public AiDataExtractionList(Context context, LoginInfoEntity loginInfo, String params) {

        mWeb = new WebTools(context);
        // The host is read from the login singleton when the task is built, not from the loginInfo
        // argument.
        mHost = LoginInfoProvider.getInstance().getHost();
        mParams = params;
    }

    @Override
    protected ArrayList<ExtractionFile> doInBackground(String... sParams) {
        ArrayList<ExtractionFile> ret = null;

        // Check if cancelled
        if (isCancelled())
            return ret;

        try {
            // Send request
            if (LoginInfoProvider.getInstance().isLoginByHttps())
                mWeb.setUrl(mHost, "/portal/apis/fileExplorer/fileExplorer.cgi").actHttps("", mParams);
            else
                mWeb.setUrl(mHost, "/portal/apis/fileExplorer/fileExplorer.cgi").actGet(mParams);

            int responseCode = mWeb.getResponseStatus();

            // This stays null for any status other than 200. Gson's fromJson returns null for a
            // null string, so that case reaches the null return below.
            String strReturn = null;

            if (responseCode == 200) {

                strReturn = mWeb.getResponse();
            }

            Gson gson = new Gson();
            Type type = new TypeToken<RetAiDataCompressList>() {
            }.getType();

            RetAiDataCompressList ret_list = gson.fromJson(strReturn, type);

            if (ret_list == null) return null;

            ret = new ArrayList<>();

            // If getData() yields null, the loop throws, and the catch turns that into a null
            // result.
            for (RetAiDataCompressListData obj : ret_list.getData()) {
                ExtractionFile extractionFile = new ExtractionFile();

                // Every entry starts out checked.
                extractionFile.setChecked(true);
                extractionFile.setAttributes(obj.getAttributes());
                extractionFile.setDate(obj.getDate());
                extractionFile.setEncrypted(obj.getEncrypted());
                extractionFile.setFileName(obj.getFilename());
                extractionFile.setMethod(obj.getMethod());
                extractionFile.setPackedsize(obj.getPackedsize());
                extractionFile.setSize(obj.getSize());
                extractionFile.setText(obj.getText());

                ret.add(extractionFile);
            }
        } catch (Exception e) {
            ret = null;
            e.printStackTrace();
        } finally {
            // close() is called only when the task was cancelled; a task that completes leaves
            // mWeb unclosed.
            if (mWeb != null && isCancelled())
                mWeb.close();
        }
        return ret;
    }
}
