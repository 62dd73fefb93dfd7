/*
 * Contract for objects that set, read and clear a ControlConfig and fill a ConfigBuilder; onEvent
 * is optional and does nothing by default.
 */
package unnamed;

public interface Controller {
    public static final NoOpController DEFAULT = new NoOpController();

    void reset();

    void fillBuilder(ConfigBuilder builder);

    void setConfig(ControlConfig config);

    void setMode(int mode);

    default void onEvent(ControlEvent event) {
    }

    ControlConfig getConfig();

    void clearConfig();
}
