/*
 * Message builder bound to the given preferences protobuf default instance.
 */
package unnamed;

public final class PreferencesMessage extends MessageBuilder {
    public PreferencesMessage(androidx.datastore.preferences.protobuf.e defaultInstance) {
        super(defaultInstance);
    }
}
