/*
 * Base wd5 that forwards a(), close() and flush() to a wrapped wd5. Subclasses may override close
 * and flush but not a.
 */
package unnamed;

public abstract class DelegatingSink implements wd5 {
    public final wd5 delegate;

    public DelegatingSink(wd5 delegate) {
        ni2.f(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public final pw5 a() {
        return this.delegate.a();
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    @Override
    public void flush() {
        this.delegate.flush();
    }

    @Override
    public final String toString() {
        // Uses the runtime subclass name, so a subclass Foo prints as Foo(...) with the delegate's
        // text inside.
        return getClass().getSimpleName() + "(" + ((Object) this.delegate) + ')';
    }
}
