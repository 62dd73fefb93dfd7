/*
 * Packs the inputs of one of three deferred jobs into a Runnable, and the constructor used fixes
 * kind: 0 adds a media-browser subscription, 1 answers a custom action, and 2 runs an ML Kit
 * detection callable. The five object fields are reused with different types per kind, so run
 * casts each one by kind, and a field must keep the type its constructor stored. Kinds 0 and 1
 * find the caller's connection through the Messenger binder in the TaskHolder. Kind 2 reports to
 * the DetectorHolder's completer.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.support.v4.os.ResultReceiver;
import android.util.Log;

import androidx.media.MediaBrowserServiceCompat;

import com.google.mlkit.common.MlKitException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchTask implements Runnable {
    /**
     * Only the constructors set this: 0 and 1 from the KeysetHandle ones, 2 from the
     * ReferenceCounter one, which run handles in its default branch.
     */
    public final int kind;
    public final Object target;
    public final Object holder;
    public final Object argument;
    public final Object payload;
    public final Object extra;

    /**
     * Unlike the other two constructors, this one puts the ReferenceCounter in holder and the
     * TaskHolder in argument, while the DetectorHolder goes into target.
     */
    public DispatchTask(ReferenceCounter referenceCounter, TaskHolder taskHolder, LoginSyncLambda loginSyncLambda, Callable callable, DetectorHolder detectorHolder) {
        this.kind = 2;
        this.holder = referenceCounter;
        this.argument = taskHolder;
        this.payload = loginSyncLambda;
        this.extra = callable;
        this.target = detectorHolder;
    }

    public DispatchTask(KeysetHandle keysetHandle, TaskHolder taskHolder, String str, IBinder iBinder, Bundle bundle) {
        this.kind = 0;
        this.target = keysetHandle;
        this.holder = taskHolder;
        this.argument = str;
        this.payload = iBinder;
        this.extra = bundle;
    }

    /**
     * The extras Bundle and action string are only read by run for the warning logged when the
     * caller is not registered.
     */
    public DispatchTask(KeysetHandle keysetHandle, TaskHolder taskHolder, String str, Bundle bundle, ResultReceiver resultReceiver) {
        this.kind = 1;
        this.target = keysetHandle;
        this.holder = taskHolder;
        this.argument = str;
        this.extra = bundle;
        this.payload = resultReceiver;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                String str = (String) this.argument;
                // The Messenger's binder is the key into mConnections, so a binder that is not
                // registered gives null, and the request is logged and dropped.
                IBinder binder = ((Messenger) ((TaskHolder) this.holder).value).getBinder();
                KeysetHandle keysetHandle = (KeysetHandle) this.target;
                ConnectionRecord connectionRecord = (ConnectionRecord) ((MediaBrowserServiceCompat) keysetHandle.service).mConnections.get(binder);
                if (connectionRecord == null) {
                    Log.w("MBServiceCompat", "addSubscription for callback that isn't registered id=" + str);
                    return;
                }
                HashMap hashMap = connectionRecord.subscriptions;
                MediaBrowserServiceCompat mediaBrowserServiceCompat = (MediaBrowserServiceCompat) keysetHandle.service;
                IBinder iBinder = (IBinder) this.payload;
                Bundle bundle = (Bundle) this.extra;
                // Records are grouped per id; a missing id starts an empty list, which reaches the
                // map only if a new record is added below.
                List list = (List) hashMap.get(str);
                if (list == null) {
                    list = new ArrayList();
                }
                for (SubscriptionRecord subscriptionRecord : (List<SubscriptionRecord>) list) {
                    // Tokens are compared by reference, and only a record with the same token is
                    // checked for equal paging options. A null bundle matches options whose PAGE
                    // and PAGE_SIZE are both absent (read as -1). For example, null against
                    // options with only PAGE_SIZE 20 is not equal, so a second record is added,
                    // while two bundles both holding PAGE 0 and PAGE_SIZE 20 match and nothing
                    // changes.
                    if (iBinder == subscriptionRecord.token) {
                        Bundle options = (Bundle) subscriptionRecord.options;
                        // Already subscribed with the same paging options
                        if (bundle == options || (bundle == null
                                ? options.getInt("android.media.browse.extra.PAGE", -1) == -1
                                && options.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1
                                : options == null
                                ? bundle.getInt("android.media.browse.extra.PAGE", -1) == -1
                                && bundle.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1
                                : bundle.getInt("android.media.browse.extra.PAGE", -1)
                                == options.getInt("android.media.browse.extra.PAGE", -1)
                                && bundle.getInt("android.media.browse.extra.PAGE_SIZE", -1)
                                == options.getInt("android.media.browse.extra.PAGE_SIZE", -1))) {
                            return;
                        }
                    }
                }
                list.add(new SubscriptionRecord(iBinder, bundle));
                hashMap.put(str, list);
                if (bundle == null) {
                    mediaBrowserServiceCompat.performLoadChildren();
                } else {
                    mediaBrowserServiceCompat.performLoadChildren();
                }
                // A new subscription ends here once its children have been loaded.
                return;
            case 1:
                IBinder binder2 = ((Messenger) ((TaskHolder) this.holder).value).getBinder();
                KeysetHandle keysetHandle2 = (KeysetHandle) this.target;
                // Only a registered caller is answered; for an unregistered one the receiver is
                // never sent anything.
                if (((ConnectionRecord) ((MediaBrowserServiceCompat) keysetHandle2.service).mConnections.get(binder2)) != null) {
                    // Reports result code -1 to the caller
                    ResultReceiver resultReceiver = (ResultReceiver) this.payload;
                    resultReceiver.send(-1, null);
                    return;
                } else {
                    Log.w("MBServiceCompat", "sendCustomAction for callback that isn't registered action=" + ((String) this.argument) + ", extras=" + ((Bundle) this.extra));
                    return;
                }
            default:
                ReferenceCounter referenceCounter = (ReferenceCounter) this.holder;
                TaskHolder taskHolder = (TaskHolder) this.argument;
                LoginSyncLambda loginSyncLambda = (LoginSyncLambda) this.payload;
                Callable callable = (Callable) this.extra;
                DetectorHolder detectorHolder = (DetectorHolder) this.target;
                // Cancellation is checked before any work, after the lazy setup, after the
                // callable, and again on failure, so a task cancelled at any of those points ends
                // in cancelTask instead of a result or an exception.
                if (((TaskSource) taskHolder.value).isCancelled()) {
                    loginSyncLambda.cancelTask();
                    return;
                }
                try {
                    Object call;
                    try {
                        // The detector is created at most once per counter on this path: the flag
                        // is set only after factory.create() returns, so a create that throws
                        // leaves it false and the next run tries again. The holder must be a
                        // BarcodeDetectorImpl for the cast to succeed.
                        if (!((AtomicBoolean) referenceCounter.initialized).get()) {
                            BarcodeDetectorImpl barcodeDetectorImpl = (BarcodeDetectorImpl) referenceCounter;
                            synchronized (barcodeDetectorImpl) {
                                barcodeDetectorImpl.loaded = barcodeDetectorImpl.factory.create();
                            }
                            ((AtomicBoolean) referenceCounter.initialized).set(true);
                        }
                        if (((TaskSource) taskHolder.value).isCancelled()) {
                            loginSyncLambda.cancelTask();
                            return;
                        }
                        call = callable.call();
                    } catch (RuntimeException e) {
                        // Runtime failures from the setup or the callable are wrapped here, while
                        // checked exceptions from call() reach the outer catch unwrapped.
                        throw new MlKitException("Internal error has occurred when executing ML Kit tasks", e);
                    }
                    if (((TaskSource) taskHolder.value).isCancelled()) {
                        loginSyncLambda.cancelTask();
                        return;
                    } else {
                        detectorHolder.completer.setResult(call);
                        return;
                    }
                } catch (Exception e2) {
                    if (((TaskSource) taskHolder.value).isCancelled()) {
                        loginSyncLambda.cancelTask();
                        return;
                    } else {
                        // Any exception, wrapped or not, fails the task through the completer.
                        detectorHolder.completer.setException(e2);
                        return;
                    }
                }
        }
    }
}
