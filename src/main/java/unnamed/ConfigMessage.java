/*
 * Message type with two boolean, five int and two string fields. Its dynamicMethod answers
 * requests by number with one of these: a byte 1, message info built from a field table, a new
 * instance, a type marker, or the shared default instance.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessageLite implements ProtoMessageView {
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private int bitField0;
    private boolean enabled;
    private int type;
    private int width;
    private int height;
    private int frameRate;
    private int duration;
    /**
     * visible starts true, while the other fields start at zero, false or empty.
     */
    private boolean visible = true;
    private String name = "";
    private String description = "";

    static {
        // Registers the default instance when the class loads, before any dynamicMethod call can
        // return it.
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite arg) {
        // Requests are numbered from 1. Ordinal 0 returns Byte 1, 2 the message info, 3 a new
        // ConfigMessage, 4 a ProtoTypeMarker and 5 DEFAULT_INSTANCE; ordinal 1 and any other value
        // return null.
        int ordinal = methodToInvoke - 1;
        if (ordinal != 0) {
            if (ordinal == 2) {
                // The fifteen entries mix strings with FieldVerifier objects, and COMMON_VERIFIER
                // is reused at indexes 8, 10 and 12.
                Object[] objects = new Object[15];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = FieldVerifier.FIRST_VERIFIER;
                objects[4] = "";
                objects[5] = "";
                objects[6] = FieldVerifier.SECOND_VERIFIER;
                objects[7] = "";
                FieldVerifier common = FieldVerifier.COMMON_VERIFIER;
                objects[8] = common;
                objects[9] = "";
                objects[10] = common;
                objects[11] = "";
                objects[12] = common;
                objects[13] = "";
                objects[14] = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            if (ordinal != 3) {
                if (ordinal != 4) {
                    if (ordinal != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new ProtoTypeMarker(26, DEFAULT_INSTANCE);
            }
            return new ConfigMessage();
        }
        return Byte.valueOf((byte) 1);
    }
}
