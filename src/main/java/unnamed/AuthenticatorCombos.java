package unnamed;

import android.os.Build;

/**
 * Whether a set of BiometricManager.Authenticators flags can be asked for on this API level (the
 * rule of androidx.biometric, which is not served here): a biometric class alone always, device
 * credential alone from API 30, strong biometric or credential except on API 28 and 29, weak
 * biometric or credential from API 28.
 */
public abstract class AuthenticatorCombos {
    public static boolean isSupported(int authenticators) {
        switch (authenticators) {
            case 0:
            case 15:
            case 255:
                return true;
            case 32768:
                return Build.VERSION.SDK_INT >= 30;
            case 32783:
                return Build.VERSION.SDK_INT < 28 || Build.VERSION.SDK_INT > 29;
            case 33023:
                return Build.VERSION.SDK_INT >= 28;
            default:
                return false;
        }
    }
}
