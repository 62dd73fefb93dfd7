/*
 * Reacts to display events for one of two targets, chosen by kind. For kind 0 the target is a
 * PersistentStore: adding, changing or removing any display clears its cachedDisplay and
 * cachedResult under the store's lock. For any other kind the target is a PreviewView, which is
 * refreshed only when the display that changed is the one the preview is on.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Display;

import androidx.camera.view.PreviewView;

public final class PreviewDisplayListener implements DisplayManager.DisplayListener {
    public final int kind;
    public final Object target;
    public PreviewDisplayListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }


    private void onDisplayUpdate(int i) {
    }

    private void onDisplayEvent(int i) {
    }


    @Override
    public final void onDisplayAdded(int i) {
        switch (this.kind) {
            case 0:
                PersistentStore file2 = (PersistentStore) this.target;
                // Both fields are cleared inside one lock block, so code that synchronizes on the
                // same lock sees them change together.
                synchronized (file2.lock) {
                    file2.cachedDisplay = null;
                    file2.cachedResult = null;
                }
                break;
            // Kinds other than 0 do nothing when a display is added, and the same holds for
            // removal below.
            default:
        }
    }

    @Override
    public final void onDisplayChanged(int i) {
        switch (this.kind) {
            case 0:
                PersistentStore file2 = (PersistentStore) this.target;
                synchronized (file2.lock) {
                    file2.cachedDisplay = null;
                    file2.cachedResult = null;
                }
                break;
            default:
                // 只处理预览所在的显示器
                PreviewView previewView = (PreviewView) target;
                Display display = previewView.getDefaultDisplay();
                // A null display skips the refresh, and changes on any other display, such as a
                // second screen, are ignored.
                if (display != null && display.getDisplayId() == i) {
                    previewView.a();
                }
        }
    }

    @Override
    public final void onDisplayRemoved(int i) {
        switch (this.kind) {
            case 0:
                PersistentStore file2 = (PersistentStore) this.target;
                synchronized (file2.lock) {
                    file2.cachedDisplay = null;
                    file2.cachedResult = null;
                }
                break;
            default:
        }
    }

}
