package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.backup.media.picker.MediaFolderManagerActivity;

/**
 * The photo backup folder manager's callbacks: the media folder picker's result (RESULT_OK: the
 * chosen folders changed, so they are loaded anew), a row's tap outside selection mode
 * (LocalPathAdapter asks to delete that row through [activity]) and a changed selection (the
 * selection toolbar with the count and the delete bar while in selection mode, the plain toolbar
 * otherwise).
 */
public final class MediaFolderCallback implements ActivityResultCallback {
    public final MediaFolderManagerActivity activity;

    public MediaFolderCallback(MediaFolderManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        if (((ActivityResult) result).getResultCode() == -1) {
            BaseActivity.showLoading(this.activity);
            this.activity.getViewModel().loadPaths();
        }
    }

    public final void onSelectionChanged() {
        FilePathCallback.showSelection(this.activity, this.activity.adapter, this.activity.binding);
    }
}
