/*
 * An adapter over paged data whose pages, snapshot and listeners live in a CallbackRegistry built
 * in the constructor. Item count, item lookup and snapshot each prefer a snapshot held in the
 * registry's snapshotRef. When there is none, they fall back to the live page store in its
 * PagingState. New data enters through the suspending submitData, load-state changes go to
 * listeners added through addLoadStateListener, and retry forwards a signal to the paging state.
 */
package unnamed;

import androidx.paging.LoadStates;

import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public abstract class PagingAdapter extends androidx.recyclerview.widget.g {
    public final CallbackRegistry coordinator;
    /**
     * Set by scheduleRetry; once it is true, later calls to scheduleRetry return early.
     */
    public boolean retryScheduled;

    public PagingAdapter(DiffItemCallback diffItemCallback) {
        DispatcherType ioDispatcher = CoroutineDispatchers.ioDispatcher;
        IoDispatcher mainDispatcher = DispatchersHolder.main;
        DispatcherType defaultDispatcher = CoroutineDispatchers.ioDispatcher;
        Intrinsics.checkNotNullParameter(mainDispatcher, "mainDispatcher");
        Intrinsics.checkNotNullParameter(defaultDispatcher, "workerDispatcher");
        // The registry receives the main dispatcher, plus the IO dispatcher as its worker
        // dispatcher.
        this.coordinator = new CallbackRegistry(diffItemCallback, new DataFacade(3, this), mainDispatcher, defaultDispatcher);
        super.v(3);
        t(new FileActionListener(6, this));
        // The first addLoadStateListener call also installs the registry's own listener, so that
        // one-time setup happens here during construction.
        addLoadStateListener(new LoadStatesListener(this));
    }

    public static final void scheduleRetry(PagingAdapter pagingAdapter) {
        // Acts only while X equals 3 and the flag is clear; the flag is set before v(1) is called.
        if (pagingAdapter.X != 3 || pagingAdapter.retryScheduled) {
            return;
        }
        pagingAdapter.retryScheduled = true;
        pagingAdapter.setPolicyOnSuper(1);
    }

    public final SnapshotList snapshot() {
        CallbackRegistry callbackRegistry = this.coordinator;
        PageSnapshot pageSnapshot = (PageSnapshot) ((AtomicReference) callbackRegistry.snapshotRef).get();
        int i = 0;
        // With a held snapshot, items 0 to dataCount-1 come from getFromStorage; a dataCount of 0
        // gives an empty list.
        if (pageSnapshot != null) {
            SnapshotStore snapshotStore = (SnapshotStore) pageSnapshot;
            int lastIndex = snapshotStore.dataCount - 1;
            ArrayList items = new ArrayList<>();
            if (lastIndex >= 0) {
                while (true) {
                    items.add(snapshotStore.getFromStorage(i));
                    if (i == lastIndex) {
                        break;
                    }
                    i++;
                }
            }
            return new SnapshotList(items, snapshotStore.placeholdersBefore, snapshotStore.placeholdersAfter);
        }
        // Without a snapshot, the data of every loaded page is joined in page order. For example,
        // pages [a, b] and [c] with 2 placeholders before and none after give items [a, b, c] with
        // counts 2 and 0.
        SnapshotStore pageStore = ((PagingState) callbackRegistry.state).pageStore;
        int placeholdersBefore = pageStore.placeholdersBefore;
        int placeholdersAfter = pageStore.placeholdersAfter;
        ArrayList pages = pageStore.pages;
        ArrayList items = new ArrayList<>();
        int size = pages.size();
        while (i < size) {
            Object page = pages.get(i);
            i++;
            CollectionUtils.addAll(items, ((LoadedPage) page).data);
        }
        return new SnapshotList(items, placeholdersBefore, placeholdersAfter);
    }

    /**
     * Counts each submission in retryCount, then hands the data to the page-event queue. Returns
     * COROUTINE_SUSPENDED if that call suspended and Unit in every other case.
     */
    public final Object submitData(PagingData pagingData, Continuation continuation) {
        ((AtomicInteger) this.coordinator.retryCount).incrementAndGet();
        PagingState pagingState = (PagingState) this.coordinator.state;
        Object submit = pagingState.pageEvents.submit(new SubmitDataLambda(pagingState, pagingData, null, 3), continuation);
        UnitValue unitValue = UnitValue.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (submit != coroutineSingletons) {
            submit = unitValue;
        }
        if (submit == coroutineSingletons) {
            return submit;
        }
        return unitValue;
    }

    /**
     * The returned ConcatAdapter lists this adapter first. A ConcatListener built around the
     * second adapter is registered here as a load-state listener.
     */
    public final ConcatAdapter concatWith(MultiViewAdapter multiViewAdapter) {
        addLoadStateListener(new ConcatListener(20, multiViewAdapter));
        return new ConcatAdapter(new androidx.recyclerview.widget.g[]{this, multiViewAdapter});
    }

    @Override
    public final int b() {
        PageSnapshot pageSnapshot = (PageSnapshot) ((AtomicReference) this.coordinator.snapshotRef).get();
        return pageSnapshot != null ? ((SnapshotStore) pageSnapshot).size() : ((PagingState) this.coordinator.state).pageStore.size();
    }

    @Override
    public final long c(int i) {
        return -1L;
    }

    /**
     * On the first call, while listenerRef is empty, the registry's own listener is stored and
     * added to the load-state listeners. If a current LoadStates value exists, that listener is
     * called with it at once. function1 is added on every call, duplicates included.
     */
    public final void addLoadStateListener(Function1 function1) {
        CallbackRegistry callbackRegistry = this.coordinator;
        AtomicReference atomicReference = (AtomicReference) callbackRegistry.listenerRef;
        if (atomicReference.get() == null) {
            ConcatListener concatListener = (ConcatListener) callbackRegistry.listener;
            Intrinsics.checkNotNullParameter(concatListener, "listener");
            atomicReference.set(concatListener);
            PagingState pagingState = (PagingState) callbackRegistry.state;
            pagingState.getClass();
            CacheConfig cacheConfig = pagingState.loadStateConfig;
            cacheConfig.getClass();
            CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) cacheConfig.listeners;
            copyOnWriteArrayList.add(concatListener);
            LoadStates loadStates = (LoadStates) ((SettingsStore) cacheConfig.currentState).getValue();
            if (loadStates != null) {
                concatListener.invoke(loadStates);
            }
        }
        ((CopyOnWriteArrayList) callbackRegistry.listeners).add(function1);
    }

    /**
     * Marks the read in lockFlag, records the index in lastIndex, and returns the item from the
     * snapshot or from the live page store.
     */
    public final Object getItem(int i) {
        CallbackRegistry callbackRegistry = this.coordinator;
        SettingsStore settingsStore = (SettingsStore) callbackRegistry.lockFlag;
        // This loop does not wait for the flag to be false; it only retries the compare-and-set
        // until its write of true succeeds. The finally block writes false the same way, even if
        // the lookup throws.
        while (true) {
            Object value = settingsStore.getValue();
            ((Boolean) value).getClass();
            if (settingsStore.compareAndSet(value, Boolean.TRUE)) {
                break;
            }
        }
        try {
            callbackRegistry.lastIndex = i;
            PageSnapshot pageSnapshot = (PageSnapshot) ((AtomicReference) callbackRegistry.snapshotRef).get();
            return pageSnapshot != null ? Preconditions2.getPage(pageSnapshot, i) : ((PagingState) callbackRegistry.state).loadPageAt(i);
        } finally {
            while (true) {
                Object value = settingsStore.getValue();
                ((Boolean) value).getClass();
                if (settingsStore.compareAndSet(value, Boolean.FALSE)) {
                    break;
                }
            }
        }
    }

    public final void retry() {
        PagingState pagingState = (PagingState) this.coordinator.state;
        pagingState.getClass();
        // Logs at debug level only when logging for the Paging tag is enabled.
        if (Build.ID != null && Log.isLoggable("Paging", 3)) {
            Log.d("Paging", "Retry signal received", null);
        }
        pagingState.retrySignal.trigger();
    }

    /**
     * Calls the superclass v directly, bypassing any override of v, and gives the static
     * scheduleRetry a way to reach it.
     */
    private void setPolicyOnSuper(int policy) {
        super.v(policy);
    }
}
