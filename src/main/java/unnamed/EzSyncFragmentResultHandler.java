/*
 * Handles activity results and share-target picks for an EzSync fragment, and picks its behaviour
 * from the kind value fixed at construction. Each case of onActivityResult reads extras from the
 * returned Intent together with selections held in static holders such as ShareSelection,
 * BreadCrumbsUtil and FileSelectionState. It then either calls back into the fragment or shows a
 * loading dialog and passes the work to the fragment's view model. Move, export and import read
 * the conflict mode from SettingsHolder, and mode 2 goes through a confirmation dialog instead of
 * starting the work at once. When a needed value is null, most paths simply return.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.offline.data.LocalFile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Each instance serves one registered launcher. kind chooses the branch in onActivityResult, while
 * onAppSelected does not use kind at all.
 */
public final class EzSyncFragmentResultHandler implements ActivityResultCallback, ShareAppCallback {
    public final int kind;
    public final EzSyncBaseFragment fragment;

    public EzSyncFragmentResultHandler(EzSyncBaseFragment ezSyncBaseFragment, int i) {
        this.kind = i;
        this.fragment = ezSyncBaseFragment;
    }

    /**
     * Adds up the sizes of the picked files before sharing. Above 524288000 bytes (500 × 1024 ×
     * 1024) the user must confirm in a dialog whose LargeFileCallback carries the list and the
     * target app; otherwise sharing starts at once. If the fragment has no activity, nothing
     * happens.
     */
    @Override // unnamed.ShareAppCallback
    public void onAppSelected(ResolveInfo targetAppInfo, List list) {
        Intrinsics.checkNotNullParameter(targetAppInfo, "targetAppInfo");
        Intrinsics.checkNotNullParameter(list, "list");
        EzSyncBaseFragment ezSyncBaseFragment = this.fragment;
        FragmentActivity activity = ezSyncBaseFragment.getActivity();
        if (activity != null) {
            // The total is a long so that large totals don't overflow int. An empty list totals 0
            // and is shared directly.
            long size = 0;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                size += ((EzSyncFile) it.next()).getSize();
            }
            if (size > 524288000) {
                DialogUtils.showConfirmDialog(activity, ezSyncBaseFragment.getString(R.string.confirm), ezSyncBaseFragment.getString(R.string.msg_large_file), ezSyncBaseFragment.getString(R.string.ok), new LargeFileCallback(ezSyncBaseFragment, list, targetAppInfo, 2));
                // Returning here stops the share from starting until the user confirms.
                return;
            }
            ezSyncBaseFragment.shareWithApp(targetAppInfo, list);
        }
    }

    @Override
    public void onActivityResult(Object value) {
        int currentKind = this.kind;
        String directoryPath = null;
        EzSyncBaseFragment ezSyncBaseFragment = this.fragment;
        ActivityResult it = (ActivityResult) value;
        switch (currentKind) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                // -1 is Activity.RESULT_OK, so a cancelled picker leaves all state unchanged.
                if (it.getResultCode() == -1) {
                    // The picked file comes from the shared selection state, not from the result
                    // Intent. A null file ends this case without any action.
                    LocalFile file = (LocalFile) FileSelectionState.state.getValue().file;
                    if (file != null) {
                        // The file is stored as a one-element list before the page reload is
                        // launched on the IO dispatcher.
                        PickerResult.files = CollectionUtils.listOf(file);
                        String applyingMessage = ezSyncBaseFragment.getString(R.string.msg_applying);
                        Intrinsics.checkNotNullExpressionValue(applyingMessage, "getString(...)");
                        ezSyncBaseFragment.showLoadingDialog(applyingMessage);
                        EzSyncViewModel viewModel = ezSyncBaseFragment.viewModel;
                        if (viewModel != null) {
                            CoroutineBuildersKt.launch(ViewModelScopes.of(viewModel), CoroutineDispatchers.ioDispatcher, null, new EzSyncPageLoadCoroutine(viewModel, null), 2);
                            return;
                        } else {
                            // The view model is a late-initialised property, so reaching this
                            // point before it is set throws instead of skipping the work.
                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(it, "it");
                if (it.getResultCode() == -1) {
                    ArrayList selectedFiles = ShareSelection.selectedFiles;
                    if (selectedFiles != null) {
                        Intent data = it.getData();
                        // The destination comes from the UID extra. Without it, or without a
                        // context to read settings from, nothing is moved.
                        String stringExtra = data != null ? data.getStringExtra("UID") : null;
                        if (stringExtra != null) {
                            Context context = ezSyncBaseFragment.getContext();
                            if (context != null) {
                                int mode = SettingsHolder.Companion.getInstance(context).getConflictMode();
                                // Conflict mode 2 asks for confirmation first and leaves the rest
                                // to ConfirmActionCallback. Every other mode is passed straight to
                                // moveFiles along with the destination and selection.
                                if (mode == 2) {
                                    String actionTitle = ezSyncBaseFragment.getString(R.string.action_move);
                                    Intrinsics.checkNotNullExpressionValue(actionTitle, "getString(...)");
                                    ezSyncBaseFragment.confirmAction(actionTitle, new ConfirmActionCallback(ezSyncBaseFragment, stringExtra, selectedFiles));
                                    return;
                                }
                                String applyingMessage = ezSyncBaseFragment.getString(R.string.msg_applying);
                                Intrinsics.checkNotNullExpressionValue(applyingMessage, "getString(...)");
                                ezSyncBaseFragment.showLoadingDialog(applyingMessage);
                                EzSyncViewModel viewModel = ezSyncBaseFragment.viewModel;
                                if (viewModel != null) {
                                    viewModel.moveFiles(mode, stringExtra, selectedFiles);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                    throw null;
                                }
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
            // Kind 2 and any kind outside 0 to 7 call onUploadRequested, whatever the result code.
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                ezSyncBaseFragment.onUploadRequested();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(it, "it");
                // This call runs before the result-code check, so it also fires when the user
                // cancels.
                ezSyncBaseFragment.onShareRequested();
                if (it.getResultCode() == -1) {
                    ArrayList selectedFiles = ShareSelection.selectedFiles;
                    if (selectedFiles != null) {
                        Intent data = it.getData();
                        if (data != null) {
                            // directoryPath stays null when the result carries no Intent, and
                            // applyToFolder then receives that null.
                            directoryPath = data.getStringExtra("DIRECTORY_PATH");
                        }
                        ezSyncBaseFragment.applyToFolder(directoryPath, selectedFiles);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(it, "it");
                // This runs on every result. Only a RESULT_OK result also shows the loading dialog
                // and reloads the page.
                ezSyncBaseFragment.onDownloadRequested();
                if (it.getResultCode() == -1) {
                    String applyingMessage = ezSyncBaseFragment.getString(R.string.msg_applying);
                    Intrinsics.checkNotNullExpressionValue(applyingMessage, "getString(...)");
                    ezSyncBaseFragment.showLoadingDialog(applyingMessage);
                    EzSyncViewModel viewModel = ezSyncBaseFragment.viewModel;
                    if (viewModel != null) {
                        CoroutineBuildersKt.launch(ViewModelScopes.of(viewModel), CoroutineDispatchers.ioDispatcher, null, new EzSyncPageLoadCoroutine(viewModel, null), 2);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(it, "it");
                // Runs regardless of the result code or data.
                ezSyncBaseFragment.onCancelRequested();
                return;
            case 6:
                Intrinsics.checkNotNullParameter(it, "it");
                Intent resultData = it.getData();
                // POSITION falls back to -1 when the result has no Intent or no such extra. The
                // cached removed and changed file lists are passed along with it.
                ezSyncBaseFragment.onResultReceived(resultData != null ? resultData.getIntExtra("POSITION", -1) : -1, EzSyncFileCache.removedFiles, EzSyncFileCache.changedFiles);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(it, "it");
                Intent actionData = it.getData();
                // Only a RESULT_OK result that carries data is acted on. ACTION 3 exports to PATH,
                // ACTION 4 imports, and any other value, including the -1 default, does nothing.
                if (it.getResultCode() == -1 && actionData != null) {
                    int intExtra = actionData.getIntExtra("ACTION", -1);
                    if (intExtra != 3) {
                        if (intExtra == 4) {
                            // Import reads its selection from BreadCrumbsUtil, while export and
                            // move read it from ShareSelection.
                            ArrayList selectedFiles = BreadCrumbsUtil.selectedFiles;
                            if (selectedFiles != null) {
                                Context context = ezSyncBaseFragment.getContext();
                                if (context != null) {
                                    int mode = SettingsHolder.Companion.getInstance(context).getConflictMode();
                                    if (mode == 2) {
                                        String actionTitle = ezSyncBaseFragment.getString(R.string.action_import);
                                        Intrinsics.checkNotNullExpressionValue(actionTitle, "getString(...)");
                                        // On the confirmation path, import uses
                                        // ImportConflictModeCallback rather than the
                                        // ConfirmActionCallback used by move and export.
                                        ezSyncBaseFragment.confirmAction(actionTitle, new ImportConflictModeCallback(8, ezSyncBaseFragment, selectedFiles));
                                        return;
                                    }
                                    String applyingMessage = ezSyncBaseFragment.getString(R.string.msg_applying);
                                    Intrinsics.checkNotNullExpressionValue(applyingMessage, "getString(...)");
                                    ezSyncBaseFragment.showLoadingDialog(applyingMessage);
                                    EzSyncViewModel viewModel = ezSyncBaseFragment.viewModel;
                                    if (viewModel != null) {
                                        // In any mode other than 2, the import launches directly
                                        // on the IO dispatcher with the chosen mode and selection.
                                        CoroutineBuildersKt.launch(ViewModelScopes.of(viewModel), CoroutineDispatchers.ioDispatcher, null, new ImportFilesCoroutine(mode, viewModel, selectedFiles, null), 2);
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                        throw null;
                                    }
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // Export needs a PATH extra; without it the result is dropped.
                    String stringExtra = actionData.getStringExtra("PATH");
                    if (stringExtra != null) {
                        ArrayList selectedFiles = ShareSelection.selectedFiles;
                        if (selectedFiles != null) {
                            Context context = ezSyncBaseFragment.getContext();
                            if (context != null) {
                                int mode = SettingsHolder.Companion.getInstance(context).getConflictMode();
                                if (mode == 2) {
                                    String actionTitle = ezSyncBaseFragment.getString(R.string.action_export);
                                    Intrinsics.checkNotNullExpressionValue(actionTitle, "getString(...)");
                                    // The argument order differs from the move case: here the
                                    // selection comes first and the path second.
                                    ezSyncBaseFragment.confirmAction(actionTitle, new ConfirmActionCallback(ezSyncBaseFragment, selectedFiles, stringExtra));
                                    return;
                                }
                                String applyingMessage = ezSyncBaseFragment.getString(R.string.msg_applying);
                                Intrinsics.checkNotNullExpressionValue(applyingMessage, "getString(...)");
                                ezSyncBaseFragment.showLoadingDialog(applyingMessage);
                                EzSyncViewModel viewModel = ezSyncBaseFragment.viewModel;
                                if (viewModel != null) {
                                    viewModel.exportFiles(mode, stringExtra, selectedFiles);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                    throw null;
                                }
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
