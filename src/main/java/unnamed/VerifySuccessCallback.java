package unnamed;

/**
 * The verify screen's biometric prompt result (kind 3, the only one made), handed (success,
 * code) by BiometricAuthCallback: a success makes the view model report a verified entry; errors
 * and failures leave the passcode entry.
 */
public final class VerifySuccessCallback implements Combiner {
    public final int kind;
    public final LockedVerifyViewModel viewModel;

    public VerifySuccessCallback(int kind, LockedVerifyViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object combine(Object success, Object code) {
        if (Boolean.TRUE.equals(success)) {
            viewModel.onVerified();
        }
        return UnitValue.INSTANCE;
    }
}
