/*
 * Keeps a host, read from LoginInfoProvider when the object is built, and a cloud type, and shares
 * both with two inner tasks that call fileExplorer.cgi on that host. TaskGetProperties sends its
 * parameters and keeps the returned pid, while TaskGetPropertiesProgress sends its parameters and,
 * once the reply's status is done, adds up the listed file sizes. Callers read the results from
 * the tasks' public fields after they run, and setCloudType must be called before
 * TaskGetProperties runs.
 */
package com.velveza.aidata.phone.utility;

import android.content.Context;

import biz.miretra.webtools.WebTools;

import com.velveza.aidata.phone.enumeration.EnumMember;
import com.velveza.aidata.phone.utility.adapter.module.FileData;
import com.velveza.libraryasustorlogin.login.AbstractAsyncTask;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UtilDownloadProperties {

    /**
     * volatile so the double-checked locking in getInstance sees a fully built object.
     */
    private static volatile UtilDownloadProperties instance = null;
    private Context context;
    private String mHost;
    private EnumMember.Type mCloudType;

    public UtilDownloadProperties(Context context) {
        this.context = context;
        mHost = LoginInfoProvider.getInstance().getHost();
    }

    /**
     * Only the first call's context is kept; later calls return the same instance whatever context
     * they pass.
     */
    public static UtilDownloadProperties getInstance(Context context) {
        if (instance == null) {
            synchronized (UtilDownloadProperties.class) {
                if (instance == null) {
                    instance = new UtilDownloadProperties(context);
                }
            }
        }
        return instance;
    }

    public void setCloudType(EnumMember.Type mCloudType) {
        this.mCloudType = mCloudType;
    }

    /**
     * Inner, not static, so it reads mHost and mCloudType from the enclosing instance and needs
     * one to be created.
     */
    public class TaskGetProperties extends AbstractAsyncTask<Void, Void, String> {

        private WebTools mWeb;
        private Context context;
        private String mParams;
        public String mPid = "";
        public boolean success = false;
        public long mSize = 0;
        public ArrayList<FileData> mSelectedList, mList;

        public TaskGetProperties(Context context, String params) {
            this.context = context;
            mParams = params;
        }

        /**
         * This constructor sets the two lists but not mParams, which then stays null.
         */
        public TaskGetProperties(Context context, ArrayList<FileData> list) {
            this.context = context;
            mSelectedList = list;
            mList = new ArrayList<>();
        }

        @Override
        protected String doInBackground(Void... params) {
            // For any cloud type other than Velveza, nothing is sent and success stays false.
            if (mCloudType.equals(EnumMember.Type.Velveza)) {
                mWeb = new WebTools(context);
                mWeb.setUrl(mHost, "/portal/apis/fileExplorer/fileExplorer.cgi");
                // HTTPS or plain GET is chosen on each run from LoginInfoProvider, not from the
                // stored host.
                if (LoginInfoProvider.getInstance().isLoginByHttps())
                    mWeb.actHttps("", mParams);
                else
                    mWeb.actGet(mParams);

                try {
                    int responseStatus = mWeb.getResponseStatus();
                    // Any status other than 200 leaves success false and mPid empty.
                    if (responseStatus == 200) {
                        String response = mWeb.getResponse();
                        try {
                            JSONObject jsonobj = new JSONObject(response);
                            // optBoolean and optString give false and an empty string for missing
                            // keys instead of throwing.
                            success = jsonobj.optBoolean("success");
                            if (success) {
                                mPid = jsonobj.optString("pid");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (ExceptionInInitializerError e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }

    /**
     * Unlike TaskGetProperties, this task runs whatever the cloud type is.
     */
    public class TaskGetPropertiesProgress extends AbstractAsyncTask<Void, Void, String> {

        private WebTools mWeb;
        private Context context;
        private String mParams = "";
        public String mPid;
        public long mSize = 0;
        public boolean isStatusDone = false;
        boolean success = false;

        public TaskGetPropertiesProgress(Context context, String params) {
            this.context = context;
            mParams = params;
        }

        @Override
        protected String doInBackground(Void... params) {

            mWeb = new WebTools(context);
            mWeb.setUrl(mHost, "/portal/apis/fileExplorer/fileExplorer.cgi");
            if (LoginInfoProvider.getInstance().isLoginByHttps())
                mWeb.actHttps("", mParams);
            else
                mWeb.actGet(mParams);

            int responseStatus = mWeb.getResponseStatus();
            if (responseStatus == 200) {
                String response = mWeb.getResponse();
                try {
                    JSONObject jsonobj = new JSONObject(response);
                    success = jsonobj.optBoolean("success");
                    if (success) {
                        String status = jsonobj.optString("status");
                        // The match ignores case, so "Done" also counts; any other status leaves
                        // mSize unchanged.
                        isStatusDone = status.equalsIgnoreCase("done");
                        if (isStatusDone) {
                            JSONArray mArray = jsonobj.optJSONArray("files");
                            // A missing or non-array files value gives null here, and the size
                            // stays unchanged.
                            if (mArray != null) {
                                for (int i = 0; i < mArray.length(); i++) {
                                    // getJSONObject throws if an entry is not an object; the catch
                                    // below then keeps the sum so far, so sizes 100 and 250 before
                                    // a bad third entry leave mSize at 350.
                                    JSONObject arr_jsonobj = mArray.getJSONObject(i);
                                    // Each entry adds its size to mSize, so the total of all files
                                    // is kept. optLong gives 0 when the field is missing.
                                    mSize += arr_jsonobj.optLong("file_size");
                                }
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
    }
}
