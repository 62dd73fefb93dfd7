/*
 * Sets showThumbnails to the inverse of the load-original-images setting, both at construction and
 * in onResume, and onResume pushes the value to mediaState. Two jobs, loadJob and thumbnailJob,
 * are stopped and cleared together by cancelJobs. canPreview allows a preload only with no
 * thumbnail job, an image extension, and a file key not in the shared unsupported set. The key
 * hashes the path hex, modify time and size, so a changed file gets a new key.
 */
package unnamed;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import android.app.Application;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import kotlin.Lazy;
import kotlinx.coroutines.Job;

/**
 * The share-folder image pages' loads: hiddenState carries the still-image page's load
 * (LoadProgress while the original downloads, LoadSuccess with the file to show, LoadFailure);
 * loadState the animated page's reload requests; the NAS URLs of a file's original and its
 * converted (le1080) image.
 */
public final class ShareFolderImageViewModel extends AndroidViewModel {
    /** Keys (computeFileKey) of the files the NAS could make no image of, this run. */
    public static final Set<String> unsupportedFiles = Collections.synchronizedSet(new HashSet<>());

    /**
     * True when the setting says not to load original images.
     */
    public boolean showThumbnails;

    public final kotlin.Lazy loadStateLazy = kotlin.LazyKt.lazy(MutableLiveData::new);

    /**
     * Field initialisers run in declaration order, so each Lazy is already assigned when it is
     * read here; all three LiveData objects are therefore created during construction.
     */
    public final MutableLiveData loadState =
            (MutableLiveData) loadStateLazy.getValue();

    public final kotlin.Lazy hiddenStateLazy = kotlin.LazyKt.lazy(MutableLiveData::new);

    public final MutableLiveData hiddenState =
            getHiddenState();

    public final kotlin.Lazy mediaStateLazy = kotlin.LazyKt.lazy(MutableLiveData::new);

    public final MutableLiveData mediaState =
            (MutableLiveData) mediaStateLazy.getValue();

    public Job loadJob;

    /**
     * startPreloading sets this job and cancelJobs clears it; while it is non-null, canPreview
     * returns false.
     */
    public Job thumbnailJob;

    public ShareFolderImageViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");

        this.showThumbnails = !SettingsHolder.getInstance(getApplication()).isLoadOriginalImages();
    }

    public static String computeFileKey(ShareFolderFile shareFolderFile) {
        Intrinsics.checkNotNullParameter(shareFolderFile, "file");
        // MD5 of the three values joined with no separator; for example, path hex "ab", time 42
        // and size 1024 hash the string "ab421024".
        return FileUtils.Companion.md5Hash(shareFolderFile.getFilePathHex() + shareFolderFile.getModifyTimeSecond() + shareFolderFile.getFileSize());
    }

    /** Rereads the load-original setting, which the viewer's menu may have changed. */
    public final void onResume() {
        this.showThumbnails = !SettingsHolder.getInstance(getApplication()).isLoadOriginalImages();

        ((MutableLiveData) this.mediaStateLazy.getValue())
                .setValue(Boolean.valueOf(this.showThumbnails));
    }

    public final MutableLiveData getHiddenState() {
        return (MutableLiveData) this.hiddenStateLazy.getValue();
    }

    /**
     * Cancels both jobs and then nulls them, so canPreview and startPreloading treat them as
     * absent.
     */
    public final void cancelJobs() {
        Job coroutineJob = this.loadJob;
        if (coroutineJob != null) {
            coroutineJob.cancel(null);
        }
        Job coroutineJob2 = this.thumbnailJob;
        if (coroutineJob2 != null) {
            coroutineJob2.cancel(null);
        }
        this.loadJob = null;
        this.thumbnailJob = null;
    }

    public final String getStreamUrl(ShareFolderFile shareFolderFile) {
        Intrinsics.checkNotNullParameter(shareFolderFile, "file");
        return ShareFolderRepository.buildDownloadUrl(shareFolderFile);
    }

    public final String getTranscodedUrl(ShareFolderFile shareFolderFile) {
        Intrinsics.checkNotNullParameter(shareFolderFile, "file");
        return ShareFolderRepository.buildThumbnailUrl(shareFolderFile, "le1080");
    }

    public final boolean canPreview(ShareFolderFile shareFolderFile) {
        Intrinsics.checkNotNullParameter(shareFolderFile, "file");
        // Example: with no thumbnail job, a .jpg whose key is not in unsupportedFiles passes; the
        // same file fails once its key has been added.
        return this.thumbnailJob == null &&
                !unsupportedFiles.contains(computeFileKey(shareFolderFile)) &&
                FileUtils.Companion.isImageExtension(shareFolderFile.getExtensionType());
    }

    public final void startPreloading(ShareFolderFile shareFolderFile) {
        Intrinsics.checkNotNullParameter(shareFolderFile, "file");
        Job coroutineJob = this.thumbnailJob;
        // Launches only when there is no job or the previous one is no longer active; an active
        // job keeps running and this file is ignored.
        if (coroutineJob == null || !coroutineJob.isActive()) {
            this.thumbnailJob = Preloader.launch(this, shareFolderFile);
        }
    }
}
