/*
 * A DatastoreMessageBuilder that only forwards its message argument to the superclass.
 */
package unnamed;

public final class ProtoPreferences extends DatastoreMessageBuilder {

    public ProtoPreferences(androidx.datastore.preferences.protobuf.e eVar) {
        super(eVar);
    }
}
