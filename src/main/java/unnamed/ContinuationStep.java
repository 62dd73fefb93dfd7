package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Path;
import android.net.Uri;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;
import com.velveza.library.asustorfileaccess.kt.database.entity.ShareTaskEntity;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.NoWhenBranchMatchedException;

/**
 * Implements q12 as one class for many small callbacks: id picks the body h() runs, and first and
 * second hold that body's two captured values.
 */
public final class ContinuationStep implements q12 {
    // Selects which of the bundled lambda bodies h() runs.
    public final int id;
    public final Object first;
    public final Object second;

    /**
     * Fixes id at 24, so h() merges the press, hover and focus styles of layoutState's item into
     * the ranges of each Styled it receives.
     */
    public ContinuationStep(RangeResolver rangeResolver, LayoutState layoutState, StyleSource styleSource) {
        // Must match the case 24 branch of h(). Any other value would cast layoutState and
        // styleSource to the wrong types.
        this.id = 24;
        this.first = layoutState;
        this.second = styleSource;
    }

    @Override
    public final Object h(Object obj) {
        switch (this.id) {
            case 0:
                ShareFolderBinding shareFolderBinding = (ShareFolderBinding) this.first;
                Activity activity = (Activity) this.second;
                ni2.f((InstallStatus) obj, "status");
                InstallStatus installStatus = (InstallStatus) obj;
                // Each status gets its own branch. A status of any other type reaches the final
                // else and throws NoWhenBranchMatchedException.
                if (installStatus instanceof InstallingStatus) {
                    ProgressDialogBinding binding = ProgressDialogBinding.inflate(activity.getLayoutInflater());
                    binding.message.setText(activity.getString(R.string.msg_installing));
                    binding.progressText.setText("0%");
                    DialogBuilder dialogBuilder = new DialogBuilder(activity, R.style.DialogStyle);
                    ConstraintLayout root = binding.root;
                    ((DialogParams) dialogBuilder.params).view = root;
                    dialogBuilder.prepare();
                    Dialog dialog = dialogBuilder.create();
                    // The dialog is stored even when it is not shown, so later status updates
                    // still find it. Showing it on a finishing or destroyed activity would fail.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        dialog.show();
                    }
                    shareFolderBinding.value = dialog;
                } else if (installStatus instanceof InstalledStatus) {
                    String installedMessage = activity.getString(R.string.msg_installed);
                    ni2.e(installedMessage, "getString(...)");
                    FileUtils.showSnackbar(activity, installedMessage);
                } else if (installStatus instanceof ErrorStatus) {
                    int errorCode = ((ErrorStatus) installStatus).code;
                    // Code 9382 shows no dialog at all. Every other error code shows a
                    // confirmation dialog.
                    if (errorCode != 9382) {
                        String title = activity.getString(R.string.title_confirmation);
                        Context applicationContext = activity.getApplicationContext();
                        String message;
                        // Without an application context the dialog still appears, but with an
                        // empty message.
                        if (applicationContext != null) {
                            switch (errorCode) {
                                case 9380:
                                    message = applicationContext.getString(R.string.error_installation_failed);
                                    break;
                                case 9381:
                                    message = applicationContext.getString(R.string.error_unable_install_apk_due_to_system);
                                    break;
                                case 9383:
                                    message = applicationContext.getString(R.string.error_the_file_is_missing_or_damaged);
                                    break;
                                case 9384:
                                    message = applicationContext.getString(R.string.error_installation_failed);
                                    break;
                                case 9385:
                                    message = applicationContext.getString(R.string.error_no_enough_storage);
                                    break;
                                case 9386:
                                    message = applicationContext.getString(R.string.error_apk_not_compatible_device);
                                    break;
                                case 9387:
                                    message = applicationContext.getString(R.string.error_operation_timeout);
                                    break;
                                case 9388:
                                    message = applicationContext.getString(R.string.error_cannot_read_configuration_file);
                                    break;
                                case 9389:
                                    message = applicationContext.getString(R.string.error_cannot_read_configuration_file);
                                    break;
                                default:
                                    message = applicationContext.getString(R.string.error_error_has_occurred_please_try_again_later);
                                    break;
                            }
                            // The message is never null when it reaches showDialog.
                            if (message == null) {
                                message = "";
                            }
                        } else {
                            message = "";
                        }
                        DialogUtils.showDialog(activity, title, message, new DismissListener(0));
                    }
                } else if (installStatus instanceof DismissStatus) {
                    // This casts the value stored by the installing branch to LoadingDialog. If
                    // that stored dialog is of another type, the cast throws here.
                    LoadingDialog loadingDialog = (LoadingDialog) shareFolderBinding.value;
                    LoadingDialog showingDialog = null;
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        showingDialog = loadingDialog;
                    }
                    if (showingDialog != null) {
                        // Dismisses only a dialog that is present and showing, so a status that
                        // arrives twice does nothing the second time.
                        loadingDialog.dismiss();
                    }
                } else if (installStatus instanceof ProgressStatus) {
                    // The same progress value drives both the bar and the label. For example, 42
                    // sets the bar to 42 and the text to "42%".
                    int progress = ((ProgressStatus) installStatus).progress;
                    LoadingDialog loadingDialog2 = (LoadingDialog) shareFolderBinding.value;
                    String progressLabel = progress + "%";
                    // Each lookup checks for null on its own, so a missing dialog or view skips
                    // that update without throwing.
                    if (loadingDialog2 != null) {
                        ProgressBar progressBar = (ProgressBar) loadingDialog2.findViewById(R.id.action_progress);
                        if (progressBar != null) {
                            progressBar.setProgress(progress);
                        }
                    }
                    LoadingDialog loadingDialog3 = (LoadingDialog) shareFolderBinding.value;
                    if (loadingDialog3 != null) {
                        ProgressBar progressBar2 = (ProgressBar) loadingDialog3.findViewById(R.id.indeterminate_progress);
                        if (progressBar2 != null) {
                            // 8 is View.GONE. It hides the indeterminate spinner once real
                            // progress is known.
                            progressBar2.setVisibility(8);
                        }
                    }
                    LoadingDialog loadingDialog4 = (LoadingDialog) shareFolderBinding.value;
                    if (loadingDialog4 != null) {
                        TextView textView = (TextView) loadingDialog4.findViewById(R.id.progress_text);
                        if (textView != null) {
                            textView.setText(progressLabel);
                        }
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return UnitValue.INSTANCE;
            case 1:
                MapStep mapStep = (MapStep) this.first;
                Object key = this.second;
                // The key is tracked before the step is built, so it is recorded even if the
                // returned step is never run.
                mapStep.tracker.track(key);
                return new ReceiverStep(2, mapStep, key);
            case 2:
                Scope scope = (Scope) this.first;
                MapWrapper mapWrapper = (MapWrapper) this.second;
                Map map = (Map) obj;
                return new MapStep(scope, map, mapWrapper);
            case 3:
                List list = (List) this.first;
                PairSource pairSource = (PairSource) this.second;
                Buffer2 buffer2 = (Buffer2) obj;
                ArrayList pairs = ListPairing.pair(list, (ValueProvider3) pairSource.offsets);
                if (pairs != null) {
                    int pairCount = pairs.size();
                    for (int i = 0; i < pairCount; i++) {
                        ResultPair resultPair = (ResultPair) pairs.get(i);
                        h24 placeable = (h24) resultPair.first;
                        ValueProvider3 valueProvider3 = (ValueProvider3) resultPair.second;
                        // A pair with no provider is placed at offset 0.
                        Buffer2.placeAt(buffer2, placeable, valueProvider3 != null ? ((OffsetValue) valueProvider3.get()).value : 0L);
                    }
                }
                return UnitValue.INSTANCE;
            case 4:
                Context context = (Context) this.first;
                LocalFileFragment2 localFileFragment2 = (LocalFileFragment2) this.second;
                // Acts only on true. If there is no token either, nothing happens.
                if (((Boolean) obj).booleanValue()) {
                    String token = TokenUtils.getToken(context);
                    if (token != null) {
                        ResultCallback callback = new ResultCallback(localFileFragment2, 3);
                        FragmentActivity fragmentActivity = localFileFragment2.z();
                        BaseActivity baseActivity = null;
                        if (fragmentActivity instanceof BaseActivity) {
                            baseActivity = (BaseActivity) fragmentActivity;
                        }
                        if (baseActivity != null) {
                            baseActivity.handleToken(token, callback);
                        } else {
                            // With no BaseActivity host, the callback is told the result failed
                            // instead of being dropped.
                            callback.h(Boolean.FALSE);
                        }
                    }
                }
                return UnitValue.INSTANCE;
            case 5:
                LoginDaoGroup loginDaoGroup = (LoginDaoGroup) this.first;
                ArrayList entityList = (ArrayList) this.second;
                uq4 _connection = (uq4) obj;
                ni2.f(_connection, "_connection");
                loginDaoGroup.deleteAdapter.e(_connection, entityList);
                return UnitValue.INSTANCE;
            case 6:
                LoginDaoGroup loginDaoGroup2 = (LoginDaoGroup) this.first;
                List entities = (List) this.second;
                uq4 _connection2 = (uq4) obj;
                ni2.f(_connection2, "_connection");
                loginDaoGroup2.insertAdapter.c(_connection2, entities);
                return UnitValue.INSTANCE;
            case 7:
                LoginDaoGroup loginDaoGroup3 = (LoginDaoGroup) this.first;
                LoginInfoEntity loginInfoEntity = (LoginInfoEntity) this.second;
                uq4 _connection3 = (uq4) obj;
                ni2.f(_connection3, "_connection");
                return loginDaoGroup3.entityAdapter.d(_connection3, loginInfoEntity);
            case 8:
                NasInfoDao nasInfoDao = (NasInfoDao) this.first;
                NasInfoEntity nasInfoEntity = (NasInfoEntity) this.second;
                uq4 _connection4 = (uq4) obj;
                ni2.f(_connection4, "_connection");
                nasInfoDao.entityAdapter.d(_connection4, nasInfoEntity);
                return UnitValue.INSTANCE;
            case 9:
                NasLoginDaos nasLoginDaos = (NasLoginDaos) this.first;
                ArrayList nasLoginList = (ArrayList) this.second;
                uq4 _connection5 = (uq4) obj;
                ni2.f(_connection5, "_connection");
                nasLoginDaos.insertAdapter.c(_connection5, nasLoginList);
                return UnitValue.INSTANCE;
            case 10:
                NasLoginDaos nasLoginDaos2 = (NasLoginDaos) this.first;
                NasLoginInfoEntity nasLoginInfoEntity = (NasLoginInfoEntity) this.second;
                uq4 _connection6 = (uq4) obj;
                ni2.f(_connection6, "_connection");
                return nasLoginDaos2.entityAdapter.d(_connection6, nasLoginInfoEntity);
            case 11:
                ru3 offsetState = (ru3) this.first;
                h24 placeable2 = (h24) this.second;
                Buffer2 buffer22 = (Buffer2) obj;
                // When n0 is set, placeRelative is used, otherwise place. Both round the j0/k0
                // offsets to pixels.
                if (offsetState.n0) {
                    Buffer2.placeRelative(buffer22, placeable2, buffer22.roundToPx(offsetState.j0), buffer22.roundToPx(offsetState.k0));
                } else {
                    Buffer2.place(buffer22, placeable2, buffer22.roundToPx(offsetState.j0), buffer22.roundToPx(offsetState.k0));
                }
                return UnitValue.INSTANCE;
            case 12:
                PasswordChangeActivity passwordChangeActivity = (PasswordChangeActivity) this.first;
                String password = (String) this.second;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int initMarker = PasswordChangeActivity.MODE;
                passwordChangeActivity.showLoading();
                PasswordViewModel viewModel = passwordChangeActivity.getViewModel();
                nl0 viewModelScope = a96.a(viewModel);
                j11 defaultDispatcher = t51.a;
                // Shows loading first, then launches the sync on the view model's scope so it
                // outlives this callback.
                s17.d(viewModelScope, q01.X, null, new LoginSyncContinuation(viewModel, password, booleanValue, null, 3), 2);
                return UnitValue.INSTANCE;
            case 13:
                List nasLoginInfos = (List) this.first;
                LoginStateAction loginStateAction = (LoginStateAction) this.second;
                AccountEntity accountEntity = (AccountEntity) obj;
                ni2.f(accountEntity, "account");
                // Only the first login entry gets the account name. If the list is empty, neither
                // the session nor the action is touched.
                NasLoginInfoEntity nasLoginInfoEntity2 = (NasLoginInfoEntity) CollectionFilter.firstOrNull(nasLoginInfos);
                if (nasLoginInfoEntity2 != null) {
                    nasLoginInfoEntity2.setAccount(accountEntity.name);
                    SessionStore.currentLogin = nasLoginInfoEntity2;
                    loginStateAction.invoke();
                }
                return UnitValue.INSTANCE;
            case 14:
                q12 onPicked = (q12) this.first;
                FolderScanViewModel folderScanViewModel = (FolderScanViewModel) this.second;
                Uri uri = (Uri) obj;
                // A null uri means nothing was picked, so the scan goes back to idle instead of
                // calling onPicked.
                if (uri != null) {
                    onPicked.h(uri);
                } else {
                    folderScanViewModel.handleAction(ScanIdle.INSTANCE);
                }
                return UnitValue.INSTANCE;
            case 15:
                FolderScanViewModel folderScanViewModel2 = (FolderScanViewModel) this.first;
                ValueHolder2 valueHolder2 = (ValueHolder2) this.second;
                LifecycleScope lifecycleScope = (LifecycleScope) obj;
                ni2.f(lifecycleScope, "$this$LifecycleResumeEffect");
                // The scan restarts on resume only while the share state is attached.
                if (ni2.b(((ShareStateEvent) valueHolder2.getValue()).status, AttachedState.INSTANCE)) {
                    folderScanViewModel2.handleAction(ScanStart.INSTANCE);
                }
                return new LifecycleEffect(lifecycleScope, folderScanViewModel2, valueHolder2);
            case 16:
                StateWatcher stateWatcher = (StateWatcher) this.first;
                Callback onValue = (Callback) this.second;
                // The watcher is updated before the optional callback runs, so the callback sees
                // the new value.
                stateWatcher.update(obj);
                if (onValue != null) {
                    onValue.invoke(obj);
                }
                return UnitValue.INSTANCE;
            case 17:
                FutureState futureState = (FutureState) this.first;
                Throwable cause = (Throwable) this.second;
                Throwable error = (Throwable) obj;
                // All of this runs under the lock, so the close cause and the shutdown state
                // change together.
                synchronized (futureState.lock) {
                    if (cause != null) {
                        if (error != null) {
                            // A cancellation is not added as suppressed; only real failures are
                            // attached to cause.
                            if (error instanceof CancellationException) {
                                error = null;
                            }
                            if (error != null) {
                                ThrowableUtils.addSuppressed(cause, error);
                            }
                        }
                    } else {
                        cause = null;
                    }
                    // When cause is null, closeCause becomes null and any error is dropped.
                    futureState.closeCause = cause;
                    SettingsStore settingsStore = futureState.state;
                    settingsStore.getClass();
                    settingsStore.updateState(null, ShutdownState.ShutDown);
                }
                return UnitValue.INSTANCE;
            case 18:
                CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) this.first;
                ScrollMath scrollMath = (ScrollMath) this.second;
                long delta = ((LongValue) obj).value;
                // Horizontal orientation tags the delta with 1, any other orientation with 2.
                coroutineScopeHolder.send(1, scrollMath.orientation == ScopeHelper.Horizontal ? ColorSpaceValue.of(1, delta) : ColorSpaceValue.of(2, delta));
                return UnitValue.INSTANCE;
            case 19:
                ShareDao shareTaskDaos = (ShareDao) this.first;
                ShareTaskEntity shareTaskEntity = (ShareTaskEntity) this.second;
                uq4 _connection7 = (uq4) obj;
                ni2.f(_connection7, "_connection");
                return shareTaskDaos.entityAdapter.d(_connection7, shareTaskEntity);
            case 20:
                ShareDao shareTaskDaos2 = (ShareDao) this.first;
                ArrayList taskList = (ArrayList) this.second;
                uq4 _connection8 = (uq4) obj;
                ni2.f(_connection8, "_connection");
                shareTaskDaos2.insertAdapter.c(_connection8, taskList);
                return UnitValue.INSTANCE;
            case 21:
                ChangeFlag changeFlag = (ChangeFlag) this.first;
                ChangeListener changeListener = (ChangeListener) this.second;
                // compareAndSet delivers only when the flag is pending, and clears it in the same
                // step, so one pending change notifies at most once.
                if (changeFlag.pending.compareAndSet(true, false)) {
                    changeListener.onChanged(obj);
                }
                return UnitValue.INSTANCE;
            case 22:
                List waiters = (List) this.first;
                ListenerRegistry listenerRegistry = (ListenerRegistry) this.second;
                Throwable failure = (Throwable) obj;
                // Every waiter gets the same outcome: the failure if there is one, otherwise Unit.
                if (failure != null) {
                    Iterator it = waiters.iterator();
                    while (it.hasNext()) {
                        ((SuspendStep2) ((ServiceMarker) it.next())).resumeWithException(failure);
                    }
                } else {
                    Iterator it2 = waiters.iterator();
                    while (it2.hasNext()) {
                        ((SuspendStep2) ((ServiceMarker) it2.next())).resumeWith(UnitValue.INSTANCE);
                    }
                }
                // Waiters are removed under the registry lock after being resumed. Only these
                // waiters are removed, so others added meanwhile stay.
                synchronized (listenerRegistry.lock) {
                    listenerRegistry.pending.removeAll(waiters);
                }
                return UnitValue.INSTANCE;
            case 23:
                HashMap hashMap = (HashMap) this.first;
                CameraPreviewSource cameraPreviewSource = (CameraPreviewSource) this.second;
                ConfigMerger configMerger = (ConfigMerger) obj;
                ni2.f(configMerger, "it");
                Object entry = hashMap.get(configMerger);
                // A merger with no entry in the map throws instead of returning null.
                if (entry != null) {
                    ConfigEntry configEntry = (ConfigEntry) entry;
                    ConfigProvider mergeConfigs = configMerger.mergeConfigs(cameraPreviewSource, configEntry.primaryConfig, configEntry.secondaryConfig);
                    ni2.e(mergeConfigs, "mergeConfigs(...)");
                    return mergeConfigs;
                }
                throw new IllegalArgumentException("Required value was null.");
            case 24:
                // Styles cascade base, then focus, then hover, then press. Each level merges over
                // the one before, and a level only counts when its mask bit (1, 2, 4) is set. With
                // no base style, the chain starts from the first level present.
                LayoutState layoutState = (LayoutState) this.first;
                StyleMask styleMask = ((StyleSource) this.second).mask;
                Styled styled = (Styled) obj;
                StyleHolder styleHolder = (StyleHolder) layoutState.item;
                DpSizeValue baseStyles = styleHolder.getStyles();
                ShapeValue baseStyle = baseStyles != null ? baseStyles.defaultStyle : null;
                ShapeValue focusStyle = null;
                if ((styleMask.getFlags() & 1) != 0) {
                    DpSizeValue focusStyles = styleHolder.getStyles();
                    if (focusStyles != null) {
                        focusStyle = focusStyles.focusStyle;
                    }
                }
                if (baseStyle != null) {
                    focusStyle = baseStyle.merge(focusStyle);
                }
                ShapeValue hoverStyle = null;
                if ((styleMask.getFlags() & 2) != 0) {
                    DpSizeValue hoverStyles = styleHolder.getStyles();
                    if (hoverStyles != null) {
                        hoverStyle = hoverStyles.hoverStyle;
                    }
                }
                if (focusStyle != null) {
                    hoverStyle = focusStyle.merge(hoverStyle);
                }
                ShapeValue pressStyle = null;
                if ((styleMask.getFlags() & 4) != 0) {
                    DpSizeValue pressStyles = styleHolder.getStyles();
                    if (pressStyles != null) {
                        pressStyle = pressStyles.pressStyle;
                    }
                }
                if (hoverStyle != null) {
                    pressStyle = hoverStyle.merge(pressStyle);
                }
                BoolRef boolRef = new BoolRef();
                ListDescriptor styledText = styled.text;
                // Every range is mapped through the same action with the final press style, and
                // each result replaces the range at its index.
                ContinuationAction continuationAction = new ContinuationAction(boolRef, layoutState, pressStyle, 21);
                mi builder = new mi(styledText);
                ArrayList ranges = builder.W;
                int rangeCount = ranges.size();
                for (int i = 0; i < rangeCount; i++) {
                    // The range list is rewritten in place by index, so its size and order stay
                    // the same.
                    LayoutState styledRange = (LayoutState) continuationAction.h(((LayoutEntry) ranges.get(i)).toRange(Integer.MIN_VALUE));
                    ranges.set(i, new LayoutEntry(styledRange.item, styledRange.start, styledRange.end, styledRange.tag));
                }
                styled.result = builder.c();
                return UnitValue.INSTANCE;
            case 25:
                RangeResolver rangeResolver = (RangeResolver) this.first;
                LayoutState layoutState3 = (LayoutState) this.second;
                Block block = (Block) obj;
                ListDescriptor resolverText = rangeResolver.text;
                ValueHolder2 layoutResultHolder = rangeResolver.layoutResult;
                Outcome outcome = (Outcome) ((StateValueHolder) layoutResultHolder).getValue();
                LayoutInput layoutInput;
                ListDescriptor layoutText;
                if (outcome != null && (layoutInput = outcome.input) != null) {
                    layoutText = layoutInput.text;
                } else {
                    layoutText = null;
                }
                Outcome currentOutcome;
                LayoutState range;
                PathHolder pathHolder;
                // A shape is built only if the latest layout was made from the same text and the
                // range resolves. Otherwise no shape is set.
                if (ni2.b(resolverText, layoutText) && (currentOutcome = (Outcome) ((StateValueHolder) layoutResultHolder).getValue()) != null
                        && (range = RangeResolver.resolve(layoutState3, currentOutcome)) != null) {
                    int end = range.end;
                    int start = range.start;
                    pathHolder = currentOutcome.getPath(start, end);
                    Bounds startBounds = currentOutcome.getBounds(start);
                    // end is exclusive, so end - 1 is the last character in the range.
                    int lastOffset = end - 1;
                    Bounds lastBounds = currentOutcome.getBounds(lastOffset);
                    // When the range spans lines, x stays 0 so the path keeps its horizontal
                    // position. Only top is used for y.
                    float offsetX = currentOutcome.getLine(start) == currentOutcome.getLine(lastOffset)
                            ? Math.min(lastBounds.left, startBounds.left) : 0.0f;
                    float offsetY = startBounds.top;
                    // Packs both coordinates into one long and negates them.
                    long offset = ((long) Float.floatToRawIntBits(offsetX) << 32 | Float.floatToRawIntBits(offsetY) & 0xffffffffL)
                            ^ 0x8000000080000000L;
                    Matrix matrix = pathHolder.matrix;
                    // The matrix is created once and then reset on each use, so translations do
                    // not add up.
                    if (matrix == null) {
                        pathHolder.matrix = new Matrix();
                    } else {
                        matrix.reset();
                    }
                    Matrix translation = pathHolder.matrix;
                    ni2.c(translation);
                    // The two halves unpack into (-offsetX, -offsetY), which moves the path so the
                    // range's corner sits at the origin.
                    translation.setTranslate(Float.intBitsToFloat((int) (offset >> 32)),
                            Float.intBitsToFloat((int) (offset & 0xffffffffL)));
                    Path path = pathHolder.path;
                    Matrix pathMatrix = pathHolder.matrix;
                    ni2.c(pathMatrix);
                    path.transform(pathMatrix);
                } else {
                    pathHolder = null;
                }
                PathDrawable pathDrawable = null;
                if (pathHolder != null) {
                    pathDrawable = new PathDrawable(pathHolder);
                }
                if (pathDrawable != null) {
                    block.setShape(pathDrawable);
                    // Clipping is switched on at most once, and the 0x4000 dirty bit is only
                    // marked when the value changes.
                    if (!block.clip) {
                        block.dirtyFlags |= 0x4000;
                        block.clip = true;
                    }
                }
                return UnitValue.INSTANCE;
            case 26:
                List fixedOffsets = (List) this.first;
                List lazyOffsets = (List) this.second;
                Buffer2 buffer23 = (Buffer2) obj;
                // Fixed offsets are placed before lazy ones. Either list may be null, in which
                // case it is skipped.
                if (fixedOffsets != null) {
                    int fixedCount = fixedOffsets.size();
                    for (int i = 0; i < fixedCount; i++) {
                        ResultPair resultPair2 = (ResultPair) fixedOffsets.get(i);
                        Buffer2.placeAt(buffer23, (h24) resultPair2.first, ((OffsetValue) resultPair2.second).value);
                    }
                }
                if (lazyOffsets != null) {
                    int lazyCount = lazyOffsets.size();
                    for (int i = 0; i < lazyCount; i++) {
                        ResultPair resultPair3 = (ResultPair) lazyOffsets.get(i);
                        h24 placeable3 = (h24) resultPair3.first;
                        ValueProvider3 valueProvider32 = (ValueProvider3) resultPair3.second;
                        Buffer2.placeAt(buffer23, placeable3, valueProvider32 != null ? ((OffsetValue) valueProvider32.get()).value : 0L);
                    }
                }
                return UnitValue.INSTANCE;
            case 27:
                MultiCallbackAdapter multiCallbackAdapter = (MultiCallbackAdapter) this.first;
                RemoteCallback remoteCallback = (RemoteCallback) this.second;
                StatusBox statusBox = (StatusBox) obj;
                // The registry is changed under the remote object's monitor. Active statuses are
                // stored and inactive ones removed.
                synchronized ((ShareFolderRemote) multiCallbackAdapter.first) {
                    if (statusBox.active) {
                        ((Registry) multiCallbackAdapter.second).put(remoteCallback, statusBox);
                    } else {
                        ((Registry) multiCallbackAdapter.second).remove(remoteCallback);
                    }
                }
                return UnitValue.INSTANCE;
            case 28:
                l26 scrollState = (l26) this.first;
                q12 consumer = (q12) this.second;
                ((Long) obj).longValue();
                float pendingDelta = scrollState.e;
                // The pending delta is cleared before the consumer runs, so it is handed over
                // exactly once.
                scrollState.e = 0.0f;
                consumer.h(Float.valueOf(pendingDelta));
                return UnitValue.INSTANCE;
            default:
                ResourcePools resourcePools = (ResourcePools) this.first;
                ArrayList poolEntries = (ArrayList) this.second;
                uq4 _connection9 = (uq4) obj;
                ni2.f(_connection9, "_connection");
                resourcePools.bitmapPool.c(_connection9, poolEntries);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * The id chooses the h() branch. obj and obj2 must have the types that branch casts first and
     * second to.
     */
    public ContinuationStep(int i, Object obj, Object obj2) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
    }
}
