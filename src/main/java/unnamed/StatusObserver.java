package unnamed;

import com.velveza.libraryasustorlogin.monitor.data.Status;

/**
 * Told each status of the logged-in NAS (events.cgi) and of the phone's network; the login status
 * handler acts on them.
 */
public interface StatusObserver {
    void handleStatus(Status status);
}
