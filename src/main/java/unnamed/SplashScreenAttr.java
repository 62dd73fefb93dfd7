/*
 * Holds six fixed int constants named after splash-screen attributes; being abstract with no
 * methods, it has no direct instances.
 */
package unnamed;

public abstract class SplashScreenAttr {
    public static final int postSplashScreenTheme = 2130969659;
    public static final int splashScreenIconSize = 2130969788;
    public static final int windowSplashScreenAnimatedIcon = 2130970106;
    public static final int windowSplashScreenAnimationDuration = 2130970107;
    public static final int windowSplashScreenBackground = 2130970108;
    public static final int windowSplashScreenIconBackgroundColor = 2130970109;
}
