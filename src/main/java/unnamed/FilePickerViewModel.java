/*
 * Lists a phone folder's entries, or at the "home" node its storage volumes, and creates folders,
 * all on one background thread. Listings post to fileListResult and folder creation posts to
 * actionResult. Since a single-thread executor runs every job, loads and creates finish in the
 * order they were submitted. A successful create also re-lists the parent folder so the screen
 * sees the new entry. File listings are sorted with folders first, then by the saved sort type;
 * the volume list keeps its fixed order.
 */
package unnamed;

import android.app.Application;
import android.os.Environment;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.offline.data.LocalFileKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * View model of the local file pickers: lists a folder of the phone (or, at the "home" node, its
 * storage volumes) off the main thread, sorted by the saved sort order, and creates folders.
 * With the root allowed (the directory picker) only folders are listed.
 */
public final class FilePickerViewModel extends AndroidViewModel {
    /** Error code of a folder that already exists. */
    public static final int ERROR_FOLDER_EXISTS = 9303;
    /**
     * Posted when a listing throws or mkdirs returns false.
     */
    public static final int ERROR_FAILED = 9300;

    private final MutableLiveData<Result<List<LocalFile>>> fileListResult = new MutableLiveData<>();
    private final MutableLiveData<Result<LocalFile>> actionResult = new MutableLiveData<>();
    /**
     * One worker thread, so a later load cannot overtake an earlier one; onCleared shuts it down.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * When true, listFolder skips every entry that is not a directory.
     */
    private boolean rootAllowed;

    public FilePickerViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Result<List<LocalFile>>> getFileListResult() {
        return fileListResult;
    }

    public MutableLiveData<Result<LocalFile>> getActionResult() {
        return actionResult;
    }

    public void setRootAllowed(boolean rootAllowed) {
        this.rootAllowed = rootAllowed;
    }

    public boolean isRootAllowed() {
        return rootAllowed;
    }

    public void loadFolder(final LocalFile folder) {
        executor.execute(() -> {
            try {
                // postValue from this thread can merge rapid posts, so observers may only see the
                // latest listing.
                fileListResult.postValue(Result.success(listFolder(folder)));
            } catch (Exception e) {
                // The message is the exception's own and may be null.
                fileListResult.postValue(Result.error(ERROR_FAILED, e.getMessage()));
            }
        });
    }

    public void createFolder(final String parentPath, final String name) {
        executor.execute(() -> {
            File folder = new File(parentPath, name);
            // Any existing entry with that name, file or folder, counts as already there.
            if (folder.exists()) {
                actionResult.postValue(Result.error(ERROR_FOLDER_EXISTS, null));
                return;
            }
            if (!folder.mkdirs()) {
                actionResult.postValue(Result.error(ERROR_FAILED, null));
                return;
            }
            // toLocalFile can give null, in which case this success carries no data and hasData is
            // false.
            actionResult.postValue(Result.success(LocalFileKt.toLocalFile(folder)));
            // The new folder shows up in the list it was created in.
            LocalFile parent = LocalFileKt.toLocalFile(new File(parentPath));
            if (parent != null) {
                fileListResult.postValue(Result.success(listFolder(parent)));
            }
        });
    }

    public List<LocalFile> listFolder(LocalFile folder) {
        ArrayList<LocalFile> list = new ArrayList<>();
        // The volume list is returned unsorted: internal storage first, then the SD card only when
        // StorageHelper finds a path.
        if ("home".equals(folder.getType())) {
            LocalFile internal = new LocalFile(Environment.getExternalStorageDirectory().getAbsolutePath());
            internal.setName(getApplication().getString(R.string.label_internal_storage));
            internal.setType("volume");
            list.add(internal);
            String sdCardPath = StorageHelper.INSTANCE.getSdCardPath(getApplication());
            if (sdCardPath != null) {
                LocalFile sdCard = new LocalFile(sdCardPath);
                sdCard.setName(getApplication().getString(R.string.label_sd_card));
                sdCard.setType("volume_sd_card");
                list.add(sdCard);
            }
            return list;
        }
        File[] children = new File(folder.getPath()).listFiles();
        // listFiles gives null for a path that is not a readable directory, which yields an empty
        // list rather than an error.
        if (children == null) return list;
        for (File child : children) {
            // Hidden entries are left out; the directory picker lists folders only.
            if (child.isHidden()) continue;
            if (rootAllowed && !child.isDirectory()) continue;
            LocalFile localFile = LocalFileKt.toLocalFile(child);
            if (localFile != null) list.add(localFile);
        }
        // The sort type is read on each listing, so a changed setting applies at the next load.
        Collections.sort(list, comparator(SettingsHolder.getInstance(getApplication()).getSortType()));
        return list;
    }

    /** Folders first, then the app's order for the saved sort key (LocalFileComparator). */
    public static Comparator<LocalFile> comparator(final int sortType) {
        final LocalFileComparator order = new LocalFileComparator(sortType);
        return (a, b) -> {
            // A folder against a file returns -1 for the folder, putting it first; two folders or
            // two files fall through to the saved order.
            if (a.isDirectory() != b.isDirectory()) return a.isDirectory() ? -1 : 1;
            return order.compare(a, b);
        };
    }

    @Override
    protected void onCleared() {
        // Tasks already queued still run; none are accepted afterwards.
        executor.shutdown();
    }

    /** Outcome of a load or an action: success with data, or an error code and message. */
    public static final class Result<T> {
        public final T data;
        public final int errorCode;
        public final String message;
        /**
         * Kept apart from data, so a success may still hold null data.
         */
        private final boolean success;

        private Result(boolean success, T data, int errorCode, String message) {
            this.success = success;
            this.data = data;
            this.errorCode = errorCode;
            this.message = message;
        }

        public static <T> Result<T> success(T data) {
            // A success always has error code 0 and a null message.
            return new Result<>(true, data, 0, null);
        }

        public static <T> Result<T> error(int errorCode, String message) {
            // An error always has null data.
            return new Result<>(false, null, errorCode, message);
        }

        public boolean isSuccess() {
            return success;
        }

        public boolean isError() {
            return !success;
        }

        public boolean hasData() {
            return data != null;
        }
    }
}
