/*
 * Builds a protobuf-lite message of type e. It keeps the work-in-progress copy in instance,
 * starting from the default instance's i() result. buildPartial runs the schema's makeImmutable on
 * that copy when g() returns true. build also throws UninitializedMessageException when
 * e.f(result, true) is false. makeOwnCopy replaces instance with a fresh i() copy merged from the
 * current one.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.UninitializedMessageException;
import androidx.datastore.preferences.protobuf.e;

public abstract class MessageBuilder implements Cloneable {
    public final e defaultInstance;
    public e instance;

    public MessageBuilder(e eVar) {
        this.defaultInstance = eVar;
        // The constructor throws when g() returns true for the default instance.
        if (!eVar.g()) {
            this.instance = eVar.i();
            return;
        }
        throw new IllegalArgumentException("Default instance must be immutable.");
    }

    public final e build() {
        e buildPartial = buildPartial();
        if (!e.f(buildPartial, true)) {
            throw new UninitializedMessageException();
        }
        return buildPartial;
    }

    public final e buildPartial() {
        if (!this.instance.g()) {
            return this.instance;
        }
        e eVar = this.instance;
        SchemaRegistry.INSTANCE.schemaFor(eVar.getClass()).makeImmutable(eVar);
        eVar.h();
        return this.instance;
    }

    public final void makeOwnCopy() {
        if (!this.instance.g()) {
            e eVar = this.defaultInstance.i();
            e eVar2 = this.instance;
            SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
            schemaRegistry.getClass();
            schemaRegistry.schemaFor(eVar.getClass()).mergeFrom(eVar, eVar2);
            this.instance = eVar;
        }
    }

    @Override
    public final Object clone() {
        // The clone is a new builder obtained from c(5), and it holds the very same object that
        // buildPartial returns rather than a copy of it.
        MessageBuilder messageBuilder = (MessageBuilder) this.defaultInstance.c(5);
        messageBuilder.instance = buildPartial();
        return messageBuilder;
    }
}
