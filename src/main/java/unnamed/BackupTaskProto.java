/*
 * A protobuf-lite style message. Its default instance is registered when the class loads. Its
 * generic dispatch method answers the runtime's requests for the memoized initialization flag, the
 * schema, new instances, builders and the default instance.
 */
package unnamed;

public final class BackupTaskProto extends ProtoMessageBase implements ProtoMessageMarker {
    private static final BackupTaskProto DEFAULT_INSTANCE = new BackupTaskProto();
    private int bitField;
    private NestedProto nested;
    /**
     * Starts at 2, a value that differs from the 0 and 1 the default branch writes.
     */
    private byte memoizedIsInitialized = 2;
    private IntListField intValues = IntArrayListImpl.EMPTY;
    private ProtoList items = ProtoListImpl.EMPTY;
    private boolean flag = true;
    private String firstText = "";
    private String secondText = "";

    static {
        ProtoMessageBase.registerDefaultInstance(BackupTaskProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, ProtoMessageBase message) {
        // The request code is shifted down by one. Code 1 reads the memoized flag, 3 returns
        // schema info, 4 a new message, 5 a builder and 6 the default instance. Any other code, 2
        // included, stores 1 when a message is passed and 0 for null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] objects = {"", "", "", "", "", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new BackupTaskProto();
            case 4:
                return new ImmutableBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
