/*
 * Reads and writes saved NAS logins and per-NAS info in two SQLite tables through Room's database,
 * with hand-written SQL instead of generated mapping. toValues turns a NasLoginInfoEntity into
 * columns for table_nas_login_info, and fromCursor turns a row back. queryLogins runs a query and
 * maps every row through fromCursor. Reads go through database.query and writes go to the open
 * helper's writable database. Rows of both tables share the hostId and account pair: insert
 * replaces on it, and deleteLoginInfo removes from both tables by it.
 */
package com.velveza.libraryasustorlogin.login.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoginInfoDao;

/**
 * The queries of LoginInfoDao on LoginDatabaseKt's tables.
 */
public final class LoginInfoDao_Impl extends LoginInfoDao {
    /**
     * insert and deleteLoginInfo use these names, but the SELECT strings spell them out again, so
     * renaming a table means changing both.
     */
    private static final String TABLE_LOGIN = "table_nas_login_info";
    private static final String TABLE_NAS_INFO = "table_nas_info";

    public LoginInfoDao_Impl(RoomDatabase database) {
        super(database);
    }

    /**
     * Each write fetches the database from the open helper instead of holding it, so this class
     * keeps no database handle of its own.
     */
    private SupportSQLiteDatabase writable() {
        return database.getOpenHelper().getWritableDatabase();
    }

    /**
     * Only stored columns are written: isSelect and the connection state (sid, ipUrl and the rest)
     * never reach the table, so a login that is saved and read back has them at their defaults. A
     * null getter value is stored as SQL NULL.
     */
    private static ContentValues toValues(NasLoginInfoEntity entity) {
        ContentValues values = new ContentValues();
        values.put("hostId", entity.getHostId());
        values.put("account", entity.getAccount());
        values.put("ipv6Local", entity.getIpv6LocalArray());
        values.put("ipv6Global", entity.getIpv6GlobalArray());
        values.put("host", entity.getHost());
        values.put("password", entity.getPassword());
        values.put("port", entity.getPort());
        values.put("description", entity.getDescription());
        // SQLite has no boolean type, so the flag goes in as 1 or 0, and fromCursor turns any
        // non-zero value back into true.
        values.put("isUseHttps", entity.isUseHttps() ? 1 : 0);
        values.put("identifyMessage", entity.getIdentifyMessage());
        values.put("identifyPassport", entity.getIdentifyPassport());
        values.put("passport", entity.getPassport());
        values.put("cloudId", entity.getCloudId());
        values.put("ddns", entity.getDdns());
        values.put("portHttp", entity.getPortHttp());
        values.put("portHttps", entity.getPortHttps());
        values.put("macArray", entity.getMacArray());
        values.put("ipArray", entity.getIpArray());
        values.put("wanIp", entity.getWanIp());
        values.put("serverName", entity.getServerName());
        values.put("serial", entity.getSerial());
        values.put("wowUserName", entity.getWowUserName());
        values.put("wowPwd", entity.getWowPwd());
        values.put("wowDevices", entity.getWowDevices());
        values.put("enableWow", entity.getEnableWow());
        values.put("enableWol", entity.getEnableWol());
        values.put("modifyTime", entity.getModifyTime());
        values.put("qrSerial", entity.getQrSerial());
        return values;
    }

    /**
     * getColumnIndexOrThrow throws if a column is missing from the result, so every query fed here
     * must return all these columns, as SELECT * does. hostId, account, enableWol and qrSerial are
     * non-null in the entity, so a NULL there becomes an empty string; a NULL enableWol reads back
     * as "" and not as the entity's default "false".
     */
    private static NasLoginInfoEntity fromCursor(Cursor cursor) {
        NasLoginInfoEntity entity = new NasLoginInfoEntity();
        String hostIdValue = cursor.getString(cursor.getColumnIndexOrThrow("hostId"));
        entity.setHostId(hostIdValue == null ? "" : hostIdValue);
        String accountValue = cursor.getString(cursor.getColumnIndexOrThrow("account"));
        entity.setAccount(accountValue == null ? "" : accountValue);
        entity.setIpv6LocalArray(cursor.getString(cursor.getColumnIndexOrThrow("ipv6Local")));
        entity.setIpv6GlobalArray(cursor.getString(cursor.getColumnIndexOrThrow("ipv6Global")));
        entity.setHost(cursor.getString(cursor.getColumnIndexOrThrow("host")));
        entity.setPassword(cursor.getString(cursor.getColumnIndexOrThrow("password")));
        entity.setPort(cursor.getString(cursor.getColumnIndexOrThrow("port")));
        entity.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
        entity.setUseHttps(cursor.getInt(cursor.getColumnIndexOrThrow("isUseHttps")) != 0);
        entity.setIdentifyMessage(cursor.getString(cursor.getColumnIndexOrThrow("identifyMessage")));
        entity.setIdentifyPassport(cursor.getString(cursor.getColumnIndexOrThrow("identifyPassport")));
        entity.setPassport(cursor.getString(cursor.getColumnIndexOrThrow("passport")));
        entity.setCloudId(cursor.getString(cursor.getColumnIndexOrThrow("cloudId")));
        entity.setDdns(cursor.getString(cursor.getColumnIndexOrThrow("ddns")));
        entity.setPortHttp(cursor.getString(cursor.getColumnIndexOrThrow("portHttp")));
        entity.setPortHttps(cursor.getString(cursor.getColumnIndexOrThrow("portHttps")));
        entity.setMacArray(cursor.getString(cursor.getColumnIndexOrThrow("macArray")));
        entity.setIpArray(cursor.getString(cursor.getColumnIndexOrThrow("ipArray")));
        entity.setWanIp(cursor.getString(cursor.getColumnIndexOrThrow("wanIp")));
        entity.setServerName(cursor.getString(cursor.getColumnIndexOrThrow("serverName")));
        entity.setSerial(cursor.getString(cursor.getColumnIndexOrThrow("serial")));
        entity.setWowUserName(cursor.getString(cursor.getColumnIndexOrThrow("wowUserName")));
        entity.setWowPwd(cursor.getString(cursor.getColumnIndexOrThrow("wowPwd")));
        entity.setWowDevices(cursor.getString(cursor.getColumnIndexOrThrow("wowDevices")));
        entity.setEnableWow(cursor.getString(cursor.getColumnIndexOrThrow("enableWow")));
        String enableWolValue = cursor.getString(cursor.getColumnIndexOrThrow("enableWol"));
        entity.setEnableWol(enableWolValue == null ? "" : enableWolValue);
        entity.setModifyTime(cursor.getString(cursor.getColumnIndexOrThrow("modifyTime")));
        String qrSerialValue = cursor.getString(cursor.getColumnIndexOrThrow("qrSerial"));
        entity.setQrSerial(qrSerialValue == null ? "" : qrSerialValue);
        return entity;
    }

    /**
     * The cursor is closed in finally even if mapping a row throws; a query with no rows gives an
     * empty list, never null.
     */
    private List<NasLoginInfoEntity> queryLogins(String sql, Object[] args) {
        List<NasLoginInfoEntity> result = new ArrayList<>();
        Cursor cursor = database.query(sql, args);
        try {
            while (cursor.moveToNext()) {
                result.add(fromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    @Override
    public void insert(NasLoginInfoEntity entity) {
        // CONFLICT_REPLACE deletes any row that clashes on a unique key before inserting, so
        // saving a login again for the same hostId and account overwrites it instead of failing.
        writable().insert(TABLE_LOGIN, SQLiteDatabase.CONFLICT_REPLACE, toValues(entity));
    }

    @Override
    public void insertNasInfo(NasInfoEntity nasInfo) {
        ContentValues values = new ContentValues();
        values.put("hostId", nasInfo.getHostId());
        values.put("account", nasInfo.getAccount());
        values.put("version", nasInfo.getVersion());
        values.put("data", nasInfo.getData());
        // Replaces as insert does, so the stored version and data of a NAS are the last ones
        // written.
        writable().insert(TABLE_NAS_INFO, SQLiteDatabase.CONFLICT_REPLACE, values);
    }

    @Override
    public NasLoginInfoEntity find(String hostId, String account) {
        List<NasLoginInfoEntity> found = queryLogins("SELECT * FROM `table_nas_login_info` WHERE `hostId` = ? AND `account` = ?",
                new Object[]{hostId, account});
        // The first matching row, or null when there is none; with the pair as key there is at
        // most one.
        return found.isEmpty() ? null : found.get(0);
    }

    @Override
    public NasInfoEntity findNasInfo(String hostId, String account) {
        Cursor cursor = database.query("SELECT * FROM `table_nas_info` WHERE `hostId` = ? AND `account` = ?",
                new Object[]{hostId, account});
        try {
            // An empty result leaves moveToFirst false and gives null. hostId and account come
            // from the arguments, not from the row.
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new NasInfoEntity(hostId, account, cursor.getString(cursor.getColumnIndexOrThrow("version")),
                    cursor.getString(cursor.getColumnIndexOrThrow("data")));
        } finally {
            cursor.close();
        }
    }

    @Override
    public List<NasLoginInfoEntity> getAll() {
        // Newest modifyTime first; SQLite sorts NULL lowest, so rows without a time come last.
        return queryLogins("SELECT * FROM table_nas_login_info ORDER BY modifyTime DESC", new Object[0]);
    }

    @Override
    public NasLoginInfoEntity getLastLoginInfo() {
        // The same order as getAll cut to one row, so this is the login with the highest
        // modifyTime, or null on an empty table.
        List<NasLoginInfoEntity> found = queryLogins("SELECT * FROM table_nas_login_info ORDER BY modifyTime DESC LIMIT 1", new Object[0]);
        return found.isEmpty() ? null : found.get(0);
    }

    @Override
    public void deleteLoginInfo(String hostId, String account) {
        Object[] args = new Object[]{hostId, account};
        // The same key removes the login and its NAS info; a pair with no rows deletes nothing and
        // raises no error.
        writable().delete(TABLE_LOGIN, "`hostId` = ? AND `account` = ?", args);
        writable().delete(TABLE_NAS_INFO, "`hostId` = ? AND `account` = ?", args);
    }
}
