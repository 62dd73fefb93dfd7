/*
 * A lite protobuf message with two string fields, both non-null from construction, and a
 * registered default instance. m dispatches on i minus one. For example, m(4) hits case 3 and
 * builds a new instance. In the same way, 1 yields byte 1, 3 a RawMessageInfo, 5 a ProtoTypeMarker
 * and 6 the default instance, and any other value yields null.
 */
package unnamed;

public final class TextPairMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final TextPairMessage DEFAULT_INSTANCE = new TextPairMessage();

    private int bitField;
    private String fieldOne_;
    private String fieldTwo_;

    static {
        GeneratedMessageLite.registerDefaultInstance(TextPairMessage.class, DEFAULT_INSTANCE);
    }

    public TextPairMessage() {
        fieldOne_ = "";
        fieldTwo_ = "";
    }

    @Override
    public final Object m(int i, GeneratedMessageLite other) {
        switch (i - 1) {
            case 0: return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3: return new TextPairMessage();
            case 4: return new ProtoTypeMarker(16, DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
