/*
 * Builds one data-access object over the file-access database on each invoke call, chosen by the
 * index fixed at construction.
 */
package unnamed;

import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase_Impl;
import kotlin.jvm.functions.Function0;

/**
 * Makes one DAO of the file-access database on first use: 0 upload, 1 download, 2 backup,
 * 3 share.
 */
public final class DaoProvider implements Function0 {
    public final FileAccessDatabase_Impl database;
    public final int index;

    public DaoProvider(FileAccessDatabase_Impl database, int index) {
        this.database = database;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return new UploadDao(this.database);
            case 1:
                return new DownloadDao(this.database);
            case 2:
                return new BackupTaskRepository(this.database);
            // Any index other than 0, 1 or 2, including negatives, falls through to the share DAO
            // rather than failing.
            default:
                return new ShareDao(this.database);
        }
    }
}
