/*
 * Dispatches one Function1 callback on caseId to a handler for one screen, which reacts to a value
 * pushed from a view model or a paging adapter. Results come in two shapes: ActionSuccess or
 * ErrorResult2 wrappers (kinds 13 to 16) and FileResult with isSuccess and isError (kind 20).
 * Kinds 17 and 18 read the refresh LoadState of CombinedLoadStates and drive the swipe spinner,
 * the empty view and a busy flag on the fragment's model, then pass the states to an optional
 * listener. A value of any other shape throws NoWhenBranchMatchedException, an unknown caseId
 * throws IllegalArgumentException, and every handled branch returns Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderPropertyContentData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderPropertyFile;
import com.velveza.aidata.plus.sharelink.ShareLinkCreateActivity;
import com.velveza.aidata.plus.sharelink.ShareLinkResultActivity;
import com.velveza.connection.kt.VelvezaConnectionException;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Single-argument callback shared by many call sites; caseId selects the behaviour
 * and captured holds the object it works on. It implements Function1 (the decompiled q12, whose h
 * is invoke). Kinds 1, 13-18, 20 and 27 are here; the other cases wait in SwitchLambdaPendingCases for their hosts
 * (the share-folder screens' kinds 13-22 among them) or stand in SwitchLambdaLibraryCopies; a kind
 * with no case here throws.
 */
public final class SwitchLambda implements Function1 {
    /**
     * Fixed at construction; it picks the one branch of invoke this instance runs.
     */
    public final int caseId;
    /**
     * Must be of the type that the chosen branch casts it to, otherwise invoke fails with
     * ClassCastException.
     */
    public final Object captured;

    public SwitchLambda(int switchId, Object obj) {
        caseId = switchId;
        captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseId) {
            // kind 13: the share-folder animated-image page hears its reload requests (loadState).
            case 13:
                ShareFolderImageFragment shareFolderImageFragment = (ShareFolderImageFragment) captured;
                Object resultState = obj;
                // Success reloads the preview and an error shows the placeholder; neither branch
                // looks at the result's data.
                if (resultState instanceof ActionSuccess) {
                    shareFolderImageFragment.loadPreview();
                } else {
                    if (!(resultState instanceof ErrorResult2)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    shareFolderImageFragment.showPlaceholder();
                }
                return Unit.INSTANCE;
            // kind 14: the share-folder APK page hears its file fetched (or the error), and hands
            // the file to the package installer.
            case 14:
                ShareFolderInstallFragment shareFolderInstallFragment = (ShareFolderInstallFragment) captured;
                Object resultState2 = obj;
                // The loading dialog is closed before either outcome is handled; the field is read
                // again before dismiss, so a null dialog is skipped both times.
                LoadingDialog loadingDialog2 = shareFolderInstallFragment.loadingDialog;
                if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                    LoadingDialog loadingDialog22 = shareFolderInstallFragment.loadingDialog;
                    if (loadingDialog22 != null) {
                        loadingDialog22.dismiss();
                    }
                }
                if (resultState2 instanceof ActionSuccess) {
                    // A fragment no longer attached to an activity has no activity here, and then
                    // a successful fetch is dropped without a message.
                    androidx.fragment.app.FragmentActivity activity = shareFolderInstallFragment.getActivity();
                    if (activity != null) {
                        androidx.lifecycle.LifecycleCoroutineScope ownerScope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(shareFolderInstallFragment.getViewLifecycleOwner());
                        // Opening the file is launched on the main dispatcher in the view
                        // lifecycle scope, so it is cancelled with the view.
                        // The fetched file (the cache copy, first of the list) goes to the APK install task.
                        CoroutineBuildersKt.launch(ownerScope, kotlinx.coroutines.Dispatchers.getMain(), null, new InstallApkTask(activity, (java.io.File) ((List) ((ActionSuccess) resultState2).data).get(0), null), 2);
                    }
                } else {
                    if (!(resultState2 instanceof ErrorResult2)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ErrorResult2 apiError3 = (ErrorResult2) resultState2;
                    // The error's code and message go to the fragment's confirm dialog, with null
                    // for the third argument.
                    shareFolderInstallFragment.showConfirmDialog(apiError3.code, apiError3.message, null);
                }
                return Unit.INSTANCE;
            // kind 20: the share-link create screen hears the box's answer (its view model's
            // resultState) and opens the result screen.
            case 20:
                ShareLinkCreateActivity shareLinkCreateActivity = (ShareLinkCreateActivity) captured;
                FileResult apiResult = (FileResult) obj;
                int stability = ShareLinkCreateActivity.STABILITY;
                // Progress is hidden first, so a result that is neither success nor error only
                // hides it and leaves the screen open.
                shareLinkCreateActivity.hideProgress();
                if (apiResult.isSuccess()) {
                    Intent intent = new Intent();
                    intent.setClass(shareLinkCreateActivity, ShareLinkResultActivity.class);
                    // The create screen finishes right after starting the result screen, which
                    // takes its place in the back stack.
                    shareLinkCreateActivity.startActivity(intent);
                    shareLinkCreateActivity.finish();
                } else if (apiResult.isError()) {
                    shareLinkCreateActivity.showError(apiResult.code, apiResult.message);
                }
                return Unit.INSTANCE;
            // kind 1: the QR scanner's decoded text goes to its view model (the screen returns it).
            case 1:
                FolderScanViewModel folderScanViewModel = (FolderScanViewModel) captured;
                String qr = (String) obj;
                // Throws when the decoded text is null, before anything is posted.
                Intrinsics.checkNotNullParameter(qr, "qr");
                // The scanned text becomes the new state value, and the screen reads it from
                // there.
                folderScanViewModel.mutableState.postValue(qr);
                return Unit.INSTANCE;
            // kind 18: a share-folder picker's folder (ShareFolderPickerFolderFragment) hears its list's load states.
            case 18: {
                ShareFolderPickerFolderFragment shareFolderFragment = (ShareFolderPickerFolderFragment) captured;
                CombinedLoadStates loadStates2 = (CombinedLoadStates) obj;
                Intrinsics.checkNotNullParameter(loadStates2, "it");
                // Only the refresh state is used; prepend and append states change nothing on
                // screen here.
                LoadState loadState2 = loadStates2.getRefresh();
                if (loadState2 instanceof LoadState.NotLoading) {
                    ShareFolderFileListBinding shareFolderListBinding11 = shareFolderFragment.binding;
                    // A null binding means the view is not set up;
                    // throwUninitializedPropertyAccessException throws, so the throw null after it
                    // is never reached.
                    if (shareFolderListBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    shareFolderListBinding11.swipeRefresh.setRefreshing(false);
                    // Cleared whenever loading stops, whether it ended in success or error, so the
                    // model is no longer marked busy.
                    shareFolderFragment.getShareModel().locked = false;
                    ShareFolderFileListBinding shareFolderListBinding12 = shareFolderFragment.binding;
                    if (shareFolderListBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // View 0 is VISIBLE and 8 is GONE: with 0 items the empty view shows, with 3
                    // items it is gone.
                    shareFolderListBinding12.emptyView.root.setVisibility(shareFolderFragment.getShareModel().getItemCount() <= 0 ? 0 : 8);
                    ShareFolderFileListBinding shareFolderListBinding13 = shareFolderFragment.binding;
                    if (shareFolderListBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // The message is set even when the list has items; it only shows once the
                    // empty view is visible.
                    shareFolderListBinding13.emptyView.messageView.setText(shareFolderFragment.getString(R.string.msg_directory_not_contain_any_files));
                } else if (loadState2 instanceof LoadState.Loading) {
                    ShareFolderFileListBinding shareFolderListBinding14 = shareFolderFragment.binding;
                    if (shareFolderListBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    shareFolderListBinding14.swipeRefresh.setRefreshing(true);
                    ShareFolderFileListBinding shareFolderListBinding15 = shareFolderFragment.binding;
                    if (shareFolderListBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // The empty view is hidden while loading, so it does not flash the old
                    // message.
                    shareFolderListBinding15.emptyView.root.setVisibility(8);
                    // Set for the whole load, until a NotLoading or Error state clears it.
                    shareFolderFragment.getShareModel().locked = true;
                } else {
                    if (!(loadState2 instanceof LoadState.Error)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ShareFolderFileListBinding shareFolderListBinding16 = shareFolderFragment.binding;
                    if (shareFolderListBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    shareFolderListBinding16.swipeRefresh.setRefreshing(false);
                    shareFolderFragment.getShareModel().locked = false;
                    // The error must be a VelvezaConnectionException, since only that type's
                    // errorCode picks the branch below.
                    VelvezaConnectionException velvezaConnectionException2 = (VelvezaConnectionException) ((LoadState.Error) loadState2).getError();
                    int errorCode2 = velvezaConnectionException2.errorCode;
                    // 50253: no right to list this folder
                    if (errorCode2 == 50253) {
                        ShareFolderFileListBinding shareFolderListBinding17 = shareFolderFragment.binding;
                        if (shareFolderListBinding17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        shareFolderListBinding17.emptyView.messageView.setText(shareFolderFragment.getString(R.string.error_unable_obtain_list_due_to_insufficient_right));
                        ShareFolderFileListBinding shareFolderListBinding18 = shareFolderFragment.binding;
                        if (shareFolderListBinding18 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // A missing right is shown in the empty view, and no dialog pops up.
                        shareFolderListBinding18.emptyView.root.setVisibility(0);
                    } else {
                        // Any other error code goes to a dialog with the exception's message.
                        shareFolderFragment.showConfirmDialog(errorCode2, velvezaConnectionException2.getMessage(), null);
                    }
                }
                // The listener hears every state, after the screen has been updated for it.
                LoadStateListener loadStateListener2 = shareFolderFragment.loadStateListener;
                if (loadStateListener2 != null) {
                    loadStateListener2.onLoadStateChanged(loadStates2);
                }
                return Unit.INSTANCE;
            }
            // The folder index list gets its result: the spinner stops first whatever the outcome,
            // then a success fills the adapter and an error opens the confirm dialog.
            case 16: {
                ShareFolderFragment indexFragment = (ShareFolderFragment) captured;
                ShareFolderFileListBinding indexBinding = indexFragment.binding;
                if (indexBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                indexBinding.swipeRefresh.setRefreshing(false);
                if (obj instanceof ActionSuccess) {
                    List folders = (List) ((ActionSuccess) obj).data;
                    // The empty view shows only for an empty list; the list is still submitted, so
                    // the adapter shows no rows.
                    indexBinding.emptyView.root.setVisibility(folders.isEmpty() ? 0 : 8);
                    indexFragment.getAdapter().submitList(folders);
                } else {
                    if (!(obj instanceof ErrorResult2)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ErrorResult2 indexError = (ErrorResult2) obj;
                    indexFragment.showConfirmDialog(indexError.code, indexError.message, null);
                }
                return Unit.INSTANCE;
            }
            // Same steps as kind 18 for a ShareFolderListFragment, except the busy flag here is
            // its list model's loading field.
            case 17:
                ShareFolderListFragment pagingFragment = (ShareFolderListFragment) captured;
                CombinedLoadStates loadStates = (CombinedLoadStates) obj;
                Intrinsics.checkNotNullParameter(loadStates, "it");
                LoadState loadState = loadStates.getRefresh();
                if (loadState instanceof LoadState.NotLoading) {
                    ShareFolderFileListBinding shareFolderListBinding3 = pagingFragment.binding;
                    if (shareFolderListBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    shareFolderListBinding3.swipeRefresh.setRefreshing(false);
                    // Cleared in NotLoading and in Error alike, so a failed load also frees the
                    // model.
                    pagingFragment.getListModel().loading = false;
                    ShareFolderFileListBinding shareFolderListBinding4 = pagingFragment.binding;
                    if (shareFolderListBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Same rule as kind 18: 0 items shows the empty view and any positive count
                    // hides it.
                    shareFolderListBinding4.emptyView.root.setVisibility(pagingFragment.getListModel().getItemCount() <= 0 ? 0 : 8);
                    ShareFolderFileListBinding shareFolderListBinding5 = pagingFragment.binding;
                    if (shareFolderListBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    shareFolderListBinding5.emptyView.messageView.setText(pagingFragment.getString(R.string.msg_directory_not_contain_any_files));
                } else if (loadState instanceof LoadState.Loading) {
                    ShareFolderFileListBinding shareFolderListBinding6 = pagingFragment.binding;
                    if (shareFolderListBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    shareFolderListBinding6.swipeRefresh.setRefreshing(true);
                    ShareFolderFileListBinding shareFolderListBinding7 = pagingFragment.binding;
                    if (shareFolderListBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    shareFolderListBinding7.emptyView.root.setVisibility(8);
                    pagingFragment.getListModel().loading = true;
                } else {
                    if (!(loadState instanceof LoadState.Error)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ShareFolderFileListBinding shareFolderListBinding8 = pagingFragment.binding;
                    if (shareFolderListBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    shareFolderListBinding8.swipeRefresh.setRefreshing(false);
                    pagingFragment.getListModel().loading = false;
                    // The error is cast to VelvezaConnectionException to read its errorCode, as in
                    // kind 18.
                    VelvezaConnectionException velvezaConnectionException = (VelvezaConnectionException) ((LoadState.Error) loadState).getError();
                    int errorCode = velvezaConnectionException.errorCode;
                    // 50253: no right to list this folder
                    if (errorCode == 50253) {
                        ShareFolderFileListBinding shareFolderListBinding9 = pagingFragment.binding;
                        if (shareFolderListBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        shareFolderListBinding9.emptyView.messageView.setText(pagingFragment.getString(R.string.error_unable_obtain_list_due_to_insufficient_right));
                        ShareFolderFileListBinding shareFolderListBinding10 = pagingFragment.binding;
                        if (shareFolderListBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        shareFolderListBinding10.emptyView.root.setVisibility(0);
                    } else {
                        pagingFragment.showConfirmDialog(errorCode, velvezaConnectionException.getMessage(), null);
                    }
                }
                LoadStateListener loadStateListener = pagingFragment.loadStateListener;
                if (loadStateListener != null) {
                    loadStateListener.onLoadStateChanged(loadStates);
                }
                return Unit.INSTANCE;
            // The folder information page (FileThumbnailFragment) gets the folder's properties:
            // its rows are built again with the first property file of the answer; an error keeps
            // the rows it has.
            case 15:
                FileThumbnailFragment fileThumbnailFragment = (FileThumbnailFragment) captured;
                // Without a context or a folderFile nothing is rebuilt and the result is dropped.
                if (obj instanceof ActionSuccess) {
                    Context context = fileThumbnailFragment.getContext();
                    if (context != null) {
                        ShareFolderFile shareFolderFile = fileThumbnailFragment.folderFile;
                        if (shareFolderFile != null) {
                            List files = ((ShareFolderPropertyContentData) ((ActionSuccess) obj).data).getFiles();
                            // An empty files list passes null, so the rows are built from the
                            // folder alone.
                            ArrayList items = ThumbnailViewModel.buildItems(context, shareFolderFile, files.isEmpty() ? null : (ShareFolderPropertyFile) files.get(0));
                            ShareFolderInformationAdapter adapter = fileThumbnailFragment.adapter;
                            if (adapter != null) {
                                adapter.setItems(items);
                            }
                        }
                    }
                } else if (!(obj instanceof ErrorResult2)) {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            // kind 27: a row of the upload sheet was picked (its source code): the sheet hides
            // and its listener starts that source.
            case 27:
                UploadSheet uploadSheet = (UploadSheet) captured;
                // The value must be a boxed Integer, the source code of the picked row.
                int intValue = ((Integer) obj).intValue();
                BottomSheetBehavior bottomSheetBehavior2 = uploadSheet.bottomSheetBehavior;
                if (bottomSheetBehavior2 != null) {
                    // 5 is BottomSheetBehavior's hidden state, so the sheet closes before its
                    // listener runs.
                    bottomSheetBehavior2.setState(5);
                }
                UploadOptionListener uploadOptionListener = uploadSheet.listener;
                if (uploadOptionListener != null) {
                    // With no listener set, the sheet still hides but no source starts.
                    uploadOptionListener.onOptionSelected(intValue);
                }
                return Unit.INSTANCE;
            default:
                // The kind number goes into the message, so a call site with no matching case can
                // be found from it.
                throw new IllegalArgumentException("unknown SwitchLambda kind " + caseId);
        }
    }
}
