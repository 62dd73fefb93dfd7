/*
 * SQLite helper that creates and migrates one of two schemas, chosen by kind. Kind 0 builds a
 * login table keyed by account and hostId, plus a one-column sync table. Any other kind builds
 * nas_login_info with the same key and never changes it on upgrade. Only kind 0 has migrations,
 * and it updates the login table by rebuilding it and copying its rows.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class LoginDatabaseHelper extends SQLiteOpenHelper
{
	// 0 selects the login/sync database, any other value the NAS login info database
	public final int kind;
	
	/**
	 * Name and version go to SQLiteOpenHelper, which calls onCreate or onUpgrade only when a
	 * database is first requested, so kind is already set by then.
	 */
	public LoginDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int kind)
	{
		super(context, name, factory, version);
		this.kind = kind;
	}
	
	@Override
	public final void onCreate(SQLiteDatabase database)
	{
		switch (kind) {
			default:
				Intrinsics.checkNotNullParameter(database, "db");
				// The ON CONFLICT IGNORE key means inserting an account and hostId pair that
				// already exists keeps the old row without raising an error. showFlag defaults to
				// a comma-separated list of zeros.
				database.execSQL("CREATE TABLE IF NOT EXISTS nas_login_info ( account TEXT NOT NULL,hostId TEXT NOT NULL," +
						"nasLoginInfo TEXT DEFAULT '',showFlag TEXT DEFAULT '0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0',PRIMARY KEY (account, hostId) " +
						"ON CONFLICT IGNORE);");
				return;
			case 0:
				break;
		}
		// Kind 0 schema: it uses the same account/hostId key with conflicts ignored. Most columns
		// default to empty text, while identifyMessage, identifyPassport, passport and isLocal
		// default to NULL.
		database.execSQL("CREATE TABLE IF NOT EXISTS login ( host TEXT NOT NULL,account TEXT NOT NULL,password TEXT DEFAULT '',port TEXT DEFAULT '',description TEXT DEFAULT '',isUseHttps BOOLEAN DEFAULT '',identifyMessage TEXT DEFAULT NULL,identifyPassport TEXT DEFAULT NULL,passport TEXT DEFAULT NULL,cloudId TEXT DEFAULT '',ddns TEXT DEFAULT '',hostId TEXT DEFAULT '',portHttp TEXT DEFAULT '',portHttps TEXT DEFAULT '',macArray TEXT DEFAULT '',ipArray TEXT DEFAULT '',wanIp TEXT DEFAULT '',serverName TEXT DEFAULT '',isAdministrators TEXT DEFAULT '',isAdminGroup TEXT DEFAULT '',osbit TEXT DEFAULT '',canHotPlug TEXT DEFAULT '',canSuspend TEXT DEFAULT '',hasLastState TEXT DEFAULT '',hasLcm TEXT DEFAULT '',hasMyArchive TEXT DEFAULT '',hasOtBackup TEXT DEFAULT '',model TEXT DEFAULT '',serial TEXT DEFAULT '',version TEXT DEFAULT '',platform TEXT DEFAULT '',lanPort TEXT DEFAULT '',sataPort TEXT DEFAULT '',sataBay TEXT DEFAULT '',isFromLocal TEXT DEFAULT '',isLocal TEXT DEFAULT NULL,chassis TEXT DEFAULT '',wowUserName TEXT DEFAULT '',wowPwd TEXT DEFAULT '',wowDevices TEXT DEFAULT '',enableWow TEXT DEFAULT '',showFlag TEXT DEFAULT '0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0',status TEXT DEFAULT '',PRIMARY KEY (account, hostId) ON CONFLICT IGNORE);");
		// The sync table has no key, so repeated inserts add separate rows.
		database.execSQL("CREATE TABLE IF NOT EXISTS sync ( syncSetting TEXT DEFAULT '');");
	}
	
	@Override
	public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
	{
		switch (kind) {
			default:
				// Non-zero kinds make no schema change, so after a version bump nas_login_info
				// stays as it was.
				Intrinsics.checkNotNullParameter(database, "db");
				return;
			case 0:
				break;
		}
		// Only three exact version pairs are handled: 1 to 2, 1 to 3 and 2 to 3. Any other pair,
		// such as 1 to 4, leaves the schema as it is.
		final int fromOneToTwo = (oldVersion == 1) && (newVersion == 2) ? 1 : 0;
		SQLiteDatabase db;
		
		if (fromOneToTwo == 1) {
			db = database;
			if (database != null) {
				// The rebuild renames the table, recreates it with the current schema and copies
				// rows with SELECT *. This works only if old_login has the same number of columns
				// as the new table, and values are matched by column position.
				db.execSQL("ALTER TABLE login RENAME TO old_login;");
				db.execSQL("CREATE TABLE IF NOT EXISTS login ( host TEXT NOT NULL,account TEXT NOT NULL,password TEXT DEFAULT '',port TEXT DEFAULT '',description TEXT DEFAULT '',isUseHttps BOOLEAN DEFAULT '',identifyMessage TEXT DEFAULT NULL,identifyPassport TEXT DEFAULT NULL,passport TEXT DEFAULT NULL,cloudId TEXT DEFAULT '',ddns TEXT DEFAULT '',hostId TEXT DEFAULT '',portHttp TEXT DEFAULT '',portHttps TEXT DEFAULT '',macArray TEXT DEFAULT '',ipArray TEXT DEFAULT '',wanIp TEXT DEFAULT '',serverName TEXT DEFAULT '',isAdministrators TEXT DEFAULT '',isAdminGroup TEXT DEFAULT '',osbit TEXT DEFAULT '',canHotPlug TEXT DEFAULT '',canSuspend TEXT DEFAULT '',hasLastState TEXT DEFAULT '',hasLcm TEXT DEFAULT '',hasMyArchive TEXT DEFAULT '',hasOtBackup TEXT DEFAULT '',model TEXT DEFAULT '',serial TEXT DEFAULT '',version TEXT DEFAULT '',platform TEXT DEFAULT '',lanPort TEXT DEFAULT '',sataPort TEXT DEFAULT '',sataBay TEXT DEFAULT '',isFromLocal TEXT DEFAULT '',isLocal TEXT DEFAULT NULL,chassis TEXT DEFAULT '',wowUserName TEXT DEFAULT '',wowPwd TEXT DEFAULT '',wowDevices TEXT DEFAULT '',enableWow TEXT DEFAULT '',showFlag TEXT DEFAULT '0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0',status TEXT DEFAULT '',PRIMARY KEY (account, hostId) ON CONFLICT IGNORE);");
				// If copied rows share an account and hostId, the table's ON CONFLICT IGNORE
				// clause drops the later ones and the copy continues.
				db.execSQL("INSERT INTO login SELECT * FROM old_login;");
				db.execSQL("DROP TABLE old_login;");
			}
		} else if ((oldVersion == 1) && (newVersion == 3)) {
			db = database;
			if (database != null) {
				db.execSQL("ALTER TABLE login RENAME TO old_login;");
				db.execSQL("CREATE TABLE IF NOT EXISTS login ( host TEXT NOT NULL,account TEXT NOT NULL,password TEXT DEFAULT '',port TEXT DEFAULT '',description TEXT DEFAULT '',isUseHttps BOOLEAN DEFAULT '',identifyMessage TEXT DEFAULT NULL,identifyPassport TEXT DEFAULT NULL,passport TEXT DEFAULT NULL,cloudId TEXT DEFAULT '',ddns TEXT DEFAULT '',hostId TEXT DEFAULT '',portHttp TEXT DEFAULT '',portHttps TEXT DEFAULT '',macArray TEXT DEFAULT '',ipArray TEXT DEFAULT '',wanIp TEXT DEFAULT '',serverName TEXT DEFAULT '',isAdministrators TEXT DEFAULT '',isAdminGroup TEXT DEFAULT '',osbit TEXT DEFAULT '',canHotPlug TEXT DEFAULT '',canSuspend TEXT DEFAULT '',hasLastState TEXT DEFAULT '',hasLcm TEXT DEFAULT '',hasMyArchive TEXT DEFAULT '',hasOtBackup TEXT DEFAULT '',model TEXT DEFAULT '',serial TEXT DEFAULT '',version TEXT DEFAULT '',platform TEXT DEFAULT '',lanPort TEXT DEFAULT '',sataPort TEXT DEFAULT '',sataBay TEXT DEFAULT '',isFromLocal TEXT DEFAULT '',isLocal TEXT DEFAULT NULL,chassis TEXT DEFAULT '',wowUserName TEXT DEFAULT '',wowPwd TEXT DEFAULT '',wowDevices TEXT DEFAULT '',enableWow TEXT DEFAULT '',showFlag TEXT DEFAULT '0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0',status TEXT DEFAULT '',PRIMARY KEY (account, hostId) ON CONFLICT IGNORE);");
				db.execSQL("INSERT INTO login SELECT * FROM old_login;");
				db.execSQL("DROP TABLE old_login;");
			}
			// Going from 1 to 3 runs both steps in order: first the login rebuild used for 1 to 2,
			// then the sync table creation used for 2 to 3.
			db = database;
			if (database != null) {
				db.execSQL("CREATE TABLE IF NOT EXISTS sync ( syncSetting TEXT DEFAULT '');");
			}
		} else if ((oldVersion == 2) && (newVersion == 3) && (database != null)) {
			// Going from 2 to 3 only adds the sync table, and IF NOT EXISTS lets this run without
			// error if the table is already there.
			database.execSQL("CREATE TABLE IF NOT EXISTS sync ( syncSetting TEXT DEFAULT '');");
		}
	}
}
