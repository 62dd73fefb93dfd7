package unnamed;

// Cases of ShareFolderResultHandler waiting for their host classes to come into the build; each
// goes back into ShareFolderResultHandler's switch when its host comes in. Nothing constructs
// these kinds yet: 21 the upload source sheet after the storage permission (UploadDialog,
// FragmentLambda 8, ShareFolderState.selectedFiles), 23/24 the photo pickers (AppServices,
// ResultLauncher), 25 and the old default the phone file picker with a suggested folder
// (fileSelectLauncher). Kept verbatim.
final class ShareFolderResultHandlerPendingCases {
    static Object invoke(int i, ShareFolderBaseFragment shareFolderBaseFragment, Object obj, UnitValue unitValue) {
        switch (i) {
            case 21:
                // Cases 21 and 23-26 take a Boolean, presumably a permission or confirmation
                // result, and do nothing when it is false.
                if ((Boolean) obj && shareFolderBaseFragment.getActivity() != null) {
                    List selectedFiles = ShareFolderState.selectedFiles;
                    UploadDialog uploadDialog = new UploadDialog();
                    uploadDialog.onSelected = new FragmentLambda(8, shareFolderBaseFragment);
                    uploadDialog.u0(shareFolderBaseFragment.E(), shareFolderBaseFragment.getString(R.string.title_upload));
                }
                return unitValue;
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
            case 25:
                if ((Boolean) obj) {
                    FragmentActivity activity = shareFolderBaseFragment.getActivity();
                    if (activity != null) {
                        Intent intent = new Intent();
                        intent.setClass(activity, FileSelectActivity.class);
                        intent.putExtra("ACTION", 7);
                        // This is the same as the default case except that it suggests the DCIM
                        // folder as the target path. The path can be null when the directory is
                        // unavailable.
                        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                        intent.putExtra("TARGET_PATH",
                                externalStoragePublicDirectory != null ? externalStoragePublicDirectory.getPath() : null);
                        ResultLauncher launcher = shareFolderBaseFragment.fileSelectLauncher;
                        if (launcher != null) {
                            launcher.launch(intent, null);
                        }
                    }
                }
                return unitValue;
            // The default branch handles every caseId from 26 upward. It opens the file selector
            // with no target path.
            default:
                if ((Boolean) obj) {
                    FragmentActivity activity = shareFolderBaseFragment.getActivity();
                    if (activity != null) {
                        Intent intent = new Intent();
                        intent.setClass(activity, FileSelectActivity.class);
                        intent.putExtra("ACTION", 7);
                        ResultLauncher launcher = shareFolderBaseFragment.fileSelectLauncher;
                        if (launcher != null) {
                            launcher.launch(intent, null);
                        }
                    }
                }
                return unitValue;
        }
    }
}
