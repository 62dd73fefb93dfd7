/*
 * Cases of PageChangeHandler waiting for their host classes to come into the build; each goes back
 * into PageChangeHandler's onPageSelected when its host comes in. Not built (stays out).
 * - kind 1: the EzSync full screen viewer (EzSyncFullScreenActivity, out until the tabs' flip): the
 *   page shown becomes the current position, and the title and the image menu follow its file.
 * - kind 5: the share-folder full-screen viewer (ShareFolderFullScreenActivity, comes in with the
 *   tabs): a swipe makes the new page the screen's position, titles it and sets its menu.
 */
package unnamed;

import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;
import com.velveza.aidata.plus.sharefolder.fullscreen.ShareFolderFullScreenActivity;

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
        if (this.kind == 5) {
            ShareFolderFullScreenActivity activity = (ShareFolderFullScreenActivity) this.target;
            activity.position = position;
            activity.updateTitle(ShareFolderViewModel3.getFileAt(position));
            activity.updateMenu(ShareFolderViewModel3.getFileAt(position));
            return;
        }
    }
}
