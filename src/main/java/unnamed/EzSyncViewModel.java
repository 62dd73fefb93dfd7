package unnamed;

import android.app.Application;
import android.content.pm.ResolveInfo;

import com.velveza.aidata.plus.ezsync.data.EzSyncFile;

import java.util.ArrayList;
import java.util.List;

public class EzSyncViewModel extends ViewModelBase {
    public final fo5 listHolder = Lazies.create(new ProviderFactory(11));
    public final FileRepository listFlow = (FileRepository) listHolder.getValue();
    public final fo5 selectionHolder = Lazies.create(new ProviderFactory(13));
    public final FileRepository selectionFlow = (FileRepository) selectionHolder.getValue();
    public final fo5 progressHolder = Lazies.create(new ProviderFactory(15));

    public final FileRepository progressFlow = (FileRepository) progressHolder.getValue();
    public final fo5 errorHolder = Lazies.create(new ProviderFactory(16));
    public final FileRepository errorFlow = (FileRepository) errorHolder.getValue();
    public final fo5 loadingHolder = Lazies.create(new ProviderFactory(17));
    public final FileRepository loadingFlow = (FileRepository) loadingHolder.getValue();
    public final fo5 emptyHolder = Lazies.create(new ProviderFactory(18));
    public final FileRepository emptyFlow = (FileRepository) emptyHolder.getValue();

    public final fo5 searchHolder = Lazies.create(new ProviderFactory(19));
    public final FileRepository searchFlow = (FileRepository) searchHolder.getValue();
    public final fo5 sortHolder = Lazies.create(new ProviderFactory(20));
    public final FileRepository sortFlow = (FileRepository) sortHolder.getValue();
    public final fo5 filterHolder = Lazies.create(new ProviderFactory(21));
    public final FileRepository filterFlow = (FileRepository) filterHolder.getValue();

    public final fo5 selectedHolder = Lazies.create(new ProviderFactory(23));
    public final FileRepository selectedFlow = (FileRepository) selectedHolder.getValue();
    public final fo5 pathHolder = Lazies.create(new ProviderFactory(22));
    public final FileRepository pathFlow = (FileRepository) pathHolder.getValue();
    public final fo5 menuHolder = Lazies.create(new ProviderFactory(24));
    public final FileRepository menuFlow = (FileRepository) menuHolder.getValue();
    public final fo5 dialogHolder = Lazies.create(new ProviderFactory(25));
    public final FileRepository dialogFlow = (FileRepository) dialogHolder.getValue();

    public final fo5 uploadHolder = Lazies.create(new ProviderFactory(26));
    public final FileRepository uploadFlow = (FileRepository) uploadHolder.getValue();
    public final fo5 downloadHolder = Lazies.create(new ProviderFactory(27));
    public final FileRepository downloadFlow = (FileRepository) downloadHolder.getValue();
    public final fo5 deleteHolder = Lazies.create(new ProviderFactory(28));
    public final FileRepository deleteFlow = (FileRepository) deleteHolder.getValue();
    public final fo5 renameHolder = Lazies.create(new ProviderFactory(29));
    public final FileRepository renameFlow = (FileRepository) renameHolder.getValue();

    public final fo5 connectionHolder = Lazies.create(new FlowProviderFactory(0));
    public final FileRepository connectionFlow = (FileRepository) connectionHolder.getValue();
    public final fo5 transferHolder = Lazies.create(new FlowProviderFactory(1));
    public final FileRepository transferFlow = (FileRepository) transferHolder.getValue();

    public final fo5 clipboardHolder = Lazies.create(new ProviderFactory(12));
    public final FileRepository clipboardFlow = (FileRepository) clipboardHolder.getValue();

    public final fo5 permissionHolder = Lazies.create(new ProviderFactory(14));
    public final FileRepository permissionFlow = (FileRepository) permissionHolder.getValue();

    public ch5 syncJob;
    public ch5 runningJob;
    public ResolveInfo targetAppInfo;
    public ch5 shareJob;
    public ch5 copyJob;
    public boolean isBusy;
    public String viewMode = "1";
    public Integer priority;

    public EzSyncViewModel(Application application) {
        super(application);
    }

    /**
     * Bit 2 of the mask means the caller left flag at its default, so it is forced to false; the
     * job is kept in syncJob so it can be cancelled later.
     */
    public static void syncFile(EzSyncViewModel ezSyncViewModel, EzSyncFile file, boolean flag, int i) {
        // bit 2 of the mask means the flag was left at its default
        if ((i & 2) != 0) {
            flag = false;
        }
        ezSyncViewModel.getClass();
        LaunchScope scope = ViewModelScopes.of(ezSyncViewModel);
        DispatcherType dispatcher = CoroutineDispatchers.ioDispatcher;
        // The launched task is built on the main dispatcher; the trailing 2 is a default mask for
        // the skipped start argument.
        ezSyncViewModel.syncJob = CoroutineBuildersKt.launch(scope, MainDispatcher.INSTANCE, null, new LoginSyncContinuation(ezSyncViewModel, file, flag, null, 0), 2);
    }

    public static void downloadAll(EzSyncViewModel ezSyncViewModel, List fileList) {
        // The target folder comes from the saved settings at call time, so later changes to the
        // setting apply to the next download.
        String downloadPath = SettingsHolder.instance.get(ezSyncViewModel.getAppContext()).getDownloadPath();
        ezSyncViewModel.downloadFiles(downloadPath, fileList);
    }

    public static void shareFiles(EzSyncViewModel ezSyncViewModel, List files, ResolveInfo appInfo) {
        ezSyncViewModel.getClass();
        ni2.f(files, "fileList");
        ni2.f(appInfo, "targetAppInfo");
        // Stored before launching so the running task can read the chosen target app.
        ezSyncViewModel.targetAppInfo = appInfo;
        LaunchScope scope = ViewModelScopes.of(ezSyncViewModel);
        DispatcherType dispatcher = CoroutineDispatchers.ioDispatcher;
        ezSyncViewModel.shareJob = CoroutineBuildersKt.launch(scope, MainDispatcher.INSTANCE, null, new AccountLoadCoroutine(1, ezSyncViewModel, files, null), 2);
    }

    public final void createFolder(String name) {
        ni2.f(name, "name");

        // viewMode is used as the parent path; nothing is created while it is null, and its
        // initial value is "1".
        String path = this.viewMode;
        if (path != null) {
            LaunchScope scope = ViewModelScopes.of(this);
            DispatcherType dispatcher = CoroutineDispatchers.ioDispatcher;
            CoroutineBuildersKt.launch(scope, MainDispatcher.INSTANCE, null, new ValueFilter(this, path, name, null, 7), 2);
        }
    }

    public final void downloadFiles(String downloadPath, List fileList) {
        ni2.f(fileList, "fileList");
        ni2.f(downloadPath, "downloadPath");
        LaunchScope scope = ViewModelScopes.of(this);
        DispatcherType dispatcher = CoroutineDispatchers.ioDispatcher;
        CoroutineBuildersKt.launch(scope, MainDispatcher.INSTANCE, null, new ValueFilter(this, fileList, downloadPath, null, 8), 2);
    }

    /**
     * i is passed straight into GroupCoroutine, which decides what the move does with it.
     */
    public final void moveFiles(int i, String targetPath, List fileList) {
        ni2.f(fileList, "fileList");

        LaunchScope scope = ViewModelScopes.of(this);
        DispatcherType dispatcher = CoroutineDispatchers.ioDispatcher;
        CoroutineBuildersKt.launch(scope, MainDispatcher.INSTANCE, null, new GroupCoroutine(i, this, fileList, targetPath, null), 2);
    }

    public final void transferFile(int i, EzSyncFile ezSyncFile, String path) {
        LaunchScope scope = ViewModelScopes.of(this);
        DispatcherType defaultDispatcher = CoroutineDispatchers.ioDispatcher;
        CoroutineBuildersKt.launch(scope, MainDispatcher.INSTANCE, null, new TransferTaskCoroutine(i, this, ezSyncFile, path, null, 0), 2);
    }

    public final void transferFiles(int i, String path, List fileList) {
        ni2.f(fileList, "fileList");
        LaunchScope scope = ViewModelScopes.of(this);
        DispatcherType defaultDispatcher = CoroutineDispatchers.ioDispatcher;
        CoroutineBuildersKt.launch(scope, MainDispatcher.INSTANCE, null, new TransferTaskCoroutine(i, this, fileList, path, null, 1), 2);
    }

    public final void renameFile(EzSyncFile file, String newName) {
        ni2.f(newName, "newName");
        LaunchScope scope = ViewModelScopes.of(this);
        DispatcherType dispatcher = CoroutineDispatchers.ioDispatcher;
        CoroutineBuildersKt.launch(scope, MainDispatcher.INSTANCE, null, new ValueFilter(file, newName, this, null, 9), 2);
    }

    /**
     * Only mode 1 maps to "replace"; every other value, including 0 and negatives, maps to "none".
     */
    public final void applyOverwritePolicy(int overwriteMode, ArrayList files) {
        String fsOverwriteMode;
        if (overwriteMode == 1) {
            fsOverwriteMode = "replace";
        } else {
            fsOverwriteMode = "none";
        }
        LaunchScope scope = ViewModelScopes.of(this);
        DispatcherType defaultDispatcher = CoroutineDispatchers.ioDispatcher;
        CoroutineBuildersKt.launch(scope, MainDispatcher.INSTANCE, null, new ValueFilter(this, files, fsOverwriteMode, null, 10), 2);
    }

    /**
     * Nothing starts while priority is null; otherwise its value is handed to the job and the job
     * is kept in runningJob.
     */
    public final void startTimedJob(long startPosition) {
        Integer prio = this.priority;
        if (prio != null) {
            int performAction = prio.intValue();
            LaunchScope scope = ViewModelScopes.of(this);
            DispatcherType defaultDispatcher = CoroutineDispatchers.ioDispatcher;
            this.runningJob = CoroutineBuildersKt.launch(scope, MainDispatcher.INSTANCE, null, new TimedJobCoroutine(startPosition, this, performAction, null), 2);
        }
    }
}
