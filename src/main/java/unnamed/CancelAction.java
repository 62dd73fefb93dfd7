package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

/**
 * A files permission prompt left by back or an outside touch (kind 0: the rationale, kind 1: the
 * settings hint): the callback hears that the permission was not given.
 */
public final class CancelAction implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Function1 callback;

    public CancelAction(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        callback.invoke(Boolean.FALSE);
    }
}
