package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

/**
 * "Not now" of the files permission prompts (kind 0: the rationale, kind 1: the settings hint):
 * closes the dialog and tells the callback that the permission was not given.
 */
public final class DeclineAction implements DialogInterface.OnClickListener {
    public final int kind;
    public final Function1 callback;

    public DeclineAction(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.invoke(Boolean.FALSE);
    }
}
