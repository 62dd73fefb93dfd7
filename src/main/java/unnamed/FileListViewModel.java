package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.velveza.aidata.plus.offline.data.LocalFile;

import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * View model of the local files tab and the local file screens: the folder shown, the sort order,
 * and the results of the file operations (create folder, rename, delete, upload to the NAS), each
 * on its own stream for the screen's observers.
 */
public class FileListViewModel extends AndroidViewModel {
    public final Context context;
    private String currentPath;
    public final Lazy localRepository;
    /** Upload to the NAS: the queued tasks or the error. */
    public final Lazy actionResults = LazyKt.lazy(MutableLiveData::new);
    public final MutableLiveData<FileResult> createFolderResults = new MutableLiveData<>();
    public final MutableLiveData<FileResult> renameResults = new MutableLiveData<>();
    public final MutableLiveData<FileResult> deleteResults = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    /** The folder shown; a change re-checks the screen's menu. */
    public final MutableStateFlow<String> fileListStateFlow = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<Integer> sortOptionFlow;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public FileListViewModel(Application application) {
        super(application);
        this.context = application;
        this.localRepository = LazyKt.lazy(() -> new LocalFileRepository(application));
        this.sortOptionFlow = StateFlowKt.MutableStateFlow(SettingsHolder.Companion.getInstance(application).getSortType());
    }

    public String getCurrentPath() {
        return currentPath;
    }

    public void setCurrentPath(String path) {
        this.currentPath = path;
        fileListStateFlow.setValue(path);
    }

    public void setLoading(boolean loading) {
        this.loading.setValue(loading);
    }

    public void setSortType(int sortType) {
        SettingsHolder.Companion.getInstance(getApplication()).setSortType(sortType);
        sortOptionFlow.setValue(sortType);
    }

    public LocalFileRepository getLocalRepository() {
        return (LocalFileRepository) localRepository.getValue();
    }

    public void createFolder(String parentPath, String name) {
        CoroutineBuildersKt.launch(ViewModelScopes.scopeOf(this), IoDispatcher.INSTANCE, null, new ValueFilter(this, parentPath, name, null, 11), 2);
    }

    public void rename(LocalFile localFile, String newName) {
        CoroutineBuildersKt.launch(ViewModelScopes.scopeOf(this), IoDispatcher.INSTANCE, null, new ValueFilter(this, localFile, newName, null, 12), 2);
    }

    /**
     * Upload to the NAS: queues each selected phone file as an upload row for the NAS folder
     * targetPath (conflictMode is the row's overwrite setting), starts the upload queue, and posts
     * the queued files (or the error) to actionResults. Folders in the selection are not queued.
     */
    public void applyToItems(int conflictMode, String targetPath, List items) {
        executor.execute(() -> {
            NasLoginInfoEntity login = AppConfig.loginInfo;
            ArrayList<UploadTaskEntity> tasks = new ArrayList<>();
            ArrayList<LocalFile> queued = new ArrayList<>();
            for (Object item : items) {
                LocalFile localFile = (LocalFile) item;
                File file = new File(localFile.getPath());
                if (file.isDirectory()) {
                    // A folder is made on the NAS and its content queued into it, as the share
                    // folders' upload builds it (ShareFolderRepository.uploadFiles).
                    Object built;
                    try {
                        built = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                                ShareFolderRepository.getInstance(context).uploadFiles(targetPath, Collections.singletonList(localFile), conflictMode == 1, continuation));
                    } catch (InterruptedException e) {
                        // The view model is being cleared: nothing more is queued.
                        return;
                    }
                    if (built instanceof ActionSuccess) {
                        for (Object row : (List) ((ActionSuccess) built).data) {
                            ((UploadTaskEntity) row).overwrite = String.valueOf(conflictMode);
                            tasks.add((UploadTaskEntity) row);
                        }
                        queued.add(localFile);
                    } else {
                        ((MutableLiveData) actionResults.getValue()).postValue(built);
                        return;
                    }
                    continue;
                }
                if (!file.isFile()) {
                    continue;
                }
                // As the other upload paths fill a row (modify time in seconds).
                tasks.add(new UploadTaskEntity(0L, login.getServerName(), login.getHostId(), login.getAccount(), file.getPath(),
                        targetPath, file.getName(), "file", null, String.valueOf(file.length()),
                        String.valueOf(file.lastModified() / 1000), "0", null, "wait", "Velveza",
                        String.valueOf(System.currentTimeMillis()), String.valueOf(conflictMode), null));
                queued.add(localFile);
            }
            // As TransferIntentionManager.enqueueUploadTasks (transfer part, still out) inserts them.
            FileAccessDatabase.Companion.getInstance(context).runInTransaction(new SwitchedTask(1, new TaskInserter(getApplication(), tasks, 2)));
            UploadManager.INSTANCE.restartUpload(context, new QueuedUploadTask());
            ((MutableLiveData) actionResults.getValue()).postValue(new ActionSuccess(queued));
        });
    }

    @Override
    protected void onCleared() {
        executor.shutdown();
    }
}
