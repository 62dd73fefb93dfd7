package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.wifi.WifiManager;

import com.velveza.aidata.plus.transfer.download.service.DownloadService;
import com.velveza.aidata.plus.transfer.upload.service.UploadService;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * One network callback class serving several owners; kind picks which owner's behaviour runs and
 * target is cast to that owner's type, so kind and target type must match: 0 the NSD scanner's
 * multicast lock, 4 Global's default-network callback (the file backup and the transfers that may
 * run start again when a network comes; the network change screen is the status monitor's).
 * Library copies in AppNetworkCallbackLibraryCopies.
 */
public final class AppNetworkCallback extends ConnectivityManager.NetworkCallback {
    public static final int DEFAULT_KIND = 0;
    // Selects which of the shared callback behaviours runs for the target.
    public final int kind;
    public final Object target;

    public AppNetworkCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public AppNetworkCallback(TransferIntentionManager manager, Context context) {
        this.kind = 4;
        this.target = context;
    }

    @Override
    public void onAvailable(Network network) {
        int k = this.kind;
        Object t = this.target;
        switch (k) {
            case 0:
                Intrinsics.checkNotNullParameter(network, "network");
                super.onAvailable(network);
                NsdServiceScanner scanner = (NsdServiceScanner) t;
                WifiManager wm = scanner.wifiManager;
                // A new multicast lock is created on every availability; any earlier lock still
                // held is released first, then its reference is replaced.
                WifiManager.MulticastLock previous = scanner.multicastLock;
                if (previous != null && previous.isHeld()) {
                    try {
                        previous.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                scanner.multicastLock = wm != null ? wm.createMulticastLock("AppMulticastLock") : null;
                WifiManager.MulticastLock ml = scanner.multicastLock;
                if (ml != null) {
                    // Reference counted, so each acquire needs its own release before the lock is
                    // actually freed.
                    ml.setReferenceCounted(true);
                }
                WifiManager.MulticastLock ml2 = scanner.multicastLock;
                if (ml2 != null) {
                    ml2.acquire();
                }
                break;
            case 4:
                Intrinsics.checkNotNullParameter(network, "network");
                super.onAvailable(network);
                Context context = (Context) t;
                // Launched on the main dispatcher without waiting, so the file backup (CacheClearer's
                // start) may still run while the transfer checks below proceed.
                CoroutineBuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, null, (scope, continuation) -> CacheClearer.INSTANCE.startBackup(context, (Continuation) continuation), 3);
                Context appContext = context.getApplicationContext();
                if (appContext != null) {
                    int downloadMode = TransferIntentionManager.getDownloadMode(appContext);
                    // Mode 0 restarts the download service only when the database count of pending
                    // work is above zero; a count of zero starts nothing.
                    if (downloadMode == 0) {
                        SwitchedTask switchedTask = new SwitchedTask(2, new FileAccessDbQuery(appContext, 2));
                        long downloadCount = ((Number) FileAccessDatabase.Companion.getInstance(appContext).runInTransaction(switchedTask)).longValue();
                        if (downloadCount > 0) {
                            try {
                                Intent intent = new Intent(appContext.getApplicationContext(), DownloadService.class);
                                // Starting a foreground service can throw, for example when
                                // background starts are not allowed; the failure is printed and
                                // the upload check still runs.
                                appContext.getApplicationContext().startForegroundService(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (downloadMode == 1 || downloadMode == 2) {
                        // Modes 1 and 2 reset the current download task instead of starting the
                        // service; any other mode does nothing.
                        DownloadTaskManager.getInstance().reset();
                    }
                    int uploadMode = TransferIntentionManager.getUploadMode(appContext);
                    // Same rule as downloads: mode 0 starts the upload service only when the
                    // pending count is above zero, modes 1 and 2 keep the upload queue stopped.
                    if (uploadMode == 0) {
                        SwitchedTask switchedTask2 = new SwitchedTask(2, new FileAccessDbQuery(appContext, 5));
                        long uploadCount = ((Number) FileAccessDatabase.Companion.getInstance(appContext).runInTransaction(switchedTask2)).longValue();
                        if (uploadCount > 0) {
                            try {
                                Intent intent2 = new Intent(appContext.getApplicationContext(), UploadService.class);
                                appContext.getApplicationContext().startForegroundService(intent2);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    } else if (uploadMode == 1 || uploadMode == 2) {
                        UploadManager.INSTANCE.stop();
                    }
                }
                break;
            default:
                throw new IllegalArgumentException("AppNetworkCallback kind " + k);
        }
    }

    @Override
    public void onLost(Network network) {
        int k = this.kind;
        Object t = this.target;
        switch (k) {
            case 0:
                Intrinsics.checkNotNullParameter(network, "network");
                super.onLost(network);
                NsdServiceScanner scanner = (NsdServiceScanner) t;
                WifiManager.MulticastLock ml = scanner.multicastLock;
                // Released only when held, since releasing an unheld lock throws; any remaining
                // failure is printed, not rethrown.
                if (ml != null && ml.isHeld()) {
                    try {
                        ml.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The lists are emptied but the type keys stay in the map.
                Set keys = scanner.servicesByType.keySet();
                Iterator it = keys.iterator();
                while (it.hasNext()) {
                    ArrayList list = (ArrayList) scanner.servicesByType.get(it.next());
                    if (list != null) {
                        list.clear();
                    }
                }
                break;
            case 4:
                super.onLost(network);
                break;
            default:
                throw new IllegalArgumentException("AppNetworkCallback kind " + k);
        }
    }
}
