/*
 * Reads and writes the login-sync setting and prunes shared login records across the installed
 * apps that PackageTool lists, using DatabaseController for per-app provider access.
 * getSyncSetting asks this app first and then each other listed app, returning the first non-empty
 * value. updateSyncSetting writes one value to every listed app, this one included. checkLoginInfo
 * walks a record's comma-separated show flag and clears positions whose app no longer holds the
 * record, then spreads the new flag to the other apps. When no position remains set, it deletes
 * the record through DatabaseSharer.
 */
package com.velveza.libraryasustorlogin.share;

import android.content.ContentValues;
import android.content.Context;

import com.velveza.libraryasustorlogin.log.LogTool;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.share.database.ShareDatabaseDefine;
import com.velveza.libraryasustorlogin.utilities.PackageTool;
import com.velveza.libraryasustorlogin.utilities.ParsingTool;

import java.util.ArrayList;
import java.util.List;

public class DatabaseManager {

    private static final String TAG = DatabaseManager.class.getSimpleName();

    /**
     * done() is called exactly once per updateSyncSetting call whenever the callback is non-null,
     * on failure paths as well as on success.
     */
    public interface UpdateCallback {
        void done();
    }

    /**
     * 查詢登入資料同步設定
     *
     * @param context
     * @return sync setting
     */
    public String getSyncSetting(Context context) {
        if (context == null) {
            LogTool.e(TAG, "get Sync Setting failed : context is null");
            return null;
        }

        String thisPackageName = context.getPackageName();
        String velvezaBaseAppPackageName = null;
        String currentSyncSetting = null;

        currentSyncSetting = DatabaseController.querySyncSetting(context, thisPackageName);
        // A non-empty value stored by this app wins, and other apps are consulted only when this
        // app has none. The value comes back as stored text, such as "true" or "false" written by
        // updateSyncSetting.
        if (currentSyncSetting != null && currentSyncSetting.length() > 0) {
            LogTool.i(TAG, "sync setting : " + currentSyncSetting);
            return currentSyncSetting;
        }

        List<String> installedVelvezaAppPackageNameList = PackageTool.getInstalledVelvezaAppPackageNameList(context);
        if (installedVelvezaAppPackageNameList == null || installedVelvezaAppPackageNameList.size() == 0) {
            LogTool.e(TAG, "get Sync Setting failed : hasn't Velveza APP");
            return null;
        }

        // Removing this package avoids querying it a second time. Note that this removal mutates
        // the list PackageTool returned.
        installedVelvezaAppPackageNameList.remove(thisPackageName);
        for (int i = 0; i < installedVelvezaAppPackageNameList.size(); i++) {
            velvezaBaseAppPackageName = installedVelvezaAppPackageNameList.get(i);
            currentSyncSetting = DatabaseController.querySyncSetting(context, velvezaBaseAppPackageName);
            if (currentSyncSetting != null && currentSyncSetting.length() > 0) {
                LogTool.i(TAG, "sync setting : " + currentSyncSetting);
                return currentSyncSetting;
            }
        }
        // A null result means no app defines the setting. DatabaseMerger passes it to
        // Boolean.parseBoolean, which turns null into false.
        LogTool.i(TAG, "sync setting : noDefine");
        return null;
    }

    /**
     * 更新登入資料同步設定
     *
     * @param context
     * @param syncSetting           true/false
     * @param updateCallbackAdapter
     */
    public void updateSyncSetting(Context context, boolean syncSetting, UpdateCallback updateCallbackAdapter) {
        if (context == null || updateCallbackAdapter == null) {
            LogTool.e(TAG, "update Sync Setting failed : context or callback is null");
            if (updateCallbackAdapter != null) {
                updateCallbackAdapter.done();
            }
            return;
        }

        List<String> installedVelvezaAppPackageNameList = PackageTool.getInstalledVelvezaAppPackageNameList(context);
        if (installedVelvezaAppPackageNameList == null || installedVelvezaAppPackageNameList.size() == 0) {
            LogTool.e(TAG, "update Sync Setting failed : hasn't Velveza APP");
            updateCallbackAdapter.done();
            return;
        }

        String packageName = "";

        ContentValues updateValues = new ContentValues();
        // The flag is stored as the text "true" or "false" under syncSetting, and the same
        // ContentValues instance is reused for every package.
        updateValues.put("syncSetting", String.valueOf(syncSetting));


        // Unlike getSyncSetting's fallback loop, this list still contains this app, so its own
        // provider is updated too. The result of each update is not checked.
        for (int i = 0; i < installedVelvezaAppPackageNameList.size(); i++) {
            packageName = installedVelvezaAppPackageNameList.get(i);
            DatabaseController.updateSyncSetting(context, packageName, updateValues);
        }
        LogTool.i(TAG, "update Sync Setting : " + syncSetting);
        updateCallbackAdapter.done();
    }

    /**
     * Each entry is checked independently, so an entry with an empty flag is skipped without
     * stopping the rest.
     */
    public void checkLoginInfo(Context context, ArrayList<LoginInfoEntity> list) {
        if (context == null || list == null || list.size() == 0) {
            LogTool.e(TAG, "check login info failed : context or login info list is null");
            return;
        }
        LoginInfoEntity loginInfo;
        for (int i = 0; i < list.size(); i++) {
            loginInfo = list.get(i);
            LogTool.i(TAG, "check login info : " + loginInfo.getHostId() + "/" + loginInfo.getAccount());
            checkLoginInfo(context, loginInfo);
        }
    }
    public void checkLoginInfo(Context context, LoginInfoEntity info) {
        if (context == null || info == null) {
            LogTool.e(TAG, "check login info failed : context or login info is null");
            return;
        }
        String flagString = info.getShowFlag();
        if (flagString == null || flagString.length() == 0) {
            LogTool.e(TAG, "check login info failed : hasn't flag");
            return;
        }
        // Position i of the flag maps to an app through
        // ShareDatabaseDefine.getPackageNameByFlagIndex, and only "1" positions are examined.
        String[] flagArray = ParsingTool.convertStringToArray(flagString, ",");

        String packageName;
        LoginInfoEntity infoEntity;
        for (int i = 0; i < flagArray.length; i++) {
            if (flagArray[i].equals("1")) {
                packageName = ShareDatabaseDefine.getPackageNameByFlagIndex(i);
                // An index with no known package is cleared only in the local flagString. It is
                // not written to info, but it still counts toward the all-cleared test below.
                if (packageName == null) {
                    flagArray[i] = "0";
                    flagString = ParsingTool.convertArrayToString(flagArray, ",");
                } else {
                    // A null result means that app's provider no longer holds this record.
                    infoEntity = DatabaseController.query(context, packageName, info);
                    if (infoEntity == null) {
                        LogTool.i(TAG, "check login info : " + packageName + " no held");
                        flagArray[i] = "0";
                        flagString = ParsingTool.convertArrayToString(flagArray, ",");
                        // The reduced flag goes onto info and is pushed to every installed app.
                        // For example, "1,1,0" with the app at index 1 missing the record becomes
                        // "1,0,0" everywhere.
                        info.setShowFlag(flagString);

                        List<String> installedVelvezaAppPackageNameList =
                                PackageTool.getInstalledVelvezaAppPackageNameList(context);

                        if (installedVelvezaAppPackageNameList != null && installedVelvezaAppPackageNameList.size() > 0) {
                            DatabaseSharer databaseSharer = new DatabaseSharer();
                            databaseSharer.updateFlag(context, installedVelvezaAppPackageNameList, info);
                        }
                    }
                }
            }
        }
        // Once no position holds "1", as in "0,0,0", the record is deleted from the shared store
        // through DatabaseSharer.deleteData.
        if (!flagString.contains("1")) {// 全部都沒hold
            DatabaseSharer databaseSharer = new DatabaseSharer();
            databaseSharer.deleteData(context, info);
            LogTool.i(TAG, "check login info : delete");
        }
        LogTool.i(TAG, "check login info done");
    }
}
