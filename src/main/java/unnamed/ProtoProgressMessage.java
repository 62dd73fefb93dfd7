/*
 * Defines a protobuf-lite message with three int fields and a string label, and registers its
 * default instance once during class initialisation.
 */
package unnamed;

public final class ProtoProgressMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoProgressMessage DEFAULT_INSTANCE;
    private int state_;
    private int total_;
    private int count_;
    private String label_ = "";
    static {
        ProtoProgressMessage protoProgressMessage = new ProtoProgressMessage();
        DEFAULT_INSTANCE = protoProgressMessage;
        GeneratedMessageLite.registerDefaultInstance(ProtoProgressMessage.class, protoProgressMessage);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite obj) {
        // Dispatch subtracts one first. So 1 yields byte 1, 3 the message info, 4 a fresh message,
        // 5 a builder, 6 the default instance, and any other value null.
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
                return new ProtoProgressMessage();
            }
            // The fourth slot of the object array holds ProtoFieldInfo.VERIFIER instead of a
            // string.
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ProtoFieldInfo.VERIFIER, ""});
        }
        return (byte) 1;
    }
}
