package unnamed;

/**
 * Run when the verify screen's biometric prompt succeeds (kind 3, the only one made): the view
 * model reports a verified entry.
 */
public final class VerifySuccessCallback implements ValueProvider3 {
    public final int kind;
    public final LockedVerifyViewModel viewModel;

    public VerifySuccessCallback(int kind, LockedVerifyViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.onVerified();
        return UnitValue.INSTANCE;
    }
}
