/*
 * Maps a value, either on its own or with a supplied MapScope.
 */
package unnamed;

public interface ValueMapper {
    Object map(Object value);

    Object mapWith(MapScope scope, Object value);
}
