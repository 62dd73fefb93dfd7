package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

/**
 * The confirm button of the share-folder tab's name-clash question: hands the chosen policy (1
 * overwrite, 0 skip) to the action waiting for it.
 */
public final class ConflictConfirmHandler implements DialogInterface.OnClickListener {
    public final ConfirmOptionBinding binding;
    public final Activity activity;
    public final Function1 action;
    public final int kind;

    public ConflictConfirmHandler(ConfirmOptionBinding binding, Activity activity, Function1 action, int kind) {
        this.binding = binding;
        this.activity = activity;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        action.invoke(binding.overwriteOption.isChecked() ? 1 : 0);
    }
}
