/*
 * Drives a server-side delete operation to completion. The first JSON reply, once its success flag
 * is true, yields a pid. That pid is then polled through getOperationStatus with the
 * "delete_progress" action and the current sid. Each poll reply is parsed by a
 * StringParserStrategy for the "progress" key, which hands the value to mProgressFeedback: values
 * below 1 are reported as a percentage and start another poll, and 1 or more ends with
 * onSuccess(null). Failures from the first reply or from any poll reach the same ProgressFeedback
 * through onFailed.
 */
package com.velveza.aidata.utilities.connection.strategy;

import android.os.Handler;

import com.velveza.aidata.utilities.connection.cgi.FileExplorerService;
import com.velveza.connection.VelvezaCallback;
import com.velveza.connection.BaseErrorCode;
import com.velveza.connection.BaseJsonDefine;
import com.velveza.connection.strategy.BaseParserStrategy;
import com.velveza.connection.strategy.StringParserStrategy;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class FileExplorerProgressParserStrategy extends BaseParserStrategy {
    private final FileExplorerService mService;
    private final ProgressFeedback mFeedback;

    public FileExplorerProgressParserStrategy(FileExplorerService service, ProgressFeedback feedback) {
        super(feedback);
        this.mService = service;
        this.mFeedback = feedback;
    }

    @Override
    protected void onSuccessHandle(JSONObject jsonObject) {
        // The pid is kept in a field because the delayed re-poll reads it from here rather than
        // receiving it as an argument.
        mPid = jsonObject.optString("pid");
        loadProgress(mPid);
    }

    private String mPid;

    @Override
    protected void onFailedHandle(JSONObject jsonObject) {
        // A missing error_code falls back to 9999, and a missing error_msg falls back to the text
        // mapped for that code.
        int errorCode = jsonObject.optInt(BaseJsonDefine.ERROR_CODE, BaseErrorCode.ERROR_CODE_9999);
        String errorMessage = jsonObject.optString(BaseJsonDefine.ERROR_MSG, BaseErrorCode.getErrorMessage(errorCode));
        mFeedback.onFailed(errorCode, errorMessage);
    }

    private void loadProgress(final String pid) {
        mService.getOperationStatus("delete_progress", LoginInfoProvider.getInstance().getSid(), pid).enqueue(new VelvezaCallback<ResponseBody>(mFeedback) {
            @Override
            public void onSuccessful(Call<ResponseBody> call, Response<ResponseBody> response) {
                parser(response, new StringParserStrategy("progress", mProgressFeedback));
            }
        });
    }

    // Polls the operation status every second until the progress reaches 1.0
    private final VelvezaCallback.Feedback<String> mProgressFeedback = new VelvezaCallback.Feedback<String>() {
        @Override
        public void onSuccess(String progressStr) {
            double progress = Double.parseDouble(progressStr);
            if (progress >= 1){
                mFeedback.onSuccess(null);
            }else{
                // The percentage is truncated, not rounded: 0.456 becomes 45.6 and is cast to 45.
                mFeedback.onProgress((int) (progress * 100));
                new Handler().postDelayed(() -> {
                    loadProgress(mPid);
                }, 1000);
            }
        }

        @Override
        public void onFailed(int errorCode, String errorMessage) {
            mFeedback.onFailed(errorCode, errorMessage);
        }
    };


    /**
     * Adds percentage updates to the usual success/failure feedback; onSuccess carries no value.
     */
    public interface ProgressFeedback extends VelvezaCallback.Feedback<Void> {
        void onProgress(int progress);
    }
}
