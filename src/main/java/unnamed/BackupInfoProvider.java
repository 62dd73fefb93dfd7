package unnamed;

import com.velveza.aidata.plus.task.backup.media.MediaBackupInformationActivity;
import kotlin.jvm.functions.Function0;

public final class BackupInfoProvider implements Function0 {
   public final int index;
   public final MediaBackupInformationActivity activity;

   public BackupInfoProvider(MediaBackupInformationActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      // The screen's view-model lazy: index 0 gives the factory and 1 the store. Any other value,
      // including a negative one, falls through to the creation extras.
      switch(this.index) {
         case 0:
            return this.activity.getDefaultViewModelProviderFactory();
         case 1:
            return this.activity.getViewModelStore();
         default:
            return this.activity.getDefaultViewModelCreationExtras();
      }
   }
}
