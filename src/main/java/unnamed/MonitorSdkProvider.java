package unnamed;

/**
 * A class that takes its dependencies from the status screens' graph (Koin's KoinComponent).
 */
public interface MonitorSdkProvider {
    MonitorSdk getMonitorSdk();
}
