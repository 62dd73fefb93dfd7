/*
 * Lite protocol-buffer message with two string fields, label and tag, both starting empty. A
 * single default instance is created and registered with GeneratedMessageLite during class
 * initialization. dynamicMethod answers the runtime's requests for the initialization flag,
 * message info, new instances, a type marker and the default instance.
 */
package unnamed;

public final class LiteMessage extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    private static final LiteMessage DEFAULT_INSTANCE;
    /**
     * 2 differs from both values the default branch of dynamicMethod stores, 0 and 1.
     */
    private byte memoizedIsInitialized = 2;
    private String label_ = "";
    private String tag_ = "";
    private int bitField0_;

    static {
        LiteMessage LiteMessage = new LiteMessage();
        DEFAULT_INSTANCE = LiteMessage;
        registerDefaultInstance(LiteMessage.class, LiteMessage);
    }

    public static LiteMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        // The code is shifted to zero-based. Code 1 returns the flag, 3 the message info, 4 a
        // fresh message, 5 a type marker, and 6 the default instance. Any other code, including 2,
        // stores 1 when the argument is non-null or 0 when it is null, then returns null.
        switch (i - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                Object[] objArr = {"", "", ""};
                LiteMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new LiteMessage();
            case 4:
                return new ProtoTypeMarker(7, DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                memoizedIsInitialized = generatedMessageLite == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final String getLabel() {
        return label_;
    }

    public final String getTag() {
        return tag_;
    }
}
