/*
 * Keeps one Room database over velvezaLoginInfo.db per process, built on the first getInstance
 * call and reached through LoginDao().
 */
package com.velveza.libraryasustorlogin.login.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The saved logins (table_loginInfo), one database per app; LoginDatabase_Impl builds its schema.
 */
public abstract class LoginDatabase extends RoomDatabase {
    private static final String DB_NAME = "velvezaLoginInfo.db";
    private static volatile LoginDatabase instance;

    public abstract LoginDao LoginDao();

    /**
     * Double-checked locking on the volatile field builds it once; the application context
     * outlives any activity, allowMainThreadQueries lets DAO calls run on the UI thread, and no
     * migrations are added.
     */
    public static LoginDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (LoginDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), LoginDatabase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
