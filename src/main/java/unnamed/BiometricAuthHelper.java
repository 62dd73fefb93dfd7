/*
 * Static pass-through that returns BiometricManager.canAuthenticate's status for the given
 * authenticator flags.
 */
package unnamed;

import android.hardware.biometrics.BiometricManager;

public abstract class BiometricAuthHelper {
    public static int canAuthenticateWith(BiometricManager biometricManager, int i) {
        return biometricManager.canAuthenticate(i);
    }
}
