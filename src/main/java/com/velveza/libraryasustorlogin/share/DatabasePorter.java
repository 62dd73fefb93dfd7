/*
 * Migrates saved server logins from the old SQLite server-list table into the newer stores.
 * moveData reads every row through getServerListData, which turns each row into a LoginInfoEntity.
 * It hands that same list first to the content-provider sharer and then to the Room login DAO, and
 * finally deletes all rows from the old table. Completion is reported only through
 * PorterCallback.done(). That call is made whenever the callback is non-null and nothing throws,
 * whether or not any data moved.
 */
package com.velveza.libraryasustorlogin.share;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velveza.libraryasustorlogin.log.LogTool;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.login.database.ServerListDB;
import com.velveza.libraryasustorlogin.utilities.ParsingTool;

import java.util.ArrayList;

/**
 * Holds no fields, so each moveData call works only on what it reads from the old table at that
 * moment.
 */
public class DatabasePorter {

    private static final String TAG = "DatabasePorter";

    /**
     * done() carries no result, so a skipped move and a finished move look the same to the caller;
     * only the log tells them apart.
     */
    public interface PorterCallback {
        void done();
    }

    // Moves the old server list into the content provider and Room, then clears the old table
    public void moveData(Context context, PorterCallback callback) {
        // With a null callback there is nobody to notify, so the method just returns; with a null
        // context but a callback, done() is still called so the caller is not left waiting.
        if (context == null || callback == null) {
            LogTool.e(TAG, "move database failed : context or callback is null");
            if (callback != null) {
                callback.done();
                return;
            }
            return;
        }
        ArrayList<LoginInfoEntity> loginInfoList = getServerListData(context);
        // Null means the read threw; an empty table gives an empty list instead, which passes this
        // check.
        if (loginInfoList == null) {
            LogTool.e(TAG, "move database failed : read old server list failed");
            callback.done();
            return;
        }
        // An exception thrown by either insert escapes before clearDatabase runs, so the old rows
        // stay in place and done() is not reached.
        insertToContentProvider(context, loginInfoList);
        insertToRoom(context, loginInfoList);
        // The clear runs last, after both inserts have been attempted. For an empty table both
        // inserts return early and this delete simply removes nothing.
        clearDatabase(context);
        LogTool.i(TAG, "move database done");
        // Reached only when the read completed; a failed read returns null and leaves the old
        // table untouched.
        callback.done();
    }

    // Reads the old server list; the login password is re-encoded from DES to AES
    private ArrayList<LoginInfoEntity> getServerListData(Context context) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        if (context == null) {
            LogTool.e(TAG, "get server list failed : context is null");
        }
        // This list is built up row by row and returned on success; the catch below returns null
        // rather than a partly filled list.
        ArrayList<LoginInfoEntity> loginInfoList = new ArrayList<>();
        try {
            database = new ServerListDB(context).getReadableDatabase();
            cursor = database.rawQuery("SELECT * FROM SERVER_LIST_TABLE", null);
            // A null or zero-row cursor skips the loop, so the method returns the empty list.
            if (cursor != null && cursor.getCount() > 0) {
                int nameIndex = cursor.getColumnIndex("_name");
                int accountIndex = cursor.getColumnIndex("_account");
                int passwordIndex = cursor.getColumnIndex("_password");
                int portIndex = cursor.getColumnIndex("_port");
                int useHttpsIndex = cursor.getColumnIndex("_forceSSL");
                int ddnsIndex = cursor.getColumnIndex("_ddns");
                int hostIdIndex = cursor.getColumnIndex("_macAddr");
                int portHttpIndex = cursor.getColumnIndex("_port_http");
                int portHttpsIndex = cursor.getColumnIndex("_port_https");
                int wanIpIndex = cursor.getColumnIndex("_wanIp");
                int serverNameIndex = cursor.getColumnIndex("_serverName");
                int ipArrayIndex = cursor.getColumnIndex("_ipArray");
                int macArrayIndex = cursor.getColumnIndex("_macArray");
                int serialIndex = cursor.getColumnIndex("_serial");
                int womUserNameIndex = cursor.getColumnIndex("_wow_username");
                int womPasswordIndex = cursor.getColumnIndex("_wow_pwd");
                int womDevicesIndex = cursor.getColumnIndex("_wow_devices");
                int enableWowIndex = cursor.getColumnIndex("_enable_wow");
                // Column indexes are looked up once above, and the loop reuses them for every row.
                while (cursor.moveToNext()) {
                    // Passwords are DES-decoded here first, so plain text is available for
                    // re-encoding further down.
                    String password = ParsingTool.decodePasswordByDES(cursor.getString(passwordIndex));
                    String wowPassword = ParsingTool.decodePasswordByDES(cursor.getString(womPasswordIndex));
                    LoginInfoEntity loginInfoEntity = new LoginInfoEntity();
                    loginInfoEntity.setHost(cursor.getString(nameIndex));
                    loginInfoEntity.setAccount(cursor.getString(accountIndex));
                    // Only the login password goes through AES; the WOW password is later stored
                    // exactly as it came out of the DES decode.
                    loginInfoEntity.setPassword(ParsingTool.encodePasswordByAES(context, password));
                    loginInfoEntity.setPort(cursor.getString(portIndex));
                    // The flag column is parsed as text: "true" in any letter case gives true,
                    // while anything else, including null, gives false.
                    loginInfoEntity.setUseHttps(Boolean.parseBoolean(cursor.getString(useHttpsIndex)));
                    loginInfoEntity.setDdns(cursor.getString(ddnsIndex));
                    loginInfoEntity.setHostId(cursor.getString(hostIdIndex));
                    loginInfoEntity.setPortHttp(cursor.getString(portHttpIndex));
                    loginInfoEntity.setPortHttps(cursor.getString(portHttpsIndex));
                    loginInfoEntity.setWanIp(cursor.getString(wanIpIndex));
                    loginInfoEntity.setServerName(cursor.getString(serverNameIndex));
                    loginInfoEntity.setIpArray(cursor.getString(ipArrayIndex));
                    loginInfoEntity.setMacArray(cursor.getString(macArrayIndex));
                    loginInfoEntity.setSerial(cursor.getString(serialIndex));
                    loginInfoEntity.setWowUserName(cursor.getString(womUserNameIndex));
                    loginInfoEntity.setWowPwd(wowPassword);
                    loginInfoEntity.setWowDevices(cursor.getString(womDevicesIndex));
                    loginInfoEntity.setEnableWow(cursor.getString(enableWowIndex));
                    loginInfoList.add(loginInfoEntity);
                }
            }
            // Each close sits in its own try, so a failure while closing the database still lets
            // the cursor be closed, and the failure is only logged.
            if (database != null) {
                try {
                    database.close();
                } catch (Exception e) {
                    LogTool.e(TAG, e.getMessage());
                }
            }
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    LogTool.e(TAG, e.getMessage());
                }
            }
        } catch (Exception ex) {
            LogTool.e(TAG, ex.getMessage());
            if (database != null) {
                try {
                    database.close();
                } catch (Exception e2) {
                    LogTool.e(TAG, e2.getMessage());
                }
            }
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e2) {
                    LogTool.e(TAG, e2.getMessage());
                }
            }
            // Any Exception raised while opening, querying or reading ends here with null, which
            // makes moveData stop before inserting or clearing.
            return null;
        } catch (Throwable th) {
            if (database != null) {
                try {
                    database.close();
                } catch (Exception e3) {
                    LogTool.e(TAG, e3.getMessage());
                }
            }
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e3) {
                    LogTool.e(TAG, e3.getMessage());
                }
            }
            throw th;
        }
        return loginInfoList;
    }

    private void insertToContentProvider(Context context, ArrayList<LoginInfoEntity> InfoList) {
        // An empty list is treated as nothing to insert, so the sharer is never called with zero
        // rows.
        if (context == null || InfoList == null || InfoList.size() == 0) {
            LogTool.e(TAG, "insert to Provider failed : context or login info list is null");
            return;
        }
        new DatabaseSharer().insertData(context, InfoList);
        LogTool.i(TAG, "insert to Provider done");
    }

    private void insertToRoom(Context context, ArrayList<LoginInfoEntity> InfoList) {
        if (context == null || InfoList == null || InfoList.size() == 0) {
            LogTool.e(TAG, "insert to Room failed : context or login info list is null");
            return;
        }
        // Writes the whole list in one DAO call, using the same entities that were passed to the
        // content provider.
        LoginDatabase.getInstance(context).LoginDao().insertLoginInfo(InfoList);
        LogTool.i(TAG, "insert to Room done");
    }

    private void clearDatabase(Context context) {
        SQLiteDatabase database = null;
        if (context == null) {
            LogTool.e(TAG, "clear old database failed : context is null");
            return;
        }
        try {
            database = new ServerListDB(context).getWritableDatabase();
            // With no where clause and no arguments, delete removes every row of the table while
            // keeping the table itself.
            database.delete("SERVER_LIST_TABLE", null, null);
            LogTool.i(TAG, "clear old Server List database success");
            if (database != null) {
                try {
                    database.close();
                } catch (Exception e) {
                    LogTool.e(TAG, e.getMessage());
                }
            }
        } catch (Exception ex) {
            LogTool.e(TAG, ex.getMessage());
            if (database != null) {
                try {
                    database.close();
                } catch (Exception e2) {
                    LogTool.e(TAG, e2.getMessage());
                }
            }
        } catch (Throwable th) {
            if (database != null) {
                try {
                    database.close();
                } catch (Exception e3) {
                    LogTool.e(TAG, e3.getMessage());
                }
            }
            throw th;
        }
    }
}
