/*
 * Defines a protobuf-lite message with one int field and two string fields, and registers its
 * single default instance when the class loads.
 */
package unnamed;

public final class ProtoMessage2 extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int flags_;
    private String name_ = "";
    private String description_ = "";
    static {
        ProtoMessage2 protoMessage2 = new ProtoMessage2();
        DEFAULT_INSTANCE = protoMessage2;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage2.class, protoMessage2);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite obj) {
        // The selector is shifted down by one. 1 returns byte 1, 3 the RawMessageInfo, 4 a new
        // empty message, 5 a builder on the default instance, 6 the default instance itself, and
        // any other value null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ImmutableBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoMessage2();
            }
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        return (byte) 1;
    }
}
