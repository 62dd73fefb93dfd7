/*
 * Dialog click listener whose kind picks the action. Kind 0 re-enables a weakly held
 * LazyResultHolder, kind 1 re-enables a DialogHolder's dialog, and any other kind runs a
 * Function0.
 */
package unnamed;

import android.content.DialogInterface;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import kotlin.jvm.functions.Function0;

public final class DialogClickAction implements DialogInterface.OnClickListener {
   public final int kind;
   public final Object target;

   /**
    * The target must match the kind (a WeakReference for 0, a DialogHolder for 1, otherwise a
    * Function0), or onClick fails its cast.
    */
   public DialogClickAction(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   public DialogClickAction(LazyResultHolder holder) {
      this.kind = 0;
      // Holds the holder weakly so the listener does not keep it alive.
      this.target = new WeakReference<>(holder);
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (kind) {
         case 0: {
            Reference reference = (WeakReference) target;
            LazyResultHolder holder = (LazyResultHolder) reference.get();
            // If the holder has already been collected, the click does nothing.
            if (holder != null) {
               holder.setEnabled(true);
            }
            return;
         }
         case 1:
            ((DialogHolder) target).dialog.setEnabled(true);
            return;
         default:
            ((Function0) target).provide();
            return;
      }
   }
}
