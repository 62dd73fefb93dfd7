package unnamed;

import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aidata.plus.offline.information.LocalFileInformationActivity;
import com.velveza.aidata.plus.sharefolder.fullscreen.ShareFolderFullScreenActivity;
import com.velveza.aidata.plus.sharefolder.information.ShareFolderInformationActivity;

/**
 * Page change callback of the information screens; kind 4, the local file information screen,
 * keeps the page shown as the screen's position (saved with the state and handed back on back);
 * kind 6 does the same for the share-folder information screen; kind 5, the share-folder
 * full-screen viewer: a swipe makes the new page the screen's position, titles it and sets its menu.
 */
public final class PageChangeHandler extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;

    public PageChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageSelected(int position) {
        if (this.kind == 1) {
            EzSyncFullScreenActivity activity = (EzSyncFullScreenActivity) this.target;
            activity.currentPosition = position;
            activity.updateTitle(EzSyncViewModel.getFileAt(position));
            activity.onCurrentFileUpdated();
            return;
        }
        if (this.kind == 5) {
            ShareFolderFullScreenActivity activity = (ShareFolderFullScreenActivity) this.target;
            activity.position = position;
            activity.updateTitle(ShareFolderFullScreenViewModel.getFileAt(position));
            activity.updateMenu(ShareFolderFullScreenViewModel.getFileAt(position));
            return;
        }
        if (this.kind == 6) {
            ((ShareFolderInformationActivity) this.target).position = position;
            return;
        }
        if (this.kind != 4) {
            throw new IllegalArgumentException("PageChangeHandler kind " + this.kind);
        }
        ((LocalFileInformationActivity) this.target).position = position;
    }
}
