package unnamed;

import androidx.core.splashscreen.SplashScreen;

/**
 * Conditions for the system splash screen (Android 12 and above); kind selects the condition.
 */
public final class KeepOnScreenCallback implements SplashScreen.KeepOnScreenCondition {
    public final int kind;

    public KeepOnScreenCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean shouldKeepOnScreen() {
        switch (this.kind) {
            default:
                // The launcher has no screen of its own to show: the splash stays until the
                // launcher hands over to GDPR, the instruction screen or MainActivity and finishes.
                return true;
        }
    }
}
