/*
 * Holds a Combiner as a FunctionDelegate; the cast throws ClassCastException for any other
 * Combiner.
 */
package unnamed;

public final class DelegateHolder {

    public final FunctionDelegate delegate;

    public DelegateHolder(Combiner combiner) {
        delegate = (FunctionDelegate) combiner;
    }
}
