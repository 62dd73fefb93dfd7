/*
 * Holds the resume state for a suspended doWork call on a MediaBackupWork. invokeSuspend records
 * the result, sets the top bit of label, and calls doWork again with this continuation.
 */
package unnamed;

import com.velveza.aidata.plus.backup.media.work.MediaBackupWork;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MediaBackupWorkContinuation extends ContinuationImpl {
   
   public Object result;
   public int label;
   public final MediaBackupWork work;

   public MediaBackupWorkContinuation(MediaBackupWork work, ContinuationImpl completion) {
      super(completion);
      this.work = work;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.work.doWork(this);
   }
}
