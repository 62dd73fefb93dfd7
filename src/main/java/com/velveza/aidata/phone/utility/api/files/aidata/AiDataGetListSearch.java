/*
 * Sends a prebuilt search query to the file explorer endpoint of the given host on a background
 * thread and returns the raw response body. HTTPS or plain GET follows the login mode. The result
 * is null when the reply status is not 200 or the request throws.
 */
package com.velveza.aidata.phone.utility.api.files.aidata;

import android.app.Activity;
import android.os.AsyncTask;

import biz.miretra.webtools.WebTools;

import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;

public class AiDataGetListSearch extends AsyncTask<Void, Void, String> {

    private WebTools mWeb;
    private String mParams;
    private String mHost;

    public AiDataGetListSearch(Activity mActivity, String Host, String params) {
        mWeb = new WebTools(mActivity);
        mHost = Host;
        mParams = params;
    }

    @Override
    protected String doInBackground(Void... params) {
        // This remains null unless the reply status is 200.
        String ret = null;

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
