/*
 * A modifier node that keeps a strength, shape and transform spec. It hands its shadow work to a
 * DelegatingShadowNode, which it creates and delegates to in its constructor.
 */
package unnamed;

public final class ElevationModifier extends ModifierNodeBase implements ToggleListener {
    public ShadowNode shadow;
    public float strength;
    public Shape shape;
    public TransformSpec paint;
    public final DelegatingShadowNode modifierNode;

    public ElevationModifier(float strength, Shape shape, TransformSpec transformSpec) {
        this.strength = strength;
        this.shape = shape;
        this.paint = transformSpec;
        SizeSelectListener sizeSelectListener = new SizeSelectListener(5, this);
        ShadowParams shadowParams = new ShadowParams();
        shadowParams.type = ImageCodecHelper.TYPE_TWO;
        DelegatingShadowNode delegatingShadowNode = new DelegatingShadowNode(shadowParams, sizeSelectListener);
        // Delegating in the constructor attaches the shadow node as soon as this node exists, and
        // modifierNode keeps the reference.
        delegate(delegatingShadowNode);
        this.modifierNode = delegatingShadowNode;
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override // unnamed.ToggleListener
    public final boolean canScroll() {
        // Neither toggle hook does any work: canScroll always reports false and onLayout ignores
        // its record.
        return false;
    }

    @Override // unnamed.ToggleListener
    public final void onLayout(Record record) {
    }
}
