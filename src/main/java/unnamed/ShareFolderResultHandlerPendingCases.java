package unnamed;

// Cases of ShareFolderResultHandler waiting for their host classes to come into the build; each
// goes back into ShareFolderResultHandler's switch when its host comes in. 23/24 are the upload
// sheet's take-a-photo and record-a-video rows (UploadOptionListener) after the camera permission:
// they wait on AppServices (the camera capture; DelegatingWrapper2's launchImageCapture/
// launchVideoCapture is out) and ResultLauncher (pickerLauncher here is the base's
// permissionLauncher, ActivityResultHandler3 1, which uploads the captured file). Kept verbatim.
final class ShareFolderResultHandlerPendingCases {
    static Object invoke(int i, ShareFolderBaseFragment shareFolderBaseFragment, Object obj, UnitValue unitValue) {
        switch (i) {
            case 23:
                if ((Boolean) obj) {
                    ResultLauncher launcher = shareFolderBaseFragment.pickerLauncher;
                    // The picker is opened only once its launcher has been registered, and a null
                    // launcher means the request is ignored.
                    if (launcher != null) {
                        AppServices.Companion.get().openPicker(shareFolderBaseFragment.m0(), launcher);
                    }
                }
                return unitValue;
            case 24:
                if ((Boolean) obj) {
                    ResultLauncher launcher = shareFolderBaseFragment.pickerLauncher;
                    if (launcher != null) {
                        AppServices.Companion.get().openAltPicker(shareFolderBaseFragment.m0(), launcher);
                    }
                }
                return unitValue;
        }
    }
}
