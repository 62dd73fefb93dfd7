/*
 * Creates and opens an SQLite database holding one table whose column names all come from
 * ServerListDbDefine. Every column except the autoincrement ID is stored as VARCHAR text. The pair
 * (MAC_ADDRESS, ACCOUNT) is unique, and a conflicting insert replaces the older row. onCreate and
 * dropAndRecreateServerTable both build the table through createTable, and onUpgrade leaves any
 * existing table as it is.
 */
package com.velveza.libraryasustorlogin.login.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class ServerListDB extends SQLiteOpenHelper
{
	/**
	 * File name used by the one-argument constructor; the other constructors open whatever file
	 * name they are given.
	 */
	public  static final String	DB_NAME = "SERVER_LIST.db";
	/**
	 * Schema version handed to SQLiteOpenHelper; raising it makes the helper call onUpgrade on the
	 * next open of a database stored at a lower version.
	 */
	private static final int VERSION = 11;


	public ServerListDB(Context context) {
		this(context, DB_NAME, VERSION);
	}

	/**
	 * Every other constructor ends here; SQLiteOpenHelper only opens or creates the file when a
	 * readable or writable database is first requested.
	 */
	public ServerListDB(final Context context, final String dbName, final SQLiteDatabase.CursorFactory cursorFactory, final int version) {
		super(context, dbName, cursorFactory, version);
	}

	public ServerListDB(final Context context, final String dbName) {
		this(context, dbName, null, VERSION);
	}

	public ServerListDB(final Context context, final String dbName, final int version) {
		this(context, dbName, null, version);
	}

	/**
	 * Deletes the table with all its rows and then rebuilds the current schema, so every stored
	 * entry is lost; the caller passes an already open writable database.
	 */
	public void dropAndRecreateServerTable(final SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS " + ServerListDbDefine.TABLE_NAME);
		createTable(db);
	}

	@Override
	public void onCreate(final SQLiteDatabase db) {

		createTable(db);
	}

	/**
	 * Because of IF NOT EXISTS this does nothing when the table already exists, so columns added
	 * here only appear in newly created tables. With ON CONFLICT REPLACE, a second insert for the
	 * same MAC_ADDRESS and ACCOUNT deletes the first row and stores the new one under a fresh ID,
	 * which leaves one row.
	 */
	private void createTable(final SQLiteDatabase db) {
		String sql = "CREATE TABLE IF NOT EXISTS " + ServerListDbDefine.TABLE_NAME + "( "
				+ ServerListDbDefine.ID				+ " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
				+ ServerListDbDefine.NAME		+ " VARCHAR,"
				+ ServerListDbDefine.ACCOUNT	+ " VARCHAR,"
				+ ServerListDbDefine.PASSWORD	+ " VARCHAR,"
				+ ServerListDbDefine.MAC_ADDRESS+ " VARCHAR,"
				+ ServerListDbDefine.SHOW		+ " VARCHAR,"
				+ ServerListDbDefine.SERVER_NAME+ " VARCHAR,"
				+ ServerListDbDefine.DESCRIPTION+ " VARCHAR,"
				+ ServerListDbDefine.WAN_IP	+ " VARCHAR,"
				+ ServerListDbDefine.MAC		+ " VARCHAR,"
				+ ServerListDbDefine.CLOUD_ID	+ " VARCHAR,"
				+ ServerListDbDefine.DDNS		+ " VARCHAR,"
				+ ServerListDbDefine.LOGINTYPE	+ " VARCHAR,"
				+ ServerListDbDefine.NOTIFY_SWITCH	+ " VARCHAR,"
				+ ServerListDbDefine.MAC_ARRAY	+ " VARCHAR,"
				+ ServerListDbDefine.IP_ARRAY	+ " VARCHAR,"
				+ ServerListDbDefine.LAST_MODIFY_STAMP	+ " VARCHAR,"
				+ ServerListDbDefine.PORT		+ " VARCHAR,"
				+ ServerListDbDefine.FORCE_SSL	+ " VARCHAR,"
				+ ServerListDbDefine.IS_ADMINISTRATORS	+ " VARCHAR,"
				+ ServerListDbDefine.IS_ADMIN_GROUP	+ " VARCHAR,"
				+ ServerListDbDefine.OSBIT	+ " VARCHAR,"
				+ ServerListDbDefine.CAN_HOT_PLUG + " VARCHAR,"
				+ ServerListDbDefine.CAN_SUSPEND	+ " VARCHAR,"
				+ ServerListDbDefine.HAS_LAST_STATE + " VARCHAR,"
				+ ServerListDbDefine.HAS_LCM + " VARCHAR,"
				+ ServerListDbDefine.HAS_MYARCHIVE + " VARCHAR,"
				+ ServerListDbDefine.HAS_OTBACKUP + " VARCHAR,"
				+ ServerListDbDefine.MODEL + " VARCHAR,"
				+ ServerListDbDefine.SERIAL	+ " VARCHAR,"
				+ ServerListDbDefine.VERSION	+ " VARCHAR,"
				+ ServerListDbDefine.PLATFORM + " VARCHAR,"
				+ ServerListDbDefine.LAN_PORT + " VARCHAR,"
				+ ServerListDbDefine.SATA_PORT + " VARCHAR,"
				+ ServerListDbDefine.SATA_BAY + " VARCHAR,"
				+ ServerListDbDefine.IS_FROM_LOCAL + " VARCHAR,"
				+ ServerListDbDefine.IS_LOCAL + " VARCHAR,"
				+ ServerListDbDefine.CHASSIS + " VARCHAR,"
                + ServerListDbDefine.WOW_USER_NAME + " VARCHAR,"
                + ServerListDbDefine.WOW_PWD + " VARCHAR,"
                + ServerListDbDefine.WOW_DEVICES + " VARCHAR,"
                + ServerListDbDefine.ENABLE_WOW + " VARCHAR,"
                + ServerListDbDefine.PORT_HTTP + " VARCHAR,"
                + ServerListDbDefine.PORT_HTTPS + " VARCHAR,"
                + ServerListDbDefine.PASSPORT + " VARCHAR,"

                + "UNIQUE("+ ServerListDbDefine.MAC_ADDRESS+ "," + ServerListDbDefine.ACCOUNT + ") ON CONFLICT REPLACE"
				+ ");";
		
		db.execSQL(sql);
	}

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        Log.v("Database onUpgrade" , "old : " + oldVersion);
        Log.v("Database onUpgrade" , "new : " + newVersion);

        // Nothing runs between beginTransaction and endTransaction, so an upgrade keeps the stored
        // table, its columns and its rows unchanged.
        if(newVersion > oldVersion) {
            db.beginTransaction();
            db.endTransaction();
        } else {
            // Goes through createTable, so an existing table is kept and only a missing one is
            // created.
            onCreate(db);
        }
    }
	
	@Override
	public void onOpen(final SQLiteDatabase db)	{
		
		super.onOpen(db);
	}

	@Override
	public synchronized void close() {
		super.close();
	}

	/**
	 * Lets callers read the schema version without opening the database.
	 */
	public static int getVersion() {
		return VERSION;
	}

}
