package com.velveza.libraryasustorlogin.login.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import unnamed.LoginInfoDao;

/**
 * The saved NAS logins of the current generation (velvezaNasLoginInfo.db, schema version 4):
 * table_nas_login_info (NasLoginInfoEntity) and table_nas_info (NasInfoEntity).
 * LoginDatabaseKt_Impl builds its schema; the three migrations bring older files up to 4.
 */
public abstract class LoginDatabaseKt extends RoomDatabase {
    public static final String DB_NAME = "velvezaNasLoginInfo.db";

    public static volatile LoginDatabaseKt instance;

    /** 1 to 2: the IPv6 addresses of the NAS. */
    public static final Migration firstMigration = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE `table_nas_login_info` ADD COLUMN `ipv6Local` TEXT");
            db.execSQL("ALTER TABLE `table_nas_login_info` ADD COLUMN `ipv6Global` TEXT");
        }
    };

    /** 2 to 3: wake on LAN. */
    public static final Migration secondMigration = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE `table_nas_login_info` ADD COLUMN `enableWol` TEXT NOT NULL DEFAULT 'false'");
        }
    };

    /** 3 to 4: the serial of a login made from a QR code. */
    public static final Migration thirdMigration = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE `table_nas_login_info` ADD COLUMN `qrSerial` TEXT NOT NULL DEFAULT ''");
        }
    };

    public abstract LoginInfoDao loginDao();

    public static LoginDatabaseKt getInstance(Context context) {
        LoginDatabaseKt database = instance;
        if (database == null) {
            synchronized (LoginDatabaseKt.class) {
                database = instance;
                if (database == null) {
                    RoomDatabase.Builder<LoginDatabaseKt> builder = Room.databaseBuilder(context.getApplicationContext(),
                            LoginDatabaseKt.class, DB_NAME);
                    builder.allowMainThreadQueries();
                    builder.addMigrations(firstMigration, secondMigration, thirdMigration);
                    database = builder.build();
                    instance = database;
                }
            }
        }
        return database;
    }
}
