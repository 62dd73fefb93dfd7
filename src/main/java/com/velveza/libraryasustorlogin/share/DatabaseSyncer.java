/*
 * Keeps login records matching across this app's content provider and the provider of each package
 * that PackageTool.getVelvezaAppPackageName returns. Each write goes first under this app's own
 * package name and then under each listed package. Visibility is held in a comma-separated
 * showFlag string that ShareDatabaseTool adjusts for the calling package. Hiding deletes the
 * record everywhere once ShareDatabaseTool reports the whole flag as hidden; otherwise only the
 * new flag is written. The public methods return quietly on a null context or entity, and the
 * field-group updates all share the private update fan-out.
 */
package com.velveza.libraryasustorlogin.share;

import android.content.ContentValues;
import android.content.Context;

import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.PackageTool;

import java.util.ArrayList;
import java.util.List;

public class DatabaseSyncer {
    public void insertData(Context context, LoginInfoEntity infoEntity) {
        if (context == null || infoEntity == null) {
            return;
        }

        // Starts from the flag already stored in this app's own provider, so slots set earlier
        // carry over. With no stored record it falls back to sixteen zero slots.
        String flag = getFlagFromContentProvider(context, context.getPackageName(), infoEntity);
        if (flag == null) {
            flag = "0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0";
        }

        // setShowFlag gets this app's package name along with the flag, and its result is written
        // unchanged to every provider.
        flag = ShareDatabaseTool.setShowFlag(context.getPackageName(), flag);
        ContentValues contentValues = ShareDatabaseTool.packageContentValues(infoEntity);
        ContentValues cvFlag = new ContentValues();
        cvFlag.put("showFlag", flag);

        // The update after the insert writes the computed showFlag in each provider, first in this
        // app's and then in each listed package's.
        DatabaseController.insert(context, context.getPackageName(), contentValues);
        DatabaseController.update(context, context.getPackageName(), infoEntity, cvFlag);

        // A null or empty package list limits the write to this app's own provider; update and
        // deleteData follow the same rule.
        List<String> packageList = PackageTool.getVelvezaAppPackageName(context);
        if (packageList != null && packageList.size() > 0) {
            for (String packageName : packageList) {
                DatabaseController.insert(context, packageName, contentValues);
                DatabaseController.update(context, packageName, infoEntity, cvFlag);
            }
        }
    }

    public void hideData(Context context, ArrayList<LoginInfoEntity> datas) {
        // An empty list returns at once, and each entry is handled on its own by the single-entity
        // overload.
        if (context == null || datas == null || datas.size() == 0) {
            return;
        }

        for (LoginInfoEntity info : datas) {
            hideData(context, info);
        }
    }

    public void hideData(Context context, LoginInfoEntity infoEntity) {
        if (context == null || infoEntity == null) {
            return;
        }

        String flag = getFlagFromContentProvider(context, context.getPackageName(), infoEntity);
        // A record with no stored flag, or an empty one, is left untouched, unlike insertData,
        // which supplies a default.
        if (flag == null || flag.length() == 0) {
            return;
        }

        flag = ShareDatabaseTool.setUserHideFlag(context.getPackageName(), flag);
        boolean isAllSame = ShareDatabaseTool.checkAllFlagIsHide(flag);
        // When ShareDatabaseTool reports the whole flag as hidden, the record is deleted from
        // every provider instead of being kept with an all-hidden flag.
        if (isAllSame) {
            deleteData(context, infoEntity);

        } else {
            updateFlag(context, infoEntity, flag);
        }
    }

    public void deleteData(Context context, LoginInfoEntity infoEntity) {
        if (context == null || infoEntity == null) {
            return;
        }

        // Deletes the matching record from this app's provider and then from each listed package's
        // provider.
        DatabaseController.delete(context, context.getPackageName(), infoEntity);
        List<String> packageList = PackageTool.getVelvezaAppPackageName(context);
        if (packageList != null && packageList.size() > 0) {
            for (String packageName : packageList) {
                DatabaseController.delete(context, packageName, infoEntity);
            }
        }
    }

    public void updateFlagToShow(Context context, ArrayList<LoginInfoEntity> datas) {
        // Unlike the hideData batch form, an empty list is not rejected up front; the loop simply
        // does nothing.
        if (context == null || datas == null) {
            return;
        }

        for (LoginInfoEntity info : datas) {
            updateFlagToShow(context, info);
        }
    }

    /**
     * Starts from the flag stored in this app's provider, falling back to the flag held on the
     * entity when no stored flag is found.
     */
    public void updateFlagToShow(Context context, LoginInfoEntity infoEntity) {
        if (context == null || infoEntity == null) {
            return;
        }

        String flag = getFlagFromContentProvider(context, context.getPackageName(), infoEntity);
        if (flag == null) {
            flag = infoEntity.getShowFlag();
        }
        // If the resulting flag is null or empty, updateFlag returns without writing anything.
        flag = ShareDatabaseTool.setShowFlag(context.getPackageName(), flag);
        updateFlag(context, infoEntity, flag);
    }

    public void updateFlag(Context context, LoginInfoEntity infoEntity, String flag) {
        // Writes the flag string as given, without merging it with what each provider already
        // stores, so callers must pass a flag already adjusted for this package.
        if (context == null || infoEntity == null || flag == null || flag.length() == 0) {
            return;
        }

        ContentValues cvFlag = new ContentValues();
        cvFlag.put("showFlag", flag);
        update(context, infoEntity, cvFlag);
    }

    public void updateData(Context context, LoginInfoEntity infoEntity) {
        if (context == null || infoEntity == null) {
            return;
        }

        // Copies the full set of server and capability fields. cloudId, ddns, wanIp,
        // portHttp/portHttps, the wow credentials and showFlag are not included; each has its own
        // update method.
        ContentValues cv = new ContentValues();
        cv.put("host", infoEntity.getHost());
        cv.put("account", infoEntity.getAccount());
        cv.put("password", infoEntity.getPassword());
        cv.put("hostId", infoEntity.getHostId());
        cv.put("port", infoEntity.getPort());
        cv.put("description", infoEntity.getDescription());
        cv.put("isUseHttps", infoEntity.isUseHttps());
        cv.put("identifyMessage", infoEntity.getIdentifyMessage());
        cv.put("identifyPassport", infoEntity.getIdentifyPassport());
        cv.put("isAdministrators", infoEntity.getIsAdministrators());
        cv.put("isAdminGroup", infoEntity.getIsAdminGroup());
        cv.put("enableWow", infoEntity.getEnableWow());
        cv.put("version", infoEntity.getVersion());
        cv.put("serial", infoEntity.getSerial());
        cv.put("model", infoEntity.getModel());
        cv.put("platform", infoEntity.getPlatform());
        cv.put("serverName", infoEntity.getServerName());
        cv.put("ipArray", infoEntity.getIpArray());
        cv.put("macArray", infoEntity.getMacArray());
        cv.put("osbit", infoEntity.getOsBit());
        cv.put("chassis", infoEntity.getChassis());
        cv.put("hasLcm", infoEntity.getHasLcm());
        cv.put("hasLastState", infoEntity.getHasLastState());
        cv.put("hasMyArchive", infoEntity.getHasMyArchive());
        cv.put("hasOtBackup", infoEntity.getHasOtBackup());
        cv.put("canHotPlug", infoEntity.getCanHotPlug());
        cv.put("canSuspend", infoEntity.getCanSuspend());
        cv.put("sataPort", infoEntity.getSataPort());
        cv.put("sataBay", infoEntity.getSataBay());
        cv.put("lanPort", infoEntity.getLanPort());
        cv.put("isFromLocal", infoEntity.getIsFromLocal());
        update(context, infoEntity, cv);
    }

    public void updateEditData(Context context, LoginInfoEntity infoEntity) {
        if (context == null || infoEntity == null) {
            return;
        }

        // Writes only these four columns and leaves the rest of each stored record as it was.
        ContentValues cv = new ContentValues();
        cv.put("password", infoEntity.getPassword());
        cv.put("description", infoEntity.getDescription());
        cv.put("port", infoEntity.getPort());
        cv.put("isUseHttps", infoEntity.isUseHttps());
        update(context, infoEntity, cv);
    }

    public void updateCloudId(Context context, LoginInfoEntity infoEntity) {
        if (context == null || infoEntity == null) {
            return;
        }

        ContentValues cv = new ContentValues();
        cv.put("cloudId", infoEntity.getCloudId());
        update(context, infoEntity, cv);
    }

    public void updateDdns(Context context, LoginInfoEntity infoEntity) {
        if (context == null || infoEntity == null) {
            return;
        }

        ContentValues cv = new ContentValues();
        cv.put("ddns", infoEntity.getDdns());
        update(context, infoEntity, cv);
    }

    public void updateWanIp(Context context, LoginInfoEntity infoEntity) {
        if (context == null || infoEntity == null) {
            return;
        }

        ContentValues cv = new ContentValues();
        cv.put("wanIp", infoEntity.getWanIp());
        update(context, infoEntity, cv);
    }

    public void updateGeneral(Context context, LoginInfoEntity infoEntity) {
        if (context == null || infoEntity == null) {
            return;
        }

        // Like the other field-group updates, this sends only its own columns, so a call does not
        // overwrite columns that other methods maintain.
        ContentValues cv = new ContentValues();
        cv.put("portHttp", infoEntity.getPortHttp());
        cv.put("portHttps", infoEntity.getPortHttps());
        update(context, infoEntity, cv);
    }

    public void updateWow(Context context, LoginInfoEntity infoEntity) {
        if (context == null || infoEntity == null) {
            return;
        }

        ContentValues cv = new ContentValues();
        cv.put("wowUserName", infoEntity.getWowUserName());
        cv.put("wowPwd", infoEntity.getWowPwd());
        cv.put("wowDevices", infoEntity.getWowDevices());
        update(context, infoEntity, cv);
    }

    private void update(Context context, LoginInfoEntity infoEntity, ContentValues cv) {
        // This has no null check of its own; every caller has already rejected a null context or
        // entity. The same ContentValues instance is reused for every provider, and this app's
        // package is written first.
        DatabaseController.update(context, context.getPackageName(), infoEntity, cv);
        List<String> packageList = PackageTool.getVelvezaAppPackageName(context);
        if (packageList != null && packageList.size() > 0) {
            for (String packageName : packageList) {
                DatabaseController.update(context, packageName, infoEntity, cv);
            }
        }
    }

    private String getFlagFromContentProvider(Context context, String packageName, LoginInfoEntity infoEntity) {
        // Returns null both when no matching record exists and when its showFlag is null, so
        // callers cannot tell the two apart. Every caller here passes this app's own package name,
        // so the flag is always read from this app's provider.
        LoginInfoEntity entity = DatabaseController.query(context, packageName, infoEntity);
        if (entity != null && entity.getShowFlag() != null) {
            return entity.getShowFlag();

        } else {
            return null;
        }
    }
}
