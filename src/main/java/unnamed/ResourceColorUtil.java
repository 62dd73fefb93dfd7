package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

public abstract class ResourceColorUtil {

    public static Cache2 sCache;

    /**
     * Binary search on an ascending array. It returns the index of v, or ~insertionPoint when v is
     * absent. Example: {10, 20, 30} with v = 25 gives ~2 = -3, and an empty array gives -1. The
     * unsigned shift keeps mid correct even if low + high overflows.
     */
    public static final int findLongIndex(long[] a, long v) {
        int low = 0;
        int high = a.length - 1;
        while (low <= high) {
            final int mid = low + high >>> 1;
            final long midVal = a[mid];

            if (v > midVal) {
                low = mid + 1;
            } else if (v >= midVal) {
                return mid; // v == midVal
            } else {
                high = mid - 1;
            }
        }

        return ~low;
    }

    /**
     * @param context    Context to use for checking whether the permission has been granted.
     * @param permission The name of the permission being checked.
     * @return {@link PackageManager#PERMISSION_GRANTED} if the context has
     * been granted the permission, or
     * {@link PackageManager#PERMISSION_DENIED} if the context does not
     * have this permission.
     */
    public static int checkPermissionState(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }

        // Before API 33 POST_NOTIFICATIONS is not a runtime permission, so the answer comes from
        // whether the app's notifications are enabled.
        if (Build.VERSION.SDK_INT < 33
                && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
            return new NotificationManagerCompat(context).mNotificationManager.areNotificationsEnabled()
                    ? PackageManager.PERMISSION_GRANTED
                    : PackageManager.PERMISSION_DENIED;
        }

        // The check uses this process's own pid and uid.
        return context.checkPermission(
                permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    /**
     * Returns a themed color state list for a given resource ID. The resource may be
     * complex, e.g. a reference to another resource, a state list, or a
     * theme attribute.
     *
     * @param context The context from which to retrieve the color state list.
     * @param id      The ID of a color state list resource.
     * @return The color state list.
     */
    public static ColorStateList loadColorStateList(Context context, int id) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ResourcesCacheKey key = new ResourcesCacheKey(resources, theme);
        ColorStateList csl = null;
        ColorStateList cached = null;
        // An entry is reused only if both the configuration and the theme hash match. A null theme
        // matches only a hash of 0. Stale entries are dropped so the next inflate can replace
        // them.
        synchronized (ResourcesCompat.sColorStateCacheLock) {
            SparseArray entries = (SparseArray) ResourcesCompat.sColorStateCaches.get(key);
            if (entries != null && entries.size() > 0) {
                ColorStateListCacheEntry entry = (ColorStateListCacheEntry) entries.get(id);
                if (entry != null) {
                    if (entry.mConfiguration.equals(resources.getConfiguration())
                            && (theme == null && entry.mThemeHash == 0
                            || theme != null && entry.mThemeHash == theme.hashCode())) {
                        cached = entry.mValue;
                    } else {
                        // Configuration or theme changed, so the cached entry is stale.
                        entries.remove(id);
                    }
                }
            }
        }
        if (cached != null) {
            return cached;
        }

        // One TypedValue per thread is reused, so no value is allocated per call.
        final ThreadLocal tempValue = ResourcesCompat.sTempTypedValue;
        TypedValue value = (TypedValue) tempValue.get();
        if (value == null) {
            value = new TypedValue();
            tempValue.set(value);
        }
        resources.getValue(id, value, true);
        // Inline color definitions are left to the framework.
        if (value.type < TypedValue.TYPE_FIRST_COLOR_INT
                || value.type > TypedValue.TYPE_LAST_COLOR_INT) {
            // Inflate failures are logged and the id falls through to the framework lookup below.
            final XmlResourceParser parser = resources.getXml(id);
            try {
                csl = ColorStateListInflater.createFromXml(resources, parser, theme);
            } catch (Exception e) {
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
        }

        // Only lists inflated here are cached. The framework fallback is returned uncached every
        // time.
        if (csl != null) {
            synchronized (ResourcesCompat.sColorStateCacheLock) {
                WeakHashMap caches = ResourcesCompat.sColorStateCaches;
                SparseArray entries = (SparseArray) caches.get(key);
                if (entries == null) {
                    entries = new SparseArray<>();
                    caches.put(key, entries);
                }
                // append behaves like put when id is not the largest key, so an entry another
                // thread added meanwhile is replaced.
                entries.append(id, new ColorStateListCacheEntry(csl, key.resources.getConfiguration(), theme));
            }
        } else {
            csl = resources.getColorStateList(id, theme);
        }
        return csl;
    }
}
