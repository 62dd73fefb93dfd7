package unnamed;

/**
 * A feature told when the saved NAS logins change (FeatureRegistry.registrars; LoginInfoObserver
 * tells them).
 */
public interface LoginInfoListener {
    void onLoginInfoChanged();
}
