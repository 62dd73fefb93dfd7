/*
 * Cases of LibraryMapper waiting for their host classes to come into the build; each goes back into
 * LibraryMapper's switch when its host comes in. Moved verbatim; not built (stays out).
 */
package unnamed;

import kotlin.Lazy;
import kotlinx.coroutines.CoroutineScope;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.nsd.NsdManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.velveza.aidata.plus.LauncherActivity;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.data.BackupStatus;
import com.velveza.aidata.plus.backup.file.picker.FilePathManagerActivity;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.sharefolder.BaseShareFolderActivity;
import com.velveza.aidata.plus.sharefolder.picker.ShareFolderPickerActivity;
import com.velveza.aidata.plus.task.backup.file.FileBackupInformationActivity;
import com.velveza.aidata.plus.task.backup.file.FileBackupRecordActivity;
import com.velveza.aidata.plus.utilities.component.image.VelvezaSubsamplingScaleImageView;
import com.velveza.aidata.plus.utilities.exception.CreateCacheException;
import com.velveza.connection.kt.VelvezaConnectionException;
import com.velveza.exception.StorageNotEnoughException;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds callback bodies that dispatch on an integer kind, cast a shared target object to the type
 * that case expects, and treat the single argument as that case's input. Case 2 turns one JSON
 * object into a LibraryInfo record, resolving license ids through the map held as target. The
 * other cases react to action results, backup statuses, sheet selections, service callbacks,
 * connection completion or a dependency module by calling back into their target. Every case
 * returns Unit.INSTANCE except case 2, which returns the built record, and case 6, which returns a
 * boolean. Each case relies on kind and target being set as a matching pair, since a mismatched
 * target fails at the cast.
 */
final class LibraryMapperPendingCases {

    /**
     * Dispatches one argument to the case chosen by kind; these cases build library metadata or
     * respond to file preview, file open and backup screen events.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
        // kind 2: waits on ScmInfo
                case 2: {
                    // The target maps license id strings to LicenseInfo objects and is used to
                    // resolve the ids listed under the licenses key.
                    LinkedHashMap licenseMap = (LinkedHashMap) this.target;
                    JSONObject jSONObject = (JSONObject) obj;
                    // developers starts as the shared empty list and also serves as the fallback
                    // when licenses is absent, so both results are empty rather than null when
                    // their key is missing.
                    List developers = EmptyList.INSTANCE;
                    // A null JSON object is rejected up front with a null-argument exception
                    // naming the receiver.
                    Intrinsics.checkNotNullParameter(jSONObject, "$this$forEachObject");
                    JSONArray optJSONArray = jSONObject.optJSONArray("licenses");
                    Iterable foundLicenses;
                    if (optJSONArray == null) {
                        foundLicenses = developers;
                    } else {
                        ArrayList arrayList = new ArrayList<>();
                        foundLicenses = arrayList;
                        int length = optJSONArray.length();
                        for (int i = 0; i < length; i++) {
                            // getString converts a non-string element to its string form, so a
                            // numeric id is looked up by its text.
                            String string = optJSONArray.getString(i);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            // An id with no entry in the map adds null here, and those nulls are
                            // dropped in the next loop instead of failing; ids [a, b] with only a
                            // mapped give [LicenseA, null], then [LicenseA].
                            arrayList.add((LicenseInfo) licenseMap.get(string));
                        }
                    }
                    ArrayList gatheredLicenses = new ArrayList<>();
                    for (LicenseInfo license : (Iterable<LicenseInfo>) foundLicenses) {
                        if (license != null) {
                            gatheredLicenses.add(license);
                        }
                    }
                    // The set capacity is derived from the gathered license count; copying into a
                    // HashSet collapses repeats, so an id listed twice contributes its LicenseInfo
                    // object once.
                    int capacity = HashCapacity.mapCapacity(IterableSizes.collectionSizeOrDefault(gatheredLicenses, 12));
                    HashSet licenses = new HashSet<>(capacity);
                    CollectionsKt.toCollection(gatheredLicenses, licenses);
                    JSONArray optJSONArray2 = jSONObject.optJSONArray("developers");
                    if (optJSONArray2 != null) {
                        ArrayList arrayList4 = new ArrayList<>();
                        developers = arrayList4;
                        int length2 = optJSONArray2.length();
                        for (int i2 = 0; i2 < length2; i2++) {
                            // Each developer element must be a JSON object: getJSONObject throws
                            // JSONException otherwise, which aborts the whole record.
                            JSONObject jSONObject2 = optJSONArray2.getJSONObject(i2);
                            Intrinsics.checkNotNullExpressionValue(jSONObject2, "getJSONObject(...)");
                            // Missing name or organisationUrl keys do not throw, because optString
                            // supplies a default instead.
                            String optString = jSONObject2.optString("name");
                            String optString2 = jSONObject2.optString("organisationUrl");
                            arrayList4.add(new DeveloperInfo(optString, optString2));
                        }
                    }
                    JSONObject optJSONObject = jSONObject.optJSONObject("organization");
                    OrganizationInfo organization;
                    // An organization is built whenever the key holds an object, even if both of
                    // its fields are absent; a missing or non-object value leaves organization
                    // null.
                    if (optJSONObject != null) {
                        String organizationName = optJSONObject.optString("name");
                        String name = organizationName != null ? organizationName : "";
                        String url = optJSONObject.optString("url");
                        organization = new OrganizationInfo(name, url);
                    } else {
                        organization = null;
                    }
                    JSONObject optJSONObject2 = jSONObject.optJSONObject("scm");
                    ScmInfo scmInfo;
                    // The scm block follows the same rule: any object value yields an ScmInfo,
                    // otherwise null.
                    if (optJSONObject2 != null) {
                        String connection = optJSONObject2.optString("connection");
                        String developerConnection = optJSONObject2.optString("developerConnection");
                        String url = optJSONObject2.optString("url");
                        scmInfo = new ScmInfo(connection, developerConnection, url);
                    } else {
                        scmInfo = null;
                    }
                    // Funding entries are mapped object by object through a JsonObjectMapper
                    // constructed with 0 and collected into a set, so equal entries collapse into
                    // one.
                    Set funding = CollectionsKt.toSet(JsonArrays.mapObjects(jSONObject.optJSONArray("funding"), new JsonObjectMapper(0)));
                    // uniqueId is the only top-level key read with getString, so a record without
                    // it throws JSONException while the other absent keys fall back to defaults.
                    String uniqueId = jSONObject.getString("uniqueId");
                    Object companion = LibraryInfo.Companion;
                    Intrinsics.checkNotNull(uniqueId);
                    String artifactVersion = jSONObject.optString("artifactVersion");
                    // The display name falls back to uniqueId when name is absent, so {"uniqueId":
                    // "x"} yields the name x.
                    String optString3 = jSONObject.optString("name", uniqueId);
                    Intrinsics.checkNotNullExpressionValue(optString3, "optString(...)");
                    String description = jSONObject.optString("description");
                    String website = jSONObject.optString("website");
                    // Developers, licenses and funding are converted to frozen forms before being
                    // handed to the LibraryInfo constructor.
                    FrozenList developerList = FrozenCollections.toFrozenList(developers);
                    FrozenSet licenseSet = FrozenCollections.toFrozenSet(licenses);
                    FrozenSet fundingSet = FrozenCollections.toFrozenSet((Iterable) funding);
                    String tag = jSONObject.optString("tag");
                    return new LibraryInfo(uniqueId, artifactVersion, optString3, description, website, developerList, organization, scmInfo, licenseSet, fundingSet, tag);
                }
        // kind 12: waits on ErrorRepository (nowhere): the EzSync still-image page's own view model,
        // whose listFlow it observes (not EzSyncViewModel.listFlow, the rename result)
                case 12: {
                    // The target is the preview fragment, and the argument is the outcome of the
                    // action it started.
                    EzSyncFilePreviewFragment ezSyncFilePreviewFragment = (EzSyncFilePreviewFragment) this.target;
                    ActionResult actionResult = (ActionResult) obj;
                    // Success reloads the preview; an error with one of the three listed codes
                    // opens a confirmation dialog with the error message, and any other code shows
                    // the file information instead.
                    if (actionResult instanceof ActionSuccess) {
                        ezSyncFilePreviewFragment.loadPreview();
                    } else {
                        if (!(actionResult instanceof ErrorResult2)) {
                            // An ActionResult that is neither ActionSuccess nor ErrorResult2
                            // throws, as an exhaustive when over the two result kinds does.
                            throw new NoWhenBranchMatchedException();
                        }
                        ErrorResult2 errorResult2 = (ErrorResult2) actionResult;
                        int i5 = errorResult2.code;
                        if (i5 != 5009 && i5 != 5015 && i5 != 5020) {
                            ezSyncFilePreviewFragment.showFileInfo();
                        } else {
                            ezSyncFilePreviewFragment.showConfirmDialog(i5, errorResult2.message, null);
                        }
                    }
                    return Unit.INSTANCE;
                }
        // kind 13: waits on FileOpenSuspendLambda
                case 13: {
                    FileActionFragment fileActionFragment = (FileActionFragment) this.target;
                    ActionResult actionResult2 = (ActionResult) obj;
                    // The loading dialog is dismissed before the result is examined, whatever the
                    // outcome, and only while it is showing.
                    Dialog dialog = fileActionFragment.loadingDialog;
                    if (dialog != null && dialog.isShowing()) {
                        LoadingDialog loadingDialog = fileActionFragment.loadingDialog;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                    if (actionResult2 instanceof ActionSuccess) {
                        FragmentActivity hostActivity = fileActionFragment.getHostActivity();
                        // With no host activity the success result is dropped; otherwise the open
                        // runs as a coroutine launched in the fragment's lifecycle scope on the
                        // main dispatcher.
                        if (hostActivity != null) {
                            LifecycleScope scope = CoroutineScopes.lifecycleScope(fileActionFragment.getLifecycleOwner());
                            TaskDispatcher defaultDispatcher = DispatcherHolder.DEFAULT;
                            CoroutineLaunch.launch(scope, MainDispatcherHolder.dispatcher, null, new FileOpenSuspendLambda(hostActivity, actionResult2, null, 0), 2);
                        }
                    } else {
                        if (!(actionResult2 instanceof ErrorResult2)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ErrorResult2 errorResult22 = (ErrorResult2) actionResult2;
                        // Every error code goes to the confirmation dialog here, unlike case 12,
                        // which lets only three codes through.
                        fileActionFragment.showConfirmDialog(errorResult22.code, errorResult22.message, null);
                    }
                    return Unit.INSTANCE;
                }
        // kind 20: waits on BackupInfoAdapter (the written FileBackupInformationActivity lists its lines without it)
                case 20: {
                    FileBackupInformationActivity fileBackupInformationActivity = (FileBackupInformationActivity) this.target;
                    List list = (List) obj;
                    // An unset binding throws before anything is changed, so this callback must
                    // not fire before the binding is assigned.
                    ActivityBinding activityBinding = fileBackupInformationActivity.mBinding;
                    if (activityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // The refresh indicator is stopped before the adapter check, so it stops even
                    // when no adapter is attached.
                    activityBinding.swipeRefresh.setRefreshing(false);
                    BackupInfoAdapter backupInfoAdapter = fileBackupInformationActivity.adapter;
                    if (backupInfoAdapter != null) {
                        // The incoming list must be non-null; a null list throws here rather than
                        // clearing the adapter.
                        Intrinsics.checkNotNull(list);
                        // The adapter receives its own copy of the list followed by a full
                        // data-set refresh; a null adapter simply drops the update.
                        backupInfoAdapter.items = new ArrayList<>(list);
                        backupInfoAdapter.notifyDataSetChanged();
                    }
                    return Unit.INSTANCE;
                }
        // kind 21: waits on BaseRecyclerAdapter and FileBackupRecordBinding (the written FileBackupRecordActivity refreshes without them)
                case 21: {
                    FileBackupRecordActivity fileBackupRecordActivity = (FileBackupRecordActivity) this.target;
                    Unit it3 = (Unit) obj;
                    int code = FileBackupRecordActivity.DEFAULT_CODE;
                    // Steps run in a fixed order: loading dismissed, current rows cleared, refresh
                    // indicator switched on, then records reloaded with a null argument, so the
                    // list shows empty while the reload runs.
                    fileBackupRecordActivity.dismissLoading();
                    BaseRecyclerAdapter baseRecyclerAdapter = fileBackupRecordActivity.adapter;
                    if (baseRecyclerAdapter != null) {
                        baseRecyclerAdapter.setItems(EmptyList.INSTANCE);
                    }
                    FileBackupRecordBinding fileBackupRecordBinding = fileBackupRecordActivity.mBinding;
                    // The binding check sits after the rows are cleared, so an unset binding
                    // throws with the list already emptied.
                    if (fileBackupRecordBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((SwipeRefreshLayout) fileBackupRecordBinding.refreshLayout).setRefreshing(true);
                    fileBackupRecordActivity.getViewModel().loadRecords(null);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Same dispatch on kind, here for callbacks tied to service discovery, binding lookup, sheets,
     * connection cleanup, sync preview, backup status and dependency registration.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
        // kind 3: waits on ServiceInfoListener (no such class in the tree yet)
                case 3: {
                    NsdServiceScanner nsdServiceScanner = (NsdServiceScanner) this.target;
                    ServiceInfoListener serviceInfoCallback = (ServiceInfoListener) obj;
                    Intrinsics.checkNotNullParameter(serviceInfoCallback, "callback");
                    // Unregistering is best effort: any exception, such as one for a callback that
                    // was never registered, is caught and only its message read, so the callback
                    // still returns normally.
                    try {
                        NsdManager nsdManager = nsdServiceScanner.nsdManager;
                        // A null NsdManager skips unregistering without error.
                        if (nsdManager != null) {
                            nsdManager.unregisterServiceInfoCallback(serviceInfoCallback);
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    return Unit.INSTANCE;
                }
        // kind 6: waits on BindingEntry (no such class in the tree yet), ItemBinding (no such class in the tree yet)
                case 6: {
                    ItemBinding itemBinding = (ItemBinding) this.target;
                    // Returns whether the entry's binding equals the target binding, so this case
                    // works as a match predicate over binding entries.
                    return Intrinsics.areEqual(((BindingEntry) obj).binding, itemBinding);
                }
        // kind 7: waits on SheetHost (no such class in the tree yet), SheetHostBase (no such class in the tree yet), SizeValue (no such class in the tree yet)
                case 7: {
                    SheetHostBase sheetHost = (SheetHost) this.target;
                    SizeValue size = (SizeValue) obj;
                    // The dismiss callback fires only while shouldDismiss is true, whatever size
                    // arrives.
                    if (sheetHost.shouldDismiss) {
                        sheetHost.dismissCallback.invoke();
                    }
                    return Unit.INSTANCE;
                }
        // kind 10: waits on ResourceHandle (no such class in the tree yet), RetryOwner (no such class in the tree yet), SyncActive (no such class in the tree yet)
                case 10: {
                    RetryOwner retryOwner = (RetryOwner) this.target;
                    Lazy connectionLazy = retryOwner.connection;
                    Throwable th2 = (Throwable) obj;
                    // A non-null throwable is forwarded as a SyncActive event on the events
                    // channel; a null one skips the event, but the cleanup below still runs.
                    if (th2 != null) {
                        retryOwner.events.send(new SyncActive(th2));
                    }
                    // The connection is closed only if the lazy was already initialised, so
                    // completion never creates a connection just to close it.
                    if (connectionLazy.isInitialized()) {
                        ((ResourceHandle) connectionLazy.getValue()).close();
                    }
                    return Unit.INSTANCE;
                }
        // kind 19: waits on SyncFileFragment (no such class in the tree yet)
                case 19: {
                    SyncFileFragment syncFileFragment = (SyncFileFragment) this.target;
                    ActionResult actionResult5 = (ActionResult) obj;
                    // Success reloads the preview, as in case 12.
                    if (actionResult5 instanceof ActionSuccess) {
                        syncFileFragment.loadPreview();
                    } else {
                        if (!(actionResult5 instanceof ErrorResult2)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        ErrorResult2 errorResult23 = (ErrorResult2) actionResult5;
                        int i6 = errorResult23.code;
                        // Unlike case 12, errors outside the three listed codes are ignored here,
                        // with no fallback view.
                        if (i6 == 5009 || i6 == 5015 || i6 == 5020) {
                            syncFileFragment.showConfirmDialog(i6, errorResult23.message, null);
                        }
                    }
                    return Unit.INSTANCE;
                }
        // kind 22: waits on BackupStatusHandler (no such class in the tree yet), BackupStatusSuspend (no such class in the tree yet), CoroutineLaunch (no such class in the tree yet), DispatcherHolder (no such class in the tree yet), TaskScope (no such class in the tree yet)
                case 22: {
                    BackupStatusHandler backupStatusHandler = (BackupStatusHandler) this.target;
                    BackupStatus backupStatus = (BackupStatus) obj;
                    Unit unit = Unit.INSTANCE;
                    ActionResult result;
                    // Skip and Successful both map to a success carrying Unit; Failed maps to an
                    // ErrorResult2 with its code and message; any other status throws.
                    if (!(backupStatus instanceof BackupStatus.Skip) && !(backupStatus instanceof BackupStatus.Successful)) {
                        if (!(backupStatus instanceof BackupStatus.Failed)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        BackupStatus.Failed failed = (BackupStatus.Failed) backupStatus;
                        int errorCode = failed.getErrorCode();
                        String errorMessage = failed.getErrorMessage();
                        result = new ErrorResult2(errorCode, errorMessage);
                    } else {
                        result = new ActionSuccess(unit);
                    }
                    // The handler's state is replaced with a copy from stateHolder before the
                    // result is handed to a coroutine launched in the view-model scope on the main
                    // dispatcher.
                    backupStatusHandler.state = backupStatusHandler.stateHolder.copyState();
                    CoroutineScope scope = ViewModelScopes.viewModelScope(backupStatusHandler);
                    TaskDispatcher defaultDispatcher = DispatcherHolder.DEFAULT;
                    CoroutineLaunch.launch(scope, MainDispatcherHolder.dispatcher, null, new BackupStatusSuspend(backupStatusHandler, result, null, 0), 2);
                    return unit;
                }
        // kind 24: waits on SheetDialog (no such class in the tree yet), SheetStateListener (no such class in the tree yet)
                case 24: {
                    SheetDialog sheetDialog = (SheetDialog) this.target;
                    int intValue2 = (Integer) obj;
                    // The target's behavior and listener fields may each be null, and each step is
                    // skipped on its own when its field is.
                    BottomSheetBehavior bottomSheetBehavior = sheetDialog.behavior;
                    if (bottomSheetBehavior != null) {
                        bottomSheetBehavior.P(5);
                    }
                    // The selected index reaches the listener only after the behavior call, so it
                    // is reported even when the behavior is null.
                    SheetStateListener sheetStateListener = sheetDialog.listener;
                    if (sheetStateListener != null) {
                        sheetStateListener.onItemSelected(intValue2);
                    }
                    return Unit.INSTANCE;
                }
        // kind 27: waits on ContextFactory (no such class in the tree yet), ModuleDsl (no such class in the tree yet), ScopeQualifier (no such class in the tree yet), ShareFolderListBinding (no such class in the tree yet), TypeNames (no such class in the tree yet)
                case 27: {
                    // Both branches register the target context under this shared qualifier as a
                    // single-instance definition in the module.
                    ScopeQualifier qualifier = ShareFolderListBinding.qualifier;
                    Context context2 = (Context) this.target;
                    ModuleDsl module = (ModuleDsl) obj;
                    Intrinsics.checkNotNullParameter(module, "$this$module");
                    // An Application is registered under the Application type and additionally
                    // mapped as Context, so both types resolve to the same holder; any other
                    // context is registered only as Context.
                    if (context2 instanceof Application) {
                        ContextFactory contextFactory = new ContextFactory(context2, 0);
                        ModelClass kotlinClass = ClassRefs.kotlinClass(Application.class);
                        SingleDefinition definition = new SingleDefinition(qualifier, kotlinClass, contextFactory);
                        SingleInstanceHolder singleInstanceHolder = new SingleInstanceHolder(definition);
                        module.register(singleInstanceHolder);
                        ModelClass kotlinClass2 = ClassRefs.kotlinClass(Context.class);
                        // Adding Context as a secondary type lets the definition also be
                        // recognised under Context, alongside the explicit mapping below.
                        definition.secondaryTypes.add(kotlinClass2);
                        // The key joins the qualified name of Context, two colons and the
                        // qualifier's string form, and must match the key format lookups use.
                        String mapping = TypeNames.qualifiedName(kotlinClass2) + "::" + qualifier;
                        Intrinsics.checkNotNullParameter(mapping, "mapping");
                        module.mappings.put(mapping, singleInstanceHolder);
                    } else {
                        // A non-Application context gets a factory built with 1 instead of 0 and
                        // no extra mapping.
                        ContextFactory contextFactory2 = new ContextFactory(context2, 1);
                        ModelClass kotlinClass3 = ClassRefs.kotlinClass(Context.class);
                        SingleDefinition provider = new SingleDefinition(qualifier, kotlinClass3, contextFactory2);
                        module.register(new SingleInstanceHolder(provider));
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Third dispatch on kind; it forwards case 28 to its helper.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
        // kind 28: waits on ValueSelectSheet (selectValue below)
                case 28:
                    return selectValue(obj);
        }
    }


    // kind 28's helper:
    private Object selectValue(Object obj) {
        // The target is the value sheet, and the argument must be a Long; any other type fails the
        // cast.
        ValueSelectSheet sheet = (ValueSelectSheet) this.target;
        Long value = (Long) obj;
        // The value reaches onSelected before the sheet behavior is touched, so the consumer
        // receives it even when sheetBehavior is null.
        sheet.onSelected.invoke(value);
        BottomSheetBehavior behavior = sheet.sheetBehavior;
        if (behavior != null) {
            behavior.P(5);
        }
        return Unit.INSTANCE;
    }

}
