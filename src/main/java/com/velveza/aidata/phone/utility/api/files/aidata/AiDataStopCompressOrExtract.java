/*
 * Sends a prebuilt stop query to the file explorer endpoint on a background thread and returns a
 * RetAiDataError that describes the outcome. HTTPS or plain GET follows the login mode. Unlike the
 * similar tasks, a missing body is not turned into null. Instead it yields a failed result
 * carrying a localized connect-time-out message. A 200 reply is parsed with Gson. A non-200 reply
 * with a body, or any exception, gives null.
 */
package com.velveza.aidata.phone.utility.api.files.aidata;

import android.content.Context;
import android.os.AsyncTask;

import biz.miretra.webtools.WebTools;

import com.velveza.aidata.phone.R;
import com.velveza.aidata.phone.module.api.RetAiDataError;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class AiDataStopCompressOrExtract extends AsyncTask<Void, Void, RetAiDataError> {

    /**
     * This holds the localized time-out text. It is read in the constructor, so doInBackground
     * never touches the Context.
     */
    private String mErrorMessage;
    private String mParams;
    private String mHost;
    private RetAiDataError mResult;

    private WebTools mWebTools;


    public AiDataStopCompressOrExtract(Context context, String host, String params) {
        mWebTools = new WebTools(context);
        mErrorMessage = context.getString(R.string.msg_connect_time_out);
        mParams = params;
        mHost = host;
    }

    @Override
    protected RetAiDataError doInBackground(Void... params) {

        try {
            if (LoginInfoProvider.getInstance().isLoginByHttps())
                mWebTools.setUrl(mHost, "/portal/apis/fileExplorer/fileExplorer.cgi").actHttps("", mParams);
            else
                mWebTools.setUrl(mHost, "/portal/apis/fileExplorer/fileExplorer.cgi").actGet(mParams);


            // A null body is reported as a failed RetAiDataError with mErrorMessage, so the caller
            // can show a message instead of receiving null.
            if (mWebTools.getResponse() == null) {
                mResult = new RetAiDataError();
                mResult.setSuccess(false);
                mResult.setErrMsg(mErrorMessage);
            } else {
                // A body with a status other than 200 leaves mResult null.
                if (mWebTools.getResponseStatus() == 200) {

                    String strReturn = mWebTools.getResponse();

                    Gson gson = new Gson();
                    Type type = new TypeToken<RetAiDataError>() {
                    }.getType();
                    mResult = gson.fromJson(strReturn, type);
                }
            }

        } catch (Exception e) {
            // Set result data to NULL.
            mResult = null;
            // Any exception ends in a null result.
            e.printStackTrace();
        } finally {
            // close() is called only when the task was cancelled.
            if (mWebTools != null && isCancelled())
                mWebTools.close();
        }
        return mResult;
    }
}
