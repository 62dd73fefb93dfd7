/*
 * Holds a file browser's state as MutableLiveData channels and starts file operations as
 * coroutines. Each channel comes from a Lazy built by FlowProviderFactory with its own number, and
 * the next field's initialiser calls getValue, so every channel exists once construction ends. The
 * public methods check their arguments, then launch a task object on the IO dispatcher in the view
 * model's scope, passing 2 as the default mask, and each task receives this view model. Some
 * launches keep their job in a field (syncJob, shareJob, runningJob) so later calls can see or
 * cancel it.
 */
package unnamed;

import android.app.Application;
import android.content.pm.ResolveInfo;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.velveza.aidata.plus.ezsync.data.EzSyncFile;

import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;

public class EzSyncViewModel extends AndroidViewModel {
    /**
     * The factory number is what tells the holders apart, and the numbers are not in field order
     * (connection 0, transfer 1, path 22, selected 23), so find a channel by its number rather
     * than its position.
     */
    public final Lazy listHolder = Lazies.create(new FlowProviderFactory(11));
    /**
     * getValue forces the Lazy while the object is built, and the cast assumes provider 11 yields
     * a MutableLiveData; any other type fails with ClassCastException here.
     */
    public final MutableLiveData<Object> listFlow = (MutableLiveData<Object>) listHolder.getValue();
    public final Lazy selectionHolder = Lazies.create(new FlowProviderFactory(13));
    public final MutableLiveData<Object> selectionFlow = (MutableLiveData<Object>) selectionHolder.getValue();
    public final Lazy progressHolder = Lazies.create(new FlowProviderFactory(15));

    public final MutableLiveData<Object> progressFlow = (MutableLiveData<Object>) progressHolder.getValue();
    public final Lazy errorHolder = Lazies.create(new FlowProviderFactory(16));
    public final MutableLiveData<Object> errorFlow = (MutableLiveData<Object>) errorHolder.getValue();
    public final Lazy loadingHolder = Lazies.create(new FlowProviderFactory(17));
    public final MutableLiveData<Object> loadingFlow = (MutableLiveData<Object>) loadingHolder.getValue();
    public final Lazy emptyHolder = Lazies.create(new FlowProviderFactory(18));
    public final MutableLiveData<Object> emptyFlow = (MutableLiveData<Object>) emptyHolder.getValue();

    public final Lazy searchHolder = Lazies.create(new FlowProviderFactory(19));
    public final MutableLiveData<Object> searchFlow = (MutableLiveData<Object>) searchHolder.getValue();
    public final Lazy sortHolder = Lazies.create(new FlowProviderFactory(20));
    public final MutableLiveData<Object> sortFlow = (MutableLiveData<Object>) sortHolder.getValue();
    public final Lazy filterHolder = Lazies.create(new FlowProviderFactory(21));
    public final MutableLiveData<Object> filterFlow = (MutableLiveData<Object>) filterHolder.getValue();

    public final Lazy selectedHolder = Lazies.create(new FlowProviderFactory(23));
    public final MutableLiveData<Object> selectedFlow = (MutableLiveData<Object>) selectedHolder.getValue();
    public final Lazy pathHolder = Lazies.create(new FlowProviderFactory(22));
    public final MutableLiveData<Object> pathFlow = (MutableLiveData<Object>) pathHolder.getValue();
    public final Lazy menuHolder = Lazies.create(new FlowProviderFactory(24));
    public final MutableLiveData<Object> menuFlow = (MutableLiveData<Object>) menuHolder.getValue();
    public final Lazy dialogHolder = Lazies.create(new FlowProviderFactory(25));
    public final MutableLiveData<Object> dialogFlow = (MutableLiveData<Object>) dialogHolder.getValue();

    public final Lazy uploadHolder = Lazies.create(new FlowProviderFactory(26));
    public final MutableLiveData<Object> uploadFlow = (MutableLiveData<Object>) uploadHolder.getValue();
    public final Lazy downloadHolder = Lazies.create(new FlowProviderFactory(27));
    public final MutableLiveData<Object> downloadFlow = (MutableLiveData<Object>) downloadHolder.getValue();
    public final Lazy deleteHolder = Lazies.create(new FlowProviderFactory(28));
    public final MutableLiveData<Object> deleteFlow = (MutableLiveData<Object>) deleteHolder.getValue();
    public final Lazy renameHolder = Lazies.create(new FlowProviderFactory(29));
    public final MutableLiveData<Object> renameFlow = (MutableLiveData<Object>) renameHolder.getValue();

    public final Lazy connectionHolder = Lazies.create(new FlowProviderFactory(0));
    public final MutableLiveData<Object> connectionFlow = (MutableLiveData<Object>) connectionHolder.getValue();
    public final Lazy transferHolder = Lazies.create(new FlowProviderFactory(1));
    public final MutableLiveData<Object> transferFlow = (MutableLiveData<Object>) transferHolder.getValue();

    public final Lazy clipboardHolder = Lazies.create(new FlowProviderFactory(12));
    public final MutableLiveData<Object> clipboardFlow = (MutableLiveData<Object>) clipboardHolder.getValue();

    public final Lazy permissionHolder = Lazies.create(new FlowProviderFactory(14));
    public final MutableLiveData<Object> permissionFlow = (MutableLiveData<Object>) permissionHolder.getValue();

    /**
     * Last job started by syncFile; a new call replaces it without cancelling the earlier one.
     */
    public LaunchedCoroutineJob syncJob;
    /** The last syncFile's flag: a tap's file opens at once (selectedFlow), open with's goes to pathFlow. */
    public boolean openOnTap;
    /**
     * Job from startTimedJob; cancelEmptyRecycleBin cancels it before launching its own task, and
     * the field is not cleared afterwards.
     */
    public LaunchedCoroutineJob runningJob;
    /**
     * Set in shareFiles before the share task is launched, so it is already in place when that
     * task starts.
     */
    public ResolveInfo targetAppInfo;
    public LaunchedCoroutineJob shareJob;
    public LaunchedCoroutineJob copyJob;
    public LaunchedCoroutineJob loadJob;
    public boolean isBusy;
    /**
     * Starts as "1" and is the path createFolder hands to its task; if it is null, createFolder
     * launches nothing.
     */
    public String viewMode = "1";
    /**
     * Null until assigned elsewhere; startTimedJob starts only when this is non-null and passes
     * its int value to the job.
     */
    public Integer priority;

    public EzSyncViewModel(Application application) {
        super(application);
    }

    public final Application getAppContext() {
        return getApplication();
    }

    /**
     * The file at position of the files the full screen viewer shows (EzSyncFileCache.files), or
     * null outside the list.
     */
    public static EzSyncFile getFileAt(int position) {
        // The shared static list is read on each call, so the answer follows whatever list is
        // stored now; e.g. with three files, positions 0 to 2 return a file and -1 or 3 return
        // null.
        ArrayList files = EzSyncFileCache.files;
        if (files == null || position < 0 || position >= files.size()) {
            return null;
        }
        return (EzSyncFile) files.get(position);
    }

    /**
     * Bit 2 of the mask means the caller left flag at its default, so it is forced to false; the
     * job is kept in syncJob so it can be cancelled later. The flag (true for a tap, false for open
     * with) tells FetchTask 3's result which channel it takes (openOnTap, read by MainUpdateTask 20).
     */
    public static void syncFile(EzSyncViewModel ezSyncViewModel, EzSyncFile file, boolean flag, int i) {
        // bit 2 of the mask means the flag was left at its default
        if ((i & 2) != 0) {
            flag = false;
        }
        // getClass() throws NullPointerException on a null view model before the scope lookup or
        // any field change.
        ezSyncViewModel.getClass();
        ViewModelScope scope = ViewModelScopes.of(ezSyncViewModel);
        DispatcherType dispatcher = CoroutineDispatchers.ioDispatcher;
        // The task runs on the IO dispatcher and hands its result to the main thread; the trailing
        // 2 is a default mask for the skipped start argument.
        ezSyncViewModel.openOnTap = flag;
        // openOnTap is written before the launch, so the task's result handler sees this call's
        // flag.
        ezSyncViewModel.syncJob = CoroutineBuildersKt.launch(scope, dispatcher, null, new FetchTask(ezSyncViewModel, file, null, 3), 2);
    }

    public static void downloadAll(EzSyncViewModel ezSyncViewModel, List fileList) {
        // The directory comes from the settings singleton for the application context; the work is
        // then the same as calling downloadFiles with that path.
        String downloadPath = SettingsHolder.Companion.getInstance(ezSyncViewModel.getAppContext()).getDownloadDirectory();
        ezSyncViewModel.downloadFiles(downloadPath, fileList);
    }

    public static void shareFiles(EzSyncViewModel ezSyncViewModel, List files, ResolveInfo appInfo) {
        ezSyncViewModel.getClass();
        // Both checks throw before targetAppInfo changes, so a null list or app leaves the
        // previous choice in place.
        Intrinsics.checkNotNullParameter(files, "fileList");
        Intrinsics.checkNotNullParameter(appInfo, "targetAppInfo");
        ezSyncViewModel.targetAppInfo = appInfo;
        ViewModelScope scope = ViewModelScopes.of(ezSyncViewModel);
        DispatcherType dispatcher = CoroutineDispatchers.ioDispatcher;
        // AccountLoadCoroutine is also used by deleteFiles; the leading 1 here and 0 there
        // separate the two uses.
        ezSyncViewModel.shareJob = CoroutineBuildersKt.launch(scope, dispatcher, null, new AccountLoadCoroutine(1, ezSyncViewModel, files, null), 2);
    }

    public final void onUploadTasksFailed(Object error) {
        // Failures go to sortFlow, not uploadFlow; LiveData.setValue must be called on the main
        // thread.
        sortFlow.setValue(error);
    }

    public final void createFolder(String name) {
        Intrinsics.checkNotNullParameter(name, "name");

        // viewMode is read once into a local, so the path stays fixed for this launch even if the
        // field changes afterwards.
        String path = this.viewMode;
        if (path != null) {
            ViewModelScope scope = ViewModelScopes.of(this);
            DispatcherType dispatcher = CoroutineDispatchers.ioDispatcher;
            CoroutineBuildersKt.launch(scope, dispatcher, null, new ValueFilter(this, path, name, null, 7), 2);
        }
    }

    /**
     * Deletes the files (into the recycle bin when the NAS keeps one); the removed list reaches
     * the screen on emptyFlow.
     */
    public final void deleteFiles(List fileList) {
        Intrinsics.checkNotNullParameter(fileList, "fileList");
        // The job is not stored, so unlike syncFile's there is no field through which to cancel
        // it.
        CoroutineBuildersKt.launch(ViewModelScopes.of(this), CoroutineDispatchers.ioDispatcher, null, new AccountLoadCoroutine(0, this, fileList, null), 2);
    }

    /**
     * Stops the recycle bin emptying whose task id priority holds; the answer reaches uploadFlow.
     */
    public final void cancelEmptyRecycleBin() {
        CoroutineJob job = this.runningJob;
        if (job != null) {
            // The cancelled handle stays in runningJob.
            job.cancel(null);
        }
        // Mode 13 of EzSyncViewModelCoroutine takes no files or path; exportFiles uses mode 14 of
        // the same class.
        CoroutineBuildersKt.launch(ViewModelScopes.of(this), CoroutineDispatchers.ioDispatcher, null, new EzSyncViewModelCoroutine(13, this, null, null, false), 2);
    }

    /**
     * Copies EzSync files to the share folder path (mode 1 overwrites same names); the copy task's
     * id reaches deleteFlow, whose handler polls it.
     */
    public final void exportFiles(int mode, String path, ArrayList fileList) {
        // mode == 1 becomes the boolean argument: mode 1 gives true, while 0 or 2 give false.
        CoroutineBuildersKt.launch(ViewModelScopes.of(this), CoroutineDispatchers.ioDispatcher, null, new EzSyncViewModelCoroutine(14, this, fileList, path, mode == 1), 2);
    }

    public final void downloadFiles(String downloadPath, List fileList) {
        Intrinsics.checkNotNullParameter(fileList, "fileList");
        Intrinsics.checkNotNullParameter(downloadPath, "downloadPath");
        ViewModelScope scope = ViewModelScopes.of(this);
        DispatcherType dispatcher = CoroutineDispatchers.ioDispatcher;
        // ValueFilter's last number differs per caller: 7 for createFolder, 8 here, 9 for
        // renameFile and 10 for applyOverwritePolicy.
        CoroutineBuildersKt.launch(scope, dispatcher, null, new ValueFilter(this, fileList, downloadPath, null, 8), 2);
    }

    public final void moveFiles(int i, String targetPath, List fileList) {
        Intrinsics.checkNotNullParameter(fileList, "fileList");

        ViewModelScope scope = ViewModelScopes.of(this);
        DispatcherType dispatcher = CoroutineDispatchers.ioDispatcher;
        // i goes unchanged to GroupCoroutine; only fileList is null-checked before the launch.
        CoroutineBuildersKt.launch(scope, dispatcher, null, new GroupCoroutine(i, this, fileList, targetPath, null), 2);
    }

    public final void transferFile(int i, EzSyncFile ezSyncFile, String path) {
        ViewModelScope scope = ViewModelScopes.of(this);
        DispatcherType defaultDispatcher = CoroutineDispatchers.ioDispatcher;
        // TransferTaskCoroutine's last argument is 0 for a single file here and 1 for the list in
        // transferFiles.
        CoroutineBuildersKt.launch(scope, defaultDispatcher, null, new TransferTaskCoroutine(i, this, ezSyncFile, path, null, 0), 2);
    }

    public final void transferFiles(int i, String path, List fileList) {
        Intrinsics.checkNotNullParameter(fileList, "fileList");
        ViewModelScope scope = ViewModelScopes.of(this);
        DispatcherType defaultDispatcher = CoroutineDispatchers.ioDispatcher;
        CoroutineBuildersKt.launch(scope, defaultDispatcher, null, new TransferTaskCoroutine(i, this, fileList, path, null, 1), 2);
    }

    public final void renameFile(EzSyncFile file, String newName) {
        Intrinsics.checkNotNullParameter(newName, "newName");
        ViewModelScope scope = ViewModelScopes.of(this);
        DispatcherType dispatcher = CoroutineDispatchers.ioDispatcher;
        // For a rename the view model is the third argument, after the file and the new name.
        CoroutineBuildersKt.launch(scope, dispatcher, null, new ValueFilter(file, newName, this, null, 9), 2);
    }

    public final void applyOverwritePolicy(int overwriteMode, ArrayList files) {
        String fsOverwriteMode;
        // Only 1 maps to "replace"; any other value, e.g. 0 or 2, becomes "none".
        if (overwriteMode == 1) {
            fsOverwriteMode = "replace";
        } else {
            fsOverwriteMode = "none";
        }
        ViewModelScope scope = ViewModelScopes.of(this);
        DispatcherType defaultDispatcher = CoroutineDispatchers.ioDispatcher;
        CoroutineBuildersKt.launch(scope, defaultDispatcher, null, new ValueFilter(this, files, fsOverwriteMode, null, 10), 2);
    }

    public final void startTimedJob(long startPosition) {
        Integer prio = this.priority;
        if (prio != null) {
            int performAction = prio.intValue();
            ViewModelScope scope = ViewModelScopes.of(this);
            DispatcherType defaultDispatcher = CoroutineDispatchers.ioDispatcher;
            // The new job replaces runningJob without cancelling a previous one, so
            // cancelEmptyRecycleBin reaches only the latest.
            this.runningJob = CoroutineBuildersKt.launch(scope, defaultDispatcher, null, new TimedJobCoroutine(startPosition, this, performAction, null), 2);
        }
    }
}
