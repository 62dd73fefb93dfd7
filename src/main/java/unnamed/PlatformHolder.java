package unnamed;

public abstract class PlatformHolder {
    public static final PlatformHolderDefault defaultInstance = new PlatformHolderDefault();
    public static final PlatformApi platformApi;

    static {
        // The choice is made once, when the class is initialized.
        Integer sdkVersion = SdkVersionHolder.sdkVersion;
        // A known SDK level below 34 gets the legacy implementation; an unknown level gets the modern one.
        platformApi = sdkVersion != null && sdkVersion.intValue() < 34 ? new LegacyPlatformApi() : new ModernPlatformApi();
    }

    public PlatformHolder() {}

    public PlatformHolder(int i) {}
}
