package unnamed;

import android.app.Application;

import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;

/**
 * Runs one query for path on the file-access database. mode picks the DAO and the query's second
 * argument (0, 16 or 22).
 */
public final class FailureNotificationTask implements Runnable {
   public final int mode;
   public final Application application;
   public final String path;

   public FailureNotificationTask(Application application, String path, int mode) {
      this.mode = mode;
      this.application = application;
      this.path = path;
   }

   @Override
   public final void run() {
      switch (mode) {
         case 0: {
            // The DAO's database is handed to FlowUtils.execute.
            FileInfoDao dao = FileAccessDatabase.LATEST_VERSION
               .getInstance(application).fileInfoDao();
            FlowUtils.execute(dao.database, false, true, new TransferTaskQuery(path, 0));
            return;
         }

         case 1: {
            DestinationFileDao dao = FileAccessDatabase.LATEST_VERSION
               .getInstance(application).destinationFileDao();
            FlowUtils.execute(dao.database, false, true, new TransferTaskQuery(path, 16));
            return;
         }

         // Every mode other than 0 and 1 lands here.
         default: {
            ResourcePools dao = FileAccessDatabase.LATEST_VERSION
               .getInstance(application).resourcePools();
            FlowUtils.execute(dao.database, false, true, new TransferTaskQuery(path, 22));
            return;
         }
      }
   }
}
