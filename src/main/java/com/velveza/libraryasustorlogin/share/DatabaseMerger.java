/*
 * Reconciles login records between the shared providers of the installed apps that PackageTool
 * lists and this app's Room database. mergeDatabase runs three steps in order. First, a one-time
 * merge of every listed app's provider rows into this app's Room rows, guarded by a
 * SharedPreferences flag. Second, a pruning pass over this app's provider rows through
 * DatabaseManager.checkLoginInfo. Third, only when the sync setting parses as true, a diff that
 * brings Room in line with this app's provider. Records are matched by LoginInfoEntity equality
 * through contains, indexOf and removeAll, so the entity's equals decides which records count as
 * the same.
 */
package com.velveza.libraryasustorlogin.share;

import android.content.Context;
import android.content.SharedPreferences;

import com.velveza.libraryasustorlogin.log.LogTool;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.PackageTool;

import java.util.ArrayList;
import java.util.List;

public class DatabaseMerger {

    private static final String TAG = DatabaseMerger.class.getSimpleName();

    public interface MergeCallback {
        void done();
    }

    /**
     * On each return path the callback fires once when non-null. The call is synchronous, so
     * done() runs after all the work.
     */
    public void mergeDatabase(Context context, MergeCallback callback) {
        if (context == null || callback == null) {
            LogTool.e(TAG, "merge database failed : context or callback is null");
            if (callback != null) {
                callback.done();
            }
            return;
        }

        List<String> installedVelvezaAppPackageNameList = PackageTool.getInstalledVelvezaAppPackageNameList(context);
        if (installedVelvezaAppPackageNameList == null || installedVelvezaAppPackageNameList.size() == 0) {
            LogTool.e(TAG, "merge database failed : hasn't Velveza APP");
            callback.done();
            return;
        }

        final String SP_NAME = "PREF_NAME_MERGED_SETTING";
        final String SP_KEY = "PREF_KEY_MERGED";
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // The merged flag is set only after mergeContentProvider returns. If that step throws, the
        // flag stays false and the merge runs again on the next call. apply() writes the
        // preference asynchronously.
        if (!sharedPreferences.getBoolean(SP_KEY, false)) {
            mergeContentProvider(context, installedVelvezaAppPackageNameList);
            sharedPreferences.edit().putBoolean(SP_KEY, true).apply();
        }
        // Unlike the merge, this check runs on every call.
        checkContentProvider(context, installedVelvezaAppPackageNameList);

        // getSyncSetting returns null when no app defines the setting, and parseBoolean(null) is
        // false, so sync is skipped in that case.
        if (Boolean.parseBoolean(new DatabaseManager().getSyncSetting(context))) {
            LogTool.i(TAG, "sync setting is open.");
            mergeLoginInfo(context);
        }
        callback.done();
    }

    private void mergeContentProvider(Context context, List<String> installedVelvezaAppList) {
        if (context == null || installedVelvezaAppList == null || installedVelvezaAppList.size() == 0) {
            LogTool.e(TAG, "merge Content Provider failed : hasn't Velveza APP");
            return;
        }
        // 撈出所有的登入資料
        ArrayList<LoginInfoEntity> oldLoginInfoList = (ArrayList<LoginInfoEntity>) LoginDatabase.getInstance(context).LoginDao().getLoginInfoList();
        if (oldLoginInfoList == null) {
            oldLoginInfoList = new ArrayList<>();
        }
        if (oldLoginInfoList.size() > 0) {// 解除其他的hold，這樣才能重哪裡hold就保留狀態
            // Every existing Room record receives the same flag, built by setHoldFlag from an
            // all-zero flag list and this package name. A position belonging to another app is set
            // again only if that app's provider still returns the record in the loop below.
            String flagString = ShareDatabaseTool.setHoldFlag(context.getPackageName(), "0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0");
            LoginInfoEntity entity;
            for (int i = 0; i < oldLoginInfoList.size(); i++) {
                entity = oldLoginInfoList.get(i);
                entity.setShowFlag(flagString);// 這裡只會有自己的login info
            }
        }

        // 把各APP的登入資料合併
        String packageName = "";
        ArrayList<LoginInfoEntity> list;
        LoginInfoEntity loginInfoEntity;
        // 取得各app的login info內容重新排列
        for (int i = 0; i < installedVelvezaAppList.size(); i++) {
            packageName = installedVelvezaAppList.get(i);
            list = DatabaseController.query(context, packageName);
            if (list == null || list.size() == 0) {
                continue;
            }
            for (int j = 0; j < list.size(); j++) {
                LoginInfoEntity entity = list.get(j);
                // A matched row merges its flag into the base row through
                // ShareDatabaseTool.mergeFlag and overwrites the password, description, ports and
                // HTTPS choice, so the last listed app holding the record decides those fields. An
                // unmatched row is appended. For example, a record held by two apps but absent
                // from Room is appended from the first app and then merged with the second app's
                // copy.
                if (oldLoginInfoList.contains(entity)) {
                    loginInfoEntity = oldLoginInfoList.get(oldLoginInfoList.indexOf(entity));
                    loginInfoEntity.setShowFlag(ShareDatabaseTool.mergeFlag(entity.getShowFlag(), loginInfoEntity.getShowFlag()));
                    loginInfoEntity.setPassword(entity.getPassword());
                    loginInfoEntity.setDescription(entity.getDescription());
                    loginInfoEntity.setPort(entity.getPort());
                    loginInfoEntity.setPortHttp(entity.getPortHttp());
                    loginInfoEntity.setPortHttps(entity.getPortHttps());
                    loginInfoEntity.setUseHttps(entity.isUseHttps());
                } else {
                    oldLoginInfoList.add(entity);
                }
            }
        }
        // 把原資料加上新旗標存回去
        if (oldLoginInfoList.size() > 0) {
            DatabaseSharer databaseSharer = new DatabaseSharer();
            databaseSharer.insertData(context, oldLoginInfoList);
            LogTool.i(TAG, "total Content Provider content size : " + oldLoginInfoList.size());
        }
        LogTool.i(TAG, "merge Content Provider done.");
    }

    private void checkContentProvider(Context context, List<String> installedVelvezaAppList) {
        if (context == null || installedVelvezaAppList == null || installedVelvezaAppList.size() == 0) {
            LogTool.e(TAG, "check Content Provider failed : hasn't Velveza APP");
            return;
        }
        String thisPackageName = context.getPackageName();
        // Only this app's provider is read. Checking its rows can clear flags held by other apps
        // and delete records whose flags are all cleared.
        ArrayList<LoginInfoEntity> oldLoginInfoList = DatabaseController.query(context, thisPackageName);
        if (oldLoginInfoList == null || oldLoginInfoList.size() <= 0) {
            return;
        }
        new DatabaseManager().checkLoginInfo(context, oldLoginInfoList);
    }

    /**
     * 同步登入資訊
     */
    private void mergeLoginInfo(Context context) {
        if (context == null) {
            LogTool.e(TAG, "merge login info failed : context is null");
            return;
        }

        String thisPackageName = context.getPackageName();

        // This app's provider is the source of truth, and Room is changed to match it. A null
        // result aborts without touching Room, whereas an empty list would delete every Room
        // record.
        ArrayList<LoginInfoEntity> registeredLoginInfoList = DatabaseController.query(context, thisPackageName);
        if (registeredLoginInfoList == null) {
            LogTool.e(TAG, "merge login info failed : login info list is null");
            return;
        }

        ArrayList<LoginInfoEntity> oldLoginInfoList = (ArrayList<LoginInfoEntity>) LoginDatabase.getInstance(context).LoginDao().getLoginInfoList();
        ArrayList<LoginInfoEntity> deleteList = new ArrayList<>(oldLoginInfoList);
        ArrayList<LoginInfoEntity> updateList = new ArrayList<>(registeredLoginInfoList);
        ArrayList<LoginInfoEntity> addList = new ArrayList<>(registeredLoginInfoList);

        // Example: with Room {A,B} and the provider {B,C}, deleteList becomes {A}, addList becomes
        // {C}, and updateList becomes {B,C} minus {A} minus {C}, which is {B}.
        deleteList.removeAll(registeredLoginInfoList);
        addList.removeAll(oldLoginInfoList);
        updateList.removeAll(deleteList);
        updateList.removeAll(addList);

        // The three lists are disjoint, so each record gets exactly one of delete, add or update.
        deleteData(context, deleteList);
        addData(context, addList);
        updateData(context, updateList);
    }

    /**
     * 刪除資料
     */
    private void deleteData(Context context, ArrayList<LoginInfoEntity> deleteList) {
        if (context == null || deleteList == null) {
            LogTool.e(TAG, "delete login info failed : context or login info list is null");
            return;
        }
        if (deleteList.size() <= 0) {
            LogTool.i(TAG, "no login info needs to be deleted");
            return;
        }
        LoginInfoEntity infoEntity;
        for (int i = 0; i < deleteList.size(); i++) {
            infoEntity = deleteList.get(i);
            LogTool.i(TAG, "delete login info : " + infoEntity.getHostId() + "/" + infoEntity.getAccount());
            // Rows are deleted by account and hostId rather than by the whole entity, so the Room
            // row sharing those two values is the one removed.
            LoginDatabase.getInstance(context).LoginDao().deleteLoginInfo(infoEntity.getAccount(), infoEntity.getHostId());
        }
    }

    /**
     * 新增資料
     */
    private void addData(Context context, ArrayList<LoginInfoEntity> addList) {
        if (context == null || addList == null) {
            LogTool.e(TAG, "add login info failed : context or login info list is null");
            return;
        }
        if (addList.size() <= 0) {
            LogTool.i(TAG, "no login info needs to be added");
            return;
        }
        LogTool.i(TAG, "add login info size : " + addList.size());
        LoginDatabase.getInstance(context).LoginDao().insertLoginInfo(addList);

        DatabaseSharer databaseSharer = new DatabaseSharer();
        // After the insert, DatabaseSharer.updateFlagToHold is called with the same records.
        databaseSharer.updateFlagToHold(context, addList);
    }

    /**
     * 更新資料
     */
    private void updateData(Context context, ArrayList<LoginInfoEntity> updateList) {
        if (context == null || updateList == null) {
            LogTool.e(TAG, "update login info failed : context or login info list is null");
            return;
        }
        if (updateList.size() <= 0) {
            LogTool.i(TAG, "no login info needs to be updated");
            return;
        }
        LoginInfoEntity infoEntity;
        for (int i = 0; i < updateList.size(); i++) {
            infoEntity = updateList.get(i);
            LogTool.i(TAG, "update login info : " + infoEntity.getHostId() + "/" + infoEntity.getAccount());
            infoEntity.setPassport("");
            // Each field of the provider's copy is passed individually, so the Room row takes the
            // provider's values for every listed column.
            LoginDatabase.getInstance(context).LoginDao().updateLoginInfo(infoEntity.getHost(), infoEntity.getAccount(), infoEntity.getPassword(), infoEntity.getHostId(),
                    infoEntity.getPort(), infoEntity.getDescription(), infoEntity.isUseHttps(), infoEntity.getIsAdministrators(), infoEntity.getIsAdminGroup(),
                    infoEntity.getEnableWow(), infoEntity.getVersion(), infoEntity.getSerial(), infoEntity.getModel(), infoEntity.getPlatform(), infoEntity.getServerName(),
                    infoEntity.getIpArray(), infoEntity.getMacArray(), infoEntity.getOsBit(), infoEntity.getChassis(), infoEntity.getHasLcm(), infoEntity.getHasLastState(),
                    infoEntity.getHasMyArchive(), infoEntity.getHasOtBackup(), infoEntity.getCanHotPlug(), infoEntity.getCanSuspend(), infoEntity.getSataPort(), infoEntity.getSataBay(),
                    infoEntity.getLanPort(), infoEntity.getIsFromLocal(), infoEntity.getIdentifyMessage(), infoEntity.getIdentifyPassport(), infoEntity.getIsLocal(), infoEntity.getWowUserName(),
                    infoEntity.getWowPwd(), infoEntity.getWowDevices(), infoEntity.getDdns(), infoEntity.getWanIp(), infoEntity.getCloudId(), infoEntity.getPortHttp(), infoEntity.getPortHttps());
        }
        LogTool.i(TAG, "update login info size : " + updateList.size());
    }
}
