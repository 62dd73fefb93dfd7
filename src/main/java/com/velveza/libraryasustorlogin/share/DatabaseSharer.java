/*
 * Copies login-info records into the shared databases of every package name that
 * PackageTool.getInstalledVelvezaAppPackageNameList returns, using DatabaseController's
 * per-package insert, update and delete. Each public method checks its arguments and that package
 * list, logs and returns early on null or empty input, then loops over the records and over the
 * packages. Inserts are upserts: an update is tried first, and a row is inserted only when nothing
 * matched. The flag methods read the stored showFlag through ShareDatabaseTool, derive a new one,
 * set it on the entity and push only that column. The field updaters build a chosen subset of
 * columns and send it to every package through the private update.
 */
package com.velveza.libraryasustorlogin.share;

import android.content.ContentValues;
import android.content.Context;

import com.velveza.libraryasustorlogin.log.LogTool;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.PackageTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state besides the static TAG, so a new instance is as good as a reused one.
 */
public class DatabaseSharer {

    private static final String TAG = "DatabaseSharer";

    /**
     * For each entity, the flag is worked out once, the row values are packed once, and that same
     * ContentValues object is then upserted into every package. This keeps all packages on
     * identical data for that entity. With 2 entities and 3 packages, this makes 2 flag lookups
     * and 6 upserts.
     */
    public void insertData(Context context, ArrayList<LoginInfoEntity> loginInfoList) {

        if (context == null || loginInfoList == null || loginInfoList.size() == 0) {
            LogTool.e(TAG, "insert login info failed : context or login info list is null");
            return;
        }

        List<String> velvezaAppList = PackageTool.getInstalledVelvezaAppPackageNameList(context);

        if (velvezaAppList == null || velvezaAppList.size() <= 0) {
            LogTool.e(TAG, "insert login info failed : hasn't Velveza APP");
            return;
        }

        for (int i = 0; i < loginInfoList.size(); i++) {
            LoginInfoEntity loginInfo = loginInfoList.get(i);

            // Get flag and renew flag if necessary; a flag the entity brings (the merge's) is kept
            String previousFlag = ShareDatabaseTool.getFlagFromContentProvider(context, context.getPackageName(), loginInfo);
            // Unlike the single-entity overload, an entity that already carries a showFlag skips
            // the looked-up previous flag. Either way, the result still goes through setHoldFlag
            // with this app's own package name.
            String flag = ShareDatabaseTool.setHoldFlag(context.getPackageName(), loginInfo.getShowFlag() != null ? loginInfo.getShowFlag() : previousFlag);
            // The entity is changed before packing so the packed values come from the updated
            // object. The caller's list also keeps the new flag afterwards.
            loginInfo.setShowFlag(flag);

            ContentValues loginInfoValue = ShareDatabaseTool.packageLoginInfoContentValues(loginInfo);

            for (int j = 0; j < velvezaAppList.size(); j++) {
                String packageName = velvezaAppList.get(j);
                insertData(context, packageName, loginInfo, loginInfoValue);
            }
        }
    }

    /**
     * Same flow as the list overload for one entity. The difference is that setHoldFlag always
     * starts from the flag read from this app's own provider, so a flag already on the entity is
     * overwritten.
     */
    public void insertData(Context context, LoginInfoEntity loginInfo) {

        if (context == null || loginInfo == null) {
            LogTool.e(TAG, "insert login info failed : context or login info is null");
            return;
        }

        List<String> velvezaAppList = PackageTool.getInstalledVelvezaAppPackageNameList(context);

        if (velvezaAppList == null || velvezaAppList.size() <= 0) {
            LogTool.e(TAG, "insert login info failed : hasn't Velveza APP");
            return;
        }

        // Get flag and renew flag if necessary
        String previousFlag = ShareDatabaseTool.getFlagFromContentProvider(context, context.getPackageName(), loginInfo);
        String flag = ShareDatabaseTool.setHoldFlag(context.getPackageName(), previousFlag);
        loginInfo.setShowFlag(flag);

        ContentValues loginInfoValue = ShareDatabaseTool.packageLoginInfoContentValues(loginInfo);

        for (int j = 0; j < velvezaAppList.size(); j++) {
            String packageName = velvezaAppList.get(j);
            insertData(context, packageName, loginInfo, loginInfoValue);
        }
    }

    /**
     * Upsert into one package: DatabaseController.update returns a row count, and only a count of
     * zero or less leads to insert. Callers pass the entity and values already packed from it, so
     * the update's match and the inserted row describe the same record.
     */
    public void insertData(Context context, String packageName, LoginInfoEntity loginInfo, ContentValues loginInfoValue) {

        if (context == null || packageName == null || loginInfo == null || loginInfoValue == null) {
            LogTool.e(TAG, "insert login info failed : context or login info or packageName or login Info ContentValues is null");
            return;
        }

        // Example: if package A already holds this host/account, the count is 1 and no insert
        // runs. If package B lacks it, the count is 0 and the packed row is inserted, so both
        // packages hold it afterwards. The done log follows either path.
        int count = DatabaseController.update(context, packageName, loginInfo, loginInfoValue);

        if (count <= 0)
            DatabaseController.insert(context, packageName, loginInfoValue);

        LogTool.i(TAG, "insert login info done : " + packageName + " " + loginInfo.getHostId() + "/"  + loginInfo.getAccount());
    }

    /**
     * Entities form the outer loop and packages the inner one, so each entity is deleted from
     * every package in turn. With 2 entities and 3 packages, this makes 6 delete calls, each
     * logged.
     */
    public void deleteData(Context context, ArrayList<LoginInfoEntity> loginInfoList) {

        if (context == null || loginInfoList == null || loginInfoList.size() == 0) {
            LogTool.e(TAG, "delete login info failed : context or login info list is null");
            return;
        }

        List<String> velvezaAppList = PackageTool.getInstalledVelvezaAppPackageNameList(context);

        if (velvezaAppList == null || velvezaAppList.size() <= 0) {
            LogTool.e(TAG, "delete login info failed : hasn't Velveza APP");
            return;
        }

        for (int i = 0; i < loginInfoList.size(); i++) {
            LoginInfoEntity loginInfo = loginInfoList.get(i);

            for (int j = 0; j < velvezaAppList.size(); j++) {
                String packageName = velvezaAppList.get(j);
                DatabaseController.delete(context, packageName, loginInfo);
                LogTool.i(TAG, "delete login info done : " + packageName + " " + loginInfo.getHostId() + "/" + loginInfo.getAccount());
            }
        }
    }

    /**
     * Deletes one entity from every package. No flag is read or changed before deleting.
     */
    public void deleteData(Context context, LoginInfoEntity loginInfo) {

        if (context == null || loginInfo == null) {
            LogTool.e(TAG, "delete login info failed : context or login info is null");
            return;
        }

        List<String> velvezaAppList = PackageTool.getInstalledVelvezaAppPackageNameList(context);

        if (velvezaAppList == null || velvezaAppList.size() <= 0) {
            LogTool.e(TAG, "delete login info failed : hasn't Velveza APP");
            return;
        }

        for (int i = 0; i < velvezaAppList.size(); i++) {
            String packageName = velvezaAppList.get(i);
            DatabaseController.delete(context, packageName, loginInfo);
            LogTool.i(TAG, "delete login info done : " + packageName + " " + loginInfo.getHostId() + "/" + loginInfo.getAccount());
        }
    }

    /**
     * For each entity, this reads the stored flag through the overload that takes no package name
     * and derives a new one with setNoHeldFlag for this app's package. It then writes only
     * showFlag to every package. Any entity whose flag changed is also mutated in the caller's
     * list.
     */
    public void updateFlagToNoHeld(Context context, ArrayList<LoginInfoEntity> loginInfoList) {

        if (context == null || loginInfoList == null || loginInfoList.size() == 0) {
            LogTool.e(TAG, "update flag to no held failed : context or login info list is null");
            return;
        }

        List<String> velvezaAppList = PackageTool.getInstalledVelvezaAppPackageNameList(context);

        if (velvezaAppList == null || velvezaAppList.size() <= 0) {
            LogTool.e(TAG, "update flag failed : hasn't Velveza APP");
            return;
        }

        for (int i = 0; i < loginInfoList.size(); i++) {
            LoginInfoEntity loginInfo = loginInfoList.get(i);

            // Get flag and renew flag if necessary
            String previousFlag = ShareDatabaseTool.getFlagFromContentProvider(context, loginInfo);
            // setNoHeldFlag takes this app's package name, so the change is made relative to this
            // app's own entry in the flag.
            String flag = ShareDatabaseTool.setNoHeldFlag(context.getPackageName(), previousFlag);
            loginInfo.setShowFlag(flag);

            // The package list looked up once above is reused for every entity instead of being
            // fetched again per record.
            updateFlag(context, velvezaAppList, loginInfo);

            // A new DatabaseManager is created per entity. checkLoginInfo runs only after
            // updateFlag has written the new flag to every package, so any decision it makes sees
            // the changed flag.
            DatabaseManager databaseManager = new DatabaseManager();
            databaseManager.checkLoginInfo(context, loginInfo);
        }

        LogTool.i(TAG, "update flag to no held done");
    }

    /**
     * Mirrors updateFlagToNoHeld but derives the flag with setHoldFlag and does not run
     * checkLoginInfo afterwards.
     */
    public void updateFlagToHold(Context context, ArrayList<LoginInfoEntity> loginInfoList) {

        if (context == null || loginInfoList == null || loginInfoList.size() == 0) {
            LogTool.e(TAG, "update flag to hold failed : context or login info list is null");
            return;
        }

        List<String> velvezaAppList = PackageTool.getInstalledVelvezaAppPackageNameList(context);

        if (velvezaAppList == null || velvezaAppList.size() <= 0) {
            LogTool.e(TAG, "update flag failed : hasn't Velveza APP");
            return;
        }

        for (int i = 0; i < loginInfoList.size(); i++) {
            LoginInfoEntity loginInfo = loginInfoList.get(i);

            // Get flag and renew flag if necessary
            String previousFlag = ShareDatabaseTool.getFlagFromContentProvider(context, loginInfo);
            String flag = ShareDatabaseTool.setHoldFlag(context.getPackageName(), previousFlag);
            loginInfo.setShowFlag(flag);

            updateFlag(context, velvezaAppList, loginInfo);
        }

        LogTool.i(TAG, "update flag to hold done");
    }

    /**
     * Writes only the showFlag column, taking its value from the entity, so callers must set the
     * flag on the entity before calling. The package list comes from the caller rather than being
     * looked up here.
     */
    public void updateFlag(Context context, List<String> velvezaAppList, LoginInfoEntity loginInfo) {

        if (context == null || loginInfo == null) {
            LogTool.e(TAG, "update flag failed : context or login info or flag is null");
            return;
        }
        if (velvezaAppList == null || velvezaAppList.size() == 0) {
            LogTool.e(TAG, "update flag failed : hasn't Velveza APP");
            return;
        }

        // Only showFlag is put, so every other column in each package's row stays as it was. A
        // null flag is written as null.
        ContentValues cv = new ContentValues();
        cv.put("showFlag", loginInfo.getShowFlag());

        for (int i = 0; i < velvezaAppList.size(); i++) {
            String packageName = velvezaAppList.get(i);
            // Goes through the no-insert update, so a package with no matching row gets no flag
            // and no new row.
            update(context, packageName, loginInfo, cv);
        }

        LogTool.i(TAG, "update flag done");
    }

    /**
     * Rewrites the connection and device-description columns. It leaves showFlag, cloudId, ddns,
     * wanIp, portHttp, portHttps and the wow columns untouched, since the dedicated updaters below
     * own those.
     */
    public void updateData(Context context, LoginInfoEntity loginInfo) {

        if (context == null || loginInfo == null) {
            LogTool.e(TAG, "update login info failed : context or login info is null");
            return;
        }

        ContentValues cv = new ContentValues();
        cv.put("host", loginInfo.getHost());
        cv.put("account", loginInfo.getAccount());
        cv.put("password", loginInfo.getPassword());
        cv.put("hostId", loginInfo.getHostId());
        cv.put("port", loginInfo.getPort());
        cv.put("description", loginInfo.getDescription());
        cv.put("isUseHttps", loginInfo.isUseHttps());
        cv.put("identifyMessage", loginInfo.getIdentifyMessage());
        cv.put("identifyPassport", loginInfo.getIdentifyPassport());
        cv.put("isAdministrators", loginInfo.getIsAdministrators());
        cv.put("isAdminGroup", loginInfo.getIsAdminGroup());
        cv.put("enableWow", loginInfo.getEnableWow());
        cv.put("version", loginInfo.getVersion());
        cv.put("serial", loginInfo.getSerial());
        cv.put("model", loginInfo.getModel());
        cv.put("platform", loginInfo.getPlatform());
        cv.put("serverName", loginInfo.getServerName());
        cv.put("ipArray", loginInfo.getIpArray());
        cv.put("macArray", loginInfo.getMacArray());
        // Keys are column names in the shared table and must match it exactly. This one is spelled
        // osbit, unlike the getter name.
        cv.put("osbit", loginInfo.getOsBit());
        cv.put("chassis", loginInfo.getChassis());
        cv.put("hasLcm", loginInfo.getHasLcm());
        cv.put("hasLastState", loginInfo.getHasLastState());
        cv.put("hasMyArchive", loginInfo.getHasMyArchive());
        cv.put("hasOtBackup", loginInfo.getHasOtBackup());
        cv.put("canHotPlug", loginInfo.getCanHotPlug());
        cv.put("canSuspend", loginInfo.getCanSuspend());
        cv.put("sataPort", loginInfo.getSataPort());
        cv.put("sataBay", loginInfo.getSataBay());
        cv.put("lanPort", loginInfo.getLanPort());
        cv.put("isFromLocal", loginInfo.getIsFromLocal());

        update(context, loginInfo, cv);

        LogTool.i(TAG, "update login info done");
    }

    /**
     * Touches only the four columns a user edits: password, description, port and HTTPS use. The
     * device and flag columns keep their stored values.
     */
    public void updateEditData(Context context, LoginInfoEntity loginInfo) {

        if (context == null || loginInfo == null) {
            LogTool.e(TAG, "update user edit failed : context or login info is null");
            return;
        }

        ContentValues cv = new ContentValues();
        cv.put("password", loginInfo.getPassword());
        cv.put("description", loginInfo.getDescription());
        cv.put("port", loginInfo.getPort());
        cv.put("isUseHttps", loginInfo.isUseHttps());

        update(context, loginInfo, cv);

        LogTool.i(TAG, "update user edit done");
    }

    /**
     * Each single-purpose updater, from here down to updateWow, puts only its own columns. This
     * stops one change from overwriting data another updater wrote.
     */
    public void updateCloudId(Context context, LoginInfoEntity loginInfo) {

        if (context == null || loginInfo == null) {
            LogTool.e(TAG, "update Cloud ID failed : context or login info is null");
            return;
        }

        ContentValues cv = new ContentValues();
        cv.put("cloudId", loginInfo.getCloudId());

        update(context, loginInfo, cv);

        LogTool.i(TAG, "update Cloud ID done");
    }

    public void updateDdns(Context context, LoginInfoEntity loginInfo) {

        if (context == null || loginInfo == null) {
            LogTool.e(TAG, "update DDNS failed : context or login info is null");
            return;
        }

        ContentValues cv = new ContentValues();
        cv.put("ddns", loginInfo.getDdns());

        update(context, loginInfo, cv);

        LogTool.i(TAG, "update DDNS done");
    }

    public void updateWanIp(Context context, LoginInfoEntity loginInfo) {

        if (context == null || loginInfo == null) {
            LogTool.e(TAG, "update WAN IP failed : context or login info is null");
            return;
        }

        ContentValues cv = new ContentValues();
        cv.put("wanIp", loginInfo.getWanIp());

        update(context, loginInfo, cv);

        LogTool.i(TAG, "update WAN IP done");
    }

    /**
     * Updates both HTTP and HTTPS port columns together in one call per package.
     */
    public void updateGeneral(Context context, LoginInfoEntity loginInfo) {

        if (context == null || loginInfo == null) {
            LogTool.e(TAG, "update General failed : context or login info is null");
            return;
        }

        ContentValues cv = new ContentValues();
        cv.put("portHttp", loginInfo.getPortHttp());
        cv.put("portHttps", loginInfo.getPortHttps());

        update(context, loginInfo, cv);

        LogTool.i(TAG, "update General done");
    }

    /**
     * Updates the three wow columns together so the user name, password and device list stay
     * consistent within each package.
     */
    public void updateWow(Context context, LoginInfoEntity loginInfo) {

        if (context == null || loginInfo == null) {
            LogTool.e(TAG, "update WOW failed : context or login info is null");
            return;
        }

        ContentValues cv = new ContentValues();
        cv.put("wowUserName", loginInfo.getWowUserName());
        cv.put("wowPwd", loginInfo.getWowPwd());
        cv.put("wowDevices", loginInfo.getWowDevices());

        update(context, loginInfo, cv);

        LogTool.i(TAG, "update WOW done");
    }

    /**
     * Looks up the package list on every call and applies an update only. Unlike insertData, a
     * package with no matching row is left without the record, and the returned count is ignored.
     */
    private void update(Context context, LoginInfoEntity loginInfo, ContentValues cv) {

        if (context == null || loginInfo == null || cv == null) {
            LogTool.e(TAG, "update failed : context or login info or contentValues is null");
            return;
        }

        List<String> velvezaAppList = PackageTool.getInstalledVelvezaAppPackageNameList(context);

        if (velvezaAppList == null || velvezaAppList.size() == 0) {
            LogTool.e(TAG, "update failed : hasn't Velveza APP");
            return;
        }

        for (int i = 0; i < velvezaAppList.size(); i++) {
            String packageName = velvezaAppList.get(i);
            DatabaseController.update(context, packageName, loginInfo, cv);
            LogTool.i(TAG, "update done : " + packageName + " " + loginInfo.getHostId() + "/" + loginInfo.getAccount());
        }
    }

    /**
     * The per-package form used by updateFlag. It needs a package name already chosen by the
     * caller and, like the other update, never inserts.
     */
    private void update(Context context, String packageName, LoginInfoEntity loginInfo, ContentValues cv) {

        if (context == null || packageName == null|| loginInfo == null || cv == null) {
            LogTool.e(TAG, "update failed : context or packageName or login info or contentValues is null");
            return;
        }

        DatabaseController.update(context, packageName, loginInfo, cv);
        LogTool.i(TAG, "update done : " + packageName + " " + loginInfo.getHostId() + "/" + loginInfo.getAccount());
    }
}
