/*
 * SourceProvider that returns the DatabaseSource and the CacheStore given at construction,
 * unchanged, from getSource and getCache; nothing is looked up or created here.
 */
package unnamed;

public final class ProviderHolder extends SourceProvider {
    public final DatabaseSource database;
    public final CacheStore cache;

    public ProviderHolder(DatabaseSource database, CacheStore cache) {
        this.database = database;
        this.cache = cache;
    }

    @Override
    public final CacheStore getCache() {
        return this.cache;
    }

    @Override
    public final SourceBase getSource() {
        return this.database;
    }
}
