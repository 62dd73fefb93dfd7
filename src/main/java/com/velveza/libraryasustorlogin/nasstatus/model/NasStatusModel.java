/*
 * Sends one long-poll request at a time to the NAS event endpoint and reduces each reply to a
 * status string for NasStatusFeedback: ADM_UPDATE, SUSPEND, REBOOT, SHUT_DOWN or NONE.
 * startLongPolling cancels any earlier call, sends the stored stamp, and saves the reply's stamp
 * for the next request; stopLongPolling cancels the call and resets the stamp. Both methods are
 * synchronized on the instance.
 */
package com.velveza.libraryasustorlogin.nasstatus.model;

import com.velveza.libraryasustorlogin.log.LogTool;
import com.velveza.libraryasustorlogin.nasstatus.connection.EventService;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.velveza.libraryasustorlogin.utilities.RetrofitFactory;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * NAS 狀態資訊取得Model，並回傳NasStatusFeedback給呼叫者
 */
public class NasStatusModel {

    private static final String TAG = NasStatusModel.class.getSimpleName();
    private Call<ResponseBody> mCall;
    /**
     * Stamp from the last successful reply, sent back with the next poll; it is "0" before the
     * first reply and after a stop.
     */
    private String mTimeStamp = "0";

    /**
     * 開始 NAS 狀態 Long Polling
     *
     * @param second   1~300 秒
     * @param feedback NasStatusFeedback
     */
    public synchronized void startLongPolling(int second, NasStatusFeedback feedback) {
        if (null == feedback) {
            LogTool.e(TAG, "start status Long Polling failed, feedback is null.");
            return;
        }

        // Outside 1 to 300 seconds no request is sent and feedback gets 9000, the same code as a
        // network failure.
        if (second < 1 || second > 300) {
            LogTool.e(TAG, "start status Long Polling failed, second is incorrect.");
            feedback.onFailed(9000);
            return;
        }

        // isExecuted is true once a call has been enqueued, so an earlier poll that is still
        // running is cancelled and reports nothing.
        if (null != mCall && mCall.isExecuted()) {
            mCall.cancel();
        }

        LogTool.i(TAG, "start status Long Polling ...");

        mCall = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), EventService.class, second + 3)
                .getEventStatus(EventService.ACT_LONG_POLLING, LoginInfoProvider.getInstance().getSid(), second, mTimeStamp);
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body = null;
                if (response.body() != null) {
                    body = response.body();
                } else if (response.errorBody() != null) {
                    body = response.errorBody();
                } else {
                    feedback.onFailed(9000);
                    return;
                }

                try {
                    JSONObject rbRspObj = new JSONObject(body.string());

                    // An absent error_code reads as 0, so only a positive code is an error, and in
                    // that case the stamp is left unchanged.
                    int errorCode = rbRspObj.optInt(EventService.ERROR_CODE);
                    if (errorCode > 0) {
                        feedback.onFailed(errorCode);
                        return;
                    }

                    // Saved before the status checks so every successful reply, including NONE,
                    // advances the stamp; a reply without a stamp sets it back to 0.
                    mTimeStamp = rbRspObj.optString(EventService.STAMP, "0");
                    // An update in progress takes priority over any halt value in the same reply.
                    boolean isUpdating = rbRspObj.optInt(EventService.ADM_UPDATE) > 0;
                    if (isUpdating) {
                        feedback.onSuccess("ADM_UPDATE");
                        return;
                    }

                    // A missing halt key, or any value other than the three listed, maps to NONE,
                    // which NasStatusManager treats as a cue to poll again.
                    switch (rbRspObj.optString(EventService.HALT, "NONE")) {
                        case EventService.SUSPEND:
                            feedback.onSuccess("SUSPEND");
                            break;
                        case EventService.REBOOT:
                            feedback.onSuccess("REBOOT");
                            break;
                        case EventService.SHUT_DOWN:
                            feedback.onSuccess("SHUT_DOWN");
                            break;
                        default:
                            feedback.onSuccess("NONE");
                            break;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    feedback.onFailed(9001);
                } catch (IOException e) {
                    e.printStackTrace();
                    feedback.onFailed(9002);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Cancellation by stopLongPolling or by a newer start ends here unreported, so it
                // does not look like a network error.
                if (!call.isCanceled()) {
                    feedback.onFailed(9000);
                }
            }
        });
    }

    /**
     * 停止 NAS 狀態 Long Polling
     */
    public synchronized void stopLongPolling() {
        LogTool.i(TAG, "stop status Long Polling ...");
        // The stamp is reset only when a live call is actually cancelled; stopping while idle or
        // already cancelled keeps it.
        if (null != mCall && mCall.isExecuted() && !mCall.isCanceled()) {
            mCall.cancel();
            mTimeStamp = "0";
        }
    }

    /**
     * NAS 取得狀態相關參數資訊
     */
    public interface NasStatusFeedback {

        /**
         * NAS 取得狀態成功
         *
         * @param nasStatus nas 狀態
         */
        void onSuccess(String nasStatus);

        /**
         * NAS 取得狀態失敗
         *
         * @param errorCode 錯誤碼
         */
        void onFailed(int errorCode);
    }

}
