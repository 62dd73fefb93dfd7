package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;

import com.velveza.aidata.plus.transfer.download.service.DownloadService;
import com.velveza.aidata.plus.transfer.upload.service.UploadService;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * One network callback class serving several owners; kind picks which owner's behaviour runs and
 * target is cast to that owner's type, so kind and target type must match.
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

    public AppNetworkCallback(fd target) {
        this.kind = 1;
        this.target = target;
    }

    /**
     * The manager argument is not stored; only the context is kept, as kind 4.
     */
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
                ni2.f(network, "network");
                super.onAvailable(network);
                NsdServiceScanner scanner = (NsdServiceScanner) t;
                WifiManager wm = scanner.wifiManager;
                // A new multicast lock is created on every availability, replacing any earlier
                // reference without releasing it here.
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
            case 3:
                td5 wm2 = new td5(this, true);
                g56.f().post(wm2);
                break;
            case 4:
                ni2.f(network, "network");
                super.onAvailable(network);
                j11 io = t51.a;
                Context context = (Context) t;
                // Launched on the main dispatcher without waiting, so cache clearing may still run
                // while the transfer checks below proceed.
                CoroutineBuildersKt.d(ac7.a(MainDispatcher.X), null, null, new ClearAppCacheAction(context, null, 1), 3);
                Context appContext = context.getApplicationContext();
                if (appContext != null) {
                    int downloadMode = TransferIntentionManager.getDownloadMode(appContext);
                    SingletonHub singletonHub = FileAccessDatabase.LATEST_VERSION;
                    // Mode 0 restarts the download service only when the database count of pending
                    // work is above zero; a count of zero starts nothing.
                    if (downloadMode == 0) {
                        RoomQuery db = singletonHub.getDatabase(appContext);
                        SwitchedTask switchedTask = new SwitchedTask(2, new FileAccessDbQuery(appContext, 2));
                        long downloadCount = ((Number) db.t(switchedTask)).longValue();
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
                    // pending count is above zero, modes 1 and 2 post an upload task.
                    if (uploadMode == 0) {
                        RoomQuery db2 = singletonHub.getDatabase(appContext);
                        SwitchedTask switchedTask2 = new SwitchedTask(2, new FileAccessDbQuery(appContext, 5));
                        long uploadCount = ((Number) db2.t(switchedTask2)).longValue();
                        if (uploadCount > 0) {
                            try {
                                Intent intent2 = new Intent(appContext.getApplicationContext(), UploadService.class);
                                appContext.getApplicationContext().startForegroundService(intent2);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    } else if (uploadMode == 1 || uploadMode == 2) {
                        UploadManager.INSTANCE.restartUpload(appContext, new FileUploadTask2());
                    }
                }
                break;
            default:
                super.onAvailable(network);
                break;
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        // Only kinds 1 and 2 react to capability changes; every other kind falls through to the
        // default behaviour.
        switch (this.kind) {
            case 1:
                ni2.f(network, "network");
                ni2.f(networkCapabilities, "networkCapabilities");
                WorkLogger.getInstance().debug(td6.a, "NetworkRequestConstraintController onCapabilitiesChanged callback");
                ((fd) this.target).h(gu0.a);
                break;
            case 2:
                ni2.f(network, "network");
                ni2.f(networkCapabilities, "capabilities");
                WorkLogger.getInstance().debug(xm3.a, "Network capabilities changed: " + networkCapabilities);
                wm3 wm = (wm3) this.target;
                // Capability 12 is internet, 16 validated, 11 not metered (negated here, so the
                // third value means metered) and 18 not roaming.
                wm.b(new vm3(networkCapabilities.hasCapability(12), networkCapabilities.hasCapability(16), !networkCapabilities.hasCapability(11), networkCapabilities.hasCapability(18)));
                break;
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
                break;
        }
    }

    @Override
    public void onLost(Network network) {
        int k = this.kind;
        Object t = this.target;
        switch (k) {
            case 0:
                ni2.f(network, "network");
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
            case 1:
                ni2.f(network, "network");
                WorkLogger.getInstance().debug(td6.a, "NetworkRequestConstraintController onLost callback");
                ((fd) this.target).h(new hu0(7));
                break;
            case 2:
                ni2.f(network, "network");
                WorkLogger.getInstance().debug(xm3.a, "Network connection lost");
                wm3 wm = (wm3) this.target;
                wm.b(xm3.a(wm.f));
                break;
            case 3:
                td5 wm2 = new td5(this, false);
                g56.f().post(wm2);
                break;
            default:
                super.onLost(network);
                break;
        }
    }
}
