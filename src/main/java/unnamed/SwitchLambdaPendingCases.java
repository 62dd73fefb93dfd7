/*
 * Cases of SwitchLambda waiting for their host classes to come into the build; each goes back into
 * SwitchLambda's switch when its host comes in. Moved verbatim; not built (stays out).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import com.velveza.connection.kt.VelvezaConnectionException;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.camera2.CaptureResult;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderPropertyContentData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderPropertyFile;
import com.velveza.connection.kt.VelvezaConnectionException;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import kotlin.NoWhenBranchMatchedException;

final class SwitchLambdaPendingCases {
    public final Object h(Object obj) {
        // View.GONE; the empty-view branches choose between 0 (visible) and this value.
        int gone = 8;
        // Returned by case 8 when the wrapper has no transform, so every value passes in that
        // case.
        boolean passByDefault = true;
        // Stays false unless case 4 runs out of entries without a mismatch; the first mismatch
        // returns it still false.
        boolean allMatched = false;
        switch (this.caseId) {
            // kind 2: waits on ValueEmitter (not in the tree)
            case 2:
                ((ValueEmitter) captured).emit(obj);
                return e16.a;
            // kind 4: waits on LibraryFrame, yl0 (not in the tree)
            case 4:
                Map stateMap = (Map) captured;
                LibraryFrame frameMetadata = (LibraryFrame) obj;
                ni2.f(frameMetadata, "frameMetadata");
                // An empty map returns true, since no entry can mismatch.
                Iterator entryIterator = stateMap.entrySet().iterator();
                // True only when every entry's value list contains the frame's value for its key.
                while (true) {
                    if (entryIterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) entryIterator.next();
                        CaptureResult.Key key = (CaptureResult.Key) entry.getKey();
                        if (yl0.r((List) entry.getValue(), frameMetadata.get(key))) {
                            continue;
                        }
                    } else {
                        allMatched = true;
                    }
                    // Reached only after a mismatch (false) or after the last entry (true).
                    return allMatched;
                }
            // kind 5: waits on ConnectionHolder (out), DatabaseConnection
            case 5:
                DatabaseConnection db = (DatabaseConnection) obj;
                ConnectionHolder connectionHolder = (ConnectionHolder) captured;
                ni2.f(db, "db");
                connectionHolder.connection = db;
                return e16.a;
            // kind 6: waits on ConfigHolder (not in the tree)
            case 6:
                RoomQuery roomQuery = (RoomQuery) captured;
                ConfigHolder config = (ConfigHolder) obj;
                ni2.f(config, "config");
                return roomQuery.createFromConfig(config);
            // kind 7: waits on ActivityFactory.create() and ni2 (the built ActivityFactory has no create())
            case 7:
                ni2.f((Connection) obj, "it");
                return ((ActivityFactory) captured).create();
            // kind 8: waits on MapWrapper, Transform (not in the tree)
            case 8:
                MapWrapper mapWrapper = (MapWrapper) captured;
                Transform transform = mapWrapper.transform;
                // Without a transform every value is accepted.
                return transform != null ? transform.apply(obj) : passByDefault;
            // kind 10: waits on Controller, Item, NavigationInfo, Owner (not in the tree)
            case 10:
                Owner owner = (Owner) captured;
                NavigationInfo info = (NavigationInfo) obj;
                Controller controller = owner.controller;
                controller.navigationInfo = info;
                // The check runs only once per pending request; the flag is cleared afterwards
                // whatever the outcome.
                if (controller.pendingCheck) {
                    Item currentItem = controller.currentItem();
                    // An update is forced only when a current item exists and it is not already
                    // the current one for the stored info.
                    if ((currentItem == null || controller.isCurrent(currentItem, controller.currentInfo)) ? false : true) {
                        controller.needsUpdate = true;
                        controller.update();
                    }
                }
                controller.pendingCheck = false;
                return e16.a;
            // kind 12: waits on ProviderFactory (not in the build)
            case 12:
                ni2.f(obj, "it");
                return ((ProviderFactory) captured).create();
            // kind 19: waits on ShareFolderDialogFragment, ResultState
            case 19:
                ShareFolderDialogFragment shareFolderDialogFragment = (ShareFolderDialogFragment) captured;
                ResultState resultState5 = (ResultState) obj;
                if (resultState5 instanceof ActionSuccess) {
                    shareFolderDialogFragment.onShareCompleted();
                } else if (!(resultState5 instanceof ErrorResult2)) {
                    throw new NoWhenBranchMatchedException();
                }
                return e16.a;
            // kind 21: waits on ShareOptionsDialog, ShareTargetListener
            case 21:
                ShareOptionsDialog shareOptionsDialog = (ShareOptionsDialog) captured;
                ResolveInfo resolveInfo = (ResolveInfo) obj;
                ni2.f(resolveInfo, "it");
                BottomSheetBehavior bottomSheetBehavior = shareOptionsDialog.bottomSheetBehavior;
                if (bottomSheetBehavior != null) {
                    // Hides the sheet (state 5 is hidden) before the listener acts on the chosen
                    // target.
                    bottomSheetBehavior.P(5);
                }
                ShareTargetListener shareTargetListener = shareOptionsDialog.listener;
                if (shareTargetListener != null) {
                    shareTargetListener.onTargetSelected(resolveInfo, shareOptionsDialog.shareContent);
                }
                return e16.a;
            // kind 22: waits on ShareFolderPickerFragment, p20
            case 22:
                ShareFolderPickerFragment shareFolderPickerFragment = (ShareFolderPickerFragment) captured;
                AccountEntity item = (AccountEntity) obj;
                ni2.f(item, "item");
                ContinuationStep continuationStep = shareFolderPickerFragment.onItemSelected;
                if (continuationStep != null) {
                    continuationStep.h(item);
                }
                Dialog dialog = shareFolderPickerFragment.e1;
                if (dialog instanceof p20) {
                    p20 bottomSheetDialog = (p20) dialog;
                    // Created on demand so the behaviour field is not null when read.
                    if (bottomSheetDialog.b0 == null) {
                        bottomSheetDialog.e();
                    }
                    boolean behaviorFlag = bottomSheetDialog.b0.E0;
                }
                // The picker is dismissed after the callback runs, so the callback sees the
                // fragment still attached.
                shareFolderPickerFragment.r0(false, false);
                return e16.a;
            // kind 23: waits on FlagHolder, ValueSink (not in the tree)
            case 23:
                ValueSink valueSink = (ValueSink) captured;
                // Flag 4 is added before the value is passed on, and only to FlagHolder values.
                if (obj instanceof FlagHolder) {
                    ((FlagHolder) obj).addFlags(4);
                }
                valueSink.accept(obj);
                return e16.a;
            // kind 26: waits on JobHolder (not in the tree)
            case 26:
                ((JobHolder) captured).job = null;
                return e16.a;
            // kind default: (every kind above 28) waits on a captured type with release() (not identified)
            default:
                // Releases every item in list order; an exception stops the rest.
                List releasables = (List) captured;
                for (Releasable releasable : (List<Releasable>) releasables) {
                    releasable.release();
                }
                return e16.a;
            // @@CASES@@
        }
    }
}
