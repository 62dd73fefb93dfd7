/*
 * Keeps one default instance, created and registered with GeneratedMessageLite when the class
 * loads. dynamicMethod answers requests by number, returning that instance, a new message, a
 * builder over the default, message info, or the byte 1.
 */
package unnamed;

public final class SettingsProtoMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {

    /**
     * Shared by the message-info, builder and default-instance requests in dynamicMethod.
     */
    private static final SettingsProtoMessage DEFAULT_INSTANCE;
    private int bitField;
    private Object cachedValue;

    static {
        SettingsProtoMessage settingsProtoMessage = new SettingsProtoMessage();
        DEFAULT_INSTANCE = settingsProtoMessage;
        GeneratedMessageLite.registerDefaultInstance(SettingsProtoMessage.class, settingsProtoMessage);
    }

    public SettingsProtoMessage() {
        this.bitField = 0;
    }

    @Override
    public final Object dynamicMethod(int index, GeneratedMessageLite arg) {
        // index is one above the requested operation; unhandled operations yield null
        switch (index - 1) {
            // Index 1 lands here; for example, index 4 reaches case 3 and returns a fresh message.
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // The three variant message classes are listed for RawMessageInfo together with
                // the default instance.
                Object[] objects = {"", "", PrimaryVariantMessage.class, SecondaryVariantMessage.class, TertiaryVariantMessage.class};
                SettingsProtoMessage defaultInstance = DEFAULT_INSTANCE;
                String desc = "";
                return new RawMessageInfo(defaultInstance, desc, objects);
            }
            case 3: {
                return new SettingsProtoMessage();
            }
            case 4: {
                // The builder always starts from the shared default instance, never from this
                // object.
                return new ImmutableBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
