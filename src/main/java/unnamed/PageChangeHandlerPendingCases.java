/*
 * Cases of PageChangeHandler waiting for their host classes to come into the build; each goes back
 * into PageChangeHandler's onPageSelected when its host comes in. Not built (stays out).
 * - kind 5: the share-folder full-screen viewer (ShareFolderFullScreenActivity, comes in with the
 *   tabs): a swipe makes the new page the screen's position, titles it and sets its menu.
 * - kind 6: the share-folder information screen (ShareFolderInformationActivity, comes in with the
 *   full-screen viewer): keeps the page shown as the screen's position, as kind 4 does.
 */
package unnamed;

import com.velveza.aidata.plus.sharefolder.fullscreen.ShareFolderFullScreenActivity;
import com.velveza.aidata.plus.sharefolder.information.ShareFolderInformationActivity;

final class PageChangeHandlerPendingCases {
    public void onPageSelected(int position) {
        if (this.kind == 5) {
            ShareFolderFullScreenActivity activity = (ShareFolderFullScreenActivity) this.target;
            activity.position = position;
            activity.updateTitle(ShareFolderViewModel3.getFileAt(position));
            activity.updateMenu(ShareFolderViewModel3.getFileAt(position));
            return;
        }
        if (this.kind == 6) {
            ((ShareFolderInformationActivity) this.target).position = position;
            return;
        }
    }
}
