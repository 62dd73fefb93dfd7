/*
 * Cases of DeviceLoginMapper waiting for their host classes to come into the build; each goes back
 * into DeviceLoginMapper's switch when its host comes in. Moved verbatim (invokeSuspend was v,
 * create was s; t27.c is ResultKt.throwOnFailure, e16.a is Unit.INSTANCE); not built (stays out).
 * 13, 16 and 19 are back. Still waiting: 0 (ValueState, ThemeUtils...), 2/3 (FileRequest, BackupTask,
 * Store), 4/7/20-22 (MutableValue), 5 (FileSelection), 6 (BaseSearchActivity's query/prepareSearch/
 * search, which the built BaseSearchActivity lacks; its caller would be the search record row's
 * SearchRecordTask, which exists nowhere), 8 (ShareFolderBaseViewModel.getErrorData, which
 * the built class lacks; nothing constructs 8), 9 (JobHandle), 10 (TextSource), 11 (SettingsStore),
 * 12 (TypedPayload, out), 14 (DownloadCallback, and DownloadTaskManager's paused/currentIndex/
 * start(Context) of another version of the queue: the built queue restarts through the written
 * DownloadCoroutine 14), 15 (DatabaseBuilder), 17 (throws the checked
 * VelvezaConnectionException: needs v()'s try/rethrow, which the built invokeSuspend does not
 * have), 18 (AppPreferences), 23/24 (ErrorRepository), 27/28 (Holder2, PendingTask, QueuedTask):
 * not in the tree unless noted.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import android.content.Context;
import android.widget.EditText;
import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.room.Room;
import com.velveza.aidata.plus.ezsync.data.DeviceInformation;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.ezsync.data.EzSyncSettings;
import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;
import com.velveza.aidata.plus.ezsync.search.EzSyncSearchActivity;
import com.velveza.aidata.plus.search.BaseSearchActivity;
import com.velveza.aidata.plus.search.database.RecordEntity;
import com.velveza.connection.kt.VelvezaConnectionException;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.ui.kt.EditServerActivity;
import com.google.android.material.appbar.AppBarLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import org.json.JSONObject;

/**
 * Holds the other kinds of the same resumable step. In s, each kind casts state and owner to its
 * own types and builds a new DeviceLoginMapper with the continuation and its kind number. In v,
 * those two fields are read back and that kind's work runs.
 */
final class DeviceLoginMapperPendingCases {
    /**
     * v switches on this.kind, and most kinds return unit after their work. Kind 10 returns the
     * text it read, 12 a boolean, 17 the parsed settings and 18 the parsed device information. The
     * checked exceptions that 17 and 18 throw leave through the catch and rethrow.
     */
    public final Object v(Object result) {
        try {
            int i = this.kind;
            String password = null;
            int count = 0;
            e16 unit = e16.a;
            Object owner = this.owner;
            Object state = this.state;
            switch (i) {
                case 0: {
                    t27.c(result);
                    // In kind 0, state is the activity and owner the value holder; the theme
                    // helper receives the holder's current value twice.
                    ComponentActivity componentActivity = (ComponentActivity) state;
                    ValueState valueState = (ValueState) owner;
                    StyleAttrs styleAttrs = Theme.attrs;
                    ThemeUtils.apply(componentActivity, (ThemeState) valueState.getValue(), (ThemeState) valueState.getValue());
                    return unit;
                }
                case 2:
                    t27.c(result);
                    ((BackupTask) this.state).onRequest(((FileRequest) owner).payload);
                    return unit;
                case 3: {
                    t27.c(result);
                    // Kind 3 gives the same payload to every callback in the store, in iteration
                    // order. An element that is not a CameraCaptureSessionControl throws
                    // ClassCastException midway, after the earlier callbacks already got the
                    // payload.
                    Iterator it = ((Store) this.state).callbacks.iterator();
                    ni2.e(it, "iterator(...)");
                    while (it.hasNext()) {
                        Object next = it.next();
                        ((CameraCaptureSessionControl) next).onRequest(((FileRequest) owner).payload);
                    }
                    return unit;
                }
                case 4:
                    t27.c(result);
                    ((MutableValue) ((FileListViewModel) this.state).actionResults.getValue()).setValue((ActionResult) owner);
                    return unit;
                case 5: {
                    t27.c(result);
                    FileSelection multiFileSelectionTracker = (FileSelection) this.state;
                    // Kind 5 copies owner's list, so later changes to the caller's list do not
                    // reach the selection. refresh runs after the assignment so it sees the new
                    // items.
                    multiFileSelectionTracker.items = new ArrayList<>((List) owner);
                    multiFileSelectionTracker.refresh();
                    return unit;
                }
                case 6: {
                    t27.c(result);
                    BaseSearchActivity baseSearchActivity = (BaseSearchActivity) this.state;
                    RecordEntity recordEntity = (RecordEntity) owner;
                    // In kind 6, query is set first because the text field, prepareSearch and
                    // search all use the record's keyword through it.
                    baseSearchActivity.query = recordEntity.keyword;
                    ((EditText) baseSearchActivity.getBinding().searchInput).setText(baseSearchActivity.query);
                    baseSearchActivity.prepareSearch();
                    baseSearchActivity.search(baseSearchActivity.query);
                    return unit;
                }
                case 7:
                    t27.c(result);
                    ((MutableValue) ((ShareFolderBaseViewModel) this.state).successData.getValue()).setValue((ActionSuccess) owner);
                    return unit;
                case 8: {
                    t27.c(result);
                    ErrorResult2 fileError = (ErrorResult2) owner;
                    ((ShareFolderBaseViewModel) this.state).getErrorData().setValue(new ErrorResult2(fileError.code, fileError.message));
                    return unit;
                }
                case 9: {
                    t27.c(result);
                    JobHandle job = (JobHandle) this.state;
                    // In kind 9, both the job and the completion may be null. The job is cancelled
                    // before the completion is finished with null, so the waiter resumes only
                    // after the cancel call.
                    if (job!=null){
                        job.cancel();
                    }
                    Completion cont = (Completion) owner;
                    if (cont != null){
                        cont.complete(null);
                    }
                    return unit;
                }
                case 10:
                    t27.c(result);
                    // Kind 10 returns what the text source reads for the key in owner, instead of
                    // unit.
                    return ((TextSource) this.state).read((String) owner);
                case 11: {
                    t27.c(result);
                    SettingsStore leastRecentlyUsedCache = ((Holder) this.state).store;
                    ArrayList list = (ArrayList) owner;
                    // In kind 11, getClass works as a null check: a null store throws
                    // NullPointerException here before update runs.
                    leastRecentlyUsedCache.getClass();
                    // The store is updated with a null first argument and owner's list.
                    leastRecentlyUsedCache.update(null, list);
                    return unit;
                }
                case 12: {
                    t27.c(result);
                    RetryOutcome retryContext = (RetryOutcome) this.state;
                    // Kind 12 returns true only when state is a TypedPayload whose value is at
                    // most owner's value. State 3 against owner 5 gives true, 5 against 3 gives
                    // false, and a state of any other type gives false. state comes from s's value
                    // argument.
                    return retryContext instanceof TypedPayload && ((TypedPayload) retryContext).value <= ((TypedPayload) (RetryOutcome) owner).value;
                }
                case 14: {
                    t27.c(result);
                    DownloadCallback callback = DownloadTaskManager.callback;
                    // Kind 14 does nothing unless a download callback is registered. When the
                    // manager is already running, a second call leaves it alone. Otherwise running
                    // is set, paused is cleared and currentIndex goes to -1 before start, so the
                    // queue begins from its first entry.
                    if (callback != null) {
                        DownloadTaskManager downloadTaskManager = (DownloadTaskManager) this.state;
                        Context context = (Context) owner;
                        DownloadTaskManager.callback = callback;
                        if (!downloadTaskManager.running) {
                            downloadTaskManager.running = true;
                            downloadTaskManager.paused = false;
                            downloadTaskManager.currentIndex = -1;
                            Context applicationContext = context.getApplicationContext();
                            ni2.e(applicationContext, "getApplicationContext(...)");
                            // The manager starts with the application context taken from owner,
                            // not owner itself.
                            downloadTaskManager.start(applicationContext);
                        }
                    }
                    return unit;
                }
                case 15: {
                    t27.c(result);
                    NasLoginInfoEntity nasLoginInfoEntity = (NasLoginInfoEntity) state;
                    EditServerActivity activity = (EditServerActivity) owner;
                    LoginDatabaseKt loginDatabaseKt = LoginDatabaseKt.instance;
                    // Kind 15 builds the login database only when the shared instance is null,
                    // then stores it in LoginDatabaseKt.instance for later calls. The build allows
                    // main-thread queries and adds the three migrations in order.
                    if (loginDatabaseKt == null) {
                        Context applicationContext = activity.getApplicationContext();
                        ni2.e(applicationContext, "getApplicationContext(...)");
                        DatabaseBuilder databaseBuilder = Room.databaseBuilder(applicationContext, LoginDatabaseKt.class, "velvezaNasLoginInfo.db");
                        databaseBuilder.allowMainThreadQueries = true;
                        databaseBuilder.addMigrations(LoginDatabaseKt.FIRST_MIGRATION, LoginDatabaseKt.SECOND_MIGRATION, LoginDatabaseKt.THIRD_MIGRATION);
                        LoginDatabaseKt loginDatabaseKt2 = (LoginDatabaseKt) databaseBuilder.build();
                        LoginDatabaseKt.instance = loginDatabaseKt2;
                        loginDatabaseKt = loginDatabaseKt2;
                    }
                    // The lookup is by host id and account. With no match, password stays null, so
                    // the entity's password is cleared rather than kept.
                    NasLoginInfoEntity nasLoginInfoEntity2 = loginDatabaseKt.loginDao().find(nasLoginInfoEntity.getHostId(), nasLoginInfoEntity.getAccount());
                    if (nasLoginInfoEntity2 != null) {
                        password = nasLoginInfoEntity2.getPassword();
                    }
                    nasLoginInfoEntity.setPassword(password);
                    int flags = EditServerActivity.DEFAULT_FLAGS;
                    // Description, port and HTTPS flag are copied from the activity's server view
                    // after the password, overwriting the entity's values.
                    nasLoginInfoEntity.setDescription(activity.getBinding().serverView.getMDescription());
                    nasLoginInfoEntity.setPort(activity.getBinding().serverView.getMPort());
                    nasLoginInfoEntity.setUseHttps(activity.getBinding().serverView.getMUseHttps());
                    return unit;
                }
                case 17: {
                    JSONObject jSONObject = (JSONObject) this.state;
                    Class<EzSyncSettings> settingsClass = EzSyncSettings.class;
                    // Kind 17 turns state's JSON text into settings, with a Gson built from
                    // result. A null parse throws the connection exception with code 9308.
                    EzSyncSettings settingsData = (EzSyncSettings) UrlBuilder.parse(settingsClass, UrlBuilder.createGson(result), jSONObject.toString());
                    if (settingsData == null) {
                        throw new VelvezaConnectionException(9308, "can not get settings!");
                    }
                    return settingsData;
                }
                case 18: {
                    JSONObject jSONObject2 = (JSONObject) this.state;
                    t27.c(result);
                    JSONObject optJSONObject = jSONObject2.optJSONObject("device_info");
                    // In kind 18, a missing device_info object throws the connection exception
                    // with code 9306.
                    if (optJSONObject == null) {
                        throw new VelvezaConnectionException(9306, "can not get device information!");
                    }
                    AppPreferences preferences = AppPreferences.Companion.getInstance(((EzSyncRemoteDataSource) owner).context);
                    String deviceInfoJson = optJSONObject.toString();
                    ni2.e(deviceInfoJson, "toString(...)");
                    // The device info JSON is saved to preferences before parsing, so it stays
                    // stored whatever the parse returns.
                    preferences.saveDeviceInfo(deviceInfoJson);
                    return UrlBuilder.parse(DeviceInformation.class, new com.google.gson.a(), optJSONObject.toString());
                }
                case 20:
                    t27.c(result);
                    ((MutableValue) ((FirmwareViewModel) this.state).resultData.getValue()).setValue((ActionResult) owner);
                    return unit;
                case 21:
                    t27.c(result);
                    ((MutableValue) ((ErrorRepository) this.state).stateData.getValue()).setValue((ActionSuccess) owner);
                    return unit;
                case 22:
                    t27.c(result);
                    ((MutableValue) ((ErrorRepository) this.state).stateData.getValue()).setValue((ErrorResult2) owner);
                    return unit;
                case 23: {
                    t27.c(result);
                    ErrorRepository el = (ErrorRepository) this.state;
                    EzSyncFile ezSyncFile = (EzSyncFile) owner;
                    nl0 viewModelScope = a96.a(el);
                    IoContext ioContext = t51.a;
                    // Kind 23 starts a FileSyncCoroutine for owner's file in the view model's
                    // scope on the main dispatcher. It returns unit at once, without waiting for
                    // the sync.
                    CoroutineLauncher.launch(viewModelScope, MainDispatcher.INSTANCE, null, new FileSyncCoroutine(el, ezSyncFile, null, 1), 2);
                    return unit;
                }
                case 24:
                    t27.c(result);
                    ((ErrorRepository) this.state).getFileData().setValue(new LoadSuccess((File) owner));
                    return unit;
                case 27:
                    t27.c(result);
                    ((PendingTask) this.state).execute();
                    ((Holder2) owner).refresh();
                    return unit;
                case 28:
                    t27.c(result);
                    ((QueuedTask) this.state).execute();
                    ((Holder2) owner).refresh();
                    return unit;
                // Every kind not listed, 1 among them, lands here and posts owner's list through
                // state's files.
                default:
                    t27.c(result);
                    ((MutableLiveData) this.state).files.setValue((List) owner);
                    return unit;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * In s, each case casts state and owner to the types its v case reads. A mismatch throws
     * ClassCastException here rather than later in v.
     */
    public final Continuation s(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                DeviceLoginMapper deviceLoginMapper = new DeviceLoginMapper((ComponentActivity) this.state, (ValueState) this.owner, continuation, 0);
                return deviceLoginMapper;
            }
            case 2: {
                DeviceLoginMapper deviceLoginMapper = new DeviceLoginMapper((BackupTask) this.state, (FileRequest) this.owner, continuation, 2);
                return deviceLoginMapper;
            }
            case 3: {
                DeviceLoginMapper deviceLoginMapper = new DeviceLoginMapper((Store) this.state, (FileRequest) this.owner, continuation, 3);
                return deviceLoginMapper;
            }
            case 4: {
                DeviceLoginMapper deviceLoginMapper = new DeviceLoginMapper((FileListViewModel) this.state, (ActionResult) this.owner, continuation, 4);
                return deviceLoginMapper;
            }
            case 5: {
                DeviceLoginMapper deviceLoginMapper = new DeviceLoginMapper((FileSelection) this.state, (List) this.owner, continuation, 5);
                return deviceLoginMapper;
            }
            case 6: {
                DeviceLoginMapper deviceLoginMapper = new DeviceLoginMapper((BaseSearchActivity) this.state, (RecordEntity) this.owner, continuation, 6);
                return deviceLoginMapper;
            }
            case 7: {
                DeviceLoginMapper deviceLoginMapper = new DeviceLoginMapper((ShareFolderBaseViewModel) this.state, (ActionSuccess) this.owner, continuation, 7);
                return deviceLoginMapper;
            }
            case 8: {
                DeviceLoginMapper deviceLoginMapper = new DeviceLoginMapper((ShareFolderBaseViewModel) this.state, (ErrorResult2) this.owner, continuation, 8);
                return deviceLoginMapper;
            }
            case 9: {
                DeviceLoginMapper deviceLoginMapper = new DeviceLoginMapper((JobHandle) this.state, (Completion) this.owner, continuation, 9);
                return deviceLoginMapper;
            }
            case 10: {
                DeviceLoginMapper deviceLoginMapper = new DeviceLoginMapper((TextSource) this.state, (String) this.owner, continuation, 10);
                return deviceLoginMapper;
            }
            case 11: {
                DeviceLoginMapper deviceLoginMapper = new DeviceLoginMapper((Holder) this.state, (ArrayList) this.owner, continuation, 11);
                return deviceLoginMapper;
            }
            case 12: {
                // Kinds 12, 17 and 18 use the constructor taking only the kind and owner, then set
                // state from value. v then reads value as state: the compared outcome for 12 and
                // the JSON object for 17 and 18.
                DeviceLoginMapper deviceLoginMapper = new DeviceLoginMapper(12, (RetryOutcome) this.owner, continuation);
                deviceLoginMapper.state = value;
                return deviceLoginMapper;
            }
            case 14: {
                DeviceLoginMapper deviceLoginMapper = new DeviceLoginMapper((DownloadTaskManager) this.state, (Context) this.owner, continuation, 14);
                return deviceLoginMapper;
            }
            case 15: {
                DeviceLoginMapper deviceLoginMapper = new DeviceLoginMapper((NasLoginInfoEntity) this.state, (EditServerActivity) this.owner, continuation, 15);
                return deviceLoginMapper;
            }
            case 17: {
                DeviceLoginMapper deviceLoginMapper = new DeviceLoginMapper(17, (EzSyncRepository) this.owner, continuation);
                deviceLoginMapper.state = value;
                return deviceLoginMapper;
            }
            case 18: {
                DeviceLoginMapper deviceLoginMapper = new DeviceLoginMapper(18, (EzSyncRemoteDataSource) this.owner, continuation);
                deviceLoginMapper.state = value;
                return deviceLoginMapper;
            }
            case 20: {
                DeviceLoginMapper deviceLoginMapper = new DeviceLoginMapper((FirmwareViewModel) this.state, (ActionResult) this.owner, continuation, 20);
                return deviceLoginMapper;
            }
            case 21: {
                DeviceLoginMapper deviceLoginMapper = new DeviceLoginMapper((ErrorRepository) this.state, (ActionSuccess) this.owner, continuation, 21);
                return deviceLoginMapper;
            }
            case 22: {
                DeviceLoginMapper deviceLoginMapper = new DeviceLoginMapper((ErrorRepository) this.state, (ErrorResult2) this.owner, continuation, 22);
                return deviceLoginMapper;
            }
            case 23: {
                DeviceLoginMapper deviceLoginMapper = new DeviceLoginMapper((ErrorRepository) this.state, (EzSyncFile) this.owner, continuation, 23);
                return deviceLoginMapper;
            }
            case 24: {
                DeviceLoginMapper deviceLoginMapper = new DeviceLoginMapper((ErrorRepository) this.state, (File) this.owner, continuation, 24);
                return deviceLoginMapper;
            }
            case 27: {
                DeviceLoginMapper deviceLoginMapper = new DeviceLoginMapper((PendingTask) this.state, (Holder2) this.owner, continuation, 27);
                return deviceLoginMapper;
            }
            case 28: {
                DeviceLoginMapper deviceLoginMapper = new DeviceLoginMapper((QueuedTask) this.state, (Holder2) this.owner, continuation, 28);
                return deviceLoginMapper;
            }
            default: {
                // The default always builds kind 29, whatever this.kind is, so any unlisted kind's
                // next run goes through v's default branch.
                DeviceLoginMapper deviceLoginMapper = new DeviceLoginMapper((MutableLiveData) this.state, (List) this.owner, continuation, 29);
                return deviceLoginMapper;
            }
        }
    }
}
