/*
 * A message type whose single default instance is built and registered when the class loads; the
 * runtime then calls dispatch with a method code to get schema info, new instances, builders or
 * that default.
 */
package unnamed;

public final class SettingsMessage2 extends LiteMessage
    implements LiteMessageContract {

    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private int bitField;
    private SettingsData settings_;
    private ExtraConfig extraConfig_;
    private ProtoList entries_;

    static {
        DEFAULT_INSTANCE = new SettingsMessage2();
        LiteMessage.registerDefault(SettingsMessage2.class, DEFAULT_INSTANCE);
    }


    public SettingsMessage2() {
        this.entries_ = ProtoDefaults.EMPTY;
    }


    @java.lang.Override
    public final Object dispatch(int method, LiteMessage message) {
        // Codes are shifted down by one: method 3 gives the schema, 4 a new message, 5 a builder
        // on the default and 6 the default itself; unlisted codes such as 2 return null.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] fieldInfo = {"", "", SettingsEntry.class, "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new SettingsMessage2();
            case 4:
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
