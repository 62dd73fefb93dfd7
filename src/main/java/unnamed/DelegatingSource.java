/*
 * A LifecycleOwner whose getSource returns the LifecycleSource passed to its constructor.
 */
package unnamed;

public final class DelegatingSource implements LifecycleOwner {
   public final LifecycleSource source;

   public DelegatingSource(LifecycleSource source) {
      this.source = source;
   }

   @Override
   public final LifecycleSource getSource() {
      return this.source;
   }
}
