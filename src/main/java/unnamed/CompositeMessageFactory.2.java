package unnamed;

public final class CompositeMessageFactory implements MessageFactory {
    public MessageFactory[] factories;

    @Override
    public final MessageSchema schemaFor(Class cls) {
        for (MessageFactory messageFactory : factories) {
            if (messageFactory.isSupported(cls)) {
                return messageFactory.schemaFor(cls);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(cls.getName()));
    }

    @Override
    public final boolean isSupported(Class cls) {
        MessageFactory[] messageFactoryArr = this.factories;
        for (MessageFactory messageFactory : messageFactoryArr) {
            if (messageFactory.isSupported(cls)) {
                return true;
            }
        }
        return false;
    }
}
