package unnamed;

import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

/**
 * Login status event for the logged-out state.
 */
public final class LoggedOutEvent extends LoginStatusEvent {
}
