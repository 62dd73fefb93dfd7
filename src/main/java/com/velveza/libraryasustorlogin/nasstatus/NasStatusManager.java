/*
 * Watches the NAS status by long polling while the app is in the foreground and logged in, and
 * passes notable states to a NasStatusStrategy. The singleton starts or stops polling in response
 * to activity lifecycle events and login-info status changes. Each round runs startStatusMonitor,
 * then getNasStatus, which asks NasStatusModel for a 5-second poll, then handleNasStatus, which
 * either polls again or flags isHandleStatus and calls the strategy. initial must run first,
 * because start and stop do nothing until it enables monitoring.
 */
package com.velveza.libraryasustorlogin.nasstatus;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.velveza.libraryasustorlogin.log.LogTool;
import com.velveza.libraryasustorlogin.nasstatus.model.NasStatusModel;
import com.velveza.libraryasustorlogin.nasstatus.strategy.NasStatusStrategy;
import com.velveza.libraryasustorlogin.utilities.AppLifecycleCallback;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;

/**
 * NAS 狀態管理類
 */
public class NasStatusManager {
    private static final String TAG = NasStatusManager.class.getSimpleName();
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private volatile static NasStatusManager mInstance = null;
    private static AppLifecycleCallback mLifecycleCallback;
    private static NasStatusStrategy mStrategy;

    private boolean isEnableMonitor = false;
    /**
     * True once a status has gone to the strategy; the foreground callback then skips restarting
     * polling, and the next startStatusMonitor clears it.
     */
    private boolean isHandleStatus = false;
    private NasStatusModel mModel = new NasStatusModel();

    private NasStatusManager() {
        mLifecycleCallback = new AppLifecycleCallback();
        mLifecycleCallback.setStatusListener(new AppLifecycleCallback.StatusListener() {
            @Override
            public void onForeground(Activity activity) {
                if (!isHandleStatus) {
                    startStatusMonitor();
                }
            }

            @Override
            public void onBackground() {
                stopStatusMonitor();
            }
        });

        // Unlike the foreground path, this ignores isHandleStatus, so status 0 or 2 resumes
        // polling even after a status was handed to the strategy.
        LoginInfoProvider.getInstance().registerLoginInfoStatusListener(status -> {
            switch (status) {
                case 0:
                case 2:
                    startStatusMonitor();
                    break;
                case 4:
                    stopStatusMonitor();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 取得單例物件
     *
     * @return NasStatusManager 單例物件
     */
    public static NasStatusManager getInstance() {
        if (null == mInstance) {
            synchronized (NasStatusManager.class) {
                if (mInstance == null) {
                    mInstance = new NasStatusManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 初始化方法
     *
     * @param application 專案的唯一 Application
     * @param strategy    實作 NasStatusStrategy 宣告的方法
     */
    public void initial(Application application, NasStatusStrategy strategy) {
        NasStatusManager.mStrategy = strategy;
        // Unregistering first keeps the callback registered only once if initial is called again.
        application.unregisterActivityLifecycleCallbacks(mLifecycleCallback);
        application.registerActivityLifecycleCallbacks(mLifecycleCallback);
        isEnableMonitor = true;
    }

    /**
     * 開啟 Nas 狀態監測
     */
    public void startStatusMonitor() {
        if (!isEnableMonitor) {
            return;
        }

        // Without a login no poll is sent; the strategy is given the lifecycle callback's current
        // activity instead.
        if (!LoginInfoProvider.getInstance().isLogin()) {
            if (mStrategy != null) {
                mStrategy.onLostLoginInformation(mLifecycleCallback.getCurrentActivity());
            }
            return;
        }
        isHandleStatus = false;
        getNasStatus();
    }

    /**
     * 停止 Nas 狀態監測
     */
    public void stopStatusMonitor() {
        if (!isEnableMonitor) {
            return;
        }

        if (mModel == null) {
            return;
        }
        // NasStatusModel reports nothing for a cancelled call, so stopping does not trigger the
        // retry path in getNasStatus.
        mModel.stopLongPolling();
    }

    /**
     * 取得是否正在處理 Nas 狀態
     *
     * @return 是否正在處理 Nas 狀態
     */
    public boolean isHandleStatus() {
        return isHandleStatus;
    }

    /**
     * Nas 狀態 Long Polling 連接
     */
    private void getNasStatus() {
        if (null == mModel) {
            mModel = new NasStatusModel();
        }

        mModel.startLongPolling(5, new NasStatusModel.NasStatusFeedback() {
            @Override
            public void onSuccess(String status) {
                LogTool.i(TAG, "status Long Polling is successful, status is " + status);
                handleNasStatus(status);
            }

            @Override
            public void onFailed(int errorCode) {
                LogTool.e(TAG, "status Long Polling is failed, error code : " + errorCode);
                // 5000 and 5053 become DISCONNECT and INTERRUPT statuses for the strategy; any
                // other code, including the model's 9000 to 9002, retries after a delay.
                if (errorCode == 5000) {
                    LogTool.i(TAG, "SID is invalid");
                    handleNasStatus("DISCONNECT");
                } else if (errorCode == 5053) {
                    LogTool.i(TAG, "user is interrupted");
                    handleNasStatus("INTERRUPT");
                } else {
                    postDelayToStartStatusMonitor();
                }
            }
        });
    }

    private void postDelayToStartStatusMonitor() {
        // Retries once after 1000 ms on the looper of the calling thread, and the retry again
        // passes through the login check.
        Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(this::startStatusMonitor, 1000);
    }

    /**
     * 處理 Nas 狀態
     *
     * @param status 系統狀態
     */
    private void handleNasStatus(String status) {
        // NONE and null mean nothing notable happened, so the next poll starts immediately.
        if (null == status || "NONE".equals(status)) {
            startStatusMonitor();
            return;
        }

        // If no strategy is set or the lifecycle callback does not report foreground processing,
        // nothing is done and no further poll is issued until a lifecycle or login event starts
        // one.
        if (mStrategy != null && mLifecycleCallback.isForegroundProcessing()) {
            switch (status) {
                case "INTERRUPT":
                case "REBOOT":
                case "SUSPEND":
                case "SHUT_DOWN":
                case "DISCONNECT":
                case "ADM_UPDATE":
                    isHandleStatus = true;
                    mStrategy.onNasStatusChanged(mLifecycleCallback.getCurrentActivity(), status);
                    break;
                default:
                    startStatusMonitor();
                    break;
            }
        }
    }
}
