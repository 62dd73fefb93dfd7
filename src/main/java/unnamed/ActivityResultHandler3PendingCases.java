package unnamed;

// Parts of ActivityResultHandler3 waiting for their host classes to come into the build; each goes
// back into ActivityResultHandler3 when its host comes in: kind 1 (a single phone file picked,
// read from TransformHolder, which is not written; nothing launches permissionLauncher yet). Kept verbatim.
final class ActivityResultHandler3PendingCases {
    static void onActivityResult(int i, ShareFolderBaseFragment fragment, ActivityResult activityResult) {
        switch (i) {
            case 1:
                Intrinsics.checkNotNull(activityResult, "it");
                // -1 equals Activity.RESULT_OK; every other result code is ignored.
                if (activityResult.getResultCode() == -1) {
                    // The picked file is read from shared state instead of the result intent, and
                    // a null value is ignored.
                    LocalFile localFile = (LocalFile) TransformHolder.shared.current().value;
                    if (localFile != null) {
                        // The selection is stored globally, so case 8 can reuse it later.
                        PickerResult.files = CollectionUtils.listOf(localFile);
                        fragment.onUploadFilesSelected(PickerResult.files);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
