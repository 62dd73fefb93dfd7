/*
 * Wraps a Context's PackageManager and TelephonyManager to read device identifiers and to remember
 * which app was chosen to handle an intent of each MIME type. setDefaultIntentHandleApp stores the
 * chosen app's label and package in a private preferences file, keyed by a prefix plus
 * mIntent.getType(). getDefaultIntentHandleApp and getDefaultIntentHandleAppIcon read those values
 * back. clearDefaultIntentHandleApp overwrites both with empty strings. getInstance hands out one
 * shared instance, although the public constructor still allows separate ones.
 */
package com.velveza.libraryasustorlogin.utilities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.List;

public class UtilMobileDeviceInfo {

    /**
     * Selectors for getDefaultIntentHandleApp: 0 reads the stored label and 1 reads the stored
     * package name.
     */
    public static final int APP_INDEX_NAME = 0;
    public static final int APP_INDEX_PACKAGE = 1;
    private static volatile UtilMobileDeviceInfo instance;
    /**
     * In the shared instance this is the Context from the first getInstance call, because later
     * calls ignore their argument.
     */
    private Context context;

    private PackageManager mPackageManager;
    private TelephonyManager mTelManager;

    /**
     * DEFAULT_APP is both the preferences file name and the prefix of the label key.
     */
    private final String DEFAULT_APP = "default_app";
    private final String DEFAULT_PACKAGE = "default_package";

    public UtilMobileDeviceInfo(Context context) {
        this.context = context;
        mPackageManager = context.getPackageManager();
        mTelManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    // Singleton
    public static UtilMobileDeviceInfo getInstance(Context context) {
        // Only the first call's context is used, and every later call returns the existing
        // instance whatever it passes.
        if (instance == null) {
            synchronized (UtilMobileDeviceInfo.class) {
                if (instance == null) {
                    instance = new UtilMobileDeviceInfo(context);
                }
            }
        }
        return instance;
    }

    //===============================Device Info======================================
    /**獲得手機的IMEI號碼*/
    public String getDeviceId() {
        // Returns an empty string when getSystemService gave no telephony service.
        if (mTelManager != null)
            return mTelManager.getDeviceId();
        else
            return "";
    }

    /**設定Default的指定執行程式*/
    public String setDefaultIntentHandleApp(Intent mIntent, ResolveInfo mInfo) {
        // Stores the label and package keyed by the intent's type, then returns the label so the
        // caller can show it; the label is looked up once for storing and again for the return.
        setDefaultIntentHandleAppInfo(mIntent, mPackageManager.getApplicationLabel(mInfo.activityInfo.applicationInfo).toString(), mInfo.activityInfo.packageName);

        return mPackageManager.getApplicationLabel(mInfo.activityInfo.applicationInfo).toString();
    }

    /**取得Default的指定執行程式Icon*/
    public Drawable getDefaultIntentHandleAppIcon(Intent mIntent) {
        Drawable icon = null;

        try {
            // If the stored package is not installed, NameNotFoundException is printed and the
            // method returns null.
            icon = mPackageManager.getApplicationIcon(getDefaultIntentHandleApp(mIntent, APP_INDEX_PACKAGE));
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return icon;
    }

    /**取得Default的指定執行程式辨識ID*/
    public String getDefaultIntentHandleApp(Intent mIntent, int mIndex) {
        String mResult;
        SharedPreferences prefsPrivate = context.getSharedPreferences(DEFAULT_APP,
                Context.MODE_PRIVATE);
        // Keys are the prefix joined to the type, e.g. type image/jpeg gives default_appimage/jpeg
        // and default_packageimage/jpeg; a null type adds the text "null".
        switch (mIndex) {
            case APP_INDEX_NAME:
                mResult = prefsPrivate.getString(DEFAULT_APP + mIntent.getType(), "");
                break;
            case APP_INDEX_PACKAGE:
                mResult = prefsPrivate.getString(DEFAULT_PACKAGE + mIntent.getType(), "");
                break;
            // Any index other than 0 or 1 falls back to the label.
            default:
                mResult = prefsPrivate.getString(DEFAULT_APP + mIntent.getType(), "");
                break;
        }

        return mResult;
    }

    /**儲存Default的指定執行程式ID*/
    private void setDefaultIntentHandleAppInfo(Intent mIntent, String mName, String mPackage) {
        SharedPreferences prefsPrivate = context.getSharedPreferences(DEFAULT_APP,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsPrivateEditor = prefsPrivate.edit();

        prefsPrivateEditor.putString(DEFAULT_APP + mIntent.getType(), mName);
        prefsPrivateEditor.putString(DEFAULT_PACKAGE + mIntent.getType(), mPackage);

        // commit() writes synchronously, so a read right after this method sees the new values.
        prefsPrivateEditor.commit();
    }

    /**清除Default的指定執行程式ID*/
    public void clearDefaultIntentHandleApp(Intent mIntent) {
        // Empty strings are written instead of removing the keys, so later reads return "" just as
        // if nothing had been set.
        setDefaultIntentHandleAppInfo(mIntent, "", "");
    }

    /**取得指定執行的App List*/
    public List<ResolveInfo> getIntentHandleList(Intent mIntent) {
        // MATCH_DEFAULT_ONLY limits results to activities that declare the DEFAULT category.
        return mPackageManager.queryIntentActivities(mIntent, PackageManager.MATCH_DEFAULT_ONLY);
    }

    /**此執行動作是否有可執行的App*/
    public boolean isIntentHandleAvailable(Intent mIntent) {
        // True when at least one activity can handle the intent.
        if (getIntentHandleList(mIntent).size() > 0)
            return true;
        else
            return false;
    }

    private void launchDefaultIntentHandleAppInfoPage(Intent mIntent) {
    }

    /**
     * Static so no instance is needed; returns the Settings.Secure.ANDROID_ID string for this
     * device.
     */
    public static String getAndroidID(Context context) {
        String ANDROID_ID = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return ANDROID_ID;
    }

}
