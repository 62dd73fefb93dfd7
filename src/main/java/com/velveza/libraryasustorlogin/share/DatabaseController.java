/*
 * Static helpers that read and write login records and a single sync setting through a
 * ContentProvider whose authority is the given uri string plus ".login.provider". The "/login"
 * path holds login rows; the two query methods turn cursor rows into LoginInfoEntity objects
 * column by column. The single-row query, update and delete all match rows on the pair account and
 * hostId. The "/sync" path holds the sync setting, read by querySyncSetting and written by
 * updateSyncSetting. Each method checks its arguments for null first, then catches and logs any
 * exception instead of throwing, and closes the cursor it opens in a finally block.
 */
package com.velveza.libraryasustorlogin.share;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.velveza.libraryasustorlogin.log.LogTool;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;

import java.util.ArrayList;

/**
 * Holds only static methods, and the private constructor keeps it from being instantiated, so no
 * state carries over between calls except the constant log tag.
 */
public class DatabaseController {
    private static final String TAG = "DatabaseController";

    // Constructor is "hidden" (private).
    private DatabaseController() {
    }

    /**
     * Returns the first login row whose account and hostId equal those of the given entity, or
     * null when an argument is null, when no row matches, or when the query itself fails; if
     * several rows share the pair, only the first one is mapped.
     */
    public static LoginInfoEntity query(Context context, String uri, LoginInfoEntity loginInfoEntity) {
        if (context == null || uri == null || loginInfoEntity == null) {
            return null;
        }
        LoginInfoEntity loginInfo = null;
        // The placeholders bind account and hostId as arguments rather than concatenating them
        // into the selection text; the same two-key selection is used by update and delete below.
        String selection = "account=? AND hostId=?";
        String[] selectionArgs = new String[]{loginInfoEntity.getAccount(), loginInfoEntity.getHostId()};
        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(Uri.parse("content://" +uri +".login.provider/login"),
                    null,
                    selection,
                    selectionArgs,
                    null);

            // A null cursor or a cursor with zero rows skips the mapping, so loginInfo stays null
            // and null is returned.
            if (cursor != null && cursor.getCount() > 0) {

                // Each index is looked up once before reading; getColumnIndex gives -1 for a
                // column the provider does not expose.
                int hostIndex = cursor.getColumnIndex("host");
                int accountIndex = cursor.getColumnIndex("account");
                int passwordIndex = cursor.getColumnIndex("password");
                int portIndex = cursor.getColumnIndex("port");
                int descriptionIndex = cursor.getColumnIndex("description");
                int isUseHttpsIndex = cursor.getColumnIndex("isUseHttps");
                int cloudIdIndex = cursor.getColumnIndex("cloudId");
                int ddnsIndex = cursor.getColumnIndex("ddns");
                int hostIdIndex = cursor.getColumnIndex("hostId");
                int portHttpIndex = cursor.getColumnIndex("portHttp");
                int portHttpsIndex = cursor.getColumnIndex("portHttps");
                int macArrayIndex = cursor.getColumnIndex("macArray");
                int ipArrayIndex = cursor.getColumnIndex("ipArray");
                int wanIpIndex = cursor.getColumnIndex("wanIp");
                int serverNameIndex = cursor.getColumnIndex("serverName");
                int isAdministratorsIndex = cursor.getColumnIndex("isAdministrators");
                int isAdminGroupIndex = cursor.getColumnIndex("isAdminGroup");
                int osBitIndex = cursor.getColumnIndex("osbit");
                int canHotPlugIndex = cursor.getColumnIndex("canHotPlug");
                int canSuspendIndex = cursor.getColumnIndex("canSuspend");
                int hasLastStateIndex = cursor.getColumnIndex("hasLastState");
                int hasLcmIndex = cursor.getColumnIndex("hasLcm");
                int hasMyArchiveIndex = cursor.getColumnIndex("hasMyArchive");
                int hasOtBackupIndex = cursor.getColumnIndex("hasOtBackup");
                int modelIndex = cursor.getColumnIndex("model");
                int serialIndex = cursor.getColumnIndex("serial");
                int versionIndex = cursor.getColumnIndex("version");
                int platformIndex = cursor.getColumnIndex("platform");
                int lanPortIndex = cursor.getColumnIndex("lanPort");
                int sataPortIndex = cursor.getColumnIndex("sataPort");
                int sataBayIndex = cursor.getColumnIndex("sataBay");
                int isFromLocalIndex = cursor.getColumnIndex("isFromLocal");
                int isLocalIndex = cursor.getColumnIndex("isLocal");
                int chassisIndex = cursor.getColumnIndex("chassis");
                int wowUserNameIndex = cursor.getColumnIndex("wowUserName");
                int wowPwdIndex = cursor.getColumnIndex("wowPwd");
                int wowDevicesIndex = cursor.getColumnIndex("wowDevices");
                int enableWowIndex = cursor.getColumnIndex("enableWow");
                int showFlagIndex = cursor.getColumnIndex("showFlag");

                // A freshly returned cursor is positioned before the first row, so it must be
                // moved onto row 0 before any getString call.
                cursor.moveToFirst();
                loginInfo = new LoginInfoEntity();
                loginInfo.setHost(cursor.getString(hostIndex));
                loginInfo.setAccount(cursor.getString(accountIndex));
                loginInfo.setPassword(cursor.getString(passwordIndex));
                loginInfo.setPort(cursor.getString(portIndex));
                loginInfo.setDescription(cursor.getString(descriptionIndex));
                // The flag is stored as text, and only the exact string "1" gives true, so "0",
                // "true" or "" all give false; a null value makes equals throw
                // NullPointerException, which the catch below logs.
                loginInfo.setUseHttps(cursor.getString(isUseHttpsIndex).equals("1"));
                // The identify message, identify passport and passport are not read from any
                // column here and are always set to null on the returned entity.
                loginInfo.setIdentifyMessage(null);
                loginInfo.setIdentifyPassport(null);
                loginInfo.setPassport(null);
                loginInfo.setCloudId(cursor.getString(cloudIdIndex));
                loginInfo.setDdns(cursor.getString(ddnsIndex));
                loginInfo.setHostId(cursor.getString(hostIdIndex));
                loginInfo.setPortHttp(cursor.getString(portHttpIndex));
                loginInfo.setPortHttps(cursor.getString(portHttpsIndex));
                loginInfo.setMacArray(cursor.getString(macArrayIndex));
                loginInfo.setIpArray(cursor.getString(ipArrayIndex));
                loginInfo.setWanIp(cursor.getString(wanIpIndex));
                loginInfo.setServerName(cursor.getString(serverNameIndex));
                loginInfo.setIsAdministrators(cursor.getString(isAdministratorsIndex));
                loginInfo.setIsAdminGroup(cursor.getString(isAdminGroupIndex));
                loginInfo.setOsBit(cursor.getString(osBitIndex));
                loginInfo.setCanHotPlug(cursor.getString(canHotPlugIndex));
                loginInfo.setCanSuspend(cursor.getString(canSuspendIndex));
                loginInfo.setHasLastState(cursor.getString(hasLastStateIndex));
                loginInfo.setHasLcm(cursor.getString(hasLcmIndex));
                loginInfo.setHasMyArchive(cursor.getString(hasMyArchiveIndex));
                loginInfo.setHasOtBackup(cursor.getString(hasOtBackupIndex));
                loginInfo.setModel(cursor.getString(modelIndex));
                loginInfo.setSerial(cursor.getString(serialIndex));
                loginInfo.setVersion(cursor.getString(versionIndex));
                loginInfo.setPlatform(cursor.getString(platformIndex));
                loginInfo.setLanPort(cursor.getString(lanPortIndex));
                loginInfo.setSataPort(cursor.getString(sataPortIndex));
                loginInfo.setSataBay(cursor.getString(sataBayIndex));
                loginInfo.setIsFromLocal(cursor.getString(isFromLocalIndex));
                loginInfo.setIsLocal(cursor.getString(isLocalIndex));
                loginInfo.setChassis(cursor.getString(chassisIndex));
                loginInfo.setWowUserName(cursor.getString(wowUserNameIndex));
                loginInfo.setWowPwd(cursor.getString(wowPwdIndex));
                loginInfo.setWowDevices(cursor.getString(wowDevicesIndex));
                loginInfo.setEnableWow(cursor.getString(enableWowIndex));
                // Modify time is not read from the provider either; every entity built here gets
                // the fixed value "0".
                loginInfo.setModifyTime("0");
                loginInfo.setShowFlag(cursor.getString(showFlagIndex));
            }
        } catch (Exception e) {
            // Exceptions are only logged, so callers see just the return value; e.getMessage() may
            // itself be null.
            LogTool.e(TAG, e.getMessage());
        }  finally {
            // Closing in finally releases the cursor on both the success path and the exception
            // path.
            if (cursor != null) {
                cursor.close();
            }
        }

        return loginInfo;
    }

    /**
     * Returns every login row with no filter; the result is null only when context or uri is null,
     * and an empty list when the provider gives no rows or the query fails before any row is read.
     */
    public static ArrayList<LoginInfoEntity> query(Context context, String uri) {
        if (context == null || uri == null) {
            return null;
        }
        ArrayList<LoginInfoEntity> loginInfoArray = new ArrayList<LoginInfoEntity>();
        Cursor cursor = null;

        try {
            // Passing null for selection, arguments and sort order asks for all rows in the
            // provider's default order.
            cursor = context.getContentResolver().query(Uri.parse("content://" +uri +".login.provider/login"),
                    null,
                    null,
                    null,
                    null);
            // A null or empty cursor leaves the list empty rather than null, so callers must tell
            // "no rows" apart from "bad arguments" by checking for null.
            if (cursor != null && cursor.getCount() > 0)
            {
                int hostIndex = cursor.getColumnIndex("host");
                int accountIndex = cursor.getColumnIndex("account");
                int passwordIndex = cursor.getColumnIndex("password");
                int portIndex = cursor.getColumnIndex("port");
                int descriptionIndex = cursor.getColumnIndex("description");
                int isUseHttpsIndex = cursor.getColumnIndex("isUseHttps");
                int cloudIdIndex = cursor.getColumnIndex("cloudId");
                int ddnsIndex = cursor.getColumnIndex("ddns");
                int hostIdIndex = cursor.getColumnIndex("hostId");
                int portHttpIndex = cursor.getColumnIndex("portHttp");
                int portHttpsIndex = cursor.getColumnIndex("portHttps");
                int macArrayIndex = cursor.getColumnIndex("macArray");
                int ipArrayIndex = cursor.getColumnIndex("ipArray");
                int wanIpIndex = cursor.getColumnIndex("wanIp");
                int serverNameIndex = cursor.getColumnIndex("serverName");
                int isAdministratorsIndex = cursor.getColumnIndex("isAdministrators");
                int isAdminGroupIndex = cursor.getColumnIndex("isAdminGroup");
                int osBitIndex = cursor.getColumnIndex("osbit");
                int canHotPlugIndex = cursor.getColumnIndex("canHotPlug");
                int canSuspendIndex = cursor.getColumnIndex("canSuspend");
                int hasLastStateIndex = cursor.getColumnIndex("hasLastState");
                int hasLcmIndex = cursor.getColumnIndex("hasLcm");
                int hasMyArchiveIndex = cursor.getColumnIndex("hasMyArchive");
                int hasOtBackupIndex = cursor.getColumnIndex("hasOtBackup");
                int modelIndex = cursor.getColumnIndex("model");
                int serialIndex = cursor.getColumnIndex("serial");
                int versionIndex = cursor.getColumnIndex("version");
                int platformIndex = cursor.getColumnIndex("platform");
                int lanPortIndex = cursor.getColumnIndex("lanPort");
                int sataPortIndex = cursor.getColumnIndex("sataPort");
                int sataBayIndex = cursor.getColumnIndex("sataBay");
                int isFromLocalIndex = cursor.getColumnIndex("isFromLocal");
                int isLocalIndex = cursor.getColumnIndex("isLocal");
                int chassisIndex = cursor.getColumnIndex("chassis");
                int wowUserNameIndex = cursor.getColumnIndex("wowUserName");
                int wowPwdIndex = cursor.getColumnIndex("wowPwd");
                int wowDevicesIndex = cursor.getColumnIndex("wowDevices");
                int enableWowIndex = cursor.getColumnIndex("enableWow");
                int showFlagIndex = cursor.getColumnIndex("showFlag");

                // The cursor starts before the first row, so the first moveToNext lands on row 0
                // and the loop visits each row once; with 3 rows it builds 3 entities.
                while (cursor.moveToNext()){
                    LoginInfoEntity loginInfo = new LoginInfoEntity();
                    loginInfo.setHost(cursor.getString(hostIndex));
                    loginInfo.setAccount(cursor.getString(accountIndex));
                    loginInfo.setPassword(cursor.getString(passwordIndex));
                    loginInfo.setPort(cursor.getString(portIndex));
                    loginInfo.setDescription(cursor.getString(descriptionIndex));
                    // If a row throws here, for example on a null isUseHttps, the loop ends and
                    // the list keeps only the rows added earlier: a failure on row 2 of 3 returns
                    // a list with 1 entity.
                    loginInfo.setUseHttps(cursor.getString(isUseHttpsIndex).equals("1"));
                    loginInfo.setIdentifyMessage(null);
                    loginInfo.setIdentifyPassport(null);
                    loginInfo.setPassport(null);
                    loginInfo.setCloudId(cursor.getString(cloudIdIndex));
                    loginInfo.setDdns(cursor.getString(ddnsIndex));
                    loginInfo.setHostId(cursor.getString(hostIdIndex));
                    loginInfo.setPortHttp(cursor.getString(portHttpIndex));
                    loginInfo.setPortHttps(cursor.getString(portHttpsIndex));
                    loginInfo.setMacArray(cursor.getString(macArrayIndex));
                    loginInfo.setIpArray(cursor.getString(ipArrayIndex));
                    loginInfo.setWanIp(cursor.getString(wanIpIndex));
                    loginInfo.setServerName(cursor.getString(serverNameIndex));
                    loginInfo.setIsAdministrators(cursor.getString(isAdministratorsIndex));
                    loginInfo.setIsAdminGroup(cursor.getString(isAdminGroupIndex));
                    loginInfo.setOsBit(cursor.getString(osBitIndex));
                    loginInfo.setCanHotPlug(cursor.getString(canHotPlugIndex));
                    loginInfo.setCanSuspend(cursor.getString(canSuspendIndex));
                    loginInfo.setHasLastState(cursor.getString(hasLastStateIndex));
                    loginInfo.setHasLcm(cursor.getString(hasLcmIndex));
                    loginInfo.setHasMyArchive(cursor.getString(hasMyArchiveIndex));
                    loginInfo.setHasOtBackup(cursor.getString(hasOtBackupIndex));
                    loginInfo.setModel(cursor.getString(modelIndex));
                    loginInfo.setSerial(cursor.getString(serialIndex));
                    loginInfo.setVersion(cursor.getString(versionIndex));
                    loginInfo.setPlatform(cursor.getString(platformIndex));
                    loginInfo.setLanPort(cursor.getString(lanPortIndex));
                    loginInfo.setSataPort(cursor.getString(sataPortIndex));
                    loginInfo.setSataBay(cursor.getString(sataBayIndex));
                    loginInfo.setIsFromLocal(cursor.getString(isFromLocalIndex));
                    loginInfo.setIsLocal(cursor.getString(isLocalIndex));
                    loginInfo.setChassis(cursor.getString(chassisIndex));
                    loginInfo.setWowUserName(cursor.getString(wowUserNameIndex));
                    loginInfo.setWowPwd(cursor.getString(wowPwdIndex));
                    loginInfo.setWowDevices(cursor.getString(wowDevicesIndex));
                    loginInfo.setEnableWow(cursor.getString(enableWowIndex));
                    loginInfo.setModifyTime("0");
                    loginInfo.setShowFlag(cursor.getString(showFlagIndex));
                    // Each entity is a new object added in cursor order, so the list order follows
                    // the provider's order.
                    loginInfoArray.add(loginInfo);
                }
            }
        } catch (Exception e) {
            LogTool.e(TAG, e.getMessage());
        }  finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return loginInfoArray;
    }

    /**
     * Returns the row URI that the provider hands back for the new record, or null when an
     * argument is null, when the insert throws, or when the provider itself returns null.
     */
    public static Uri insert(Context context, String uri, ContentValues contentValues) {
        Uri uriInsert = null;

        if (context == null || uri == null || contentValues == null) {
            return uriInsert;
        }

        try {
            // No check for an existing row with the same account and hostId is made here; whether
            // duplicates are accepted is up to the provider.
            uriInsert = context.getContentResolver().insert(Uri.parse("content://" +uri +".login.provider/login"),
                    contentValues);
        } catch (Exception e) {
            LogTool.e(TAG, e.getMessage());
        }

        return uriInsert;
    }

    /**
     * Returns -1 when an argument is null or the call throws, otherwise the provider's count of
     * changed rows, where 0 means nothing matched; the entity supplies only the two match keys,
     * and the new values come from contentValues.
     */
    public static int update(Context context, String uri, LoginInfoEntity loginInfoEntity, ContentValues contentValues) {
        int nUpdate = -1;

        if (context == null || uri == null || loginInfoEntity == null || contentValues == null) {
            return nUpdate;
        }
        String selection = "account=? AND hostId=?";
        String[] selectionArgs = new String[]{loginInfoEntity.getAccount(), loginInfoEntity.getHostId()};

        try {
            nUpdate = context.getContentResolver().update(Uri.parse("content://" +uri +".login.provider/login"),
                    contentValues,
                    selection,
                    selectionArgs);
        } catch (Exception e) {
            LogTool.e(TAG, e.getMessage());
        }

        return nUpdate;
    }

    /**
     * Returns -1 for a null argument or a failed call, otherwise the number of rows the provider
     * reports deleted for the entity's account and hostId pair.
     */
    public static int delete(Context context, String uri, LoginInfoEntity loginInfoEntity) {
        int nRet = -1;
        if (context == null || uri == null || loginInfoEntity == null) {
            return nRet;
        }
        String selection = "account=? AND hostId=?";
        String[] selectionArgs = new String[]{loginInfoEntity.getAccount(), loginInfoEntity.getHostId()};

        try {
            nRet = context.getContentResolver().delete(Uri.parse("content://" +uri +".login.provider/login"), selection, selectionArgs);
        } catch (Exception e) {
            LogTool.e(TAG, e.getMessage());
        }

        return nRet;
    }

    /**
     * Reads the syncSetting column from the first row of the "/sync" path; returns null for a null
     * argument, an empty or null cursor, or a failed query.
     */
    public static String querySyncSetting(Context context, String uri) {
        if (context == null || uri == null) {
            return null;
        }

        String syncSetting = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse("content://" +uri + ".login.provider/sync"),
                    null,
                    null,
                    null,
                    null);
            if (cursor != null && cursor.getCount() > 0) {
                // Only the first row is read, because the sync path is used as a single setting;
                // any further rows are ignored.
                cursor.moveToFirst();
                int syncIndex = cursor.getColumnIndex("syncSetting");
                syncSetting = cursor.getString(syncIndex);
            }
        } catch (Exception e) {
            LogTool.e(TAG, e.getMessage());
        }  finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return syncSetting;
    }

    /*
       if sql failed to update, do nothing
       if update <= 0, will insert
    */
    public static void updateSyncSetting(Context context, String uri, ContentValues contentValues) {
        // A null argument returns at once without touching the provider.
        if (context == null || uri == null || contentValues == null) {
            return;
        }

        try {
            // With no selection the update applies to every row under "/sync", and the return
            // value is the count of changed rows.
            int ret = context.getContentResolver().update(Uri.parse("content://" +uri +".login.provider/sync"),
                    contentValues,
                    null,
                    null);
            // The fallback insert means the first call, made while the table is still empty,
            // creates the row; for example, update returns 0, so the same values are inserted.
            if (ret <= 0) {
                context.getContentResolver().insert(Uri.parse("content://" +uri +".login.provider/sync"),
                        contentValues);
            }
        } catch (Exception e) {
            // An exception from either the update or the insert is only logged, and the method
            // gives callers no result to check.
            LogTool.e(TAG, e.getMessage());
        }

    }

}
