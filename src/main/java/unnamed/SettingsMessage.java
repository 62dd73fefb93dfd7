/*
 * Protobuf-lite message with a boolean, an int defaulting to 1, a string defaulting to empty, and
 * another int, plus a presence bit field. A static instance is registered as the type's default,
 * and m answers the runtime's numbered method requests.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final unnamed.SettingsMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private boolean enabled_;
    private int mode_ = 1;
    private String name_ = "";
    private int rawCount_;

    static {
        unnamed.SettingsMessage settingsMessage = new unnamed.SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        GeneratedMessageLite.registerDefaultInstance(unnamed.SettingsMessage.class, settingsMessage);
    }

    @Override
    public final Object m(int method, GeneratedMessageLite message) {
        // The request number is 1-based. After the shift, 0 reports the message as initialized, 2
        // builds schema info from the default instance, 3 creates a new instance, 4 returns a
        // ProtoTypeMarker over the default, and 5 returns the default; unknown numbers give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", "", ValueType.VERIFIER, "", ""};
                unnamed.SettingsMessage settingsMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(settingsMessage, "", objects);
            case 3:
                return new unnamed.SettingsMessage();
            case 4:
                return new ProtoTypeMarker(19, DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
