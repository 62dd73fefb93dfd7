package unnamed;

import android.hardware.biometrics.BiometricPrompt;

/**
 * The verify screen's biometric prompt result: a success marks the session verified (as a right
 * passcode does) and runs the success callback; errors and failures leave the passcode entry.
 */
public final class PasscodeAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final AppLockManager manager;
    public final VerifySuccessCallback onSuccess;

    public PasscodeAuthCallback(AppLockManager manager, VerifySuccessCallback onSuccess) {
        this.manager = manager;
        this.onSuccess = onSuccess;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        manager.notifyPendingActions(1);
        manager.isVerified = true;
        onSuccess.invoke();
    }
}
