/*
 * Maps each protobuf field type to an fx6 value. Several types share one value: INT64, UINT64,
 * FIXED64, SFIXED64 and SINT64 all map to LONG, so the fx6 value alone cannot recover the field
 * type.
 */
package unnamed;

public enum ProtoFieldType {
    DOUBLE(fx6.DOUBLE),
    FLOAT(fx6.FLOAT),
    INT64(fx6.LONG),
    UINT64(fx6.LONG),
    INT32(fx6.INT),
    FIXED64(fx6.LONG),
    FIXED32(fx6.INT),
    BOOL(fx6.BOOLEAN),
    STRING(fx6.STRING),
    GROUP(fx6.MESSAGE),
    MESSAGE(fx6.MESSAGE),
    BYTES(fx6.BYTE_STRING),
    UINT32(fx6.INT),
    ENUM(fx6.ENUM),
    SFIXED32(fx6.INT),
    SFIXED64(fx6.LONG),
    SINT32(fx6.INT),
    SINT64(fx6.LONG);

    public final fx6 protoType;

    ProtoFieldType(fx6 fx6Var) {
        this.protoType = fx6Var;
    }

}
