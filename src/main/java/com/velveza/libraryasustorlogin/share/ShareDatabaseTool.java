/*
 * Edits and merges the per-login show-flag list, a comma-separated string with one slot per source
 * package, and packs a LoginInfoEntity into ContentValues for the provider. The slot for a package
 * comes from ShareDatabaseDefine.getFlagIndex. Missing input or a failed lookup falls back to a
 * list with every slot "0". The class holds no state, and its private constructor keeps it from
 * being instantiated outside.
 */
package com.velveza.libraryasustorlogin.share;

import android.content.ContentValues;
import android.content.Context;

import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.share.database.ShareDatabaseDefine;
import com.velveza.libraryasustorlogin.utilities.ParsingTool;

public class ShareDatabaseTool {
    private ShareDatabaseTool() {
    }

    /**
     * Sets the package's slot to "1".
     */
    public static String setHoldFlag(String sourcePackageName, String currentShowFlags) {
        return setFlag(sourcePackageName, currentShowFlags, "1");
    }

    /**
     * Sets the package's slot to "0".
     */
    public static String setNoHeldFlag(String sourcePackageName, String currentShowFlags) {
        return setFlag(sourcePackageName, currentShowFlags, "0");
    }

    /**
     * Any null argument returns null. Otherwise the list is split on commas, the slot at
     * getFlagIndex(sourcePackageName) is overwritten and the list is rejoined; for example,
     * "0,0,2" with index 1 and flag "1" gives "0,1,2". The index has to fall inside the split
     * array, or the assignment throws ArrayIndexOutOfBoundsException.
     */
    public static String setFlag(String sourcePackageName, String currentShowFlags, String flagType) {
        if (sourcePackageName == null || currentShowFlags == null || flagType == null) {
            return null;
        }

        final String mergeDivider = ",";
        final String[] currentFlagArray = ParsingTool.convertStringToArray(currentShowFlags, mergeDivider);
        int showIndex = ShareDatabaseDefine.getFlagIndex(sourcePackageName);
        currentFlagArray[showIndex] = flagType;
        return ParsingTool.convertArrayToString(currentFlagArray, mergeDivider);
    }

    /**
     * loginInfoEntity must not be null, since every value is read from it. Each value goes under a
     * fixed string key, so these keys have to match what the provider side reads.
     */
    public static ContentValues packageLoginInfoContentValues(LoginInfoEntity loginInfoEntity) {
        ContentValues contentValues = new ContentValues();

        contentValues.put("host", loginInfoEntity.getHost());
        contentValues.put("account", loginInfoEntity.getAccount());
        contentValues.put("password", loginInfoEntity.getPassword());
        contentValues.put("port", loginInfoEntity.getPort());
        contentValues.put("description", loginInfoEntity.getDescription());
        contentValues.put("isUseHttps", loginInfoEntity.isUseHttps());
        contentValues.put("identifyMessage", loginInfoEntity.getIdentifyMessage());
        contentValues.put("identifyPassport", loginInfoEntity.getIdentifyPassport());

        // Stored as an empty string, whatever the entity holds.
        contentValues.put("passport", "");

        contentValues.put("cloudId", loginInfoEntity.getCloudId());
        contentValues.put("ddns", loginInfoEntity.getDdns());
        contentValues.put("hostId", loginInfoEntity.getHostId());
        contentValues.put("portHttp", loginInfoEntity.getPortHttp());
        contentValues.put("portHttps", loginInfoEntity.getPortHttps());
        contentValues.put("macArray", loginInfoEntity.getMacArray());
        contentValues.put("ipArray", loginInfoEntity.getIpArray());
        contentValues.put("wanIp", loginInfoEntity.getWanIp());
        contentValues.put("serverName", loginInfoEntity.getServerName());
        contentValues.put("isAdministrators", loginInfoEntity.getIsAdministrators());
        contentValues.put("isAdminGroup", loginInfoEntity.getIsAdminGroup());
        contentValues.put("osbit", loginInfoEntity.getOsBit());
        contentValues.put("canHotPlug", loginInfoEntity.getCanHotPlug());
        contentValues.put("canSuspend", loginInfoEntity.getCanSuspend());
        contentValues.put("hasLastState", loginInfoEntity.getHasLastState());
        contentValues.put("hasLcm", loginInfoEntity.getHasLcm());
        contentValues.put("hasMyArchive", loginInfoEntity.getHasMyArchive());
        contentValues.put("hasOtBackup", loginInfoEntity.getHasOtBackup());
        contentValues.put("model", loginInfoEntity.getModel());
        contentValues.put("serial", loginInfoEntity.getSerial());
        contentValues.put("version", loginInfoEntity.getVersion());
        contentValues.put("platform", loginInfoEntity.getPlatform());
        contentValues.put("lanPort", loginInfoEntity.getLanPort());
        contentValues.put("sataPort", loginInfoEntity.getSataPort());
        contentValues.put("sataBay", loginInfoEntity.getSataBay());
        contentValues.put("isFromLocal", loginInfoEntity.getIsFromLocal());
        contentValues.put("isLocal", loginInfoEntity.getIsLocal());
        contentValues.put("chassis", loginInfoEntity.getChassis());
        contentValues.put("wowUserName", loginInfoEntity.getWowUserName());
        contentValues.put("wowPwd", loginInfoEntity.getWowPwd());
        contentValues.put("wowDevices", loginInfoEntity.getWowDevices());
        contentValues.put("enableWow", loginInfoEntity.getEnableWow());
        contentValues.put("showFlag", loginInfoEntity.getShowFlag());

        return contentValues;
    }

    /**
     * Uses the calling app's own package name; null input gives the all-"0" list without a lookup.
     */
    public static String getFlagFromContentProvider(Context context, LoginInfoEntity loginInfoEntity) {
        if (context == null || loginInfoEntity == null) {
            return "0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0";
        }

        String packageName = context.getPackageName();
        return getFlagFromContentProvider(context, packageName, loginInfoEntity);
    }

    /**
     * Looks the entity up through DatabaseController.query in the given package's store and
     * returns its show flags. A null argument, no match or a null flag string all give the all-"0"
     * list, so this method never returns null.
     */
    public static String getFlagFromContentProvider(Context context, String packageName, LoginInfoEntity loginInfoEntity) {
        final String flagForAllNoHeld = "0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0";

        if (context == null || packageName == null || loginInfoEntity == null) {
            return flagForAllNoHeld;
        }

        LoginInfoEntity updateLoginInfoEntity = DatabaseController.query(context, packageName, loginInfoEntity);

        if (updateLoginInfoEntity == null || updateLoginInfoEntity.getShowFlag() == null) {
            return flagForAllNoHeld;
        } else {
            return updateLoginInfoEntity.getShowFlag();
        }
    }

    /**
     * Null or empty input on either side gives the all-"0" list rather than keeping the other
     * side.
     */
    public static String mergeFlag(String currentShowFlags, String newShowFlags) {
        final String mergeDivider = ",";
        final String flagForAllNoHeld = "0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0";

        if (currentShowFlags == null || currentShowFlags.length() == 0) {
            return flagForAllNoHeld;
        }

        if (newShowFlags == null || newShowFlags.length() == 0) {
            return flagForAllNoHeld;
        }

        final String[] currentFlagArray = ParsingTool.convertStringToArray(currentShowFlags, ",");
        final String[] newFlagArray = ParsingTool.convertStringToArray(newShowFlags, ",");
        String[] outputFlagArray;
        int maxLoop;

        // The result starts as a fresh copy of the longer list (the current one on a tie), and
        // only the overlapping slots are compared, so slots past the shorter list keep the longer
        // list's values.
        if (currentFlagArray.length >= newFlagArray.length) {
            outputFlagArray = ParsingTool.convertStringToArray(currentShowFlags, mergeDivider);
            maxLoop = newFlagArray.length;
        } else {
            outputFlagArray = ParsingTool.convertStringToArray(newShowFlags, mergeDivider);
            maxLoop = currentFlagArray.length;
        }

        for (int loopIndex = 0; loopIndex < maxLoop; ++loopIndex) {
            String currentFlag = currentFlagArray[loopIndex];
            String newFlag = newFlagArray[loopIndex];

            // Equal slots stay as they are. A differing slot becomes "2" if either side is "2",
            // otherwise "1". Example: current "0,1,2,0" and new "1,1,0" give "1" at slot 0, keep
            // "1" at slot 1, give "2" at slot 2 and keep "0" at slot 3, for "1,1,2,0".
            if (currentFlag.equals(newFlag) == false) {
                if (currentFlag.equals("2") || newFlag.equals("2")) {
                    outputFlagArray[loopIndex] = "2";
                } else {
                    outputFlagArray[loopIndex] = "1";
                }
            }
        }

        return ParsingTool.convertArrayToString(outputFlagArray, mergeDivider);
    }
}
