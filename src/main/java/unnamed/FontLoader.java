/*
 * Loads a Typeface synchronously for a list of font requests and caches it in a 16-entry memory
 * cache under a caller-supplied key. createFontIdentifier builds such a key from the requests and
 * the weight. getFontSync returns a cached typeface when there is one. Otherwise it fetches font
 * entries, maps the fetch status and each entry's result code to a result type, builds the
 * typeface only when that type is 0, and caches it. Also shared as statics are a lock, an executor
 * with at most one worker thread, and a pending-reply holder.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontLoader {
    public static final Object lock = new Object();
    public static final MemoryCache typefaceCache = new MemoryCache(16);
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), new WorkerThreadFactory(3));
    public static final PendingReplies callbackHandler = new PendingReplies(0);

    static {
        // Lets core threads end after the 10-second keep-alive as well, so no thread lingers while
        // the executor is idle.
        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * Joins each request's cache id with the weight. For example, ids a and b at weight 400 give
     * "a-400;b-400", with a separator only between entries.
     */
    public static String createFontIdentifier(int weight, List requests) {
        StringBuilder sb = new StringBuilder();
        for (int i2 = 0; i2 < requests.size(); i2++) {
            sb.append(((FontQuery) requests.get(i2)).cacheId);
            sb.append("-");
            sb.append(weight);
            if (i2 < requests.size() - 1) {
                sb.append(";");
            }
        }
        return sb.toString();
    }

    public static TypefaceResult getFontSync(String cacheKey, Context context, List requests, int weight) {
        int type;
        MemoryCache lruCache = typefaceCache;
        Tracing.beginSection("getFontSync");
        try {
            // A cache hit returns at once, without fetching or building anything.
            Typeface typeface = (Typeface) lruCache.get(cacheKey);
            if (typeface != null) {
                return new TypefaceResult(typeface);
            }
            FontFetchResult query;
            try {
                query = FontQueries.fetchFonts(context, requests);
            } catch (PackageManager.NameNotFoundException unused) {
                // A font provider package that cannot be found is reported as result type -1.
                return new TypefaceResult(-1);
            }
            List fonts = (List) query.fonts;
            int statusCode = query.statusCode;
            // Status 0 means the fetch succeeded, and only the first entry list is examined. An
            // empty or null list gives type 1, and the first non-zero entry code stops the scan;
            // for example, codes 0, 2, 5 give type 2.
            if (statusCode == 0) {
                FontEntry[] entries = (FontEntry[]) fonts.get(0);
                if (entries != null && entries.length != 0) {
                    type = 0;
                    for (FontEntry entry : entries) {
                        int resultCode = entry.resultCode;
                        if (resultCode != 0) {
                            // negative result codes are reported as a generic failure
                            type = resultCode < 0 ? -3 : resultCode;
                            break;
                        }
                    }
                } else {
                    type = 1;
                }
            } else if (statusCode != 1) {
                // Status 1 maps to -2, and any other non-zero status maps to -3.
                type = -3;
            } else {
                type = -2;
            }
            // Any failure type is returned directly, so failures are never cached.
            if (type != 0) {
                return new TypefaceResult(type);
            }
            Typeface loaded;
            // Several entry lists are combined into one typeface with fallback; a single list is
            // built directly.
            if (fonts.size() > 1) {
                TypefaceFactoryImpl factoryImpl = TypefaceFactory.IMPL;
                Tracing.beginSection("TypefaceCompat.createFromFontInfoWithFallback");
                try {
                    loaded = TypefaceFactory.IMPL.createFromFontsWithFallback(context, fonts, weight);
                } finally {
                    // Closes the section opened just above, before the outer finally closes the
                    // getFontSync section, so the begin and end calls stay paired.
                    Trace.endSection();
                }
            } else {
                loaded = TypefaceFactory.createFromFonts(context, (FontEntry[]) fonts.get(0), weight);
            }
            // Only a built typeface is cached; a null result from the factory is reported as -3.
            if (loaded != null) {
                lruCache.put(cacheKey, loaded);
                return new TypefaceResult(loaded);
            }
            return new TypefaceResult(-3);
        } finally {
            Trace.endSection();
        }
    }
}
