/*
 * Creates, once at class load, a shared AEAD registry built on a dispatcher, plus a default
 * registry configuration.
 */
package unnamed;

public abstract class CryptoRegistry {
    public static final AeadRegistry aeadRegistry;
    public static final RegistryConfig config;

    static {
        aeadRegistry = new AeadRegistry(new LambdaDispatcher(5));
        config = new RegistryConfig();
    }
}
