package unnamed;

/** Result of an APK install that the package installer reported as successful. */
public final class InstalledStatus {
}
