/*
 * A message builder that also serves as a MessageView, handing the message to its base.
 */
package unnamed;

public final class WrapperAdapter extends MessageBuilderBase implements MessageView {
    public WrapperAdapter(ProtoMessage message) {
        super(message);
    }
}
