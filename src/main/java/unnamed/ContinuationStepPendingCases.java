/*
 * Cases of ContinuationStep waiting for their host classes to come into the build; each goes back into
 * ContinuationStep's switch when its host comes in. Moved verbatim; not built (stays out). (Their
 * body was h(Object), q12's member; ContinuationStep now implements Function1, so h is invoke.)
 */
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
import kotlin.jvm.functions.Function1;

/**
 * Dispatches on id to one of several callbacks, each casting the captured first and second
 * operands and the argument obj to the types its branch needs. The branches react to install
 * status changes with progress and error dialogs, pass a connection from obj to DAO adapters
 * together with captured entities, start a password change, pick the current login, route a picked
 * Uri, resume waiters with a result or a failure, and keep a callback registry in step with a
 * status. Any id without its own case falls to the default branch. Most branches return
 * UnitValue.INSTANCE; kinds 1, 2, 7, 10 and 15 return a built object or an adapter result instead.
 */
final class ContinuationStepPendingCases {
    /**
     * first, second and obj must have the types the chosen branch casts them to, or the branch
     * fails with ClassCastException.
     */
    public final Object h(Object obj) {
        switch (this.id) {
                        // kind 0: waits on ShareFolderBinding (out), InstallStatus/InstallingStatus/InstalledStatus/ProgressStatus/DismissStatus, ProgressDialogBinding, DialogBuilder, DialogParams (no such classes in the tree yet)
            case 0:
                ShareFolderBinding shareFolderBinding = (ShareFolderBinding) this.first;
                Activity activity = (Activity) this.second;
                ni2.f((InstallStatus) obj, "status");
                InstallStatus installStatus = (InstallStatus) obj;
                // The dialog is stored in shareFolderBinding.value even when the activity is
                // finishing or destroyed and show is skipped, so later progress and dismiss
                // statuses still find it.
                if (installStatus instanceof InstallingStatus) {
                    ProgressDialogBinding binding = ProgressDialogBinding.inflate(activity.getLayoutInflater());
                    binding.message.setText(activity.getString(R.string.msg_installing));
                    // The label starts at 0% until the first progress status updates it.
                    binding.progressText.setText("0%");
                    DialogBuilder dialogBuilder = new DialogBuilder(activity, R.style.DialogStyle);
                    ConstraintLayout root = binding.root;
                    ((DialogParams) dialogBuilder.params).view = root;
                    dialogBuilder.prepare();
                    Dialog dialog = dialogBuilder.create();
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
                    // Code 9382 shows no dialog at all; every other code shows one titled with the
                    // confirmation string.
                    if (errorCode != 9382) {
                        String title = activity.getString(R.string.title_confirmation);
                        Context applicationContext = activity.getApplicationContext();
                        String message;
                        if (applicationContext != null) {
                            // Several codes share a message: 9380 and 9384 both give the
                            // install-failed string, 9388 and 9389 the configuration-file string,
                            // and an unlisted code such as 9390 gets the generic try-again
                            // message.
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
                            // A null string or a null application context both leave an empty
                            // message, and the dialog is still shown.
                            if (message == null) {
                                message = "";
                            }
                        } else {
                            message = "";
                        }
                        DialogUtils.showDialog(activity, title, message, new DismissListener(0));
                    }
                } else if (installStatus instanceof DismissStatus) {
                    LoadingDialog loadingDialog = (LoadingDialog) shareFolderBinding.value;
                    LoadingDialog showingDialog = null;
                    // Dismisses only a dialog that exists and is showing; in any other case
                    // nothing happens.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        showingDialog = loadingDialog;
                    }
                    if (showingDialog != null) {
                        loadingDialog.dismiss();
                    }
                } else if (installStatus instanceof ProgressStatus) {
                    // Each view lookup is null-checked, so a missing dialog or view skips only
                    // that update; progress 42 sets the bar to 42, hides the indeterminate bar and
                    // writes 42%.
                    int progress = ((ProgressStatus) installStatus).progress;
                    LoadingDialog loadingDialog2 = (LoadingDialog) shareFolderBinding.value;
                    String progressLabel = progress + "%";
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
                            // 8 is View.GONE, so the indeterminate bar is removed from the layout
                            // once a progress value is known.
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
                    // Any other InstallStatus subtype throws rather than being ignored.
                    throw new NoWhenBranchMatchedException();
                }
                return UnitValue.INSTANCE;
            // kind 1: waits on MapStep, ReceiverStep (not in the tree)
            case 1:
                MapStep mapStep = (MapStep) this.first;
                Object key = this.second;
                // The key is tracked before the ReceiverStep of kind 2 is built around the same
                // map step and key.
                mapStep.tracker.track(key);
                return new ReceiverStep(2, mapStep, key);
            // kind 2: waits on MapStep, MapWrapper, Scope (not in the tree)
            case 2:
                Scope scope = (Scope) this.first;
                MapWrapper mapWrapper = (MapWrapper) this.second;
                Map map = (Map) obj;
                // Builds a MapStep from the captured scope and wrapper and the map passed in as
                // obj.
                return new MapStep(scope, map, mapWrapper);
            // kind 5: waits on LoginDaoGroup, uq4 (Room connection), ni2 (not in the tree)
            case 5:
                LoginDaoGroup loginDaoGroup = (LoginDaoGroup) this.first;
                ArrayList entityList = (ArrayList) this.second;
                uq4 _connection = (uq4) obj;
                // obj is the connection; it goes with the captured entity list to deleteAdapter.e,
                // and the branch returns Unit whatever that call does.
                ni2.f(_connection, "_connection");
                loginDaoGroup.deleteAdapter.e(_connection, entityList);
                return UnitValue.INSTANCE;
            // kind 6: waits on LoginDaoGroup, uq4, ni2 (not in the tree)
            case 6:
                LoginDaoGroup loginDaoGroup2 = (LoginDaoGroup) this.first;
                List entities = (List) this.second;
                uq4 _connection2 = (uq4) obj;
                ni2.f(_connection2, "_connection");
                // Same shape as kind 5, with insertAdapter.c and the captured list.
                loginDaoGroup2.insertAdapter.c(_connection2, entities);
                return UnitValue.INSTANCE;
            // kind 7: waits on LoginDaoGroup, uq4, ni2 (not in the tree)
            case 7:
                LoginDaoGroup loginDaoGroup3 = (LoginDaoGroup) this.first;
                LoginInfoEntity loginInfoEntity = (LoginInfoEntity) this.second;
                uq4 _connection3 = (uq4) obj;
                ni2.f(_connection3, "_connection");
                // Unlike kinds 5 and 6, the adapter call's result is returned to the caller.
                return loginDaoGroup3.entityAdapter.d(_connection3, loginInfoEntity);
            // kind 8: waits on NasInfoDao, uq4, ni2 (not in the tree)
            case 8:
                NasInfoDao nasInfoDao = (NasInfoDao) this.first;
                NasInfoEntity nasInfoEntity = (NasInfoEntity) this.second;
                uq4 _connection4 = (uq4) obj;
                ni2.f(_connection4, "_connection");
                // Runs entityAdapter.d for the captured NasInfoEntity but returns Unit, not the
                // adapter result as kind 7 does.
                nasInfoDao.entityAdapter.d(_connection4, nasInfoEntity);
                return UnitValue.INSTANCE;
            // kind 9: waits on NasLoginDaos, uq4, ni2 (not in the tree)
            case 9:
                NasLoginDaos nasLoginDaos = (NasLoginDaos) this.first;
                ArrayList nasLoginList = (ArrayList) this.second;
                uq4 _connection5 = (uq4) obj;
                ni2.f(_connection5, "_connection");
                // Passes the captured login list with the connection to insertAdapter.c and
                // returns Unit.
                nasLoginDaos.insertAdapter.c(_connection5, nasLoginList);
                return UnitValue.INSTANCE;
            // kind 10: waits on NasLoginDaos, uq4, ni2 (not in the tree)
            case 10:
                NasLoginDaos nasLoginDaos2 = (NasLoginDaos) this.first;
                NasLoginInfoEntity nasLoginInfoEntity = (NasLoginInfoEntity) this.second;
                uq4 _connection6 = (uq4) obj;
                ni2.f(_connection6, "_connection");
                // Returns the adapter result for the single captured NasLoginInfoEntity, as kind 7
                // does.
                return nasLoginDaos2.entityAdapter.d(_connection6, nasLoginInfoEntity);
            // kind 12: waits on LoginSyncContinuation and unrenamed j11, nl0, a96, q01, s17, t51
            case 12:
                PasswordChangeActivity passwordChangeActivity = (PasswordChangeActivity) this.first;
                String password = (String) this.second;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int initMarker = PasswordChangeActivity.MODE;
                // showLoading runs first; then LoginSyncContinuation, built from the view model,
                // the captured password and the Boolean obj, is passed to s17.d with
                // viewModelScope and q01.X.
                passwordChangeActivity.showLoading();
                PasswordViewModel viewModel = passwordChangeActivity.getViewModel();
                nl0 viewModelScope = a96.a(viewModel);
                j11 defaultDispatcher = t51.a;
                s17.d(viewModelScope, q01.X, null, new LoginSyncContinuation(viewModel, password, booleanValue, null, 3), 2);
                return UnitValue.INSTANCE;
            // kind 13: waits on SessionStore, ni2 (not in the tree)
            case 13:
                List nasLoginInfos = (List) this.first;
                LoginStateAction loginStateAction = (LoginStateAction) this.second;
                AccountEntity accountEntity = (AccountEntity) obj;
                ni2.f(accountEntity, "account");
                // Only the first entry is used; an empty list leaves SessionStore untouched and
                // skips loginStateAction.
                NasLoginInfoEntity nasLoginInfoEntity2 = (NasLoginInfoEntity) CollectionFilter.firstOrNull(nasLoginInfos);
                if (nasLoginInfoEntity2 != null) {
                    nasLoginInfoEntity2.setAccount(accountEntity.name);
                    // currentLogin is set before the action runs, so the stored entry already
                    // carries the new account name when the action is invoked.
                    SessionStore.currentLogin = nasLoginInfoEntity2;
                    loginStateAction.invoke();
                }
                return UnitValue.INSTANCE;
            // kind 14: waits on FolderScanViewModel, ScanIdle (not in the tree)
            case 14:
                q12 onPicked = (q12) this.first;
                FolderScanViewModel folderScanViewModel = (FolderScanViewModel) this.second;
                Uri uri = (Uri) obj;
                // A non-null Uri goes to onPicked; a null one sends ScanIdle to the view model
                // instead.
                if (uri != null) {
                    onPicked.h(uri);
                } else {
                    folderScanViewModel.handleAction(ScanIdle.INSTANCE);
                }
                return UnitValue.INSTANCE;
            // kind 15: waits on FolderScanViewModel, LifecycleEffect, LifecycleScope, ShareStateEvent, ValueHolder2 (not in the tree)
            case 15:
                FolderScanViewModel folderScanViewModel2 = (FolderScanViewModel) this.first;
                ValueHolder2 valueHolder2 = (ValueHolder2) this.second;
                LifecycleScope lifecycleScope = (LifecycleScope) obj;
                ni2.f(lifecycleScope, "$this$LifecycleResumeEffect");
                // A scan starts only when the status is AttachedState; the LifecycleEffect is
                // returned either way.
                if (ni2.b(((ShareStateEvent) valueHolder2.getValue()).status, AttachedState.INSTANCE)) {
                    folderScanViewModel2.handleAction(ScanStart.INSTANCE);
                }
                return new LifecycleEffect(lifecycleScope, folderScanViewModel2, valueHolder2);
            // kind 16: waits on Callback (out), StateWatcher (not in the tree)
            case 16:
                StateWatcher stateWatcher = (StateWatcher) this.first;
                Callback onValue = (Callback) this.second;
                // The watcher gets obj before the optional callback receives the same value; a
                // null callback means only the watcher is updated.
                stateWatcher.update(obj);
                if (onValue != null) {
                    onValue.invoke(obj);
                }
                return UnitValue.INSTANCE;
            // kind 21: waits on ChangeFlag, ChangeListener (not in the build)
            case 21:
                ChangeFlag changeFlag = (ChangeFlag) this.first;
                ChangeListener changeListener = (ChangeListener) this.second;
                // compareAndSet clears pending atomically, so when calls race only the one that
                // flips it from true to false notifies the listener; calls while pending is false
                // do nothing.
                if (changeFlag.pending.compareAndSet(true, false)) {
                    changeListener.onChanged(obj);
                }
                return UnitValue.INSTANCE;
            // kind 22: waits on ListenerRegistry, SuspendStep2 (not in the tree); built by ShareTaskLambda
            case 22:
                List waiters = (List) this.first;
                ListenerRegistry listenerRegistry = (ListenerRegistry) this.second;
                Throwable failure = (Throwable) obj;
                // A non-null failure resumes every waiter with that exception; a null one resumes
                // each with UnitValue.INSTANCE.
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
                // The waiters are removed from pending under the registry lock, only after all
                // have been resumed; removeAll drops every occurrence of each.
                synchronized (listenerRegistry.lock) {
                    listenerRegistry.pending.removeAll(waiters);
                }
                return UnitValue.INSTANCE;
            // kind 27: waits on ShareFolderRemote (out), MultiCallbackAdapter, Registry, RemoteCallback, StatusBox
            case 27:
                MultiCallbackAdapter multiCallbackAdapter = (MultiCallbackAdapter) this.first;
                RemoteCallback remoteCallback = (RemoteCallback) this.second;
                StatusBox statusBox = (StatusBox) obj;
                // Under the lock of the ShareFolderRemote held in first, an active status puts the
                // callback and status into the registry and an inactive one removes the callback.
                synchronized ((ShareFolderRemote) multiCallbackAdapter.first) {
                    if (statusBox.active) {
                        ((Registry) multiCallbackAdapter.second).put(remoteCallback, statusBox);
                    } else {
                        ((Registry) multiCallbackAdapter.second).remove(remoteCallback);
                    }
                }
                return UnitValue.INSTANCE;
            // kind default: (every kind above 28) waits on ResourcePools, uq4, ni2 (not in the tree)
            default:
                ResourcePools resourcePools = (ResourcePools) this.first;
                ArrayList poolEntries = (ArrayList) this.second;
                uq4 _connection9 = (uq4) obj;
                // Passes the connection and the captured pool entries to bitmapPool.c; every id
                // not matched above lands here.
                ni2.f(_connection9, "_connection");
                resourcePools.bitmapPool.c(_connection9, poolEntries);
                return UnitValue.INSTANCE;
            // @@CASES@@
        }
    }
}
