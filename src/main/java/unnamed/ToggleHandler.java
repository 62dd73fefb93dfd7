/*
 * Listener that holds a mutable enabled flag, a fixed dismissable flag and a handler. Each event
 * goes unchanged to the handler, and isCancelable reports dismissable.
 */
package unnamed;

public final class ToggleHandler extends AbstractMeasurePolicy implements ToggleListener {
   /**
    * isEnabled reads this field on every call, so changes take effect at once.
    */
   public boolean enabled;
   public final boolean dismissable;
   public SingleArgFunction handler;

   public ToggleHandler(boolean enabled, boolean dismissable, SingleArgFunction handler) {
      this.enabled = enabled;
      this.dismissable = dismissable;
      this.handler = handler;
   }

   @Override
   public final boolean isEnabled() {
      return this.enabled;
   }

   @Override
   public final void onEvent(Record event) {
      this.handler.invoke(event);
   }

   @Override
   public final boolean isCancelable() {
      return this.dismissable;
   }
}
