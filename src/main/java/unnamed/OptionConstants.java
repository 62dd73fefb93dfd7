/*
 * Four distinct OptionMarker instances that carry no data and differ only by identity.
 */
package unnamed;

public final class OptionConstants implements OptionMarker {
    public static final OptionConstants FIRST = new OptionConstants();
    public static final OptionConstants SECOND = new OptionConstants();
    public static final OptionConstants THIRD = new OptionConstants();
    public static final OptionConstants FOURTH = new OptionConstants();
}
