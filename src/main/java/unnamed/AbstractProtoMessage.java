/*
 * Base message type that holds an int flags field and leaves readFrom, which takes a schema and
 * returns an int, to subclasses.
 */
package unnamed;

public abstract class AbstractProtoMessage implements ProtoMessage {
    protected int flags;

    public abstract int readFrom(ProtoSchema schema);
}
