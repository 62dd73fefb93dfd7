package unnamed;

import androidx.lifecycle.MutableLiveData;
import android.app.Application;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

public final class FilePreviewViewModel2 extends ViewModelBase implements LifecycleAware {
    public boolean showThumbnails;

    /**
     * Each lazy is forced during construction by the field below it, so none is actually deferred.
     */
    public final Lazy loadStateLazy = Lazies.lazy(new ClosureFunction(27));

    public final MutableLiveData loadState =
            (MutableLiveData) loadStateLazy.getValue();

    public final Lazy hiddenStateLazy = Lazies.lazy(new ClosureFunction(28));

    /**
     * Calls the getter, so hiddenStateLazy must be declared before this field.
     */
    public final MutableLiveData hiddenState =
            getHiddenState();

    public final Lazy mediaStateLazy = Lazies.lazy(new ClosureFunction(29));

    public final MutableLiveData mediaState =
            (MutableLiveData) mediaStateLazy.getValue();

    public LaunchedJob loadJob;

    public LaunchedJob thumbnailJob;

    public FilePreviewViewModel2(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        super(application);

        this.showThumbnails = SettingsHolder.hub
                .getSettings(getApplication())
                .isEnabled();

        SettingsHolder.hub
                .getSettings(getApplication())
                .register(this);
    }

    public static String computeFileKey(ShareFolderFile shareFolderFile) {
        Intrinsics.checkNotNullParameter(shareFolderFile, "file");
        // The key changes whenever the path, modification time or size changes, so a modified file
        // never reuses an old key.
        return FileUtils.md5Hash(shareFolderFile.getFilePathHex() + shareFolderFile.getModifyTimeSecond() + shareFolderFile.getFileSize());
    }

    @Override
    public final void onResume() {
        // Reread on every resume because the setting may change while the screen is hidden.
        this.showThumbnails = SettingsHolder.hub
                .getSettings(getApplication())
                .isEnabled();

        ((MutableLiveData) this.mediaStateLazy.getValue())
                .setValue(Boolean.valueOf(this.showThumbnails));
    }

    @Override
    public final void onStop() {
        // Unregisters on stop but registers only in the constructor, so updates are not received
        // after the first stop.
        SettingsHolder.hub
                .getSettings(getApplication())
                .unregister(this);
    }

    public final MutableLiveData getHiddenState() {
        return (MutableLiveData) this.hiddenStateLazy.getValue();
    }

    public final void startLoadingThumbnail(ShareFolderFile shareFolderFile) {
        Intrinsics.checkNotNullParameter(shareFolderFile, "file");
        CoroutineJob coroutineJob = this.loadJob;
        if (coroutineJob != null) {
            // Only the newest thumbnail request runs; an earlier one is cancelled before starting
            // the next.
            coroutineJob.cancel(null);
        }
        CoroutineScopeHandle scope = ViewModelScopes.getViewModelScope(this);
        CoroutineDispatcherBase defaultDispatcher = DispatcherRegistry.DEFAULT;
        this.loadJob = CoroutineBuildersKt.launch(
                scope,
                (MainDispatcher.INSTANCE),
                null,
                new ThumbnailRequester(this, shareFolderFile, null, 0),
                2
        );
    }

    public final void cancelJobs() {
        CoroutineJob coroutineJob = this.loadJob;
        if (coroutineJob != null) {
            coroutineJob.cancel(null);
        }
        CoroutineJob coroutineJob2 = this.thumbnailJob;
        if (coroutineJob2 != null) {
            coroutineJob2.cancel(null);
        }
        // Cleared so canPreview sees no thumbnail job pending.
        this.loadJob = null;
        this.thumbnailJob = null;
    }

    public final String getStreamUrl(ShareFolderFile shareFolderFile) {
        Intrinsics.checkNotNullParameter(shareFolderFile, "file");
        ShareFolderRepository.helper.init(getApplication());
        return ShareFolderRepository.buildDownloadUrl(shareFolderFile);
    }

    public final String getTranscodedUrl(ShareFolderFile shareFolderFile) {
        Intrinsics.checkNotNullParameter(shareFolderFile, "file");
        ShareFolderRepository.helper.init(getApplication());
        // Requests the le1080 transcoded size.
        return ShareFolderRepository.buildThumbnailUrl(shareFolderFile, "le1080");
    }

    public final boolean canPreview(ShareFolderFile shareFolderFile) {
        Intrinsics.checkNotNullParameter(shareFolderFile, "file");
        // Previewable only when no preload job is recorded, the file is not cached and it is an
        // image.
        return this.thumbnailJob == null &&
                !ShareFolderStore.isCached(shareFolderFile) &&
                FileUtils.isImageExtension(shareFolderFile.getExtensionType());
    }

    public final void startPreloading(ShareFolderFile shareFolderFile) {
        Intrinsics.checkNotNullParameter(shareFolderFile, "file");
        CoroutineJob coroutineJob = this.thumbnailJob;
        // A completed job that is still recorded does not block a new preload; an active one does.
        if (coroutineJob == null || !coroutineJob.isActive()) {
            CoroutineScopeHandle scope = ViewModelScopes.getViewModelScope(this);
            CoroutineDispatcherBase defaultDispatcher = DispatcherRegistry.DEFAULT;
            this.thumbnailJob = CoroutineBuildersKt.launch(
                    scope,
                    (MainDispatcher.INSTANCE),
                    null,
                    new Preloader(this, shareFolderFile, null, 0),
                    2
            );
        }
    }
}
