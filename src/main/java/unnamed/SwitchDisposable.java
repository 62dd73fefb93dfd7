/*
 * Releases one target in the way its kind selects, casting the target to the class that kind
 * expects. The actions are unregistering a launcher, disposing a subscription, dismissing a popup
 * and then disposing its disposables, clearing a callback, deactivating and dropping a timer, or
 * setting a disposed flag. Kind 7 and above clear ListenerHolder.listener. A target of the wrong
 * class fails with ClassCastException when dispose runs.
 */
package unnamed;

public final class SwitchDisposable implements Releasable {
   public final int kind;
   public final Object target;

   @Override
   public final void dispose() {
      switch (this.kind) {
         case 0:
            Object holder = this.target;
            LauncherHandle launcher = ((ConfigHolder3)holder).config;
            // Kind 0 throws if the holder's launcher was never set, instead of ignoring it.
            if (launcher == null) {
               throw new IllegalStateException("Launcher has not been initialized");
            }

            launcher.unregister();
            break;
         case 1:
            ((SubscriptionHolder)this.target).subscription.dispose();
            break;
         case 2:
            PopupDialog popupDialog = (PopupDialog)this.target;
            popupDialog.dismiss();
            popupDialog.disposables.dispose();
            break;
         case 3:
            ((CallbackHolder)this.target).callback = null;
            break;
         case 4:
            TimerHolder timerHolder = (TimerHolder)this.target;
            TimerEntry timer = timerHolder.timer;
            // The timer is marked inactive before it is dropped, so anything still holding the
            // entry sees it stopped; a holder with no timer is simply left null.
            if (timer != null) {
               timer.active = false;
            }

            timerHolder.timer = null;
            break;
         case 5:
            ((FlagHolder)this.target).disposed = true;
            break;
         case 6:
            AlertPopup alertPopup = (AlertPopup)this.target;
            alertPopup.dismiss();
            alertPopup.disposables.dispose();
            break;
         default:
            ((ListenerHolder)target).listener = null;
      }

   }

   public SwitchDisposable(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }
}
