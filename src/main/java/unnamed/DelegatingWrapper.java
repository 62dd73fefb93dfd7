/*
 * Stores one WrappedValue as its final delegate and adds nothing else.
 */
package unnamed;

public final class DelegatingWrapper extends WrapperBase {
    public final WrappedValue delegate;

    public DelegatingWrapper(WrappedValue delegate) {
        this.delegate = delegate;
    }
}
