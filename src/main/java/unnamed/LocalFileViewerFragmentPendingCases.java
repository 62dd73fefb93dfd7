package unnamed;

// LocalFileViewerFragment.loadImage's branch for image types other than jpg/jpeg/jpe/png, moved
// here verbatim: it hands the file to FetchTask kind 16 (openPreviewFile: OfflinePreviewViewModel,
// OfflineFileStore's preview cache, PreviewReadyTask/PreviewDownloadTask), which are not in the tree.
// It goes back into loadImage's switch when that preview cache comes in. Stays out of the build.
final class LocalFileViewerFragmentPendingCases {
    void loadImage(LocalFileViewerViewModel viewModel, LocalFile fullFile, String extension) {
        switch (extension) {
                    default:
                        // Skips a new fetch while the previous job is still running, so repeated
                        // calls never stack loads.
                        CoroutineJob coroutineJob = viewModel.loadJob;
                        if (coroutineJob != null && coroutineJob.isActive()) {
                            return;
                        }
                        ScopeHandle coroutineScope = ViewModelScopes.get(viewModel);
                        DispatcherType defaultDispatcher = CoroutineDispatchers.defaultDispatcher;
                        viewModel.loadJob = CoroutineLauncher.launch(coroutineScope, BackgroundDispatcher.context, null, new FetchTask(viewModel, fullFile, null, 16), 2);
                        return;
        }
    }
}
