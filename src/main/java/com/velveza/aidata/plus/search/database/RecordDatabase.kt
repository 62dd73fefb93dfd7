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

        fun getInstance(context: Context): RecordDatabase {
            instance?.let { return it }
            synchronized(this) {
                val current = instance
                if (current != null) return current
                // The application context, so the database holds on to no short-lived context.
                val database = Room.databaseBuilder(context.applicationContext, RecordDatabase::class.java, "record.db").build()
                instance = database
                return database
            }
        }
    }
}
