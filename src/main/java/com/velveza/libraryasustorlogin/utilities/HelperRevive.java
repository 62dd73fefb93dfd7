/*
 * Keeps a server session alive by posting a revive request on the main thread three minutes after
 * each success. startRevive cancels any pending run and schedules the first one. Each run builds a
 * LoginService call from the current IP URL and session id. Only a successful response whose JSON
 * has success set to true schedules the next run, so any other outcome ends the cycle until
 * startRevive is called again.
 */
package com.velveza.libraryasustorlogin.utilities;

import android.os.Handler;
import android.os.Looper;

import com.velveza.libraryasustorlogin.cgi.LoginService;
import com.velveza.libraryasustorlogin.log.LogTool;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelperRevive {
    public final static String TAG = "HelperRevive";

    /**
     * volatile lets the double-checked locking in getInstance hand a fully built instance to other
     * threads.
     */
    private volatile static HelperRevive mInstance;
    private Handler mHandler;
    /**
     * 1000 * 60 * 3 = 180000 ms, three minutes between revives.
     */
    private final long mDelayMillis = 1000 * 60 * 3;

    // Keeps the session alive; reschedules itself only while the server reports success
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            LogTool.i(TAG, "doing revive SID");
            // The URL and session id are read on every run, so the next revive picks up a changed
            // login.
            RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), LoginService.class)
                    .reviveSession("revive", LoginInfoProvider.getInstance().getSid())
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                if (!response.isSuccessful()) {
                                    LogTool.i(TAG, "revive failed");
                                    return;
                                }
                                LogTool.i(TAG, "revive success");
                                // A missing or non-JSON body throws into the catch below, which
                                // logs the error and does not reschedule.
                                String resultStr = response.body().string();
                                JSONObject resultJSON = new JSONObject(resultStr);
                                if (resultJSON.optBoolean("success", false)) {
                                    // mHandler is set before the first post, so it is non-null
                                    // here, and Retrofit on Android delivers this callback on the
                                    // main thread.
                                    mHandler.postDelayed(mRunnable, mDelayMillis);
                                }
                            } catch (Exception e) {
                                LogTool.e(TAG, "revive error");
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            LogTool.i(TAG, "revive failed");
                        }
                    });
        }
    };

    public HelperRevive() {
    }

    public static HelperRevive getInstance() {
        if (mInstance == null) {
            synchronized (HelperRevive.class) {
                if (mInstance == null) {
                    mInstance = new HelperRevive();
                }
            }
        }
        return mInstance;
    }

    public void startRevive() {
        setReviveHandler();
    }

    private void setReviveHandler() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        // Removing any pending run first means a repeated call restarts the three-minute wait
        // instead of adding a second pending run.
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, mDelayMillis);
    }

}
