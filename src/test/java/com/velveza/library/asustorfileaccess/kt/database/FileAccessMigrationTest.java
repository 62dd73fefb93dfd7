/*
 * Builds a version-1 file-access database by hand with only download and upload tables, queues one
 * download, then runs the three upgrade steps in order on the same open connection. Afterwards it
 * reads each table's column names through `columns` and checks for columns the later steps add,
 * including in backup and share tables that did not exist at the start. It also confirms that the
 * one queued row kept its file name and status.
 */
package com.velveza.library.asustorfileaccess.kt.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import unnamed.Migration;

/**
 * The file-access database's upgrade steps (1 to 2 to 3 to 4): downloads queued under an old
 * version are still queued afterwards, and every table has the columns the queues write.
 */
@RunWith(RobolectricTestRunner.class)
public class FileAccessMigrationTest {

    @Test
    public void upgradeKeepsQueuedDownloadsAndBringsAllFourTables() {
        // The callback fixes the old layout at version 1, and onUpgrade does nothing, so opening
        // never changes the schema; only the Migration steps under test alter it.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .name("fileAccess-old.db")
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                // An older layout: fewer columns, no backup or share tables.
                                db.execSQL("CREATE TABLE `table_download` (`uId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hostId` TEXT, `path` TEXT, `fileName` TEXT, `status` TEXT)");
                                db.execSQL("CREATE TABLE `table_upload` (`uId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hostId` TEXT, `path` TEXT, `fileName` TEXT, `status` TEXT)");
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        })
                        .build());
        // The first open runs onCreate, so both old tables exist before the insert.
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        // uId is left to AUTOINCREMENT; "a.txt" and "wait" are the values the final query reads
        // back.
        db.execSQL("INSERT INTO `table_download` (`hostId`, `path`, `fileName`, `status`) VALUES (?, ?, ?, ?)",
                new Object[]{"host-1", "/Public", "a.txt", "wait"});

        // Each step starts at the version the previous one ends at (1 to 2, 2 to 3, 3 to 4), so
        // they must run in this order.
        new Migration(1, 2, 10).migrate(db);
        new Migration(2, 3, 11).migrate(db);
        new Migration(3, 4, 12).migrate(db);

        Set<String> download = columns(db, "table_download");
        assertTrue(download.contains("downloadLength"));
        assertTrue(download.contains("accessTime"));
        // mediaTableAddTime must appear on the upload table but not on the download table, so the
        // steps treat the two queues differently.
        assertFalse(download.contains("mediaTableAddTime"));
        assertTrue(columns(db, "table_upload").contains("mediaTableAddTime"));
        assertTrue(columns(db, "table_backup").contains("uploadLength"));
        assertTrue(columns(db, "table_share").contains("overwrite"));

        // downloadLength is selected to prove that the new column is readable on a row written
        // before it existed; its value is not checked.
        Cursor cursor = db.query("SELECT `fileName`, `status`, `downloadLength` FROM `table_download`");
        try {
            assertTrue(cursor.moveToFirst());
            assertEquals("a.txt", cursor.getString(0));
            assertEquals("wait", cursor.getString(1));
            // A count of 1 shows that the upgrade neither dropped nor duplicated the queued row.
            assertEquals(1, cursor.getCount());
        } finally {
            cursor.close();
        }
        helper.close();
    }

    private static Set<String> columns(SupportSQLiteDatabase db, String table) {
        Set<String> names = new HashSet<>();
        Cursor cursor = db.query("PRAGMA table_info(`" + table + "`)");
        try {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        } finally {
            cursor.close();
        }
        return names;
    }
}
