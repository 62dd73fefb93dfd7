/*
 * Requests a folder tree from the file explorer endpoint on a background thread and returns the
 * data list of the parsed RetAiDataGetTree reply. HTTPS or plain GET follows the login mode. A
 * result is produced only when the body is non-null, the status is 200 and the parsed reply
 * reports success. Every other path returns null.
 */
package com.velveza.aidata.phone.utility.api.files.aidata;

import android.app.Activity;
import android.os.AsyncTask;

import biz.miretra.webtools.WebTools;

import com.velveza.aidata.phone.module.api.files.result.RetAiDataGetTree;
import com.velveza.aidata.phone.module.api.files.result.RetAiDataGetTreeData;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AiDataGetTree extends AsyncTask<Void, Void, ArrayList<RetAiDataGetTreeData>> {

    private String mParams;
    private String mHost;
    /**
     * Holds the parsed data list. It stays null unless a 200 reply parses and reports success, and
     * an AsyncTask runs only once, so no earlier value can remain.
     */
    private ArrayList<RetAiDataGetTreeData> mResult;

    private WebTools mWebTools;

    public AiDataGetTree(Activity activity, String host, String params) {

        mWebTools = new WebTools(activity);
        mHost = host;
        mParams = params;
    }


    @Override
    protected ArrayList<RetAiDataGetTreeData> doInBackground(Void... params) {

        if (LoginInfoProvider.getInstance().isLoginByHttps())
            mWebTools.setUrl(mHost, "/portal/apis/fileExplorer/fileExplorer.cgi").actHttps("", mParams);
        else
            mWebTools.setUrl(mHost, "/portal/apis/fileExplorer/fileExplorer.cgi").actGet(mParams);

        try {
            // The body is checked for null before the status, so a request that produced no body
            // skips parsing entirely.
            if (mWebTools.getResponse() != null) {
                if (mWebTools.getResponseStatus() == 200) {
                    String strReturn = mWebTools.getResponse();

                    Gson gson = new Gson();
                    Type type = new TypeToken<RetAiDataGetTree>() {
                    }.getType();
                    // If Gson yields null, for example from an empty body, the isSuccess call
                    // throws and the catch sets the result to null.
                    RetAiDataGetTree ret_object = gson.fromJson(strReturn, type);

                    // A reply that parses but reports failure leaves mResult unset, so the caller
                    // also gets null.
                    if (ret_object.isSuccess()) {
                        mResult = ret_object.getData();
                    }
                }
            }
        } catch (Exception e) {
            // Set result data to NULL.
            mResult = null;
            e.printStackTrace();
        } finally {
            // close() is called only when the task was cancelled.
            if (mWebTools != null && isCancelled())
                mWebTools.close();
        }
        return mResult;
    }
}
