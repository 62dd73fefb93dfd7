/*
 * Implements Controller by handing every call and argument unchanged to the delegate and returning
 * its result for getState; it keeps no state of its own.
 */
package unnamed;

public final class ForwardingController implements Controller {
    public final Controller delegate;

    /**
     * A null delegate is stored as given and fails only at the first forwarded call.
     */
    public ForwardingController(Controller delegate) {
        this.delegate = delegate;
    }

    @Override
    public void release() {
        this.delegate.release();
    }

    @Override
    public void setSource(RecyclerEvent event) {
        this.delegate.setSource(event);
    }

    @Override
    public void setListener(Config listener) {
        this.delegate.setListener(listener);
    }

    @Override
    public void setMode(int a) {
        this.delegate.setMode(a);
    }

    @Override
    public void configure(DataEvent event) {
        this.delegate.configure(event);
    }

    @Override
    public Config getState() {
        return this.delegate.getState();
    }

    @Override
    public void reset() {
        this.delegate.reset();
    }
}
