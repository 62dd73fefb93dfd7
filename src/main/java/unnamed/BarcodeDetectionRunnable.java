/*
 * Records one barcode-detection timestamp under its key in the manager's pending aggregated-event
 * store, then asks the manager whether a send is allowed now. When it is, the send time is stored
 * and a SendEventsTask for the manager and callback goes to the shared EventExecutor.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class BarcodeDetectionRunnable
implements Runnable {
    public final BarcodeModuleManager manager;
    public final CompositeKey key;
    public final long timestamp;
    public final ResultCallback resultCallback;

    public BarcodeDetectionRunnable(BarcodeModuleManager barcodeModuleManager, CompositeKey compositeKey, long timestamp, ResultCallback resultCallback) {
        EventName unknownEvent = EventName.UNKNOWN_EVENT;
        this.manager = barcodeModuleManager;
        this.key = compositeKey;
        this.timestamp = timestamp;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void run() {
        EventName eventName = EventName.AGGREGATED_ON_DEVICE_BARCODE_DETECTION;
        BarcodeModuleManager manager = this.manager;
        HashMap pendingRequests = manager.pendingRequests;
        // The wrapper for the aggregated event is created on first use, so the lookup below never
        // returns null.
        if (!pendingRequests.containsKey(eventName)) {
            pendingRequests.put(eventName, new EmptyCollectionWrapper());
        }
        EmptyCollectionWrapper wrapper = (EmptyCollectionWrapper) pendingRequests.get(eventName);
        Long value = this.timestamp;
        BackingMap items = wrapper.items;
        CompositeKey key = this.key;
        Collection collection = (Collection) items.get(key);
        if (collection == null) {
            // A missing key gets a new list holding just this timestamp; an existing key appends,
            // so repeated keys keep all their times.
            ArrayList list = new ArrayList<>(3);
            if (!list.add(value)) {
                throw new AssertionError("New Collection violated the Collection spec");
            }
            items.put(key, list);
        } else {
            collection.add(value);
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (!manager.canSend(eventName, elapsedRealtime)) {
            return;
        }
        // The send time is saved before submitting so the next canSend check measures from this
        // send.
        manager.lastRequestTimes.put(eventName, elapsedRealtime);
        SendEventsTask task = new SendEventsTask(manager, this.resultCallback);
        EventExecutor.INSTANCE.execute(task);
    }
}
