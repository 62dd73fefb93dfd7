/*
 * Layout modifier node that measures its single child with the incoming constraints and reports
 * exactly the child's size. It attaches a layout block built from the rulers owner and a placement
 * lambda for the child.
 */
package unnamed;

public final class WindowInsetsRulersModifier extends AbstractMeasurePolicy implements MeasureModifier, ValueProvider {
  public RulersOwner owner;
  public final OwnerLambda layoutBlock;

  public WindowInsetsRulersModifier(RulersOwner owner) {
    this.owner = owner;
    layoutBlock = new OwnerLambda(14, this, owner);
  }

  @Override
  public final MeasureResult measure(ResultFactory resultFactory, Measurable measurable, long constraints) {
    Placeable placeable = measurable.measure(constraints);
    int width = placeable.width;
    int height = placeable.height;
    PlaceLambda wrapper = new PlaceLambda(placeable, 2);
    // No alignment lines are reported, and the node's width and height are the child's unchanged.
    return resultFactory.createWithCallbacks(width, height, AlignmentLines.EMPTY, layoutBlock, wrapper);
  }

  // Key that identifies this node type.
  @Override
  public final Object provide() {
    return "androidx.compose.ui.layout.WindowInsetsRulers";
  }
}
