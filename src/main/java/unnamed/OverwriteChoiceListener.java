package unnamed;

import android.content.DialogInterface;
import android.content.Context;

/**
 * The same-name question's confirm button (OverwriteDialogBinding): hands the chosen conflict mode
 * to the callback (1 overwrite, 0 skip, the codes of SettingsHolder's conflict mode) and, when the
 * box is ticked, keeps it as the conflict mode so the question is not asked again. Kind 0 is the
 * EzSync tab's, kind 1 the local files'.
 */
public final class OverwriteChoiceListener implements DialogInterface.OnClickListener {
    public final OverwriteDialogBinding binding;
    public final Context context;
    public final ValueCallback callback;
    public final int kind;

    public OverwriteChoiceListener(OverwriteDialogBinding binding, Context context, ValueCallback callback, int kind) {
        this.binding = binding;
        this.context = context;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int mode = binding.overwriteRadio.isChecked() ? 1 : 0;
        if (binding.checkbox.isChecked()) {
            SettingsHolder.Companion.getInstance(context).setConflictMode(mode);
        }
        callback.accept(Integer.valueOf(mode));
    }
}
