/*
 * Cases of BrowserActionHandler waiting for their host classes to come into the build; each goes
 * back into BrowserActionHandler's switch when its host comes in. Moved verbatim; not built (stays
 * out). Kinds 22 and 23 (the upload sheet's take-a-photo and record-a-video rows: the camera,
 * whose file restoreLauncher's result uploads) wait on MediaPicker (not in the tree; the capture
 * itself is DelegatingWrapper2's launchImageCapture/launchVideoCapture, out).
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
