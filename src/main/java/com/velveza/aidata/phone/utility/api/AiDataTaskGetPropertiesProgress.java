/*
 * Asks the server for the progress of the properties job named by the constructor's pid. It
 * records the outcome in its fields rather than in the return value, which is always null. success
 * mirrors the reply's success flag. isStatusDone is set when the status reads done in any letter
 * case. mSize then gets the total of the files' sizes. A caller therefore reads the fields after
 * the task has finished.
 */
package com.velveza.aidata.phone.utility.api;

import com.velveza.aidata.utilities.connection.cgi.FileExplorerService;
import com.velveza.libraryasustorlogin.login.AbstractAsyncTask;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.velveza.libraryasustorlogin.utilities.RetrofitFactory;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

public class AiDataTaskGetPropertiesProgress extends AbstractAsyncTask<Void,Void,String> {

    /**
     * Keeps its previous value unless the job is done and the reply lists at least one file. A
     * done reply with an empty or absent files array leaves a fresh instance at 0.
     */
    public long mSize = 0;
    public boolean isStatusDone=false;
    /**
     * Package-private, unlike the other result fields. It stays false if the request fails before
     * the reply is parsed, and optBoolean also gives false when the flag is missing.
     */
    boolean success=false;
    public String mPid;

    public AiDataTaskGetPropertiesProgress(String pid) {
        mPid = pid;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {

            final String action = "get_properties_progress";
            FileExplorerService cgi = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), FileExplorerService.class);
            Response<ResponseBody> response = cgi.getOperationStatus(action, LoginInfoProvider.getInstance().getSid(), mPid).execute();

            ResponseBody responseBody;
            if (response.isSuccessful()) {
                responseBody = response.body();
            } else {
                responseBody = response.errorBody();
            }

            if (responseBody != null) {
                String result = responseBody.string();
                JSONObject retData = new JSONObject(result);

                success = retData.optBoolean("success");

                if (success) {

                    String status = retData.optString("status");

                    // equalsIgnoreCase makes Done or DONE count as finished. Any other status,
                    // including a missing one, leaves isStatusDone false.
                    isStatusDone = "done".equalsIgnoreCase(status);

                    if (isStatusDone) {
                        JSONArray files_array = retData.optJSONArray("files");
                        if (files_array != null && files_array.length() > 0) {
                            // mSize holds the sum of every entry's file_size. For example,
                            // sizes 10 and 20 leave mSize at 30.
                            mSize = 0;
                            for (int i = 0; i < files_array.length(); i++) {
                                // optLong gives 0 for an entry without file_size, so such entries
                                // add nothing. If an element is not an object, getJSONObject
                                // throws and the loop stops, leaving mSize with only a partial
                                // sum.
                                mSize += files_array.getJSONObject(i).optLong("file_size");
                            }
                        }
                    }

                }
            } else {
                throw new Exception();
            }
        } catch (Exception|Error e) {
            e.printStackTrace();
        }
        // Always null. Results travel only through the fields above.
        return null;
    }
}
