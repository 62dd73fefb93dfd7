package unnamed;


import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;
import com.velveza.aidata.plus.ezsync.search.EzSyncSearchActivity;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Shared body of several suspend lambdas; {@code kind} selects which one runs. Kinds 25 (the tab)
 * and 26 (the search screen) close on an error the EzSync requests report, 19 the same for the
 * EzSync full-screen viewer; 16 hands an exception to a ResultCallback2; 13 tells the download
 * queue's state listeners (on the main thread) that a task is starting; the kinds whose hosts are
 * out wait in DeviceLoginMapperPendingCases, the paging differ's copy in
 * DeviceLoginMapperLibraryCopies; a kind with no branch here throws.
 */
public final class DeviceLoginMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in invokeSuspend and create; the constructors set it before calling super,
     * and every copy made in create keeps the same value.
     */
    public final int kind;
    public final Object owner;
    /**
     * Not final because create fills it after construction for kinds 25 and 26, where it holds the
     * call's argument instead of a captured object.
     */
    public Object state;

    /**
     * Runs the body chosen by kind. Each branch first passes the resume value to
     * ResultKt.throwOnFailure.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        Object owner = this.owner;
        switch (this.kind) {
            case 25: {
                Integer num2 = (Integer) this.state;
                ResultKt.throwOnFailure(result);
                // A null integer skips all of the UI changes below.
                if (num2 != null) {
                    EzSyncFragment fragment = (EzSyncFragment) owner;
                    int intValue = num2.intValue();
                    // An open loading dialog is dismissed first, so it does not stay over the
                    // error view.
                    LoadingDialog dialog = fragment.loadingDialog;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    fragment.dismissLoadingDialog();
                    // getBinding throws while the binding is not set, instead of continuing.
                    FragmentEzSyncBinding binding = fragment.getBinding();
                    binding.appBar.setExpanded(true);
                    binding.toolbarLayout.toolbar.getMenu().clear();
                    ArrayList nodeList = ((BreadCrumbsView) binding.breadCrumbs).getNodeList();
                    // A null or empty node list skips the reset. Otherwise the first node is
                    // selected (the crumbs after it dropped, its list popped back to and made the
                    // current one, as a tap on the crumb does), the path is set to "1" outside the
                    // recycle bin and the list refreshes before the error view is shown.
                    if (nodeList != null) {
                        if (nodeList.isEmpty()) {
                            nodeList = null;
                        }
                        if (nodeList != null) {
                            BreadCrumbNode first = (BreadCrumbNode) nodeList.get(0);
                            if (binding.breadCrumbs.removeNodesAfter(first)) {
                                fragment.getChildFragmentManager().popBackStack(((EzSyncFile) first.item).getId(), 0);
                                fragment.setFileListFragment((EzSyncFileListFragment) fragment.getChildFragmentManager().findFragmentByTag(((EzSyncFile) first.item).getId()));
                            }
                            fragment.ezSyncViewModel.viewMode = EzSyncFragment.EZ_SYNC_ROOT_ID;
                            fragment.ezSyncViewModel.isBusy = false;
                            fragment.onRefresh();
                        }
                    }
                    ((BreadCrumbsView) binding.breadCrumbs).setVisibility(8);
                    binding.fragmentContainer.setVisibility(8);
                    binding.dataMissingLayout.root.setVisibility(0);
                    binding.dataMissingLayout.explain.setText(EzSyncErrorMessages.INSTANCE.getErrorMessage(fragment.getContext(), intValue));
                }
                return unit;
            }
            case 26: {
                Integer num3 = (Integer) this.state;
                ResultKt.throwOnFailure(result);
                // An error code from the EzSync requests closes the search screen.
                if (num3 != null) {
                    ((EzSyncSearchActivity) owner).finish();
                }
                return unit;
            }
            case 13: {
                ResultKt.throwOnFailure(result);
                DownloadTaskManager downloadTaskManager = (DownloadTaskManager) this.state;
                ArrayList arrayList = downloadTaskManager.stateListeners;
                // An empty listener list returns at once. A null list also does nothing,
                // because the loop below is skipped.
                if (arrayList != null && arrayList.isEmpty()) {
                    return unit;
                }
                ArrayList arrayList2 = downloadTaskManager.stateListeners;
                if (arrayList2 != null) {
                    DownloadTaskEntity entity = (DownloadTaskEntity) owner;
                    // The size is read once before the loop, and listeners are called in list
                    // order with the same entity.
                    int size = arrayList2.size();
                    int count = 0;
                    while (count < size) {
                        Object next = arrayList2.get(count);
                        count++;
                        ((StateListener) next).onTaskStarted(entity);
                    }
                }
                return unit;
            }
            case 16: {
                Exception exception = (Exception) this.state;
                ResultKt.throwOnFailure(result);
                ((ResultCallback2) owner).onError(exception);
                return unit;
            }
            case 19: {
                Integer num = (Integer) this.state;
                ResultKt.throwOnFailure(result);
                // A null integer leaves the activity open; any non-null value finishes it.
                if (num != null) {
                    ((EzSyncFullScreenActivity) owner).finish();
                }
                return unit;
            }
            default:
                throw new IllegalArgumentException("DeviceLoginMapper kind " + this.kind);
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((DeviceLoginMapper) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 25: {
                DeviceLoginMapper deviceLoginMapper = new DeviceLoginMapper(25, (EzSyncFragment) this.owner, continuation);
                deviceLoginMapper.state = value;
                return deviceLoginMapper;
            }
            case 26: {
                DeviceLoginMapper deviceLoginMapper = new DeviceLoginMapper(26, (EzSyncSearchActivity) this.owner, continuation);
                deviceLoginMapper.state = value;
                return deviceLoginMapper;
            }
            case 13: {
                DeviceLoginMapper deviceLoginMapper = new DeviceLoginMapper((DownloadTaskManager) this.state, (DownloadTaskEntity) this.owner, continuation, 13);
                return deviceLoginMapper;
            }
            case 16: {
                DeviceLoginMapper deviceLoginMapper = new DeviceLoginMapper(16, (ResultCallback2) this.owner, continuation);
                deviceLoginMapper.state = value;
                return deviceLoginMapper;
            }
            case 19: {
                DeviceLoginMapper deviceLoginMapper = new DeviceLoginMapper(19, (EzSyncFullScreenActivity) this.owner, continuation);
                deviceLoginMapper.state = value;
                return deviceLoginMapper;
            }
            default:
                throw new IllegalArgumentException("DeviceLoginMapper kind " + this.kind);
        }
    }

    /**
     * For kinds whose state is captured when the instance is created. The arity passed to super is
     * 2.
     */
    public DeviceLoginMapper(Object state, Object owner, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.state = state;
        this.owner = owner;
    }

    /**
     * For kinds whose state comes from the call argument. state stays null until create assigns it.
     */
    public DeviceLoginMapper(int kind, Object owner, Continuation continuation) {
        super(2, continuation);
        this.kind = kind;
        this.owner = owner;
    }

}
