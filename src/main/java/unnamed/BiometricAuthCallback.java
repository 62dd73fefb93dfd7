/*
 * Relays BiometricPrompt outcomes to a two-argument callback as a Boolean result plus a code: the
 * error code on error, -1 for a rejected attempt and 0 on success. Only success touches the lock
 * manager, calling notifyPendingActions(1) and then setting isVerified.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final AppLockManager session;
    public final LambdaDispatcher2 callback;

    public BiometricAuthCallback(AppLockManager session, LambdaDispatcher2 callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override public final void onAuthenticationError(int errorCode, CharSequence errString) {
        // The message is built and null-checked but not passed to the callback.
        String text = "Authentication Failed with Error : " + errorCode + ", " + errString;
        Intrinsics.checkNotNullParameter(errString, "errString");
        Intrinsics.checkNotNullParameter(text, "message");
        this.callback.combine(Boolean.FALSE, errorCode);
    }

    @Override public final void onAuthenticationFailed() {
        this.callback.combine(Boolean.FALSE, -1);
    }

    @Override public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult event) {
        Intrinsics.checkNotNullParameter(event, "result");
        this.session.notifyPendingActions(1);
        // isVerified is set only after notifyPendingActions(1) returns, so anything that call
        // reads synchronously still sees the earlier value.
        this.session.isVerified = true;
        this.callback.combine(Boolean.TRUE, 0);
    }
}
