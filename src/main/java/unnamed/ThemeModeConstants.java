/*
 * Exposes two IntSaver mode constants as static fields for shared use.
 */
package unnamed;

public abstract class ThemeModeConstants {

    public static final IntSaver primaryMode = IntSaver.PRIMARY_MODE;
    public static final IntSaver secondaryMode = IntSaver.SECONDARY_MODE;
}
