package unnamed;

import org.koin.core.logger.Logger;

/**
 * The dependency graph's logger (Koin's Logger); log writes a debug line.
 */
public final class DependencyGraphLogger {
    public final Logger logger;

    public DependencyGraphLogger(Logger logger) {
        this.logger = logger;
    }

    public final void log(String message) {
        this.logger.debug(message);
    }
}
