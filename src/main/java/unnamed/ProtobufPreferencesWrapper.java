/*
 * MessageBuilder subclass that passes a GeneratedMessageLite message straight to its parent
 * constructor.
 */
package unnamed;

public final class ProtobufPreferencesWrapper extends MessageBuilder {
    public ProtobufPreferencesWrapper(androidx.datastore.preferences.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
