/*
 * When the class is first initialised, registers a Consumer2 wrapped in ConsumerAdapter on the
 * default registry's bus under the scope from ScopeProvider. It also declares a volatile static
 * PluginHost field, so a value written to it is visible across threads.
 */
package unnamed;

public abstract class PluginInitializer {
    public static volatile PluginHost instance;

    static {
        PluginRegistry registry = PluginRegistry.DEFAULT;
        ExecutionScope scope = ScopeProvider.get();
        Consumer2 consumer = new Consumer2(2);
        registry.bus.register(scope, new ConsumerAdapter(1, consumer));
    }
}
