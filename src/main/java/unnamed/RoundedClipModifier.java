/*
 * Modifier node holding a clip shape, a bounds-clipping flag, a corner radius and a shadow style.
 * On both attach and detach, it registers a ScrollStateAction with mode 1 for this node through
 * ModifierNodes.observe.
 */
package unnamed;

public final class RoundedClipModifier extends ModifierNodeBase implements DrawingNode, ShapeHolder {

    public LayoutOwner owner;

    public final ClipShape shape;
    public final boolean clipToBounds;
    public final float cornerRadius;
    public final ShadowStyle shadow;

    public RoundedClipModifier(ClipShape shape, boolean clipToBounds, float cornerRadius, ShadowStyle shadow) {
        this.shape = shape;
        this.clipToBounds = clipToBounds;
        this.cornerRadius = cornerRadius;
        this.shadow = shadow;
    }

    @Override
    public final void onAttached() {
        ModifierNodes.observe(this, new ScrollStateAction(this, 1));
    }

    @Override
    public final void onDetached() {
        ModifierNodes.observe(this, new ScrollStateAction(this, 1));
    }

}
