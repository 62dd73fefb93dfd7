/*
 * Message type with four int fields, of which zzf starts at 100. Its single default instance is
 * registered with LiteMessage when the class loads, and dispatch answers requests identified by an
 * int code.
 */
package unnamed;

public final class ProtoMessageLite extends LiteMessage implements MessageContract {
    private static final ProtoMessageLite DEFAULT_INSTANCE;
    private int zzd;
    private int zze;
    private int zzg;
    private int zzf = 100;

    static {
        ProtoMessageLite protoMessageLite = new ProtoMessageLite();
        DEFAULT_INSTANCE = protoMessageLite;
        LiteMessage.registerDefault(ProtoMessageLite.class, protoMessageLite);
    }

    @Override
    public final Object dispatch(int i, LiteMessage other) {
        // Codes are shifted down by one before matching. Code 1 returns byte 1, code 3 the
        // MessageLayout, code 4 a new empty message, code 5 a ProtoTypeMarker over the default
        // instance, and code 6 the default instance itself. Any other code, including 2, returns
        // null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 == 4) {
                    return new ProtoTypeMarker(28, DEFAULT_INSTANCE);
                }
                if (i2 != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new ProtoMessageLite();
        }
        return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoFieldInfo.entry, "", ""});
    }
}
