package unnamed;

import java.util.HashMap;

/**
 * Adds nothing to HashMap and serves as a distinct named type.
 */
public final class SimpleHashMap extends HashMap {
}
