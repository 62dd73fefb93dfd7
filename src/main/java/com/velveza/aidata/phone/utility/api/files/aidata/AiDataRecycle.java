/*
 * Sends a recycle request for a prebuilt query on a background thread and returns the raw response
 * body. The empty flag switches the target from the file explorer endpoint to the recycle bin
 * settings endpoint. HTTPS or plain GET follows the login mode. The result is null when no body
 * came back, the status is not 200, or the request throws.
 */
package com.velveza.aidata.phone.utility.api.files.aidata;

import android.content.Context;
import android.os.AsyncTask;

import biz.miretra.webtools.WebTools;

import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;

public class AiDataRecycle extends AsyncTask<Void, Void, String> {

    private WebTools mWebTool;
    private String mParams;
    private String mHost;
    /**
     * When true, the request goes to recyclebin.cgi instead of fileExplorer.cgi.
     */
    private boolean mEmpty;

    public AiDataRecycle(Context context, String host, String params, boolean empty) {
        mWebTool = new WebTools(context);
        mHost = host;
        // A raw '#' would start a URL fragment and cut off the rest of the query. For example,
        // path=/a#b becomes path=/a%23b. A null params throws here.
        mParams = params.replace("#", "%23");
        mEmpty = empty;
    }

    @Override
    protected String doInBackground(Void... params) {
        String ret_data = null;

        try {

            if (LoginInfoProvider.getInstance().isLoginByHttps())
                mWebTool.setUrl(mHost, mEmpty ? "/portal/apis/settings/recyclebin.cgi" : "/portal/apis/fileExplorer/fileExplorer.cgi").actHttps("", mParams);
            else
                mWebTool.setUrl(mHost, mEmpty ? "/portal/apis/settings/recyclebin.cgi" : "/portal/apis/fileExplorer/fileExplorer.cgi").actGet(mParams);

            // The body is checked for null before the status is read.
            if (mWebTool.getResponse() != null) {
                if (mWebTool.getResponseStatus() == 200) {
                    ret_data = mWebTool.getResponse();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // close() is called only when the task was cancelled.
            if (mWebTool != null && isCancelled())
                mWebTool.close();
        }

        return ret_data;
    }
}
