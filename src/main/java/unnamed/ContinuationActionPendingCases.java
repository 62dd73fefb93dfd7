/*
 * Cases of ContinuationAction waiting for their host classes to come into the build; each goes back into
 * ContinuationAction's switch when its host comes in. Moved verbatim; not built (stays out).
 * Kind 15 (BaseActivity's one-permission answer; PreferenceStore.init is getPermissionStore) is
 * back. Kind 3 stays: ExtractAction kind 3 is this same step for ShareFolderBaseFragment (a repeat;
 * the fragment has no updateStatus/mViewModel). The others wait as noted per kind.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.camera.core.ImageCaptureException;
import androidx.fragment.app.FragmentActivity;
import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;
import com.velveza.aidata.plus.sharefolder.BaseShareFolderActivity;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderExtractConfig;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.fullscreen.ShareFolderFullScreenActivity;
import com.velveza.library.PermissionHelperActivity;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Each case reads its inputs from the slots first, second and third, which a constructor fills,
 * and from the argument handed to invoke. It casts them to the types that case expects, so a slot
 * filled for one kind and read by another fails with a ClassCastException.
 */
final class ContinuationActionPendingCases {
    @Override
    public final Object invoke(Object obj) {
        // The kind set by the constructor picks the case. A kind with no case in this switch falls
        // through it without returning.
        switch (this.$case) {
        // kind 3: waits on ShareFolderBaseFragment.updateStatus (the built fragment has none; its
        // mViewModel is viewModel); nothing constructs kind 3
            case 3: {
                ShareFolderBaseFragment shareFolderBaseFragment = (ShareFolderBaseFragment) this.first;
                ShareFolderFile shareFolderFile2 = (ShareFolderFile) this.second;
                String str2 = (String) this.third;
                // The argument is the policy from the name-clash question, where 1 means overwrite
                // and 0 means skip. Only 1 sets the overwrite flag, so 0 or any other value
                // extracts without overwriting.
                int intValue2 = (Integer) obj;
                String string2 = shareFolderBaseFragment.getString(R.string.msg_applying);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // The applying status is shown before the config is built and the extraction
                // starts, so it is on screen for the whole job.
                shareFolderBaseFragment.updateStatus(string2);
                List entries = ShareFolderConfigs.entries;
                // The fresh config gets its file, destination and overwrite flag through setters.
                // It is then stored in the static ShareFolderConfigs.extractConfig before
                // extractArchive is called, and that call takes no arguments.
                ShareFolderExtractConfig shareFolderExtractConfig2 = new ShareFolderExtractConfig(null, null, false, null, 15, null);
                shareFolderExtractConfig2.setFile(shareFolderFile2);
                shareFolderExtractConfig2.setDestination(str2);
                shareFolderExtractConfig2.setOverwrite(intValue2 == 1);
                ShareFolderConfigs.extractConfig = shareFolderExtractConfig2;
                ShareFolderBaseViewModel viewModel = shareFolderBaseFragment.mViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                viewModel.extractArchive();
                return UnitValue.INSTANCE;
            }
        // kind 4: waits on ScrollMath
            case 4: {
                ScrollHandler scrollHandler = (ScrollHandler) this.first;
                ScrollContinuation scrollContinuation = (ScrollContinuation) this.second;
                CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) this.third;
                float floatValue = (Float) obj;
                float f;
                // The incoming delta is negated unless the handler scrolls in reverse. For
                // example, 10 with reverseDirection false gives f2 = -10.
                if (scrollHandler.reverseDirection) {
                    f = 1.0F;
                } else {
                    f = -1.0F;
                }
                float f2 = f * floatValue;
                ScrollMath scrollMath = scrollHandler.scrollMath;
                // The signed delta goes to the raw form and through the scope's math to animate.
                // The result comes back through fromRaw and is multiplied by f again, which undoes
                // the sign flip so fromRaw can be compared with the caller's value.
                long raw = scrollMath.toRaw(scrollMath.toDelta(f2));
                ScrollMath scrollMath2 = coroutineScopeHolder.math;
                float fromRaw = scrollMath.fromRaw(scrollMath.toRaw(scrollMath2.animate(scrollMath2.state, raw, 1))) * f;
                // Magnitudes are compared, so the check works in either direction. For example, a
                // request of 10 of which only 6 is consumed gives 6 < 10 and cancels the scroll
                // continuation. A full consumption of 10 leaves it running.
                if (Math.abs(fromRaw) < Math.abs(floatValue)) {
                    String message = "Scroll animation cancelled because scroll was not consumed (" + fromRaw + " < "
                            + floatValue + ")";
                    CancellationException c = new CancellationException(message);
                    // Setting the cause explicitly to null means the exception carries no cause.
                    // Throwable allows initCause only once, so the cause cannot be set later.
                    c.initCause(null);
                    scrollContinuation.cancel(c);
                }
                return UnitValue.INSTANCE;
            }
        // kind 5: waits on SuspendStep2
            case 5: {
                UnitValue unitValue = UnitValue.INSTANCE;
                AwaitableState awaitableState = (AwaitableState) this.first;
                SuspendStep2 suspendStep2 = (SuspendStep2) this.second;
                ConversionFunction conversionFunction = (ConversionFunction) this.third;
                Throwable th = (Throwable) obj;
                // A null throwable means the awaited state completed normally. A
                // CancellationException cancels the step, and any other throwable resumes it with
                // that exception.
                if (th != null) {
                    if (th instanceof CancellationException) {
                        suspendStep2.cancel((CancellationException) th);
                    } else {
                        suspendStep2.resumeWithException(th);
                    }
                } else {
                    // The conversion function gets the current value before the step resumes, so
                    // whatever it does is done before the suspended code goes on.
                    conversionFunction.invoke(awaitableState.currentValue());
                    suspendStep2.resume(unitValue);
                }
                return unitValue;
            }
        // kind 6: waits on ArgumentChecks
            case 6: {
                DragState dragState = (DragState) this.first;
                AxisVelocityTracker yTracker = (AxisVelocityTracker) dragState.yTracker;
                AxisVelocityTracker xTracker = (AxisVelocityTracker) dragState.xTracker;
                PointerScope pointerScope = (PointerScope) this.second;
                PollingTask pollingTask = (PollingTask) this.third;
                // The latest pointer change is added to the trackers first, so it counts in the
                // velocity computed below.
                VelocityTracking.addPointerChange(dragState, (PointerChange) obj, 0L);
                InputNode inputNode = (InputNode) pointerScope;
                float maxVelocity = NodeLookup.requireOwner(inputNode).viewConfiguration.getMaximumFlingVelocity();
                // The same maximum fling velocity is packed for both axes. The check then requires
                // both components to be positive, and otherwise fails with the packed value in the
                // message.
                long maximumVelocity = VelocityPacking.pack(maxVelocity, maxVelocity);
                float maxX = PackedVelocity.getX(maximumVelocity);
                if (!(maxX > 0.0F) || !(PackedVelocity.getY(maximumVelocity) > 0.0F)) {
                    ArgumentChecks.fail("maximumVelocity should be a positive value. You specified="
                            + PackedVelocity.describe(maximumVelocity));
                }
                // Each axis is computed by its own tracker, capped by that axis's maximum, and the
                // two results are packed into one value.
                long velocity = VelocityPacking.pack(xTracker.calculateVelocity(PackedVelocity.getX(maximumVelocity)),
                        yTracker.calculateVelocity(PackedVelocity.getY(maximumVelocity)));
                // The samples, indexes and last event time are cleared only after the velocity is
                // computed. Clearing them first would compute from empty trackers, and clearing
                // them at all keeps the next drag from mixing in old samples.
                ArrayHelpers.fill(xTracker.samples, null);
                xTracker.sampleIndex = 0;
                ArrayHelpers.fill(yTracker.samples, null);
                yTracker.sampleIndex = 0;
                dragState.lastEventTime = 0L;
                EventSink eventChannel = pollingTask.eventChannel;
                // The stop event is sent only when an event channel is set. Without one the
                // velocity is computed and dropped, though the trackers are still reset.
                if (eventChannel != null) {
                    DragDefault dragDefault = DragEvents.DEFAULT;
                    // NaN components are reported as zero velocity
                    long finalVelocity = VelocityPacking.pack(
                            Float.isNaN(PackedVelocity.getX(velocity)) ? 0.0F : PackedVelocity.getX(velocity),
                            !Float.isNaN(PackedVelocity.getY(velocity)) ? PackedVelocity.getY(velocity) : 0.0F);
                    eventChannel.send(new DragStoppedEvent(finalVelocity));
                }
                return UnitValue.INSTANCE;
            }
        // kind 10: waits on ValueHolder2
            case 10: {
                ValueSource valueSource = (ValueHolder2) this.first;
                ArrayList arrayList2 = (ArrayList) this.third;
                Object extraListeners = this.second;
                Buffer2 buffer2 = (Buffer2) obj;
                // The buffer is marked active only while the listeners run. The listeners in the
                // third slot run before those in the second, each list in index order over its
                // size taken before its loop.
                buffer2.active = true;
                int size = arrayList2.size();
                for (int i4 = 0; i4 < size; i4++) {
                    ((Listener) arrayList2.get(i4)).accept(buffer2);
                }
                // The second slot is held as a plain Object and cast to Collection for its size
                // and to List for each element.
                int size2 = ((Collection) extraListeners).size();
                for (int i5 = 0; i5 < size2; i5++) {
                    ((Listener) ((List) extraListeners).get(i5)).accept(buffer2);
                }
                buffer2.active = false;
                valueSource.getValue();
                return UnitValue.INSTANCE;
            }
        // kind 13: waits on ValueHolder2
            case 13: {
                ObservableOwner observableOwner2 = (ObservableOwner) this.first;
                LifecycleEvent lifecycleEvent = (LifecycleEvent) this.second;
                ValueHolder2 valueHolder2 = (ValueHolder2) this.third;
                // The observer built from the lifecycle event and the holder is registered on the
                // owner's registry. The handle returned is built from the owner and that observer.
                EventObserver eventObserver = new EventObserver(1, lifecycleEvent, valueHolder2);
                observableOwner2.getRegistry().register(eventObserver);
                return new ObserverHandle(3, observableOwner2, eventObserver);
            }
        // kind 14: Global's Koin start block (the first commit's Global builds kind 14); waits on the
        // renamed Koin classes AppDeclaration, ModuleRegistry, AppLogger, LogLevel, ModuleDef, DefinitionRegistry,
        // TimeSpan (not in the tree); the built Global starts Koin through the real library
            case 14: {
                Context context2 = (Context) this.first;
                ModuleDef moduleDef1 = (ModuleDef) this.second;
                ModuleDef moduleDef2 = (ModuleDef) this.third;
                AppDeclaration appDeclaration = (AppDeclaration) obj;
                // The application context is taken from the given context, so what gets declared
                // to Koin does not hold a shorter-lived context.
                Intrinsics.checkNotNullParameter(appDeclaration, "$this$koinApplication");
                Context applicationContext = context2.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                ModuleRegistry registry = appDeclaration.registry;
                AppLogger logger = (AppLogger) registry.logger;
                LogLevel info = LogLevel.INFO;
                LogLevel none = LogLevel.NONE;
                // Logging and timing happen only when NONE compares at or below INFO in the
                // LogLevel order.
                if (none.compareTo(info) <= 0) {
                    logger.log(info, "[init] declare Android Context");
                }
                // The module declaring the Android context is built and loaded first, with
                // override allowed. The two given modules load after it under the declaration's
                // own allowOverride flag.
                LibraryMapper libraryMapper = new LibraryMapper(27, applicationContext);
                ModuleDef moduleDef = new ModuleDef();
                libraryMapper.invoke(moduleDef);
                registry.loadModules(CollectionUtils.listOf(moduleDef), true);
                List modules = ArrayHelpers.toList(new ModuleDef[]{moduleDef1, moduleDef2});
                boolean allowOverride = appDeclaration.allowOverride;
                if (none.compareTo(info) <= 0) {
                    // In the timed branch, the elapsed time is turned into microseconds and
                    // divided by 1000 for the message. For example, 2500 microseconds reads as
                    // "2.5 ms", after "Started" and the number of definitions in the instance
                    // registry.
                    long start = MonoClock.markNow();
                    registry.loadModules(modules, allowOverride);
                    long elapsed = ElapsedDuration.elapsedSince(start);
                    StringBuilder sb = TextBuilders.build(
                            ((ConcurrentHashMap) ((DefinitionRegistry) registry.instanceRegistry).definitions).size(),
                            "Started ", " definitions in ");
                    TimeSpanCompanion companion = TimeSpan.COMPANION;
                    Intrinsics.checkNotNullParameter(
                            sb.append(TimeSpan.toDouble(elapsed, TimeSpanUnit.MICROSECONDS) / 1000.0).append(" ms").toString(),
                            "msg");
                } else {
                    registry.loadModules(modules, allowOverride);
                }
                return UnitValue.INSTANCE;
            }
        // kind 18: waits on ComposeLambdaSlot
            case 18: {
                List list5 = (List) this.first;
                Function1 function13 = (Function1) this.second;
                Function0 action = (Function0) this.third;
                LazyColumnScope lazyColumnScope = (LazyColumnScope) obj;
                Intrinsics.checkNotNullParameter(lazyColumnScope, "$this$LazyColumn");
                // The item count is the list size, and the key factory and content slot are both
                // built over that same list.
                int size3 = list5.size();
                ItemKeyFactory itemKeyFactory = new ItemKeyFactory(3, list5);
                ComposeLambdaSlot composeLambdaSlot = new ComposeLambdaSlot(list5, function13, action, 1);
                lazyColumnScope.items(size3, itemKeyFactory, new ComposableContent(802480018, true, composeLambdaSlot));
                return UnitValue.INSTANCE;
            }
        // kind 20: waits on ImageCaptureHandler, CaptureSaveTask, TaskLauncher (not in the tree), a RecordDao of the camera's records
            case 20: {
                ImageCaptureHandler imageCaptureHandler = (ImageCaptureHandler) this.first;
                RecordDao recordDao = (RecordDao) this.third;
                Throwable th3 = (Throwable) obj;
                // Only an ImageCaptureException whose capture error is 3 goes on to the save task.
                // Any other throwable, including null, reaches throw null, which raises a
                // NullPointerException.
                if (!(th3 instanceof ImageCaptureException) || ((ImageCaptureException) th3).getImageCaptureError() != 3) {
                    throw null;
                }
                // The save task is launched in the capture handler's scope with the record dao it
                // is given.
                TaskLauncher.launch(imageCaptureHandler.scopeHolder.scope, null, null,
                        new CaptureSaveTask(imageCaptureHandler, recordDao, null, null), 3);
                return UnitValue.INSTANCE;
            }
        }
    }


    // constructors of kinds 1, 4, 10, 20 (their cases wait above):
    public ContinuationAction(LocalFileFragment localFileFragment, ArrayList arrayList, Function0 onStarted) {
        // Kind 1 keeps the fragment in first, the onStarted callback in second and the list in
        // third.
        this.$case = 1;
        this.first = localFileFragment;
        this.third = arrayList;
        this.second = onStarted;
    }

    public ContinuationAction(ScrollHandler scrollHandler, ScrollStep scrollStep, ScrollContinuation scrollContinuation, CoroutineScopeHolder coroutineScopeHolder) {
        // Kind 4 fills the three slots its case reads: the handler, the continuation to cancel and
        // the scope holder. The scroll step is not stored.
        this.$case = 4;
        this.first = scrollHandler;
        this.second = scrollContinuation;
        this.third = coroutineScopeHolder;
    }

    public ContinuationAction(ValueHolder2 valueHolder2, ArrayList arrayList, List list, boolean flag) {
        // Kind 10 puts the list its case runs first in third and the other list in second, to
        // match that case's order. The flag is not stored.
        this.$case = 10;
        this.first = valueHolder2;
        this.third = arrayList;
        this.second = list;
    }

    public ContinuationAction(ImageCaptureHandler imageCaptureHandler, AwaitableState awaitableState, CaptureConfig captureConfig, RecordDao recordDao) {
        // Kind 20 stores the capture handler in first and the record dao in third, the two slots
        // its case reads. The awaitable state goes in second, and the capture config is not
        // stored.
        this.$case = 20;
        this.first = imageCaptureHandler;
        this.second = awaitableState;
        this.third = recordDao;
    }

    @Override
    public final Object invoke(Object obj) {
        // This dispatch has the same form as the one above, picking a case by kind from the same
        // three slots and the argument.
        switch (this.$case) {
        // kind 11: waits on BackupInfo (no such class in the tree yet), ContextHelper (no such class in the tree yet)
            case 11: {
                FileBackupFailedBinding fileBackupFailedBinding = (FileBackupFailedBinding) this.first;
                BackupInfo backupInfo = (BackupInfo) this.second;
                Context context = (Context) this.third;
                Void result = (Void) obj;
                // The binding gets the backup info and the resolved context. The Void argument is
                // returned as it came, so the result is null.
                fileBackupFailedBinding.bind(backupInfo, ContextHelper.resolve(context));
                return result;
            }
        // kind 12: waits on DisposeAction (no such class in the tree yet), ObservableOwner (no such class in the tree yet), Source (no such class in the tree yet), SourceObserver (no such class in the tree yet), ValueRef (no such class in the tree yet)
            case 12: {
                ObservableOwner observableOwner = (ObservableOwner) this.first;
                Source source = (Source) this.second;
                Function1 function1 = (Function1) this.third;
                // One ValueRef is shared by the observer and the returned dispose action, so both
                // work on the same holder.
                ValueRef valueRef = new ValueRef();
                SourceObserver observer = new SourceObserver(source, valueRef, function1);
                observableOwner.getRegistry().register(observer);
                return new DisposeAction(observableOwner, observer, valueRef, 0);
            }
        // kind 16: waits on DisposeAction (no such class in the tree yet), KeyTracker (no such class in the tree yet), MapWrapper (no such class in the tree yet), ValueEntry (no such class in the tree yet)
            case 16: {
                MapWrapper mapWrapper = (MapWrapper) this.first;
                Object obj2 = this.second;
                ValueEntry valueEntry = (ValueEntry) this.third;
                KeyTracker tracker = mapWrapper.tracker;
                // A key seen before is rejected before anything changes. Otherwise the key's old
                // map entry is removed and the new entry is tracked, so using key "a" twice throws
                // on the second use.
                if (tracker.contains(obj2)) {
                    String message = ("Key " + obj2 + " was used multiple times ").toString();
                    throw new IllegalArgumentException(message);
                }
                mapWrapper.map.remove(obj2);
                tracker.track(obj2, valueEntry);
                return new DisposeAction(mapWrapper, obj2, valueEntry, 1);
            }
        // kind 19: waits on Initializer (no such class in the tree yet), LicenseMapper (no such class in the tree yet), ResultCollector (no such class in the tree yet), ResultUnpacker (no such class in the tree yet)
            case 19: {
                LibraryMapper libraryMapper2 = (LibraryMapper) this.first;
                Initializer initializer = (Initializer) this.second;
                LicenseMapper licenseMapper = (LicenseMapper) this.third;
                Throwable th2 = (Throwable) obj;
                // The throwable goes first to the mapper and then to the collector as its finish
                // reason.
                libraryMapper2.invoke(th2);
                ResultCollector resultCollector = (ResultCollector) initializer.collector;
                resultCollector.finish(th2, false);
                // The loop drains the collector, mapping each unpacked item with the same
                // throwable, and ends only when unpack yields null.
                while (true) {
                    Object unpacked = ResultUnpacker.unpack(resultCollector.poll());
                    if (unpacked == null) {
                        return UnitValue.INSTANCE;
                    }
                    licenseMapper.map(unpacked, th2);
                }
            }
        // kind default: waits on FlagHolder (no such class in the tree yet), StyleRange (no such class in the tree yet), TextSpanStyle (no such class in the tree yet)
            default: {
                FlagHolder flagHolder = (FlagHolder) this.first;
                StyleRange target = (StyleRange) this.second;
                TextSpanStyle textSpanStyle = (TextSpanStyle) this.third;
                StyleRange range = (StyleRange) obj;
                StyleRange result;
                // The flag records whether the previous range equalled the target. Only then is a
                // TextSpanStyle range with the target's exact start and end replaced, by the given
                // style or, when that is null, a default one.
                if (flagHolder.value) {
                    Object item = range.item;
                    int end = range.end;
                    int start = range.start;
                    if (item instanceof TextSpanStyle && start == target.start && end == target.end) {
                        TextSpanStyle replacement = textSpanStyle == null
                                ? new TextSpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                null, 65535) : textSpanStyle;
                        result = new StyleRange(start, end, replacement);
                    } else {
                        result = range;
                    }
                } else {
                    result = range;
                }
                // The flag is updated after the choice, so a match affects the range that comes
                // next. For example, ranges [target, T] with T a TextSpanStyle of the same bounds
                // keep target unchanged, set the flag, and then replace T.
                flagHolder.value = target.equals(range);
                return result;
            }
        }
    }

}
