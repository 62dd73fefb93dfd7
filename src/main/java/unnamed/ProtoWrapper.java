/*
 * Passes a GeneratedMessageLite to BaseAdapter2 and adds the MessageLiteOrBuilder type.
 */
package unnamed;

public final class ProtoWrapper extends BaseAdapter2 implements MessageLiteOrBuilder {
    public ProtoWrapper(GeneratedMessageLite impl) {
        super(impl);
    }
}
