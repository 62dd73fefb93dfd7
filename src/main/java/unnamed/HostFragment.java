package unnamed;

/**
 * The fragment a LoginView is bound in: its view model's state is observed in that fragment's
 * lifecycle, and the QR scanner's launcher is registered on it (LoginFragment).
 */
public interface HostFragment {
}
