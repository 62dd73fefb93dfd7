/*
 * Abstract base for actions placed by an x/y offset. Subclasses implement apply against a canvas,
 * node, rail, device and context, and may override resolve, which yields null here. Every instance
 * prints as its simple class name.
 */
package unnamed;

public abstract class ActionDescriptor {

    public final int offsetX;

    public final int offsetY;

    public ActionDescriptor(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    // Bits in flags reset the matching argument to 0.
    public ActionDescriptor(int offsetX, int offsetY, int flags) {
        this(
                (flags & 1) != 0 ? 0 : offsetX,
                (flags & 2) != 0 ? 0 : offsetY
        );
    }

    public abstract void apply(
            ActionCanvas canvas,
            ActionNode node,
            ActionRail rail,
            ActionDevice device,
            ActionContext ctx
    );

    public ResolvedAction resolve(ActionCanvas canvas) {
        return null;
    }

    @Override
    public final String toString() {
        String className = ClassNames.forClass(getClass()).simpleName();
        // A missing simple name prints as an empty string rather than the text "null".
        return className == null ? "" : className;
    }

}
