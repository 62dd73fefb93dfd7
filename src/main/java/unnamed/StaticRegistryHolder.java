/*
 * Abstract holder of static state shared by all callers: a list, an enabled flag and a HashMap
 * cache.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public abstract class StaticRegistryHolder {
    public static List items;
    public static boolean enabled;
    public static HashMap cache = new HashMap();
}
