/*
 * An ActionDescriptor whose apply ignores every argument except current and only calls complete on
 * it.
 */
package unnamed;

public final class DefaultPolicy extends ActionDescriptor {
   /**
    * A shared instance built with start 0, end 0 and flags 3.
    */
   public static final DefaultPolicy DEFAULT = new DefaultPolicy(0, 0, 3);

   public DefaultPolicy(int start, int end, int flags) {
      super(start, end, flags);
   }

   @Override
   public final void apply(ApplyTarget instance, NodeApplier applier, Measure current, ChangeSet previous, IdListProvider slots) {
      current.complete();
   }
}
