/*
 * Base for settings types that calls the parent constructor with null and DEFAULT_VALUE.
 */
package unnamed;

public abstract class AbstractSettingsBase extends SettingsBase implements SettingsContract {
    public static final int DEFAULT_VALUE = 0;

    protected AbstractSettingsBase() {
        super(null, DEFAULT_VALUE);
    }
}
