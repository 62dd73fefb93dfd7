/*
 * Wraps a ValueHolder2 so that each getValue2 call reads the state's current value and ignores the
 * scope it is given. Equality and the hash code depend only on state, so two holders around the
 * same state compare equal.
 */
package unnamed;

public final class DynamicValueHolder implements ScopedValue {
  public final ValueHolder2 state;

  public DynamicValueHolder(ValueHolder2 state) {
    this.state = state;
  }

  @Override
  public final Object getValue2(ComposeScope scope) {
    // The cast requires state to also implement SnapshotValue; if it does not, a
    // ClassCastException is thrown.
    Object value = ((SnapshotValue)this.state).getValue();
    return value;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof DynamicValueHolder)) return false;
    DynamicValueHolder obj = (DynamicValueHolder)other;
    if (!Intrinsics.areEqual(this.state, obj.state)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return this.state.hashCode();
  }

  @Override
  public final String toString() {
    String text = "DynamicValueHolder(state=" + this.state + ")";
    return text;
  }
}
