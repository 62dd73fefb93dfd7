/*
 * Builds an in-memory SQLite database (a null name) with the framework open helper and one
 * table_download table, then wraps it in a SqliteConnection. The test exercises SqlStatement three
 * ways. Two inserts run through one statement, with reset between them. An update is stepped
 * twice. A query is stepped over its rows, then reset and rebound.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The task queries run as prepared statements: values bound by 1-based index reach the SQL,
 * step() walks the rows of a query and runs a change once, and reset() lets a statement run again.
 */
@RunWith(RobolectricTestRunner.class)
public class SqlStatementTest {
    @Test
    public void boundValuesSelectTheRowsAndAChangeRunsOnce() {
        // A null name gives an in-memory database, so each run starts empty; onCreate makes the
        // only table, with uId as an INTEGER PRIMARY KEY that SQLite fills in itself.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .name(null)
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                db.execSQL("CREATE TABLE table_download (uId INTEGER PRIMARY KEY, path TEXT, status TEXT)");
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build());
        // Every statement prepared on this connection is closed before the helper closes at the
        // end.
        Connection connection = new SqliteConnection(helper.getWritableDatabase());

        SqlStatement insert = connection.prepare("INSERT INTO table_download (path, status) VALUES (?, ?)");
        insert.bindText(1, "/Public/a.txt");
        insert.bindText(2, "wait");
        insert.executeInsert();
        // reset lets the same insert run again with new values, so the second row is b.txt with
        // status success.
        insert.reset();
        insert.bindText(1, "/Public/b.txt");
        insert.bindText(2, "success");
        insert.executeInsert();
        insert.close();

        SqlStatement update = connection.prepare("UPDATE table_download SET status = ? WHERE status = ?");
        update.bindText(1, "fail");
        update.bindText(2, "wait");
        // An UPDATE yields no rows, so both steps return false. Afterwards a.txt holds fail, while
        // b.txt, which was never wait, keeps success.
        assertFalse(update.step());
        assertFalse(update.step());
        update.close();

        SqlStatement query = connection.prepare("SELECT path FROM table_download WHERE status = ?");
        query.bindText(1, "fail");
        // The first step lands on a.txt, the only fail row, and the next step finds no further
        // row.
        assertTrue(query.step());
        assertEquals("/Public/a.txt", query.getText(0));
        assertFalse(query.step());
        // After reset, rebinding index 1 to success selects b.txt.
        query.reset();
        query.bindText(1, "success");
        assertTrue(query.step());
        assertEquals("/Public/b.txt", query.getText(0));
        query.close();
        helper.close();
    }
}
