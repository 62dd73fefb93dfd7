/*
 * Sends a prebuilt query to the file explorer endpoint of the given host on a background thread
 * and returns the raw response body unparsed. It takes a Context rather than an Activity. HTTPS or
 * plain GET follows the login mode. The result is null if the task was cancelled before starting,
 * the status is not 200, or the request throws.
 */
package com.velveza.aidata.phone.utility.api.files.aidata;

import android.content.Context;
import android.os.AsyncTask;

import biz.miretra.webtools.WebTools;

import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;

public class AiDataGetFileListForDownload extends AsyncTask<Void, Void, String> {

    private WebTools mWeb;
    private String mParams;
    private String mHost;

    public AiDataGetFileListForDownload(Context context, String Host, String params) {
        mWeb = new WebTools(context);
        mHost = Host;
        mParams = params;
    }

    @Override
    protected String doInBackground(Void... params) {
        String ret = null;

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

            if (responseCode == 200) {
                ret = mWeb.getResponse();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // close() is called only when the task was cancelled.
            if (mWeb != null && isCancelled())
                mWeb.close();
        }
        return ret;
    }
}
