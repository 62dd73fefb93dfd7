/*
 * Passes the default message instance straight to BaseAdapter2 and adds nothing else.
 */
package unnamed;

public final class NetworkResultAdapter extends BaseAdapter2 implements LiteMessageView {
    
    public NetworkResultAdapter(LiteMessage defaultInstance) {
        super(defaultInstance);
    }
}
