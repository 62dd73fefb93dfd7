package unnamed;

/**
 * What a row of the upload sheet starts in the tab that opened it (the EzSync tab's
 * BrowserActionHandler 19; the share-folder tab's ShareFolderResultHandler 21, where the first
 * commit names it FragmentLambda 8): 0 photos and videos (the phone's file picker in DCIM) and 3 a
 * phone file (the picker) once storage may be used; 1 take a photo and 2 record a video once the
 * camera may be used. The tab's kinds do the rest and upload what comes back into the folder shown.
 */
public final class UploadOptionListener {
    public final BaseFragment fragment;

    public UploadOptionListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void onOptionSelected(int option) {
        if (fragment instanceof EzSyncBaseFragment) {
            EzSyncBaseFragment ezSync = (EzSyncBaseFragment) fragment;
            switch (option) {
                case 0:
                    ezSync.requestStoragePermission(new BrowserActionHandler(ezSync, 24));
                    return;
                case 1:
                    ezSync.handleCameraCapture(new BrowserActionHandler(ezSync, 22));
                    return;
                case 2:
                    ezSync.handleCameraCapture(new BrowserActionHandler(ezSync, 23));
                    return;
                default:
                    ezSync.requestStoragePermission(new BrowserActionHandler(ezSync, 25));
                    return;
            }
        }
        ShareFolderBaseFragment shareFolder = (ShareFolderBaseFragment) fragment;
        switch (option) {
            case 0:
                shareFolder.runWithPermission(new ShareFolderResultHandler(shareFolder, 25));
                return;
            case 1:
                shareFolder.handleCameraCapture(new ShareFolderResultHandler(shareFolder, 23));
                return;
            case 2:
                shareFolder.handleCameraCapture(new ShareFolderResultHandler(shareFolder, 24));
                return;
            default:
                shareFolder.runWithPermission(new ShareFolderResultHandler(shareFolder, 26));
        }
    }
}
