/*
 * Record-style message on the same integer-coded dynamicMethod scheme, with one registered default
 * instance; unlike its sibling it keeps no memoized state.
 */
package unnamed;

public final class GeneratedProtoRecord extends ProtoMessageBase implements ProtoMessageView {
    private static final GeneratedProtoRecord DEFAULT_INSTANCE = new GeneratedProtoRecord();
    private int flags;
    private String name = "";
    private String path = "";
    private String label = "";
    private NestedRecordProto nested;
    private long timestamp;
    private int mode;
    private int width;
    private int height;
    private boolean visible;
    private boolean locked;
    private boolean hidden;
    private boolean enabled;

    static {
        ProtoMessageBase.registerDefault(GeneratedProtoRecord.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // After the shift by one, method 3 builds field info, 4 a new record, 5 a builder seeded
        // with the default, and 6 returns the default itself.
        switch (method - 1) {
            case 2: {
                Object[] objects = {"", "", "", "", "", ProtoFieldInfo.recordVerifier, "", "", "", "", ProtoFieldInfo.secondRecordVerifier, "", "", "", ""};
                GeneratedProtoRecord defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfoHolder(defaultInstance,
                        "", objects);
            }
            case 3: {
                return new GeneratedProtoRecord();
            }
            case 4: {
                return new ImmutableBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 0: {
                // Method 1 always reports 1, whatever the fields hold.
                return (byte) 1;
            }
            case 1:
            // Method 2 and any code outside 1 to 6 change nothing and return null.
            default: {
                return null;
            }
        }
    }
}
