/*
 * Increments or decrements the public nestingDepth field of its target, which is a ThemeContext or
 * a GroupWriter depending on variant.
 */
package unnamed;

public final class CounterHolder {

    /** 0 targets a ThemeContext, anything else a GroupWriter. */
    public final int variant;

    public final Object target;

    /**
     * Nothing checks here that target matches the type variant expects, so a mismatch only shows
     * up as a ClassCastException in increment or decrement.
     */
    public CounterHolder(int i, Object target) {
        this.variant = i;
        this.target = target;
    }

    public final void decrement() {
        switch (this.variant) {
            case 0:
                ((ThemeContext) this.target).nestingDepth--;
                return;
            default:
                ((GroupWriter) this.target).nestingDepth--;
                return;
        }
    }

    public final void increment() {
        switch (this.variant) {
            case 0:
                ((ThemeContext) this.target).nestingDepth++;
                return;
            default:
                ((GroupWriter) this.target).nestingDepth++;
                return;
        }
    }
}
