package unnamed;

// Parts of ActivityResultHandler3 waiting for their host classes to come into the build; each goes
// back into ActivityResultHandler3 when its host comes in: kind 1 (a single phone file picked,
// read from TransformHolder, which is not written; nothing launches permissionLauncher yet) and
// onAppChosen (the share sheet's app choice: AppChooserListener, FragmentTask 6, DialogHelper are
// not written; the sheet is ShareSheetDialogFragment, out with the EzSync tab). Kept verbatim.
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

    @Override
    public void onAppChosen(ResolveInfo resolveInfo, List list) {
        Intrinsics.checkNotNull(resolveInfo, "targetAppInfo");
        Intrinsics.checkNotNull(list, "list");
        ShareFolderBaseFragment shareFolderBaseFragment = fragment;
        FragmentActivity activity = shareFolderBaseFragment.getActivity();
        // A detached fragment has no activity, so the choice is dropped silently.
        if (activity != null) {
            Iterator it = list.iterator();
            long totalSize = 0;
            while (it.hasNext()) {
                // Sizes are summed as a long, so large selections cannot overflow an int.
                totalSize += ((ShareFolderFile) it.next()).getFileSize();
            }
            // More than 500 MiB in total asks for confirmation first
            if (totalSize <= 524288000L) {
                shareFolderBaseFragment.openWithApp(resolveInfo, list);
                return;
            }
            String title = shareFolderBaseFragment.getString(R.string.confirm);
            String message = shareFolderBaseFragment.getString(R.string.msg_large_file);
            String positive = shareFolderBaseFragment.getString(R.string.ok);
            // The task opens the chosen app only if the user confirms the dialog.
            DialogHelper.showConfirm(activity, title, message, positive,
                    new FragmentTask(shareFolderBaseFragment, list, resolveInfo, 6));
        }
    }
}
