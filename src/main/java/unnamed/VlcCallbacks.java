package unnamed;

import android.util.Log;

import org.videolan.libvlc.Dialog;

/**
 * libVLC's dialogs for the player (VideoActivity sets them on its LibVLC): the screen asks nothing
 * of the user, so a question or a login is dismissed (libVLC goes on with its default answer) and
 * an error message is logged; the screen shows playback errors itself (PlayerEventListener).
 */
public final class VlcCallbacks implements Dialog.Callbacks {
    private static final String TAG = "VlcCallbacks";

    @Override
    public void onDisplay(Dialog.ErrorMessage dialog) {
        Log.e(TAG, dialog.getTitle() + ": " + dialog.getText());
    }

    @Override
    public void onDisplay(Dialog.LoginDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onDisplay(Dialog.QuestionDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onDisplay(Dialog.ProgressDialog dialog) {
    }

    @Override
    public void onCanceled(Dialog dialog) {
    }

    @Override
    public void onProgressUpdate(Dialog.ProgressDialog dialog) {
    }
}
