/*
 * Deletes a batch of entries one request at a time. It pops each FileData off the supplied stack,
 * builds the post body from the parent folder of its ID and the params from the entry, and posts
 * both to fileExplorer.cgi. The result follows a fixed order: the first decoded reply that reports
 * no success, else null if any request got a non-200 status or an undecodable reply, else the last
 * reply decoded again.
 */
package com.velveza.aidata.phone.utility.api.files.aidata;

import android.content.Context;
import android.os.AsyncTask;

import biz.miretra.webtools.WebTools;

import com.velveza.aidata.phone.module.api.files.params.ParamAiDataFiles;
import com.velveza.aidata.phone.module.api.files.result.RetAiDataDelete;
import com.velveza.aidata.phone.utility.adapter.module.FileData;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Stack;

public class AiDataDelete extends AsyncTask<Void, Void, RetAiDataDelete> {

    private WebTools web;
    private String mHost;
    private String mParams;
    private String mPostData;
    /**
     * Raw Stack of FileData; it is the caller's own object and is emptied by the task.
     */
    private Stack mStack;

    public AiDataDelete(Context context, String host, String params, String postData, Stack stack) {
        this.web = new WebTools(context);
        mHost = host;
        mParams = params;
        mPostData = postData;
        mStack = stack;
    }

    @Override
    protected RetAiDataDelete doInBackground(Void... params) {
        try {
            RetAiDataDelete failure = null;
            boolean failed = false;
            // Entries are handled in reverse push order, and a request goes out for every entry
            // even after a failure has been seen.
            while (mStack.size() > 0) {
                FileData fileData = (FileData) mStack.pop();
                    // The substring up to the last "/" is the ID's parent folder, e.g.
                    // "/home/docs/a.txt" gives "/home/docs". An ID without "/" makes substring
                    // throw, which ends the task with null.
                    mPostData = ParamAiDataFiles.getDelete(LoginInfoProvider.getInstance().getSid(), fileData.getId().substring(0, fileData.getId().lastIndexOf("/")), 1);
                    mParams = ParamAiDataFiles.getFileWithSplit(fileData);
                if (LoginInfoProvider.getInstance().isLoginByHttps()) {
                    web.setUrl(mHost, "/portal/apis/fileExplorer/fileExplorer.cgi").actHttps(mPostData, mParams);
                } else {
                    web.setUrl(mHost, "/portal/apis/fileExplorer/fileExplorer.cgi").actHttp(mPostData, mParams);
                }
                if (web.getResponseStatus() != 200) {
                    failed = true;
                } else if (failure == null) {
                    RetAiDataDelete ret = new Gson().fromJson(web.getResponse(),
                            new TypeToken<RetAiDataDelete>() {
                            }.getType());
                    // Gson returns null for an empty body; that counts as a failed request.
                    if (ret == null) {
                        failed = true;
                    } else if (!ret.isSuccess()) {
                        failure = ret;
                    }
                }
            }

            // Each reply is checked; the first unsuccessful one is returned, or null if a
            // request got no usable reply.
            if (failure != null) {
                return failure;
            }
            if (failed) {
                return null;
            }
            // Every reply so far had status 200 and decoded; the last response is decoded again
            // and returned.
            if (web.getResponseStatus() == 200) {
                String json = web.getResponse();
                RetAiDataDelete result = new Gson().fromJson(json,
                        new TypeToken<RetAiDataDelete>() {
                        }.getType());

                if (!result.isSuccess()) {
                    return result;
                }
                return result;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if(web != null && isCancelled()){
                web.close();
            }
        }
        // Exceptions, including the substring failure above, end here with null.
        return null;
    }
}
