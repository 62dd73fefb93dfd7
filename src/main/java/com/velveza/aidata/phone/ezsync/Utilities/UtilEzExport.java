/*
 * Copies the files held in a shared list from the server's "ezsync" area to a target folder and
 * reports progress to a caller-supplied listener. A caller first stores the files with
 * setExportDataList and then calls exportFiles, which sends one copy request naming every source.
 * On a successful reply the server's process id goes to getProgress, which polls the status
 * endpoint once a second until progress reaches 1.0 or an error arrives. Errors reach the listener
 * as the server's code, as -1 when there is no usable reply or the network call fails, or as -2
 * when the reply can't be read.
 */
package com.velveza.aidata.phone.ezsync.Utilities;

import android.os.Handler;

import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.phone.module.api.files.result.RetAiDataCopyAndMoveStatus;
import com.velveza.aidata.utilities.connection.RetrofitFactory;
import com.velveza.aidata.utilities.connection.cgi.FileExplorerService;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UtilEzExport {
    /**
     * The single shared instance, created on first use by getInstance.
     */
    private static volatile UtilEzExport instance;
    /**
     * The files to export. It must be set before exportFiles runs, and it is read again by
     * getCopyPath while the request is built.
     */
    private ArrayList<EzSyncFile> mExportDataList;

    public interface OnExportStatusListener {
        void onProgressUpdate(String progress);
        void onComplete();
        void onError(int code);
    }

    public static UtilEzExport getInstance() {
        if(instance == null){
            instance = new UtilEzExport();
        }
        return instance;
    }

    public ArrayList<EzSyncFile> getExportDataList() {
        return mExportDataList;
    }

    public void setExportDataList(ArrayList<EzSyncFile> items) {
        mExportDataList = items;
    }

    /**
     * When the list is null or empty nothing is sent and the listener gets no callback at all. The
     * overWrite value is passed to the server unchanged.
     */
    public void exportFiles(String targetPath, String overWrite, final OnExportStatusListener listener) {
        if(mExportDataList != null && mExportDataList.size() > 0) {
            // Built against the current login's address; the same service object is handed to
            // getProgress and reused for every poll.
            final FileExplorerService service = RetrofitFactory.createRetrofit(
                    LoginInfoProvider.getInstance().getIpUrl(),
                    FileExplorerService.class);

            // Sends the session id, the overwrite flag, the joined source paths and the number of
            // sources as text, so two files send "2".
            service.relocateFile(
                    "copy",
                    LoginInfoProvider.getInstance().getSid(),
                    overWrite,
                    getCopyPath(),
                    String.valueOf(mExportDataList.size()),
                    targetPath
            ).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.body() != null) {
                            JSONObject jsonObject = new JSONObject(response.body().string());

                            // On success the reply's pid starts polling. A missing pid becomes an
                            // empty string, and that empty string is what gets polled.
                            if (jsonObject.optBoolean("success", false)) {
                                String pid = jsonObject.optString("pid", "");
                                getProgress(pid, service, listener);
                            } else {
                                // The server refused the copy: its error_code is passed on, or -1
                                // when the reply has none.
                                int error_code = jsonObject.optInt("error_code", -1);
                                listener.onError(error_code);
                            }
                        } else if (response.errorBody() != null) {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            // optInt without a default gives 0 when the error body has no
                            // error_code field.
                            listener.onError(jsonObject.optInt("error_code"));
                        } else {
                            listener.onError(-1);
                        }
                    } catch (JSONException | IOException | NullPointerException e) {
                        e.printStackTrace();
                        // A body that isn't JSON, or that fails while being read, is reported as
                        // -2.
                        listener.onError(-2);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // The request never got a reply, for example because of a network failure, so
                    // -1 is reported.
                    listener.onError(-1);
                }
            });
        }
    }

    // Source paths joined with "///" as separator
    private String getCopyPath() {
        // With ids "a" and "b" the loop builds "ezsync/a///ezsync/b". exportFiles calls this only
        // with a non-empty list, so the null start value is always replaced.
        String id = null;
        for (int i = 0; i < mExportDataList.size(); i++) {
            if (i == 0) {
                id = "ezsync/" + mExportDataList.get(i).getId();
            } else {
                id += "///ezsync/" + mExportDataList.get(i).getId();
            }
        }
        return id;
    }

    /**
     * Sends one status request per call. While progress is below 1.0 it schedules itself again, so
     * a single call keeps polling until completion or an error.
     */
    private void getProgress(final String pid, final FileExplorerService service, final OnExportStatusListener listener) {
        service.getOperationStatus("copy_progress", LoginInfoProvider.getInstance().getSid(), pid).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody result;
                    // A non-2xx reply is still parsed as a status object, so an error reply in
                    // that shape reports its own error code rather than -2.
                    if (response.isSuccessful()) {
                        result = response.body();
                    } else {
                        result = response.errorBody();
                    }

                    if (result != null) {
                        Type type = new TypeToken<RetAiDataCopyAndMoveStatus>() {
                        }.getType();
                        // Gson returns null for an empty body. That case is turned into an
                        // exception just below so it is also reported as -2.
                        RetAiDataCopyAndMoveStatus retAiDataCopyAndMoveStatus = new Gson().fromJson(result.string(), type);

                        if (retAiDataCopyAndMoveStatus != null) {
                            if (retAiDataCopyAndMoveStatus.isSuccess()) {
                                double dProgress = retAiDataCopyAndMoveStatus.getProgress();
                                String strProgress = String.valueOf(Math.floor(dProgress * 100));
                                // Cuts off the fraction so the listener gets a whole percent, e.g.
                                // 0.456 gives "45.0", then "45". String.valueOf on a double always
                                // has a dot, so lastIndexOf never returns -1 here.
                                strProgress = strProgress.substring(0, strProgress.lastIndexOf("."));
                                listener.onProgressUpdate(strProgress);

                                // Progress of 1.0 means the copy has finished; otherwise poll again
                                // The numeric value is compared, since small values print in
                                // scientific notation such as "1.0E-4".
                                if (retAiDataCopyAndMoveStatus.getProgress() >= 1.0) {
                                    listener.onComplete();
                                } else {
                                    // Each new poll starts 1000 ms later on the looper of the
                                    // thread running this callback. There is no limit on the
                                    // number of polls.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            getProgress(pid, service, listener);
                                        }
                                    }, 1000);
                                }
                            } else {
                                // The server reports that the copy failed, and its error code goes
                                // to the listener.
                                int err = retAiDataCopyAndMoveStatus.getErrCode();
                                listener.onError(err);
                            }
                        } else {
                            // Thrown so that the catch block reports -2, the same result as
                            // unreadable JSON.
                            throw new NullPointerException();
                        }
                    } else {
                        // A reply without any body is treated like a parse failure and ends as -2.
                        throw new JSONException("");
                    }
                } catch (NullPointerException | JSONException | IOException | JsonSyntaxException e) {
                    e.printStackTrace();
                    listener.onError(-2);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A poll that gets no reply stops the polling and reports -1.
                listener.onError(-1);
            }
        });
    }
}
