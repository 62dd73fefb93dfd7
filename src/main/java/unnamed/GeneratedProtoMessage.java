/*
 * Message class that answers generic requests through one integer-coded dynamicMethod, sharing a
 * single default instance that is registered with the base class when the class loads.
 */
package unnamed;

public final class GeneratedProtoMessage extends ProtoMessageBase implements ProtoMessageView {
    private static final GeneratedProtoMessage DEFAULT_INSTANCE = new GeneratedProtoMessage();
    private int flags;
    private int count;
    private HeaderProto header;
    private BackupTaskProto body;
    private StateProto state;
    private int version;
    /**
     * Starts at 2, distinct from the 0 or 1 that dynamicMethod's default branch writes.
     */
    private byte memoizedIsInitialized = 2;
    private int typeCode = 17;
    private ProtoList entries = ProtoDefaults.emptyList;
    /**
     * At first both list fields refer to the same empty list.
     */
    private ProtoList cachedEntries = entries;

    static {
        ProtoMessageBase.registerDefault(GeneratedProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase arg) {
        // Codes are shifted down by one: method 1 reads the memoized byte, 3 builds field info, 4
        // a new empty message, 5 a type marker around the default, and 6 returns the default; 2
        // and any other code store 0 or 1 and return null.
        switch (method - 1) {
            case 2: {
                Object[] objects = {"", "", ProtoFieldInfo.messageVerifier, "", EntryProto.class, "", "", "", "", "", ItemProto.class, ""};
                GeneratedProtoMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfoHolder(defaultInstance,
                        "", objects);
            }
            case 3: {
                return new GeneratedProtoMessage();
            }
            case 4: {
                return new ProtoTypeMarker(14, DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                // A null arg stores 0 and any other stores 1; e.g. after dynamicMethod(2, null),
                // method 1 returns 0 instead of the initial 2.
                this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
            }
            case 0: {
                return Byte.valueOf(this.memoizedIsInitialized);
            }
        }
    }
}
