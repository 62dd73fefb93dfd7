/*
 * Abstract settings base that passes null and 0 to its parent and exposes defaultFlags as 0.
 */
package unnamed;

public abstract class AbstractSettings
        extends SettingsBase
        implements AccountAccessorStub {

    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }

    protected AbstractSettings() {
        super(null, 0);
    }
}
