package com.velveza.libraryasustorlogin.share.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The saved logins this app shares with the maker's sibling apps, at
 * content://PACKAGE.login.provider: the path "login" holds one row per login (keyed by account and
 * hostId, with the showFlag slots of ShareDatabaseDefine), the path "sync" the one sync setting.
 * Every change is told to the observers of the authority (LoginInfoContentObserver).
 */
public class LoginInfoContentProvider extends ContentProvider {
    private static final String DB_NAME = "velvezaShareLoginInfo.db";
    private static final int DB_VERSION = 1;
    static final String TABLE_LOGIN = "login";
    static final String TABLE_SYNC = "sync";
    private static final int CODE_LOGIN = 1;
    private static final int CODE_SYNC = 2;

    private static final String[] LOGIN_COLUMNS = {"host", "account", "password", "port", "description", "isUseHttps",
            "identifyMessage", "identifyPassport", "passport", "cloudId", "ddns", "hostId", "portHttp", "portHttps",
            "macArray", "ipArray", "wanIp", "serverName", "isAdministrators", "isAdminGroup", "osbit", "canHotPlug",
            "canSuspend", "hasLastState", "hasLcm", "hasMyArchive", "hasOtBackup", "model", "serial", "version",
            "platform", "lanPort", "sataPort", "sataBay", "isFromLocal", "isLocal", "chassis", "wowUserName", "wowPwd",
            "wowDevices", "enableWow", "modifyTime", "showFlag"};

    private UriMatcher mUriMatcher;
    private SQLiteOpenHelper mHelper;

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + TABLE_LOGIN + " (");
            for (String column : LOGIN_COLUMNS) {
                sql.append('`').append(column).append("` TEXT, ");
            }
            sql.append("PRIMARY KEY(`hostId`, `account`))");
            db.execSQL(sql.toString());
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_SYNC + " (`syncSetting` TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    @Override
    public boolean onCreate() {
        String authority = getContext().getPackageName() + ".login.provider";
        mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        mUriMatcher.addURI(authority, TABLE_LOGIN, CODE_LOGIN);
        mUriMatcher.addURI(authority, TABLE_SYNC, CODE_SYNC);
        mHelper = new Helper(getContext());
        return true;
    }

    private String table(Uri uri) {
        switch (mUriMatcher.match(uri)) {
            case CODE_LOGIN:
                return TABLE_LOGIN;
            case CODE_SYNC:
                return TABLE_SYNC;
            default:
                throw new IllegalArgumentException("Unknown uri: " + uri);
        }
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return mHelper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/" + table(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long row = mHelper.getWritableDatabase().insertWithOnConflict(table(uri), null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (row < 0) {
            return null;
        }
        notifyChange(uri);
        return Uri.withAppendedPath(uri, String.valueOf(row));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = mHelper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = mHelper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }
}
