/*
 * Joins BaseComponent and TaskCallback, and exposes the DefaultsCompanion singleton as a shared
 * constant.
 */
package unnamed;

public interface Defaults extends
        BaseComponent, TaskCallback {
    public static final DefaultsCompanion
        defaults =
            DefaultsCompanion.INSTANCE;
}
