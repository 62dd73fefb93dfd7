/*
 * Counts started activities so the app can tell when it moves between foreground and background.
 * Each start adds one and each stop removes one, and a registered listener hears the 0-to-1 and
 * 1-to-0 transitions. A stop caused by a configuration change sets a flag so that the matching
 * restart is not counted, which keeps the total steady across rotation. The instance is registered
 * with the Application, and callers can also poll isForegroundProcessing or read the class of the
 * last started activity.
 */
package com.velveza.libraryasustorlogin.utilities;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveza.libraryasustorlogin.log.LogTool;

/*
 * Counts started activities to detect when the app enters the foreground or background.
 */
public class AppLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = "AppLifecycleCallback";

    private int mPageCount = 0;
    private boolean isReCreate = false;
    private Class<?> mCurrentActivity;
    protected AppLifecycleCallback.StatusListener mStatusListener;

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Example: launching A moves the count from 0 to 1 and fires onForeground. Android starts
        // B before it stops A, so opening B moves the count from 1 to 2 and reports nothing.
        int lastCount = mPageCount;
        if (isReCreate) {
            isReCreate = false;
            // reCreate不增加页面数量
        } else {
            mPageCount++;
        }
        // The class of the last started activity is not cleared on stop, so it may name an
        // activity that is already in the background.
        mCurrentActivity = activity.getClass();

        // 0->1
        if (lastCount <= 0 && mPageCount >= 1) {
            LogTool.i(TAG, "into Foreground");
            if (mStatusListener != null) {
                mStatusListener.onForeground(activity);
            }
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        int lastCount = mPageCount;
        // Rotation stops the old instance with isChangingConfigurations true. The flag then makes
        // the next onActivityStarted skip its increment, so the count stays at 1 and neither
        // listener method fires.
        if (activity.isChangingConfigurations()) {
            isReCreate = true;
            // reCreate不减少页面数量
        } else {
            mPageCount--;
        }

        // 1->0
        if ((lastCount >= 1 && mPageCount <= 0)) {
            LogTool.i(TAG, "into Background");
            if (mStatusListener != null) {
                mStatusListener.onBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    public void setStatusListener(AppLifecycleCallback.StatusListener listener) {
        mStatusListener = listener;
    }

    public boolean isForegroundProcessing() {
        return mPageCount > 0;
    }

    public Class<?> getCurrentActivity() {
        return mCurrentActivity;
    }

    public interface StatusListener {
        void onForeground(@NonNull Activity activity);

        void onBackground();
    }
}
