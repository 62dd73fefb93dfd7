/*
 * Cases of BrowserActionHandler waiting for their host classes to come into the build; each goes
 * back into BrowserActionHandler's switch when its host comes in. Moved verbatim; not built (stays
 * out). Kind 19 (the EzSync upload sheet) waits on UploadSheet (the tree's com.velveza.aidata.sheet
 * .UploadSheet is the older AsyncTask sheet, without optionsBinding) and UploadOptionListener (not
 * in the tree); kinds 22 and 23 (photo and document pickers for a restore) wait on MediaPicker (not
 * in the tree).
 */
package unnamed;

import com.velveza.aidata.plus.R;

final class BrowserActionHandlerPendingCases {
    public final int caseIndex;
    public final EzSyncBaseFragment fragment;

    BrowserActionHandlerPendingCases(EzSyncBaseFragment ezSyncBaseFragment, int i) {
        this.caseIndex = i;
        this.fragment = ezSyncBaseFragment;
    }

    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 19:
                // The Boolean is a grant result; nothing happens when it is false or the fragment
                // is detached.
                if (((Boolean) obj).booleanValue() && this.fragment.getActivity() != null) {
                    ShareSelection.pendingAction = 3;
                    UploadSheet uploadSheet = new UploadSheet();
                    uploadSheet.optionsBinding = new UploadOptionListener(this.fragment);
                    uploadSheet.show(this.fragment.getParentFragmentManager(), this.fragment.getString(R.string.title_upload));
                }
                return UnitValue.INSTANCE;
            case 22:
                if (((Boolean) obj).booleanValue()) {
                    EzSyncBaseFragment ezSyncBaseFragment16 = this.fragment;
                    ActivityLauncher activityLauncher2 = ezSyncBaseFragment16.restoreLauncher;
                    if (activityLauncher2 != null) {
                        // requireActivity throws when the fragment is detached, unlike the
                        // getActivity checks used elsewhere.
                        MediaPicker.Companion.getInstance().launchPicker(ezSyncBaseFragment16.requireActivity(), activityLauncher2);
                    }
                }
                return UnitValue.INSTANCE;
            case 23:
                if (((Boolean) obj).booleanValue()) {
                    EzSyncBaseFragment ezSyncBaseFragment17 = this.fragment;
                    ActivityLauncher activityLauncher3 = ezSyncBaseFragment17.restoreLauncher;
                    if (activityLauncher3 != null) {
                        MediaPicker.Companion.getInstance().launchDocumentPicker(ezSyncBaseFragment17.requireActivity(), activityLauncher3);
                    }
                }
                return UnitValue.INSTANCE;
        }
        throw new IllegalArgumentException("BrowserActionHandler kind " + this.caseIndex);
    }
}
