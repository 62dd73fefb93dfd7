package unnamed;

import java.util.WeakHashMap;

/**
 * ViewCompat's per-view registry; callers read it so that the view helpers are loaded first.
 */
public abstract class ViewCompatTags {
    public static final WeakHashMap tags = new WeakHashMap();
    public static final WeakHashMap tagMap = tags;
}
