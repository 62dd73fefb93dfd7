package com.velveza.aidata.plus.search.database;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The search history's writes: a search stores its text under the kind of search; searching the
 * same text again only renews its time (the key is content and type).
 */
public final class RecordDao {
    public final RecordDatabase db;
    private final EntityInsertionAdapter<RecordEntity> insertion;

    public RecordDao(RecordDatabase db) {
        this.db = db;
        this.insertion = new EntityInsertionAdapter<RecordEntity>(db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `record` (`content`,`type`,`accessTime`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, RecordEntity entity) {
                statement.bindString(1, entity.content);
                statement.bindString(2, entity.type);
                if (entity.accessTime == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.accessTime);
                }
            }
        };
    }

    public void insert(RecordEntity entity) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertion.insert(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
