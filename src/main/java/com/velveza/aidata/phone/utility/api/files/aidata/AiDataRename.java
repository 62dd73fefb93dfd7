/*
 * Sends a prebuilt rename query to the file explorer endpoint on a background thread and parses
 * the JSON reply with Gson into a RetAiDataError. That object carries the server's success flag
 * and error message. HTTPS or plain GET follows the login mode. The caller gets null when the
 * status is not 200 or parsing fails, so a null result must be handled separately from a reply
 * that reports failure.
 */
package com.velveza.aidata.phone.utility.api.files.aidata;

import android.content.Context;
import android.os.AsyncTask;

import biz.miretra.webtools.WebTools;

import com.velveza.aidata.phone.module.api.RetAiDataError;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class AiDataRename extends AsyncTask<Void, Void, RetAiDataError> {

    private String mParams;
    private String mHost;
    /**
     * This is null until a 200 reply has been parsed.
     */
    private RetAiDataError mResult;

    private WebTools mWebTool;

    public AiDataRename(Context context, String host, String params) {
        mWebTool = new WebTools(context);
        mHost = host;
        mParams = params;
    }

    @Override
    protected RetAiDataError doInBackground(Void... params) {

        try {
            if (LoginInfoProvider.getInstance().isLoginByHttps())
                mWebTool.setUrl(mHost, "/portal/apis/fileExplorer/fileExplorer.cgi").actHttps("", mParams);
            else
                mWebTool.setUrl(mHost, "/portal/apis/fileExplorer/fileExplorer.cgi").actGet(mParams);

            // A non-200 reply skips parsing and leaves the result null.
            if (mWebTool.getResponseStatus() == 200) {
                String strReturn = mWebTool.getResponse();

                Gson gson = new Gson();
                Type type = new TypeToken<RetAiDataError>() {
                }.getType();
                // A reply Gson cannot parse is caught below and leaves the result null.
                mResult = gson.fromJson(strReturn, type);
            }

        } catch (ExceptionInInitializerError e) {
            // Set result data to NULL.
            mResult = null;
            // An ExceptionInInitializerError is an Error, not an Exception, so it needs its own
            // catch to reach this null result.
            e.printStackTrace();
        } catch (JsonParseException e) {
            // Set result data to NULL.
            mResult = null;
            e.printStackTrace();
        } finally {
            // close() is called only when the task was cancelled.
            if (mWebTool != null && isCancelled())
                mWebTool.close();
        }
        return mResult;
    }
}
