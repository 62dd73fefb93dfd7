package unnamed;

import org.koin.core.instance.SingleInstanceFactory;

/**
 * Holds the one instance of a single definition (Koin's SingleInstanceFactory): the first
 * getInstance or create makes it under the factory's lock, later calls return the same one.
 */
public final class SingleInstanceHolder {
    public final SingleDefinition provider;
    public final SingleInstanceFactory factory;

    public SingleInstanceHolder(SingleDefinition provider) {
        this.provider = provider;
        this.factory = new SingleInstanceFactory(provider.definition);
    }

    public final Object getInstance(InstanceCreationContext initializer) {
        return this.factory.get(initializer.context);
    }

    /**
     * Makes the instance at start (Koin's createEagerInstances); it is kept, so a later
     * getInstance returns this one.
     */
    public final Object create(InstanceCreationContext initializer) {
        return getInstance(initializer);
    }
}
