/*
 * Holds the state and the actions of a share folder browsing screen. Static permission helpers ask
 * PermissionChecker for numbered rights on a file, on its parent folder or on every file of a
 * list. Actions such as copy, move, delete, rename, compress, extract and upload each launch a
 * coroutine task on the IO dispatcher in a scope taken from this view model, and most batch
 * actions return at once on an empty list. The LiveData holders come from lazy RepositoryProducer
 * instances, and homePath with its two flows tracks the folder being shown; transferJob and
 * singleFileJob keep their jobs, and cancelTransfer stops only the former.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlinx.coroutines.CoroutineScope;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderCompressConfig;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderExtractConfig;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class ShareFolderBaseViewModel extends AndroidViewModel {
    /**
     * Job of the latest startSingleTransfer call; each call overwrites it without cancelling the
     * job already stored.
     */
    public LaunchedCoroutineJob singleFileJob;
    /**
     * Job of the latest startTransfer call with a non-empty list; an empty list leaves the earlier
     * job here, and cancelTransfer cancels it while active.
     */
    public LaunchedCoroutineJob transferJob;
    /**
     * Folder that createFolder creates into; it starts as "/home/" plus the user name and is
     * replaced by setHomePath, and while null createFolder does nothing.
     */
    public String homePath;
    /**
     * Emits each folder the tab opens (setHomePath); the tab refreshes its menus on each value.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow homePathFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    /**
     * Whether the folder the tab shows lies under a CIFS drive (set with the home path); the tab
     * refreshes its view mode when it turns true.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow<Boolean> isAlreadyWithinCifsDirectoryFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /**
     * Each holder is read from its lazy right in the field initialiser, so every lazy here is
     * forced when the view model is built rather than on first use.
     */
    public final Lazy sharedFolderLazy = Lazies.lazy(new RepositoryProducer(7));
    public final MutableLiveData sharedFolder = (MutableLiveData) sharedFolderLazy.getValue();
    public final Lazy folderLoadLazy = Lazies.lazy(new RepositoryProducer(9));
    public final MutableLiveData folderLoad = (MutableLiveData) folderLoadLazy.getValue();
    public final Lazy selectionLazy = Lazies.lazy(new RepositoryProducer(10));
    public final MutableLiveData selection = (MutableLiveData) selectionLazy.getValue();
    public final Lazy searchLazy = Lazies.lazy(new RepositoryProducer(11));
    public final MutableLiveData search = (MutableLiveData) searchLazy.getValue();
    public final Lazy sortLazy = Lazies.lazy(new RepositoryProducer(12));
    public final MutableLiveData sort = (MutableLiveData) sortLazy.getValue();
    public final Lazy filterLazy = Lazies.lazy(new RepositoryProducer(13));
    public final MutableLiveData filter = (MutableLiveData) filterLazy.getValue();
    public final Lazy errorLazy = Lazies.lazy(new RepositoryProducer(14));
    public final MutableLiveData error = (MutableLiveData) errorLazy.getValue();
    public final Lazy progressLazy = Lazies.lazy(new RepositoryProducer(15));
    public final MutableLiveData progress = (MutableLiveData) progressLazy.getValue();
    public final Lazy pathLazy = Lazies.lazy(new RepositoryProducer(16));
    public final MutableLiveData path = (MutableLiveData) pathLazy.getValue();
    public final Lazy errorFlowLazy = Lazies.lazy(new RepositoryProducer(17));
    /**
     * getErrors reads errorFlowLazy, which works only because that field is initialised on the
     * line above; declared before it, the lazy would still be null and construction would throw.
     */
    public final MutableLiveData errorFlow = getErrors();
    public final Lazy uploadLazy = Lazies.lazy(new RepositoryProducer(18));
    public final MutableLiveData upload = (MutableLiveData) uploadLazy.getValue();
    public final Lazy downloadLazy = Lazies.lazy(new RepositoryProducer(19));
    public final MutableLiveData download = (MutableLiveData) downloadLazy.getValue();
    public final Lazy renameLazy = Lazies.lazy(new RepositoryProducer(20));
    public final MutableLiveData rename = (MutableLiveData) renameLazy.getValue();
    public final Lazy deleteLazy = Lazies.lazy(new RepositoryProducer(21));
    public final MutableLiveData delete = (MutableLiveData) deleteLazy.getValue();
    public final Lazy copyLazy = Lazies.lazy(new RepositoryProducer(22));
    public final MutableLiveData copy = (MutableLiveData) copyLazy.getValue();
    public final Lazy moveLazy = Lazies.lazy(new RepositoryProducer(23));
    public final MutableLiveData move = (MutableLiveData) moveLazy.getValue();
    public final Lazy shareLazy = Lazies.lazy(new RepositoryProducer(24));
    public final MutableLiveData share = (MutableLiveData) shareLazy.getValue();
    public final Lazy permissionLazy = Lazies.lazy(new RepositoryProducer(25));
    public final MutableLiveData permission = (MutableLiveData) permissionLazy.getValue();
    public final Lazy quotaLazy = Lazies.lazy(new RepositoryProducer(26));
    public final MutableLiveData quota = (MutableLiveData) quotaLazy.getValue();
    public final Lazy navigationLazy = Lazies.lazy(new RepositoryProducer(8));
    public final MutableLiveData navigation = (MutableLiveData) navigationLazy.getValue();

    public ShareFolderBaseViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // The config is refreshed before getUserName is read, so the starting homePath uses the
        // refreshed user name.
        AppConfig.instance.refresh();
        this.homePath = "/home/".concat(AppConfig.getUserName());
    }

    /**
     * True only when the folder has right 1 and every listed file has right 0; both checks run
     * even when the first already fails.
     */
    public static boolean canCompressAll(ShareFolderFile shareFolderFile, List list) {
        boolean folderAllowed = PermissionChecker.hasPermission(shareFolderFile, CollectionUtils.listOf(1));
        boolean itemsAllowed = PermissionChecker.hasPermissionAll(list, CollectionUtils.listOf(0));
        return folderAllowed && itemsAllowed;
    }

    /**
     * Folders need right 5 and plain files right 0; isAllDownloadable applies the same rule to a
     * whole list.
     */
    public static boolean canDownload(ShareFolderFile shareFolderFile) {
        Intrinsics.checkNotNullParameter(shareFolderFile, "file");
        if (shareFolderFile.isDirectory()) {
            return PermissionChecker.hasPermission(shareFolderFile, CollectionUtils.listOf(5));
        }
        return PermissionChecker.hasPermission(shareFolderFile, CollectionUtils.listOf(0));
    }

    public static boolean isAllDownloadable(List list) {
        // The list is split by isDirectory so each group is checked for its own right; for example
        // two files and one folder mean right 5 for the folder and right 0 for both files, and
        // both checks must pass.
        ArrayList directories = new ArrayList();
        ArrayList files = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ShareFolderFile shareFolderFile = (ShareFolderFile) it.next();
            if (shareFolderFile.isDirectory()) {
                directories.add(shareFolderFile);
            } else {
                files.add(shareFolderFile);
            }
        }
        // An empty group counts as allowed without calling hasPermissionAll, so an empty list
        // returns true and an all-file list never needs right 5.
        boolean directoriesAllowed = directories.isEmpty() ? true : PermissionChecker.hasPermissionAll(directories, CollectionUtils.listOf(Integer.valueOf(5)));
        boolean filesAllowed = files.isEmpty() ? true : PermissionChecker.hasPermissionAll(files, CollectionUtils.listOf(Integer.valueOf(0)));
        return directoriesAllowed && filesAllowed;
    }

    public static boolean canEmptyRecycleBin(ShareFolderFile shareFolderFile) {
        // The first path segment names the share folder; outside "home" extra rights are required.
        String afterRoot = shareFolderFile.getFilePath().substring(StringUtils.indexOf(shareFolderFile.getFilePath(), "/", 6) + 1);
        // Without a second slash after the share name ("/home" alone) the whole segment is used.
        int slashIndex = StringUtils.indexOf(afterRoot, "/", 6);
        String shareName = afterRoot.substring(0, slashIndex < 0 ? afterRoot.length() : slashIndex);
        // Compared in lower case with the root locale, so "Home" or "HOME" also counts as home,
        // independent of the device locale.
        String lowerShareName = shareName.toLowerCase(Locale.ROOT);
        if (!lowerShareName.equals("home")) {
            AppConfig.instance.refresh();
            // Outside home an unprivileged user gets false before right 6 is even checked.
            if (!AppConfig.isPrivileged()) {
                return false;
            }
        }
        // Inside home, or for a privileged user, the file itself must still have right 6.
        return PermissionChecker.hasPermission(shareFolderFile, CollectionUtils.listOf(6));
    }

    /**
     * List form: the folder argument needs right 2 if every item is a folder and right 1 as soon
     * as one item is not, and every item needs right 9 either way; an empty list counts as all
     * folders.
     */
    public static boolean canRename(ShareFolderFile shareFolderFile, List list) {
        Integer pasteRight = 9;
        boolean allDirectories = true;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            if (!((ShareFolderFile) it.next()).isDirectory()) {
                allDirectories = false;
            }
        }
        if (allDirectories) {
            boolean folderAllowed = PermissionChecker.hasPermission(shareFolderFile, CollectionUtils.listOf(2));
            boolean itemsAllowed = PermissionChecker.hasPermissionAll(list, CollectionUtils.listOf(pasteRight));
            return folderAllowed && itemsAllowed;
        }
        boolean folderAllowed = PermissionChecker.hasPermission(shareFolderFile, CollectionUtils.listOf(1));
        boolean itemsAllowed = PermissionChecker.hasPermissionAll(list, CollectionUtils.listOf(pasteRight));
        return folderAllowed && itemsAllowed;
    }

    /**
     * Single-item form of the list rule: a folder needs right 2 on the parent, a plain file right
     * 1, and the item itself always needs right 9.
     */
    public static boolean canRename(ShareFolderFile shareFolderFile, ShareFolderFile parentFolder) {
        Integer pasteRight = 9;
        Intrinsics.checkNotNullParameter(shareFolderFile, "file");
        Intrinsics.checkNotNullParameter(parentFolder, "parentFolder");
        if (shareFolderFile.isDirectory()) {
            boolean folderAllowed = PermissionChecker.hasPermission(parentFolder, CollectionUtils.listOf(2));
            boolean fileAllowed = PermissionChecker.hasPermission(shareFolderFile, CollectionUtils.listOf(pasteRight));
            if (folderAllowed && fileAllowed) {
                return true;
            }
        } else {
            boolean folderAllowed = PermissionChecker.hasPermission(parentFolder, CollectionUtils.listOf(1));
            boolean fileAllowed = PermissionChecker.hasPermission(shareFolderFile, CollectionUtils.listOf(pasteRight));
            if (folderAllowed && fileAllowed) {
                return true;
            }
        }
        return false;
    }

    public static boolean canUpload(ShareFolderFile shareFolderFile) {
        return PermissionChecker.hasPermission(shareFolderFile, CollectionUtils.listOf(1));
    }

    public static boolean canOpen(ShareFolderFile shareFolderFile) {
        Intrinsics.checkNotNullParameter(shareFolderFile, "file");
        return PermissionChecker.hasPermission(shareFolderFile, CollectionUtils.listOf(5));
    }

    /**
     * mask bits act as switches: bit 2 turns useDefault on, and bit 4 forces option to false,
     * otherwise flag is used; for example mask 6 gives true and false whatever flag is, while mask
     * 0 gives false and flag.
     */
    public static void startTransfer(ShareFolderBaseViewModel viewModel, List list, boolean flag, int mask) {
        boolean useDefault = (mask & 2) != 0;
        boolean option = (mask & 4) != 0 ? false : flag;
        Intrinsics.checkNotNullParameter(list, "list");
        // An empty list starts nothing and leaves transferJob unchanged.
        if (!list.isEmpty()) {
            CoroutineScope scope = ViewModelScopes.scopeOf(viewModel);
            DispatcherType dispatcher = CoroutineDispatchers.defaultDispatcher;
            viewModel.transferJob = CoroutineBuildersKt.launch(scope, IoDispatcher.INSTANCE, null, new TransferTask(viewModel, list, useDefault, option, null), 2);
        }
    }

    public static void startSingleTransfer(ShareFolderBaseViewModel viewModel, ShareFolderFile shareFolderFile) {
        // The single file is wrapped in a list for the task; there is no empty check because the
        // list always holds one item.
        ArrayList list = new ArrayList();
        list.add(shareFolderFile);
        CoroutineScope scope = ViewModelScopes.scopeOf(viewModel);
        DispatcherType dispatcher = CoroutineDispatchers.defaultDispatcher;
        viewModel.singleFileJob = CoroutineBuildersKt.launch(scope, IoDispatcher.INSTANCE, null, new MultiCaseSuspendLambda(viewModel, list, null, 9), 2);
    }

    /**
     * Needs right 2 on the folder, the same right canRename asks of the parent when folders are
     * renamed.
     */
    public static boolean canCreateFolder(ShareFolderFile shareFolderFile) {
        return PermissionChecker.hasPermission(shareFolderFile, CollectionUtils.listOf(2));
    }

    /**
     * Single-file form of canCompressAll: right 1 on the parent and right 0 on the file.
     */
    public static boolean canCompress(ShareFolderFile shareFolderFile, ShareFolderFile parentFolder) {
        Intrinsics.checkNotNullParameter(shareFolderFile, "file");
        Intrinsics.checkNotNullParameter(parentFolder, "parentFolder");
        boolean folderAllowed = PermissionChecker.hasPermission(parentFolder, CollectionUtils.listOf(1));
        boolean fileAllowed = PermissionChecker.hasPermission(shareFolderFile, CollectionUtils.listOf(0));
        return folderAllowed && fileAllowed;
    }

    public final void startAction(boolean flag, String str, List list) {
        if (list.isEmpty()) {
            return;
        }
        DispatcherType dispatcher = CoroutineDispatchers.defaultDispatcher;
        // SendBatchCoroutine with 2; copyTo, moveFilesTo and moveTo launch the same task class
        // with 0, 1 and 3.
        CoroutineBuildersKt.launch(ViewModelScopes.scopeOf(this), IoDispatcher.INSTANCE, null, new SendBatchCoroutine(this, list, str, flag, null, 2), 2);
    }

    public final void renameFile(ShareFolderFile shareFolderFile, String str) {
        Intrinsics.checkNotNullParameter(str, "newName");
        DispatcherType dispatcher = CoroutineDispatchers.defaultDispatcher;
        // The job isn't stored, so cancelTransfer can't stop a rename; ValueFilter with 14 here
        // and with 13 in copyFilesTo.
        CoroutineBuildersKt.launch(ViewModelScopes.scopeOf(this), IoDispatcher.INSTANCE, null, new ValueFilter(this, shareFolderFile, str, null, 14), 2);
    }

    public final void setPermissions(int i, List list) {
        if (list.isEmpty()) {
            return;
        }
        DispatcherType dispatcher = CoroutineDispatchers.defaultDispatcher;
        // The number i goes to PageLoadCoroutine together with the list; an empty list starts
        // nothing.
        CoroutineBuildersKt.launch(ViewModelScopes.scopeOf(this), IoDispatcher.INSTANCE, null, new PageLoadCoroutine(this, list, i, null), 2);
    }

    public final void moveTo(boolean flag, String str, List list) {
        // Both arguments are null-checked before the empty-list return, so a null list throws
        // instead of being ignored.
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(str, "targetPath");
        if (list.isEmpty()) {
            return;
        }
        DispatcherType dispatcher = CoroutineDispatchers.defaultDispatcher;
        CoroutineBuildersKt.launch(ViewModelScopes.scopeOf(this), IoDispatcher.INSTANCE, null, new SendBatchCoroutine(this, list, str, flag, null, 3), 2);
    }

    public final void logAction(String str, long j) {
        Intrinsics.checkNotNullParameter(str, "action");
        DispatcherType dispatcher = CoroutineDispatchers.defaultDispatcher;
        // Runs CancelFileTaskJob with the action and the number j; nothing here waits for it or
        // keeps its job.
        CoroutineBuildersKt.launch(ViewModelScopes.scopeOf(this), IoDispatcher.INSTANCE, null, new CancelFileTaskJob(str, this, j, null), 2);
    }

    public final void cancelTransfer() {
        LaunchedCoroutineJob job = this.transferJob;
        // Only transferJob is cancelled; singleFileJob and every job not kept in a field go on
        // running, and a finished or missing job is left alone.
        if (job != null && job.isActive()) {
            job.cancel(null);
        }
    }

    public final void copyTo(boolean flag, String str, List list) {
        if (list.isEmpty()) {
            return;
        }
        DispatcherType dispatcher = CoroutineDispatchers.defaultDispatcher;
        CoroutineBuildersKt.launch(ViewModelScopes.scopeOf(this), IoDispatcher.INSTANCE, null, new SendBatchCoroutine(this, list, str, flag, null, 0), 2);
    }

    public final void createFolder(String str) {
        Intrinsics.checkNotNullParameter(str, "newFolderName");
        // The path is read once here and passed into the task, so a later setHomePath doesn't move
        // a creation already launched.
        String currentPath = this.homePath;
        if (currentPath != null) {
            DispatcherType dispatcher = CoroutineDispatchers.defaultDispatcher;
            CoroutineBuildersKt.launch(ViewModelScopes.scopeOf(this), IoDispatcher.INSTANCE, null, new CreateFolderTask(this, currentPath, str, null, 0), 2);
        }
    }

    public final void deleteFiles(List list) {
        if (list.isEmpty()) {
            return;
        }
        DispatcherType dispatcher = CoroutineDispatchers.defaultDispatcher;
        // MultiCaseSuspendLambda with 11; the same class serves the single transfer with 9,
        // compress with 10 and extract with 12.
        CoroutineBuildersKt.launch(ViewModelScopes.scopeOf(this), IoDispatcher.INSTANCE, null, new MultiCaseSuspendLambda(this, list, null, 11), 2);
    }

    public final void copyFilesTo(String str, List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(str, "targetPath");
        if (list.isEmpty()) {
            return;
        }
        DispatcherType dispatcher = CoroutineDispatchers.defaultDispatcher;
        CoroutineBuildersKt.launch(ViewModelScopes.scopeOf(this), IoDispatcher.INSTANCE, null, new ValueFilter(this, list, str, null, 13), 2);
    }

    public final void moveFilesTo(boolean flag, String str, List list) {
        if (list.isEmpty()) {
            return;
        }
        DispatcherType dispatcher = CoroutineDispatchers.defaultDispatcher;
        CoroutineBuildersKt.launch(ViewModelScopes.scopeOf(this), IoDispatcher.INSTANCE, null, new SendBatchCoroutine(this, list, str, flag, null, 1), 2);
    }

    public final void extractArchive() {
        // The shared extract config is read at call time, so it must be set before this call.
        ShareFolderExtractConfig shareFolderExtractConfig = ShareFolderConfigs.extractConfig;
        if (shareFolderExtractConfig != null) {
            DispatcherType dispatcher = CoroutineDispatchers.defaultDispatcher;
            CoroutineBuildersKt.launch(ViewModelScopes.scopeOf(this), IoDispatcher.INSTANCE, null, new MultiCaseSuspendLambda(this, shareFolderExtractConfig, null, 12), 2);
        } else {
            // postValue may be called from any thread; observers get error 9327 instead of a
            // started extraction.
            getErrors().postValue(new ErrorResult2(9327, "extract config not found, unable to extract file!"));
        }
    }

    /**
     * Compresses the files chosen for the compression screen (ShareFolderConfigs.entries) with the
     * settings made there (ShareFolderConfigs.compressConfig); without settings nothing starts.
     */
    public final void applyCompress() {
        ShareFolderCompressConfig config = ShareFolderConfigs.compressConfig;
        // Unlike extractArchive, a missing config posts no error and nothing starts.
        if (config != null) {
            CoroutineBuildersKt.launch(ViewModelScopes.scopeOf(this), IoDispatcher.INSTANCE, null, new MultiCaseSuspendLambda(this, config, null, 10), 2);
        }
    }

    /** The application, for the Kotlin jobs (kotlinc here does not see AndroidViewModel.getApplication). */
    public final void setHomePath(ShareFolderFile folder) {
        String path = folder.getFilePath();
        // homePath and both flows are updated together, so createFolder and the flows' collectors
        // see the same folder; a state flow emits only when the new value differs from the current
        // one.
        this.homePath = path;
        this.homePathFlow.setValue(path);
        this.isAlreadyWithinCifsDirectoryFlow.setValue(folder.isUnderCifsDrive());
    }

    /** Queues the phone's files for upload into path (UploadQueueTask); overwrite is the conflict policy. */
    public final void uploadFiles(boolean overwrite, String path, List list) {
        // Unlike the other batch actions there is no empty-list check here, so the task starts
        // even for an empty list.
        CoroutineBuildersKt.launch(ViewModelScopes.scopeOf(this), IoDispatcher.INSTANCE, null, new UploadQueueTask(this, overwrite, path, list), 2);
    }

    /** Renames a favourite as shown in the favourites (PathCoroutine 3); the result goes to the filter holder. */
    public final void editFavorite(ShareFolderFile file, String name) {
        // Only the favourite's path and the new name reach the task, not the file object itself.
        CoroutineBuildersKt.launch(ViewModelScopes.scopeOf(this), IoDispatcher.INSTANCE, null, new PathCoroutine(this, file.getFilePath(), name, null, 3), 2);
    }

    public final Application getAppContext() {
        return getApplication();
    }

    public final MutableLiveData getErrors() {
        return (MutableLiveData) this.errorFlowLazy.getValue();
    }
}
