/*
 * Exposes a ListenerTarget as a ListenerContract, adding no behavior itself.
 */
package unnamed;

public final class ListenerWrapper implements ListenerContract {
   public final ListenerTarget target;

   public ListenerWrapper(ListenerTarget target) {
      this.target = target;
   }
}
