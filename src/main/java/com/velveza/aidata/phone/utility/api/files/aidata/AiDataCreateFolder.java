/*
 * Asks fileExplorer.cgi to create a folder, with everything in the query params, and decodes the
 * JSON reply. The result is null when no reply came, when decoding throws, or when the body
 * decodes to nothing. The HTTP status is not checked, so any non-null body goes to Gson.
 */
package com.velveza.aidata.phone.utility.api.files.aidata;

import android.content.Context;
import android.os.AsyncTask;

import biz.miretra.webtools.WebTools;

import com.velveza.aidata.phone.module.api.files.result.RetAiDataCreateFolder;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class AiDataCreateFolder extends AsyncTask<Void, Void, RetAiDataCreateFolder> {
    private WebTools mWebTools;
    private String mHost;
    private String mParams;
    private RetAiDataCreateFolder mResult;

    public AiDataCreateFolder(Context context, String host, String params) {
        this.mWebTools = new WebTools(context);
        mHost = host;
        mParams = params;
    }

    @Override
    protected RetAiDataCreateFolder doInBackground(Void... params) {
        // The request is sent outside the try below, so the catch covers only the reply handling.
        if (LoginInfoProvider.getInstance().isLoginByHttps()) {
            mWebTools.setUrl(mHost, "/portal/apis/fileExplorer/fileExplorer.cgi").actHttps("", mParams);
        } else {
            mWebTools.setUrl(mHost, "/portal/apis/fileExplorer/fileExplorer.cgi").actGet(mParams);
        }
        try {
            if (mWebTools.getResponse() != null) {
                String json = mWebTools.getResponse();
                mResult = new Gson().fromJson(json,
                        new TypeToken<RetAiDataCreateFolder>() {
                        }.getType());
            }
        } catch (Exception ex) {
            mResult = null;
            ex.printStackTrace();
        } finally {
            // The WebTools instance is closed only when the task was cancelled.
            if(mWebTools != null && isCancelled()){
                mWebTools.close();
            }
        }
        return mResult;
    }
}
