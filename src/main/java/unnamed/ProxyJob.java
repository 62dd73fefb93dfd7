/*
 * Passes a MessageInstance to BaseAdapter2 and adds no behaviour of its own.
 */
package unnamed;

public final class ProxyJob extends BaseAdapter2 implements MessageAccessor {

    public ProxyJob(MessageInstance message) {
        super(message);
    }
}
