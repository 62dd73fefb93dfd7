package unnamed;

import org.koin.core.logger.Logger;

/**
 * The dependency graph's logger (Koin's Logger); log writes a debug line.
 */
public final class LoginStore2 {
    public final Logger logger;

    public LoginStore2(Logger logger) {
        this.logger = logger;
    }

    public final void log(String message) {
        this.logger.debug(message);
    }
}
