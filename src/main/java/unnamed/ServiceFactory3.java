/*
 * Wraps a Mapper in an EnginePolicy chosen at construction by runtime: one type for FIPS mode, one
 * when java.vendor reports the Android runtime, and another for any other JVM. Two instances are
 * kept as shared constants.
 */
package unnamed;

public final class ServiceFactory3 {
    public static final ServiceFactory3 DEFAULT_INSTANCE = new ServiceFactory3(new ShareFolderFileHelper(12));
    public static final ServiceFactory3 ALT_INSTANCE = new ServiceFactory3(new ShareAdapter(12));
    public final EnginePolicy impl;

    static {
        new ServiceFactory3(new TypedStreamDelegate(12));
        new ServiceFactory3(new ImageCodecHelper(12));
        new ServiceFactory3(new AppHelper2(12));
        new ServiceFactory3(new SingletonHub(12));
        new ServiceFactory3(new TypeAdapterHub(12));
    }

    public ServiceFactory3(Mapper mapper) {
        if (FipsMode.isEnabled()) {
            this.impl = new ObjectWrapper(15, mapper);
            return;
        }
        // FIPS mode is checked first, so it wins on Android too.
        if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            this.impl = new DelegatingWrapper2(16, mapper);
            return;
        }
        this.impl = new LaunchLoginCallbacks(18, mapper);
    }
}
