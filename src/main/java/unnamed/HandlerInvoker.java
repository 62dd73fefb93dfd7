/*
 * An action that hands its second argument to its first, which must be an ArgumentConsumer.
 */
package unnamed;

public final class HandlerInvoker extends ActionDescriptor {
    public static final HandlerInvoker INSTANCE = new HandlerInvoker(0, 2, 1);

    public HandlerInvoker(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    /**
     * Only actionArguments is read; the other four parameters are ignored. A wrong type at index 0
     * or 1 throws ClassCastException.
     */
    @Override // unnamed.ActionDescriptor
    public final void apply(ActionArguments actionArguments, ApplyTarget applyTarget, SlotState slotState, ApplyContext applyContext, ApplyListener applyListener) {
        ((ArgumentConsumer) actionArguments.get(0)).accept((ActionValue) actionArguments.get(1));
    }
}
