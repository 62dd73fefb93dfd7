package com.velveza.aidata.plus.search.database

import android.content.Context
import androidx.room.Room
import unnamed.RoomQuery

/**
 * The search history database (record.db, table `record`); one instance per process.
 */
abstract class RecordDatabase : RoomQuery() {
    abstract fun recordDao(): RecordDao

    companion object {
        @JvmField
        @Volatile
        var instance: RecordDatabase? = null

        /**
         * The null check happens outside the lock and is repeated inside it, so concurrent first
         * calls share a single database.
         */
        fun getInstance(context: Context): RecordDatabase {
            val current = RecordDatabase.instance
            if (current == null) {
                val database: RecordDatabase
                synchronized(this) {
                    // The application context is used so the database does not hold on to a
                    // short-lived context.
                    val applicationContext = context.applicationContext
                    database = RecordDatabase.instance ?: Room.databaseBuilder(
                        applicationContext,
                        RecordDatabase::class.java,
                        "record.db"
                    ).build()
                    RecordDatabase.instance = database
                }
                return database
            }
            return current
        }
    }
}
