/*
 * Cases of PageChangeHandler waiting for their host classes to come into the build; each goes back
 * into PageChangeHandler's onPageSelected when its host comes in. Not built (stays out).
 * - kind 1: the EzSync full screen viewer (EzSyncFullScreenActivity, out until the tabs' flip): the
 *   page shown becomes the current position, and the title and the image menu follow its file.
 */
package unnamed;

import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;

final class PageChangeHandlerPendingCases {
    public void onPageSelected(int position) {
        switch (this.kind) {
            case 1: {
                EzSyncFullScreenActivity activity = (EzSyncFullScreenActivity) this.target;
                activity.currentPosition = position;
                activity.updateTitle(EzSyncViewModel.getFileAt(position));
                activity.onCurrentFileUpdated();
                return;
            }
        }
    }
}
