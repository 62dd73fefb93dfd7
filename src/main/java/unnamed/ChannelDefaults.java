/*
 * Shared defaults: a capacity built from 0 and the OPTIONAL buffer mode.
 */
package unnamed;

public abstract class ChannelDefaults {
    public static final ZeroValue DEFAULT_CAPACITY = ValueFactory.of(0);
    public static final ContextHolder DEFAULT_BUFFER_MODE = ContextHolder.OPTIONAL;
}
