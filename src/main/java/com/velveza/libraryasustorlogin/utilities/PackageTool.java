/*
 * Finds which packages from a fixed family are installed on the device.
 * getInstalledVelvezaAppPackageNameList caches the installed-package list in a static field on its
 * first call and refreshes it on later calls, then keeps the names that pass isVelvezaApp's prefix
 * test. If the package manager could not be read at all, it probes each name from
 * getAllVelvezaAppPackageName with checkPackageExist instead. getInstalledVelvezaAppCount returns
 * the size of that result, and 0 for a null context.
 */
package com.velveza.libraryasustorlogin.utilities;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.velveza.libraryasustorlogin.log.LogTool;

import java.util.ArrayList;
import java.util.List;

public class PackageTool {

    private static final String TAG = PackageTool.class.getSimpleName();

    /**
     * Cached package list shared by all calls. It is volatile for the double-checked first load.
     */
    private volatile static List<PackageInfo> mInstalledPackages;

    private PackageTool(){}

    public static List<String> getInstalledVelvezaAppPackageNameList(Context context){

        List<String> mInstalledVelvezaAppList;

        if (context == null) {
            return null;
        }

        // The first load runs under the class lock. If it fails, the cache stays null and the
        // method falls back to probing each known name.
        if (mInstalledPackages == null) {
            synchronized (PackageTool.class) {
                if (mInstalledPackages == null) {
                    try {
                        mInstalledPackages = context.getPackageManager().getInstalledPackages(PackageManager.GET_ACTIVITIES);
                    } catch (Exception e) {
                        LogTool.e(TAG, e.getMessage());
                    }
                }
            }
        } else {
            List<PackageInfo> mTempPackageInfo = new ArrayList<>();
            try {
                mTempPackageInfo = context.getPackageManager().getInstalledPackages(PackageManager.GET_ACTIVITIES);
            } catch (Exception e) {
                LogTool.e(TAG, e.getMessage());
            }
            // The cache is replaced only by a non-empty result, so a failed or empty refresh keeps
            // the previous list.
            if (mTempPackageInfo != null && mTempPackageInfo.size() > 0) {
                mInstalledPackages = mTempPackageInfo;
            }
        }

        if (mInstalledPackages != null) {
            // make sure is velveza app.
            mInstalledVelvezaAppList = new ArrayList<>();

            // Filtering by prefix counts any installed package with those prefixes, not only the
            // seven names in getAllVelvezaAppPackageName.
            for (PackageInfo p:mInstalledPackages) {
                if (isVelvezaApp(p.packageName)) {
                    mInstalledVelvezaAppList.add(p.packageName);
                }
            }

        } else {
            // find velveza apk by check package.
            mInstalledVelvezaAppList = getAllVelvezaAppPackageName();
            for (int i=0; i<mInstalledVelvezaAppList.size(); i++) {
                String currentAppPackageName = mInstalledVelvezaAppList.get(i);
                if (!checkPackageExist(context,currentAppPackageName)) {
                    // Removing shifts later entries down one place, and i-- makes the loop look at
                    // the same index again. For example, after removing index 2, the old index 3
                    // is checked next at index 2.
                    mInstalledVelvezaAppList.remove(currentAppPackageName);
                    i--;
                }
            }
        }

        return mInstalledVelvezaAppList;
    }

    public static int getInstalledVelvezaAppCount(Context context) {
        if (context == null){
            return 0;
        }
        List<String> mInstalledVelvezaAppList = getInstalledVelvezaAppPackageNameList(context);
        if (mInstalledVelvezaAppList == null) {
            return 0;
        } else {
            return mInstalledVelvezaAppList.size();
        }
    }

    /**
     * Builds a new mutable list on every call, so callers such as the fallback loop can remove
     * entries from it.
     */
    public static List<String> getAllVelvezaAppPackageName(){
        List<String> mVelvezaAppPackageName = new ArrayList<>();
        mVelvezaAppPackageName.add("as.arc.aicontrol");
        mVelvezaAppPackageName.add("com.velveza.aidata.plus");
        mVelvezaAppPackageName.add("com.velveza.aidownload");
        mVelvezaAppPackageName.add("com.velveza.aimusics");
        mVelvezaAppPackageName.add("com.velveza.aisecure.plus");
        mVelvezaAppPackageName.add("as.arc.aivideos");
        mVelvezaAppPackageName.add("com.velveza.aifoto.plus");
        return mVelvezaAppPackageName;
    }

    // check is velveza apk.
    public static boolean isVelvezaApp(String packageName) {
        if (packageName.startsWith("com.velveza.") || packageName.startsWith("as.arc.")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Check particular package is exist or not.
     **/
    public static boolean checkPackageExist(Context context, String packageName) {

        // Null or empty names return false without asking the package manager.
        if (context == null || packageName == null || !(packageName.length() != 0)) {
            return false;
        }

        PackageManager pm = context.getPackageManager();
        try {
            // A NameNotFoundException means the package is not installed. Any other exception
            // propagates to the caller.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
