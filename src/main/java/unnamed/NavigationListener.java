package unnamed;

/**
 * The screen a LoginView hands its clicks to (the login button, the header action, the scanner
 * and server-list buttons); the login screen (LoginFragment) is the one that takes them.
 */
public interface NavigationListener {
}
