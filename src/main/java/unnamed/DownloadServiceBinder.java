package unnamed;

import android.os.Binder;

import com.velveza.aidata.plus.transfer.download.service.DownloadService;

/**
 * The binder DownloadService hands to clients that bind to it: it gives the running service.
 */
public final class DownloadServiceBinder extends Binder {
    public final DownloadService service;

    public DownloadServiceBinder(DownloadService service) {
        this.service = service;
    }

    public final DownloadService getService() {
        return this.service;
    }
}
