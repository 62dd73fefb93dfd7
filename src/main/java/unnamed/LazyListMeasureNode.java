/*
 * Layout node for a lazy list. measure passes the child through at its own size. The beyond-bounds
 * check maps a direction code to whether it points toward the list's end, and canPrefetch uses
 * that result to see whether items remain that way. The node also exposes itself through a local
 * provider.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class LazyListMeasureNode extends AbstractMeasurePolicy
    implements LazyModifier, MeasureModifier {
  public static final LazyListSpec DEFAULT_SPEC = new LazyListSpec();
  public SessionHolder state;
  public ObjectWrapper scope;
  public ScopeHelper orientation;

  @Override
  public final MeasureResult measure(ResultFactory directives, Measurable measurable, long constraints) {
    Placeable placeable = measurable.measure(constraints);
    int width = placeable.width;
    int height = placeable.height;
    Dispatcher block = new Dispatcher(placeable, 1);
    return directives.create(width, height, AlignmentLines.EMPTY, block);
  }

  /**
   * Codes 2 and 6 give true and codes 1 and 5 give false. Codes 3 and 4 depend on the layout
   * orientation's ordinal: 3 is true and 4 is false at ordinal 1, and the reverse at ordinal 0.
   * Any other code throws.
   */
  public final boolean isBeyondBoundsAllowed(int direction) {
    if (direction == 1) {
      return false;
    } else if (direction == 2) {
      return true;
    } else if (direction == 5) {
      return false;
    } else if (direction == 6) {
      return true;
    } else if (direction == 3) {
      switch (LazyUtils.getLayoutInfo(this).orientation.ordinal()) {
        case 0:
          return false;
        case 1:
          return true;
        default:
          throw new NoWhenBranchMatchedException();
      }
    } else if (direction == 4) {
      switch (LazyUtils.getLayoutInfo(this).orientation.ordinal()) {
        case 0:
          return true;
        case 1:
          return false;
        default:
          throw new NoWhenBranchMatchedException();
      }
    } else {
      throw new IllegalStateException(
          "Lazy list does not support beyond bounds layout for the specified direction");
    }
  }

  @Override
  public final ProvidedValue createLocalProvider() {
    ScopeHolder currentValue = ScopeDefaults.DEFAULT_SCOPE;
    StateHolder3 provider = new StateHolder3(currentValue);
    ((ValueState) provider.state).setValue(this);
    return provider;
  }

  public final boolean canPrefetch(Interval itemIndex, int direction) {
    // Directions across the node's orientation return false before any bounds check, for example 5
    // or 6 on a Horizontal list.
    if (direction == 5 || direction == 6) {
      if (this.orientation == ScopeHelper.Horizontal) {
        return false;
      }
    } else if (direction == 3 || direction == 4) {
      if (this.orientation == ScopeHelper.Vertical) {
        return false;
      }
    } else if (direction != 1 && direction != 2) {
      throw new IllegalStateException(
          "Lazy list does not support beyond bounds layout for the specified direction");
    }
    // Toward the end, an item must exist past the interval's end: with 10 items, end 8 gives true
    // and end 9 gives false. Otherwise the interval's start must be above 0.
    return isBeyondBoundsAllowed(direction) ? itemIndex.end < this.state
      .session.layoutInfo().totalItemsCount - 1 : itemIndex.start > 0;
  }
}
