/*
 * Requests share-link data from the file explorer endpoint on a background thread and parses the
 * JSON reply with Gson into a RetAiDataShareLink. HTTPS or plain GET follows the login mode. The
 * result is null when the status is not 200, the body cannot be parsed, or anything throws during
 * the request.
 */
package com.velveza.aidata.phone.utility.api.files.aidata;

import android.content.Context;
import android.os.AsyncTask;

import biz.miretra.webtools.WebTools;

import com.velveza.aidata.phone.module.api.files.result.RetAiDataShareLink;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class AiDataShareLink extends AsyncTask<Void, Void, RetAiDataShareLink> {

    private String mParams;
    private String mHost;
    private RetAiDataShareLink mResult;

    private WebTools mWebTools;

    /**
     * The qid argument is sent as the whole query string.
     */
    public AiDataShareLink(Context context, String host, String qid) {

        mWebTools = new WebTools(context);
        mHost = host;
        mParams = qid;
    }

    /**
     * This adds nothing to AsyncTask's default behavior.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected RetAiDataShareLink doInBackground(Void... params) {

        try {
            if (LoginInfoProvider.getInstance().isLoginByHttps())
                mWebTools.setUrl(mHost, "/portal/apis/fileExplorer/fileExplorer.cgi").actHttps("", mParams);
            else
                mWebTools.setUrl(mHost, "/portal/apis/fileExplorer/fileExplorer.cgi").actGet(mParams);

            // A non-200 reply skips parsing and leaves the result null.
            if (mWebTools.getResponseStatus() == 200) {
                String strReturn = mWebTools.getResponse();

                Gson gson = new Gson();
                Type type = new TypeToken<RetAiDataShareLink>() {
                }.getType();
                mResult = gson.fromJson(strReturn, type);
            }

        } catch (ExceptionInInitializerError | Exception e) {
            // Set result data to NULL.
            mResult = null;
            // The multi-catch covers every Exception and also ExceptionInInitializerError, which
            // is an Error and would otherwise escape.
            e.printStackTrace();
        } finally {
            // close() is called only when the task was cancelled.
            if (mWebTools != null && isCancelled())
                mWebTools.close();
        }
        return mResult;
    }
}
