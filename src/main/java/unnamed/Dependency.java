/*
 * Immutable holder for one ProviderValue.
 */
package unnamed;

public final class Dependency {
    public final ProviderValue provider;

    public Dependency(ProviderValue providerValue) {
        this.provider = providerValue;
    }
}
