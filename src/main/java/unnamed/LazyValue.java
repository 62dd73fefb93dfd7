package unnamed;

import kotlin.Lazy;

/**
 * The type that Lazies hands out; every lazy implementation here implements it.
 */
public interface LazyValue extends Lazy {
}
