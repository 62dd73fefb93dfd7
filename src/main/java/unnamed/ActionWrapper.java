package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.settings.help.SupportActivity;
import com.velveza.aidata.plus.settings.help.TermOfUseActivity;
import com.velveza.aidata.plus.sharefolder.compression.ShareFolderCompressionSettingActivity;
import com.velveza.aidata.plus.sharefolder.information.ShareFolderInformationActivity;
import com.velveza.libraryasustorlogin.ui.kt.ServerListActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import org.koin.android.scope.ScopeService;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of many unrelated actions chosen by kind, applied to target; each kind casts target to
 * its own type, so a kind paired with the wrong target type fails with a ClassCastException.
 */
public final class ActionWrapper implements ValueProvider3 {
    public final int kind;
    public final Object target;

    public ActionWrapper(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // unnamed.ValueProvider3
    public final Object invoke() {
        // Every branch either returns a value or throws, so no case falls through into the next.
        switch (this.kind) {
            case 0:
                FolderPagingSource folderPagingSource = (FolderPagingSource) this.target;
                // Page count rounded up, with a floor of one. For example, loadSize 45 and
                // pageSize 20 gives ceil(2.25) = 3, and loadSize 0 gives 0, which becomes 1. The
                // float division keeps the fraction so ceil can round it up.
                int iCeil = (int) ((float) Math.ceil((float) folderPagingSource.loadSize / folderPagingSource.pageSize));
                return Integer.valueOf(iCeil == 0 ? 1 : iCeil);
            case 1:
                ((Runnable) this.target).run();
                return UnitValue.INSTANCE;
            case 2:
                try {
                    // Callable.call declares Exception, so checked exceptions are rethrown
                    // unwrapped rather than wrapped in a RuntimeException.
                    return ((Callable) this.target).call();
                } catch (Exception e) {
                    // checked exceptions are passed on unchanged
                    throw sneakyThrow(e);
                }
            case 3:
                RequestHolder requestHolder = (RequestHolder) this.target;
                Resolver resolver = requestHolder.source;
                Object obj = requestHolder.value;
                // The resolver is only called with a non-null value; a null value is reported as
                // uninitialized.
                if (obj != null) {
                    return resolver.resolve(requestHolder, obj);
                }
                throw new IllegalArgumentException("Value should be initialized");
            case 4:
                BundleRequest bundleRequest = (BundleRequest) this.target;
                Bundle bundleCreate = BundleKt.bundleOf(new Pair[0]);
                bundleRequest.receiver.fill(bundleCreate);
                // An empty bundle is reported as null, so callers see "nothing filled" rather than
                // an empty object.
                if (!bundleCreate.isEmpty()) {
                    return bundleCreate;
                }
                return null;
            case 5:
                return ResultMapper.map((MapSource) this.target);
            case 6:
                ScopeOwner scopeOwner = (ScopedComponent) this.target;
                scopeOwner.getRegistry().register(new ScopeCallback(0, scopeOwner));
                return UnitValue.INSTANCE;
            case 7:
                ScopeInstance scopeInstance = (ScopeInstance) this.target;
                LoginStore loginStore = (LoginStore) scopeInstance.context.store;
                // The log line reads "|- (-) Scope - id:'<id>'".
                StringBuilder sb = new StringBuilder("|- (-) Scope - id:'");
                String str = scopeInstance.id;
                sb.append(str);
                sb.append('\'');
                loginStore.log(sb.toString());
                Iterator it = scopeInstance.callbacks.iterator();
                while (it.hasNext()) {
                    ((ScopeListener) it.next()).getClass();
                }
                // Callbacks are cleared before the scope is marked closed, and the parent link is
                // dropped so the parent is no longer reachable through this scope.
                scopeInstance.callbacks.clear();
                scopeInstance.closed = true;
                scopeInstance.parent = null;
                ThreadLocal threadLocal = scopeInstance.threadLocal;
                // The thread-local may already be null, and its holder may be unset on this
                // thread; both cases are skipped.
                if (threadLocal != null) {
                    ThreadLocalHolder threadLocalHolder = (ThreadLocalHolder) threadLocal.get();
                    if (threadLocalHolder != null) {
                        threadLocalHolder.clear();
                    }
                }
                scopeInstance.threadLocal = null;
                ShareFolderListBinding shareFolderListBinding = (ShareFolderListBinding) scopeInstance.context.scopes;
                shareFolderListBinding.getClass();
                KeysetHandles keysetHandles = ((ShareFolderListBinding) shareFolderListBinding.store).handles;
                keysetHandles.getClass();
                // The values are copied to an array first, so the loop does not iterate the live
                // concurrent map.
                SingleInstanceHolder[] singleInstanceHolderArr = (SingleInstanceHolder[]) ((ConcurrentHashMap) keysetHandles.map).values().toArray(new SingleInstanceHolder[0]);
                ArrayList arrayList = new ArrayList();
                int length = singleInstanceHolderArr.length;
                int i2 = 0;
                while (i2 < length) {
                    SingleInstanceHolder singleInstanceHolder = singleInstanceHolderArr[i2];
                    i2++;
                }
                Iterator it2 = arrayList.iterator();
                // Any collected entry raises an error before the scope is removed from the
                // registry, so the id stays registered in that case.
                if (it2.hasNext()) {
                    throw ErrorFactory.create(it2);
                }
                ((ConcurrentHashMap) shareFolderListBinding.scopes).remove(str);
                return UnitValue.INSTANCE;
            case 8:
                return ((ScopeValue) this.target).handle;
            case 9:
                RequestState requestState = (RequestState) this.target;
                ConfigData configData = (ConfigData) ResultResolver.resolve(requestState, ResolveOptions.DEFAULT);
                requestState.config = configData;
                requestState.snapshot = configData != null ? new SnapshotData(configData.first, configData.second, configData.third, configData.fourth) : null;
                return UnitValue.INSTANCE;
            case 10:
                return (ViewParent) this.target;
            case 11:
                ComponentRequest componentRequest = (ComponentRequest) this.target;
                return TypeSignatures.computeTypeHash(componentRequest, componentRequest.dependencies);
            case 12:
                ServerListActivity serverListActivity = (ServerListActivity) this.target;
                int i3 = ServerListActivity.DEFAULT_FLAGS;
                // Inflated without a parent; the root view becomes the root of the binding.
                View viewInflate = serverListActivity.getLayoutInflater().inflate(R.layout.activity_login_list, (ViewGroup) null, false);
                int i4 = R.id.custom_toolbar;
                // Each required view is looked up in turn, and the id is updated before each
                // lookup so that the error names the first one missing.
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(viewInflate, R.id.custom_toolbar);
                if (toolbar != null) {
                    i4 = R.id.recyclerView_serverList;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.recyclerView_serverList);
                    if (recyclerView != null) {
                        return new LoginListBinding((LinearLayout) viewInflate, toolbar, recyclerView);
                    }
                }
                String resourceName = viewInflate.getResources().getResourceName(i4);
                // Reached only when a required view is absent from the layout.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 13:
                ScopeService scopeService = (ScopeService) this.target;
                ShareFolderListBinding shareFolderListBindingMap = IndexContentMapper.map(scopeService);
                String strDescribeObject = ObjectExtensionsKt.describeObject(scopeService);
                ShareFolderListBinding shareFolderListBinding2 = (ShareFolderListBinding) shareFolderListBindingMap.scopes;
                shareFolderListBinding2.getClass();
                // Reuses the scope already registered under this object's description, and creates
                // one only when none exists.
                ScopeInstance scopeInstance2 = (ScopeInstance) ((ConcurrentHashMap) shareFolderListBinding2.scopes).get(strDescribeObject);
                return scopeInstance2 == null ? shareFolderListBindingMap.createScope(ObjectExtensionsKt.describeObject(scopeService), ObjectExtensionsKt.typeOf(scopeService), scopeService, null) : scopeInstance2;
            case 14:
                ValueRequest valueRequest = (ValueRequest) this.target;
                ValueHolder2 valueHolder2 = valueRequest.holder;
                // Sentinel bit pattern treated as "unspecified". The value is only returned when
                // bits differ from it and isInvalid is false; otherwise null.
                if (((ModifierTarget) ((StateReader) valueHolder2).getValue()).bits != 9205357640488583168L) {
                    long j = ((ModifierTarget) ((StateReader) valueHolder2).getValue()).bits;
                    if (!ModifierTarget.isInvalid(j)) {
                        long j2 = ((ModifierTarget) ((StateReader) valueHolder2).getValue()).bits;
                        return valueRequest.brush.value;
                    }
                }
                return null;
            case 15:
                ShareFolderCompressionSettingActivity shareFolderCompressionSettingActivity = (ShareFolderCompressionSettingActivity) this.target;
                int i5 = ShareFolderCompressionSettingActivity.UNSET_FLAG;
                View viewInflate2 = shareFolderCompressionSettingActivity.getLayoutInflater().inflate(R.layout.activity_compress_setting, (ViewGroup) null, false);
                // Same pattern as the other layouts: the id tracks the view being looked up, so
                // the exception names the first missing one.
                int i6 = R.id.input_edit;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(viewInflate2, R.id.input_edit);
                if (textInputEditText != null) {
                    i6 = R.id.input_edit_pwd;
                    TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(viewInflate2, R.id.input_edit_pwd);
                    if (textInputEditText2 != null) {
                        i6 = R.id.input_edit_pwd_confirm;
                        TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(viewInflate2, R.id.input_edit_pwd_confirm);
                        if (textInputEditText3 != null) {
                            i6 = R.id.input_layout;
                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(viewInflate2, R.id.input_layout);
                            if (textInputLayout != null) {
                                i6 = R.id.input_layout_pwd;
                                TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(viewInflate2, R.id.input_layout_pwd);
                                if (textInputLayout2 != null) {
                                    i6 = R.id.input_layout_pwd_confirm;
                                    TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(viewInflate2, R.id.input_layout_pwd_confirm);
                                    if (textInputLayout3 != null) {
                                        i6 = R.id.layout_bottom_confirm;
                                        View viewFind = ViewBindings.findChildViewById(viewInflate2, R.id.layout_bottom_confirm);
                                        if (viewFind != null) {
                                            BottomConfirmBinding bottomConfirmBindingBind = BottomConfirmBinding.bind(viewFind);
                                            i6 = R.id.layout_format;
                                            View viewFind2 = ViewBindings.findChildViewById(viewInflate2, R.id.layout_format);
                                            if (viewFind2 != null) {
                                                KeysetHandles keysetHandlesBind = KeysetHandles.bind(viewFind2);
                                                i6 = R.id.layout_level;
                                                View viewFind3 = ViewBindings.findChildViewById(viewInflate2, R.id.layout_level);
                                                if (viewFind3 != null) {
                                                    KeysetHandles keysetHandlesBind2 = KeysetHandles.bind(viewFind3);
                                                    i6 = R.id.layout_mode;
                                                    View viewFind4 = ViewBindings.findChildViewById(viewInflate2, R.id.layout_mode);
                                                    if (viewFind4 != null) {
                                                        KeysetHandles keysetHandlesBind3 = KeysetHandles.bind(viewFind4);
                                                        i6 = R.id.pwd_switch;
                                                        SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(viewInflate2, R.id.pwd_switch);
                                                        if (switchCompat != null) {
                                                            i6 = R.id.toolbar;
                                                            Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(viewInflate2, R.id.toolbar);
                                                            if (toolbar2 != null) {
                                                                return new CompressSettingBinding((ConstraintLayout) viewInflate2, textInputEditText, textInputEditText2, textInputEditText3, textInputLayout, textInputLayout2, textInputLayout3, bottomConfirmBindingBind, keysetHandlesBind, keysetHandlesBind2, keysetHandlesBind3, switchCompat, toolbar2);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName2 = viewInflate2.getResources().getResourceName(i6);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            case 16:
                VirtualSharePagingSource virtualSharePagingSource = (VirtualSharePagingSource) this.target;
                // Same rounding as kind 0: startOffset 10 with maxPages 4 gives ceil(2.5) = 3, and
                // a result of 0 becomes 1.
                int iCeil2 = (int) ((float) Math.ceil((float) virtualSharePagingSource.startOffset / virtualSharePagingSource.maxPages));
                return Integer.valueOf(iCeil2 == 0 ? 1 : iCeil2);
            case 17:
                ShareFolderInformationActivity shareFolderInformationActivity = (ShareFolderInformationActivity) this.target;
                int i7 = ShareFolderInformationActivity.DEFAULT_POSITION;
                List cachedItems = ShareFolderInfoCache.items;
                // Falls back to an empty list when nothing is cached, so the adapter never
                // receives null.
                return new FilePagerAdapter2(shareFolderInformationActivity, cachedItems == null ? EmptyItemList.INSTANCE : cachedItems);
            case 18:
                FilePagingSource filePagingSource = (FilePagingSource) this.target;
                // Rounds up the ratio and returns at least 1; kinds 19 and 21 compute the same
                // value.
                int iCeil3 = (int) ((float) Math.ceil((float) filePagingSource.filter / filePagingSource.maxPageSize));
                return Integer.valueOf(iCeil3 == 0 ? 1 : iCeil3);
            case 19:
                FilePagingSource filePagingSource2 = (FilePagingSource) this.target;
                int iCeil4 = (int) ((float) Math.ceil((float) filePagingSource2.filter / filePagingSource2.maxPageSize));
                return Integer.valueOf(iCeil4 == 0 ? 1 : iCeil4);
            case 20:
                VirtualSharePagingSource virtualSharePagingSource2 = (VirtualSharePagingSource) this.target;
                int iCeil5 = (int) ((float) Math.ceil((float) virtualSharePagingSource2.startOffset / virtualSharePagingSource2.maxPages));
                return Integer.valueOf(iCeil5 == 0 ? 1 : iCeil5);
            case 21:
                FilePagingSource filePagingSource3 = (FilePagingSource) this.target;
                int iCeil6 = (int) ((float) Math.ceil((float) filePagingSource3.filter / filePagingSource3.maxPageSize));
                return Integer.valueOf(iCeil6 == 0 ? 1 : iCeil6);
            case 22:
                return Integer.valueOf(((ReferenceCounter) this.target).getReferenceCount());
            case 23:
                DialogHost dialogHost = (BottomSheetDialogHost) this.target;
                Dialog dialog = dialogHost.dialog;
                if (dialog instanceof BottomSheetDialog) {
                    BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                    // Creates the behavior lazily before its hideable flag is read.
                    if (bottomSheetDialog.behavior == null) {
                        bottomSheetDialog.ensureBehavior();
                    }
                    boolean hideable = bottomSheetDialog.behavior.hideable;
                }
                // Dismisses with both flags false, whether or not the dialog is a bottom sheet.
                dialogHost.dismissInternal(false, false);
                return UnitValue.INSTANCE;
            case 24:
                BatchDrainer batchDrainer = (BatchDrainer) this.target;
                // Repeats until hasMore reports no pending work, so entries added during a pass
                // are drained in a later pass.
                do {
                    synchronized (batchDrainer.lock) {
                        // The draining flag prevents re-entrant draining; a nested call on the
                        // same thread skips the body. The flag is reset in both the normal and the
                        // exception path.
                        if (!batchDrainer.draining) {
                            batchDrainer.draining = true;
                            try {
                                ObjectArrayList objectArrayList = (ObjectArrayList) batchDrainer.owner;
                                Object[] objArr = objectArrayList.elements;
                                int i8 = objectArrayList.size;
                                for (int i9 = 0; i9 < i8; i9++) {
                                    SlotEntry slotEntry = (SlotEntry) objArr[i9];
                                    ControlBlock controlBlock = slotEntry.block;
                                    Function1 function1 = slotEntry.fn;
                                    Object[] objArr2 = controlBlock.slots;
                                    long[] jArr = controlBlock.control;
                                    // Control words are scanned in groups of 8 bytes, one byte per
                                    // slot; a byte below 128 marks an occupied slot.
                                    int length2 = jArr.length - 2;
                                    if (length2 >= 0) {
                                        int i10 = 0;
                                        while (true) {
                                            long j3 = jArr[i10];
                                            // Skips any group in which no byte is below 128, since
                                            // it has no occupied slot.
                                            if ((((~j3) << 7) & j3 & (-9187201950435737472L)) != -9187201950435737472L) {
                                                // The last group (i10 == length2) checks fewer than
                                                // 8 slots, and the loop stops after it. For every
                                                // other group, i11 is 8.
                                                int i11 = 8 - ((~(i10 - length2)) >>> 31);
                                                for (int i12 = 0; i12 < i11; i12++) {
                                                    if ((j3 & 255) < 128) {
                                                        function1.invoke(objArr2[(i10 << 3) + i12]);
                                                    }
                                                    j3 >>= 8;
                                                }
                                                if (i11 != 8) {
                                                    break;
                                                }
                                            }
                                            if (i10 == length2) {
                                                break;
                                            }
                                            i10++;
                                        }
                                    }
                                    // Every block is reset after its live slots have been passed
                                    // to fn.
                                    controlBlock.reset();
                                }
                                batchDrainer.draining = false;
                            } catch (Throwable th) {
                                batchDrainer.draining = false;
                                throw th;
                            }
                        }
                    }
                } while (batchDrainer.hasMore());
                return UnitValue.INSTANCE;
            case 25:
                SupportActivity supportActivity = (SupportActivity) this.target;
                int i13 = SupportActivity.DEFAULT_FLAGS;
                View viewInflate3 = supportActivity.getLayoutInflater().inflate(R.layout.activity_support, (ViewGroup) null, false);
                int i14 = R.id.progressbar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(viewInflate3, R.id.progressbar);
                if (progressBar != null) {
                    i14 = R.id.toolbar;
                    Toolbar toolbar3 = (Toolbar) ViewBindings.findChildViewById(viewInflate3, R.id.toolbar);
                    if (toolbar3 != null) {
                        i14 = R.id.webview;
                        WebView webView = (WebView) ViewBindings.findChildViewById(viewInflate3, R.id.webview);
                        if (webView != null) {
                            return new SupportBinding((RelativeLayout) viewInflate3, progressBar, toolbar3, webView);
                        }
                    }
                }
                String resourceName3 = viewInflate3.getResources().getResourceName(i14);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
            case 26:
                // Builds a new coroutine scope from the manager's cancel handle combined with the
                // main dispatcher.
                CancelHolder cancelHolder = (CancelHolder) ((FileBackupManager) this.target).cancelHandle.getValue();
                DispatcherType dispatcherType = CoroutineDispatchers.ioDispatcher;
                MainDispatcher mainDispatcher = MainDispatcher.instance;
                CoroutineJob coroutineJob = (CoroutineJob) cancelHolder;
                coroutineJob.getClass();
                return BuildersKt.createScope(ScopeContextFactory.create(coroutineJob, mainDispatcher));
            case 27:
                return new TaskStateHolder((TaskViewModel) this.target);
            case 28:
                TermOfUseActivity termOfUseActivity = (TermOfUseActivity) this.target;
                int i15 = TermOfUseActivity.DEFAULT_FLAGS;
                View viewInflate4 = termOfUseActivity.getLayoutInflater().inflate(R.layout.activity_term_of_use, (ViewGroup) null, false);
                int i16 = R.id.progressbar;
                ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(viewInflate4, R.id.progressbar);
                if (progressBar2 != null) {
                    i16 = R.id.toolbar;
                    Toolbar toolbar4 = (Toolbar) ViewBindings.findChildViewById(viewInflate4, R.id.toolbar);
                    if (toolbar4 != null) {
                        i16 = R.id.webview;
                        WebView webView2 = (WebView) ViewBindings.findChildViewById(viewInflate4, R.id.webview);
                        if (webView2 != null) {
                            return new WebViewBinding((RelativeLayout) viewInflate4, progressBar2, toolbar4, webView2);
                        }
                    }
                }
                String resourceName4 = viewInflate4.getResources().getResourceName(i16);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
            default:
                // Clears the cached value before closing, then resets views and listeners; always
                // reports true.
                Releasable releasable = (Releasable) this.target;
                releasable.cachedValue = null;
                ChannelFactoryKt.close(releasable);
                ViewResetter.reset(releasable);
                ListenerCleaner.clean(releasable);
                return Boolean.TRUE;
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
