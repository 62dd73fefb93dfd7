/*
 * A Glide model loader that accepts every model as a CacheableUrl and returns load data whose
 * UrlStreamFetcher reads that url with the TIMEOUT option's value. When a model cache is supplied,
 * equal urls are looked up in it first, so later loads reuse the first cached instance, and new
 * urls are stored.
 */
package unnamed;

import java.util.ArrayDeque;

public final class TimeoutModelLoader implements ModelDataLoader {
    /**
     * Declared with a default of 2500; buildLoadData reads it back from the options on each load.
     */
    public static final LoaderOption TIMEOUT = LoaderOption.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final ObjectWrapper modelCache;

    public TimeoutModelLoader(ObjectWrapper objectWrapper) {
        this.modelCache = objectWrapper;
    }

    @Override
    public final boolean handles(Object obj) {
        // Every model is accepted, so a model that is not a CacheableUrl fails at the cast in
        // buildLoadData.
        return true;
    }

    @Override
    public final LoadResult buildLoadData(Object obj, int i, int i2, LoaderOptions options) {
        CacheableUrl cacheableUrl = (CacheableUrl) obj;
        ObjectWrapper objectWrapper = this.modelCache;
        if (objectWrapper != null) {
            // Reuse an equal, already cached url instance when there is one
            BoundedCache modelCacheImpl = (ModelCacheImpl) objectWrapper.value;
            UrlModelKey modelKey = UrlModelKey.obtain(cacheableUrl);
            Object obj2 = modelCacheImpl.get(modelKey);
            ArrayDeque arrayDeque = UrlModelKey.KEY_POOL;
            // After the lookup, the key goes back to the shared pool under its lock. The put below
            // obtains a fresh key, because this one may be reused from the pool at any time.
            synchronized (arrayDeque) {
                arrayDeque.offer(modelKey);
            }
            CacheableUrl cacheableUrl2 = (CacheableUrl) obj2;
            if (cacheableUrl2 == null) {
                modelCacheImpl.put(UrlModelKey.obtain(cacheableUrl), cacheableUrl);
            } else {
                cacheableUrl = cacheableUrl2;
            }
        }
        // The option's value is unboxed, so it must be present as an Integer.
        return new LoadResult(cacheableUrl, new UrlStreamFetcher(cacheableUrl, ((Integer) options.get(TIMEOUT)).intValue()));
    }
}
