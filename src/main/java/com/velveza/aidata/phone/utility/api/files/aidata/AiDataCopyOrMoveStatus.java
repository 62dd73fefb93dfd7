/*
 * Fetches the status of a copy or move job from fileExplorer.cgi off the main thread. There is no
 * post body: the HTTPS branch sends an empty one and the HTTP branch a GET carrying only the
 * params. No reply gives a failed result with the time-out message. A non-200 status or an
 * exception gives null.
 */
package com.velveza.aidata.phone.utility.api.files.aidata;

import android.content.Context;
import android.os.AsyncTask;

import biz.miretra.webtools.WebTools;

import com.velveza.aidata.phone.R;
import com.velveza.aidata.phone.module.api.files.result.RetAiDataCopyAndMoveStatus;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class AiDataCopyOrMoveStatus extends AsyncTask<Void, Void, RetAiDataCopyAndMoveStatus> {
    private WebTools mWebTool;
    private String mHost;
    private String mParams;
    private RetAiDataCopyAndMoveStatus mResult;
    private String mErrorMessage;

    /**
     * All request data travels in params; no post body is taken.
     */
    public AiDataCopyOrMoveStatus(Context context, String host, String params) {
        this.mWebTool = new WebTools(context);
        mErrorMessage = context.getString(R.string.msg_connect_time_out);
        mHost = host;
        mParams = params;
    }

    @Override
    protected RetAiDataCopyAndMoveStatus doInBackground(Void... params) {

        try {
            if (LoginInfoProvider.getInstance().isLoginByHttps()) {
                mWebTool.setUrl(mHost, "/portal/apis/fileExplorer/fileExplorer.cgi").actHttps("", mParams);
            } else {
                mWebTool.setUrl(mHost, "/portal/apis/fileExplorer/fileExplorer.cgi").actGet(mParams);
            }
            if (mWebTool.getResponse() == null) {
                mResult = new RetAiDataCopyAndMoveStatus();
                mResult.setSuccess(false);
                mResult.setErrMsg(mErrorMessage);
            } else {
                if (mWebTool.getResponseStatus() == 200) {
                    String json = mWebTool.getResponse();
                    // Gson returns null for an empty body and throws on malformed JSON; the catch
                    // turns the latter into null.
                    mResult = new Gson().fromJson(json,
                            new TypeToken<RetAiDataCopyAndMoveStatus>() {
                            }.getType());
                }
            }
        } catch (Exception ex) {
            mResult = null;
            ex.printStackTrace();
        } finally {
            if(mWebTool != null && isCancelled()){
                mWebTool.close();
            }
        }
        return mResult;
    }

}
