package unnamed;

import com.velveza.aidata.plus.task.backup.media.MediaBackupInformationActivity;

public final class BackupInfoProvider implements ValueProvider3 {
   public final int index;
   public final MediaBackupInformationActivity activity;

   public BackupInfoProvider(MediaBackupInformationActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final Object provide() {
      // Index 0 selects the primary value and 1 the secondary. Any other value, including a
      // negative one, falls through to the default.
      switch(this.index) {
         case 0:
            return this.activity.providePrimary();
         case 1:
            return this.activity.provideSecondary();
         default:
            return this.activity.provideDefault();
      }
   }
}
