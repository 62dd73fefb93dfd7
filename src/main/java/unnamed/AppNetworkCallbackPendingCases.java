/*
 * Cases of AppNetworkCallback waiting for their host classes to come into the build; each goes back
 * into AppNetworkCallback's switch when its host comes in. Moved verbatim; not built (stays out).
 * Kind 4 is Global's default-network callback (built by AppNetworkCallback(TransferIntentionManager,
 * Context)); it waits on TransferIntentionManager, FileAccessDbQuery, SingletonHub, DownloadService
 * and UploadService (the transfer part's).
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;

import com.velveza.aidata.plus.transfer.download.service.DownloadService;
import com.velveza.aidata.plus.transfer.upload.service.UploadService;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

final class AppNetworkCallbackPendingCases extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final Object target;

    AppNetworkCallbackPendingCases(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public AppNetworkCallbackPendingCases(TransferIntentionManager manager, Context context) {
        this.kind = 4;
        this.target = context;
    }

    @Override
    public void onAvailable(Network network) {
        int k = this.kind;
        Object t = this.target;
        switch (k) {
            case 4:
                ni2.f(network, "network");
                super.onAvailable(network);
                Context context = (Context) t;
                // Launched on the main dispatcher without waiting: the network change screen opens
                // over the foreground activity while the transfer checks below proceed.
                CoroutineBuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, null, new NetworkChangeLauncher((Application) context, null, 1), 3);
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
        }
    }
}
