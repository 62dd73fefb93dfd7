/*
 * A message type whose one default instance is built and registered with GeneratedMessageLite when
 * the class loads; dynamicMethod answers the base class's numbered requests with that instance, a
 * new one, or descriptions of it.
 */
package unnamed;

public final class ProtoMessage5
extends GeneratedMessageLite
implements MessageLiteOrBuilder {
    private static final ProtoMessage5 DEFAULT_INSTANCE;
    private int bitField0;
    private String primaryText = "";
    private String secondaryText = "";
    private String tertiaryText = "";

    static {
        ProtoMessage5 protoMessage;
        DEFAULT_INSTANCE = protoMessage = new ProtoMessage5();
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage5.class, protoMessage);
    }

    @Override
    public final Object dynamicMethod(int n, GeneratedMessageLite generatedMessageLite) {
        // Traced by n: 1 gives byte 1, 3 the RawMessageInfo, 4 a new instance, 5 a ProtoTypeMarker
        // over the default, 6 the default itself; 2 and any other value give null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new ProtoTypeMarker(6, DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProtoMessage5();
            }
            case 2: {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            }
            case 0: 
        }
        return (byte)1;
    }
}
