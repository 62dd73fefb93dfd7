package com.velveza.libraryasustorlogin.share;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.velveza.libraryasustorlogin.log.LogTool;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.ParsingTool;

import java.util.ArrayList;

public class DatabaseImporter {

    private static final String TAG = DatabaseMerger.class.getSimpleName();

    /**
     * Receives the number of rows read from the source, not the number written: if an insert step
     * throws after the query, the callback still gets the queried size.
     */
    public interface ImportCallback {
        void done(int listSize);
    }

    public void importDatabase(Context context, String packageName, final ImportCallback callback) {
        // On invalid input the callback still fires with 0, so a caller waiting on it is released;
        // only a null callback gets no notification.
        if (context == null || packageName == null || packageName.length() == 0 || callback == null) {
            LogTool.e(TAG, "import failed : context or packageName or callback is null");
            if (callback != null) {
                callback.done(0);
            }
            return;
        }
        int listSize = 0;
        try {
            ArrayList<LoginInfoEntity> list = queryData(context, packageName);

            // A null list means the query failed or its arguments were invalid. An empty list
            // still reaches all three steps: the two inserts return early on it, but
            // clearOldDatabase still issues its delete.
            if (list != null) {
                listSize = list.size();

                // Both inserts run before the source rows are deleted. If either throws, the catch
                // skips clearOldDatabase, so the old app keeps its data.
                insertToContentProvider(context, list);
                insertToRoom(context, list);
                clearOldDatabase(context, packageName);
            }
        } catch (Exception e) {
            LogTool.e(TAG, e.getMessage());
        }

        LogTool.i(TAG, "import database done");
        callback.done(listSize);
    }

    /**
     * Returns null on invalid arguments or when any row fails to read, an empty list when the
     * provider gives no cursor or zero rows, and otherwise one entity per row in cursor order.
     */
    public ArrayList<LoginInfoEntity> queryData(Context context, String packageName) {
        if (context == null || packageName == null || packageName.length() == 0) {
            LogTool.e(TAG, "import failed : context or packageName or callback is null");
            return null;
        }
        ArrayList<LoginInfoEntity> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            // The same URI is built in clearOldDatabase, so the two must change together or the
            // delete would target a different provider.
            Uri contentUri = Uri.parse("content://" + packageName + ".info.provider/login");
            cursor = contentResolver.query(contentUri, null, null, null, null);

            if (cursor == null || cursor.getCount() <= 0) {
                return list;
            }
            // getColumnIndex gives -1 for a missing column. The columns from host through
            // serverName are read without a check, while ipArray onward are read only when
            // present, so providers lacking those newer columns still import.
            int hostPlace = cursor.getColumnIndex("host");
            int accountPlace = cursor.getColumnIndex("account");
            int passwordPlace = cursor.getColumnIndex("password");
            int portPlace = cursor.getColumnIndex("port");
            int isUseHttpsPlace = cursor.getColumnIndex("isUseHttps");

            int cloudIdPlace = cursor.getColumnIndex("cloudId");
            int ddnsPlace = cursor.getColumnIndex("ddns");
            int hostIdPlace = cursor.getColumnIndex("hostId");
            int portHttpPlace = cursor.getColumnIndex("portHttp");
            int portHttpsPlace = cursor.getColumnIndex("portHttps");
            int wanIpPlace = cursor.getColumnIndex("wanIp");
            int serverNamePlace = cursor.getColumnIndex("serverName");
            int ipArrayPlace = cursor.getColumnIndex("ipArray");
            int macArrayPlace = cursor.getColumnIndex("macArray");
            int serialPlace = cursor.getColumnIndex("serial");
            int wowUserName = cursor.getColumnIndex("wowUserName");
            int wowPassword = cursor.getColumnIndex("wowPwd");
            int wowDevices = cursor.getColumnIndex("wowDevices");
            int enableWow = cursor.getColumnIndex("enableWow");

            while (cursor.moveToNext()) {
                String password = cursor.getString(passwordPlace);
                // The stored value is DES-encoded. It is decoded here and re-encoded with AES
                // below, so Room and the shared provider never receive the DES form.
                String plainPassword = ParsingTool.decodePasswordByDES(password);
                String wowPwd = wowPassword >= 0 ? cursor.getString(wowPassword) : null;
                // Decoded only when the column exists; otherwise both values stay null and
                // setWowPwd is skipped below.
                String plainWowPwd = wowPassword >= 0 ? ParsingTool.decodePasswordByDES(wowPwd) : null;

                String isUseHttpsStr = cursor.getString(isUseHttpsPlace);
                // Missing or empty text defaults to HTTPS. Otherwise Boolean.parseBoolean applies,
                // so only "true" in any letter case yields true, and a value such as "1" yields
                // false.
                boolean isUseHttps = true;
                if (isUseHttpsStr != null && isUseHttpsStr.length() > 0) {
                    isUseHttps = Boolean.parseBoolean(isUseHttpsStr);
                }

                LoginInfoEntity infoEntity = new LoginInfoEntity();
                infoEntity.setHost(cursor.getString(hostPlace));
                infoEntity.setAccount(cursor.getString(accountPlace));
                String encryptPassword = ParsingTool.encodePasswordByAES(context, plainPassword);
                infoEntity.setPassword(encryptPassword);
                infoEntity.setPort(cursor.getString(portPlace));
                // No description column is read, so every imported entry gets an empty
                // description.
                infoEntity.setDescription("");
                infoEntity.setUseHttps(isUseHttps);

                infoEntity.setCloudId(cursor.getString(cloudIdPlace));
                infoEntity.setDdns(cursor.getString(ddnsPlace));
                infoEntity.setHostId(cursor.getString(hostIdPlace));
                infoEntity.setPortHttp(cursor.getString(portHttpPlace));
                infoEntity.setPortHttps(cursor.getString(portHttpsPlace));
                infoEntity.setWanIp(cursor.getString(wanIpPlace));
                infoEntity.setServerName(cursor.getString(serverNamePlace));

                if (ipArrayPlace >= 0) {
                    infoEntity.setIpArray(cursor.getString(ipArrayPlace));
                }
                if (macArrayPlace >= 0) {
                    infoEntity.setMacArray(cursor.getString(macArrayPlace));
                }
                if (serialPlace >= 0) {
                    infoEntity.setSerial(cursor.getString(serialPlace));
                }
                if (wowUserName >= 0) {
                    infoEntity.setWowUserName(cursor.getString(wowUserName));
                }
                if (wowPassword >= 0) {
                    infoEntity.setWowPwd(plainWowPwd);
                }
                if (wowDevices >= 0) {
                    infoEntity.setWowDevices(cursor.getString(wowDevices));
                }
                if (enableWow >= 0) {
                    infoEntity.setEnableWow(cursor.getString(enableWow));
                }

                list.add(infoEntity);
            }
        } catch (Exception e) {
            LogTool.e(TAG, e.getMessage());
            // A failure on any row discards the rows already read. importDatabase then sees null
            // and neither inserts nor deletes anything.
            list = null;
        } finally {
            // The finally block also closes the cursor on the early return for an empty result.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    LogTool.e(TAG, e.getMessage());
                }
            }
        }
        return list;
    }

    private void insertToContentProvider(Context context, ArrayList<LoginInfoEntity> list) {
        if (context == null || list == null || list.size() == 0) {
            LogTool.e(TAG, "insert to Provider failed : context or login info List is null");
            return;
        }
        new DatabaseSharer().insertData(context, list);
        LogTool.i(TAG, "insert to Provider done");
    }

    private void insertToRoom(Context context, ArrayList<LoginInfoEntity> list) {
        if (context == null || list == null || list.size() == 0) {
            LogTool.e(TAG, "insert to Room failed : context or login info List is null");
            return;
        }
        LoginDatabase.getInstance(context).LoginDao().insertLoginInfo(list);
        LogTool.i(TAG, "insert to Room done");
    }

    /**
     * Performs no argument checks of its own, relying on importDatabase having validated context
     * and packageName. The delete passes no selection, so it targets the whole login path.
     */
    private void clearOldDatabase(Context context, String packageName) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            Uri contentUri = Uri.parse("content://" + packageName + ".info.provider/login");
            contentResolver.delete(contentUri, null, null);
            LogTool.i(TAG, "clear old App's Content Provider login info success!");
        } catch (Exception e) {
            LogTool.e(TAG, e.getMessage());
        }
    }
}
