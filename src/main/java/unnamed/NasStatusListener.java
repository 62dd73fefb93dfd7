package unnamed;

import com.velveza.libraryasustorlogin.monitor.data.Status;

/**
 * Told each NAS status that the status monitor (EventRepository) finds.
 */
public interface NasStatusListener {
    void onNasStatusChanged(Status.NasStatus status);
}
