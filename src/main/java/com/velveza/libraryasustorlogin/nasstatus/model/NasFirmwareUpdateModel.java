/*
 * Fetches the NAS firmware-update state once per call and reports it through
 * AdmUpdateStatusFeedback. getAdmUpdateStatus builds a FirmwareService client from the login
 * provider's URL and SID, enqueues the request, parses the JSON reply, and turns the phase and its
 * progress into an overall figure. Errors arrive as codes: the server's own error_code when it is
 * positive, 9000 for a missing body or a failed call, 9001 for unparsable JSON and 9002 for a read
 * failure.
 */
package com.velveza.libraryasustorlogin.nasstatus.model;

import com.velveza.libraryasustorlogin.monitor.data.AdmUpdateStatus;
import com.velveza.libraryasustorlogin.nasstatus.connection.FirmwareService;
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
 * NAS 韌體更新資訊取得
 */
public class NasFirmwareUpdateModel {

    /**
     * Values of the reply's phase field; only phases 2, 4, 5 and 6 add to the overall progress.
     */
    public static final int PHASE_NO_UPDATE = 0;
    public static final int PHASE_UPLOAD_FIRMWARE_IMAGE = 1;
    public static final int PHASE_DOWNLOAD_FIRMWARE_IMAGE = 2;
    public static final int PHASE_WAIT_FOR_DOWNGRADE_CONFIRMATION = 3;
    public static final int PHASE_PREPARE_FOR_INSTALLATION = 4;
    public static final int PHASE_UPDATE_FIRMWARE = 5;
    public static final int PHASE_REBOOTING = 6;

    /**
     * 取得 ADM 更新資訊
     *
     * @param feedback 取得 AdmUpdateStatus 與回饋錯誤碼
     */
    public void getAdmUpdateStatus(AdmUpdateStatusFeedback feedback) {
        // With no feedback there is nowhere to report, so no request is sent.
        if (null == feedback) {
            return;
        }

        RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), FirmwareService.class)
                .getUpdateStatus(FirmwareService.ACT_GET_UPDATING_STATUS,
                        LoginInfoProvider.getInstance().getSid())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        ResponseBody body = null;
                        // An error response's body is parsed too, so a server error_code in it
                        // reaches feedback instead of a generic failure.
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

                            // optInt yields 0 when error_code is absent, so only a positive code
                            // counts as a failure.
                            int errorCode = rbRspObj.optInt("error_code");
                            if (errorCode > 0) {
                                feedback.onFailed(errorCode);
                                return;
                            }

                            int phase = rbRspObj.optInt(FirmwareService.PHASE);
                            // optDouble gives NaN when progress is missing; NaN cast to int is 0,
                            // so totalProgress falls back to the phase offset alone.
                            double progress = rbRspObj.optDouble(FirmwareService.PROGRESS);
                            String requester = rbRspObj.optString(FirmwareService.REQUESTER);

                            // Each counted phase adds a quarter of its progress to an offset of 0,
                            // 25, 50 or 75. For example, phase 5 at progress 40 gives 40 / 4 + 50
                            // = 60, and phase 2 at 100 gives 25. Phases 0, 1 and 3 and unknown
                            // values stay at 0.
                            int totalProgress = 0;
                            if (phase == PHASE_DOWNLOAD_FIRMWARE_IMAGE) {
                                totalProgress = (int) (progress / 4);
                            } else if (phase == PHASE_PREPARE_FOR_INSTALLATION) {
                                totalProgress = (int) (progress / 4) + 25;
                            } else if (phase == PHASE_UPDATE_FIRMWARE) {
                                totalProgress = (int) (progress / 4) + 50;
                            } else if (phase == PHASE_REBOOTING) {
                                totalProgress = (int) (progress / 4) + 75;
                            }

                            AdmUpdateStatus admUpdateStatus = new AdmUpdateStatus(phase, progress, totalProgress, requester);
                            feedback.onSuccess(admUpdateStatus);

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
                        // A failure on a cancelled call is not reported.
                        if (!call.isCanceled()) {
                            feedback.onFailed(9000);
                        }
                    }
                });
    }

    /**
     * 取得 ADM 更新資訊回饋介面，用於取得 ADM 更新資訊結果回傳給呼叫方使用
     */
    public interface AdmUpdateStatusFeedback {

        /**
         * 取得 ADM 更新資訊成功
         *
         * @param admUpdateStatus ADM 更新資料
         */
        void onSuccess(AdmUpdateStatus admUpdateStatus);

        /**
         * 取得 ADM 更新資訊失敗
         *
         * @param errorCode 錯誤碼
         */
        void onFailed(int errorCode);
    }
}
