/*
 * Sends a prebuilt query to the file explorer endpoint on a background thread and returns only the
 * "pid" string from the JSON reply. That value presumably identifies a server-side job that the
 * caller follows up on. HTTPS or plain GET follows the login mode. The result is null if the task
 * is cancelled, the status is not 200, or the body cannot be read as expected.
 */
package com.velveza.aidata.phone.utility.api.files.aidata;

import android.app.Activity;
import android.os.AsyncTask;

import biz.miretra.webtools.WebTools;

import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;

import org.json.JSONObject;

public class AiDataGetSearchAllFileList extends AsyncTask<Void, Void, String> {

    private WebTools mWeb;
    private String mParams;
    private String mHost;

    public AiDataGetSearchAllFileList(Activity mActivity, String Host, String params) {
        mWeb = new WebTools(mActivity);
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
                String response = mWeb.getResponse();
                // A body that is not a JSON object, or that has no "pid" key, makes JSONObject
                // throw, so ret stays null. For example, {"pid":"42"} yields "42".
                JSONObject obj = new JSONObject(response);
                ret = obj.getString("pid");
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
