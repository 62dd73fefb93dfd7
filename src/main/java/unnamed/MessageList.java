/*
 * Protocol-buffer-lite message holding a repeated list of MessageEntry values, with a registered
 * default instance and a dynamicMethod dispatcher.
 */
package unnamed;

public final class MessageList extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final MessageList DEFAULT_INSTANCE;
    private ProtoList entries = ProtoDefaults.EMPTY_LIST;

    static {
        MessageList messageList = new MessageList();
        DEFAULT_INSTANCE = messageList;
        GeneratedMessageLite.registerDefaultInstance(MessageList.class, messageList);
    }

    /**
     * Copy-on-write growth: a frozen list is replaced by a mutable copy with capacity 10 when
     * empty, or twice its size otherwise (4 entries give capacity 8), before the entry is added.
     */
    public static void addEntry(MessageList instance, MessageEntry value) {
        ProtoList protoList = instance.entries;
        if (!((MutableProtoList) protoList).isMutable) {
            int size = protoList.size();
            instance.entries = protoList.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
        }
        instance.entries.add(value);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.newMutableInstance();
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite instance) {
        // Results by method value: 1 gives byte 1, 3 the message info, 4 a new instance, 5 a
        // wrapper on the default instance and 6 the default instance; 2 and any other value give
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", MessageEntry.class});
            case 3:
                return new MessageList();
            case 4:
                return new ProtobufPreferencesWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
