/*
 * Holds one MultiActionListener, fixed at construction, for use as a ModifierLocalHolder.
 */
package unnamed;

public final class CallbackHolder implements ModifierLocalHolder {
    public final MultiActionListener callback;

    public CallbackHolder(MultiActionListener multiActionListener) {
        this.callback = multiActionListener;
    }
}
