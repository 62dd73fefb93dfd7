/*
 * A Runnable that gets a DAO by mode from the database that FileAccessDatabase.LATEST_VERSION
 * returns for the application. It then runs a TransferTaskQuery built from path on that DAO's
 * database through SqliteConnection.performBlocking. The three branches differ only in which DAO
 * is used and which query kind is passed.
 */
package unnamed;

import android.app.Application;

import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;

/**
 * Removes every row of one status (path holds the status) from the file-access database: mode 0
 * table_backup, 1 table_download, any other table_upload (the query's kinds 0, 16 and 22).
 */
public final class FailureNotificationTask implements Runnable {
   public final int mode;
   public final Application application;
   public final String path;

   /**
    * The argument order is not the field order: mode comes last here but is assigned first.
    */
   public FailureNotificationTask(Application application, String path, int mode) {
      this.mode = mode;
      this.application = application;
      this.path = path;
   }

   @Override
   public final void run() {
      // Any mode other than 0 or 1 falls to the upload branch, including negative values.
      switch (mode) {
         case 0: {
            BackupTaskRepository dao = FileAccessDatabase.LATEST_VERSION
               .getInstance(application).backupDao();
            // Each branch passes the same false and true flags to performBlocking, so only the
            // database and the query kind change.
            SqliteConnection.performBlocking(dao.database, false, true, new TransferTaskQuery(path, 0));
            return;
         }

         case 1: {
            DownloadDao dao = FileAccessDatabase.LATEST_VERSION
               .getInstance(application).downloadDao();
            SqliteConnection.performBlocking(dao.database, false, true, new TransferTaskQuery(path, 16));
            return;
         }

         default: {
            UploadDao dao = FileAccessDatabase.LATEST_VERSION
               .getInstance(application).uploadDao();
            SqliteConnection.performBlocking(dao.database, false, true, new TransferTaskQuery(path, 22));
            return;
         }
      }
   }
}
