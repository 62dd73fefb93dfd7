package unnamed;

import androidx.activity.OnBackPressedCallback;

/**
 * Back-press callbacks; kinds 0 (NAS status screens) and 1 (network-change screen) hold the back
 * key on a status screen, which is left only by its button or when the NAS is back.
 */
public final class ReadyCallback extends OnBackPressedCallback {
    public final int kind;

    public ReadyCallback(int kind, boolean enabled) {
        super(enabled);
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            default:
                // the status screen stays while the NAS is busy
                break;
        }
    }
}
