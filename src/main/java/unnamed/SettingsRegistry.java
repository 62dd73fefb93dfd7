package unnamed;

/**
 * The app-wide login status handler: Global gives it the application, MainActivity and the
 * lifecycle tracker have it follow the current login.
 */
public final class SettingsRegistry {
    public static final LoginStatusHandlerImpl loginStatusHandler = new LoginStatusHandlerImpl();

    private SettingsRegistry() {
    }
}
