// Library-internal roles merged into TaskRunnable that nothing in the app constructs; kept aside, not built.
// (AppCompat popup dismissal 1, AsyncListDiffer publish 2, state snapshot listeners 3 with its constructor, 4, Guava/
// concurrent-futures chaining 6, Dagger-style provider holders 7/8, WorkManager 9/19, animated image decode 10,
// executor strict mode 11, datatransport job service 12, coroutine failure 13, queue drain 14, consumers 15/16,
// Play services connection/sign-in 20/21, reference cleaner 22, ML Kit detector call 23, Play Tasks listeners 24/25/27
// and the default continuation; ML Kit detector release 26, made only by MobileVisionBase, which no file uses.)
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import androidx.work.impl.model.WorkSpec;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.github.penfeizhou.animation.io.Reader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.mlkit.common.MlKitException;
import java.lang.ref.ReferenceQueue;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.LockSupport;

/**
 * kind selects the case that run executes, and target and payload are the two operands each case
 * casts to the types it expects, so a kind paired with the wrong operands fails with
 * ClassCastException.
 */
final class TaskRunnableLibraryCopies implements Runnable {
    public int kind;
    public Object target;
    public Object payload;

    /**
     * This constructor alone sets kind 3: target is the listener registry and payload an
     * AtomicReference that starts empty, so run calls no listener until a snapshot has been stored
     * in it.
     */
    public TaskRunnableLibraryCopies(CallbackRegistry registry) {
        this.kind = 3;
        this.target = registry;
        this.payload = new AtomicReference(null);
    }


    @Override
    public void run() {
        Object value;
        // runCount is used only by kind 14, which counts the tasks it drains in one run.
        int runCount = 0;
        // accessor is filled only by kind 21, from the binder in the sign-in response.
        AccountAccessorStub accessor = null;
        switch (kind) {
            // Kind 1: the menu's callback hears onMenuDismissed first, whatever happens to the
            // popup afterwards.
            case 1:
                MenuPresenterState popup = (MenuPresenterState) payload;
                androidx.appcompat.widget.b presenter = (androidx.appcompat.widget.b) target;
                ActionMenuView2 menu = presenter.X;
                if (!(menu == null || menu.callback == null)) {
                    menu.callback.onMenuDismissed(menu);
                }
                View anchor = (View) presenter.c0;
                // With an attached anchor (one that has a window token), a closed popup that has
                // an anchor view is opened with setOpen and assigned to presenter.o0, and an open
                // one is assigned as is; a null or detached anchor skips both.
                if (!(anchor == null || anchor.getWindowToken() == null)) {
                    if (!popup.isOpen()) {
                        if (!(popup.anchorView == null)) {
                            popup.setOpen(0, 0, false, false);
                            presenter.o0 = popup;
                        }
                    } else {
                        presenter.o0 = popup;
                    }
                }
                // presenter.q0 is nulled on every path through kind 1.
                presenter.q0 = null;
                return;
            case 2:
                // Kind 2 publishes a finished diff only if its generation is still the newest
                // scheduled. Example: with generations 3 and 4 scheduled, the result of 3 finds
                // maxScheduledGeneration 4 and is dropped, so it cannot overwrite the newer list.
                ResultCallbackHolder pending = (ResultCallbackHolder) target;
                CachedListState listState = pending.cache;
                if (listState.maxScheduledGeneration == pending.generation) {
                    List list = pending.items;
                    ListDiffResult diffResult = (ListDiffResult) payload;
                    // The list and its unmodifiable view are replaced before dispatchUpdatesTo and
                    // notifyListeners, so both run after the new contents are in place.
                    listState.list = list;
                    listState.readOnlyList = Collections.unmodifiableList(list);
                    diffResult.dispatchUpdatesTo(listState.diff);
                    listState.notifyListeners(pending.callback);
                    return;
                }
                return;
            case 3:
                // Kind 3 reads the latest snapshot; while the reference is still null, no listener
                // is called.
                StateSnapshot snapshot = (StateSnapshot) ((AtomicReference) payload).get();
                if (snapshot != null) {
                    // Iterating a CopyOnWriteArrayList walks a fixed copy, so a listener added or
                    // removed during delivery neither throws nor changes this pass.
                    Iterator iterator = ((CopyOnWriteArrayList) ((CallbackRegistry) target).listeners).iterator();
                    while (iterator.hasNext()) {
                        ((LoadStatesListener) iterator.next()).onLoadStates(snapshot);
                    }
                    return;
                }
                return;
            case 4:
                // Kind 4 creates the holder's PlaceholderSubclass on first use, then records the
                // event in it.
                LazyResultHolder lazyHolder = ((ViewHost) target).resultHolder;
                if (lazyHolder.value == null) {
                    lazyHolder.value = new PlaceholderSubclass();
                }
                lazyHolder.value.record((ResultEvent) payload);
                return;
            case 6:
                // Kind 6 waits for the payload future without interruption and passes its value to
                // the completer's resolve; a cancelled future cancels the chained one with false,
                // an ExecutionException passes its cause to reject, and a null completer drops the
                // outcome. runningTask is cleared in finally on all three paths.
                try {
                    AbstractCompletableFuture future = (ChainedFuture) target;
                    Object futureResult = FutureUtils.getUninterruptibly((ListenableFutureImpl) payload);
                    ResultHandler resultHandler = future.completer;
                    if (resultHandler != null) {
                        resultHandler.resolve(futureResult);
                        return;
                    }
                    return;
                } catch (CancellationException e) {
                    ((ChainedFuture) target).cancel(false);
                    return;
                } catch (ExecutionException e) {
                    AbstractCompletableFuture failedFuture = (ChainedFuture) target;
                    Throwable cause = e.getCause();
                    ResultHandler failureHandler = failedFuture.completer;
                    if (failureHandler != null) {
                        failureHandler.reject(cause);
                        return;
                    }
                    return;
                } finally {
                    ((ChainedFuture) target).runningTask = null;
                }
            case 7:
                // Kind 7 installs a provider once: a holder whose provider is no longer
                // NULL_SUPPLIER throws. The pending adapter is taken and cleared and the provider
                // set, all under the holder's lock.
                ProviderHolder providerHolder = (ProviderHolder) payload;
                ProviderValue newProvider = (ProviderValue) target;
                if (providerHolder.provider != EmptyOrNullSupplier.NULL_SUPPLIER) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ShareAdapter pendingAdapter;
                synchronized (providerHolder) {
                    pendingAdapter = providerHolder.adapter;
                    providerHolder.adapter = null;
                    providerHolder.provider = newProvider;
                }
                // getClass on the taken adapter throws NullPointerException if none was pending.
                pendingAdapter.getClass();
                return;
            case 8:
                // Kind 8, under the collector's lock: while values is still null the provider is
                // queued in pendingProviders; after that its get() result is added directly.
                ValueCollector collector = (ValueCollector) payload;
                ProviderValue collectedProvider = (ProviderValue) target;
                synchronized (collector) {
                    if (collector.values == null) {
                        collector.pendingProviders.add(collectedProvider);
                    } else {
                        collector.values.add(collectedProvider.get());
                    }
                }
                return;
            case 9:
                // Kind 9 logs a debug line with scheduledSpec.a, then hands the spec to the
                // callback's scheduler.
                WorkLogger logger = WorkLogger.getInstance();
                String tag = WorkSchedulerCallback.TAG;
                WorkSpec scheduledSpec = (WorkSpec) payload;
                logger.debug(tag, "Scheduling work " + scheduledSpec.a);
                ((WorkSchedulerCallback) target).scheduler.schedule(scheduledSpec);
                return;
            case 10:
                try {
                    // Kind 10 decodes only while status is null: the first run opens a reader over
                    // the source buffer, later runs reset the existing reader, and the decoded
                    // value is set on the task.
                    if (((ImageDecodeTask) target).status == null) {
                        ImageDecodeTask decodeTask = (ImageDecodeTask) target;
                        Reader existingReader = decodeTask.reader;
                        if (existingReader == null) {
                            ByteBuffer buffer = decodeTask.source.buffer;
                            ((Buffer) buffer).position(0);
                            decodeTask.reader = decodeTask.openReader(new ByteBufferStream(buffer));
                        } else {
                            existingReader.reset();
                        }
                        ImageDecodeTask decodedTask = (ImageDecodeTask) target;
                        decodedTask.setValue(decodedTask.decode(decodedTask.reader));
                    }
                    return;
                } catch (Exception | OutOfMemoryError e) {
                    e.printStackTrace();
                    ((ImageDecodeTask) target).status = ImageDecodeTask.ERROR;
                    return;
                } finally {
                    // The thread passed as payload is unparked in finally, after a decode, a skip
                    // or a failure alike.
                    LockSupport.unpark((Thread) payload);
                }
            case 11:
                // Kind 11 first applies, when strictMode is set, a StrictMode policy whose penalty
                // kills the process on network access on this thread, then runs the payload.
                ExecutorTaskWrapper wrapper = (ExecutorTaskWrapper) target;
                if (wrapper.strictMode) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) payload).run();
                    return;
                } catch (Throwable e) {
                    wrapper.executorName.getClass();
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", e);
                        return;
                    }
                    return;
                }
            case 12:
                // Kind 12 reports the job as finished with needsReschedule false.
                JobService service = (JobInfoSchedulerService) payload;
                JobParameters parameters = (JobParameters) target;
                int jobServiceMarker = JobInfoSchedulerService.V;
                service.jobFinished(parameters, false);
                return;
            case 13:
                // Kind 13 resumes the intercepted continuation with a failure made from target,
                // the throwable.
                ContinuationUtils.intercepted((SuspendCallback) payload).resumeWith(ResultFactory.createFailure((Throwable) target));
                return;
            case 14:
                // Kind 14 drains a serial queue on one thread: it runs payload, reports a
                // throwable from it and goes on, then polls the next task; an empty poll ends the
                // run.
                try {
                    while (true) {
                        try {
                            ((Runnable) payload).run();
                        } catch (Throwable e) {
                            ErrorLogger.report(LogLevel.DEFAULT, e);
                        }
                        Runnable nextTask = ((SerialExecutorQueue) target).poll();
                        if (nextTask == null) {
                            return;
                        }
                        payload = nextTask;
                        runCount++;
                        // after 16 tasks in a row, hand this runner back to the queue's dispatcher
                        if (runCount >= 16) {
                            SerialExecutorQueue queue = (SerialExecutorQueue) target;
                            // Only when tryClaim succeeds is this runner dispatched again and the
                            // loop left; otherwise draining goes on, and since runCount is never
                            // reset, tryClaim is tried again after each later task.
                            if (Markers.tryClaim(queue.state, queue)) {
                                SerialExecutorQueue redispatchQueue = (SerialExecutorQueue) target;
                                Markers.dispatch(redispatchQueue.state, redispatchQueue, this);
                                return;
                            }
                        }
                    }
                } catch (Throwable e) {
                    // A throwable that escapes the loop, from poll, the claim, the dispatch or the
                    // report, decrements the queue's active count under its lock and is rethrown.
                    SerialExecutorQueue failedQueue = (SerialExecutorQueue) target;
                    synchronized (failedQueue.lock) {
                        SerialExecutorQueue.activeCountUpdater.decrementAndGet(failedQueue);
                    }
                    throw e;
                }
            // Kinds 15 and 16 only pass target to the consumer's accept, or payload to the
            // continuation's deliver.
            case 15:
                ((ConsumerCallback) payload).accept(target);
                return;
            case 16:
                ((Continuation2) target).deliver((ResultPayload) payload);
                return;
            case 19:
                // Kind 19 looks up the WorkSpec by id under the cache lock; only a found spec
                // whose b() is true is tracked.
                CacheOwner cacheOwner = ((SessionBinder) target).holder.cache;
                String workSpecId = (String) payload;
                WorkSpec trackedSpec;
                synchronized (cacheOwner.lock) {
                    WorkRecord record = cacheOwner.findRecord(workSpecId);
                    trackedSpec = record != null ? record.workSpec : null;
                }
                if (trackedSpec != null && trackedSpec.b()) {
                    // Under the binder's lock the spec goes into pendingSpecs and a new
                    // TrackingJob into runningJobs, both under the same key from
                    // WorkSpecKeys.keyOf.
                    synchronized (((SessionBinder) target).lock) {
                        ((SessionBinder) target).pendingSpecs.put(WorkSpecKeys.keyOf(trackedSpec), trackedSpec);
                        SessionBinder sessionBinder = (SessionBinder) target;
                        TrackingJob job = JobFactory.create(sessionBinder.executor, trackedSpec, (CoroutineDispatcherHolder) sessionBinder.factory.dispatcher, sessionBinder);
                        ((SessionBinder) target).runningJobs.put(WorkSpecKeys.keyOf(trackedSpec), job);
                    }
                    return;
                }
                return;
            case 20:
                // Kind 20 ignores a result whose connection is no longer in the manager. When
                // connectionResult.W is 0 the callbacks are marked resolved; any other value is
                // passed to signalFailure.
                ConnectionResult connectionResult = (ConnectionResult) payload;
                ClientConnectionCallbacks connectionCallbacks = (ClientConnectionCallbacks) target;
                ApiClientBroker broker = (ApiClientBroker) connectionCallbacks.broker;
                ClientConnection connection = (ClientConnection) ((ClientManager) connectionCallbacks.manager).connections.get((ClientKey) connectionCallbacks.key);
                if (connection != null) {
                    if (connectionResult.W == 0) {
                        connectionCallbacks.resolved = true;
                        // A connected broker connects with the stored accessor and scopes only if
                        // kind 21 already stored an accessor; otherwise nothing happens here.
                        if (broker.isConnected()) {
                            if (connectionCallbacks.resolved) {
                                AccountAccessorStub storedAccessor = (AccountAccessorStub) connectionCallbacks.accountAccessor;
                                if (storedAccessor != null) {
                                    broker.connectWith(storedAccessor, (Set) connectionCallbacks.scopes);
                                    return;
                                }
                            }
                            return;
                        }
                        // An unconnected broker gets connectWith with a null accessor and its own
                        // scopes; a SecurityException disconnects it and signals
                        // ConnectionResult(10).
                        try {
                            broker.connectWith(null, broker.getScopes());
                            return;
                        } catch (SecurityException e) {
                            Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                            broker.disconnectWithReason("Failed to get service from broker.");
                            connection.signalFailure(new ConnectionResult(10), null);
                            return;
                        }
                    } else {
                        connection.signalFailure(connectionResult, null);
                        return;
                    }
                } else {
                    return;
                }
            case 21:
                // Kind 21 finishes the sign-in client in every branch, including the early return
                // below.
                SignInCoordinator coordinator = (SignInCoordinator) target;
                zak signInResponse = (zak) payload;
                ConnectionResult signInResult = signInResponse.W;
                // A failing signInResult goes straight to onFailure. On success, a failing resolve
                // result is logged and reported instead.
                if (signInResult.W == 0) {
                    zav resolveResponse = signInResponse.X;
                    Preconditions2.checkNotNull(resolveResponse);
                    ConnectionResult resolveResult = resolveResponse.X;
                    if (resolveResult.W != 0) {
                        String resultText = String.valueOf(resolveResult);
                        Exception failure = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(resultText), failure);
                        coordinator.callbacks.onFailure(resolveResult);
                        coordinator.client.finish();
                        return;
                    }
                    ClientConnectionCallbacks signInCallbacks = coordinator.callbacks;
                    IBinder accessorBinder = resolveResponse.W;
                    if (accessorBinder != null) {
                        int accessorMarker = AccountAccessorBase.MARKER;
                        // The binder becomes the local stub when queryLocalInterface returns an
                        // AccountAccessorStub, and is otherwise wrapped in an
                        // AccountAccessorProxy.
                        IInterface localInterface = accessorBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (localInterface instanceof AccountAccessorStub) {
                            accessor = (AccountAccessorStub) localInterface;
                        } else {
                            accessor = new AccountAccessorProxy(accessorBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
                        }
                    }
                    Set grantedScopes = coordinator.scopes;
                    signInCallbacks.getClass();
                    // A missing accessor or scope set fails with ConnectionResult(4). Otherwise
                    // both are stored, and the broker connects at once only if kind 20 already
                    // marked the callbacks resolved; if not, kind 20 connects with them later.
                    if (accessor == null || grantedScopes == null) {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        signInCallbacks.onFailure(new ConnectionResult(4));
                    } else {
                        signInCallbacks.accountAccessor = accessor;
                        signInCallbacks.scopes = grantedScopes;
                        if (signInCallbacks.resolved) {
                            ((ApiClientBroker) signInCallbacks.broker).connectWith(accessor, grantedScopes);
                        }
                    }
                } else {
                    coordinator.callbacks.onFailure(signInResult);
                }
                coordinator.client.finish();
                return;
            case 22:
                // Kind 22 blocks on the reference queue until target's set is empty. Each dequeued
                // reference still in its registry is removed and cleared; one not in the registry
                // is skipped. An interrupt is caught and the loop waits again.
                ReferenceQueue referenceQueue = (ReferenceQueue) payload;
                while (!((Set) target).isEmpty()) {
                    try {
                        WeakReference2 reference = (WeakReference2) referenceQueue.remove();
                        if (reference.registry.remove(reference)) {
                            reference.clear();
                            reference.cleanup.getClass();
                        }
                    } catch (InterruptedException e) {
                    }
                }
                return;
            case 23:
                // Kind 23 runs the detector call and completes detectorTask: a normal return
                // becomes its success value, an MlKitException its failure as is, and any other
                // exception is wrapped in an MlKitException with the internal-error message.
                Callable callable = (Callable) payload;
                TaskResult detectorTask = ((DetectorHolder) target).detector;
                Object callResult;
                try {
                    callResult = callable.call();
                } catch (MlKitException e) {
                    detectorTask.setFailure(e);
                    return;
                } catch (Exception e) {
                    detectorTask.setFailure(new MlKitException("Internal error has occurred when executing ML Kit tasks", e));
                    return;
                }
                detectorTask.setSuccess(callResult);
                return;
            case 24:
                // Kinds 24, 25 and 27 call the holder's listener under its lock: report with the
                // task, trySetException with the task's exception (checked non-null), or onSuccess
                // with its result.
                synchronized (((TaskListenerHolder) target).lock) {
                    ((Reporter) ((TaskListenerHolder) target).listener).report((TaskResult) payload);
                }
                return;
            case 25:
                synchronized (((TaskListenerHolder) target).lock) {
                    FailureListener failureListener = (FailureListener) ((TaskListenerHolder) target).listener;
                    Exception exception = ((TaskResult) payload).getException();
                    Preconditions2.checkNotNull(exception);
                    failureListener.trySetException(exception);
                }
                return;
            case 26:
                // Kind 26 releases one reference: a count that drops below zero throws.
                ReferenceCounter counter = (ReferenceCounter) payload;
                DetectorHolder detectorHolder = (DetectorHolder) target;
                int remaining = ((AtomicInteger) counter.count).decrementAndGet();
                if (remaining < 0) {
                    throw new IllegalStateException();
                }
                // Only the call that brings the count to zero releases the detector under its
                // lock, sets closed, reports a close event, and resets initialized. Example: with
                // count 2, the first call leaves 1 and only clears the caches; the second reaches
                // 0 and releases.
                if (remaining == 0) {
                    BarcodeDetectorImpl detectorImpl = (BarcodeDetectorImpl) counter;
                    synchronized (detectorImpl) {
                        detectorImpl.releasable.release();
                        BarcodeDetectorImpl.closed = true;
                        FileBackupRecordBinding closeEvent = new FileBackupRecordBinding(0);
                        // The close event's type follows thick, TYPE_THICK when true and TYPE_THIN
                        // when false, and its options come from the detector's model config.
                        DetectorType detectorType = detectorImpl.thick ? DetectorType.TYPE_THICK : DetectorType.TYPE_THIN;
                        BarcodeModuleManager moduleManager = detectorImpl.options;
                        closeEvent.detectorType = detectorType;
                        ViewModelLazy optionsModel = new ViewModelLazy();
                        optionsModel.config = BarcodeMappings.createBarcodeOptions(detectorImpl.modelConfig);
                        closeEvent.barcodeOptions = new RequestWrapper(optionsModel);
                        ExecutorHolder.INSTANCE.execute(new ReportTask(moduleManager, new CallbackWrapper(closeEvent, 0), UsageEvent.ON_DEVICE_BARCODE_CLOSE, moduleManager.resolveVersion(), 4, false));
                    }
                    ((AtomicBoolean) counter.initialized).set(false);
                }
                // Both caches are cleared and the holder's task succeeds with null on every call
                // that does not throw, whatever the count.
                ListCache.ENTRIES.clear();
                MetadataCache.ENTRIES.clear();
                detectorHolder.detector.setSuccess(null);
                return;
            case 27:
                synchronized (((TaskListenerHolder) target).lock) {
                    ((SuccessListener) ((TaskListenerHolder) target).listener).onSuccess(((TaskResult) payload).getResult());
                }
                return;
            default:
                // The default case copies payload's result list into a new succeeded task. A
                // RuntimeExecutionException passes its cause to setException when that cause is an
                // Exception and otherwise itself; cancellation cancels the setter; any other
                // exception is set as is.
                ResultSetter setter = (ResultSetter) target;
                TaskResult chainedTask;
                try {
                    List results = (List) ((TaskResult) payload).getResult();
                    chainedTask = new TaskResult();
                    chainedTask.setSuccess(results);
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        setter.setException((Exception) e.getCause());
                        return;
                    } else {
                        setter.setException(e);
                        return;
                    }
                } catch (CancellationException e) {
                    setter.cancel();
                    return;
                } catch (Exception e) {
                    setter.setException(e);
                    return;
                }
                // setter is added as success and failure listener on ThreadPools.executor and also
                // queued as a complete listener; the holder is enqueued before dispatch is called.
                ExecutorWrapper callbackExecutor = ThreadPools.executor;
                chainedTask.addOnSuccessListener(callbackExecutor, setter);
                chainedTask.addOnFailureListener(callbackExecutor, setter);
                TaskListenerHolder listenerHolder = new TaskListenerHolder((Executor) callbackExecutor, (CompleteListener) setter);
                chainedTask.listenerQueue.enqueue(listenerHolder);
                chainedTask.dispatch();
                return;
        }
    }
}
