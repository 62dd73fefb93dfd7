/*
 * Library-internal roles merged into ActionWrapper that nothing in the app constructs; kept aside, not built.
 * (Kind 7, Koin's scope close, is named only by unnamed/ScopeViewModel.java, itself a Koin copy that stays out.)
 */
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
 * Holds one target whose run-time type depends on the kind later passed to invoke; every case
 * casts target, so the stored object and the kind must agree or a ClassCastException follows.
 */
final class ActionWrapperLibraryCopies {
    Object target;

    /**
     * Returns each case's result as an Object: a value, null, Boolean.TRUE, or UnitValue.INSTANCE
     * for steps done only for their effect; a kind with no case of its own falls to the default
     * release path rather than failing.
     */
    final Object invoke(int kind) {
        switch (kind) {
            case 3:
                RequestHolder requestHolder = (RequestHolder) this.target;
                Resolver resolver = requestHolder.source;
                Object obj = requestHolder.value;
                // The value goes to its resolver only once it is set; a null value throws
                // IllegalArgumentException and never reaches the resolver.
                if (obj != null) {
                    return resolver.resolve(requestHolder, obj);
                }
                throw new IllegalArgumentException("Value should be initialized");
            case 4:
                BundleRequest bundleRequest = (BundleRequest) this.target;
                // Starts from an empty bundle and lets the receiver fill it; a receiver that adds
                // nothing gives null rather than an empty bundle.
                Bundle bundleCreate = BundleKt.bundleOf(new Pair[0]);
                bundleRequest.receiver.fill(bundleCreate);
                if (!bundleCreate.isEmpty()) {
                    return bundleCreate;
                }
                return null;
            case 5:
                return ResultMapper.map((MapSource) this.target);
            case 6:
                ScopeOwner scopeOwner = (ScopedComponent) this.target;
                // The ScopeCallback, kind 0, is built around the same owner whose registry it
                // joins.
                scopeOwner.getRegistry().register(new ScopeCallback(0, scopeOwner));
                return UnitValue.INSTANCE;
            case 7:
                ScopeInstance scopeInstance = (ScopeInstance) this.target;
                LoginStore loginStore = (LoginStore) scopeInstance.context.store;
                // Logs the scope's id before teardown; an id of main gives |- (-) Scope -
                // id:'main'.
                StringBuilder sb = new StringBuilder("|- (-) Scope - id:'");
                String str = scopeInstance.id;
                sb.append(str);
                sb.append('\'');
                loginStore.log(sb.toString());
                Iterator it = scopeInstance.callbacks.iterator();
                while (it.hasNext()) {
                    ((ScopeListener) it.next()).getClass();
                }
                // After the listeners are walked, the scope drops them, marks itself closed and
                // forgets its parent, all before its thread-local is cleared.
                scopeInstance.callbacks.clear();
                scopeInstance.closed = true;
                scopeInstance.parent = null;
                // Only the holder stored for the calling thread is cleared, and then the
                // thread-local itself is dropped so later lookups find none.
                ThreadLocal threadLocal = scopeInstance.threadLocal;
                if (threadLocal != null) {
                    ThreadLocalHolder threadLocalHolder = (ThreadLocalHolder) threadLocal.get();
                    if (threadLocalHolder != null) {
                        threadLocalHolder.clear();
                    }
                }
                scopeInstance.threadLocal = null;
                ShareFolderListBinding shareFolderListBinding = (ShareFolderListBinding) scopeInstance.context.scopes;
                shareFolderListBinding.getClass();
                EagerInstanceRegistry keysetHandles = ((ShareFolderListBinding) shareFolderListBinding.store).handles;
                keysetHandles.getClass();
                // Copies the handle map's values into an array and walks that copy instead of the
                // live ConcurrentHashMap.
                SingleInstanceHolder[] singleInstanceHolderArr = (SingleInstanceHolder[]) ((ConcurrentHashMap) keysetHandles.map).values().toArray(new SingleInstanceHolder[0]);
                ArrayList arrayList = new ArrayList();
                int length = singleInstanceHolderArr.length;
                int i2 = 0;
                while (i2 < length) {
                    SingleInstanceHolder singleInstanceHolder = singleInstanceHolderArr[i2];
                    i2++;
                }
                Iterator it2 = arrayList.iterator();
                // Any entry in the list becomes an error that is thrown, which stops the close
                // before the scope's id is removed from the scopes map.
                if (it2.hasNext()) {
                    throw ErrorFactory.create(it2);
                }
                ((ConcurrentHashMap) shareFolderListBinding.scopes).remove(str);
                return UnitValue.INSTANCE;
            case 8:
                return ((ScopeValue) this.target).handle;
            case 9:
                RequestState requestState = (RequestState) this.target;
                // Resolves the config with the default options and stores it together with a
                // four-field SnapshotData built from it; a null config leaves the snapshot null
                // too, so the two stay in step.
                ConfigData configData = (ConfigData) ResultResolver.resolve(requestState, ResolveOptions.DEFAULT);
                requestState.config = configData;
                requestState.snapshot = configData != null ? new SnapshotData(configData.first, configData.second, configData.third, configData.fourth) : null;
                return UnitValue.INSTANCE;
            case 11:
                ComponentRequest componentRequest = (ComponentRequest) this.target;
                return TypeSignatures.computeTypeHash(componentRequest, componentRequest.dependencies);
            case 13:
                ScopeService scopeService = (ScopeService) this.target;
                // Looks for a scope already stored under the service's describeObject key; only
                // when none is found is one created with that key, the service's type and the
                // service itself, so repeated calls for one service return one scope.
                ShareFolderListBinding shareFolderListBindingMap = IndexContentMapper.map(scopeService);
                String strDescribeObject = ObjectExtensionsKt.describeObject(scopeService);
                ShareFolderListBinding shareFolderListBinding2 = (ShareFolderListBinding) shareFolderListBindingMap.scopes;
                shareFolderListBinding2.getClass();
                ScopeInstance scopeInstance2 = (ScopeInstance) ((ConcurrentHashMap) shareFolderListBinding2.scopes).get(strDescribeObject);
                return scopeInstance2 == null ? shareFolderListBindingMap.createScope(ObjectExtensionsKt.describeObject(scopeService), ObjectExtensionsKt.typeOf(scopeService), scopeService, null) : scopeInstance2;
            case 14:
                ValueRequest valueRequest = (ValueRequest) this.target;
                ValueHolder2 valueHolder2 = valueRequest.holder;
                // The brush's value is returned only when the stored bits differ from the fixed
                // value compared here and isInvalid does not reject them; otherwise the result is
                // null.
                if (((ModifierTarget) ((StateReader) valueHolder2).getValue()).bits != 9205357640488583168L) {
                    long j = ((ModifierTarget) ((StateReader) valueHolder2).getValue()).bits;
                    if (!ModifierTarget.isInvalid(j)) {
                        long j2 = ((ModifierTarget) ((StateReader) valueHolder2).getValue()).bits;
                        return valueRequest.brush.value;
                    }
                }
                return null;
            case 22:
                return Integer.valueOf(((ReferenceCounter) this.target).getReferenceCount());
            case 23:
                DialogHost dialogHost = (BottomSheetDialogHost) this.target;
                Dialog dialog = dialogHost.dialog;
                // A BottomSheetDialog gets its behavior built first if it is still absent; any
                // other dialog goes straight to dismissInternal(false, false).
                if (dialog instanceof BottomSheetDialog) {
                    BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                    if (bottomSheetDialog.behavior == null) {
                        bottomSheetDialog.ensureBehavior();
                    }
                    boolean hideable = bottomSheetDialog.behavior.hideable;
                }
                dialogHost.dismissInternal(false, false);
                return UnitValue.INSTANCE;
            case 24:
                BatchDrainer batchDrainer = (BatchDrainer) this.target;
                do {
                    // The lock guards the draining flag: a caller that finds a drain already under
                    // way skips this pass, and the outer loop repeats while hasMore reports more
                    // work.
                    synchronized (batchDrainer.lock) {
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
                                    // Control words 0 through length minus 2 are scanned; each
                                    // word covers eight slots, one per byte, and slot index is
                                    // word times eight plus byte.
                                    int length2 = jArr.length - 2;
                                    if (length2 >= 0) {
                                        int i10 = 0;
                                        while (true) {
                                            long j3 = jArr[i10];
                                            // A word that fails this mask test is skipped whole;
                                            // otherwise its bytes are read from the low end.
                                            if ((((~j3) << 7) & j3 & (-9187201950435737472L)) != -9187201950435737472L) {
                                                // Every word covers eight slots except the last one
                                                // scanned, which covers seven: with a control array
                                                // of length 3, length2 is 1, word 0 gives i11 = 8
                                                // and slots 0 to 7, and word 1 gives i11 = 7 and
                                                // slots 8 to 14.
                                                int i11 = 8 - ((~(i10 - length2)) >>> 31);
                                                for (int i12 = 0; i12 < i11; i12++) {
                                                    // A byte below 128 marks a slot that is passed to
                                                    // the function; shifting the word right by 8 brings
                                                    // the next slot's byte down.
                                                    if ((j3 & 255) < 128) {
                                                        function1.invoke(objArr2[(i10 << 3) + i12]);
                                                    }
                                                    j3 >>= 8;
                                                }
                                                // Fewer than eight slots means the last word has
                                                // just been read, so the scan stops here.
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
                                    // Each block is reset after its slots are visited, whether or
                                    // not any slot matched.
                                    controlBlock.reset();
                                }
                                batchDrainer.draining = false;
                            } catch (Throwable th) {
                                // Draining is cleared on a thrown error as well as on normal exit,
                                // so a failing callback does not leave later drains skipped; the
                                // error still propagates.
                                batchDrainer.draining = false;
                                throw th;
                            }
                        }
                    }
                } while (batchDrainer.hasMore());
                return UnitValue.INSTANCE;
            default:
                // The default path drops the cached value first, then hands the target to the
                // close, reset and clean helpers in that order, and answers Boolean.TRUE.
                Releasable releasable = (Releasable) this.target;
                releasable.cachedValue = null;
                ChannelFactoryKt.close(releasable);
                ViewResetter.reset(releasable);
                ListenerCleaner.clean(releasable);
                return Boolean.TRUE;
        }
    }
}
