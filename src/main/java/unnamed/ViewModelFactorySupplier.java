/*
 * Deferred supplier that builds a new ViewModelFactory for its fragment on every call, with the
 * factory's int chosen by kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactorySupplier implements Function0 {
  public final int kind;
  public final TaskFragment owner;

  public ViewModelFactorySupplier(TaskFragment owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    // Kind 0 passes 11, kind 1 passes 5, and any other value passes 0.
    switch (kind) {
      case 0:
        return new ViewModelFactory(owner, 11);
      case 1:
        return new ViewModelFactory(owner, 5);
      default:
        return new ViewModelFactory(owner, 0);
    }
  }
}
